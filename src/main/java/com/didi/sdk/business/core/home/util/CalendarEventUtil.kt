/*
 * Writes a one-off event with a reminder into the device calendar, under a dedicated local
 * calendar, and reports each outcome to Tracker2 as a numeric result. addCalendarEvent checks its
 * input, loads the SharedPreferences that cache the calendar id, and gets or creates that
 * calendar. It then inserts the event and the reminder in that order, because the reminder needs
 * the new event id. sPrefs is shared state that initPrefs must set before the saved id is read or
 * written.
 */
package com.didi.sdk.business.core.home.util

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract

import com.didi.sdk.business.api.LogManager
import com.didi.sdk.business.api.Tracker2

import java.util.Calendar
import java.util.TimeZone

import org.json.JSONObject

object CalendarEventUtil {

    private const val TASK_ACCOUNT_TYPE = "hh_task_list_v2"
    private const val PREFERENCE_NAME = "hh_calendar_v2"
    private const val CALENDAR_ACCOUNT_ID_KEY = "hh_calendar_account_id_v2"
    private const val ACCOUNT_NAME = "运营活动2"
    private const val CALENDARS_NAME = "hh_task_v2"
    private const val CALENDAR_DISPLAY_NAME = "运营活动2"

    /**
     * Set only by initPrefs; because the property is lateinit, reading or saving the id before
     * that throws.
     */
    private lateinit var sPrefs: SharedPreferences

    /**
     * Tracked result codes are 3 for a null context or bad title or times, 4 when no calendar id
     * can be obtained, 5 when the event insert fails, and 0 when the event is written. Code 7
     * means the reminder insert failed afterwards, so it comes after a 0 already tracked. Code 99
     * covers any exception and carries its message. An endTime equal to startTime is accepted.
     */
    fun addCalendarEvent(context: Context?,
                         title: String,
                         description: String,
                         startTime: Long,
                         endTime: Long,
                         previousMinutes: Int) {
        try {
            if (context == null) {
                Tracker2.getInstance().track("hh_add_calendar_event_result_v2_bt", mapOf("result" to 3))
                return
            }
            // The title goes through isInvalidText, so the texts "null" and "[]" count as missing;
            // the description is not checked.
            if (title.isInvalidText() || startTime <= 0 || endTime <= 0 || endTime < startTime) {
                Tracker2.getInstance().track("hh_add_calendar_event_result_v2_bt", mapOf("result" to 3))
                return
            }
            // This must come before the id lookup, which reads sPrefs.
            initPrefs(context)
            val result = JSONObject()
            val id = getOrCreateCalendarAccountId(context)
            if (id < 0) {
                result.put("code", 4)
                Tracker2.getInstance().track("hh_add_calendar_event_result_v2_bt", mapOf("result" to 4))
                return
            }
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = startTime
            val start = calendar.time.time
            calendar.timeInMillis = endTime
            val end = calendar.time.time

            val event = ContentValues()
            event.put(CalendarContract.Events.TITLE, title)
            event.put(CalendarContract.Events.DESCRIPTION, description)
            event.put(CalendarContract.Events.CALENDAR_ID, id)
            event.put(CalendarContract.EventsEntity.STATUS, 1)
            event.put(CalendarContract.Events.HAS_EXTENDED_PROPERTIES, true)
            event.put(CalendarContract.Events.DTSTART, start)
            event.put(CalendarContract.Events.DTEND, end)
            // DTSTART and DTEND are epoch millis; the zone stored is the device default at the
            // time of insert.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            val newEvent: Uri? = context.contentResolver?.insert(eventUri, event)
            // A returned Uri whose trailing id is 0 or less counts as a failed insert, the same as
            // a null Uri.
            if (newEvent == null || ContentUris.parseId(newEvent) <= 0) {
                LogManager.getLogger().log(" CalendarUtils  addCalendarEvent fail")
                if (newEvent != null) {
                    LogManager.getLogger().log(" CalendarUtils newEvent id is " + ContentUris.parseId(newEvent))
                }
                result.put("code", 5)
                Tracker2.getInstance().track("hh_add_calendar_event_result_v2_bt", mapOf("result" to 5))
                return
            } else {
                result.put("code", 0)
                Tracker2.getInstance().track("hh_add_calendar_event_result_v2_bt", mapOf("result" to 0))
            }

            val reminderValues = ContentValues()
            // Links the reminder to the event through the id parsed from the event Uri, so this
            // step runs only after a successful event insert.
            reminderValues.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent))
            // Sets how many minutes before DTSTART the reminder fires; the value is stored without
            // range checks.
            reminderValues.put(CalendarContract.Reminders.MINUTES, previousMinutes)
            reminderValues.put(CalendarContract.Reminders.METHOD, 1)
            val uri = context.contentResolver?.insert(reminderUri, reminderValues)
            if (uri == null) {
                LogManager.getLogger().log(" CalendarUtils  addCalendarEvent fail")
                Tracker2.getInstance().track("hh_add_calendar_event_result_v2_bt", mapOf("result" to 7))
            }
        } catch (e: Exception) {
            // Catches everything above, including a SecurityException thrown by the calendar
            // provider when calendar permission is not granted.
            Tracker2.getInstance().track("hh_add_calendar_event_result_v2_bt", mapOf(
                "result" to 99,
                "description" to e.localizedMessage
            ))
        }
    }

    /**
     * Uses the cached id first. Only when none is saved (-1) does it insert a new calendar, which
     * caches its own id. Any negative result becomes -1, so the caller only needs to test id < 0.
     */
    private fun getOrCreateCalendarAccountId(context: Context): Long {
        var id = getSavedAccountId()
        if (id < 0) {
            id = createLocalCalendar(context)
            if (id < 0) {
                id = -1
            }
        }
        return id
    }

    fun initPrefs(context: Context) {
        val prefs = context.getSharedPreferences(PREFERENCE_NAME,
            Context.MODE_PRIVATE)
        sPrefs = prefs
    }

    private fun getSavedAccountId(): Long {
        // A return of -1 means no id has been saved yet.
        return sPrefs.getLong(CALENDAR_ACCOUNT_ID_KEY, -1)
    }

    private fun saveCalendarAccountId(accountId: Long) {
        // apply writes to disk asynchronously, but getSavedAccountId sees the new value at once.
        sPrefs.edit().putLong(CALENDAR_ACCOUNT_ID_KEY, accountId).apply()
    }

    /**
     * Create calendar account on this device
     *
     * @return the account id of newly created calendar, or -1 if the insert returned nothing
     */
    private fun createLocalCalendar(context: Context): Long {
        val timeZone = TimeZone.getDefault()

        val values = ContentValues()
        values.put(CalendarContract.Calendars.NAME, CALENDARS_NAME)
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, TASK_ACCOUNT_TYPE)
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
            CALENDAR_DISPLAY_NAME)
        values.put(CalendarContract.Calendars.VISIBLE, 1)
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLACK)
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
            CalendarContract.Calendars.CAL_ACCESS_OWNER)
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME)
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
        values.put(CalendarContract.Calendars.ACCOUNT_NAME,
            ACCOUNT_NAME)

        // The calendar provider lets only sync adapters insert calendars. The Uri therefore marks
        // the caller as one and repeats the account name and type used in the values.
        var uri = calendarUri
        uri = uri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME,
                ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE,
                TASK_ACCOUNT_TYPE)
            .build()

        val result = context.contentResolver.insert(uri, values)

        val accountId: Long
        if (result == null) {
            accountId = -1
        } else {
            accountId = ContentUris.parseId(result)
            // The id is cached only on success, so a failed insert is retried on the next call.
            saveCalendarAccountId(accountId)
        }
        return accountId
    }

    @SuppressLint("Range")
    private fun findTaskCalendarId(context: Context): Long {
        return context.contentResolver.query(calendarUri, null, null, null, null)?.use { cursor ->
            val count = cursor.count
            if (count > 0) {
                for (i in 0 until count) {
                    if (i == 0) {
                        cursor.moveToFirst()
                    } else {
                        cursor.moveToNext()
                    }
                    val accountType = cursor.getString(
                        cursor
                            .getColumnIndex(CalendarContract.Calendars.ACCOUNT_TYPE))
                    if (accountType == TASK_ACCOUNT_TYPE) {
                        val id = cursor.getLong(cursor.getColumnIndex(
                            CalendarContract.Calendars._ID))
                        saveCalendarAccountId(id)
                        return id
                    }
                }
            }
            return -1
        } ?: -1
    }

    /**
     * Each of these getters returns the matching CalendarContract content Uri on every access.
     */
    private val calendarUri
        get() = CalendarContract.Calendars.CONTENT_URI

    private val eventUri
        get() = CalendarContract.Events.CONTENT_URI

    private val reminderUri
        get() = CalendarContract.Reminders.CONTENT_URI
}
