package com.didichuxing.security.ocr.doorgod.model;

/** Stand-in for the OCR SDK's VinAnalysisRespResult reply model (the door-god risk gateway). */
public class VinAnalysisRespResult {
}
