/*
 * Routes posted Runnables to a swappable TaskExecutorDelegate, which defaults to a
 * DefaultTaskExecutor. A lazily built shared instance sits behind two static Executor views. Each
 * call on it forwards to whichever delegate is set at that moment, so setDelegate changes where
 * later work runs.
 */
package util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.concurrent.Executor;

/**
 * Executor that allows for arbitrarily delegation of where posted {@link Runnable}'s are run.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TaskExecutor extends TaskExecutorDelegate {

    public static volatile TaskExecutor sInstance;

    @NonNull
    public static final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // getInstance is looked up on every execute, so the executor forwards to the current
            // instance and its current delegate.
            getInstance().postToMainThread(command);
        }
    };

    @NonNull
    public static final Executor diskIOExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            getInstance().executeOnDiskIO(command);
        }
    };

    @NonNull
    public static Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    @NonNull
    public static Executor getIOThreadExecutor() {
        return diskIOExecutor;
    }

    /**
     * The default task executor.
     */
    @NonNull
    public TaskExecutorDelegate defaultDelegate;
    /**
     * The current delegate; by default, it is the {@link #defaultDelegate}.
     */
    @NonNull
    public TaskExecutorDelegate delegate;

    public TaskExecutor() {
        defaultDelegate = new DefaultTaskExecutor();
        delegate = defaultDelegate;
    }

    /**
     * Gets the {@link TaskExecutor}.
     *
     * @return the instance
     */
    @NonNull
    public static TaskExecutor getInstance() {
        // This is the lock-free fast path once the instance is built. The volatile field plus the
        // re-check under the class lock make concurrent first calls create a single instance.
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (TaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new TaskExecutor();
            }
        }
        return sInstance;
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    public void setDelegate(@Nullable TaskExecutorDelegate taskExecutorDelegate) {
        // Passing null restores the default delegate, so this method never leaves delegate null.
        delegate = taskExecutorDelegate == null ? defaultDelegate : taskExecutorDelegate;
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }
}
