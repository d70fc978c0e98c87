/*
 * Base class for tip popups shown under an anchor view; subclasses supply the layout, tip
 * formatting, outside-touch behaviour and offsets. The content view is inflated once at
 * construction and reused, so setTipsText works before or after show. show drops a wrap-content
 * window below the anchor, or returns the current one while it is showing.
 */
package com.kf.universal.pay.onecar.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.kf.universal.pay.onecar.R

abstract class CommonPopWindow(val context: Context) {

    protected var mPopupWindow: PopupWindow? = null

    @SuppressLint("InflateParams")
    val mView: View = LayoutInflater.from(context).inflate(getLayoutId(), null)

    @LayoutRes
    abstract fun getLayoutId(): Int

    protected var mCloseListener: (() -> Unit)? = null

    fun bindCloseListener(listener: () -> Unit) {
        mCloseListener = listener
    }

    fun setViewVisible(isShow: Boolean) {
        mView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 设置提示文字
     */
    fun setTipsText(text: String) {
        // The layout from getLayoutId must contain a TextView with this id.
        mView.findViewById<TextView>(R.id.pay_tips_text).text = formatTipsText(text)
    }

    abstract fun formatTipsText(text: String): CharSequence

    fun dismiss() {
        mPopupWindow?.dismiss()
    }

    fun dismissIfShowing() {
        if (mPopupWindow != null && mPopupWindow!!.isShowing) {
            mPopupWindow?.dismiss()
            // Cleared so the next show builds a new window.
            mPopupWindow = null
        }
    }

    fun show(anchor: View): PopupWindow {
        if (mPopupWindow != null && mPopupWindow!!.isShowing) {
            return mPopupWindow!!
        }

        val popWindow = PopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A background lets outside touches dismiss the window when isOutsideTouchable is true.
        popWindow.setBackgroundDrawable(ColorDrawable())
        popWindow.isOutsideTouchable = isOutsideTouchable()
        popWindow.isTouchable = true
        // Not focusable, so the window beneath keeps focus and key input.
        popWindow.isFocusable = false
        popWindow.showAsDropDown(anchor, getXOffset(anchor), getYOffset(anchor))
        this.mPopupWindow = popWindow
        return popWindow
    }

    abstract fun isOutsideTouchable(): Boolean

    abstract fun getXOffset(anchor: View): Int

    abstract fun getYOffset(anchor: View): Int
}
