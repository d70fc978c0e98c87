package com.didi.sdk.business.core.orderselector.constants

/** The operation an order-selection request asks for. */
enum class OperationType
