package com.didi.sdk.business.core.sfc.api.model

/** A carpool confirm sheet: its seat info, as the server gave it. */
class ConfirmInfo {
    var seatInfo: SeatInfo? = null

    class SeatInfo {
        var seatCount: Int? = null
        var maxSeat: Int? = null
    }
}
