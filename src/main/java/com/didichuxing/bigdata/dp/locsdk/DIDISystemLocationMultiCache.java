/*
 * Keeps recent system GPS fixes and a filtered history of locations for reuse. addLocation is the
 * entry point: it checks the config and the fix, stores the raw Location in a bounded list,
 * converts it, then ages out and caps the history and rejected-point lists before addValidLocation
 * applies its distance, speed and displacement filters. A point that the filters reject is
 * appended to validDistLocations. getReadyLocation returns the newest history entry once enough
 * entries exist. One ReentrantLock guards all three lists; because it is reentrant, locked helpers
 * such as getLast can run inside addValidLocation while it holds the lock.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;
import android.os.SystemClock;

import com.didi.flp.utils.ApolloProxy;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

public class DIDISystemLocationMultiCache {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    public static volatile DIDISystemLocationMultiCache instance;

    private DIDISystemLocationMultiCache() {
        this.locationHistory = new LinkedList<>();
        this.validDistLocations = new LinkedList<>();
        this.gpsLocations = new LinkedList<>();
        this.lock = new ReentrantLock();
        // Loaded once here; the field is final, so this instance keeps these parameters for its
        // lifetime.
        this.cacheParams = ApolloProxy.loadSysLocCacheParams();
    }

    public static DIDISystemLocationMultiCache getInstance() {
        if (instance == null) {
            synchronized (DIDISystemLocationMultiCache.class) {
                if (instance == null) {
                    instance = new DIDISystemLocationMultiCache();
                }
            }
        }
        return instance;
    }

    /**
     * Accepted points in arrival order, so the newest is at the tail.
     */
    public final LinkedList<DIDILocation> locationHistory;

    /**
     * Returns a copy taken under the lock, so callers can iterate it while other threads keep
     * adding.
     */
    public ArrayList<Location> getGpsLocations() {
        lock.lock();
        try{

            return new ArrayList<>(this.gpsLocations);
        }finally {
            lock.unlock();
        }
    }

    public final LinkedList<Location> gpsLocations;

    public void clearGpsLocations() {
        lock.lock();
        try{
            this.gpsLocations.clear();
        }finally {
            lock.unlock();
        }

    }

    public final ReentrantLock lock;

    public final ApolloProxy.SysLocCacheParams cacheParams;

    /**
     * Receives the points that addValidLocation rejected, which later feed its displacement check.
     */
    public final LinkedList<DIDILocation> validDistLocations;

    /**
     * Returns null on an empty list; safe to call while the lock is already held.
     */
    public final DIDILocation getLast(LinkedList<DIDILocation> linkedList) {
        lock.lock();
        try {
            if (linkedList.size() > 0) {
                return linkedList.getLast();
            }
        }finally {
            lock.unlock();
        }

        return null;
    }

    /**
     * First drops every entry whose age against elapsedRealtime exceeds maxAge, then removes from
     * the head until at most maxCount remain; with maxCount 3 and five fresh entries, the two
     * oldest go.
     */
    public final void trimList(LinkedList<DIDILocation> list, int maxCount, int maxAge) {
        lock.lock();

        try{
            long currentTime = SystemClock.elapsedRealtime();
            Iterator<DIDILocation> iterator = list.iterator();

            while(iterator.hasNext()) {
                DIDILocation loc = iterator.next();
                if (currentTime - loc.getElapsedTime() > maxAge) {
                    iterator.remove();
                }
            }

            while(list.size() > maxCount) {
                list.removeFirst();
            }

        }finally {
            lock.unlock();
        }

    }

    /**
     * Runs before the add in addLocation, so with gpsMaxCount 10 the list is cut to 10 and then
     * grows to 11.
     */
    public final void trimGpsLocations(LinkedList<Location> list, int maxCount) {
        lock.lock();

        try{
            while(list.size() > maxCount) {
                list.removeFirst();
            }
        } finally {
            lock.unlock();
        }

    }


    /**
     * Does nothing on an empty list; the item is not added in that case.
     */
    public final void replaceLast(LinkedList<DIDILocation> linkedList, DIDILocation item) {
        lock.lock();
        try{

            if (!linkedList.isEmpty()) {
                linkedList.removeLast();
                linkedList.add(item);
            }
        }finally {
            lock.unlock();
        }

    }


    /**
     * Returns null until the history holds minHistorySize entries; with a minimum of 3 and two
     * entries, the result is null.
     */
    public DIDILocation getReadyLocation(){

        if(locationHistory.size() >= cacheParams.minHistorySize){
            return getLast(locationHistory);
        }

        return null;

    }

    /**
     * Leaves gpsLocations untouched; clearGpsLocations handles that list.
     */
    public void clearLocations(){
        lock.lock();
        try {
            this.locationHistory.clear();
            this.validDistLocations.clear();
        } finally {
            lock.unlock();
        }

    }

    /**
     * Returns true when the point is appended, replaces the newest entry, or arrives as the first
     * point; returns false when it is rejected. Throws when time runs backwards.
     */
    public final boolean addValidLocation(DIDILocation loc) throws IllegalStateException{
        lock.lock();
        try{

            if (locationHistory.isEmpty()){
                // The first point is stored only above minAccuracy, yet the method returns true
                // either way, so the point never reaches validDistLocations.
                if (loc.getAccuracy() > cacheParams.minAccuracy){
                    locationHistory.add(loc);
                }

                return true;
            }

            DIDILocation lastLocation = getLast(locationHistory);
            if (lastLocation == null) {
                throw new IllegalStateException("lastLocation is null");
            }
            double distance = EvilTransform.calculateDistance(
                    lastLocation.getLatitude(), lastLocation.getLongitude(), loc.getLatitude(), loc.getLongitude());
            // Integer seconds: a gap of 2500 ms gives 2, and a negative gap throws, which
            // addLocation logs before dropping the point.
            long deltaSecond = (loc.getTime() - lastLocation.getTime()) / 1000L;
            if (deltaSecond < 0L) {
                throw new IllegalStateException("location time back=" + deltaSecond);
            }
            // A gap under one second counts as one, so 30 units covered in 0.8 s gives speed 30
            // rather than a division by zero.
            double speed = distance / (double)(deltaSecond == 0L ? 1L : deltaSecond);

            // 1. 最小间距过滤
            if(!(distance < cacheParams.minDistance)) {

                // 2. 合理速度过滤
                if(speed < cacheParams.maxSpeed){

                    // 3. 位移比过滤
                    if (cacheParams.distCheckCount > 0) {
                        // This check runs only when distCheckCount is above zero; with no rejected
                        // point yet, the fix is accepted at once.
                        DIDILocation lastValidLocation = getLast(validDistLocations);
                        if (lastValidLocation == null) {
                            locationHistory.add(loc);
                            return true;
                        }

                        //新的定位点离上一个被过滤的定位点比离上一个历史定位点更近时，不接受
                        boolean validDist = EvilTransform.calculateDistance(lastValidLocation.getLatitude(), lastValidLocation.getLongitude(),
                                loc.getLatitude(), loc.getLongitude()) < distance;

                        // Example: 100 from the last history point but 20 from the last rejected
                        // point, so the fix is rejected.
                        if(validDist){
                            return false;
                        }


                    }

                }else {
                    // A speed equal to or above maxSpeed counts as a jump and is rejected.
                    return false;
                }

            }else{

                // A move under minDistance refreshes the newest entry instead of appending, so a
                // stationary device keeps a single current point.
                replaceLast(locationHistory, loc);
                return true;
            }

            // Reached when the point passes all filters, or when distCheckCount is zero or less.
            locationHistory.add(loc);
        }finally {
            lock.unlock();
        }



        return true;
    }



    public void addLocation(Location location) {

        if(!this.cacheParams.enabled){
            return;
        }

        if(!Utils.isValidLocation(location)){
            LogHelper.log("[DIDILocationHistoryCache] => isDIDILocationCorrect=false");
            return;
        }

        // Capped before the add below, so the list may hold one entry over gpsMaxCount.
        trimGpsLocations(gpsLocations, cacheParams.gpsMaxCount);

        lock.lock();
        try {
            gpsLocations.add(location);
        } finally {
            lock.unlock();
        }

        DIDILocation didiLocation = DIDILocation.fromLocation(location,"gps",1, System.currentTimeMillis());

        //根据缓存配置过滤
        trimList(locationHistory,cacheParams.historyMaxCount, cacheParams.historyMaxAge);

        // Uses the same count cap as the history but its own age limit, validMaxAge.
        trimList(validDistLocations, cacheParams.historyMaxCount, cacheParams.validMaxAge);

        try{
            // addValidLocation locks on its own; a false result files the point as rejected.
            boolean success = addValidLocation(didiLocation);
            if (!success) {
                lock.lock();
                try {
                    validDistLocations.add(didiLocation);
                } finally {
                    lock.unlock();
                }
            }

        }catch (IllegalStateException e){
            // The raw fix stays in gpsLocations; only the converted point is dropped.
            LogHelper.log("[DIDILocationHistoryCache] => addValidDistLocToList IllegalStateException:" + e.getMessage());

        }
    }


}
