package com.sdk.address.address.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Switch
import com.sdk.address.R

/**
 * The backup-server row of the commute screen. A tap does not flip the switch: the listener
 * decides and sets it with [setBackupServerSwitch].
 */
class CommonAddressBackupServerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val switch = Switch(context).apply {
        setText(R.string.poi_one_address_backup_server)
        isClickable = false
    }

    init {
        addView(switch, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnSwitchClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }

    fun isSwitchChecked(): Boolean = switch.isChecked

    fun setBackupServerSwitch(open: Boolean) {
        switch.isChecked = open
    }
}
