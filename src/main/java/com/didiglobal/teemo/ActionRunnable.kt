/*
 * Adapts a Kotlin lambda to java.lang.Runnable so it can be handed to Runnable-based APIs.
 */
package com.didiglobal.teemo

class ActionRunnable(val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
