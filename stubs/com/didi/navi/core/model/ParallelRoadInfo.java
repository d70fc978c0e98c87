package com.didi.navi.core.model;

/** Stand-in for the navigation SDK: a parallel road the car may be on. */
public class ParallelRoadInfo {
}
