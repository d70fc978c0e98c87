package seatcount

import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo

/**
 * 座位数解析器。
 * <p>
 * 基于 ConfirmInfo 中的座位信息，解析座位数和最大座位数。
 * </p>
 */
object SeatCountResolver {

    /**
     * 解析当前座位数。
     * <p>
     * 降级策略：seatCount 为空或 < 1 时降级到最大座位数，否则不超过最大座位数。
     * </p>
     *
     * @param info 确认单信息，可为 null
     * @return 当前座位数
     */
    @JvmStatic
    fun resolveSeatCount(info: ConfirmInfo?): Int {
        val serverSeatCount = info?.seatInfo?.seatCount
        val maxSeat = getMaxSeatCount(info)
        if (serverSeatCount == null || serverSeatCount < 1) {
            return maxSeat
        }
        // Caps the server value at the maximum. For example, seatCount 6 with maxSeat 3 gives 3,
        // and a missing seatInfo gives 4.
        return minOf(serverSeatCount, maxSeat)
    }

    /**
     * 解析最大座位数。
     * <p>
     * 优先使用 ConfirmInfo.seatInfo.maxSeat，为空或 < 1 时降级到默认值 4。
     * </p>
     *
     * @param info 确认单信息，可为 null
     * @return 最大座位数
     */
    @JvmStatic
    fun getMaxSeatCount(info: ConfirmInfo?): Int {
        val maxSeat = info?.seatInfo?.maxSeat
        // A maxSeat of 0 or below counts as absent, so the result is always at least 1.
        return if (maxSeat != null && maxSeat >= 1) maxSeat else 4
    }
}
