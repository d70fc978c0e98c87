package util;

/** Where a {@link TaskExecutor} runs its work: disk IO in the background, the rest on the main thread. */
public abstract class TaskExecutorDelegate {

    public abstract void executeOnDiskIO(Runnable runnable);

    public abstract void postToMainThread(Runnable runnable);

    public abstract boolean isMainThread();
}
