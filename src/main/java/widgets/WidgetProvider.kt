/*
 * Declares a provider that creates a Widget for a Context, taking a dimEnable flag.
 */
package widgets

import android.content.Context

interface WidgetProvider {
    fun createWidget(context: Context, dimEnable: Boolean): Widget
}
