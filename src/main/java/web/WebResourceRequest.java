package web;

import android.net.Uri;

import java.util.Map;

import hybrid.FrameInfo;

/**
 * A request for a web resource as the web container hands it to its callbacks; getValue gives the
 * platform's request.
 */
public interface WebResourceRequest extends Holder {

    String getMethod();

    Uri getUrl();

    boolean isForMainFrame();

    String getUrlString();

    Map<String, String> getRequestHeaders();

    FrameInfo getFrame();

    boolean isRedirect();

    Map<String, String> getHeaders();

    boolean hasGesture();
}
