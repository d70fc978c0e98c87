/*
 * Text view extensions that set a drawable background with fixed arguments and a text colour:
 * black for normal, white for highlight.
 */
package ui.textstyle

import android.graphics.Color
import android.widget.TextView

import com.didi.sdk.business.view.R

import background.applyBackground

public fun TextView.applyNormalStyle() {

    applyBackground(R.drawable.hh_shape_bg_btn_normal, true, 3)

    setTextColor(Color.BLACK)
}

public fun TextView.applyHighlightStyle() {

    applyBackground(R.drawable.hh_shape_bg_btn_highlight, true, 3)

    setTextColor(Color.WHITE)
}
