/*
 * Creates and holds a "feedback" folder inside the app cache directory. init must run with a
 * non-null Context before getFeedbackDir returns anything but null, and a null context leaves the
 * field unchanged.
 */
package feedback;

import android.content.Context;

import java.io.File;

/**
 * 反馈SDK的缓存目录
 */
public class FeedbackCache {
    public static File feedbackDir;

    public static void init(Context context) {
        if (null == context) {
            return;
        }
        File cacheDir = context.getCacheDir();
        feedbackDir = new File(cacheDir, "feedback");
        ensureDir(feedbackDir);
    }

    public static File getFeedbackDir() {
        return feedbackDir;
    }

    public static void ensureDir(File file) {
        if (!file.exists()) {
            file.mkdirs();
        }
    }
}
