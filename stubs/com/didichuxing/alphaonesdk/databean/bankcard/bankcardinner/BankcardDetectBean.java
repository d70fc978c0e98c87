package com.didichuxing.alphaonesdk.databean.bankcard.bankcardinner;

/** Stand-in for the OCR SDK's box of a card in the frame, in pixels: (x1, y1) to (x2, y2). */
public class BankcardDetectBean {
    public int x1;
    public int y1;
    public int x2;
    public int y2;
}
