package widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.didi.sdk.tools.widgets.R

/** The app's loading view: a spinner over its message, on a card (the dialog dims the screen or not). */
class DefaultWidgetProvider : WidgetProvider {

    override fun createWidget(context: Context, dimEnable: Boolean): Widget = object : Widget {
        override val view: View = LayoutInflater.from(context).inflate(R.layout.kf_widget_loading, null)

        override fun setMessage(message: CharSequence?) {
            view.findViewById<TextView>(R.id.kf_loading_message).text = message
        }
    }
}
