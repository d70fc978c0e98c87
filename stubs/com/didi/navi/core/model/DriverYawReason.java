package com.didi.navi.core.model;

/** Stand-in for the navigation SDK: why the engine judged the driver off route. */
public class DriverYawReason {
}
