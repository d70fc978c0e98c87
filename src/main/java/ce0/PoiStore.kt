/*
 * Keeps the two addresses and tells every registered listener of each write, on the thread that
 * made it.
 */
package ce0

import com.sdk.poibase.model.RpcPoi
import java.util.concurrent.CopyOnWriteArrayList

/** The user's saved home (type 3) and company (type 4) addresses; listeners hear each change. */
class PoiStore {

    var home: RpcPoi? = null
        private set
    var company: RpcPoi? = null
        private set

    private val listeners = CopyOnWriteArrayList<PoiChangeListener>()

    fun addListener(listener: PoiChangeListener?) {
        // addIfAbsent stops a listener from being registered twice; a null listener is ignored.
        if (listener != null) listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: PoiChangeListener?) {
        listeners.remove(listener)
    }

    /**
     * A type other than HOME or COMPANY changes nothing and notifies no one.
     */
    fun setPoi(type: Int, poi: RpcPoi?) {
        if (type == HOME) {
            home = poi
            // A null poi is reported as a clear rather than as a change.
            listeners.forEach { if (poi == null) it.onHomePoiCleared() else it.onHomePoiChanged(poi) }
        } else if (type == COMPANY) {
            company = poi
            listeners.forEach { if (poi == null) it.onCompanyPoiCleared() else it.onCompanyPoiChanged(poi) }
        }
    }

    fun setPois(home: RpcPoi?, company: RpcPoi?) {
        this.home = home
        this.company = company
        // Only both null counts as cleared; with one of them null, onPoisChanged gets that side as
        // null.
        listeners.forEach { if (home == null && company == null) it.onAllPoisCleared() else it.onPoisChanged(home, company) }
    }

    companion object {
        const val HOME = 3
        const val COMPANY = 4
    }
}
