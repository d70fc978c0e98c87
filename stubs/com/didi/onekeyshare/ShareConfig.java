package com.didi.onekeyshare;

/** Stand-in for the share SDK's settings: the view its share panel uses. */
public final class ShareConfig {

    private static final ShareConfig INSTANCE = new ShareConfig();

    private volatile ShareView shareView;

    /** A share panel's look. */
    public interface ShareView {
    }

    public static ShareConfig getInstance() {
        return INSTANCE;
    }

    public void setShareView(ShareView view) {
        shareView = view;
    }

    public ShareView getShareView() {
        return shareView;
    }
}
