package com.didi.sdk.foundation.hybrid.model;

import java.util.List;

/** One page's parameter rules from the H5 toggles: the parameter names to remove and to add. */
public class WebParamHandled {

    private List<String> removeParams;
    private List<String> addParams;

    public List<String> getRemoveParams() {
        return removeParams;
    }

    public List<String> getAddParams() {
        return addParams;
    }
}
