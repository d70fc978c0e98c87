/*
 * Routes log messages by the current process name. In the passenger process they go to a logging
 * framework logger. In the driver process they are appended to a dated text file on external
 * storage, on one background HandlerThread. init must run first: it stores the process name and
 * starts the worker thread whose Handler receives every file write, and before that or after
 * release writes are dropped. File writes also need a non-empty task name from setTaskName and
 * mounted storage, and each write opens the file, appends one timestamped line and closes it.
 */
package app.log;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.didi.sdk.logging.LoggerFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import s30.AppPackageUtil;

import logging.Logger;

/**
 * 开启线程，写log文件。
 * 需要动态权限：
 * Manifest.permission.WRITE_EXTERNAL_STORAGE
 * Manifest.permission.READ_EXTERNAL_STORAGE
 */
public class FileLogger {

    /**
     * Placed between the task name and the date in driver log file names, so task "nav" gives
     * "nav_sctx_hwi_" followed by the yyyyMMdd day and ".txt".
     */
    public static final String LOG_PREFIX = "_sctx_hwi_";
    /**
     * Starts passenger log file names; unlike driver files, no task name comes before it.
     */
    public static final String PASSENGER_LOG_PREFIX = "_sctx_hwi_passenger_";
    /**
     * Holds the application context rather than the caller's, so an Activity passed to init is not
     * retained here.
     */
    public static Context appContext;
    /**
     * Empty until setTaskName is called; while empty, every queued file write returns without
     * writing.
     */
    public static String taskName = "";
    /**
     * Empty until init; while it matches neither process constant, writeLog, logPassengerInfo and
     * writePassengerLog all do nothing.
     */
    public static String processName = "";
    public static final String DRIVER_PROCESS_NAME = "com.peltelin.driver";
    public static final String PASSENGER_PROCESS_NAME = "com.sdu.didi.psnger";

    public static final String LOG_TAG = "Hawaii";

    /**
     * Handler of the worker thread; null before init or after release, and then writes are dropped
     * rather than queued.
     */
    public static AtomicReference<Handler> handlerRef = new AtomicReference<>();

    public static AtomicReference<HandlerThread> handlerThreadRef = new AtomicReference<>();


    /**
     * 初始化log
     */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        appContext = context.getApplicationContext();
        processName = AppPackageUtil.getProcessName(context.getApplicationContext());
        // The holders are public and non-final, so they are re-created if something set them to
        // null.
        if (handlerRef == null) {
            handlerRef = new AtomicReference<>();
        }
        if (handlerThreadRef == null) {
            handlerThreadRef = new AtomicReference<>();
        }
        // The worker counts as running only when both references are set; otherwise a new thread
        // is created.
        if (handlerRef.get() != null && handlerThreadRef.get() != null) {
            writeLog("DataWorkThread has started already");
            return;
        }
        HandlerThread dataWorkThread = new HandlerThread("DataWorkThread");
        handlerThreadRef.set(dataWorkThread);
        HandlerThread thread = handlerThreadRef.get();
        // Started before getLooper is called, because HandlerThread.getLooper returns null for a
        // thread that is not alive and waits for the looper only while it is alive.
        if (thread != null && !thread.isAlive()) {
            thread.start();
        }
        Handler handler = new Handler(handlerThreadRef.get().getLooper());
        handlerRef.set(handler);
        // Reaches the file only if a task name is set by the time the posted write runs on the
        // worker.
        writeLog("init" + "  DataWorkThread");
    }

    /**
     * 设置log的名称，作为Hwi Log的前缀。
     *
     * @param taskName
     */
    public static void setTaskName(String taskName) {
        // Read when each queued write runs, not when writeLog is called, so a name set after a
        // writeLog call but before its write executes still applies.
        FileLogger.taskName = taskName;
    }

    public static String getLogName() {
        return taskName;
    }

    /**
     * Used only by logPassengerInfo; passenger-process messages go here instead of to a file.
     */
    public static final Logger logger = LoggerFactory.getLogger(LOG_TAG);

    /**
     * 写Hwi log
     *
     * @param message log的内容
     */
    public static void writeLog(final String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // In the passenger process the message goes to the logger, and the driver check below then
        // returns, so no file is written.
        if (processName.equals(PASSENGER_PROCESS_NAME)) {
            logPassengerInfo(message);
        }
        if (!processName.equals(DRIVER_PROCESS_NAME)) {
            return;
        }
        // A null handler, before init or after release, drops the message silently.
        final Handler handler = handlerRef.get();
        if (handler != null) {
            // Captured on the calling thread because the runnable runs on the worker, so the line
            // records who logged, not the worker.
            final long threadId = Thread.currentThread().getId();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (TextUtils.isEmpty(getLogName())) {
                            return;
                        }
                        if (TextUtils.isEmpty(message)) {
                            return;
                        }
                        // Without mounted external storage the line is dropped, not buffered.
                        String state = android.os.Environment.getExternalStorageState();
                        if (!state.equals(android.os.Environment.MEDIA_MOUNTED)) {
                            return;
                        }
                        String pathName = android.os.Environment.getExternalStorageDirectory()
                                .toString() + "/.WL/";
                        File dir = new File(pathName);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        // One file per task per day in the hidden ".WL" folder, opened in append
                        // mode so earlier lines survive.
                        String filePath = pathName + getLogName() + LOG_PREFIX
                                + formatDate(System.currentTimeMillis()) + ".txt";
                        // Line prefix "HH:mm:ss-<id> ", for example "09:15:02-42 " for a call from
                        // thread 42.
                        String timeThreadId = formatClock(System.currentTimeMillis()) + "-" + threadId + " ";
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(new File(filePath), true);
                            OutputStreamWriter oStreamWriter = new OutputStreamWriter(fos, "utf-8");
                            oStreamWriter.write(timeThreadId + message);
                            oStreamWriter.write("\n");
                            oStreamWriter.flush();
                            // Closing the writer also closes fos; the finally block covers
                            // failures that happen before this point.
                            oStreamWriter.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (Throwable t) {
                            t.printStackTrace();
                        } finally {
                            // An exception from this close, like any other failure here, is
                            // swallowed by the outer catch, so the worker thread keeps running.
                            if (fos != null) {
                                fos.close();
                            }
                        }
                    } catch (Throwable e) {

                    }
                }
            });
        }
    }

    /**
     * Clears both references first so later calls drop messages at once. It then posts a task that
     * runs after writes already queued, clears whatever is still pending and quits the looper.
     * Calling init again afterwards starts a fresh thread.
     */
    public static void release() {
        final Handler handler = handlerRef.get();
        if (handler != null) {
            handlerRef.set(null);
            handlerThreadRef.set(null);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handler.removeCallbacksAndMessages(null);
                    // Runs on the worker, so myLooper is the worker's looper.
                    Looper.myLooper().quit();
                }
            });
        }
    }

    /**
     * Format passed to the logger together with the prefix and the message.
     */
    private static final String LOG_PASSENGER_TAG = "[%s]: %s";
    private static final String LOG_PASSENGER_PREFIX = "HWI_P";

    /**
     * 记录乘客端的Log
     */
    public static void logPassengerInfo(final String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (!processName.equals(PASSENGER_PROCESS_NAME)) {
            return;
        }
        logger.info(LOG_PASSENGER_TAG, LOG_PASSENGER_PREFIX, message);
    }

    /**
     * Unlike writeLog, the empty-message check happens only on the worker. It still needs a task
     * name, though the file name does not use it.
     */
    public static void writePassengerLog(final String message) {
        if (!processName.equals(PASSENGER_PROCESS_NAME)) {
            return;
        }
        final Handler handler = handlerRef.get();
        if (handler != null) {
            final long threadId = Thread.currentThread().getId();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (TextUtils.isEmpty(getLogName())) {
                            return;
                        }
                        if (TextUtils.isEmpty(message)) {
                            return;
                        }
                        String state = android.os.Environment.getExternalStorageState();
                        if (!state.equals(android.os.Environment.MEDIA_MOUNTED)) {
                            return;
                        }
                        // Passenger files go to a separate hidden ".DDMPL" folder.
                        String pathName = android.os.Environment.getExternalStorageDirectory()
                                .toString() + "/.DDMPL/";
                        File dir = new File(pathName);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        // All tasks share one passenger file per day, e.g. "_sctx_hwi_passenger_"
                        // plus the yyyyMMdd day plus ".txt".
                        String filePath = pathName + PASSENGER_LOG_PREFIX
                                + formatDate(System.currentTimeMillis()) + ".txt";
                        String timeThreadId = formatClock(System.currentTimeMillis()) + "-" + threadId + " ";
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(new File(filePath), true);
                            OutputStreamWriter oStreamWriter = new OutputStreamWriter(fos, "utf-8");
                            oStreamWriter.write(timeThreadId + message);
                            oStreamWriter.write("\n");
                            oStreamWriter.flush();
                            oStreamWriter.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (Throwable t) {
                            t.printStackTrace();
                        } finally {
                            if (fos != null) {
                                fos.close();
                            }
                        }
                    } catch (Throwable e) {

                    }
                }
            });
        }
    }

    public static String formatDate(long timeMill) {
        return formatDay(timeMill);
    }

    public static String formatClock(long timeMill) {
        return formatTime(timeMill);
    }

    public static String formatTime(long timeMill) {
        // A new SimpleDateFormat on each call avoids sharing that non-thread-safe class between
        // callers; it uses the default time zone and locale.
        return (new SimpleDateFormat("HH:mm:ss")).format(new Date(timeMill));
    }

    public static String formatDay(long timeMill) {
        // Gives an eight-digit day, so log files rotate at local midnight.
        return (new SimpleDateFormat("yyyyMMdd")).format(new Date(timeMill));
    }
}
