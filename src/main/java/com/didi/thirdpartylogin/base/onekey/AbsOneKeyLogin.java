package com.didi.thirdpartylogin.base.onekey;

import com.didi.thirdpartylogin.base.AbsThirdPartyLoginBase;

/** A one-key (local number) login: signs in with the SIM's number through a carrier's SDK. */
public abstract class AbsOneKeyLogin extends AbsThirdPartyLoginBase {

    public AbsOneKeyLogin(String appId) {
        super(appId);
    }
}
