package app.webutil

import java.net.URLConnection
import java.security.MessageDigest

/** The file extensions whose URLs a web page downloads rather than shows. */
private val DOWNLOAD_EXTENSIONS = setOf("apk", "zip", "rar", "7z", "gz", "tar")

private fun String.pathPart(): String = substringBefore('#').substringBefore('?')

object UrlUtils {

    @JvmStatic
    fun isDownloadUrl(url: String?): Boolean =
        url != null && url.pathPart().substringAfterLast('/').substringAfterLast('.', "").lowercase() in DOWNLOAD_EXTENSIONS
}

/** The MIME type named by the URL's file extension (query and fragment aside), or null. */
fun String.getMimeType(): String? = URLConnection.guessContentTypeFromName(pathPart())

/** The MD5 of the text as lowercase hex, or null if it cannot be computed. */
fun String.toMD5(): String? = runCatching {
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }
}.getOrNull()
