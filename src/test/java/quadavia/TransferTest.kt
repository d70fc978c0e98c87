package quadavia

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import org.junit.Assert.assertEquals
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

    private fun png(width: Int, height: Int): ByteArray {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width step 7) for (y in 0 until height step 5) bitmap.setPixel(x, y, Color.rgb(x % 256, y % 256, (x * y) % 256))
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    private fun compress(data: ByteArray, quality: Int, name: String): File =
        ImageCompressor.compressToFile(RuntimeEnvironment.getApplication(), data, quality, folder.newFile(name))

    @Test
    fun imagesAreScaledToTheFixedSizeAndEncodedAtTheGivenQuality() {
        val portrait = compress(png(1200, 1600), 90, "portrait.jpg")
        val bounds = BitmapFactory.decodeFile(portrait.path)
        assertEquals(720, bounds.width)
        assertEquals(1080, bounds.height)
        val small = compress(png(800, 600), 90, "small.jpg")
        assertEquals(800, BitmapFactory.decodeFile(small.path).width)
        val rough = compress(png(1200, 1600), 10, "rough.jpg")
        assertTrue("${rough.length()} < ${portrait.length()}", rough.length() < portrait.length())
    }
}
