package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.foundation.net.BaseNetResponse

/** The places the heat map recommends the driver go to. */
class StateDetectHotMapRecommendResponse : BaseNetResponse() {
    var data: RecommendList? = null

    class RecommendList {
        var list: List<RecommendItem>? = null

        /** One recommended place: where, why (labels), an optional badge, and whether it is tagged. */
        class RecommendItem {
            var lat = 0.0
            var lng = 0.0
            var name: String? = null
            var desc: String? = null
            var recommendLabels: List<RecommendLabel>? = null
            var badge: Badge? = null
            var showTag = false

            class RecommendLabel {
                var text: String? = null
                var textColor: String? = null
                var bgColor: String? = null
            }

            /** A reward shown with the place, with an optional guide bubble. */
            class Badge {
                var bgColor: String? = null
                var icon: String? = null
                var title: String? = null
                var titleColor: String? = null
                var content: String? = null
                var contentColor: String? = null
                var guideText: String? = null
                var guideIcon: String? = null
            }
        }
    }
}
