package com.anbase.downup;

import com.anbase.downup.trans.TransRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the transfer library's connection builder: the headers a transfer sets, then an
 * HTTP connection to the request's URL (a streamed POST body for uploads, a GET otherwise).
 */
public class ConnectionBuilder {

    private final TransRequest request;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public ConnectionBuilder(TransRequest request) {
        this.request = request;
    }

    public TransRequest getRequest() {
        return request;
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public TransConnection build() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(15_000);
        connection.setReadTimeout(30_000);
        if (request.type == TransRequest.TYPE_UPLOAD) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setChunkedStreamingMode(0);
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return new TransConnection(connection);
    }
}
