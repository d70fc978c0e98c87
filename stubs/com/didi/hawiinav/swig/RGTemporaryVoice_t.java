package com.didi.hawiinav.swig;

/** Stand-in for the navigation engine SDK: a one-off voice prompt. */
public class RGTemporaryVoice_t {
}
