package logconfig;

/** What LogReporter.init needs of the host: the user's token, the report id and the app key. */
public final class LogConfig2 {
    private final String token;
    private final String greatId;
    private final String appKey;

    public LogConfig2(String token, String greatId, String appKey) {
        this.token = token;
        this.greatId = greatId;
        this.appKey = appKey;
    }

    public String getToken() {
        return token;
    }

    public String getGreatId() {
        return greatId;
    }

    public String getAppKey() {
        return appKey;
    }
}
