/*
 * A popup bubble built from a Builder's settings: an arrow and a text view stacked in a vertical
 * layout, with their order set by the vertical gravity. show measures that layout and centres it
 * on the anchor horizontally, kept at x 0 or more. It then shifts the arrow so it points at the
 * anchor's centre and places the popup over or under the anchor. Texts, colours and stacking are
 * fixed at build time, while show reads the builder's gravity and offset again on each call.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A guide bubble: a short text in a popup by a view, with an arrow pointing at the view's centre.
 * Gravity BOTTOM shows it under the view, TOP over it; the horizontal gravity places the text.
 */
class GuidePop private constructor(context: Context, private val builder: Builder) {

    private val arrow = TextView(context).apply {
        // The arrow points at the anchor: down when the bubble sits over it (TOP), up otherwise.
        text = if (builder.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP) "▼" else "▲"
        setTextColor(BUBBLE_COLOR)
        // showArrow defaults to false, so the arrow appears only when set. GONE also leaves it out
        // of the measured size.
        visibility = if (builder.showArrow) View.VISIBLE else View.GONE
    }
    private val bubble = TextView(context).apply {
        text = builder.text
        setTextColor(Color.WHITE)
        setBackgroundColor(BUBBLE_COLOR)
        if (builder.maxWidth > 0) maxWidth = builder.maxWidth
        // The 8 dp padding is converted to pixels; for example, at density 2.0 it is 16 px.
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }
    private val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // Only the horizontal part of gravity aligns the arrow and the bubble within the column.
        gravity = builder.gravity and Gravity.HORIZONTAL_GRAVITY_MASK
        // With TOP the bubble comes first and the arrow under it. Any other vertical gravity, such
        // as the default BOTTOM, puts the arrow on top.
        if (builder.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP) {
            addView(bubble); addView(arrow)
        } else {
            addView(arrow); addView(bubble)
        }
    }
    private val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        // Only with dismissOnTouch do outside touches close the popup, and then a click on the
        // bubble closes it too.
        isOutsideTouchable = builder.dismissOnTouch
        if (builder.dismissOnTouch) content.setOnClickListener { dismiss() }
    }

    /** Shows the bubble by anchor, moved by the offsets; anchorScreenX is the anchor's x on screen. */
    fun show(anchor: View, xOffset: Int, yOffset: Int, anchorScreenX: Int) {
        // The content is not laid out before it is shown, so it is measured here without limits to
        // learn its size for placement.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val anchorCentre = anchorScreenX + anchor.width / 2
        // The bubble is centred on the anchor, then both offsets are added. For example,
        // anchorScreenX 100, anchor width 40 and content width 200 give 120 - 100 = 20. A result
        // below 0 becomes 0.
        val x = (anchorCentre - content.measuredWidth / 2 + xOffset + builder.offset).coerceAtLeast(0)
        // This is the arrow's centre before any shift, measured from the content's left: the
        // middle for CENTER_HORIZONTAL, near the right end for RIGHT, near the left end otherwise.
        val arrowCentre = when (builder.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL -> content.measuredWidth / 2
            Gravity.RIGHT -> content.measuredWidth - arrow.measuredWidth / 2
            else -> arrow.measuredWidth / 2
        }
        // The arrow moves by the gap between the anchor's centre and its own centre, so it still
        // points at the anchor after clamping and offsets. For example, centred with anchorCentre
        // 120, x 20 and arrowCentre 100, the shift is 0.
        arrow.translationX = (anchorCentre - x - arrowCentre).toFloat()
        // The vertical position uses the anchor's own screen location, while the horizontal one
        // uses the anchorScreenX passed in.
        val location = IntArray(2).also { anchor.getLocationOnScreen(it) }
        // Over the anchor, the popup's bottom lands yOffset above the anchor's top. Under it, the
        // popup's top lands yOffset below the anchor's bottom. A positive yOffset therefore moves
        // the bubble away from the anchor either way.
        val y = if (builder.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP) {
            location[1] - content.measuredHeight - yOffset
        } else {
            location[1] + anchor.height + yOffset
        }
        // With NO_GRAVITY, x and y place the popup's top-left corner from the window's top-left.
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
    }

    /** Closes the bubble; without dismiss-on-touch this is the only way it goes. */
    fun dismiss() = popup.dismiss()

    class Builder {
        internal var text: String? = null
        internal var showArrow = false
        internal var maxWidth = 0
        internal var dismissOnTouch = false
        // The default places the bubble under the anchor, centred.
        internal var gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        internal var offset = 0

        fun setText(text: String?) = apply { this.text = text }
        fun setShowArrow(showArrow: Boolean) = apply { this.showArrow = showArrow }
        fun setMaxWidth(maxWidth: Int) = apply { this.maxWidth = maxWidth }
        fun setDismissOnTouch(dismissOnTouch: Boolean) = apply { this.dismissOnTouch = dismissOnTouch }
        fun setGravity(gravity: Int) = apply { this.gravity = gravity }
        fun setOffset(offset: Int) = apply { this.offset = offset }
        fun build(context: Context) = GuidePop(context, this)
    }

    private companion object {
        /**
         * The bubble's dark grey has alpha 0xE6 (230 of 255), about 90% opaque, behind white text.
         */
        const val BUBBLE_COLOR = 0xE6333333.toInt()
    }
}
