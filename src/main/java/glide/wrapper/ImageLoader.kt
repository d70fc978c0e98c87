/*
 * Declares image loading operations over typed requests: applying request or default options,
 * preloading, and delivering a result into an ImageView or a wrapped target.
 */
package glide.wrapper

import android.widget.ImageView
import markers.MarkerAnnotation
import image.request.LoadConfig
import image.glide.GlideRequest as TypedRequest
import image.target.TargetWrapper

@MarkerAnnotation
interface ImageLoader {
    fun setRequestOptions(builder: LoadConfig)
    fun <R> preload(builder: TypedRequest<R>)
    fun <R> loadInto(requestBuilder: TypedRequest<R>, imageView: ImageView)
    fun <R> loadIntoTarget(builder: TypedRequest<R>, targetWrapper: TargetWrapper<R>)
    fun setDefaultOptions(builder: LoadConfig)
}
