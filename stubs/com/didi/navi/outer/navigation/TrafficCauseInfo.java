package com.didi.navi.outer.navigation;

/** Stand-in for the navigation SDK: the cause of a traffic jam. */
public class TrafficCauseInfo {
}
