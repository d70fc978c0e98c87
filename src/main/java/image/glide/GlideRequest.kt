package image.glide

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide

/**
 * One image request of type T through Glide, tied to the life of its owner: the view, fragment,
 * activity or, failing all, the context given.
 */
class GlideRequest<T>(
    context: Context?,
    activity: Activity?,
    fragmentActivity: FragmentActivity?,
    xFragment: Fragment?,
    @Suppress("DEPRECATION") fragment: android.app.Fragment?,
    view: View?
) {
    @Suppress("DEPRECATION")
    private val manager = when {
        view != null -> Glide.with(view)
        xFragment != null -> Glide.with(xFragment)
        fragmentActivity != null -> Glide.with(fragmentActivity)
        activity != null -> Glide.with(activity)
        fragment != null -> Glide.with(fragment)
        context != null -> Glide.with(context)
        else -> null
    }
    private var builder: com.bumptech.glide.RequestBuilder<*>? = null

    var url: String? = null
        private set

    fun loadFile() {
        builder = manager?.asFile()
    }

    fun loadDrawable() {
        builder = manager?.asDrawable()
    }

    fun loadBitmap() {
        builder = manager?.asBitmap()
    }

    fun setUrl(url: String?) {
        this.url = url
    }

    /** Loads the image into Glide's caches, to be shown later; as a drawable unless a type was chosen. */
    fun preload() {
        (builder ?: manager?.asDrawable())?.load(url)?.preload()
    }
}
