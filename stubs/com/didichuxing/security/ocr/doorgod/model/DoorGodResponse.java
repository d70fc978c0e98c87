package com.didichuxing.security.ocr.doorgod.model;

/** Stand-in for the OCR SDK's door-god reply envelope around a result of type T. */
public class DoorGodResponse<T> {
}
