package u80

import android.view.View
import com.didi.sdk.business.core.msg.api.config.MsgViewHolder
import com.didi.sdk.business.core.msg.api.config.MsgViewHolderFactory.MsgCountCallback

/** Message box row of a text message; reports counts through [callBack]. */
class TextMessageHolder(itemView: View, val callBack: MsgCountCallback) : MsgViewHolder(itemView)

/** Message box row of a voice (speaker) message. */
class SpeakerMessageHolder(itemView: View, val callBack: MsgCountCallback) : MsgViewHolder(itemView)

/** Message box row of an image message. */
class ImageMessageHolder(itemView: View, val callBack: MsgCountCallback) : MsgViewHolder(itemView)

/** Message box row of a service notice. */
class ServiceNoticeMessageHolder(itemView: View, val callBack: MsgCountCallback) : MsgViewHolder(itemView)
