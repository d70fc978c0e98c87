/*
 * Forwards each location-report call to a provider that is looked up once, through
 * spi.ServiceLoader, when the singleton is built. The nested Singleton holder builds that instance
 * the first time it is touched, and class initialization makes that happen only once. Every method
 * checks provider for null first. With no provider, each method does nothing, except
 * getReportListeners, which returns null. The class keeps no state other than the provider
 * reference, so any required order of init, start, stop and destroy is set by the provider.
 */
package com.didi.sdk.business.core.locationreport.api;

import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.locationreport.api.interfaces.IReportListener;

import java.util.List;

import spi.ServiceLoader;

/**
 * 定位上报对外部的入口类, 调用转发给加载到的服务实现
 */
public final class LocationReportBusinessService implements LocationReportBusinessServiceProvider
{
// ######################################################## Single Instance #########################################################

    /**
     * 加载到的服务实现, 可能为null
     */
    public final LocationReportBusinessServiceProvider provider;

    public static final class Singleton
    {
        /**
         * Built on first access to Singleton, normally through getInstance, so the constructor's
         * ServiceLoader lookup runs exactly once for this instance.
         */
        public static final LocationReportBusinessService INSTANCE = new LocationReportBusinessService();

        private Singleton()
        {
        }
    }

    public static LocationReportBusinessService getInstance()
    {
        return Singleton.INSTANCE;
    }

// ######################################################## Constructor #########################################################

    private LocationReportBusinessService()
    {
        // The provider is resolved only here and the field is final, so a provider that becomes
        // available later is never picked up by this instance.
        ServiceLoader<LocationReportBusinessServiceProvider> load = ServiceLoader.load(LocationReportBusinessServiceProvider.class);
        provider = load.get();
    }

// ########################################################### 杂项 ####################################################################
    @Override
    public void init()
    {
        if (provider != null)
        {
            provider.init();
        }
    }
    
    @Override
    public void start()
    {
        if (provider != null)
        {
            provider.start();
        }
    }

    @Override
    public void setFilter(FilterOrderI filter)
    {
        if (provider != null)
        {
            provider.setFilter(filter);
        }

    }

    @Override
    public void stop()
    {
        if (provider != null)
        {
            provider.stop();
        }

    }

    @Override
    public void destroy()
    {
        if (provider != null)
        {
            provider.destroy();
        }
    }

    @Override
    public List<IReportListener> getReportListeners()
    {
        // Callers must handle null here, because the absence of a provider gives no list at all
        // rather than an empty one.
        return provider != null ? provider.getReportListeners() : null;
    }

    @Override
    public void addReportListener(IReportListener listener)
    {
        if (provider != null)
        {
            provider.addReportListener(listener);
        }
    }

    @Override
    public void removeReportListener(IReportListener listener)
    {
        if (provider != null)
        {
            provider.removeReportListener(listener);
        }
    }

    @Override
    public void setBizStatus(int status)
    {
        if (provider != null)
        {
            // status should be one of the BizStatus constants, for example STATUS_ONLINE (1) or
            // STATUS_OFFLINE (10000). It is passed on without any range check.
            provider.setBizStatus(status);
        }
    }

    @Override
    public void reset()
    {
        if (provider != null)
        {
            provider.reset();
        }
    }
}
