/*
 * Converts between Java values and little-endian byte arrays, and between strings and UTF-16LE or
 * UTF-8 bytes. An instance collects bytes in an in-memory stream through writeByte and writeBytes,
 * and finish hands them back once. After that the stream reference is null, so any further write
 * throws NullPointerException. The static helpers are used in matching pairs: longToBytes with
 * readLong, intToBytes with readInt, floaToBytes with readFloat, doubleToBytes with readDouble.
 * The text helpers mostly catch their own exceptions and return an empty array or null instead of
 * throwing.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class ByteCodec {

    /**
     * Charset used by encodeUtf16, encodeUtf16Terminated, decodeUtf16 and decodeUtf16Chars;
     * decodeUtf16Range names the same charset as a literal.
     */
    public static final String CHARSET_NAME = "UTF-16LE";
    /**
     * Public and replaced with null by finish, so each instance can be finished only once.
     */
    public ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public ByteCodec() {
    }

    /**
     * 一个byte的长度是8位
     */
    public void writeByte(byte value) {
        // ByteArrayOutputStream.write(int) keeps only the low 8 bits, so a byte of -1 is stored as
        // 0xFF.
        buffer.write(value);
    }

    /**
     * 字节数组的长度是不定的
     */
    public void writeBytes(byte[] values) {
        // A null array throws NullPointerException here; it is not caught.
        buffer.write(values, 0, values.length);
    }

    /**
     * Closing a ByteArrayOutputStream leaves its contents readable, so toByteArray still returns
     * everything written so far. Nulling the field afterwards makes the instance single-use.
     */
    public byte[] finish() {
        byte[] result = null;
        try {
            buffer.close();
            result = buffer.toByteArray();
            buffer = null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads bytes 0 to 7 with the lowest-order byte first; fewer than 8 bytes throws
     * ArrayIndexOutOfBoundsException. Each byte is masked with 0xFF before widening, so a byte of
     * -1 adds 0xFF rather than sign-extending into the higher bits. Example: {1,0,0,0,0,0,0,0}
     * gives 1 and {0,1,0,0,0,0,0,0} gives 256.
     */
    public static long readLong(byte[] buffer) {
        //先获取0-7的字节表示的长整型数据( 64位)
        return (long) (buffer[0] & 0xFF)
                | (long) (buffer[1] & 0xFF) << 8
                | (long) (buffer[2] & 0xFF) << 16
                | (long) (buffer[3] & 0xFF) << 24
                | (long) (buffer[4] & 0xFF) << 32
                | (long) (buffer[5] & 0xFF) << 40
                | (long) (buffer[6] & 0xFF) << 48
                | (long) (buffer[7] & 0xFF) << 56;
    }

    /**
     * Each shifted byte is sign-extended as an int, so the mask after each shift keeps only that
     * byte's 8 bits; ~0xFFFFFF equals 0xFF000000. Example: {0x78,0x56,0x34,0x12} gives 0x12345678,
     * and four bytes of -1 give -1.
     */
    public static int readInt(byte[] buffer) {
        //按小端序读取0-3的字节
        return buffer[0] & 0xFF
                | buffer[1] << 8 & 0xFF00
                | buffer[2] << 16 & 0xFF0000
                | buffer[3] << 24 & ~0xFFFFFF;
    }

    public static float readFloat(byte[] buf) {
        return Float.intBitsToFloat(readInt(buf));
    }

    public static boolean readBoolean(byte[] buf) {
        // The byte is signed, so only values 1 to 127 read as true; 0x80 to 0xFF are negative and
        // read as false.
        return buf[0] > 0;
    }

    /**
     * The inverse of readLong: each cast keeps the low 8 bits, so the arithmetic shift's sign fill
     * never reaches the output.
     */
    public static byte[] longToBytes(long value) {
        byte[] buf = new byte[8];

        buf[0] = (byte) value;
        buf[1] = (byte) (value >> 8);
        buf[2] = (byte) (value >> 16);
        buf[3] = (byte) (value >> 24);
        buf[4] = (byte) (value >> 32);
        buf[5] = (byte) (value >> 40);
        buf[6] = (byte) (value >> 48);
        buf[7] = (byte) (value >> 56);
        return buf;
    }

    public static double readDouble(byte[] bytes) {
        return Double.longBitsToDouble(readLong(bytes));
    }

    /**
     * Same layout as readLong, but starting at pos; needs pos + 7 to be a valid index.
     */
    public static long readLongAt(byte[] bytes, int pos) {
        //先获取0-7的字节表示的长整型数据( 64位)
        return (long) (bytes[pos] & 0xFF)
                | (long) (bytes[pos + 1] & 0xFF) << 8
                | (long) (bytes[pos + 2] & 0xFF) << 16
                | (long) (bytes[pos + 3] & 0xFF) << 24
                | (long) (bytes[pos + 4] & 0xFF) << 32
                | (long) (bytes[pos + 5] & 0xFF) << 40
                | (long) (bytes[pos + 6] & 0xFF) << 48
                | (long) (bytes[pos + 7] & 0xFF) << 56;
    }

    /**
     * Same masking as readInt, starting at pos; needs pos + 3 to be a valid index.
     */
    public static int readIntAt(byte[] bytes, int pos) {
        //按小端序读取pos起的4个字节
        return bytes[pos] & 0xFF
                | bytes[pos + 1] << 8 & 0xFF00
                | bytes[pos + 2] << 16 & 0xFF0000
                | bytes[pos + 3] << 24 & ~0xFFFFFF;
    }

    public static byte[] doubleToBytes(double value) {
        return longToBytes(Double.doubleToLongBits(value));
    }

    public static byte[] floaToBytes(float value) {
        return intToBytes(Float.floatToIntBits(value));
    }

    /**
     * Example: 0x12345678 becomes {0x78,0x56,0x34,0x12}, which readInt turns back into the same
     * value.
     */
    public static byte[] intToBytes(int value) {
        byte[] buf = new byte[4];

        buf[0] = (byte) value;
        buf[1] = (byte) (value >> 8);
        buf[2] = (byte) (value >> 16);
        buf[3] = (byte) (value >> 24);

        return buf;
    }

    /**
     * Null input or an encoding failure yields an empty array, never null. Example: "A" becomes
     * {0x41,0x00}.
     */
    public static byte[] encodeUtf16(String str) {
        byte[] data = null;
        if (str != null) {
            try {
                data = str.getBytes(CHARSET_NAME);
            } catch (Exception e) {
            }
        }
        return (data == null) ? new byte[0] : data;
    }

    /**
     * 编码为UTF-16LE, 末尾追加两个0字节
     */
    public static byte[] encodeUtf16Terminated(String str) {
        // Example: "A" becomes {0x41,0,0,0}. Null input returns an empty array, not just the
        // two-byte terminator.
        if (str != null) {
            try {
                byte[] byteCodeArr = str.getBytes(CHARSET_NAME);
                byte[] byteArrLowEnding = new byte[byteCodeArr.length + 2];
                System.arraycopy(byteCodeArr, 0, byteArrLowEnding, 0, byteCodeArr.length);
                byteArrLowEnding[byteCodeArr.length] = 0;
                byteArrLowEnding[byteCodeArr.length + 1] = 0;
                return byteArrLowEnding;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new byte[0];
    }

    /**
     * trim strips leading and trailing characters up to U+0020, which includes the NUL produced by
     * encodeUtf16Terminated, so a round trip gives back the string without it. Surrounding spaces
     * are stripped as well. Null input is caught and returns null.
     */
    public static String decodeUtf16(byte[] bytes) {
        String str = null;
        try {
            str = new String(bytes, CHARSET_NAME);
            if (str != null) {
                str = str.trim();
            }
        } catch (Exception e) {
            str = null;
        }
        return str;
    }

    /**
     * Trims like decodeUtf16, and returns null if decoding throws.
     */
    public static String decodeUtf8(byte[] bytes) {
        String str = null;
        try {
            str = new String(bytes, "UTF-8");
            if (str != null) {
                str = str.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
            str = null;
        }
        return str;
    }

    /**
     * Each int is taken as one UTF-16 code unit, and only its low 16 bits are written. Encoding
     * stops at the first 0 and then appends 00 00. The working array is sized length*2+2, so the
     * terminator fits even when there is no 0 entry; the result is then copied to the used length.
     * Example: {0x41,0x42,0,0x43} gives {0x41,0,0x42,0,0,0}.
     */
    public static byte[] encodeUtf16CharsTerminated(int[] charArr) {
        int byteIndex = 0;
        byte[] byteData = null;
        if (charArr != null) {
            try {
                byteData = new byte[charArr.length * 2 + 2];
                for (int i = 0; i < charArr.length; i++) {
                    int val = charArr[i];
                    if (val == 0) {
                        break;
                    } else {
                        byteData[byteIndex++] = (byte) ((val) & 0xff);
                        byteData[byteIndex++] = (byte) ((val >> 8) & 0xff);
                    }
                }
                byteData[byteIndex++] = 0x00;
                byteData[byteIndex++] = 0x00;

                byte[] rb = new byte[byteIndex];
                System.arraycopy(byteData, 0, rb, 0, byteIndex);
                return rb;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new byte[0];
    }

    public static byte[] encodeUtf16Chars(int[] charArr, int totalLen) {
        int byteIndex = 0;
        byte[] byteData = null;
        if (charArr != null) {
            try {
                // totalLen is clamped to the array length. A negative value ends in a caught
                // exception, giving an empty array: -1 sizes the array at 0, so the terminator
                // write fails, and -2 gives a negative size.
                totalLen = (totalLen > charArr.length) ? charArr.length : totalLen;
                byteData = new byte[totalLen * 2 + 2];
                for (int i = 0; i < totalLen; i++) {
                    int val = charArr[i];
                    if (val == 0) {
                        break;
                    } else {
                        byteData[byteIndex++] = (byte) ((val) & 0xff);
                        byteData[byteIndex++] = (byte) ((val >> 8) & 0xff);
                    }
                }
                byteData[byteIndex++] = 0x00;
                byteData[byteIndex++] = 0x00;

                byte[] rb = new byte[byteIndex];
                System.arraycopy(byteData, 0, rb, 0, byteIndex);
                return rb;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new byte[0];
    }

    /**
     * Turns the string into UTF-16LE code units plus one trailing 0 entry, one int per byte pair.
     * totalLen must be at least the number of code units plus one, or the write overruns, is
     * caught, and an empty array is returned. Extra slots stay 0. Example: "AB" with totalLen 4
     * gives {0x41,0x42,0,0}.
     */
    public static int[] decodeUtf16Chars(String intputArrStr, int totalLen) {
        int[] charArray = null;
        if (intputArrStr != null) {
            try {
                byte[] byteArrLowEnding = null;
                byte[] byteCodeArr = intputArrStr.getBytes(CHARSET_NAME);
                byteArrLowEnding = new byte[byteCodeArr.length + 2];
                System.arraycopy(byteCodeArr, 0, byteArrLowEnding, 0, byteCodeArr.length);
                byteArrLowEnding[byteCodeArr.length] = 0;
                byteArrLowEnding[byteCodeArr.length + 1] = 0;

                charArray = new int[totalLen];
                int byteLen = byteArrLowEnding.length;
                for (int i = 0, j = 0; i < byteLen; i += 2, j++) {
                    int highByte = ((byteArrLowEnding[i + 1] & 0xff) << 8);
                    int lowByte = (byteArrLowEnding[i] & 0xff);
                    charArray[j] = highByte | lowByte;
                }
            } catch (Exception e) {
                e.printStackTrace();
                charArray = null;
            }
        }
        if (charArray == null) {
            charArray = new int[0];
        }
        return charArray;
    }

    /**
     * Only UnsupportedEncodingException is caught, so an out-of-range startPos or lengths throws
     * IndexOutOfBoundsException to the caller. decodeUtf16Range instead returns null in that case.
     */
    public static String decodeUtf8Range(byte[] bytesArr, int startPos, int lengths) {
        String str = null;
        try {
            str = new String(bytesArr, startPos, lengths, "UTF-8");
            str = str.trim();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String decodeUtf16Range(byte[] bytesArr, int startPos, int lengths) {
        String str = null;
        try {
            str = new String(bytesArr, startPos, lengths, "UTF-16LE");
            str = str.trim();
        } catch (Exception e) {
            str = null;
        }
        return str;
    }
}
