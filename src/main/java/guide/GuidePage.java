/*
 * Each guide page exposes a name and a PageView and receives resume, pause, destroy and show
 * calls.
 */
package guide;

import com.didi.safety.onesdk.business.PageView;

/**
 * 每个页面都是一个GuidePage
 */
public interface GuidePage {
    /**
     * 获取页面名
     */
    String getPageName();

    /**
     * 获取页面UI
     */
    PageView getPageView();

    void onResume();

    void onPause();

    void onDestroy();

    void show();
}
