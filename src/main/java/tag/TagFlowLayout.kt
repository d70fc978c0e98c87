package tag

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A row of tags, one text each. */
class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Shows the tags in place of the ones shown before; null or empty shows none. */
    fun setTags(tags: MutableList<TagData>?) {
        removeAllViews()
        tags?.forEach { addView(TextView(context).apply { text = it.text }) }
    }
}
