package com.kf.universal.pay.biz.model;

/** The cashier's view model. */
public class UniversalViewModel {

    /** One row of the top area: a deduction (coupon, times card, ...) or a fee, by its channel. */
    public static class TotalFeeItem {
        public int channel;
        public String name;
        public String value;
        public String deductionId;
        /** A page that picks the deduction; without one the row is a checkbox. */
        public String deductionLink;
        public boolean checkable;
        /** 1: selected. */
        public int selectStatus;
        public int deductionStatus;
        public String brandCouponId;
    }
}
