package com.didi.map.outer.model;

/** Stand-in for the map SDK: a map element that a camera fit keeps in view. */
public class twentysixchwvmq_2 {
}
