package identity;

import com.didi.sdk.util.SystemUtil;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** The device's suuid: a UUID made from its id, the same on every call. */
public final class SuuidUtil {

    private SuuidUtil() {
    }

    public static String getSuuid() {
        return UUID.nameUUIDFromBytes(SystemUtil.getIMEI().getBytes(StandardCharsets.UTF_8)).toString();
    }
}
