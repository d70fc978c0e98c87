/*
 * Shows one top-area row of the cashier from a TotalFeeItem: bind sets the name and value texts,
 * colours the value by saveCardStyle and turns the single action image into an arrow or a
 * checkbox. Checkbox state and clicks are set through their own methods, so bind never changes
 * them. setCard swaps the goods card shown under the row, and reset clears the texts and the card
 * for reuse.
 */
package com.kf.universal.pay.onecar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.kf.universal.pay.biz.model.UniversalViewModel
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.onecar.view.onecar.ICardView

/**
 * One top-area row: the deduction's name and value, then a checkbox, or an arrow to the page that
 * picks it when it has a link; a goods card may show below.
 */
class UniversalTopAreaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val nameView: TextView
    private val valueView: TextView
    private val actionView: ImageView
    private val cardContainer: FrameLayout

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.universal_top_area_view, this, true)
        nameView = findViewById(R.id.universal_top_area_name)
        valueView = findViewById(R.id.universal_top_area_value)
        actionView = findViewById(R.id.universal_top_area_action)
        cardContainer = findViewById(R.id.universal_top_area_card)
    }

    /** withLink: the row opens a page (arrow); else a checkable row shows its checkbox. */
    fun bind(item: UniversalViewModel.TotalFeeItem, withLink: Boolean, saveCardStyle: Boolean) {
        nameView.text = item.name
        valueView.text = item.value
        valueView.setTextColor(ContextCompat.getColor(context,
            if (saveCardStyle) R.color.universal_pay_highlight else R.color.universal_pay_text))
        actionView.setImageResource(if (withLink) R.drawable.universal_pay_arrow else R.drawable.universal_pay_checkbox)
        // The control shows when the row has a link or is checkable; with neither, for example a
        // plain fee row, it is GONE.
        actionView.visibility = if (withLink || item.checkable) View.VISIBLE else View.GONE
    }

    fun setCheckboxSelected(selected: Boolean) {
        // Neither bind nor reset touches this state, so a reused row keeps its old selection until
        // this is called again.
        actionView.isSelected = selected
    }

    fun setCheckboxOnClickListener(listener: View.OnClickListener?) {
        actionView.setOnClickListener(listener)
    }

    fun setCard(card: ICardView?) {
        cardContainer.removeAllViews()
        card?.getView()?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            cardContainer.addView(it)
        }
        // Hiding the container when card is null keeps an empty row from taking space.
        cardContainer.visibility = if (card == null) View.GONE else View.VISIBLE
    }

    fun reset() {
        nameView.text = null
        valueView.text = null
        setCard(null)
    }
}
