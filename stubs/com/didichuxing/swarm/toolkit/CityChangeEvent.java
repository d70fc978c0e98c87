package com.didichuxing.swarm.toolkit;

/** Stand-in for the Swarm toolkit's event: the driver's city changed. */
public class CityChangeEvent {
}
