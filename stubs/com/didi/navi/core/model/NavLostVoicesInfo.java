package com.didi.navi.core.model;

/** Stand-in for the navigation SDK: voice prompts lost while muted. */
public class NavLostVoicesInfo {
}
