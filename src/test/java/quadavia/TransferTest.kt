/*
 * Checks the two halves of sending a file: ImageCompressor rescaling a PNG and re-encoding it as a
 * JPEG file, and UploadTask running an UploadRequest against LocalBackend. LocalBackend records
 * every request it gets, so the test can read the multipart body back exactly. Compression tests
 * build their input with png() and write into the TemporaryFolder. Upload tests first reset
 * LocalBackend, register an answer if they want one, then call upload(), which runs the task on
 * the calling thread and returns the TransInfo it filled.
 */
package quadavia

import android.graphics.Bitmap
import backend.LocalBackend
import com.anbase.downup.trans.TransInfo
import android.graphics.BitmapFactory
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import transfer.ImageCompressor
import java.io.ByteArrayOutputStream
import java.io.File

/** Files leaving the app: image compression before upload, multipart uploads to the server. */
@RunWith(RobolectricTestRunner::class)
class TransferTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Makes a lossless PNG with varied content, so that JPEG quality changes the output size.
     * Pixels where x is a multiple of 7 and y a multiple of 5 get a colour from their coordinates;
     * for example, (14, 10) becomes rgb(14, 10, 140).
     */
    private fun png(width: Int, height: Int): ByteArray {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width step 7) for (y in 0 until height step 5) bitmap.setPixel(x, y, Color.rgb(x % 256, y % 256, (x * y) % 256))
        // PNG is lossless, so the quality argument has no effect here; the returned bytes are the
        // whole encoded file.
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    /**
     * Each call needs a name not used before in the test, because TemporaryFolder.newFile throws
     * if the file already exists.
     */
    private fun compress(data: ByteArray, quality: Int, name: String): File =
        ImageCompressor.compressToFile(RuntimeEnvironment.getApplication(), data, quality, folder.newFile(name))

    @Test
    fun imagesAreScaledToTheFixedSizeAndEncodedAtTheGivenQuality() {
        // A 1200x1600 portrait must come out 720x1080, not in its own 3:4 ratio (that would give
        // 720x960 or 810x1080), so the target size is fixed rather than fitted.
        val portrait = compress(png(1200, 1600), 90, "portrait.jpg")
        val bounds = BitmapFactory.decodeFile(portrait.path)
        assertEquals(720, bounds.width)
        assertEquals(1080, bounds.height)
        // The landscape 800x600 keeps its width of 800 even though that is wider than 720, so the
        // 720x1080 target does not cap every width.
        val small = compress(png(800, 600), 90, "small.jpg")
        assertEquals(800, BitmapFactory.decodeFile(small.path).width)
        // Same source at quality 10 must give a smaller file than at 90; the message shows both
        // byte counts on failure.
        val rough = compress(png(1200, 1600), 10, "rough.jpg")
        assertTrue("${rough.length()} < ${portrait.length()}", rough.length() < portrait.length())
        // A file that can't be written gives none.
        assertNull(ImageCompressor.compressToFile(RuntimeEnvironment.getApplication(), png(800, 600), 90, folder.newFolder()))
    }

    /**
     * Builds a request to LocalBackend at the given path with one form field and one file part,
     * then runs UploadTask synchronously. Each response body the listener gets is added to result.
     * start() is idempotent, so calling it for each upload starts the server only once.
     */
    private fun upload(path: String, file: File, result: MutableList<String>): TransInfo {
        val request = UploadRequest(RuntimeEnvironment.getApplication(), LocalBackend.start().removeSuffix("/") + path)
        request.addFormField("order_id", "o-42")
        request.addFile("photo", "receipt.jpg", file.path, MimeTypes.IMAGE_JPEG)
        request.setListener { result += it }
        // The returned TransInfo is the one the task filled; status, errorCode, errorMessage and
        // finishedBytes are read from it once run() returns.
        return TransInfo().also { UploadTask(RuntimeEnvironment.getApplication(), it, request).run() }
    }

    @Test
    fun uploadSendsAMultipartBodyToTheServer() {
        // Clears answers and requests left by other tests, so received() below sees only this
        // upload.
        LocalBackend.reset()
        LocalBackend.answer("/upload/photo", """{"errno":0,"url":"https://cdn.example/p.jpg"}""")
        // 10000 ASCII characters make a 10000-byte file, which finishedBytes must match exactly.
        val photo = folder.newFile("receipt.jpg").apply { writeText("x".repeat(10000)) }
        val results = mutableListOf<String>()
        val info = upload("/upload/photo", photo, results)

        // errorMessage is passed as the assertion message, so a failure shows why the upload
        // failed.
        assertEquals(info.errorMessage, TransInfo.STATUS_SUCCESS, info.status)
        assertEquals(10000L, info.finishedBytes)
        // The listener gets the raw response body exactly once, unparsed.
        assertEquals(listOf("""{"errno":0,"url":"https://cdn.example/p.jpg"}"""), results)
        val sent = LocalBackend.received().single { it.path == "/upload/photo" }
        // The boundary is chosen by the request, so it is read from the header before the body can
        // be split on it.
        val boundary = sent.headers["Content-Type"]!!.substringAfter("multipart/form-data; boundary=")
        assertEquals("keep-alive", sent.headers["Connection"]!!.lowercase())
        // Splitting on the delimiter gives: the empty text before the first one, one part per
        // field in the order added, and what follows the final delimiter. Trimming drops the CRLFs
        // around each piece.
        val parts = sent.body.split("--$boundary").map { it.trim() }
        assertEquals("", parts.first())
        assertEquals("Content-Disposition: form-data; name=\"order_id\"\r\n\r\no-42", parts[1])
        assertEquals("Content-Disposition: form-data; name=\"photo\"; filename=\"receipt.jpg\"\r\n" +
            "Content-Type: image/jpeg\r\n\r\n" + "x".repeat(10000), parts[2])
        // The closing delimiter is the boundary followed by "--", so the last piece is just "--".
        assertEquals("--", parts[3])
    }

    @Test
    fun uploadAnsweredWithAnErrorFailsWithItsStatus() {
        // No answer is registered here, so LocalBackend replies 404 with an errno JSON body.
        LocalBackend.reset()
        val results = mutableListOf<String>()
        val info = upload("/upload/missing", folder.newFile("a.jpg").apply { writeText("a") }, results)
        // A 404 reply must fail the task, carry 404 as errorCode and never call the listener.
        assertEquals(TransInfo.STATUS_FAILED, info.status)
        assertEquals(404, info.errorCode)
        assertTrue(results.isEmpty())
    }
}
