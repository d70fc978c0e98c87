/*
 * Bridges one callback-based hot map recommendation request to a suspended coroutine, resuming it
 * with the response or failing it with the server's errmsg.
 */
package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 热力图询单接口回调
 */
class HotMapRecommendCallback(
    private val continuation: CancellableContinuation<StateDetectHotMapRecommendResponse>
) : NetRequestCallback<StateDetectHotMapRecommendResponse> {


    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        // The error response is nullable here, so the Exception message is null when no response
        // object is passed.
        continuation.resumeWithException(Exception(response?.errmsg))
    }

    override fun onReceiveResponse(
        id: String?,
        result: StateDetectHotMapRecommendResponse?
    ) {
        // Success requires a non-null body with errno 0. Anything else resumes the caller with an
        // Exception.
        if (result != null && (result).errno == 0) {
            continuation.resume(result)
        } else {
            continuation.resumeWithException(Exception(result?.errmsg))
        }
    }

}
