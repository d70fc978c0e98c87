package com.didichuxing.security.ocr;

import android.graphics.Bitmap;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;

/** Stand-in for the OCR SDK's listener of a detection step. */
public interface DetectListener {
    /** After each judged frame: the detector's tip (or null) and state code. */
    void onDetectTip(String tip, int stateCode);

    /** The step passed: the best frame cropped to its card, and that frame's result. */
    void onDetectPassed(Bitmap card, DetectResultBean best);
}
