package com.didi.navi.outer.navigation;

/** Stand-in for the navigation SDK: told of navigation missions. */
public interface NaviMissionListener {
}
