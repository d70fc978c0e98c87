/*
 * Collects optional Android targets (context, activity, support or platform fragment, fragment
 * activity and view) through chained with* setters. Each with* setter returns the same builder.
 * Each as*, load or preload call builds a new GlideRequest from the current values and calls one
 * setup method on it. submit and cancel hand the whole builder to RequestManager. reset nulls all
 * six references.
 */
package image.glide

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File

class RequestBuilder {

    var context: Context? = null
        private set
    var activity: Activity? = null
        private set
    /**
     * Unlike the other targets, which are read through their properties, this one is read only
     * through getXFragment.
     */
    private var xFragment: Fragment? = null
    var fragment: android.app.Fragment? = null
        private set
    var fragmentActivity: FragmentActivity? = null
        private set
    var view: View? = null
        private set

    fun getXFragment(): Fragment? {
        return xFragment
    }

    fun asFile(): GlideRequest<File> {
        // Every factory passes the references in this order, with fragmentActivity before
        // xFragment, unlike the field order.
        val request = GlideRequest<File>(context, activity, fragmentActivity, xFragment, fragment,view)
        request.loadFile()
        return request
    }

    fun asDrawable(): GlideRequest<Drawable> {
        val request = GlideRequest<Drawable>(context, activity, fragmentActivity, xFragment, fragment,view)
        request.loadDrawable()
        return request
    }

    fun asBitmap(): GlideRequest<Bitmap> {
        val request = GlideRequest<Bitmap>(context, activity, fragmentActivity, xFragment, fragment,view)
        request.loadBitmap()
        return request
    }

    fun load(url: String?): GlideRequest<Drawable> {
        val request = GlideRequest<Drawable>(context, activity, fragmentActivity, xFragment, fragment,view)
        // The URL, which may be null, is set before loadDrawable runs.
        request.setUrl(url)
        request.loadDrawable()
        return request
    }

    fun preload(): GlideRequest<Drawable> {
        val request = GlideRequest<Drawable>(context, activity, fragmentActivity, xFragment, fragment,view)
        // No URL is set and no load method is called, only preload.
        request.preload()
        return request
    }

    fun withContext(context: Context): RequestBuilder {
        this.context = context
        return this
    }

    fun withActivity(activity: Activity): RequestBuilder {
        this.activity = activity
        return this
    }

    fun withSupportFragment(xFragment: Fragment): RequestBuilder {
        this.xFragment = xFragment
        return this
    }

    fun withFragment(fragment: android.app.Fragment): RequestBuilder {
        this.fragment = fragment
        return this
    }

    fun withFragmentActivity(activity: FragmentActivity): RequestBuilder {
        this.fragmentActivity = activity
        return this
    }

    fun withView(view: View): RequestBuilder {
        this.view = view
        return this
    }


    fun submit() {
        RequestManager.submit(this)
    }


    fun cancel() {
        RequestManager.cancel(this)
    }

    /**
     * Later factory calls then receive nulls; requests built earlier keep the references they were
     * given.
     */
    fun reset() {
        context = null
        activity = null
        fragmentActivity = null
        xFragment = null
        fragment = null
        view = null
    }
}
