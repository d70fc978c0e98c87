/*
 * Calls PayHybridModule methods through the bridge invoker of a HybridWebView built on a plain
 * activity, then reads back what each call leaves as that activity's result. The call helper
 * asserts that each method finishes the page with RESULT_OK and returns the result intent, and the
 * tests check its extras.
 */
package com.kf.universal.base

import android.app.Activity
import android.content.Intent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import webview.HybridWebView

/** Cashier pages calling the pay bridge module through the web container: each call ends the page with its result. */
@RunWith(RobolectricTestRunner::class)
class PayBridgeTest {

    private val page = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The web view is built on this page, so the bridge finishes this same activity.
     */
    private val bridge = HybridWebView(page).bridgeInvoker

    private fun call(method: String, args: String = "{}"): Intent {
        // cb is passed as the callback name. The results are read from the finished activity.
        bridge.invoke("PayHybridModule", method, args, "cb")
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        return shadowOf(page).resultIntent
    }

    @Test
    fun aSelectedCouponEndsThePageWithItsIdAndTheBestCombinationFlag() {
        val result = call("selectedCoupon", """{"coupon_id":"c-9","select_best_combination":1}""")
        assertEquals("c-9", result.getStringExtra("para_coupons_select"))
        // The default of -1 tells a missing extra apart from a sent 0.
        assertEquals(1, result.getIntExtra("para_select_best_combination", -1))
    }

    @Test
    fun cancelKeepsTheFlagAndOtherCallsHandOnTheirData() {
        call("selectedCoupon", """{"coupon_id":"c-9","select_best_combination":1}""")
        val cancelled = call("cancelSelectedCoupon")
        // A cancel clears the coupon id to an empty string but keeps the best-combination flag
        // from the earlier selection.
        assertEquals("", cancelled.getStringExtra("para_coupons_select"))
        assertEquals(1, cancelled.getIntExtra("para_select_best_combination", -1))

        val deduction = call("selectDeduction", """{"deduction_id":"d-1","amount":300}""")
        // The deduction data comes back as a JSON string extra that still holds the amount that
        // was sent.
        assertEquals(300, JSONObject(deduction.getStringExtra("param_change_dachejin")!!).getInt("amount"))
        assertTrue(call("refreshPayInfo").getBooleanExtra("param_refresh_payinfo", false))
    }
}
