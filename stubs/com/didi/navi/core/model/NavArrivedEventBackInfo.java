package com.didi.navi.core.model;

/** Stand-in for the navigation SDK: what the engine reports on arrival. */
public class NavArrivedEventBackInfo {
}
