package com.kf.universal.pay.onecar.manager.impl

/** What the cashier's views ask the pay manager to do. */
sealed class UniversalMainPayIntent {
    /** Use the times card of this deduction id ("" for none). */
    data class TimesCardID(val deductionId: String) : UniversalMainPayIntent()
    data class AddChannelID(val channel: Int) : UniversalMainPayIntent()
    data class RemoveChannelID(val channel: Int) : UniversalMainPayIntent()
    data class CheckBoxClick(val channel: Int, val isSelected: Boolean) : UniversalMainPayIntent()
    /** Open the page that picks a deduction. */
    data class DeductionClick(val link: String) : UniversalMainPayIntent()
}
