package com.didi.crossplatform.track.model;

/** Stand-in for the cross-platform tracking library's engine items. */
public class EngineItem {
    /** One indicator that a module reports, by its event name. */
    public static class CommonIndicator {
        public final String name;

        public CommonIndicator(String name) {
            this.name = name;
        }
    }
}
