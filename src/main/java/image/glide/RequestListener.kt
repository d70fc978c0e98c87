/*
 * Callbacks for a request typed by R: one on failure with an exception, one with the resource.
 */
package image.glide

import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException

interface RequestListener<R> {
    fun onLoadFailed(e: GlideWrapperException?, model: Any?, isFirstResource: Boolean): Boolean
    fun onResourceReady(resource: R?, model: Any?, isFirstResource: Boolean): Boolean
}
