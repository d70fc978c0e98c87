package com.didi.hawiinav.core.engine.car;

/** Stand-in for the navigation engine SDK: the car navigation core. */
public class CarEngine {
}
