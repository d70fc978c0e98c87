/*
 * Treats null and empty alike, so a collection or a map can be tested with one call.
 */
package collection;

import java.util.Collection;
import java.util.Map;

/** Collection helpers. */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
