package codec

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

/** The coverage upload's encoding: class names one a line, sorted, in UTF-8; then gzip. */
object CoverageCodec {
    fun serialize(classes: Set<String>): ByteArray = classes.sorted().joinToString("\n").toByteArray()

    fun compress(data: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        GZIPOutputStream(out).use { it.write(data) }
        return out.toByteArray()
    }
}
