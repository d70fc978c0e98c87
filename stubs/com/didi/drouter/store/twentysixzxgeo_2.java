package com.didi.drouter.store;

/** Stand-in for the DRouter SDK's store entry: what the {@link RouterStore} keeps under one id or key. */
public class twentysixzxgeo_2 {

    private final Object value;

    twentysixzxgeo_2(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
