package com.didichuxing.bigdata.dp.locsdk.common

import spi.ProvidedService

/**
 * A location source that the location SDK loads through the service loader (see
 * META-INF/services) and starts and stops; it hands its fixes to the listeners set on it.
 */
interface DLocationPlugin {
    fun start()

    fun stop()

    fun reStart()

    fun destroy() {}

    /** The plugin's registration: its service and alias. */
    fun getServiceProvider(): ProvidedService? = javaClass.getAnnotation(ProvidedService::class.java)

    fun setLocationListener(locationListener: DLocationListener) {}

    fun removeLocationListener(locationListener: DLocationListener) {}
}
