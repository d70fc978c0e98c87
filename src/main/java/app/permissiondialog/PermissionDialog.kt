/*
 * Shows an overlay with a permission title and description on top of an Activity's decor view, and
 * removes it again. The decorView and rootView fields are shared by both show methods and dismiss.
 * Each show call first removes the previous overlay, then reassigns both fields, so at most one
 * overlay tracked here is attached. A null or non-Activity context makes a show call return
 * without doing anything.
 */
package app.permissiondialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.keyreport.R
import com.didi.sdk.keyreport.permission.Permisssion

@SuppressLint("StaticFieldLeak")
object PermissionDialog {

    /**
     * Decor view of the Activity given to the latest show call; it stays set after dismiss, so
     * dismiss can run more than once.
     */
    private lateinit var decorView: ViewGroup

    /**
     * Overlay inflated by the latest show call; it is assigned right after decorView, so dismiss
     * can rely on it whenever decorView is initialized.
     */
    private lateinit var rootView: View

    fun show(context: Context?, name: String?, desc: String?) {
        if (context == null) {
            return
        }
        if (context !is Activity) {
            return
        }

        // Must come before the fields are reassigned, or the old overlay would stay attached with
        // no reference left to remove it.
        dismiss()
        decorView = context.window.decorView as ViewGroup
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false so the view gets layout params from decorView but is added only
        // below, once both texts are known to be non-empty.
        rootView = inflater.inflate(R.layout.map_common_permission_desc_view, decorView, false)

        val permissionNameView = rootView.findViewById<TextView>(R.id.permission_name)
        val permissionDescView = rootView.findViewById<TextView>(R.id.permission_desc)

        // If either text is null or empty the view is inflated but never attached; e.g. name
        // "Camera" with desc "" shows nothing.
        if ((!name.isNullOrEmpty()) && (!desc.isNullOrEmpty()) && ::decorView.isInitialized) {
            permissionNameView.text = name
            permissionDescView.text = desc
            decorView.addView(rootView)
        }
    }

    fun showPermission(context: Context?, permission: Permisssion) {
        if (context == null) {
            return
        }
        if (context !is Activity) {
            return
        }

        dismiss()
        decorView = context.window.decorView as ViewGroup
        val inflater = LayoutInflater.from(context)
        rootView = inflater.inflate(R.layout.map_common_permission_desc_view, decorView, false)

        val permissionNameView = rootView.findViewById<TextView>(R.id.permission_name)
        val permissionDescView = rootView.findViewById<TextView>(R.id.permission_desc)
        val name: CharSequence
        val desc: CharSequence
        // Each listed permission maps to its own title and description resources; any other value
        // yields empty strings, so the check below shows nothing.
        when (permission) {
            Permisssion.LOCTION -> {
                name = context.getString(R.string.map_permission_loction_title)
                desc = context.getString(R.string.map_permission_loction_desc)
            }
            Permisssion.CAMERA -> {
                name = context.getString(R.string.map_permission_camera_title)
                desc = context.getString(R.string.map_permission_camera_desc)
            }
            Permisssion.CONTACT -> {
                name = context.getString(R.string.map_permission_contacter_title)
                desc = context.getString(R.string.map_permission_contacter_desc)
            }
            Permisssion.EXTERNAL_STORAGE -> {
                name = context.getString(R.string.map_permission_external_storage_title)
                desc = context.getString(R.string.map_permission_external_storage_desc)
            }
            Permisssion.RECORD_AUDIO -> {
                name = context.getString(R.string.map_permission_record_audio_title)
                desc = context.getString(R.string.map_permission_record_audio_desc)
            }
            else -> {
                name = ""
                desc = ""
            }
        }

        if (name.isNotEmpty() && desc.isNotEmpty() && ::decorView.isInitialized) {
            permissionNameView.text = name
            permissionDescView.text = desc
            decorView.addView(rootView)
        }
    }

    /**
     * Does nothing before the first show call; after it, removes the last inflated overlay from
     * its decor view.
     */
    fun dismiss() {
        if (::decorView.isInitialized) {
            decorView.removeView(rootView)
        }
    }
}
