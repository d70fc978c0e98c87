/*
 * Keeps one lazily created holder that looks up PageRouter implementations and forwards page-open
 * requests to the one it kept.
 */
package spi;

import android.app.Activity;

import spi.ServiceLoader;

/**
 * 对于特定页面进行SPI拦截
 */
public class SpeechPageRouter {

    public static final String TAG = "SpeechPageRouterSPI";

    public PageRouter router;

    public static volatile SpeechPageRouter instance;

    public SpeechPageRouter() {
        loadRouter();
    }

    /**
     * Double-checked locking on the volatile instance field builds only one holder across threads.
     */
    public static SpeechPageRouter getInstance() {
        if (instance == null) {
            synchronized (SpeechPageRouter.class) {
                if (instance == null) {
                    instance = new SpeechPageRouter();
                }
            }
        }
        return instance;
    }

    // keeps the last router found
    public final void loadRouter() {
        Iterable<PageRouter> routerIter = ServiceLoader.load(PageRouter.class);
        for (PageRouter r : routerIter) {
            router = r;
        }
    }

    /**
     * The url argument is passed on as the page name; if no router exists even after a second
     * lookup, the call does nothing.
     */
    public void openPage(Activity activity, String url, String data) {
        if (router == null) {
            loadRouter();
        }
        if (router != null) {
            router.openPage(activity, url, data);
        }
    }
}
