/*
 * Base class for one third-party login provider: subclasses implement login, onActivityResult,
 * getKey and getName, and report outcomes through onLoginSuccess or onLoginFailure. Both of those
 * log through ThirdPartyLoginManager and pass the result to the stored listener. The listener
 * field is one-shot, because each outcome clears it, so it must be set again before another result
 * can be delivered.
 */
package com.didi.thirdpartylogin.base;

import android.app.Activity;
import android.content.Intent;

/**
 * 第三方登录抽象类
 */

public abstract class AbsThirdPartyLoginBase {
    public ThirdPartyLoginListener listener = null;
    public String appId;
    public int state;
    public String extraInfo;

    public AbsThirdPartyLoginBase(String appId) {
        this.appId = appId;
    }

    /**
     * 登录
     */
    public abstract void login(Activity activity, ThirdPartyLoginListener loginListener);


    /**
     * get token
     */
    public void onLoginSuccess(String token, String extraInfo) {
        log(getKey() + "获取成功");

        // With no pending listener, a result is only logged. Clearing the listener after the call
        // drops any second success or failure for the same attempt.
        if (listener != null) {
            listener.onSuccess(token, extraInfo);
            listener = null;
        }
    }

    /**
     * 是否是快速登录
     */
    public boolean isSilentLogin() {
        return false;
    }

    /**
     * get token failure
     */
    public void onLoginFailure(Exception e) {
        log(getKey() + "获取失败" + (e == null ? "" : e.toString()));
        if (listener != null) {
            listener.onFailure(e);
            listener = null;
        }
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void log(String msg) {
        ThirdPartyLoginManager.log(msg);
    }

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * @return 账号key
     */
    public abstract String getKey();

    /**
     * 账号名称
     */
    public abstract String getName();

    /**
     * 是否启用
     */
    public boolean isEnabled() {
        return true;
    }
}
