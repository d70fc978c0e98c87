/*
 * Builds message-box list holders by mapping an integer view type to a layout and a holder class.
 * Each layout is inflated with the parent's context, and the count callback is passed to every
 * holder it creates. Unknown types produce no holder.
 */
package app.messagebox

import android.view.LayoutInflater
import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.config.MsgViewHolder
import com.didi.sdk.business.core.msg.api.config.MsgViewHolderFactory
import com.peltelin.driver.R
import u80.ImageMessageHolder
import u80.ServiceNoticeMessageHolder
import u80.SpeakerMessageHolder
import u80.TextMessageHolder

class MessageViewHolderFactory : MsgViewHolderFactory {
    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
        callBack: MsgViewHolderFactory.MsgCountCallback
    ): MsgViewHolder? {
        // view types: 0 text, 1 speaker, 2 image, 3 service notice
        when (viewType) {
            0 -> {
                // attachToRoot is false: the parent only supplies layout parameters, and attaching
                // the view is left to the list that asks for the holder.
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_text, parent, false)
                return TextMessageHolder(view, callBack)

            }
            1 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.hh_main_msgbox_list_item_speaker, parent, false)
                return SpeakerMessageHolder(view, callBack)
            }
            2 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_image, parent, false)
                return ImageMessageHolder(view, callBack)
            }
            3 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.hh_main_msgbox_list_item_service_notice, parent, false)
                return ServiceNoticeMessageHolder(view, callBack)
            }
            else -> {
                // Any type outside 0..3, negative ones included, yields null, so callers must cope
                // with a missing holder.
                return null
            }
        }
    }
}
