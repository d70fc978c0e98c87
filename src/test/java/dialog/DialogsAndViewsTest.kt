/*
 * Runs each dialog and bound view in a host activity from HomeUiHost and checks what the user
 * sees. StateDialogFragment builds its title, icon and buttons from a DialogInfo and closes when a
 * button is clicked. LoadingDialog closes on a timer, PermissionDialog adds an overlay to the
 * decor view, and CountyOrderSwitchFoldView shows or hides itself from the bound region and opens
 * its link. HomeUiHost.idle runs pending main-thread work between steps, because fragment
 * transactions and click handling are posted rather than run at once.
 */
package dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.home.HomeUiHost
import app.permissiondialog.PermissionDialog
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.business.core.modesettings.view.widgets.countyorder.CountyOrderSwitchFoldView
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.keyreport.permission.Permisssion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ui.loading.LoadingDialog
import java.util.concurrent.TimeUnit

/** Dialogs shown by their callers and views bound by theirs. */
@RunWith(RobolectricTestRunner::class)
class DialogsAndViewsTest {

    private val activity = HomeUiHost.activity()

    @Test
    fun stateDialogShowsItsInfoWithALargeIconAndClosesOnItsButton() {
        val info = DialogInfo.Builder().setTitle("All checks passed").setIconRes(R.drawable.hh_shape_bg_btn_highlight)
            .addButton(DialogInfo.DialogButtonInfo.Builder().setText("OK").setPrimary(true).build()).build()
        val dialog = StateDialogFragment(info)
        dialog.show(activity.supportFragmentManager, "state")
        HomeUiHost.idle()

        assertEquals("All checks passed", dialog.b4()!!.text.toString())
        // With an icon set, the expected height is the _150_dp dimension in pixels.
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen._150_dp), dialog.V3()!!.layoutParams.height)
        // The button built from DialogButtonInfo is the first child of hh_dialog_buttons.
        val ok = dialog.requireView().findViewById<ViewGroup>(R.id.hh_dialog_buttons).getChildAt(0) as TextView
        assertEquals("OK", ok.text.toString())
        ok.performClick()
        HomeUiHost.idle()
        // Clicking the primary button removes the fragment.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aStateDialogRebuiltAfterARotationCloses() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        StateDialogFragment(DialogInfo.Builder().setTitle("All checks passed").build()).show(page.get().supportFragmentManager, "state")
        HomeUiHost.idle()
        // After recreate, the fragment manager no longer holds the state dialog, so a dialog
        // restored by the system does not stay on screen.
        page.recreate()
        HomeUiHost.idle()
        assertNull(page.get().supportFragmentManager.findFragmentByTag("state"))
    }

    @Test
    fun loadingDialogClosesItselfAfterItsTimeUnlessDismissedAndShownAgain() {
        // Created with no message and no provider, so the default text is expected.
        val loading = LoadingDialog.create(activity, null, provider = null)
        loading.showFor(3000)
        assertTrue(loading.isShowing())
        assertEquals("Loading…", loading.getInstance()!!.findViewById<TextView>(com.didi.sdk.tools.widgets.R.id.kf_loading_message).text.toString())
        // Advancing the main looper by the 3 s given to showFor closes the dialog.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertFalse(loading.isShowing())

        loading.showFor(3000)
        // dismiss cancels the pending close, so the dialog shown afterwards with a message stays
        // up past the 3 s mark.
        loading.dismiss()
        loading.showWithMessage("Uploading")
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(loading.isShowing())
    }

    @Test
    fun permissionExplanationOverlaysThePageUntilDismissed() {
        val decor = activity.window.decorView as ViewGroup
        val before = decor.childCount
        // An empty description adds nothing to the decor view.
        PermissionDialog.show(activity, "Camera", "")
        assertEquals(before, decor.childCount)

        PermissionDialog.showPermission(activity, Permisssion.CAMERA)
        // The overlay is appended as the last child of the decor view.
        val overlay = decor.getChildAt(before)
        assertEquals("Used to take photos of road events you report.",
            overlay.findViewById<TextView>(com.didi.sdk.keyreport.R.id.permission_desc).text.toString())
        // dismiss removes the overlay again and restores the original child count.
        PermissionDialog.dismiss()
        assertEquals(before, decor.childCount)
    }

    @Test
    fun countySwitchShowsOnlyAVisibleNamedRegionAndOpensItsPage() {
        val fold = CountyOrderSwitchFoldView(activity)
        // A visible region with both a name and a link.
        fold.bindRegion(CountyOrder.CountyRegion(true, CountyOrder.CountyInfo("Suburb orders", "https://h5.example/county")))
        assertEquals(View.VISIBLE, fold.visibility)
        HomeUiHost.freshClick()
        fold.performClick()
        // The click starts an activity whose data is the region's link.
        assertEquals("https://h5.example/county", shadowOf(activity.application).nextStartedActivity.dataString)

        // A region marked not visible, or no region at all, hides the view.
        fold.bindRegion(CountyOrder.CountyRegion(false, CountyOrder.CountyInfo("Suburb orders", null)))
        assertEquals(View.GONE, fold.visibility)
        fold.bindRegion(null)
        assertEquals(View.GONE, fold.visibility)
        // Neither hidden binding started an activity.
        assertNull(shadowOf(activity.application).nextStartedActivity)
    }
}
