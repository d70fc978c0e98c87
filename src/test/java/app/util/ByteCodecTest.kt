/*
 * Checks ByteCodec's little-endian number conversions and its UTF-16LE and UTF-8 text helpers.
 * Each conversion is tested by a round trip or a fixed byte layout, and the text helpers are also
 * given null input.
 */
package app.util

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Little-endian numbers and UTF-16LE / UTF-8 text. */
class ByteCodecTest {

    @Test
    fun numbersRoundTripLittleEndian() {
        assertArrayEquals(byteArrayOf(1, 0, 0, 0), ByteCodec.intToBytes(1))
        assertEquals(-123456789L, ByteCodec.readLong(ByteCodec.longToBytes(-123456789L)))
        // Reading starts at offset 1, so the bytes 2, 1, 0, 0 are read low byte first and give
        // 0x0102, which is 258.
        assertEquals(0x0102, ByteCodec.readIntAt(byteArrayOf(9, 2, 1, 0, 0), 1))
        assertEquals(2.5, ByteCodec.readDouble(ByteCodec.doubleToBytes(2.5)), 0.0)
    }

    @Test
    fun textRoundTripsAndBadInput() {
        val bytes = ByteCodec.encodeUtf16Terminated("ab")
        assertArrayEquals(byteArrayOf(0x61, 0, 0x62, 0, 0, 0), bytes)
        assertEquals("ab", ByteCodec.decodeUtf16(bytes))
        // The UTF-8 decode also drops the spaces around the text.
        assertEquals("héllo", ByteCodec.decodeUtf8(" héllo ".toByteArray()))
        assertEquals(0, ByteCodec.encodeUtf16(null).size)
        assertNull(ByteCodec.decodeUtf8(null))
        assertNull(ByteCodec.decodeUtf16(null))
    }
}
