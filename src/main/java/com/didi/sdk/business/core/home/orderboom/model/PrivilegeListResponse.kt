package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.foundation.net.BaseNetResponse
import tag.TagData

/** The order-boom privileges as the server sends them. */
class PrivilegeListResponse : BaseNetResponse() {

    class Data {
        /** One privilege card and the page it links to. */
        class Item(
            val title: String? = null,
            val iconUrl: String? = null,
            val desc: String? = null,
            val tags: List<TagData>? = null,
            val features: List<String>? = null,
            val highlightText: String? = null,
            val priceText: String? = null,
            val jumpUrl: String? = null
        )
    }
}
