/*
 * String keys for a parameter map, plus three integer mode values.
 */
package app.voice;

public class ParamKeys {
    public static final String URL_KEY = "url";
    public static final String ORDER_ID_KEY = "order_id";
    public static final String XTYPE_KEY = "xtype";
    public static final String PID_KEY = "pid";
    public static final String TYPE_KEY = "type";
    public static final String SAMPLE_KEY = "sample";
    public static final String USE_MIC_KEY = "useMic";
    public static final String VAD_CONFIG_KEY = "vadConfig";
    public static final String APP_PARAM_KEY = "app_param";
    public static final String PARAM_11_KEY = "param_11";

    /**
     * The numbers do not follow the order of the names: MODE_ALT is 1 and MODE_ON is 2. Test with
     * equality against these constants rather than assuming ON is the next value after OFF.
     */
    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 2;
    public static final int MODE_ALT = 1;
}
