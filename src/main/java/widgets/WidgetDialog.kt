package widgets

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager

/** A dialog that shows a provider's [Widget] with a message, over a dimmed screen or not. */
class WidgetDialog private constructor(context: Context, private val widget: Widget) : Dialog(context) {

    fun setMessage(message: CharSequence?) = widget.setMessage(message)

    /** Whether the widget shows now. */
    fun isLoadingVisible() = isShowing && widget.view.visibility == View.VISIBLE

    companion object {
        @JvmStatic
        fun create(context: Context, message: CharSequence?, cancelable: Boolean, dimEnable: Boolean, provider: WidgetProvider) =
            WidgetDialog(context, provider.createWidget(context, dimEnable)).apply {
                setContentView(widget.view)
                setCancelable(cancelable)
                if (!dimEnable) window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setMessage(message)
            }
    }
}
