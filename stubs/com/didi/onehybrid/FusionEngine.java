package com.didi.onehybrid;

import android.app.Application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import hybrid.download.ModuleInfo;
import hybrid.download.UrlTrie;

/**
 * Stand-in for the hybrid web SDK's engine: the application it runs in, the bridge modules
 * exported to pages, and the index of offline web modules by the URLs they serve (on the app's
 * UrlTrie). The scrambled names are the SDK's names for the engine and that index.
 */
public final class FusionEngine {

    private static final FusionEngine INSTANCE = new FusionEngine();
    private static final Map<String, Class<? extends BaseHybridModule>> MODULES = new ConcurrentHashMap<>();
    private static volatile Application application;

    private final OfflineModules offlineModules = new OfflineModules();

    private FusionEngine() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    /** Makes a bridge module callable from pages under name. */
    public static void export(String name, Class<? extends BaseHybridModule> module) {
        MODULES.put(name, module);
    }

    public static Class<? extends BaseHybridModule> getExportModule(String name) {
        return name == null ? null : MODULES.get(name);
    }

    public static FusionEngine twentysixgnadrpoaq() {
        return INSTANCE;
    }

    public OfflineModules twentysixnisogycj() {
        return offlineModules;
    }

    /** The offline web modules, each found by the URL it serves and the pages under it. */
    public static final class OfflineModules {

        private final UrlTrie trie = new UrlTrie();

        public void putModule(ModuleInfo info) {
            trie.putInfo(info.getOriginUrl(), info);
        }

        /** Whether the page at url is bound to the hybrid service (an offline module serves it). */
        public boolean twentysixnkmie(String url) {
            return url != null && trie.findInfo(url) != null;
        }
    }
}
