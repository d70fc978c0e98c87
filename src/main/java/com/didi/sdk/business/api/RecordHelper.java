package com.didi.sdk.business.api;

/** Helpers of the record contract: the launcher that a RecordController may hold. */
public final class RecordHelper {

    private RecordHelper() {
    }

    /** What starts the record page (no members are called on it). */
    public interface Launcher {
    }
}
