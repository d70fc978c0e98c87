package com.kf.universal.pay.onecar.view.onecar

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** A goods card offered under a top-area row. */
interface ICardView {
    fun getView(): View
}

/** The save card, offered with the times card. */
class UniversalPaySaveCardView(context: Context) : FrameLayout(context), ICardView {
    override fun getView(): View = this
}

class UniversalPayMemberCardView(context: Context) : FrameLayout(context), ICardView {
    override fun getView(): View = this
}

class UniversalPayDiscountPackageView(context: Context) : FrameLayout(context), ICardView {
    override fun getView(): View = this
}
