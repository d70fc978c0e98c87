package widgets

import android.view.View

/** The view a [WidgetDialog] shows, with its message. */
interface Widget {
    val view: View

    fun setMessage(message: CharSequence?)
}
