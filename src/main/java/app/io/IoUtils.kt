/*
 * Stream helpers for copying one stream into another, reading a whole stream into a String or byte
 * array, and closing streams while ignoring errors. readString and readBytesSized size an
 * ExposedByteArrayStream from an estimate that defaults to available(), then fill it through
 * copyWithBufferSize. They read the backing array directly so the result needs no extra copy. None
 * of the read or copy functions closes the input or output stream.
 */
package app.io

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.nio.charset.Charset
import kotlin.math.max

object IoUtils {
    const val DEFAULT_BUFFER_SIZE = 8192
    val EMPTY_BYTES = ByteArray(0)

    @JvmOverloads
    fun copyWithBufferSize(input: InputStream, output: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE) {
        val buffer = ByteArray(bufferSize)
        var length: Int
        // The loop stops only when read returns -1 at end of stream.
        while (input.read(buffer).also { length = it } != -1) {
            output.write(buffer, 0, length)
        }
    }

    fun copyWithBuffer(input: InputStream, output: OutputStream, buffer: ByteArray?) {
        if (buffer != null) {
            var length: Int
            while (input.read(buffer).also { length = it } != -1) {
                output.write(buffer, 0, length)
            }
        } else {
            copyWithBufferSize(input, output)
        }
    }

    @JvmOverloads
    fun readString(input: InputStream, approxStringLength: Int = input.available(), charsetName: String = "UTF-8"): String {
        // max clamps a negative estimate to 0, because ByteArrayOutputStream rejects a negative
        // initial size.
        val output = ExposedByteArrayStream(max(0, approxStringLength))
        // A zero-length buffer would make each read return 0 and the loop would never end, so an
        // estimate of 0 falls back to 8192.
        copyWithBufferSize(input, output, if (approxStringLength <= 0) DEFAULT_BUFFER_SIZE else approxStringLength)
        // Only the first size() bytes are decoded, because the backing array may be larger than
        // the data written.
        return String(output.buffer, 0, output.size(), Charset.forName(charsetName))
    }

    @JvmOverloads
    fun readBytesSized(input: InputStream, estimatedSize: Int = input.available()): ByteArray {
        val out = ExposedByteArrayStream(max(0, estimatedSize))
        copyWithBufferSize(input, out)
        return out.toByteArray()
    }

    /**
     * Flush and close are attempted separately, so close still runs when flush throws an
     * IOException.
     */
    fun flushAndClose(outStream: OutputStream?) {
        outStream?.apply {
            try {
                flush()
            } catch (ignored: IOException) {
            }
            try {
                close()
            } catch (ignored: IOException) {
            }
        }
    }

    fun closeQuietly(c: Closeable?) {
        if (c != null) {
            try {
                c.close()
            } catch (ignored: Exception) {
            }
        }
    }

    class ExposedByteArrayStream(initialSize: Int) : ByteArrayOutputStream(initialSize) {
        // Backing array; only the first size() bytes are valid.
        val buffer: ByteArray
            get() = super.buf

        // Returns the backing array itself when it is exactly full, avoiding a copy.
        @Synchronized
        override fun toByteArray(): ByteArray {
            // For example, with an estimate of 100 and exactly 100 bytes written, the internal
            // array itself is returned and no copy is made.
            return if (count == super.buf.size) super.buf else super.toByteArray()
        }
    }
}
