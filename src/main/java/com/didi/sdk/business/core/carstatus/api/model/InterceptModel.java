package com.didi.sdk.business.core.carstatus.api.model;

import java.util.List;

/** An intercept to show the driver: its title and buttons. */
public class InterceptModel {

    public String title;
    public List<Button> buttons;

    /** A button: its text and the action it reports. */
    public static class Button {
        public String text;
        public int action;
    }
}
