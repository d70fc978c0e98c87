package com.didichuxing.tracklib.model;

/** Stand-in for the security tracker SDK: a record stamped with the time it was taken. */
public interface TimedModel {
    long getTimeStamp();
}
