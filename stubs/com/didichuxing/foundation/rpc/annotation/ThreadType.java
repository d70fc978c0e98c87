package com.didichuxing.foundation.rpc.annotation;

/** Stand-in for the RPC framework's callback threads: MAIN delivers on the main looper. */
public enum ThreadType {
    MAIN
}
