package com.didi.navi.outer.json;

/** Stand-in for the navigation SDK: a route request and its downloaded result. */
public class twentysixkbqoxtkbf_2 {
}
