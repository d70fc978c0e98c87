package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend servers (and for a DNS resolver), which can't be had: a small HTTP
 * server and a UDP DNS responder on 127.0.0.1, on ports the system picks.
 *
 * <p>How an area points its requests here: call {@link #start()} (runs and tests do, once; it is
 * idempotent). It sets the system property "backend.url" to this server's base URL, and
 * com.didi.sdk.foundation.net.core.HostOverride, an okhttp interceptor, sends every request of a
 * client that carries it here, whatever its host (path and query kept). NetRequestManager's
 * clients and the RPC stand-in carry it; a client an area builds itself gets
 * {@code .addInterceptor(new HostOverride())}. It also sets "dns.server" to the DNS responder,
 * which CnameResolver uses in place of its fixed public resolver.
 *
 * <p>How an area registers what its server would answer: {@link #answer(String, String)} gives a
 * path (as sent, e.g. "/gulfstream/pay/v1/query") a JSON body with status 200;
 * {@link #handle(String, Handler)} computes the answer from the request (method, query, headers,
 * body), e.g. a pay server answering "unpaid". A path with no answer gets 404 and
 * {"errno":404,"errmsg":...}. {@link #received()} lists the requests the server got, for checks;
 * {@link #cname(String, String)} registers a CNAME the DNS responder gives for a host (others get
 * NXDOMAIN); {@link #reset()} clears answers and requests.
 */
public final class LocalBackend {

    /** One request as the server received it. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> headers;
        public final String body;

        Received(String method, String path, String query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }
    }

    /** One answer: status, body and its content type. */
    public static final class Answer {
        public final int status;
        public final byte[] body;
        public final String contentType;

        public Answer(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        public static Answer json(int status, String json) {
            return new Answer(status, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    /** Computes the answer for a request to its path. */
    public interface Handler {
        Answer handle(Received request);
    }

    private static final Map<String, Handler> HANDLERS = new ConcurrentHashMap<>();
    private static final Map<String, String> CNAMES = new ConcurrentHashMap<>();
    private static final List<Received> RECEIVED = new ArrayList<>();
    private static String baseUrl;

    private LocalBackend() {
    }

    /** Starts the server and the responder once, points the settings at them; returns the base URL. */
    public static synchronized String start() {
        if (baseUrl == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", exchange -> {
                    Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                    exchange.getRequestHeaders().forEach((k, v) -> headers.put(k, String.join(",", v)));
                    Received r = new Received(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                            exchange.getRequestURI().getRawQuery(), headers,
                            new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    synchronized (RECEIVED) {
                        RECEIVED.add(r);
                    }
                    Handler h = HANDLERS.get(r.path);
                    Answer a = h != null ? h.handle(r)
                            : Answer.json(404, "{\"errno\":404,\"errmsg\":\"no answer for " + r.path + "\"}");
                    exchange.getResponseHeaders().set("Content-Type", a.contentType);
                    exchange.sendResponseHeaders(a.status, a.body.length == 0 ? -1 : a.body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(a.body);
                    }
                });
                server.start();
                baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
                DatagramSocket dns = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
                Thread t = new Thread(() -> serveDns(dns), "LocalBackend-dns");
                t.setDaemon(true);
                t.start();
                System.setProperty("dns.server", "127.0.0.1:" + dns.getLocalPort());
            } catch (IOException e) {
                throw new IllegalStateException("local backend could not start", e);
            }
        }
        System.setProperty("backend.url", baseUrl);
        return baseUrl;
    }

    public static void answer(String path, String json) {
        handle(path, r -> Answer.json(200, json));
    }

    public static void handle(String path, Handler handler) {
        HANDLERS.put(path, handler);
    }

    public static void cname(String host, String cname) {
        CNAMES.put(host.toLowerCase(), cname);
    }

    public static List<Received> received() {
        synchronized (RECEIVED) {
            return new ArrayList<>(RECEIVED);
        }
    }

    public static void reset() {
        HANDLERS.clear();
        CNAMES.clear();
        synchronized (RECEIVED) {
            RECEIVED.clear();
        }
    }

    /** Answers each query: a CNAME record for a registered host (type CNAME asked), else NXDOMAIN. */
    private static void serveDns(DatagramSocket socket) {
        byte[] buf = new byte[512];
        while (!socket.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                socket.receive(p);
                ByteBuffer q = ByteBuffer.wrap(p.getData(), 0, p.getLength());
                StringBuilder name = new StringBuilder();
                q.position(12);
                for (int len; (len = q.get() & 0xFF) > 0; ) {
                    byte[] label = new byte[len];
                    q.get(label);
                    name.append(name.length() > 0 ? "." : "").append(new String(label, StandardCharsets.US_ASCII));
                }
                int qtype = q.getShort() & 0xFFFF;
                int questionEnd = q.position() + 2;
                String host = name.toString().toLowerCase();
                String cname = qtype == 5 ? CNAMES.get(host) : null;
                ByteBuffer r = ByteBuffer.allocate(512);
                r.put(p.getData(), 0, questionEnd);
                r.putShort(2, (short) (cname != null ? 0x8180 : 0x8183));
                r.putShort(6, (short) (cname != null ? 1 : 0));
                r.putShort(8, (short) 0).putShort(10, (short) 0);
                if (cname != null) {
                    // Answer: name as a pointer to the question, CNAME IN, TTL 60, then RDATA whose
                    // tail is a pointer when the question's name ends it.
                    byte[] rdata = encode(cname, host);
                    r.putShort((short) 0xC00C).putShort((short) 5).putShort((short) 1).putInt(60)
                            .putShort((short) rdata.length).put(rdata);
                }
                socket.send(new DatagramPacket(r.array(), r.position(), p.getSocketAddress()));
            } catch (IOException | RuntimeException e) {
                if (socket.isClosed()) {
                    return;
                }
            }
        }
    }

    private static byte[] encode(String name, String question) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String rest = name.toLowerCase();
        while (!rest.isEmpty()) {
            if (rest.equals(question)) {
                out.write(0xC0);
                out.write(12);
                return out.toByteArray();
            }
            int dot = rest.indexOf('.');
            String label = dot < 0 ? rest : rest.substring(0, dot);
            out.write(label.length());
            out.write(label.getBytes(StandardCharsets.US_ASCII), 0, label.length());
            rest = dot < 0 ? "" : rest.substring(dot + 1);
        }
        out.write(0);
        return out.toByteArray();
    }
}
