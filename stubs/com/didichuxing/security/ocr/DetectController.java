package com.didichuxing.security.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the OCR SDK's detection loop (the camera and the model are a device and an engine,
 * so the frames and their results are handed in): each frame's result goes through the detector's
 * checks; the best result so far is kept, and once a frame passes, the listener gets the best frame
 * cropped to its card.
 */
public class DetectController {

    private final Context context;
    private final BaseDetector detector;
    private final Manager manager = new Manager();
    private DetectResultBean best;
    private Bitmap bestFrame;

    public DetectController(Context context, BaseDetector detector) {
        this.context = context;
        this.detector = detector;
        detector.controller = this;
    }

    public Manager getManager() {
        return manager;
    }

    public void showToast(String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /** Judges one frame's result; true once the step has passed. */
    public boolean onFrame(Bitmap frame, DetectResultBean result, int width, int height) {
        if (detector.isAlgoModelDisabled() || detector.isInvalidResult(result, width, height, false)) {
            return false;
        }
        detector.listener.onDetectTip(detector.getTipText(result, width, height), detector.getStateCode(result, width, height));
        if (detector.isBetterResult(best, result)) {
            best = result;
            bestFrame = frame;
        }
        if (!detector.isDetectPassed(result, width, height)) {
            return false;
        }
        detector.playRecognizeSound();
        detector.listener.onDetectPassed(detector.cropResultBitmap(bestFrame, bestFrame, best), best);
        return true;
    }

    /** The SDK's services for a detector: sounds, the frame's bounds and the config. */
    public static class Manager {
        /** The sounds asked for, in order (there is no speaker to play them on). */
        public final List<String> playedSounds = new ArrayList<>();
        private final Config config = new Config();

        public void playSound(String name) {
            playedSounds.add(name);
            Log.i("OcrSdk", "sound " + name);
        }

        /** Whether the box lies whole inside a frame of that size. */
        public boolean isInBounds(int height, int width, int x1, int y1, int x2, int y2) {
            return x1 >= 0 && y1 >= 0 && x1 < x2 && y1 < y2 && x2 <= width && y2 <= height;
        }

        public Config getConfig() {
            return config;
        }
    }

    public static class Config {
        /** The detection model is on. */
        public boolean algoModelSwitch = true;
    }
}
