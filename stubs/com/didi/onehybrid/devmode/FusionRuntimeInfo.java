package com.didi.onehybrid.devmode;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the hybrid web SDK's runtime info (its developer view of a container): the
 * resource URLs served from cache or not, and the white-screen check of each page.
 */
public class FusionRuntimeInfo {

    private final List<String> cacheHits = new CopyOnWriteArrayList<>();
    private final List<String> cacheMisses = new CopyOnWriteArrayList<>();
    private final Map<String, Boolean> whiteScreens = new ConcurrentHashMap<>();

    public void recordCacheHit(String url) {
        cacheHits.add(url);
    }

    public void recordCacheMiss(String url) {
        cacheMisses.add(url);
    }

    public List<String> getCacheHits() {
        return cacheHits;
    }

    public List<String> getCacheMisses() {
        return cacheMisses;
    }

    public void recordWhiteScreen(String url, boolean white) {
        whiteScreens.put(String.valueOf(url), white);
    }

    /** Whether the page at url was found white; null when it was not checked. */
    public Boolean isWhiteScreen(String url) {
        return whiteScreens.get(String.valueOf(url));
    }
}
