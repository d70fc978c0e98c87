package com.didi.tools.jvmti.enum_;

/** Stand-in for the JVMTI library's runtime debug states, in the runtime's order. */
public enum RuntimeDebugState {
    KNonJavaDebuggable, KJavaDebuggable, KJavaDebuggableAtInit
}
