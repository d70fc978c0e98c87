package swarm.toolkit.api;

import android.app.Activity;
import android.view.ViewManager;

/**
 * 自定义浮动窗口
 */
public interface OverlayView {

    /**
     * 显示自定义窗口
     */
    void show();

    /**
     * 隐藏自定义窗口
     */
    void hide();

    /**
     * Gets the view manager for floating window
     */
    ViewManager getViewManager();

    /**
     * Get the main Activity of current running
     */
    Activity getActivity();
}
