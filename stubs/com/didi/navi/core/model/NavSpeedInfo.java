package com.didi.navi.core.model;

/** Stand-in for the navigation SDK: speed and speed limit. */
public class NavSpeedInfo {
}
