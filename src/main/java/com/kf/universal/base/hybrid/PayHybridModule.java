/*
 * Lets a web page shown in the hybrid container hand a choice back to the screen that opened it.
 * Each JS bridge method builds an Intent, sets it as the activity's RESULT_OK result and finishes
 * the activity. Coupon selection and cancellation both go through finishWithResult, which sends
 * the stored ticket id and best-combination value. Deduction and refresh each send their own
 * single extra instead.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import util.LogUtil;

import org.json.JSONObject;

import jsbridge.JsBridgeCallback;
import jsbridge.JsBridgeMethod;

public class PayHybridModule extends BaseHybridModule {
    public static final String HYBRID_MODULE_NAME = "PayHybridModule";

    private final String TAG = PayHybridModule.class.getSimpleName();
    private String mTicketId;
    /**
     * Kept across calls and starting at 0, so a cancel after a selection still reports the last
     * select_best_combination value.
     */
    private int selectBestCombination = 0;

    public PayHybridModule(HybridableContainer hybridContainer) {
        super(hybridContainer);
    }

    @JsBridgeMethod("selectedCoupon")
    public void selectedCoupon(JSONObject args, JsBridgeCallback callback) {
        // optString and optInt give an empty string and 0 when the page leaves out coupon_id or
        // select_best_combination.
        mTicketId = args.optString("coupon_id");
        selectBestCombination = args.optInt("select_best_combination");
        finishWithResult();
    }

    @JsBridgeMethod("selectDeduction")
    public void selectDeduction(JSONObject args, JsBridgeCallback callback) {
        Intent intent = new Intent();
        // The whole argument object goes back as its JSON text, and the receiving screen parses
        // the fields it needs.
        intent.putExtra("param_change_dachejin", args.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    @JsBridgeMethod("refreshPayInfo")
    public void refreshPayInfo(JSONObject args, JsBridgeCallback callback) {
        LogUtil.fi(TAG, "refreshPayInfo");
        Intent intent = new Intent();
        intent.putExtra("param_refresh_payinfo", true);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    @JsBridgeMethod("cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject args, JsBridgeCallback callback) {
        // An empty id in para_coupons_select is how the result says that no coupon is chosen.
        mTicketId = "";
        finishWithResult();
    }

    /**
     * Reads both fields, so it must run after the calling bridge method has set them. setResult
     * comes before finish so that the result is attached when the activity closes.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("para_coupons_select", mTicketId);
        intent.putExtra("para_select_best_combination", selectBestCombination);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

}
