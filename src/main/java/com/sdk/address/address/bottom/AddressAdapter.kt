/*
 * Shows a list of RpcPoi addresses in a RecyclerView. setData swaps in the whole list plus display
 * flags, the listener and tracking data, then redraws every row. onBindViewHolder passes those
 * flags and the listener to each AddressViewHolder and gives it a delete callback that leads back
 * to removeAddress. removeAddress drops one entry and animates only that row.
 */
package com.sdk.address.address.bottom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

class AddressAdapter : RecyclerView.Adapter<AddressViewHolder>() {

    private var isRec = true

    private var addresses = ArrayList<RpcPoi>()

    private var param: PoiSelectParam<*, *>? = null

    private var onItemActionListener: OnItemActionListener? = null

    private var isHidePoiTag = false

    private var reportWrongEnable = false
    private var deleteEnable = true
    private var trackParameterForChild: RpcRecSug.TrackParameter? = null

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {

        holder.setDeleteEnable(deleteEnable)
        holder.setReportWrongEnable(reportWrongEnable)

        val poi = addresses[position]
        holder.bind(poi, param, isRec, trackParameterForChild, position)

        holder.setOnItemActionListener(onItemActionListener)
        holder.setHidePoiTag(isHidePoiTag)

        // A new callback is made on each bind. It removes by the RpcPoi object, not by position,
        // so a row that has moved since binding still deletes the right entry.
        holder.setAddressDeleteCallback(object : AddressDeleteCallback {
            override fun onDelete(poi: RpcPoi?) {
                removeAddress(poi)
            }
        })
    }

    fun setData(
        isRec: Boolean,
        addresses: ArrayList<RpcPoi>,
        track: RpcRecSug.TrackParameter?,
        param: PoiSelectParam<*, *>?,
        isHidePoiTag: Boolean,
        deleteEnable: Boolean,
        reportWrongEnable: Boolean,
        onItemActionListener: OnItemActionListener?
    ) {
        this.isRec = isRec
        // The caller's list is kept, not copied, so removeAddress also shrinks the list the caller
        // passed in.
        this.addresses = addresses
        this.trackParameterForChild = track
        this.param = param
        this.isHidePoiTag = isHidePoiTag
        this.deleteEnable = deleteEnable
        this.reportWrongEnable = reportWrongEnable
        this.onItemActionListener = onItemActionListener
        notifyDataSetChanged()
    }

    fun removeAddress(poi: RpcPoi?) {
        if (poi == null) {
            return
        }
        // indexOf and remove both match with equals, so they find the same first matching entry.
        // If the address is absent, the list and the view stay unchanged.
        val index = addresses.indexOf(poi)
        if (index != -1) {
            addresses.remove(poi)
            notifyItemRemoved(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.poi_one_address_poi_select_address_item, parent, false)
        return AddressViewHolder(view)
    }
}
