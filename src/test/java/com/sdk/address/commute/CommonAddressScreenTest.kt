/*
 * Drives CommonAddressActivity built by Robolectric, with the local backend answering the address
 * fetch, save and delete paths with canned JSON. Each test registers replies before building or
 * clicking, waits with await until a row shows the expected text, and then checks the views, the
 * requests received, toasts and dialogs. MapAddressUtil.lastClickTimeMillis is zeroed in setUp and
 * before every click because the screen's clicks go through its one-second guard, which would
 * refuse back-to-back clicks within one test.
 */
package com.sdk.address.commute

import app.home.HomeUiHost.await
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Switch
import android.widget.TextView
import backend.LocalBackend
import com.sdk.address.R
import com.sdk.address.address.widget.CommonAddressBackupServerLayout
import com.sdk.address.commute.view.HomeCompanyItemView
import com.sdk.address.util.MapAddressUtil
import com.sdk.poibase.PoiSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The home and company screen in its Activity, its saved addresses on the local backend. */
@RunWith(RobolectricTestRunner::class)
class CommonAddressScreenTest {

    /**
     * A saved home in the reply shape the fetch returns; its displayname is what the home row must
     * show.
     */
    private val home = """{"base_info":{"displayname":"Maple Court","address":"1 Maple Rd","lat":31.2,"lng":121.4}}"""

    @Before
    fun setUp() {
        LocalBackend.start()
        LocalBackend.reset()
        MapAddressUtil.lastClickTimeMillis = 0
    }

    /**
     * The /fav/gets reply is registered before setup because building the activity sends that
     * request. The default reply holds only a home, so the company row stays unset.
     */
    private fun open(saved: String = """{"errno":0,"home":$home}"""): Activity {
        LocalBackend.answer("/fav/gets", saved)
        return Robolectric.buildActivity(CommonAddressActivity::class.java).setup().get()
    }

    private fun Activity.row(id: Int) = findViewById<HomeCompanyItemView>(id)

    /**
     * Reads the row's second child as the address text; the first child holds the label, such as
     * Home.
     */
    private fun Activity.rowText(id: Int) = (row(id).getChildAt(1) as TextView).text.toString()

    /**
     * Clears the guard, clicks, then runs all pending main-looper messages so that dialogs and
     * started activities exist before the test looks for them.
     */
    private fun click(view: View) {
        MapAddressUtil.lastClickTimeMillis = 0
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsSavedHomeAndUnsetCompanyFromTheServer() {
        val activity = open()
        await { activity.rowText(R.id.home_company_item_home_view) == "Maple Court" }
        assertEquals("Tap to set", activity.rowText(R.id.home_company_item_company_view))
        assertEquals("Home", (activity.row(R.id.home_company_item_home_view).getChildAt(0) as TextView).text)
        assertTrue(LocalBackend.received().any { it.path == "/fav/gets" })
        val explain = ArrayList<View>()
        // Exactly one view in the window shows the information-gathering explanation text.
        activity.window.decorView.findViewsWithText(explain, activity.getString(R.string.poi_one_address_info_gathering_explain), View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, explain.size)
    }

    @Test
    fun settingTheCompanyPicksAPlaceAndSavesItUnderItsTypeCode() {
        // With no saved address, a click on the company row starts PoiSelectActivity for a result
        // with the address type extra 4.
        val activity = open("""{"errno":0}""")
        LocalBackend.answer("/fav/update", """{"errno":0}""")
        click(activity.row(R.id.home_company_item_company_view))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PoiSelectActivity::class.java.name, started.intent.component!!.className)
        assertEquals(4, started.intent.getIntExtra(PoiSelectActivity.EXTRA_ADDRESS_TYPE, 0))

        val picked = """{"base_info":{"displayname":"Harbor Plaza","lat":31.3,"lng":121.5}}"""
        // The picked place comes back as a JSON string extra. The screen must post it with a form
        // body starting type=2, show its name in the row, set RESULT_OK on itself and show the
        // toast built from its own layout.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(PoiSelectActivity.EXTRA_POI, picked))
        await { activity.rowText(R.id.home_company_item_company_view) == "Harbor Plaza" }

        val sent = LocalBackend.received().single { it.path == "/fav/update" }
        assertTrue(sent.body, sent.body.startsWith("type=2&"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.txtViewContent)
        assertEquals("Address set", toast.text)
    }

    @Test
    fun theMenuOfASavedHomeDeletesIt() {
        val activity = open()
        LocalBackend.answer("/fav/delete", """{"errno":0}""")
        await { activity.rowText(R.id.home_company_item_home_view) == "Maple Court" }
        click(activity.row(R.id.home_company_item_home_view))
        // Item 1 of the row's menu dialog deletes. The request body is exactly type=1, and the row
        // goes back to its unset text.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        await { activity.rowText(R.id.home_company_item_home_view) == "Tap to set" }
        assertEquals("type=1", LocalBackend.received().single { it.path == "/fav/delete" }.body)
    }

    @Test
    fun aFailedSaveKeepsTheRowAndBackThenClosesTheScreen() {
        val activity = open("""{"errno":0}""")
        // No /fav/update reply is registered here and the save fails. The error toast appears, the
        // row stays unset and the screen's result is not RESULT_OK.
        click(activity.row(R.id.home_company_item_home_view))
        val started = shadowOf(activity).nextStartedActivityForResult
        val picked = """{"base_info":{"displayname":"Nowhere","lat":1.0,"lng":1.0}}"""
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(PoiSelectActivity.EXTRA_POI, picked))
        await { ShadowToast.getTextOfLatestToast() == "The address could not be saved" }
        assertEquals("Tap to set", activity.rowText(R.id.home_company_item_home_view))
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        // Back still works after the failed save and finishes the activity.
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun turningTheBackupServerOffAsksFirstTurningItOnDoesNot() {
        val activity = open()
        await { activity.rowText(R.id.home_company_item_home_view) == "Maple Court" }
        val layout = activity.findViewById<CommonAddressBackupServerLayout>(R.id.home_company_item_backup_server_view)
        assertTrue(layout.isSwitchChecked())

        // Turning the backup switch off goes through a dialog. The switch stays on until the
        // positive button is clicked and the looper has run.
        click(layout)
        assertTrue(layout.isSwitchChecked())
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(layout.isSwitchChecked())

        // Turning it back on flips the switch directly; the unchanged count of shown dialogs
        // proves that no new dialog opened.
        val dialogs = ShadowAlertDialog.getShownDialogs().size
        click(layout)
        assertTrue((layout.getChildAt(0) as Switch).isChecked)
        assertEquals(dialogs, ShadowAlertDialog.getShownDialogs().size)
    }

    @Test
    fun theBackupServerQuestionRebuiltAfterARotationCloses() {
        LocalBackend.answer("/fav/gets", """{"errno":0,"home":$home}""")
        val page = Robolectric.buildActivity(CommonAddressActivity::class.java).setup()
        // The off question is a fragment tagged sync_dialog_close_tag. After recreate and a looper
        // run, the rebuilt screen must not hold it any more.
        click(page.get().findViewById<CommonAddressBackupServerLayout>(R.id.home_company_item_backup_server_view))
        page.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(page.get().supportFragmentManager.findFragmentByTag("sync_dialog_close_tag"))
    }
}
