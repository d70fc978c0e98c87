package com.didi.sdk.business.core.orderselector.view.instant_list

import androidx.fragment.app.Fragment

/** The order selector's instant-order list tab. */
class InstantOrderListFragment : Fragment()
