package com.xiaoju.speechdetect.vad;

/**
 * Stand-in for the speech SDK's native voice-activity detector, which can't be loaded here: a
 * frame whose mean absolute sample reaches the threshold (param 1, default 500) is speech. Frames
 * answer 1 for speech, 0 for silence, -1 while not started. The scrambled names are the native
 * library's: caqqno reset, kbqoxtkbf a frame of bytes, atjmigis a param, nisogycj start,
 * otyty a frame of samples, uitgu stop, zxgeo release.
 */
public class vadJni {

    public static final int PARAM_THRESHOLD = 1;

    private boolean started;
    private int threshold = 500;

    public int twentysixcaqqno() {
        return 0;
    }

    public int twentysixkbqoxtkbf(byte[] pcm, int length) {
        short[] samples = new short[length / 2];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (short) ((pcm[2 * i + 1] << 8) | (pcm[2 * i] & 0xff));
        }
        return twentysixotyty(samples, samples.length);
    }

    /** Sets a param; -1 for a key it doesn't know. */
    public int twentysixatjmigis(int key, int value) {
        if (key != PARAM_THRESHOLD) {
            return -1;
        }
        threshold = value;
        return 0;
    }

    public int twentysixnisogycj() {
        started = true;
        return 0;
    }

    public int twentysixotyty(short[] samples, int length) {
        if (!started) {
            return -1;
        }
        if (samples == null || length == 0) {
            return 0;
        }
        long sum = 0;
        for (int i = 0; i < length; i++) {
            sum += Math.abs(samples[i]);
        }
        return sum / length >= threshold ? 1 : 0;
    }

    public int twentysixuitgu() {
        started = false;
        return 0;
    }

    public int twentysixzxgeo() {
        started = false;
        return 0;
    }
}
