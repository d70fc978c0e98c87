/*
 * Thin static wrappers over NetUtil POST and GET that return the raw response body bytes;
 * exceptions from NetUtil propagate.
 */
package navigation;

import com.didi.hawaii.net.NetUtil;

public class NetHelper {
    public static byte[] postBytes(String url, byte[] body) throws Exception {
        NetUtil.NetResponse resp = NetUtil.doPost(url, body);
        // A missing response becomes null, so callers must null-check the result.
        if (null == resp) {
            return null;
        }

        return resp.bytResponse;
    }

    public static byte[] getBytes(String url) throws Exception {
        NetUtil.NetResponse resp = NetUtil.doGet(url);
        if (null == resp) {
            return null;
        }

        return resp.bytResponse;
    }

}
