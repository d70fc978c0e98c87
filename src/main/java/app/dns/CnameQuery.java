/*
 * Looks up the CNAME of one host name over UDP and leaves the decoded target in cname. resolve
 * first gets a query from buildQuery: a header, then encodeName's length-prefixed name, then a
 * type 5, class 1 question. It sends that query and reads one reply of at most 100 bytes, then
 * finds the answer's RDATA at fixed offsets computed from the name length. Only an RDATA that ends
 * in a compression pointer is followed back into the reply and passed to decodeName, which turns
 * length-prefixed labels into a dotted name. A failed check, a timeout or an exception leaves
 * cname as it was, which is empty on a new object.
 */
package app.dns;

import util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/**
 * dns query
 */
public class CnameQuery {

    public String domain;

    public String server;

    /**
     * Stays empty unless a reply passes every check in resolve; getCname returns it as it is.
     */
    public String cname = "";

    public CnameQuery(String domain, String server) {
        this.domain = domain;
        this.server = server;
    }

    /**
     * Sums the lengths first, then copies the arrays end to end in argument order, so the result
     * is exactly their combined size; with no arguments it is an empty array.
     */
    public static byte[] concatBytes(byte[]... params) {
        byte[] array = null;
        int length = 0;
        for (int i = 0; i < params.length; i++) {
            length += params[i].length;
        }
        array = new byte[length];
        int pos = 0;
        for (int i = 0; i < params.length; i++) {
            byte[] b = params[i];
            System.arraycopy(b, 0, array, pos, b.length);
            pos += b.length;
        }
        return array;
    }

    public void resolve() {
        DatagramSocket socket = null;
        try {
            // Used for offsets below: the encoded question name takes domainLength + 2 bytes (a
            // length byte per label plus the closing zero), which holds while each char encodes to
            // one byte.
            int domainLength = domain.length();
            // 5: CNAME 记录
            byte[] query = buildQuery(domain, (short) 5);

            socket = new DatagramSocket();
            // A server that does not answer within five seconds leaves cname empty.
            socket.setSoTimeout(5000);
            // A server given as "host:port" (one colon, so not an IPv6 address) is asked on that
            // port, any other on DNS's port 53.
            int colon = server.indexOf(':');
            boolean hasPort = colon > 0 && colon == server.lastIndexOf(':');
            DatagramPacket sendPacket = new DatagramPacket(query, query.length,
                    new InetSocketAddress(hasPort ? server.substring(0, colon) : server,
                            hasPort ? Integer.parseInt(server.substring(colon + 1)) : 53));
            socket.send(sendPacket);

            // The socket cuts longer replies to 100 bytes, so every later bound is checked against
            // resLength.
            byte[] recv = new byte[100];
            DatagramPacket recvPacket = new DatagramPacket(recv, 100);
            socket.receive(recvPacket);

            byte[] res = recvPacket.getData();
            if (res == null)
                return;
            int resLength = recvPacket.getLength();
            // 响应至少包含 12 字节头部，且 ID 必须与请求一致
            if (resLength < 12 || resLength > res.length)
                return;
            // The first two bytes are the 16-bit ID; a reply that does not carry the query's ID is
            // dropped.
            if (res[0] != query[0] || res[1] != query[1])
                return;
            DnsReader reader = new DnsReader(res);
            // 读取标志位，回答数为 0 或响应码非 0 时直接返回
            reader.setPosition(2);
            int flag = reader.readUnsignedShort();
            reader.setPosition(6);
            if (reader.readUnsignedShort() == 0)
                return;
            if (getResponseCode(flag) != 0)
                return;

            // The offsets assume the answer follows the single question and its owner name is a
            // two-byte pointer: header 12, name domainLength+2, type and class 4, then pointer 2,
            // type 2, class 2 and TTL 4. For "a.com" (5), RDLENGTH sits at 33 and RDATA starts at
            // 35.
            if (domainLength + 30 > resLength)
                return;
            reader.setPosition(domainLength + 28);
            int len = reader.readUnsignedShort();
            // At least two bytes are needed for the pointer read below, and the RDATA must end
            // within the received bytes.
            if (len < 2 || len > resLength - (domainLength + 30))
                return;
            byte[] answer = new byte[len];
            System.arraycopy(res, domainLength + 30, answer, 0, len);

            byte firstDomain = answer[len - 2];
            byte offset = answer[len - 1];

            // 0xC0 表示名称压缩指针
            if (firstDomain == -64) {
                // Only the low byte is taken as the offset, because the first byte equals 0xC0
                // exactly and so adds no high bits.
                int pointer = offset & 0xFF;
                // Joins the RDATA labels before the pointer with the whole name at the pointer
                // target, read to its zero byte and following a further pointer there (each one
                // pointing back, as DNS has them). E.g. RDATA 3 'abc' C0 0C, with 3 'api' 4 'host'
                // 0 at offset 12, gives 3abc3api4host, which decodes to "abc.api.host".
                ByteArrayOutputStream cnameByte = new ByteArrayOutputStream();
                cnameByte.write(answer, 0, answer.length - 2);
                while (true) {
                    if (pointer >= resLength)
                        return;
                    reader.setPosition(pointer);
                    int cnameLength = reader.readUnsignedByte();
                    if (cnameLength == 0)
                        break;
                    // A pointer met mid-walk moves the read position; its 14-bit offset is the low
                    // six bits of this byte plus the next byte.
                    if ((cnameLength & 0xC0) == 0xC0) {
                        int next = ((cnameLength & 0x3F) << 8) | reader.readUnsignedByte();
                        if (next >= pointer)
                            return;
                        pointer = next;
                        continue;
                    }
                    // A label that runs past the received data ends the walk with no result.
                    if (pointer + cnameLength + 1 > resLength)
                        return;
                    // Copies the length byte along with the label so decodeName can split the
                    // labels again.
                    cnameByte.write(res, pointer, cnameLength + 1);
                    pointer += cnameLength + 1;
                }
                // Only the pointer case reaches here; an RDATA ending in a zero byte leaves cname
                // empty.
                decodeName(new String(cnameByte.toByteArray()));
            }
        } catch (Exception e) {
            // A receive timeout or a port that does not parse in server also lands here.
            LogUtil.print("cname : " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early returns above.
            if (socket != null)
                socket.close();
        }
    }

    public String getCname() {
        return cname;
    }

    /**
     * 构造请求
     *
     * @param domain    域名
     * @param questType 请求类型
     * @return byte[]  请求数据
     */
    public final byte[] buildQuery(String domain, short questType) {
        DnsHeader dnsHeader;
        DnsQuestion dnsQuestion;
        /* header */
        dnsHeader = new DnsHeader();

        // Bits are counted from the top (see DnsHeader.setBit), so positions 6 and 7 give flags
        // 0x0300; bit 7 is the recursion-desired bit in the standard header layout.
        dnsHeader.setFlag(6);
        dnsHeader.setFlag(7);
        // One question, and no answer, authority or additional records.
        dnsHeader.setCount((short) 0, (short) 0x1);
        dnsHeader.setCount((short) 1, (short) 0x0);
        dnsHeader.setCount((short) 2, (short) 0x0);
        dnsHeader.setCount((short) 3, (short) 0x0);

        /* body */

        // 1: IN 类
        dnsQuestion = new DnsQuestion(questType, (short) 1);

        String name = encodeName(domain);
        byte[] body = null;

        body = name.getBytes();

        // Header (12 bytes), then the encoded name, then the 4-byte type and class, the order a
        // DNS question packet takes.
        byte[] result = concatBytes(dnsHeader.toBytes(), body,
                dnsQuestion.toBytes());
        return result;// 返回查询体
    }

    // 将长度前缀格式的名称还原为点分格式
    public final void decodeName(String name) {
        // Each char read as a count is a label length, taken as the char's code, followed by that
        // many chars; e.g. chars 3 'a' 'b' 'c' 2 'c' 'n' give "abc.cn".
        char[] domainArray = name.toCharArray();
        String domain = "";
        for (int i = 0; i < domainArray.length; ) {
            int count = domainArray[i++];
            for (int j = i; j < count + i; j++) {
                domain += domainArray[j];
            }
            i += count;
            // A dot goes only between labels, so there is no trailing dot; this relies on the
            // input having no zero terminator, so it ends exactly at the last label.
            if (i != domainArray.length)
                domain += ".";
        }
        cname = domain;
    }

    /**
     * Appends a dot so every label, the last included, ends at one, and at each dot writes the
     * label length then the label: "a.bc" becomes "a.bc." and then 1 'a' 2 'b' 'c' 0, filling
     * exactly name.length()+1 chars.
     */
    public final String encodeName(String name) {
        name += ".";
        char[] nameArray = name.toCharArray();
        char[] newname = new char[name.length() + 1];
        int pos = 0;
        int j = 0;
        for (int i = 0; i < nameArray.length; i++) {
            if (nameArray[i] == '.') {
                newname[pos++] = (char) (i - j);
                while (j < i) {
                    newname[pos++] = nameArray[j++];
                }
                j++;
            }
        }
        // The zero is the root label that closes the name.
        newname[pos] = 0;
        String newN = String.valueOf(newname);
        return newN;
    }

    /**
     * The low four bits of the flags word are the response code; 0 means no error.
     */
    public final int getResponseCode(int flag) {
        return flag & 0xF;
    }

}
