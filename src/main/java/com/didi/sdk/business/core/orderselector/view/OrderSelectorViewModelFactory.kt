/*
 * Resolves the view model behind an order tab: createViewModel looks the tab up in a lazily built
 * creator table and returns null for unmapped tabs, and the one mapped tab, HH_SELECTOR, gets a
 * view model scoped to the given owner.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListViewModel

class OrderSelectorViewModelFactory {

    interface ViewModelCreator {
        fun createViewModel(owner: ViewModelStoreOwner): OrderSelectorActivity.ViewModelHolder?
    }

    private val factories by lazy {
        mapOf(
            OrderTabType.HH_SELECTOR to object : ViewModelCreator {
                override fun createViewModel(owner: ViewModelStoreOwner): InstantOrderListViewModel {
                    // ViewModelProvider reuses the instance already stored for this owner, so
                    // repeated calls with one owner return the same view model, unlike the
                    // fragment factory, which builds a new fragment each time.
                    return ViewModelProvider(owner).get(InstantOrderListViewModel::class.java)
                }
            }
        )
    }

    fun createViewModel(
        tabType: OrderTabType,
        owner: ViewModelStoreOwner
    ): OrderSelectorActivity.ViewModelHolder? {
        val viewModelCreator = factories[tabType]

        return viewModelCreator?.createViewModel(owner)
    }
}
