package com.didichuxing.swarm.toolkit;

/** Stand-in for the Swarm toolkit's event: the driver's location changed. */
public class LocationChangeEvent {
}
