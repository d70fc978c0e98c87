package com.didi.speechsynthesizer.publicutility;

/** Stand-in for the speech SDK's error: a code and its description. */
public class SpeechError {
    public static final int ERROR_EMPTY_TEXT = 1;

    public final int code;
    public final String description;

    public SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "SpeechError{" + code + ", " + description + '}';
    }
}
