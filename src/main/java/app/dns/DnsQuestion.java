/*
 * Holds the type and class that follow the name in a DNS question and writes them as four
 * big-endian bytes.
 */
package app.dns;

/**
 * DNS request
 */
public class DnsQuestion {

    public short qtype;

    public short qclass;

    public DnsQuestion(short qtype, short qclass) {
        this.qtype = qtype;
        this.qclass = qclass;
    }

    public byte[] toBytes() {
        byte[] b = new byte[4];
        b[0] = (byte) (qtype >> 8);
        b[1] = (byte) qtype;
        b[2] = (byte) (qclass >> 8);
        b[3] = (byte) qclass;
        return b;
    }
}
