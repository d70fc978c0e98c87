package com.didi.sdk.business.core.sfc.pre.model;

/** What the trip's route dialog shows. */
public class SFCRouteDialogModel {
    public String title;
    public String content;
}
