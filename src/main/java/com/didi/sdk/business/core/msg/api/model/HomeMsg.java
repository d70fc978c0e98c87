package com.didi.sdk.business.core.msg.api.model;

/** A message to the driver's home page: title, text, an optional button, whom it is for, its tab. */
public class HomeMsg {

    public String mTitle;
    public String mText;
    public Bottom mBottom;
    public String mUid;
    public int msgTabType;

    /** The message's button: its text and the link it opens. */
    public static class Bottom {
        public String mText;
        public String mUrl;
    }
}
