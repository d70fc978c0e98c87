package com.didi.sdk.dpush;

/** Stand-in for the push SDK's receive listener (see {@link PushRecvDataManager}). */
public abstract class AbsPushRcvDataListener {

    /** One message from the link: its message type and its bytes. */
    public abstract void onReceive(int msgType, byte[] data);
}
