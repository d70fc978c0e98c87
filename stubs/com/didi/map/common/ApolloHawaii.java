package com.didi.map.common;

/** Stand-in for the map SDK: its remote switches; isAvoidLightOpen turns on traffic-event avoidance. */
public final class ApolloHawaii {
    public static boolean isAvoidLightOpen;

    private ApolloHawaii() {
    }
}
