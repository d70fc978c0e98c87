package indicator

import android.content.Context
import android.widget.ProgressBar

/** The thin progress bar a web container shows while its page loads. */
class WebIndicator(context: Context) :
    ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) {

    /** Back to the start, for the next load. */
    fun reset() {
        progress = 0
    }
}
