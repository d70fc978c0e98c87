package al

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a list of [Item]s. */
abstract class BaseItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(itemData: Item?, position: Int)
}
