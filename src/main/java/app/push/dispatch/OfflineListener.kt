/*
 * Listener that receives the offline state as a boolean.
 */
package app.push.dispatch

import markers.MarkerAnnotation

@MarkerAnnotation
interface OfflineListener {
    fun onOfflineChanged(isOffline: Boolean)
}
