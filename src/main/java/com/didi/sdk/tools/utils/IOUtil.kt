/*
 * Gathers static helpers that move bytes and text between streams, files and Android content URIs.
 * The writers in File go through copy, which pumps 8 KiB chunks into an output stream and flushes
 * it but leaves closing to the caller; writeStream opens and closes the FileOutputStream around
 * it. Text reading goes from readFile to readAndClose to readAll, so the reader is closed before
 * the trimmed result returns. Several helpers turn failures into a false or null result instead of
 * throwing.
 */
package com.didi.sdk.tools.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter

class IOUtil {
    class UriStream {
        companion object {
            /**
             * Only FileNotFoundException becomes null; any other exception from the resolver
             * reaches the caller, and the caller must close the returned stream.
             */
            @JvmStatic
            fun openUriStream(context: Context, uri: Uri): InputStream? {
                return try {
                    //only open uri
                    context.contentResolver.openInputStream(uri)
                } catch (e: FileNotFoundException) {
                    //ignore
                    null
                }
            }

            /**
             * Closes s at once through closeQuietly and returns the same object, or null when s is
             * null.
             */
            @JvmStatic
            fun wrapCloseable(s: Closeable?): Closeable? {
                return s.closeQuietly()
            }
        }
    }

    class File {
        companion object {

            /**
             * Uses the URI path as a local file path, so it fits file-scheme URIs; an IOException
             * while opening or writing prints a trace and returns false.
             */
            @JvmStatic
            fun writeUriBytes(uri: Uri, data: ByteArray?): Boolean {
                val path = uri.path
                var fos: OutputStream? = null
                try {
                    fos = BufferedOutputStream(FileOutputStream(path!!))
                    fos.write(data)
                    fos.flush()
                    fos.close()
                    return true
                } catch (e: IOException) {
                    e.printStackTrace()
                    return false
                } finally {
                    try {
                        fos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            @JvmStatic
            fun writeBytes(bytes: ByteArray?, fileName: String?): Boolean {
                return writeStream(ByteArrayInputStream(bytes), fileName)
            }

            /**
             * The input stream is never closed here; use closes only the FileOutputStream. result
             * becomes true only after copy returns, so a failure while copying leaves it false.
             */
            @JvmStatic
            fun writeStream(`in`: InputStream?, fileName: String?): Boolean {
                var result = false
                if (`in` != null && fileName != null) {
                    // failures are swallowed, result stays false
                    runCatching {
                        FileOutputStream(fileName).use {
                            IOUtil.copy(`in`, it)
                            result = true
                        }
                    }
                }
                return result
            }

            /**
             * Walks the tree depth first and passes each regular file's lastModified time to
             * acceptAction, deleting the file only when it returns true. Directories are never
             * deleted, even when emptied, and a null listFiles result is skipped.
             */
            @JvmStatic
            fun deleteTree(file: java.io.File?, acceptAction: (lastModified: Long) -> Boolean) {
                if (file == null || !file.exists()) return
                if (file.isDirectory) {
                    file.listFiles()?.forEach {
                        deleteTree(it, acceptAction)
                    }
                } else {
                    deleteIfAccepted(file, acceptAction)
                }
            }

            /**
             * Checks again that the file exists before reading its timestamp, and ignores the
             * result of delete.
             */
            @JvmStatic
            private fun deleteIfAccepted(file: java.io.File, acceptAction: (lastModified: Long) -> Boolean) {
                if (file.exists()) {
                    if (acceptAction(file.lastModified())) {
                        file.delete()
                    }
                }
            }
        }
    }

    companion object {
        //read the file at [path] as a trimmed string, null on any error
        @JvmStatic
        fun readFile(path: String): String? = try {
            // Any Throwable, including a missing file, gives null; for example, a file holding "
            // 42\n" yields "42".
            readAndClose(FileReader(path)).run { if (this == null) null else trim() }
        } catch (e: Throwable) {
            null
        }

        private fun readAndClose(reader: Reader): String {
            reader.use {
                return readAll(it)
            }
        }

        /**
         * Reads 1024 chars at a time into a StringWriter until read returns -1, so the whole
         * content is held in memory.
         */
        private fun readAll(reader: Reader) = CharArray(1024).run {
            val output = StringWriter()
            while (true) {
                val length = reader.read(this)
                if (length == -1) break;
                output.write(this, 0, length)
            }
            output.toString()
        }

        /**
         * Returns the number of bytes copied; for example, a 20000-byte stream that fills each
         * read takes chunks of 8192, 8192 and 3616 and returns 20000. out is flushed even when a
         * read or write throws, and neither stream is closed.
         */
        @JvmStatic
        fun copy(`in`: InputStream, out: OutputStream): Int {
            val buffer = ByteArray(8192)
            var count = 0
            try {
                var length = `in`.read(buffer)
                while (length != -1) {
                    count += length
                    out.write(buffer, 0, length)
                    length = `in`.read(buffer)
                }
            } finally {
                out.flush()
            }
            return count
        }

        /**
         * File-scheme URIs return their path without a query; other URIs go through the content
         * resolver.
         */
        @JvmStatic
        fun getPath(context: Context, uri: Uri): String? {
            if (ContentResolver.SCHEME_FILE.equals(uri.scheme)) {
                return uri.path
            }
            // A null cursor gives null, and an empty cursor is closed and also gives null.
            var cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor ?: return null
            return if (cursor.moveToFirst()) {
                try {
                    // Takes the data column of the first row only, null when there is none.
                    // The cursor is closed after the read on this branch.
                    val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (column < 0) null else cursor.getString(column)
                } finally {
                    cursor.close()
                }
            } else {
                cursor.close()
                null
            }
        }
    }
}

/**
 * Closes the receiver quietly, ignoring anything thrown by close.
 */
fun Closeable?.closeQuietly(): Closeable? = this?.apply {
    // Exceptions from close are caught and dropped, and the receiver is returned either way.
    kotlin.runCatching { close() }
}
