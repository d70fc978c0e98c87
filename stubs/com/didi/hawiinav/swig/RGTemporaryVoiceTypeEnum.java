package com.didi.hawiinav.swig;

/** Stand-in for the navigation engine SDK: kinds of one-off voice prompts. */
public enum RGTemporaryVoiceTypeEnum {
}
