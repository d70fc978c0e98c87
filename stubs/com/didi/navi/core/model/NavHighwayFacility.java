package com.didi.navi.core.model;

/** Stand-in for the navigation SDK: a highway facility ahead. */
public class NavHighwayFacility {
}
