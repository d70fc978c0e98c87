package com.didi.sdk.business.core.broadorder.model;

/** The broadcast orders' cache: tells its listeners how striving for each order goes. */
public interface IBroadOrderCache {

    void addListener(IOnBroadOrderResultListener listener);

    /** Told when striving for an order starts, and how it ends. */
    interface IOnBroadOrderResultListener {
        void onStriveStart(String oid);

        void onStriveResult(BroadOrderStriveResult result);

        void onStriveSuccess(BroadOrderStriveResult result);

        void onStriveFailed(BroadOrderStriveResult result);

        void onStriveError(BroadOrderStriveResult result);

        void onStriveCancelled(BroadOrderResultCancelled result);
    }
}
