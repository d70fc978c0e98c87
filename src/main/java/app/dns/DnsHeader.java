/*
 * Holds the twelve-byte DNS header: a random ID, a flags word built bit by bit and four record
 * counts, which toBytes writes big-endian in that order.
 */
package app.dns;

import java.security.SecureRandom;
import java.util.Random;

/**
 * DNS package header, 12byte
 */
public class DnsHeader {

    /**
     * Shared by every header.
     */
    public static Random random = new SecureRandom();

    public short id;

    public short flags;

    /**
     * question, answer, authority and additional record counts
     */
    public short[] counts;

    public DnsHeader() {
        init();
    }

    /**
     * Bytes 0-1 hold the ID and bytes 2-3 the flags, then the question, answer, authority and
     * additional counts take two bytes each, high byte first.
     */
    public byte[] toBytes() {
        byte[] b = new byte[6 * 2];
        b[0] = (byte) (id >> 8);
        b[1] = (byte) id;
        b[2] = (byte) (flags >> 8);
        b[3] = (byte) flags;
        int pos = 4;
        for (int i = 0; i < 4; i++) {
            b[pos] = (byte) (counts[i] >> 8);
            b[pos + 1] = (byte) counts[i];
            pos += 2;
        }
        return b;
    }

    public void setFlag(int position) {
        flags = setBit(flags, position, true);
    }

    /**
     * @param position bit position, counted from the most significant bit
     * @return data with the bit set or cleared
     */
    public static short setBit(short data, int position, boolean bit) {
        if (bit) {
            int flag = 1;
            // Position 0 is the top bit; position 7 shifts 1 by 8, giving 0x0100.
            flag = flag << (15 - position);
            data = (short) (data | flag);
        } else {
            int flag = 1;
            flag = flag << (15 - position);
            flag = ~flag;
            data = (short) (data & flag);
        }
        return data;
    }

    /**
     * position indexes counts from 0 to 3; any other value throws.
     */
    public void setCount(short position, short value) {
        counts[position] = value;
    }

    public final void init() {
        counts = new short[4];
        flags = 0x0;
        // nextInt(Short.MAX_VALUE) yields 0 to 32766, so the ID always fits a non-negative short.
        short id = (short) random.nextInt(Short.MAX_VALUE);
        this.id = id;
    }

}
