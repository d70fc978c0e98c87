package com.kf.universal.open.param;

/** The order a pay session is for, as the host hands it to the pay module. */
public class UniversalPayParams {
    public String oid;
    public int bid;
    public int accessKeyId;
    public String outToken;
    public int orderStatus;
    public String carLevel;
    /** A prepaid (booked) order. */
    public boolean isPrepay;
    public int source;
}
