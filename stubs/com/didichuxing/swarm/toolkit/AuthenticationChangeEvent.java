package com.didichuxing.swarm.toolkit;

/** Stand-in for the Swarm toolkit's event: the driver signed in or out. */
public class AuthenticationChangeEvent {
}
