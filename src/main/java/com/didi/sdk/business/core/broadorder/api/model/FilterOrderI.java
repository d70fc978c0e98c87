package com.didi.sdk.business.core.broadorder.api.model;

import java.util.Map;

/** The driver's order-taking filter, sent with the location reports so that dispatch honours it. */
public interface FilterOrderI {
    Map<String, Object> getFilterParams();
}
