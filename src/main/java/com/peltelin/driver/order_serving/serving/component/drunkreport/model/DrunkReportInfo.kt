package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** What the drunk-driving report page shows for an order. */
class DrunkReportInfo : BaseNetResponse() {
    var data: Data? = null

    class Data
}
