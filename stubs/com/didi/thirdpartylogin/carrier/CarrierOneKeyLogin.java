package com.didi.thirdpartylogin.carrier;

import android.app.Activity;
import android.content.Intent;

import com.didi.thirdpartylogin.base.ThirdPartyLoginListener;
import com.didi.thirdpartylogin.base.ThirdTrackConstants;
import com.didi.thirdpartylogin.base.ThirdTrackUtil;
import com.didi.thirdpartylogin.base.onekey.AbsOneKeyLogin;

/**
 * Stand-in for a carrier's one-key (local number) login SDK, one per provider key of
 * ThirdPartyConstants (a sign-in service, not rebuilt here): it gets no token, so each login reports
 * the failed token fetch to the tracker and hands the listener a failure.
 */
public class CarrierOneKeyLogin extends AbsOneKeyLogin {

    private final String key;

    public CarrierOneKeyLogin(String key, String appId) {
        super(appId);
        this.key = key;
    }

    @Override
    public void login(Activity activity, ThirdPartyLoginListener loginListener) {
        listener = loginListener;
        new ThirdTrackUtil(ThirdTrackConstants.tokenWrgSw)
                .addParam(ThirdTrackConstants.supplier, key)
                .addParam(ThirdTrackConstants.errno, -1)
                .report(this);
        onLoginFailure(new IllegalStateException("no carrier SDK for " + key));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getName() {
        return key;
    }
}
