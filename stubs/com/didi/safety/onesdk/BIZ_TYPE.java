package com.didi.safety.onesdk;

/** Stand-in for the safety OneSDK (identity checks): the business a check runs for. */
public enum BIZ_TYPE {
}
