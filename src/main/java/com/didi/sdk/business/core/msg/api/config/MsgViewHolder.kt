package com.didi.sdk.business.core.msg.api.config

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the message box, made by a [MsgViewHolderFactory]. */
abstract class MsgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
