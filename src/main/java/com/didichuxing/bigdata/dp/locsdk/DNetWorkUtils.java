/*
 * Tracks whether the device is online. refreshNetworkState is gated by the network config and
 * Config.isDisabled, and it throttles itself using lastCheckTime. It then posts a probe to a
 * worker thread. The probe trusts the system's validated-network flag first and falls back to an
 * HTTP request, then stores the result in isOnline. register and unregister subscribe to
 * business-state changes, and the latest state and name are attached to the report sent when the
 * device is offline.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.WorkerThread;

import com.didichuxing.bigdata.dp.locsdk.biz.BizManager;
import com.didichuxing.bigdata.dp.locsdk.biz.BizState;
import com.didichuxing.bigdata.dp.locsdk.biz.BizStateListener;
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;
import com.didichuxing.bigdata.dp.locsdk.common.utils.DefaultThreadDispatcherKt;
import com.didi.sdk.foundation.net.core.HostOverride;
import com.peltelin.driver.util.ReflectionUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DNetWorkUtils implements BizStateListener {
    /**
     * The holder class loads on the first getInstance call, and the JVM runs its static
     * initializer exactly once.
     */
    public static class SingletonHolder {
        //静态初始化器，由JVM来保证线程安全
        public static DNetWorkUtils INSTANCE = new DNetWorkUtils();

        private SingletonHolder() {}
    }

    public static DNetWorkUtils getInstance() {
        return DNetWorkUtils.SingletonHolder.INSTANCE;
    }

    /**
     * Starts true, so callers see online until the first probe finishes; volatile because the
     * worker thread writes it.
     */
    public volatile boolean isOnline = true;
    public volatile long lastCheckTime = 0;

    /**
     * Stays null until the first callback; the offline report then sends an empty state name.
     */
    public BizState bizState = null;
    public String bizStateName = "";

    /**
     * Blocks on a network call, which Android forbids on the main thread. A new client is built on
     * each call.
     */
    @WorkerThread
    public boolean checkHttpConnectivity() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS) // 连接超时为10秒
                .addInterceptor(new HostOverride()) // the backend setting (runs and tests: this machine)
                .build();

        // 构建请求
        Request request = new Request.Builder()
                .url("https://cdn.example/static/gnss_data/generate_204")
                .build();

        try {
            Response response = client.newCall(request).execute();
            // 检查响应是否成功
            boolean success = response.isSuccessful();
            // Closing the body releases the connection.
            response.body().close();
            return success;
        } catch (IOException e) {
            // Timeouts, DNS failures and refused connections all report offline.
            return false;
        }
    }

    public void register() {
        com.didi.flp.utils.ApolloProxy.NetworkConfig config = com.didi.flp.utils.ApolloProxy.getInstance().getNetworkConfig();
        if (!config.enabled){
            return;
        }

        BizManager.getInstance().addListener(this);
    }

    public void unregister() {
        com.didi.flp.utils.ApolloProxy.NetworkConfig config = com.didi.flp.utils.ApolloProxy.getInstance().getNetworkConfig();
        if (!config.enabled){
            return;
        }

        BizManager.getInstance().removeListener(this);
    }

    /**
     * idleTag is ignored; only the state and business name are kept for reports.
     */
    @Override
    public void onBizStateChanged(BizState bizState, String idleTag, String bizName) {
        this.bizState = bizState;
        this.bizStateName = bizName;
    }

    public boolean checkNetworkCapabilities(Context context) {
        ConnectivityManager cm = (ConnectivityManager) ReflectionUtil.getSystemService(context,Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
                // The network must both claim internet access and have passed the system's
                // validation check.
                return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            } else {
                return false;
            }
        }
    }

    /**
     * The cheap system check runs first; the HTTP request is made only when that check fails.
     */
    @WorkerThread
    public boolean isNetworkAvailable(Context context) {
        boolean networkAvailable = false;

        if (checkNetworkCapabilities(context)) {
            networkAvailable = true;
        } else {
            //check http
            networkAvailable = checkHttpConnectivity();
        }

        return networkAvailable;
    }

    public void refreshNetworkState(final Context context) {
        com.didi.flp.utils.ApolloProxy.NetworkConfig config = com.didi.flp.utils.ApolloProxy.getInstance().getNetworkConfig();
        if (!config.enabled || Config.isDisabled()){
            return;
        }

        final long now = System.currentTimeMillis();

        // A lastCheckTime of 0 means no check has run yet. It is written here, before the probe
        // is posted, so calls made while a probe is still running return early.
        synchronized (this) {
            // With an interval of 60000 ms and the last check at 1000, a call at 30000 returns
            // early and one at 62000 proceeds.
            if (lastCheckTime != 0 && (now - lastCheckTime) < config.checkIntervalMs){
                return;
            }
            lastCheckTime = now;
        }

        DefaultThreadDispatcherKt.getOrdinaryWorkThreadDispatcher().post(new Runnable() {
            @Override
            public void run() {

                // Reads the cached application context; the context argument is used only for the
                // report below.
                isOnline = isNetworkAvailable(DAppContextCache.INSTANCE.getContext());

                com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper.logger.debug("sIsNetworkOnline:" + isOnline);

                if (!isOnline){
                    // Only offline results are reported; online results are only logged.
                    OmegaUtils.report(false,bizStateName,bizState==null?"":bizState.name(),context);
                }

            }
        });

    }
}
