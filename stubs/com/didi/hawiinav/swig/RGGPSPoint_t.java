package com.didi.hawiinav.swig;

/** Stand-in for the navigation engine SDK: a GPS point as the native engine keeps it. */
public class RGGPSPoint_t {
}
