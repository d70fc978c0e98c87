package com.didi.sdk.business.core.locationreport.api;

import androidx.annotation.Nullable;

import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.locationreport.api.interfaces.IReportListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import markers.MarkerAnnotation;

/**
 * 定位上报服务接口
 */
@MarkerAnnotation
public interface LocationReportBusinessServiceProvider
{
    /**
     * 初始化
     */
    void init();
    
    /**
     * 开启定位上报
     */
    void start();
    
    /**
     * 设置接单筛选
     * @param filter 自定义筛单器, 可空
     */
    void setFilter(@Nullable FilterOrderI filter);

    /**
     * 停止定位上报
     */
    void stop();
    
    /**
     * 销毁模块
     */
    void destroy();
    
    /**
     * 获取外部设定的监听器列表
     * @return 监听器列表
     */
    List<IReportListener> getReportListeners();

    /**
     * 添加定位上报监听器
     * @param listener 监听器
     */
    void addReportListener(IReportListener listener);

    /**
     * 移除定位上报监听器
     * @param listener 监听器
     */
    void removeReportListener(IReportListener listener);

    /**
     * 上报业务状态
     */
    void setBizStatus(@BizStatus int status);

    /**
     * 重置
     */
    void reset();

    /**
     * 业务状态
     */
    @Retention(RetentionPolicy.CLASS)
    @interface BizStatus
    {
        /**
         * 未知
         */
        int STATUS_UNKNOWN = 9999;

        /**
         * 离线
         */
        int STATUS_OFFLINE = 10000;

        /**
         * 在线
         */
        int STATUS_ONLINE = 1;
    }
}
