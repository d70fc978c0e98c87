/*
 * Defines a string-keyed cache contract. Each entry holds the cached bytes, HTTP validation fields
 * and two absolute expiry instants. The entry checks its own freshness against the system clock.
 */
package cache;

import java.util.Collections;
import java.util.Map;

/**
 * 缓存机制接口
 */
public interface Cache {
    Entry get(String key);
    void put(String key, Entry entry);

    void initialize();
    void invalidate(String key, boolean fullExpire);

    void remove(String key);
    void clear();

    class Entry {
        /**
         * 文件缓存数据、可以为null
         */
        public byte[] data;

        /**
         * HTTP的ETag字段
         */
        public String etag;

        /**
         * 服务端返回时间
         */
        public long serverDate;

        /**
         * 最后一次修改时间
         */
        public long lastModified;

        /**
         * 过期时间点
         */
        public long ttl;

        /**
         * 软性过期时间点
         */
        public long softTtl;

        /**
         * 首部信息
         */
        public Map<String, String> responseHeaders = Collections.emptyMap();

        /**
         * Hard expiry is true once ttl, an epoch-millisecond instant, is strictly before now. For
         * example, with ttl 1000 it is not expired at now 1000 and is expired at now 1001.
         */
        public boolean isExpired() {
            return ttl < System.currentTimeMillis();
        }

        /**
         * Same strict comparison as isExpired but against softTtl. An entry whose softTtl is below
         * its ttl can report a needed refresh while still unexpired.
         */
        public boolean refreshNeeded() {
            return softTtl < System.currentTimeMillis();
        }
    }
}
