/*
 * Adds sign-guide callbacks to the pay-method click listener: one for a selected model, one for a
 * clicked position.
 */
package com.kf.universal.pay.onecar.view.listener

import androidx.annotation.Nullable
import com.kf.universal.pay.sdk.method.model.SignGuideModel

interface OnPayWithGuideSignListener: OnPayMethodClickListener{

    fun onSignGuideSelected(@Nullable signGuideModel: SignGuideModel)

    fun onSignGuideClick(position: Int, guideModel: SignGuideModel, isLast: Boolean)
}
