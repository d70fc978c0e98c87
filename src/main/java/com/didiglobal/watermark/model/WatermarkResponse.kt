package com.didiglobal.watermark.model

/** The watermark server's reply: the watermark's short code. */
class WatermarkResponse(val data: Data? = null) {
    class Data(val shortCode: String? = null)
}
