package com.didi.sdk.business.core.orderselector.constants

/** The scene an order-selection request is made in. */
enum class RequestScene
