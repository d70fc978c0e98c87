/*
 * A single lazily created instance keeps tip strings grouped by key, plus a list of TextContent
 * items. Callers fill it through putTips and setContents, then draw random picks. A missing key,
 * or an empty list, yields the empty string or null.
 */
package app.assistant;

import android.os.SystemClock;

import com.didi.map.sdk.assistant.net.bubble.TextContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import collection.CollectionUtils;

public class TipsManager {

    /**
     * The holder class initializes on the first getInstance call, and JVM class initialization
     * creates INSTANCE exactly once.
     */
    public static class InstanceHolder {
        public static final TipsManager INSTANCE = new TipsManager();
    }

    public static TipsManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public Map<String, List<String>> tipsByKey = new HashMap<>();
    public List<TextContent> contents;

    public static final String EMPTY_TEXT = "";

    public TipsManager() {

    }

    public String randomTip(String type) {
        if (!CollectionUtils.isEmpty(tipsByKey)) {

            List<String> tips = tipsByKey.get(type);
            if (!CollectionUtils.isEmpty(tips)) {
                // nextInt(size) picks an index uniformly from 0 to size minus one; with 3 tips
                // that is index 0, 1 or 2.
                return tips.get(new Random().nextInt(tips.size()));
            }

        }
        return EMPTY_TEXT;
    }

    public boolean hasTips(String tipKey) {
        if (!CollectionUtils.isEmpty(tipsByKey)) {
            List<String> tips = tipsByKey.get(tipKey);
            return !CollectionUtils.isEmpty(tips);
        }
        return false;
    }

    public String randomSearchHint() {
        long now = SystemClock.uptimeMillis();
        // The parity of uptime milliseconds chooses the hint: odd gives the search hint, even
        // gives the navigate hint.
        return (now % 2L == 1) ? "搜索天安门" : "导航到天安门";
    }

    public void putTips(String tipKey, List<String> tipsList) {
        // A null or empty list is not stored, so any earlier list for that key is kept.
        if (!CollectionUtils.isEmpty(tipsList)) {
            tipsByKey.put(tipKey, tipsList);
        }
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list affect
     * randomContent.
     */
    public void setContents(List<TextContent> contents) {
        this.contents = contents;
    }

    public TextContent randomContent() {
        if (!CollectionUtils.isEmpty(contents)) {
            return contents.get(new Random().nextInt(contents.size()));
        }
        return null;
    }
}
