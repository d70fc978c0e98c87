package com.didi.sdk.business.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The voice player's terms: a voice's priority and who hears its play. */
public interface TtsPlayer {

    /** A voice's priority: of the voices that wait, the highest plays next. */
    @Retention(RetentionPolicy.SOURCE)
    @interface Priority {
    }

    interface PlayListener {
        void onPlayStart(int taskId);

        /** completed: played to its end; false when cancelled or it could not play. */
        void onPlayEnd(int taskId, boolean completed);
    }
}
