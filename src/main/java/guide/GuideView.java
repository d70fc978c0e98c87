package guide;

import android.content.res.Configuration;

import androidx.annotation.LayoutRes;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

/**
 * 引导界面 UI
 */
public interface GuideView{
    /**
     * 获取布局文件
     */
    @LayoutRes
    int getLayout();

    /**
     * 配置变化时回调
     */
    void onConfigurationChanged(Configuration newConfig);

    /**
     * 配置颜色
     */
    void applyColor(GuideResponseResult.ViewColor viewColor);
}
