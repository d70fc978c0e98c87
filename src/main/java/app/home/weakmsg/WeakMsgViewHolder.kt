/*
 * Shows a weak-prompt message as a home list card with a title, body text and an optional button
 * label. The Factory inflates the layout, builds the holder and styles it once through bindStyle,
 * so later bind calls only update text. The last bound message is kept in _msgHH, which onClick
 * reads: a button click opens the message's bottom URL, and a card click passes the message to
 * handleMsgClick. bind must therefore run before any card click.
 */
package app.home.weakmsg

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.business.api.ApplicationHolder
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.tools.AppTools
import com.didi.sdk.tools.widgets.KfTextView
import background.BackgroundHelper
import markers.ApiMarker
import shape.Shape

/**
 * Description:弱提示消息
 */
open class WeakMsgViewHolder(itemView: View) : BaseHomeHolder(itemView), View.OnClickListener {

    private val cardView = itemView.findViewById<LinearLayout>(R.id.weak_msg_card_container)
    private val titleView = itemView.findViewById<KfTextView>(R.id.weak_msg_title)
    private val contentView = itemView.findViewById<KfTextView>(R.id.weak_msg_content)
    // 按钮和整张卡片都响应点击
    private val btn = itemView.findViewById<KfTextView>(R.id.weak_msg_btn).apply {
        setOnClickListener(this@WeakMsgViewHolder)
        itemView.setOnClickListener(this@WeakMsgViewHolder)
    }

    private var _msgHH: HomeMsg? = null

    override fun bind(msgHH: HomeMsg) {
        // The check uses HomeMsg equality, so binding an equal message again leaves the views and
        // the stored message untouched.
        if (_msgHH == msgHH) return
        _msgHH = msgHH
        titleView.text = msgHH.mTitle
        contentView.text = msgHH.mText
        // The button shows the new message's bottom text; otherwise its text is cleared.
        if (!TextUtils.isEmpty(msgHH.mBottom?.mText)) {
            btn.text = msgHH.mBottom?.mText
        } else {
            btn.text = ""
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.weak_msg_btn -> {
                // If the message or its bottom URL is null, a button click does nothing; otherwise
                // the router opens the URL with the application context.
                _msgHH?.mBottom?.mUrl?.let {
                    UrlRouter.getInstance().openUrl(AppTools.getAppContext().applicationContext, it)
                }
            }

            // Both listeners are this holder, so a click on the root view is told apart by its id;
            // the button branch is checked first.
            itemView.id -> {
                handleMsgClick(_msgHH!!)
            }
        }
    }

    /**
     *   在初始化holder时，渲染view的样式
     */
    fun bindStyle() {
        // Styling runs only when AppInfoHolder reports isSupported, and otherwise keeps the
        // layout's own styling.
        if (!AppInfoHolder.getInstance().isSupported) return
        // One application context resolves every color below, and the title, content and button
        // share one text color.
        val context: Context =ApplicationHolder.getInstance().getAppContext()
        val colorContent =R.color.color_793F03
        titleView.setTextColor(ContextCompat.getColor(context,colorContent))
        contentView.setTextColor(ContextCompat.getColor(context,colorContent))
        btn.setTextColor(ContextCompat.getColor(context,colorContent))
        val color_f7ddb7 =R.color.color_F7DDB7
        val radius =12
        // The card is given corner radius 12, a 1-wide stroke and a top-to-bottom gradient between
        // two light colors.
        val shapeBg = Shape.Builder()
            .setCornerRadius(radius)
            .setStrokeColor(ContextCompat.getColor(context,color_f7ddb7))
            .setStrokeWidth(1)
            .setStartColor(ContextCompat.getColor(context, R.color.color_FFF9E5))
            .setEndColor(ContextCompat.getColor(context, R.color.color_FEFCF7))
            .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
            .build()
        // The card gets both a drawable resource and the built shape, and BackgroundHelper decides
        // how the two are used.
        BackgroundHelper.setBackground(
            cardView,
            R.drawable.hh_home_shape_home_msg_card_bg,
            false,
            shapeBg
        )
        // The button uses a smaller radius of 6 and the same stroke color as the card, and white
        // as both gradient ends gives a solid white fill.
        val shapeBtnBg = Shape.Builder()
            .setCornerRadius(6)
            .setStrokeColor(ContextCompat.getColor(context,color_f7ddb7))
            .setStrokeWidth(1)
            .setStartColor(ContextCompat.getColor(context, R.color.white))
            .setEndColor(ContextCompat.getColor(context, R.color.white))
            .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
            .build()
        BackgroundHelper.setBackground(
            btn,
            R.drawable.hh_home_shape_bg_motorcade_click_view,
            false,
            shapeBtnBg
        )
    }

    companion object Factory {
        /**
         * The layout id is exposed so callers can refer to the same layout that create inflates.
         */
        @ApiMarker
        @JvmStatic
        val LAYOUT_ID = R.layout.hh_home_layout_weak_msg_cardview

        fun create(layoutInflater: LayoutInflater, root: ViewGroup?): HHHomeListAdapter.ViewHolder {
            // Passing false keeps the inflated view detached from root so the adapter can attach
            // it, while root still supplies layout parameters.
            val view = layoutInflater.inflate(LAYOUT_ID,root,false)
            val viewHolder = WeakMsgViewHolder(view)
            // Styling happens once per holder here, not on each bind.
            viewHolder.bindStyle()
            return viewHolder
        }
    }
}
