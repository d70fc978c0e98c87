/*
 * Checks the order selector's factories and its grab step lists. The fragment factory should build
 * a new InstantOrderListFragment on each call for the single configured tab. The view model
 * factory should return the view model kept in the owner's ViewModelStore: the same owner gets the
 * same instance, and a different store gets a new one. GrabResLists maps a dispatch type number to
 * the ordered list of grab dialog steps.
 */
package com.didi.sdk.business.core.orderselector

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.orderselector.GrabResLists
import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes
import com.didi.sdk.business.core.orderselector.view.OrderSelectorFragmentFactory
import com.didi.sdk.business.core.orderselector.view.OrderSelectorViewModelFactory
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import orderselector.OrderTabConfig

/** The order selector's tabs, each with its fragment and its view model, and the grab flows' steps. */
@RunWith(RobolectricTestRunner::class)
class OrderSelectorTest {

    @Test
    fun eachTabGetsANewFragmentAndTheOwnersViewModel() {
        // One store behind a lambda owner, so repeated createViewModel calls with this owner share
        // it.
        val store = ViewModelStore()
        val owner = ViewModelStoreOwner { store }
        val fragments = OrderSelectorFragmentFactory()
        val models = OrderSelectorViewModelFactory()
        // single fails the test unless exactly one tab is configured.
        val tab = OrderTabConfig.getOrderTabs().single()

        val fragment = fragments.createFragment(tab)
        assertTrue(fragment is InstantOrderListFragment)
        assertNotSame(fragment, fragments.createFragment(tab))
        val model = models.createViewModel(tab, owner)
        assertTrue(model is InstantOrderListViewModel)
        assertSame(model, models.createViewModel(tab, owner))
        // A fresh store holds no model yet, so a different instance is created.
        assertNotSame(model, models.createViewModel(tab, ViewModelStoreOwner { ViewModelStore() }))
    }

    @Test
    fun mutualSelectionDispatchAsksThePassengerAndOthersGrabNormally() {
        // Type 1 starts with the intercept check like the others, then runs the mutual-selection
        // grab, asks the passenger and queries the answer, in that order.
        assertEquals(listOf(GrabDialogRes.CHECK_INTERCEPT_STATUS, GrabDialogRes.GRAB_NUTUAL_SELECTION,
            GrabDialogRes.ASK_IF_PSG_AGREE, GrabDialogRes.QUERY_IF_PSG_AGREE), GrabResLists.getResListByType(1))
        assertEquals(listOf(GrabDialogRes.CHECK_INTERCEPT_STATUS, GrabDialogRes.GRAB_NORMAL, GrabDialogRes.PK),
            GrabResLists.getResListByType(0))
        // Type 2 gets the same steps as type 0: check, normal grab, PK.
        assertEquals(GrabResLists.getResListByType(0), GrabResLists.getResListByType(2))
    }
}
