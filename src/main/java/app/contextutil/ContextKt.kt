package app.contextutil

import android.app.Activity
import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper

// Strips a single theme wrapper layer; an Activity is returned as it is.
fun Context.unwrapContext(): Context {
    var context: Context = this
    if (context !is Activity) {
        when {
            (context is ContextThemeWrapper) -> {
                context = context.baseContext
            }
            (context is android.view.ContextThemeWrapper) -> {
                context = context.baseContext
            }
        }
    }
    return context
}
