/*
 * Binds rows through a laid-out RecyclerView and checks what their clicks do. ObmeZoAdapter keeps
 * destination-level selection exclusive. A CityItemViewHolder click ends the screen with the city
 * as its result. DetectionData rows are drawn by a solid and a stroke binder, and generated view
 * bindings are checked for inflate and for a failed bind. Each call to rows() sets a new content
 * view on the test's one activity.
 */
package app.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import al.CityItemViewHolder
import al.Item
import app.home.HomeUiHost.row
import app.obmezo.ObmeZoAdapter
import com.didi.sdk.business.core.modesettings.model.RealItems
import gk.CityItemBinding
import gk.LayoutFilterItemBinding
import gk.LayoutUnavailableBinding
import me.drakeet.multitype.MultiTypeAdapter
import model.DetectionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ralbera.adapter.SolidButtonBinder
import ralbera.adapter.StrokeButtonBinder
import yk.CityItem

/** Rows bound by their RecyclerView: destination levels, cities, state-detection results; the view bindings. */
@RunWith(RobolectricTestRunner::class)
class ListRowsTest {

    /**
     * A new activity per test, because JUnit makes a new instance for each test.
     */
    private val activity = HomeUiHost.activity()

    @Test
    fun tappingADestinationLevelSelectsItAloneAndTappingItAgainDoesNothing() {
        // Low is built with 1 and the others with 0; after the clicks only High reads selected 1.
        val levels = arrayListOf(RealItems.IsDirect("Low", "any", 1), RealItems.IsDirect("Mid", "near", 0),
            RealItems.IsDirect("High", "on the way", 0))
        val list = HomeUiHost.rows(activity, ObmeZoAdapter(activity, levels))
        // Position 1 binds Mid, so its description row shows Mid's second string.
        assertEquals("near", (list.row(1) as ObmeZoAdapter.LevelViewHolder).levelDescTV.text.toString())

        list.row(2).itemView.performClick()
        // A second click on the already selected row must change nothing and send no second event;
        // the count of 1 below checks that.
        list.row(2).itemView.performClick()
        assertEquals(listOf(0, 0, 1), levels.map { it.selected })
        assertEquals(1, HomeUiHost.events("hh_mode_dest_level_ck").count { "title=High" in it })
    }

    @Test
    fun aChosenCityIsTheScreensResult() {
        // A one-row adapter that binds the city through the holder's own bind(item, position).
        val adapter = object : RecyclerView.Adapter<CityItemViewHolder>() {
            override fun getItemCount() = 1
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                CityItemViewHolder(CityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            override fun onBindViewHolder(holder: CityItemViewHolder, position: Int) =
                holder.bind(Item(CityItem(CityItem.Address("Chengdu"))), position)
        }
        HomeUiHost.rows(activity, adapter).row(0).itemView.performClick()

        // The click sets RESULT_OK and puts the address under "result_city_data" as a Serializable
        // extra, which is read back by its name.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Chengdu", (shadowOf(activity).resultIntent.getSerializableExtra("result_city_data") as CityItem.Address).name)
        // Besides setting the result, the click also finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun resultRowsShowTheirActionButtonOnlyWithActionText() {
        // The first row's action has the text "Fix"; the second row's action has null text.
        val rows = listOf(DetectionData.ButtonItem(0, "GPS weak", null, DetectionData.Action("Fix", "https://h5.example/gps")),
            DetectionData.ButtonItem(1, "Network", "ok", DetectionData.Action(null, "https://h5.example/net")))
        val solid = MultiTypeAdapter(rows).apply { register(DetectionData.ButtonItem::class.java, SolidButtonBinder(activity)) }
        val list = HomeUiHost.rows(activity, solid)
        val fix = (list.row(0) as SolidButtonBinder.SolidButtonHolder).binding.actionButton
        // An action with null text leaves the solid row's button GONE.
        assertEquals(View.GONE, (list.row(1) as SolidButtonBinder.SolidButtonHolder).binding.actionButton.visibility)
        fix.performClick()
        assertEquals("https://h5.example/gps", shadowOf(activity.application).nextStartedActivity.dataString)
        // The same click opens the action URL and logs one hh_state_detect_item_ck event naming
        // the button text.
        assertEquals(1, HomeUiHost.events("hh_state_detect_item_ck").count { "text=Fix" in it })

        val stroke = MultiTypeAdapter(rows).apply { register(DetectionData.ButtonItem::class.java, StrokeButtonBinder(activity)) }
        // For the first row, built with null in its third slot, StrokeButtonBinder shows the fixed
        // subtitle asserted next.
        val subtitle = (HomeUiHost.rows(activity, stroke).row(0) as StrokeButtonBinder.StrokeButtonHolder).binding.subtitle
        assertEquals("Tap to see more", subtitle.text.toString())
    }

    @Test
    fun bindingsFindTheirViewsAndNameAMissingOne() {
        // Inflated with no parent, so the root is its own root view.
        val unavailable = LayoutUnavailableBinding.inflate(activity.layoutInflater)
        assertEquals(unavailable.rootView, unavailable.root)
        // errorLayout is a nested binding whose root is a direct child of this layout's root.
        assertTrue(unavailable.errorLayout.root.parent === unavailable.root)

        // bind() gets a layout whose only child has no id, so the required view is missing and the
        // exception is kept by runCatching.
        val missing = runCatching { LayoutFilterItemBinding.bind(FrameLayout(activity).apply { addView(View(activity)) }) }
        // The failure message ends with the resource name of the view that was not found.
        assertTrue(missing.exceptionOrNull()!!.message!!.endsWith("id/tv_filter_name"))
    }
}
