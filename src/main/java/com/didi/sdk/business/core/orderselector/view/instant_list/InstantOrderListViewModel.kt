package com.didi.sdk.business.core.orderselector.view.instant_list

import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.orderselector.view.OrderSelectorActivity

/** The instant-order list tab's view model. */
class InstantOrderListViewModel : ViewModel(), OrderSelectorActivity.ViewModelHolder
