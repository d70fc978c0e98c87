/*
 * Three string tags for the kind of map choice. The annotation is retained only in source and is
 * discarded by the compiler, so it has no effect at runtime.
 */
package app.rpc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MapChooseTypes {

    public static final String noSugChooseType = "no_sug_map_choose_t";
    public static final String sugChooseType = "sug_map_choose_t";
    public static final String recommendChooseType = "rec_map_choose_t";

    @Retention(RetentionPolicy.SOURCE)
    public @interface MapChooseType {
    }
}
