package com.didichuxing.security.ocr.doorgod.model;

/** Stand-in for the OCR SDK's X1RuleCheckRespResult reply model (the door-god risk gateway). */
public class X1RuleCheckRespResult {
}
