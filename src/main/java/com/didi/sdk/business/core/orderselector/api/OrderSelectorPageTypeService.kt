package com.didi.sdk.business.core.orderselector.api

import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService

/** Names the page type of a fragment of the order-condition (selector) pages, or null for any other. */
class OrderSelectorPageTypeService private constructor() {

    /** Set by the pages' owner, so that their fragments are named. */
    @Volatile
    var pageTypeResolver = BroadOrderBusinessService.PageTypeResolver { null }

    companion object {
        private val INSTANCE = OrderSelectorPageTypeService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
