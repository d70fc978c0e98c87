package com.didichuxing.dfbasesdk.logupload2;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the log upload server, on this machine: receives the uploader's POSTs at /upload
 * and keeps each body, in order. start() points the uploader's setting at it.
 */
public final class LogUploadServer {
    private final HttpServer server;
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();

    private LogUploadServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/upload", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                received.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    public static LogUploadServer start() throws IOException {
        LogUploadServer s = new LogUploadServer();
        System.setProperty(twentysixwbgrl_2.URL_SETTING,
                "http://127.0.0.1:" + s.server.getAddress().getPort() + "/upload");
        return s;
    }

    /** The next body received, waiting up to the given seconds; null if none came. */
    public String next(long seconds) throws InterruptedException {
        return received.poll(seconds, TimeUnit.SECONDS);
    }

    public void stop() {
        System.clearProperty(twentysixwbgrl_2.URL_SETTING);
        server.stop(0);
    }
}
