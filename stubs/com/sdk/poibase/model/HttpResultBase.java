package com.sdk.poibase.model;

/** Stand-in for the POI SDK: the status every POI service reply carries (errno 0 is success). */
public class HttpResultBase {
    public int errno;
    public String errmsg;
}
