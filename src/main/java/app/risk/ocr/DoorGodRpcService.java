/*
 * Declares the risk gateway calls as an RPC interface. Each method maps to a path under
 * sec/risk-gateway/common, sends a JSON body with content type application/json, and delivers its
 * result to a Callback on the main thread. BizAccessInterceptor is applied to every call through
 * the interface-level Interception annotation. Two methods hand back the raw response string
 * through StringDeserializer, and two parse the body with Gson into a typed DoorGodResponse.
 */
package app.risk.ocr;

import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.io.StringDeserializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.security.ocr.doorgod.model.DoorGodResponse;
import com.didichuxing.security.ocr.doorgod.model.VinAnalysisRespResult;
import com.didichuxing.security.ocr.doorgod.model.X1RuleCheckRespResult;

import java.util.Map;

import http.ContentType;
import serialization.JsonSerializer;

@Interception(BizAccessInterceptor.class)
public interface DoorGodRpcService extends RpcService {
    /**
     * The whole request body and the query parameters come from the two caller-built maps, and the
     * reply reaches the callback as an unparsed string.
     */
    @Path("sec/risk-gateway/common/risk_god_get_ocr_sdk_encrypt")
    @Serialization(JsonSerializer.class)
    @Deserialization(StringDeserializer.class)
    @ContentType(contentType = "application/json")
    Object getOcrEncrypt(
            @BodyParameter("") Map<String, Object> map,
            @QueryParameter("") Map<String, Object> map2,
            @TargetThread(ThreadType.MAIN) Callback<String> callback);

    /**
     * Unlike the map-based calls, the body is built from four named fields (oneId, bizCode, token,
     * dataJson), so dataJson is sent as a string value inside the JSON body, not as nested JSON;
     * the reply is an unparsed string.
     */
    @Path("sec/risk-gateway/common/risk_god_get_ocr_sdk")
    @Serialization(JsonSerializer.class)
    @Deserialization(StringDeserializer.class)
    @ContentType(contentType = "application/json")
    Object getOcrSdk(
            @BodyParameter("oneId") String oneId,
            @BodyParameter("bizCode") int bizCode,
            @BodyParameter("token") String token,
            @BodyParameter("dataJson") String dataJson,
            @QueryParameter("") Map<String, Object> map,
            @TargetThread(ThreadType.MAIN) Callback<String> callback);

    /**
     * The reply is parsed by Gson into a DoorGodResponse carrying a VinAnalysisRespResult, so a
     * change in the response shape affects parsing here, not the caller.
     */
    @Path("sec/risk-gateway/common/risk_god_vin_analysis_sdk")
    @Serialization(JsonSerializer.class)
    @Deserialization(GsonDeserializer.class)
    @ContentType(contentType = "application/json")
    Object queryVinAnalysis(
            @BodyParameter("") Map<String, Object> map,
            @QueryParameter("") Map<String, Object> map2,
            @TargetThread(ThreadType.MAIN) Callback<DoorGodResponse<VinAnalysisRespResult>> callback);

    /**
     * Built the same way as queryVinAnalysis, but the reply is parsed into a DoorGodResponse
     * carrying an X1RuleCheckRespResult.
     */
    @Path("sec/risk-gateway/common/risk_god_x1_rule_check_sdk")
    @Serialization(JsonSerializer.class)
    @Deserialization(GsonDeserializer.class)
    @ContentType(contentType = "application/json")
    Object queryX1RuleCheck(
            @BodyParameter("") Map<String, Object> map,
            @QueryParameter("") Map<String, Object> map2,
            @TargetThread(ThreadType.MAIN) Callback<DoorGodResponse<X1RuleCheckRespResult>> callback);
}
