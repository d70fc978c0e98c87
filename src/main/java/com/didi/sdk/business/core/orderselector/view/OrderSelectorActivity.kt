package com.didi.sdk.business.core.orderselector.view

import androidx.fragment.app.FragmentActivity

/** The order-selector page. */
class OrderSelectorActivity : FragmentActivity() {

    /** A tab's view model, as the page keeps it. */
    interface ViewModelHolder
}
