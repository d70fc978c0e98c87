package com.kf.universal.pay.sdk.method.model;

/** A pay method's guide to sign a contract for it. */
public class SignGuideModel {
}
