/*
 * Builds a chain of callback items (error view with progress, then resource cache, then custom
 * schemes) and sends each WebViewClient and WebChromeClient callback it overrides to the head of
 * that chain, wrapping the platform's request, error, result and chooser objects in the chain's
 * own types and unwrapping responses back. A URL load is overridden if the chain claims either the
 * wrapped request or its URL string. Bridge calls from the page arrive through the JS interface
 * "Fusion" and are posted to the main thread. There the module is created once per name, through
 * its constructor that takes the container, and cached. The method is chosen by its
 * @JsBridgeMethod name and given the arguments as a JSON object ("{}" when they are null or
 * empty), and its result is returned by evaluating callbackName(result) in the page. A missing
 * module or method, or any exception, is only logged.
 */
package webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.function.FunctionItem;
import app.logger.FusionLog;
import app.webutil.WebHelperKt;
import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.FusionEngine;
import com.didi.onehybrid.api.wrapper.IConsoleMessage;
import com.didi.onehybrid.container.FusionWebView;
import com.didi.onehybrid.container.HybridableContainer;
import com.didi.onehybrid.devmode.FusionRuntimeInfo;
import com.didi.onehybrid.util.WhiteCheckUtil;
import com.didi.sdk.tools.utils.Schedulers;
import hybrid.FrameInfo;
import hybrid.webresource.WebResourceResponseAdapter;
import indicator.WebIndicator;
import jsbridge.JsBridgeCallback;
import jsbridge.JsBridgeMethod;
import lb.InterceptorRegistry;
import norvitra.ErrorViewClient;
import norvitra.resource.ResourceCacheInterceptor;
import pelvinia.FusionConstantsKt;
import scheme.SchemeInterceptor;
import web.ChooserParams;
import web.HttpErrorResponse;
import web.ResultCallback;

/**
 * Stand-in for the hybrid web SDK's container view, on Android's WebView. It runs its chain of
 * web callback items (the app's FunctionItem chain: error view and progress, resource cache,
 * custom schemes) on the WebView's client and chrome callbacks, shows a progress indicator, keeps
 * extra data for the items ("whiteChecker" is its own; a host may put its "webDelegate"), and
 * hands the page's bridge calls (JS interface "Fusion": invoke(module, method, argsJson,
 * callbackName)) to the modules exported through FusionEngine.
 */
public class HybridWebView extends FusionWebView implements HybridableContainer {

    private final Map<String, Object> extraData = new ConcurrentHashMap<>();
    private final FusionRuntimeInfo runtimeInfo = new FusionRuntimeInfo();
    private final InterceptorRegistry interceptorRegistry = new InterceptorRegistry();
    private final BridgeInvoker bridgeInvoker = new BridgeInvoker();
    private final WebIndicator indicator;
    private final FunctionItem chain;

    public HybridWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        WebHelperKt.appendUA(this, FusionConstantsKt.FUSION_UA);
        indicator = new WebIndicator(context);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, 6, 0, 0));
        setExtraData(FusionConstantsKt.WHITE_CHECKER, new WhiteCheckUtil(this));
        chain = new ErrorViewClient(this, indicator, runtimeInfo);
        FunctionItem cache = new ResourceCacheInterceptor(interceptorRegistry, runtimeInfo);
        chain.setNext(cache);
        cache.setNext(new SchemeInterceptor());
        addJavascriptInterface(bridgeInvoker, "Fusion");
        setWebViewClient(new ChainClient());
        setWebChromeClient(new ChainChromeClient());
    }

    /** The activity this view shows in, or null. */
    @Override
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public WebSettings getWebSettings() {
        return getSettings();
    }

    public BridgeInvoker getBridgeInvoker() {
        return bridgeInvoker;
    }

    public Object getExtraData(String key) {
        return key == null ? null : extraData.get(key);
    }

    public void setExtraData(String key, Object value) {
        if (value == null) {
            extraData.remove(key);
        } else {
            extraData.put(key, value);
        }
    }

    public WebIndicator getWebIndicator() {
        return indicator;
    }

    public FusionRuntimeInfo getRuntimeInfo() {
        return runtimeInfo;
    }

    public InterceptorRegistry getInterceptorRegistry() {
        return interceptorRegistry;
    }

    /** Runs script in the page, and the page's bridge calls on the exported modules. */
    public final class BridgeInvoker {

        private final Map<String, BaseHybridModule> modules = new ConcurrentHashMap<>();

        public void evaluate(String js) {
            Schedulers.runOnMainThread(() -> evaluateJavascript(js, null));
        }

        @JavascriptInterface
        public void invoke(String module, String method, String args, String callbackName) {
            Schedulers.runOnMainThread(() -> dispatch(module, method, args, callbackName));
        }

        private void dispatch(String module, String method, String args, String callbackName) {
            try {
                BaseHybridModule target = modules.get(module);
                if (target == null) {
                    Class<? extends BaseHybridModule> type = FusionEngine.getExportModule(module);
                    if (type == null) {
                        FusionLog.log("no bridge module " + module);
                        return;
                    }
                    target = type.getConstructor(HybridableContainer.class).newInstance(HybridWebView.this);
                    modules.put(module, target);
                }
                for (Method m : target.getClass().getMethods()) {
                    JsBridgeMethod bridge = m.getAnnotation(JsBridgeMethod.class);
                    if (bridge != null && bridge.value().equals(method)) {
                        JsBridgeCallback callback = result -> {
                            if (callbackName != null && !callbackName.isEmpty()) {
                                evaluate(callbackName + "(" + result + ")");
                            }
                        };
                        m.invoke(target, new JSONObject(args == null || args.isEmpty() ? "{}" : args), callback);
                        return;
                    }
                }
                FusionLog.log("no bridge method " + module + "." + method);
            } catch (Exception e) {
                FusionLog.log("bridge call " + module + "." + method + " failed: " + e);
            }
        }
    }

    private static web.WebResourceRequest wrap(android.webkit.WebResourceRequest request) {
        return new web.WebResourceRequest() {
            @Override public String getMethod() { return request.getMethod(); }
            @Override public Uri getUrl() { return request.getUrl(); }
            @Override public boolean isForMainFrame() { return request.isForMainFrame(); }
            @Override public String getUrlString() { return String.valueOf(request.getUrl()); }
            @Override public Map<String, String> getRequestHeaders() { return request.getRequestHeaders(); }
            @Override public FrameInfo getFrame() { return new FrameInfo(request.isForMainFrame()); }
            @Override public boolean isRedirect() { return request.isRedirect(); }
            @Override public Map<String, String> getHeaders() { return request.getRequestHeaders(); }
            @Override public boolean hasGesture() { return request.hasGesture(); }
            @Override public Object getValue() { return request; }
        };
    }

    private static WebResourceResponse unwrap(HttpErrorResponse response) {
        if (response == null) {
            return null;
        }
        Object value = response.getValue();
        return value instanceof WebResourceResponse ? (WebResourceResponse) value
                : new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData());
    }

    private final class ChainClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            chain.onPageStarted(HybridWebView.this, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            chain.onPageFinished(HybridWebView.this, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, android.webkit.WebResourceRequest request) {
            return chain.shouldOverrideUrlLoading(HybridWebView.this, wrap(request))
                    || chain.shouldOverrideUrlLoading(HybridWebView.this, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return chain.shouldOverrideUrlLoading(HybridWebView.this, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, android.webkit.WebResourceRequest request) {
            return unwrap(chain.interceptRequest(HybridWebView.this, wrap(request)));
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return unwrap(chain.interceptUrl(HybridWebView.this, url));
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            chain.onReceivedErrorCode(HybridWebView.this, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, android.webkit.WebResourceRequest request, WebResourceError error) {
            chain.onReceivedError(HybridWebView.this, wrap(request), () -> error);
        }

        @Override
        public void onReceivedHttpError(WebView view, android.webkit.WebResourceRequest request, WebResourceResponse response) {
            chain.onReceivedHttpError(HybridWebView.this, wrap(request), new WebResourceResponseAdapter(response));
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            chain.onLoadResource(HybridWebView.this, url);
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            return chain.onRenderProcessGone(HybridWebView.this, () -> detail);
        }
    }

    private final class ChainChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            chain.onProgressChanged(HybridWebView.this, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            chain.onReceivedTitle(HybridWebView.this, title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return chain.onJsAlert(HybridWebView.this, url, message, () -> result);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return chain.onJsBeforeUnload(HybridWebView.this, url, message, () -> result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return chain.onJsPrompt(HybridWebView.this, url, message, defaultValue, () -> result);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage message) {
            return chain.onConsoleMessage(new IConsoleMessage() {
                @Override public String message() { return message.message(); }
                @Override public String sourceId() { return message.sourceId(); }
                @Override public int lineNumber() { return message.lineNumber(); }
            });
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            return chain.onShowFileChooser(HybridWebView.this, new ResultCallback<Uri[]>() {
                @Override public void onReceiveValue(Uri[] value) { callback.onReceiveValue(value); }
                @Override public Object getValue() { return callback; }
            }, new ChooserParams() {
                @Override public int getMode() { return params.getMode(); }
                @Override public CharSequence getTitle() { return params.getTitle(); }
                @Override public String getFilenameHint() { return params.getFilenameHint(); }
                @Override public String[] getAcceptTypes() { return params.getAcceptTypes(); }
                @Override public boolean isCaptureEnabled() { return params.isCaptureEnabled(); }
                @Override public android.content.Intent createIntent() { return params.createIntent(); }
                @Override public Uri[] parseResult(int resultCode, android.content.Intent data) {
                    return FileChooserParams.parseResult(resultCode, data);
                }
                @Override public Object getValue() { return params; }
            });
        }
    }
}
