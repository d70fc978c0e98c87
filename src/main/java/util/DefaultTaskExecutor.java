package util;

import android.os.Looper;

import com.didi.sdk.tools.utils.Schedulers;

/** Runs disk IO on the app's worker threads and posts to the main thread's handler. */
public class DefaultTaskExecutor extends TaskExecutorDelegate {

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        Schedulers.workerExecutor().execute(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        Schedulers.post(runnable);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
