package com.didichuxing.tracklib;

/** Stand-in for the security tracker SDK: the driver's country, by name. */
public class Country {
    private final String name;

    public Country(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
