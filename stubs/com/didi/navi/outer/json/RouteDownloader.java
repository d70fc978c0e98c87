package com.didi.navi.outer.json;

/** Stand-in for the navigation SDK: fetches route data. */
public interface RouteDownloader {
}
