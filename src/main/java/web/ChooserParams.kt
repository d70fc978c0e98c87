/*
 * Exposes a file chooser request's settings, plus methods to build an Intent and turn a result
 * code and Intent into URIs.
 */
package web

import android.content.Intent
import android.net.Uri

/**
 * Parameters of a file chooser request.
 */
interface ChooserParams : Holder {

    fun getMode(): Int

    fun getTitle(): CharSequence?

    fun getFilenameHint(): String?

    fun getAcceptTypes(): Array<String?>?

    fun isCaptureEnabled(): Boolean

    fun createIntent(): Intent?

    fun parseResult(resultCode: Int, data: Intent?): Array<Uri?>?

}
