package com.didi.sdk.foundation.net.biz;

/**
 * The net layer's key/value store, held by NetRequestManager.
 */
public class NetKVStorage {
}
