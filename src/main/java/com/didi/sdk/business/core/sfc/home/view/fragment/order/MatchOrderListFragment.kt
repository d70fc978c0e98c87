/*
 * Inflates the match-order list page and wires its filter label to show or hide the filter panel.
 * It hands its filter pieces to other code: FilterHelper keeps the picked place and reloads list 0
 * through SFCMatchOrderListViewModel, and the label callback rewrites the label's text.
 * closeFilterPanel hides the panel. The views are found in onCreateView, so the label callback is
 * null before then and the panel calls do nothing.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.viewmodel.SFCMatchOrderListViewModel
import com.didi.sdk.business.core.sfc.home.widget.SFCFilterLayout

/**
 * The carpool match-order list page: a filter bar (its label opens and closes the panel of places)
 * over the list, which the picked place filters.
 */
class MatchOrderListFragment : Fragment() {

    /**
     * ViewModelProvider(this) scopes the view model to this fragment. The lazy block runs at the
     * first refresh, which must come after the fragment is attached.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(SFCMatchOrderListViewModel::class.java) }
    private val filterHelper = FilterHelper()
    private var filterContent: TextView? = null
    private var filterPanel: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.hh_sfc_fragment_match_order_list, container, false)
        filterContent = view.findViewById(R.id.sfc_filter_content)
        filterPanel = view.findViewById(R.id.sfc_filter_panel)
        filterContent?.setOnClickListener {
            // Tapping the label flips the panel: VISIBLE becomes GONE, and GONE or INVISIBLE
            // becomes VISIBLE.
            filterPanel?.run { visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE }
        }
        return view
    }

    fun getFilterHelper() = filterHelper

    /**
     * Null until onCreateView has found the label; after that, a callback that sets the label's
     * text.
     */
    fun getFilterContentCallback(): SFCFilterLayout.FilterContentCallback? =
        filterContent?.let { label -> SFCFilterLayout.FilterContentCallback { label.text = it } }

    fun closeFilterPanel() {
        filterPanel?.visibility = View.GONE
    }

    /**
     * Pairs the filter type and its content into a tracking map; the content may be null.
     */
    fun buildTrackParams(filterType: String, filterContent: String?): Map<String, Any?> =
        mapOf("filter_type" to filterType, "filter_content" to filterContent)

    /** The list's filter: the picked place, and reloading the first list with it. */
    inner class FilterHelper {
        var selectedAddress: Address? = null

        fun refresh() {
            // Index 0 is the first list; a null selectedAddress reloads it without a place filter.
            viewModel.requestOrderList(0, selectedAddress)
        }
    }
}
