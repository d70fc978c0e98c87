package app.push.dispatch

import marker.MarkerAnnotation

@MarkerAnnotation
interface OfflineListener {
    /**
     * A true flag means the offline state is on.
     */
    fun onOfflineChanged(isOffline: Boolean)
}
