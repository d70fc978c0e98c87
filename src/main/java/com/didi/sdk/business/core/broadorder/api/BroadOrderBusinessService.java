package com.didi.sdk.business.core.broadorder.api;

import androidx.fragment.app.Fragment;

import com.didi.sdk.business.core.broadorder.model.BroadOrderCache;

/** The order-broadcast (listening for orders) service. */
public class BroadOrderBusinessService {

    private static final BroadOrderBusinessService INSTANCE = new BroadOrderBusinessService();

    /** Names the page type of a fragment that the service shows, or null for any other. */
    public interface PageTypeResolver {
        String resolvePageType(Fragment fragment);
    }

    private volatile PageTypeResolver pageTypeResolver = fragment -> null;
    private final BroadOrderCache orderCache = new BroadOrderCache();

    public static BroadOrderBusinessService getInstance() {
        return INSTANCE;
    }

    /** The broadcast orders' cache, which the order-grab flow reports its strives to. */
    public BroadOrderCache getOrderCache() {
        return orderCache;
    }

    public PageTypeResolver getPageTypeResolver() {
        return pageTypeResolver;
    }

    /** Set by the service's pages' owner, so that their fragments are named. */
    public void setPageTypeResolver(PageTypeResolver resolver) {
        pageTypeResolver = resolver;
    }
}
