/*
 * Declares the push operations that a pluggable implementation supplies and PushManager forwards
 * to: lifecycle, connection and heartbeat control, four kinds of message sending, and adding or
 * removing receivers, listeners, callbacks and subscribers. A nested interface holds named integer
 * codes.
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

import markers.MarkerAnnotation;

@MarkerAnnotation
public interface PushService {

    /**
     * Interface fields are implicitly public static final, so these are compile-time constants.
     * The values are not in numeric order, and no two are equal.
     */
    interface Code {

        int codeNone = 0;
        int codeResponseCallback = 1;
        int codeSendBinary = 2;
        int codeToken = 4;
        int codeUnregisterReceiver = 22;
        int codeAddOfflineListener = 35;
        int codeGetOptions = 54;
        int codeUnregisterListener = 13;
        int codeRawBytes = 114;
        int codeHeartbeatState = 2000;
        int codeHeartbeatOn = 2001;
        int codeHeartbeatOff = 2002;
        int codeLogEnabled = 2050;
        int codeAddConnListener = 2051;
        int codeFlush = 2060;
        int codeConnected = 111;
        int codeRunning = 303;
        int codeReset = 301;
        int codeInit = 3300;
        int codeConnect = 2070;
        int codeAddSubscriber = 2071;
        int codeRegisterReceiver = 2072;
        int codeSendMessage = 2073;
        int codeRemoveHandler = 2074;
        int codePushToken = 2075;
        int codeSendTyped = 2076;
        int codeSetOptions = 2089;
        int codeAck = 3;
        int codeRemoveSubscriber = 202;
    }

    void initialize();

    void release();

    void startPush();

    void stopPush();

    /**
     * Declared nullable, so callers must handle missing options; PushManager also returns null
     * when it has no implementation.
     */
    @Nullable
    PushOptions getOptions();

    /**
     * NonNull is checked only by tooling, not at runtime.
     */
    void setOptions(@NonNull PushOptions options);

    void setLogEnabled(boolean enable);

    void setUserId(String id);

    boolean isConnected();

    void reconnect();

    void connect();

    boolean isRunning();

    void resetConnection();

    void setBackgroundMode(boolean enable);

    void flushQueue();

    boolean isHeartbeatEnabled();

    void enableHeartbeat();

    void disableHeartbeat();

    /**
     * The four send variants differ in payload form: a message with an int type, a message with a
     * MsgType, a binary message, or raw bytes. Each returns a BigInteger produced by the
     * implementation.
     */
    BigInteger sendMessage(int type, Message message);

    BigInteger sendTypedMessage(MsgType type, Message message);

    BigInteger sendBinaryMessage(int type, BinaryMsg msg);

    BigInteger sendRawBytes(int type, byte[] data);

    //    注册broadcast相关
    void registerReceiver(BroadcastReceiver broadcastReceiver);

    void unregisterReceiver(BroadcastReceiver broadcastReceiver);

    /**
     * Listener parameters are nullable, so implementations can be handed null.
     */
    void registerPushListener(@Nullable AbsPushRcvDataListener dataRcvListener);

    void unregisterPushListener(@Nullable AbsPushRcvDataListener dataRcvListener);

    void addOfflineListener(@Nullable OfflineListener listener);

    void removeMessageHandler(@Nullable OfflineListener dataRcvListener);

    void addResponseCallback(@Nullable MessageHandler<?> callback);

    void removeResponseCallback(@Nullable MessageHandler<?> callback);

    void addConnectionListener(@Nullable IConnectionRspListener dataRcvListener);

    void removeConnectionListener(@Nullable IConnectionRspListener dataRcvListener);

    /**
     * The second parameter is named type here and token in PushManager; arguments match by
     * position only.
     */
    String getPushToken(Context ctx, String type);

    void addSubscriber(@Nullable PushMessage pushMessage);

    void removeSubscriber(@Nullable PushMessage pushMessage);

    void handleIntent(Intent intent);
}
