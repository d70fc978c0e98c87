package com.didichuxing.alphaonesdk.databean;

import com.didichuxing.alphaonesdk.databean.bankcard.BankcardResultBean;

/** Stand-in for the OCR SDK's result of one frame: the bank-card model's result, when it ran. */
public class DetectResultBean {
    public BankcardResultBean bankcardResultBean;
}
