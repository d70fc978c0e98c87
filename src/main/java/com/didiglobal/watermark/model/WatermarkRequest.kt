package com.didiglobal.watermark.model

/** The body of WatermarkApi.fetchWatermark. */
class WatermarkRequest
