package com.didi.common.navigation.data;

/** Stand-in for the common navigation SDK: the kind of driver navigation an engine is configured for. */
public class DriverNavType {
}
