/*
 * Reads unsigned bytes and 16-bit values from a wrapped reply at positions the caller sets; a read
 * past the end throws.
 */
package app.dns;

import java.nio.ByteBuffer;

/**
 * DNS response reader
 */
public class DnsReader {

    public ByteBuffer buffer;

    public DnsReader(byte[] data) {
        buffer = ByteBuffer.wrap(data);
    }

    public int readUnsignedByte() {
        return ((int) buffer.get()) & 0xFF;
    }

    public int readUnsignedShort() {
        return ((int) buffer.getShort()) & 0xFFFF;
    }

    /**
     * The limit is reset to capacity so that any index in the array can be sought.
     */
    public void setPosition(int position) {
        buffer.position(position);
        buffer.limit(buffer.capacity());
    }

    public int getPosition() {
        return buffer.position();
    }

}
