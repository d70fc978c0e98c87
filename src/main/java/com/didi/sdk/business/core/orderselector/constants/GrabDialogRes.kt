package com.didi.sdk.business.core.orderselector.constants

/** The steps (dialogs) of grabbing an order, in the order a flow lists them. */
enum class GrabDialogRes {
    CHECK_INTERCEPT_STATUS,
    GRAB_NUTUAL_SELECTION,
    ASK_IF_PSG_AGREE,
    QUERY_IF_PSG_AGREE,
    GRAB_NORMAL,
    PK
}
