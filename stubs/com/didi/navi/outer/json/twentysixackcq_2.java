package com.didi.navi.outer.json;

/** Stand-in for the navigation SDK: the parameters of a passenger route request. */
public class twentysixackcq_2 {
}
