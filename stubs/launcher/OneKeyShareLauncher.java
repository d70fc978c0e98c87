package launcher;

import android.app.Activity;

import com.didi.onekeyshare.OneKeyShare;
import com.didi.onekeyshare.entity.OneKeyShareInfo;
import com.didi.onekeyshare.entity.ShareInfo;

import shareresult.ShareResult;

/** Stand-in for the share SDK's one-key launcher: opens the share panel for one-key content. */
public final class OneKeyShareLauncher {

    private OneKeyShareLauncher() {
    }

    public static void launch(Activity activity, OneKeyShareInfo info, ShareResult.Callback callback) {
        OneKeyShare.share(activity, new ShareInfo(), info, callback, null);
    }
}
