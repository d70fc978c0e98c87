package com.didichuxing.security.ocr;

import android.graphics.Bitmap;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;

/**
 * Stand-in for the OCR SDK's detector base: the decisions of one detection step, which a
 * {@link DetectController} asks for each frame's result.
 */
public abstract class BaseDetector {

    protected final DetectListener listener;
    /** Set by the controller that runs this detector. */
    public DetectController controller;

    public BaseDetector(DetectListener listener) {
        this.listener = listener;
    }

    public abstract String getTipText(DetectResultBean detectResultBean, int width, int height);

    public abstract boolean isDetectPassed(DetectResultBean detectResultBean, int width, int height);

    public abstract boolean isInvalidResult(DetectResultBean detectResultBean, int width, int height, boolean singleScreen);

    public abstract void playRecognizeSound();

    public abstract void playUploadSound();

    public abstract boolean isAlgoModelDisabled();

    public abstract void showAdjustTip();

    public abstract int getStateCode(DetectResultBean detectResultBean, int width, int height);

    public abstract boolean isBetterResult(DetectResultBean lastDetectResultBean, DetectResultBean newDetectResultBean);

    public abstract Bitmap cropResultBitmap(Bitmap detectBitmap, Bitmap originBitmap, DetectResultBean detectResultBean);
}
