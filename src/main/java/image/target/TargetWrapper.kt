package image.target

import android.graphics.drawable.Drawable

/** Where a loaded image of type R goes, told each step of the load and of its owner's life. */
interface TargetWrapper<R> {
    fun onStart()
    fun onStop()
    fun onDestroy()
    fun onLoadStarted(placeholder: Drawable?)
    fun onLoadFailed(errorDrawable: Drawable?)
    fun onLoadCleared(placeholder: Drawable?)
    fun onResourceReady(resource: R)
}
