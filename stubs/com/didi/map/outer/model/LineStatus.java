package com.didi.map.outer.model;

/** Stand-in for the map SDK: how a route line is drawn. */
public class LineStatus {
}
