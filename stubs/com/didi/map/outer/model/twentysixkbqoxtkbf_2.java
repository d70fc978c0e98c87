package com.didi.map.outer.model;

/** Stand-in for the map SDK: the car marker image of navigation. */
public class twentysixkbqoxtkbf_2 {
}
