/*
 * Checks three home helpers. CalendarEventUtil writes a calendar, an event and a reminder through
 * Android's calendar content provider and logs the result through HomeUiHost. PopSourceConfig
 * picks the pop source under a remote toggle, and HomeTracker names a fragment's page type. The
 * calendar tests register CalendarProvider under the calendar authority and read back the
 * ContentValues it kept per table.
 */
package com.didi.sdk.business.core.home.util

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.provider.CalendarContract
import androidx.fragment.app.Fragment
import app.home.HomeUiHost
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didichuxing.apollo.sdk.Apollo
import homeside.HomeSidePageFragment
import orderpage.OrderPageTypeService
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Home helpers: calendar events through Android's calendar provider, pop-source config, page types. */
@RunWith(RobolectricTestRunner::class)
class HomeUtilTest {

    /** Stands in for the device's calendar provider, which Robolectric lacks: keeps the rows inserted, per table. */
    class CalendarProvider : ContentProvider() {
        /**
         * Rows are keyed by the first path segment of the insert URI, such as calendars, events or
         * reminders.
         */
        val rows = mutableMapOf<String, MutableList<ContentValues>>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // The values are copied, so later changes by the caller do not alter what was kept.
            val table = rows.getOrPut(uri.pathSegments[0]) { mutableListOf() }.apply { add(ContentValues(values)) }
            // The new id is the table's row count after the insert, so the first row in each table
            // gets id 1, appended to the URI with its query removed.
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), table.size.toLong())
        }
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun getType(uri: Uri) = null
    }

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aCalendarNoticeBecomesAnEventWithItsReminderInTheAppsOwnCalendar() {
        val calendar = Robolectric.setupContentProvider(CalendarProvider::class.java, CalendarContract.AUTHORITY)
        val start = 1_700_000_000L
        // A reminder at start minus 1800 seconds is 30 minutes ahead of the start, which is the
        // remindTimeAdvance expected.
        val info = CalendarNoticeInfo("Night bonus", "x1.5 from 22:00", start, 3600, start - 1800).toEventInfo()!!
        assertEquals(30, info.remindTimeAdvance)

        CalendarEventUtil.addCalendarEvent(context, info.title, info.desc, info.startTime, info.endTime, info.remindTimeAdvance)

        assertEquals("hh_task_list_v2", calendar.rows["calendars"]!!.single().getAsString(CalendarContract.Calendars.ACCOUNT_TYPE))
        val event = calendar.rows["events"]!!.single()
        assertEquals("Night bonus", event.getAsString(CalendarContract.Events.TITLE))
        // The end is the start plus the 3600 s duration, stored in milliseconds: (1,700,000,000 +
        // 3600) × 1000.
        assertEquals((start + 3600) * 1000, event.getAsLong(CalendarContract.Events.DTEND))
        assertEquals(30, calendar.rows["reminders"]!!.single().getAsInteger(CalendarContract.Reminders.MINUTES))
        assertTrue(HomeUiHost.events("hh_add_calendar_event_result_v2_bt").single().contains("result=0"))
    }

    @Test
    fun noticesWithoutTextOrTimeAndEventsEndingBeforeTheyStartAreNotAdded() {
        val calendar = Robolectric.setupContentProvider(CalendarProvider::class.java, CalendarContract.AUTHORITY)
        // An empty description or a null duration gives no event info.
        assertNull(CalendarNoticeInfo("t", "", 1, 1, 1).toEventInfo())
        assertNull(CalendarNoticeInfo("t", "d", 1, null, 1).toEventInfo())

        // An end before its start, and a title of the text null, are both refused without touching
        // the provider, and each logs result=3.
        CalendarEventUtil.addCalendarEvent(context, "t", "d", 2000, 1000, 5)
        CalendarEventUtil.addCalendarEvent(context, "null", "d", 1000, 2000, 5)
        assertTrue(calendar.rows.isEmpty())
        assertEquals(2, HomeUiHost.events("hh_add_calendar_event_result_v2_bt").count { "result=3" in it })
    }

    @Test
    fun popSourceIsTheServersOrTheLocalTemplateOnlyWhileSwitchedOn() {
        val key = "hhdriver_pop_source_config"
        // With the toggle off, the pop source is empty even when the server gives one.
        assertEquals("", PopSourceConfig.buildPopSource("srv"))
        Apollo.setToggle(key, true, mapOf("use_service" to 1, "zx_act_main_part" to "act_{AppName}"))
        try {
            assertEquals("srv", PopSourceConfig.buildPopSource("srv"))
            // With use_service on, a server value wins, and an empty one falls back to the
            // template with {AppName} filled in as Driver.
            assertEquals("act_Driver", PopSourceConfig.buildPopSource(""))
        } finally {
            Apollo.clearToggle(key)
        }
    }

    @Test
    fun pageTypeComesFromTheFirstServiceThatNamesTheFragment() {
        // A plain Fragment is unknown. HomeSidePageFragment is home_side_page until the order-page
        // resolver returns a name, which then takes precedence.
        assertEquals("unknown", HomeTracker.getPageType(Fragment()))
        assertEquals("home_side_page", HomeTracker.getPageType(HomeSidePageFragment()))
        OrderPageTypeService.getInstance().pageTypeResolver = BroadOrderBusinessService.PageTypeResolver { "serving" }
        try {
            assertEquals("serving", HomeTracker.getPageType(HomeSidePageFragment()))
        } finally {
            // The resolver is reset to one returning null, which leaves later tests with the
            // fragment's own page type.
            OrderPageTypeService.getInstance().pageTypeResolver = BroadOrderBusinessService.PageTypeResolver { null }
        }
    }
}
