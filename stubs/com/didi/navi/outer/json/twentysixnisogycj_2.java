package com.didi.navi.outer.json;

/** Stand-in for the navigation SDK: traffic data of a route. */
public class twentysixnisogycj_2 {
}
