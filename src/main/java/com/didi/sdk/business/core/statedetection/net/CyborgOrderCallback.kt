/*
 * Bridges one callback-based cyborg order request to a suspended coroutine, resuming it with the
 * response or failing it with the server's errmsg.
 */
package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 智能体询单接口回调
 */
class CyborgOrderCallback(
    private val continuation: CancellableContinuation<StateDetectSelectorOrderListResponse>
) : NetRequestCallback<StateDetectSelectorOrderListResponse> {
    override fun onReceiveError(
        id: String?,
        response: BaseNetResponse
    ) {
        // A transport-level error reaches the awaiting caller as a thrown Exception.
        continuation.resumeWithException(Exception(response.errmsg))
    }

    override fun onReceiveResponse(
        id: String?,
        result: StateDetectSelectorOrderListResponse?
    ) {
        // Only errno 0 counts as success. A null body or any nonzero errno is thrown, with a null
        // message when the body itself is null.
        if (result != null && result.errno == 0) {
            continuation.resume(result)
        } else {
            continuation.resumeWithException(Exception(result?.errmsg))
        }
    }

}
