package com.didi.drouter.store;

/** Stand-in for the DRouter SDK's store id: names one entry of the {@link RouterStore}. */
public class twentysixkbqoxtkbf_2 {
}
