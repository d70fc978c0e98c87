/*
 * Builds a new fragment for an order tab: createFragment looks the tab up in a lazily built
 * creator table and returns null when the tab has no entry.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment

class OrderSelectorFragmentFactory{

    /**
     * Because this map is private, Kotlin keeps the anonymous creator's own type, so create()
     * yields InstantOrderListFragment without a cast.
     */
    private val factories by lazy {
        mapOf(
            OrderTabType.HH_SELECTOR to object : FragmentCreator {
                override fun create(): InstantOrderListFragment {
                    return InstantOrderListFragment()
                }
            }
        )

    }

    fun createFragment(tabType: OrderTabType): InstantOrderListFragment? {
        val fragmentCreator = factories[tabType]

        return fragmentCreator?.create()
    }

    interface FragmentCreator {
        fun create(): Fragment
    }
}
