package com.didi.safety.onesdk.callback;

/** Stand-in for the safety OneSDK (identity checks): the camera's details, handed to a detection callback. */
public class OneSdkCameraInfo {
}
