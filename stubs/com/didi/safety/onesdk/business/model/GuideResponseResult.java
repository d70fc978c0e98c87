package com.didi.safety.onesdk.business.model;

/** Stand-in for the safety OneSDK (identity checks): the server's answer describing a guide. */
public class GuideResponseResult {
    /** A card shown by the guide. */
    public static class Card {
    }

    /** The colours the guide is drawn in. */
    public static class ViewColor {
    }
}
