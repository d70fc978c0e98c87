/*
 * Renders level entries as cards showing a title and a description. An entry whose selected flag
 * is 1 gets a rounded gradient built from the app's start and end colors, with white text. Other
 * entries get a fixed background with dark text. Tapping an unselected entry moves the flag onto
 * it and redraws the whole list. The color helpers fall back to 0 (transparent) on bad input.
 */
package app.obmezo

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppInfoHolder
import com.didi.sdk.business.core.modesettings.DestTracker
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.model.RealItems

/**
 * The list is held by reference, so selection changes made by clicks are visible to whoever passed
 * it in.
 */
class ObmeZoAdapter(val context: Context, val list: ArrayList<RealItems.IsDirect>) :
    RecyclerView.Adapter<ObmeZoAdapter.LevelViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    companion object {
        const val DP_RADIUS = 10f
    }

    override fun onBindViewHolder(holder: LevelViewHolder, position: Int) {
        val item = list[position]
        holder.levelTitleTV.text = item.title
        holder.levelDescTV.text = item.desc
        if (item.selected == 1) {
            // A null or unparseable color string here becomes 0, that is, transparent, inside
            // applyGradient.
            val backMap = arrayOf(
                AppInfoHolder.instance.startColor,
                AppInfoHolder.instance.endColor
            )
            // A new drawable is built on every bind, so rows never share one instance. The default
            // RIGHT_LEFT orientation applies, and all four corners get 10 dp.
            holder.itemView.background = applyGradient(
                GradientDrawable(),
                backMap.asList(),
                bottomLeftRadius = dpToPx(DP_RADIUS),
                topLeftRadius = dpToPx(DP_RADIUS),
                topRightRadius = dpToPx(DP_RADIUS),
                bottomRightRadius = dpToPx(DP_RADIUS)
            )
            holder.levelTitleTV.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.levelDescTV.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            // Background and both text colors are reset here because a recycled holder may still
            // carry the selected styling.
            holder.itemView.setBackgroundResource(R.drawable.hh_modesettings_on_way_level_low_bg)
            holder.levelTitleTV.setTextColor(ContextCompat.getColor(context, R.color.color_black))
            holder.levelDescTV.setTextColor(ContextCompat.getColor(context, R.color.color_969699))
        }
        holder.itemView.setOnClickListener {
            // Clicking an entry that is already selected does nothing.
            if (item.selected == 0) {
                DestTracker.onLevelSelected(item.title)
                list.forEach {
                    it.selected = 0
                }
                item.selected = 1
                // A full refresh is needed because the previously selected row, wherever it sits,
                // must also be restyled.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelViewHolder {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.hh_modesettings_dest_level_item_layout, parent, false)
        return LevelViewHolder(v)
    }

    /**
     * Uses the system display metrics rather than the context's. For example, 10 dp at density 3.0
     * gives 30f.
     */
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp,
            Resources.getSystem().displayMetrics
        )
    }

    /**
     * @param colorStrList e.g. arrayOf("#00AAFF", "#FF5566").toList(); with fewer than two entries the first one is used as a solid color
     * @param gradientOrientation [GradientDrawable.Orientation]
     */
    fun applyGradient(
        drawable: GradientDrawable,
        colorStrList: List<String?>?,
        gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.RIGHT_LEFT,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f
    ): GradientDrawable = drawable.apply {

        // Two or more entries form a gradient: ["#00AAFF", null] gives colors [0xFF00AAFF, 0].
        // Fewer entries fall back to a solid color.
        if (colorStrList != null && colorStrList.size >= 2) {
            this.colors = colorStrList.map {
                parseColorOrDefault(it)
            }.toIntArray()
        } else {
            // A null or empty list makes getOrNull return null, so the solid color becomes the
            // default 0.
            this.setColor(parseColorOrDefault(colorStrList?.getOrNull(0)))
        }

        this.orientation = gradientOrientation

        // Eight values give an x and y radius for each corner, clockwise from top-left, so every
        // corner is circular.
        cornerRadii = floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )
    }

    fun parseColorOrDefault(colorStr: String?, @ColorInt default: Int = 0): Int {
        if (colorStr == null) {
            return default
        }
        // parseColor throws on unknown formats, and runCatching turns that into the default. For
        // example, "#12" returns 0.
        return runCatching {
            Color.parseColor(colorStr)
        }.getOrDefault(default)
    }

    class LevelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val levelTitleTV: TextView = itemView.findViewById(R.id.dest_level_title)
        val levelDescTV: TextView = itemView.findViewById(R.id.dest_level_desc)
    }
}
