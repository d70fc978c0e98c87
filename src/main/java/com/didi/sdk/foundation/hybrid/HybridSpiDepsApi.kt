package com.didi.sdk.foundation.hybrid

import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.IExperiment

/** The hybrid part's remote toggles, read from Apollo. */
object HybridSpiDepsApi {

    abstract class ToggleListener {
        abstract fun onChanged()
    }

    class Toggle(private val allowed: Boolean, private val experiment: IExperiment?) {
        fun isAllowed(): Boolean = allowed

        fun getExperiment(): IExperiment? = experiment
    }

    @JvmStatic
    fun getToggle(name: String): Toggle = Apollo.getToggle(name).let { Toggle(it.allow(), it.getExperiment()) }

    /** The listener is told each time the named toggle changes. */
    @JvmStatic
    fun registerToggleListener(name: String, listener: ToggleListener) {
        Apollo.addToggleStateChangeListener { changed -> if (changed == name) listener.onChanged() }
    }
}
