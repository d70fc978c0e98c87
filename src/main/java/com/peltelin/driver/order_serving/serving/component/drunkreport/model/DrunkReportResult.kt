package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The server's answer to a drunk-driving report. */
class DrunkReportResult : BaseNetResponse() {
    var data: Data? = null

    class Data
}
