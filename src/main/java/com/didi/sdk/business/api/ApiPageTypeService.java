package com.didi.sdk.business.api;

import androidx.fragment.app.Fragment;

import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService;

/** Names the page type of the fragments of the business API's own pages, or null for any other. */
public class ApiPageTypeService {

    private static final ApiPageTypeService INSTANCE = new ApiPageTypeService();

    private volatile BroadOrderBusinessService.PageTypeResolver resolver = fragment -> null;

    public static ApiPageTypeService getInstance() {
        return INSTANCE;
    }

    public String getPageType(Fragment fragment) {
        return resolver.resolvePageType(fragment);
    }

    /** Set by the pages' owner, so that their fragments are named. */
    public void setPageTypeResolver(BroadOrderBusinessService.PageTypeResolver resolver) {
        this.resolver = resolver;
    }
}
