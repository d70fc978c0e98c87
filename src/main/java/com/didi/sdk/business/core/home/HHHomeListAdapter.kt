package com.didi.sdk.business.core.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.msg.api.model.HomeMsg

/** The home page's cards: one row per home message, made by the card factory and bound to its message. */
class HHHomeListAdapter(
    private val factory: (LayoutInflater, ViewGroup?) -> ViewHolder
) : RecyclerView.Adapter<HHHomeListAdapter.ViewHolder>() {

    private val msgs = ArrayList<HomeMsg>()

    /** A home card. */
    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(msgHH: HomeMsg)
    }

    /** Shows a new message, newest first. */
    fun addMsg(msg: HomeMsg) {
        msgs.add(0, msg)
        notifyItemInserted(0)
    }

    override fun getItemCount() = msgs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = factory(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(msgs[position])
}
