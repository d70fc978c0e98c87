package com.didichuxing.alphaonesdk.databean.bankcard;

import com.didichuxing.alphaonesdk.databean.bankcard.bankcardinner.BankcardDetectBean;

/**
 * Stand-in for the OCR SDK's bank-card result: result_flag 1 found a card, 0 found none; the boxes
 * found; complete (1 when the card's details are whole), the card's share of the frame and the
 * frame's quality.
 */
public class BankcardResultBean {
    public int result_flag;
    public BankcardDetectBean[] detection_result;
    public float complete;
    public float ratio;
    public float quality;
}
