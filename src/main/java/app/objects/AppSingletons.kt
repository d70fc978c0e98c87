package app.objects

import sa.AppComponent
import ti0.ApiMarker

class AppSingletons private constructor() : AppComponent {

    companion object {
        @JvmStatic
        @ApiMarker
        val INSTANCE: AppSingletons = AppSingletons()
    }
}
