/*
 * Subclass of HHDialogFragment that adjusts two views its parent builds: the ImageView becomes a
 * 150 dp square and the KfTextView gets a larger text size.
 */
package dialog

import android.widget.ImageView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.tools.dpToPx
import com.didi.sdk.tools.widgets.KfTextView

class StateDialogFragment(dialogInfo: DialogServiceProvider.DialogInfo? = null) :
    HHDialogFragment(dialogInfo) {

    override fun V3(): ImageView? {
        super.V3()?.apply {
            // Reassigning the modified layoutParams applies the new width and height; a null view
            // skips this and returns null.
            layoutParams = layoutParams.apply {
                height = dpToPx(R.dimen._150_dp)
                width = dpToPx(R.dimen._150_dp)
            }
        }.let {
            return it
        }
    }

    override fun b4(): KfTextView? {
        super.b4()?.apply {
            // A null text view from the parent is returned unchanged.
            textSize = 18f
        }.let {
            return it
        }
    }
}
