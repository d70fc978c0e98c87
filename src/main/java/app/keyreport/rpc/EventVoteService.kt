/*
 * Declares a single callback-based RPC call that fetches an event vote's detail.
 */
package app.keyreport.rpc

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

interface EventVoteService {
    fun fetchDetail(params: HashMap<String, Any>, callBack: RpcService.Callback<EventVoteDetail>)
}
