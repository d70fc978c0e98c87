package com.didi.onehybrid;

import com.didi.onehybrid.container.HybridableContainer;

/**
 * Stand-in for the hybrid web SDK's bridge module base: a module exported with
 * {@link FusionEngine#export} is made once per container, and its methods marked
 * {@code @jsbridge.JsBridgeMethod} answer the page's bridge calls.
 */
public abstract class BaseHybridModule {

    protected final HybridableContainer mHybridContainer;

    public BaseHybridModule(HybridableContainer hybridContainer) {
        this.mHybridContainer = hybridContainer;
    }
}
