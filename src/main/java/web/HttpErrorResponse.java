package web;

import java.io.InputStream;
import java.util.Map;

/**
 * A web resource response (an HTTP error answer, or a response an interceptor supplies); getValue
 * gives the platform's response.
 */
public interface HttpErrorResponse extends Holder {

    void setStatus(int statusCode, String reasonPhrase);

    InputStream getData();

    void setData(InputStream data);

    int getStatusCode();

    String getEncoding();

    void setEncoding(String encoding);

    String getReasonPhrase();

    String getMimeType();

    void setMimeTypeValue(String mimeType);

    Map<String, String> getResponseHeaders();

    void setResponseHeaders(Map<String, String> headers);
}
