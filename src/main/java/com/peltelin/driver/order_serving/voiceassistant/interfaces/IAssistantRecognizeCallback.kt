package com.peltelin.driver.order_serving.voiceassistant.interfaces

/** Hears a recognize task's states (RecognizerCallbacks' STATE_*) for the process it runs. */
interface IAssistantRecognizeCallback {

    fun onRecognizeState(processId: String?, state: Int)
}
