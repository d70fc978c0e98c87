package com.didi.safety.onesdk.business;

/** Stand-in for the safety OneSDK (identity checks): the view of one page of a check. */
public class PageView {
}
