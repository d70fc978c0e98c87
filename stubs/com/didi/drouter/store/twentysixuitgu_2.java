package com.didi.drouter.store;

/** Stand-in for the DRouter SDK's typed store key: names one value of type T in the {@link RouterStore}. */
public class twentysixuitgu_2<T> {
}
