/*
 * Receives each business-state change that BizManager.setBizState hands to its listeners.
 */
package com.didichuxing.bigdata.dp.locsdk.biz;

public interface BizStateListener {
    void onBizStateChanged(BizState bizState, String idleTag, String bizName);
}
