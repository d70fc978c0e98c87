/*
 * Forwards every push-service call to one implementation, looked up through the service loader
 * when a PushManager is built, so callers reach push features through one shared object without
 * knowing which implementation is installed. getInstance hands out the instance kept by a nested
 * holder class. Each method tests the delegate for null first. Without a delegate, void calls do
 * nothing, boolean queries report false, and value-returning calls give null, so callers must
 * handle those results.
 */
package app.push.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

import spi.ServiceLoader;

/**
 * The class and each override are final, so subclassing cannot change the forwarding. It
 * implements the same interface it forwards to, so it can be used wherever a PushService is
 * expected.
 */
public final class PushManager implements PushService {

    public static final PushManager getInstance() {

        // Reading the holder's field makes the JVM initialize SingletonHolder on the first call,
        // so the instance is created then rather than when PushManager is loaded; later calls
        // return that same object.
        return SingletonHolder.instance;
    }

    // implementation looked up through the service loader; may be null
    public final PushService delegate = ServiceLoader.load(PushService.class).get();

    @Override
    public final void release() {

        if (delegate != null) delegate.release();
    }

    @Override
    public final void startPush() {

        if (delegate != null) delegate.startPush();
    }

    @Override
    public final void stopPush() {

        if (delegate != null) delegate.stopPush();
    }

    @Override
    public final void registerPushListener(@Nullable AbsPushRcvDataListener listener) {

        // Null listeners are passed through unchanged. This class does no filtering, so what null
        // means is up to the delegate.
        if (delegate != null) delegate.registerPushListener(listener);
    }

    @Override
    public final void addOfflineListener(@Nullable OfflineListener listener) {

        if (delegate != null) delegate.addOfflineListener(listener);
    }

    @Override
    public final void connect() {

        if (delegate != null) delegate.connect();
    }

    @Override
    public final void handleIntent(Intent intent) {

        if (delegate != null) delegate.handleIntent(intent);
    }

    @Override
    public final void removeMessageHandler(@Nullable OfflineListener listener) {

        if (delegate != null) delegate.removeMessageHandler(listener);
    }

    @Override
    public final void addSubscriber(@Nullable PushMessage msg) {

        if (delegate != null) delegate.addSubscriber(msg);
    }

    @Override
    public final void setUserId(String id) {

        if (delegate != null) delegate.setUserId(id);
    }

    @Override
    public final void addConnectionListener(@Nullable IConnectionRspListener listener) {

        if (delegate != null) delegate.addConnectionListener(listener);
    }

    @Override
    public final boolean isRunning() {

        // The short-circuit && keeps a null delegate from being dereferenced and makes a missing
        // implementation read as not running.
        return delegate != null && delegate.isRunning();
    }

    @Override
    public final void reconnect() {

        if (delegate != null) delegate.reconnect();
    }

    @Override
    public final void registerReceiver(BroadcastReceiver receiver) {

        if (delegate != null) delegate.registerReceiver(receiver);
    }

    @Override
    public final BigInteger sendBinaryMessage(int type, BinaryMsg msg) {

        // The delegate's result is returned as is; null comes back when there is no delegate.
        return delegate != null ? delegate.sendBinaryMessage(type, msg) : null;
    }

    @Override
    public final void setLogEnabled(boolean enable) {

        if (delegate != null) delegate.setLogEnabled(enable);
    }

    @Override
    public final boolean isConnected() {

        return delegate != null && delegate.isConnected();
    }

    @Override
    public final void unregisterReceiver(BroadcastReceiver receiver) {

        if (delegate != null) delegate.unregisterReceiver(receiver);
    }

    @Override
    public final void removeSubscriber(@Nullable PushMessage msg) {

        if (delegate != null) delegate.removeSubscriber(msg);
    }

    @Override
    public final void setOptions(@NonNull PushOptions options) {

        // NonNull is only a static-analysis hint; nothing here checks options before forwarding
        // it.
        if (delegate != null) delegate.setOptions(options);
    }

    @Override
    public final void addResponseCallback(@Nullable MessageHandler<?> callback) {

        if (delegate != null) delegate.addResponseCallback(callback);
    }

    @Override
    public final PushOptions getOptions() {

        return delegate != null ? delegate.getOptions() : null;
    }

    @Override
    public final BigInteger sendMessage(int type, Message message) {

        return delegate != null ? delegate.sendMessage(type, message) : null;
    }

    @Override
    public final void initialize() {

        if (delegate != null) delegate.initialize();
    }

    @Override
    public final void enableHeartbeat() {

        if (delegate != null) delegate.enableHeartbeat();
    }

    @Override
    public final void disableHeartbeat() {

        if (delegate != null) delegate.disableHeartbeat();
    }

    @Override
    public final void removeConnectionListener(
            @Nullable IConnectionRspListener listener) {

        if (delegate != null) delegate.removeConnectionListener(listener);
    }

    @Override
    public final void resetConnection() {

        if (delegate != null) delegate.resetConnection();
    }

    @Override
    public final void unregisterPushListener(@Nullable AbsPushRcvDataListener listener) {

        if (delegate != null) delegate.unregisterPushListener(listener);
    }

    @Override
    public final BigInteger sendRawBytes(int type, byte[] data) {

        // The array reference is handed on without being copied here.
        return delegate != null ? delegate.sendRawBytes(type, data) : null;
    }

    @Override
    public final void flushQueue() {

        if (delegate != null) delegate.flushQueue();
    }

    @Override
    public final void setBackgroundMode(boolean enable) {

        if (delegate != null) delegate.setBackgroundMode(enable);
    }

    @Override
    public final BigInteger sendTypedMessage(MsgType type, Message message) {

        return delegate != null ? delegate.sendTypedMessage(type, message) : null;
    }

    @Override
    public final String getPushToken(Context ctx, String token) {

        // The second argument is called token here but type in the interface; it is passed by
        // position.
        return delegate != null ? delegate.getPushToken(ctx, token) : null;
    }

    @Override
    public final void removeResponseCallback(@Nullable MessageHandler<?> callback) {

        if (delegate != null) delegate.removeResponseCallback(callback);
    }

    @Override
    public final boolean isHeartbeatEnabled() {

        return delegate != null && delegate.isHeartbeatEnabled();
    }

    //
    // initialize on demand
    //
    public PushManager() {
    }

    public static final class SingletonHolder {
        /**
         * The constructor is public, so code can still create other PushManager instances, and
         * each one runs its own service-loader lookup for its delegate field.
         */
        public static final PushManager instance = new PushManager();
    }
}
