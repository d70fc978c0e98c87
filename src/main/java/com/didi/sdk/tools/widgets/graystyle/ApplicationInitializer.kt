/*
 * Declares one callback that receives the Application object for startup work.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

interface ApplicationInitializer {

    fun init(app: Application)
}
