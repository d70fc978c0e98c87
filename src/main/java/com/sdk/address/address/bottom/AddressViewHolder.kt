/*
 * Binds one RpcPoi to a list row and forwards the row's taps to the OnItemActionListener. The
 * visibility setters and the listener and callback setters work apart from bind, which fills the
 * texts and wires the click handlers for the current place.
 */
package com.sdk.address.address.bottom

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.address.util.MapAddressUtil
import com.sdk.address.util.TextSpanUtil
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug
import java.util.regex.Pattern

/**
 * One row of the POI list: the place's name (the searched text highlighted), its address and city
 * tag, and its delete and report-wrong actions.
 */
class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val nameView: TextView = view.findViewById(R.id.poi_one_address_item_name)
    private val addressView: TextView = view.findViewById(R.id.poi_one_address_item_address)
    private val tagView: TextView = view.findViewById(R.id.poi_one_address_item_tag)
    private val deleteView: View = view.findViewById(R.id.poi_one_address_item_delete)
    private val reportWrongView: View = view.findViewById(R.id.poi_one_address_item_report_wrong)
    private var listener: OnItemActionListener? = null
    private var deleteCallback: AddressDeleteCallback? = null

    fun setDeleteEnable(enable: Boolean) {
        deleteView.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setReportWrongEnable(enable: Boolean) {
        reportWrongView.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setHidePoiTag(hide: Boolean) {
        // The tag is hidden when asked or when its text is empty, so call this after bind has set
        // the city text; otherwise it judges the previous row's text.
        tagView.visibility = if (hide || tagView.text.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setOnItemActionListener(listener: OnItemActionListener?) {
        this.listener = listener
    }

    fun setAddressDeleteCallback(callback: AddressDeleteCallback?) {
        deleteCallback = callback
    }

    fun bind(poi: RpcPoi, param: PoiSelectParam<*, *>?, isRec: Boolean, track: RpcRecSug.TrackParameter?, position: Int) {
        val context = itemView.context
        val name = poi.base_info?.displayname ?: ""
        val query = param?.query
        // The query is quoted so that characters such as "." or "*" in the typed text match
        // literally; an empty or null query leaves the name plain.
        nameView.text = if (query.isNullOrEmpty()) name else TextSpanUtil.highlightMatches(
            context.getColor(R.color.poi_one_address_highlight), name, Pattern.quote(query))
        addressView.text = poi.base_info?.address
        tagView.text = TextSpanUtil.trimCitySuffix(context, poi.base_info?.city_name)
        // A tap reaches the listener only when MapAddressUtil allows the click; the row passes its
        // rec flag, place, track and position.
        itemView.setOnClickListener {
            if (MapAddressUtil.isClickAllowed()) listener?.onItemClick(isRec, poi, track, position, 0)
        }
        // The listener and the delete callback are read when the tap happens, so values set after
        // bind still apply.
        deleteView.setOnClickListener { listener?.confirmDelete(poi, deleteCallback) }
        reportWrongView.setOnClickListener { listener?.reportWrong(poi) }
    }
}
