/*
 * A declarative HTTP interface for favorites under the /fav path, built on the RPC framework's
 * annotations. Every call passes through the interceptor and transporter named on the interface
 * and is signed through @Sign. Each method returns void and hands its decoded response to a
 * Callback run on the main thread. Update decodes the reply as a raw string, while query and
 * delete decode JSON with Gson into typed results.
 */
package app.rpc;

import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.io.StringDeserializer;
import com.didichuxing.foundation.net.rpc.http.HttpSerializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Transportation;
import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.sdk.poibase.model.common.RpcCommon;

import java.util.Map;

import signing.Sign;

@Interception(UrlRpcInterceptorV2.class)
@Path("/fav")
@Transportation(RootCATransporter.class)
public interface FavoriteRpcService extends RpcService {

    /**
     * Serializes the map as the request body; the reply stays an unparsed String, so the caller
     * must interpret it.
     */
    @Deserialization(StringDeserializer.class)
    @Path("/update")
    @Serialization(HttpSerializer.class)
    @Sign
    void updateFavorite(
            @BodyParameter("") final Map<String, Object> body,
            @TargetThread(ThreadType.MAIN) final Callback<String> callback
    );

    /**
     * The only method that sends both query parameters and a body. Its JSON reply is decoded into
     * RpcCommon.
     */
    @Deserialization(GsonDeserializer.class)
    @Path("/gets")
    @Serialization(HttpSerializer.class)
    @Sign
    void queryFavorites(
            @QueryParameter("") final Map<String, Object> queryParam,
            @BodyParameter("") final Map<String, Object> body,
            @TargetThread(ThreadType.MAIN) final Callback<RpcCommon> callback
    );

    /**
     * Sends the map as the body and decodes the JSON reply into DeleteResult.
     */
    @Deserialization(GsonDeserializer.class)
    @Path("/delete")
    @Serialization(HttpSerializer.class)
    @Sign
    void deleteFavorite(
            @BodyParameter("") final Map<String, Object> body,
            @TargetThread(ThreadType.MAIN) final Callback<DeleteResult> callback
    );
}
