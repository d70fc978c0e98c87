/*
 * Bridges Glide's CustomTarget callbacks to an optional TargetWrapper: each override runs the base
 * behavior where one exists, then forwards the event, so a null wrapper leaves only Glide's own
 * handling.
 */
package glide.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import image.target.TargetWrapper

/**
 * width and height pass straight to CustomTarget as the fixed size Glide loads the resource at.
 */
class CustomTargetAdapter<T : Any>(
    private val mTargetWrapper: TargetWrapper<T>?,
    width: Int,
    height: Int
) : CustomTarget<T>(width, height) {
    override fun onDestroy() {
        super.onDestroy()
        mTargetWrapper?.onDestroy()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        mTargetWrapper?.onLoadCleared(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        mTargetWrapper?.onLoadFailed(errorDrawable)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        mTargetWrapper?.onLoadStarted(placeholder)
    }

    /**
     * The transition is dropped; the wrapper receives only the decoded resource.
     */
    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        mTargetWrapper?.onResourceReady(resource)
    }

    override fun onStart() {
        super.onStart()
        mTargetWrapper?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mTargetWrapper?.onStop()
    }
}
