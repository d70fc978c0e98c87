/*
 * Declares two callback-based RPC calls, one fetching the comment configuration and one submitting
 * a comment, each taking a parameter map.
 */
package app.keyreport.rpc

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

interface ExpCommentService {
    fun fetchConfig(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentConfig>)

    fun submitComment(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentResult>)
}
