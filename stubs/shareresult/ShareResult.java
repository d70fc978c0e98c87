package shareresult;

import com.didi.onekeyshare.entity.SharePlatform;

/** Stand-in for the share SDK's share result. */
public final class ShareResult {

    private ShareResult() {
    }

    /** Told how a share ended. */
    public interface Callback {
        void onCancel(SharePlatform platform);
    }
}
