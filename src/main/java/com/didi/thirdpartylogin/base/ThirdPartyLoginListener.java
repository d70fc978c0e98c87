/*
 * Callback for authorization results; the base class calls onSuccess and onFailure.
 */
package com.didi.thirdpartylogin.base;

import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp;

/**
 * 第三方登录授权回调
 */
public interface ThirdPartyLoginListener {

    void onResult(ThirdPartyLoginResp resp);

    void onSuccess(String code, String extraInfo);//获取授权成功

    void onFailure(Exception e);//失败
}
