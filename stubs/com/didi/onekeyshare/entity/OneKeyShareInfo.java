package com.didi.onekeyshare.entity;

/** Stand-in for the share SDK's one-key share content. */
public class OneKeyShareInfo {
}
