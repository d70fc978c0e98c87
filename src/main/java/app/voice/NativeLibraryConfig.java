/*
 * Names of native modules and a sample rate. As interface fields, these are implicitly public
 * static final, so the written modifiers change nothing.
 */
package app.voice;

public interface NativeLibraryConfig {

    public static final String CPP_SHARED_LIB = "c++_shared";

    public static final String WAKE_MODULE = "DDLocalWAKE";

    public static final String VAD_MODULE = "DDLocalDnnVAD";

    public static final String ALG_MODULE = "DDLocalALG";

    public static final String COMPRESSION_MODULE = "DDLocalCompression";

    public static final String OFFLINE_ASR_MODULE = "DDLocalOfflineAsr";

    public static final int SAMPLE_RATE = 32000;

}
