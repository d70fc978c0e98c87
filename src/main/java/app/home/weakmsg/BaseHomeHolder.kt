package app.home.weakmsg

import android.view.View
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.util.HomeTracker
import com.didi.sdk.business.core.msg.api.model.HomeMsg

/** A home card that shows a home message. */
open class BaseHomeHolder(itemView: View) : HHHomeListAdapter.ViewHolder(itemView) {

    override fun bind(msgHH: HomeMsg) {}

    /** A tap on the card: reported as a click on the pushed message. */
    fun handleMsgClick(msgHH: HomeMsg) {
        HomeTracker.trackMsgPushClick(msgHH.mTitle)
    }
}
