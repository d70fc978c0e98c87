package com.didi.onekeyshare.entity;

/** Stand-in for the share SDK's platforms. */
public enum SharePlatform {
    WXCHAT_PLATFORM, WXMOMENTS_PLATFORM
}
