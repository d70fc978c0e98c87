/*
 * Reports the card-switch event through Tracker2, adding order_id only when an id is given;
 * otherwise the event goes out with no parameters.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.Tracker2

/**
 * omega event util
 */
class VoiceAssistantOmegaUtil{
    companion object{
        @JvmStatic
        fun reportCardSwitch(orderId:String?){
            val params = mutableMapOf<String,Any>()
            orderId?.run { params["order_id"] = orderId }
            Tracker2.getInstance().trackEvent("hh_voice_assistant_card_sw",params)
        }
    }
}
