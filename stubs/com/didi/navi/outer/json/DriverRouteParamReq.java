package com.didi.navi.outer.json;

/** Stand-in for the navigation SDK: a driver's route request. */
public class DriverRouteParamReq {
    /** The business the request comes from, as the number the route server knows it by. */
    public static class DriverSourceType {
        private final int value;

        public DriverSourceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
