/*
 * Contract for opening a named page from an activity with string data.
 */
package spi;

import android.app.Activity;

import markers.MarkerAnnotation;

/**
 * 对于特定页面进行SPI拦截
 */
@MarkerAnnotation
public interface PageRouter {
    void openPage(Activity activity, String pageName, String data);
}
