/*
 * Maps configuration keys to pairs of an SDK model version and an engine number, and picks one
 * from a semicolon-separated key list. parse returns the config of the first listed key found in
 * configMap. It falls back to getDefault on null input, on no match or on an exception, and
 * getDefault logs an error line every time it is used.
 */
package app.vdr;

import com.didi.aoe.didivdr.AoeSDK;

import java.util.LinkedHashMap;
import java.util.Map;

public class TcnConfigs {
    public static final int TCN_NONE = 0;
    public static final int TCN_PRIMARY = 1;
    public static final int TCN_SECONDARY = 2;
    public static final int TCN_ENGINE_3 = 3;
    public static final int TCN_ENGINE_4 = 4;
    public static final String DEFAULT_KEY = "501";
    /**
     * Insertion-ordered, so the fallback loop in getDefault picks the earliest registered entry.
     */
    public static Map<String, TcnConfig> configMap = new LinkedHashMap<>();

    static {
        configMap.put(DEFAULT_KEY, new TcnConfig(AoeSDK.Version.NINTH_MODEL, TCN_ENGINE_3));
        configMap.put("502", new TcnConfig(AoeSDK.Version.TENTH_MODEL, TCN_ENGINE_4));
    }


    public static TcnConfig parse(String tcnTable) {
        if (tcnTable == null) {
            return getDefault();
        }
        try {
            // Keys are tried left to right, so "999;502;501" yields the "502" config; an empty
            // string splits into one empty key that matches nothing.
            String[] tables = tcnTable.split(";");
            if (tables != null && tables.length > 0) {
                for (String table : tables) {
                    TcnConfig config = configMap.get(table);
                    if (config != null) {
                        return config;
                    }
                }
            }
        } catch (Exception e) {
            LogManager.getInstance().logError("解析apollo Tcn 配置异常：" + e.getMessage());
        }
        return getDefault();
    }


    public static TcnConfig getDefault() {
        LogManager.getInstance().logError("use default tcn config !!!");
        TcnConfig defConfig = configMap.get(DEFAULT_KEY);
        if (defConfig != null) {
            return defConfig;
        }
        // Reached only when the default key is absent; returns the first entry in insertion order,
        // or null when the map is empty.
        for (Map.Entry<String, TcnConfig> entry : configMap.entrySet()) {
            return entry.getValue();
        }
        return null;
    }

    public static class TcnConfig {
        public AoeSDK.Version aoeVersion;//aoe版本
        public int engineVersion; //引擎版本

        public TcnConfig(AoeSDK.Version version, int engineVersion) {
            this.aoeVersion = version;
            this.engineVersion = engineVersion;
        }

        @Override
        public String toString() {
            return "TCNConfig{" +
                    "aoeVersion=" + aoeVersion +
                    ", tcnEngineVersion=" + engineVersion +
                    '}';
        }

        /**
         * Invalid when the SDK version is null or the engine number is -1; the constructor accepts
         * both values without checking.
         */
        public boolean isInvalid() {
            return aoeVersion == null || engineVersion == -1;
        }

        public int getEngineVersion() {
            return engineVersion;
        }

        public AoeSDK.Version getAoeVersion() {

            return aoeVersion;
        }
    }


}
