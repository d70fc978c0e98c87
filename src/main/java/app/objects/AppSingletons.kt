/*
 * One eagerly created instance, reachable statically from Java; the private constructor blocks
 * creating others.
 */
package app.objects

import sa.AppComponent
import markers.ApiMarker

class AppSingletons private constructor() : AppComponent {

    companion object {
        @JvmStatic
        @ApiMarker
        val INSTANCE: AppSingletons = AppSingletons()
    }
}
