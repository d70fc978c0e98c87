package image.glide

import com.bumptech.glide.Glide
import java.util.Collections
import java.util.WeakHashMap

/** The image requests submitted and not cancelled; cancelling one stops what Glide loads into its view. */
object RequestManager {

    private val active = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<RequestBuilder, Boolean>()))

    @JvmStatic
    fun submit(builder: RequestBuilder) {
        active.add(builder)
    }

    @JvmStatic
    fun cancel(builder: RequestBuilder) {
        active.remove(builder)
        builder.view?.let { Glide.with(it).clear(it) }
    }
}
