/*
 * Turns each marketing push payload into a HomeMsg with Gson, stamps it with the session's user
 * id, and passes it to HomeMsgHandler. A null payload or malformed JSON ends the chain without
 * handling.
 */
package app.push.marketing

import com.didi.sdk.business.api.LogManager
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import app.homemsg.HomeMsgHandler
import org.json.JSONObject

class MarketingMsgPushListener : HhMarketingMsgDiPushListener() {
	override fun onMarketingMsg(jSONObject: JSONObject?) {
		val json = jSONObject?.toString()
		
		// Each let step runs only when the previous value is non-null.
		json?.let(::parseHomeMsg)
			?.let(HomeMsgHandler::handle)
	}
	
	private fun parseHomeMsg(json: String): HomeMsg? {
		val homeMsg = try {
			Gson().fromJson(json, HomeMsg::class.java)
		} catch (e: JsonSyntaxException) {
			// Only syntax errors are caught; they are logged and yield null.
			LogManager.l().error(TAG, "Failed to parse data. ", e)
			null
		}
		// Tag the message with the current user's id
		return homeMsg?.apply {
			mUid = UserSession.getInstance().getUid()
		}
	}
	
	private companion object {
		private const val TAG = "HomeMsg"
	}
}
