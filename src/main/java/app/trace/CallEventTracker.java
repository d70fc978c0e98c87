/*
 * Keeps one call's timeline for methods that mirror okhttp's EventListener events: each event
 * stores its name with the milliseconds since the call began, in the order each name is first
 * seen. The end of the response body turns that body's byte count and duration into a transfer
 * sample for BandwidthMonitor. A call's last event (end, failure or cancel) adds its own timing,
 * then writes the URL and the whole timeline to the debug log, plus the exception on failure.
 * onCallStart has to come first, as it resets the clock and sets the URL.
 */
package app.trace;

import android.os.SystemClock;
import android.util.Log;

import app.net.estimate.BandwidthMonitor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Records one call's events as milliseconds since its start, feeds the response body's transfer
 * rate to BandwidthMonitor, and logs the timings when the call ends, fails or is canceled.
 */
public class CallEventTracker {
    private static final String TAG = "CallEventTracker";

    // Written on okhttp's thread; a cancel logs it from the caller's.
    public final Map<String, Long> timings = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * Set at construction, so events seen before onCallStart still get a time; onCallStart then
     * resets it.
     */
    private long start = SystemClock.uptimeMillis();
    /**
     * Stays empty until onCallStart, so a line logged before it shows no URL.
     */
    private String url = "";

    /**
     * uptimeMillis is not moved by wall-clock changes. A repeated event, such as connectStart on a
     * retried route, overwrites its time but keeps its first place in the map.
     */
    private void mark(String event) {
        timings.put(event, SystemClock.uptimeMillis() - start);
    }

    private void finish(String event, IOException e) {
        mark(event);
        Log.d(TAG, url + " " + timings + (e != null ? " " + e : ""));
    }

    public void onCallStart(Call call, EventListener listener) {
        start = SystemClock.uptimeMillis();
        url = call.request().url().toString();
        mark("callStart");
    }

    public void onDnsStart(Call call, String domainName) { mark("dnsStart"); }

    public void onDnsEnd(Call call, String domainName, List<InetAddress> addresses) { mark("dnsEnd"); }

    public void onConnectStart(Call call, InetSocketAddress address, Proxy proxy) { mark("connectStart"); }

    public void onSecureConnectStart(Call call) { mark("secureConnectStart"); }

    public void onSecureConnectEnd(Call call, Handshake handshake) { mark("secureConnectEnd"); }

    public void onConnectEnd(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) { mark("connectEnd"); }

    public void onConnectFailed(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol, IOException e) { mark("connectFailed"); }

    public void onConnectionAcquired(Call call, Connection connection) { mark("connectionAcquired"); }

    public void onRequestHeadersStart(Call call) { mark("requestHeadersStart"); }

    public void onRequestHeadersEnd(Call call, Request request) { mark("requestHeadersEnd"); }

    public void onRequestBodyStart(Call call) { mark("requestBodyStart"); }

    public void onRequestBodyEnd(Call call, long byteCount) { mark("requestBodyEnd"); }

    public void onRequestFailed(Call call, IOException e) { mark("requestFailed"); }

    public void onResponseHeadersStart(Call call) { mark("responseHeadersStart"); }

    public void onResponseHeadersEnd(Call call, Response response) { mark("responseHeadersEnd"); }

    public void onResponseBodyStart(Call call) { mark("responseBodyStart"); }

    public void onResponseBodyEnd(Call call, long byteCount) {
        mark("responseBodyEnd");
        Long bodyStart = timings.get("responseBodyStart");
        if (bodyStart != null) {
            // Example: body start at 120 ms and body end at 370 ms with 50000 bytes gives
            // recordTransfer(50000, 250). The second get cannot be null because mark just stored
            // it; without a body start, no sample is recorded.
            BandwidthMonitor.getInstance().recordTransfer(byteCount, timings.get("responseBodyEnd") - bodyStart);
        }
    }

    public void onResponseFailed(Call call, IOException e) { mark("responseFailed"); }

    public void onCallEnd(Call call) { finish("callEnd", null); }

    public void onCallFailed(Call call, IOException e) { finish("callFailed", e); }

    public void onCanceled(Call call) { finish("canceled", null); }

    public void onProxySelectStart(Call call, HttpUrl url) { mark("proxySelectStart"); }

    public void onProxySelectEnd(Call call, HttpUrl url, List<Proxy> proxies) { mark("proxySelectEnd"); }
}
