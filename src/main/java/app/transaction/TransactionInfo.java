/*
 * Mutable holder of four collections (params, keys, tags, labels) that hasEmptyField checks and
 * clearAll empties in place. Only params is a concurrent map; the list and both sets are plain
 * collections.
 */
package app.transaction;

import util.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TransactionInfo {

    /**
     * As a ConcurrentHashMap, params rejects null keys and null values.
     */
    public ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<>();
    public List<String> keys = new ArrayList<>();
    public Set<String> tags = new HashSet<>();
    public Set<String> labels = new HashSet<>();

    /**
     * True as soon as any one collection is empty; false only when all four hold at least one
     * item. For example, one param, one key and one tag but no label gives true.
     */
    public boolean hasEmptyField() {
        return params.isEmpty()
            || keys.isEmpty()
            || tags.isEmpty()
            || labels.isEmpty();
    }

    public void clearAll() {
        try {
            if (params != null) {
                params.clear();
            }
            if (keys != null) {
                keys.clear();
            }
            if (tags != null) {
                tags.clear();
            }
            if (labels != null) {
                labels.clear();
            }
        } catch (Throwable e) {
            LogUtil.warn("TransactionInfo clear fail");
        }
    }

}
