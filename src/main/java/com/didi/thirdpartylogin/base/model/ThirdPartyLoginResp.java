package com.didi.thirdpartylogin.base.model;

/** A third-party login's answer, handed to ThirdPartyLoginListener.onResult. */
public class ThirdPartyLoginResp {
}
