/*
 * Relays transfer state and data between two listener sets. Each public method only posts its
 * Internal counterpart to one private HandlerThread, so the listener sets and the running flag are
 * touched from that thread, and effects arrive asynchronously in posting order. start and stop
 * flip running and send onStart or onStop to TransferListeners. While running, state changes and
 * location data go to TransferListeners, and Bt data goes to TransferDataListeners. The Internal
 * methods are public, and calling one directly skips that single-thread ordering.
 */
package transfer.core;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import spi.ProvidedService;
import transferapi.TransferDataListener;
import transferapi.TransferListener;
import transferapi.TransferLogSink;
import transferapi.TransferService;

/**
 * 所有回调都切到内部线程上执行
 */
@ProvidedService(TransferService.class)
public class TransferManager implements TransferService {

    /**
     * Being HashSets, these ignore duplicate adds and give no fixed notification order.
     */
    public HashSet<TransferListener> listeners = new HashSet<>();
    public HashSet<TransferDataListener> dataListeners = new HashSet<>();

    /**
     * Gates the dispatch of state and data. It is changed only by startInternal and stopInternal.
     */
    public boolean running = false;

    public HandlerThread workerThread;
    /**
     * Every public entry point returns without doing anything while this is null.
     */
    public volatile Handler handler;

    public TransferManager() {
        // The thread must be started before getLooper, which has no looper to return for a thread
        // that is not alive.
        workerThread = new HandlerThread("BTLOC_TRANSFER_INTERNAL_THREAD");
        workerThread.start();
        handler = new Handler(workerThread.getLooper());
    }

    @Override
    public void setLogSink(TransferLogSink sink) {
        // A null sink is ignored, so this method cannot clear a sink once it is set.
        if (sink != null) {
            TransferLogger.sink = sink;
        }
    }

    @Override
    public void onStateChanged(final int state) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                dispatchStateChangedInternal(state);
            }
        });
    }

    public final void dispatchStateChangedInternal(int state) {
        // State changes that arrive while stopped are dropped, not queued for a later start.
        if (!running) {
            TransferLogger.info("[LocTransfer] onStateChangedInternal: service not running");
            return;
        }
        if (listeners.isEmpty()) {
            TransferLogger.info("[LocTransfer] onStateChangedInternal: bt service is empty");
            return;
        }

        for (TransferListener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    @Override
    public void addListener(final TransferListener listener) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                addListenerInternal(listener);
            }
        });
    }

    public final void addListenerInternal(TransferListener listener) {
        // A duplicate add returns before the onStart below, so one listener receives onStart
        // once.
        if (!listeners.add(listener)) {
            TransferLogger.info("[LocTransfer] bt service has been added");
            return;
        }

        // A listener added while running gets onStart at once, matching listeners that were
        // present at start.
        if (running) {
            listener.onStart();
        }
    }

    @Override
    public void start() {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                startInternal();
            }
        });
    }

    public final void startInternal() {
        TransferLogger.debug("[LocTransfer] startInternal --> isRunning:" + running);
        // A repeated start does not notify listeners a second time.
        if (running) {
            return;
        }
        running = true;

        for (TransferListener listener : listeners) {
            listener.onStart();
        }
    }

    @Override
    public void removeListener(final TransferListener listener) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                removeListenerInternal(listener);
            }
        });
    }

    public final void removeListenerInternal(TransferListener listener) {
        // Removal sends no onStop, even while running.
        listeners.remove(listener);
    }

    @Override
    public void stop() {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                stopInternal();
            }
        });
    }

    public final void stopInternal() {
        TransferLogger.debug("[LocTransfer] stopInternal --> isRunning:" + running);
        if (!running) {
            return;
        }
        running = false;

        // A listener still registered after stop will get onStart again on the next start.
        for (TransferListener listener : listeners) {
            listener.onStop();
        }
    }

    @Override
    public void addDataListener(final TransferDataListener listener) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                addDataListenerInternal(listener);
            }
        });
    }

    public final void addDataListenerInternal(TransferDataListener listener) {
        // Data listeners get no start or stop callbacks. They are only gated by running when data
        // is dispatched.
        if (!dataListeners.add(listener)) {
            TransferLogger.info("[LocTransfer] loc service has been added");
        }
    }

    @Override
    public void removeDataListener(final TransferDataListener listener) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                removeDataListenerInternal(listener);
            }
        });
    }

    public final void removeDataListenerInternal(TransferDataListener listener) {
        dataListeners.remove(listener);
    }

    @Override
    public void setLocData(final int type, final Map<String, String> mpc) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                setLocDataInternal(type, mpc);
            }
        });
    }

    public final void setLocDataInternal(final int type, final Map<String, String> mpc) {
        if (!running) {
            TransferLogger.info("[LocTransfer] setLocDataInternal: service not running");
            return;
        }
        if (listeners.isEmpty()) {
            TransferLogger.info("[LocTransfer] setLocDataInternal: bt service is empty");
            return;
        }

        for (TransferListener listener : listeners) {
            // Each listener gets its own copy, so a listener that changes its map does not affect
            // the others or the caller's map. A null mpc throws NullPointerException on the worker
            // thread.
            listener.onData(type, new HashMap<>(mpc));
        }
    }

    @Override
    public void setBtData(final int type, final Map<String, String> mpc) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                setBtDataInternal(type, mpc);
            }
        });
    }

    public final void setBtDataInternal(final int type, final Map<String, String> mpc) {
        if (!running) {
            TransferLogger.info("[LocTransfer] setBtDataInternal: service not running");
            return;
        }
        // Bt data checks dataListeners, unlike location data, which checks listeners.
        if (dataListeners.isEmpty()) {
            TransferLogger.info("[LocTransfer] setBtDataInternal: loc service is empty");
            return;
        }

        for (TransferDataListener listener : dataListeners) {
            listener.onData(type, new HashMap<>(mpc));
        }
    }
}
