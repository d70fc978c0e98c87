/*
 * Forwards the same events as the CustomTarget bridge but on top of SimpleTarget: each Glide
 * callback calls the base implementation, then the optional TargetWrapper, so a null wrapper
 * leaves only Glide's own handling.
 */
package glide.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import image.target.TargetWrapper

/**
 * No size is passed, so the no-argument SimpleTarget constructor decides the requested dimensions.
 */
class SimpleTargetAdapter<Z : Any>(
    private val mTargetWrapper: TargetWrapper<Z>?
) : SimpleTarget<Z>() {
    override fun onDestroy() {
        super.onDestroy()
        mTargetWrapper?.onDestroy()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        super.onLoadCleared(placeholder)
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
     * The transition is ignored; only the resource reaches the wrapper.
     */
    override fun onResourceReady(resource: Z, transition: Transition<in Z>?) {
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
