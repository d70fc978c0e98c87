/*
 * Keeps timestamped items in a concurrent FIFO queue and remembers the last accepted item
 * separately. add checks each new item against that last item, first for a minimum gap and then
 * for a repeated timestamp. It then appends the item and trims expired entries. Queries select by
 * time range or by recency without removing anything, while drainAll empties the queue.
 */
package app.tracker.security;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.tracklib.model.TimedModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import util.AppLogger;
import util.PrefsUtil;

/**
 * 通用时间集合基类
 *
 * @param <T> 数据类型，必须继承自TimedModel
 */
public class TimedCache<T extends TimedModel> {
    public static final String TAG = "CacheCollection";

    public Queue<T> items = new ConcurrentLinkedQueue<>();
    /**
     * Only add sets this, so clear and drainAll leave it in place and later interval and duplicate
     * checks still compare against it.
     */
    public T latestItem;

    public long expiryMillis;
    public long minIntervalMillis = 0;
    public boolean allowDuplicates;

    public TimedCache(long expirationTime) {
        this(expirationTime, true);
    }

    public TimedCache(long expirationTime, boolean allowDuplicates) {
        this.expiryMillis = expirationTime;
        this.allowDuplicates = allowDuplicates;
    }

    public void add(T item) {
        if (item == null) {
            return;
        }

        if (!passesInterval(item)) {
            return;
        }
        if (!isNewItem(item)) {
            return;
        }

        items.add(item);
        // Trimming with expiryMillis runs on every accepted add, after the append.
        PrefsUtil.trimExpired(items, expiryMillis);
        latestItem = item;
    }

    public List<T> getBetween(long start, long end) {
        AppLogger.log("[" + TAG + "] startMillis: " + start
                + " endMillis: " + end
                + " size: " + items.size());

        List<T> result = new LinkedList<>();
        // Bounds must be positive with end after start; the range is half-open, so an item stamped
        // exactly at end is excluded.
        if (start <= 0 || end <= 0 || end <= start) {
            return result;
        }
        for (T item : items) {
            if (item.getTimeStamp() >= start && item.getTimeStamp() < end) {
                result.add(item);
            }
        }
        return result;
    }

    public List<T> getRecent(int count) {
        List<T> result = new ArrayList<>(count);

        // skip counts how many of the oldest items to pass over: with 5 items and count 2, skip is
        // 3 and items 4 and 5 come back in insertion order.
        int skip = items.size() - count;
        if (skip < 0) {
            skip = 0;
        }
        int index = 0;
        Iterator<T> iterator = items.iterator();
        while (iterator.hasNext()) {
            index++;
            T item = iterator.next();
            if (index > skip) {
                result.add(item);
            }
        }
        return result;
    }

    public long getExpiryMillis() {
        return expiryMillis;
    }

    public void setExpiryMillis(long expiryMillis) {
        this.expiryMillis = expiryMillis;
    }

    public boolean isExpired(long timeoutMillis) {
        // peek returns the head, the earliest item still queued, so this measures the age of the
        // oldest item; an empty cache never counts as expired.
        T latest = peek();
        if (latest == null) {
            return false;
        } else {
            return System.currentTimeMillis() - latest.getTimeStamp() >= timeoutMillis;
        }
    }

    public void clear() {
        this.items.clear();
    }

    public List<T> toList() {
        return new ArrayList<>(this.items);
    }

    public int size() {
        return items.size();
    }

    public List<T> drainAll() {
        List<T> result = new LinkedList<>();
        while (true) {
            T item = items.poll();
            if (item == null) {
                break;
            }
            result.add(item);
        }
        return result;
    }

    public T peek() {
        return items.peek();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void setMinIntervalMillis(long minIntervalMillis) {
        this.minIntervalMillis = minIntervalMillis;
    }

    public long getMinIntervalMillis() {
        return minIntervalMillis;
    }

    public void setAllowDuplicates(boolean allowDuplicates) {
        this.allowDuplicates = allowDuplicates;
    }

    @Nullable
    public T getLatest() {
        return latestItem;
    }

    public final boolean passesInterval(@NonNull T item) {
        if (minIntervalMillis > 0 && latestItem != null) {
            long delta = item.getTimeStamp() - latestItem.getTimeStamp();
            // Only a strictly positive gap below the minimum is rejected: with a 1000 ms minimum
            // and the latest item at 5000, an item at 5600 is dropped, while items at 6000, 5000
            // or 4000 pass.
            if (delta > 0 && delta < minIntervalMillis) {
                return false;
            }
        }
        return true;
    }

    public final boolean isNewItem(@NonNull T newItem) {
        return allowDuplicates || latestItem == null
                || newItem.getTimeStamp() != latestItem.getTimeStamp();
    }
}
