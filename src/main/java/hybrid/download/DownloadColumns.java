/*
 * Names a table and its columns for module records; ModuleInfo.fromJson also reads these column
 * names as its JSON keys, and BaseColumns adds the standard _ID and _COUNT names.
 */
package hybrid.download;

import android.provider.BaseColumns;

public final class DownloadColumns {



    public static class ModuleColumns implements BaseColumns {

        public static final String HYBRID_MODULES = "hybridmodules";

        public static final String BUNDLE_NAME = "bundle_name";

        public static final String VERSION = "version";

        public static final String DOWNLOAD_URL = "download_url";

        public static final String ORIGIN_URL = "origin_url";

        public static final String STATE = "state";

        public static final String MD5 = "md5";

        public static final String DOWNLOAD_MODE = "download_mode";


    }

}
