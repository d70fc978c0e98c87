/*
 * onNmea filters incoming sentences and appends the GGA ones through addMessage, oldest first,
 * while setLocation records the latest position separately. getAltitude pairs the newest sentence
 * with that position and returns its altitude only when the converted, transformed coordinates
 * match.
 */
package d1;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 缓存最近的 NMEA GGA 语句，并据此读取与当前位置匹配的海拔
 */
public class NmeaHelper {
    /**
     * Null until setLocation is called and again after clear; while it is null, getAltitude
     * returns -1.
     */
    public Location lastLocation;
    /**
     * A copy-on-write list lets getAltitude read by index while appends happen, with no external
     * locking; the newest entry is at the end.
     */
    public CopyOnWriteArrayList<NmeaMessage> messages;
    /**
     * addMessage checks the size before adding, so the list settles at six entries: at size 6 one
     * entry is removed and then one is added.
     */
    public static final int maxMessages = 5;
    public Context context = null;

    public NmeaHelper(Context context) {
        messages = new CopyOnWriteArrayList<>();
        this.context = context;
    }

    /**
     * Only the newest sentence is consulted. A missing field, a short sentence or a parse error is
     * caught and yields -1.
     */
    public float getAltitude() {
        Location location = lastLocation;
        NmeaMessage msg = getLatestMessage();
        if (msg == null)
            return -1;
        String nmea = msg.getMessage();
        if (location == null) {
            return -1;
        }

        try {
            // Fields are read by index: 2 latitude, 3 N/S, 4 longitude, 5 E/W, and 9 is returned
            // as the altitude.
            String[] nmeaArr = nmea.split(",");
            String latitude = nmeaArr[2];
            String longitude = nmeaArr[4];
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                double latNum = Double.parseDouble(latitude);
                double lonNum = Double.parseDouble(longitude);
                // Hemisphere signs are applied after conversion because convertToDegrees expects a
                // non-negative ddmm value; an empty hemisphere field throws on charAt and ends in
                // -1.
                double lat = convertToDegrees(latNum);
                double lng = convertToDegrees(lonNum);
                // 判断是否是南纬区域
                if ('S' == nmeaArr[3].charAt(0)) {
                    lat = -lat;
                }
                // 判断是否是西经区域
                if ('W' == nmeaArr[5].charAt(0)) {
                    lng = -lng;
                }
                // Uses the same transform as LocationAdapter.dispatchLocation; altitude 0 is
                // passed because only indices 0 and 1 are read back.
                double[] loc = geo.CoordTransform.transform(lng, lat, 0);
                lng = loc[0];
                lat = loc[1];
                // The tolerance is 1e-6 degrees on each axis, about 0.11 m of latitude.
                if (Math.abs(lat - location.getLatitude()) < 1e-06
                        && Math.abs(lng - location.getLongitude()) < 1e-06) {
                    // Field 9 is parsed as given, with no unit check; an empty field falls through
                    // to -1.
                    String altitude = nmeaArr[9];
                    if (!TextUtils.isEmpty(altitude)) {
                        return Float.parseFloat(altitude);
                    }
                }
            }
        } catch (Exception e) {
        }
        return -1f;
    }

    public void setLocation(Location location) {
        this.lastLocation = location;
    }

    public NmeaMessage getLatestMessage() {
        if (messages.size() > 0) {
            return messages.get(messages.size() - 1);
        } else {
            return null;
        }
    }

    /**
     * Converts ddmm.mmmm to decimal degrees. For example, 3958.5 gives degrees 39 and minutes 58.5
     * / 60 = 0.975, so 39.975, and 11623.4 gives 116 + 0.39 = 116.39.
     */
    public final double convertToDegrees(double nmeaCoordinate) {
        /*
          ----------------------------------------------------------------------------------------------------------------------
            infoType（信息类别）
            GGA-Global Positioning System Fix Data(GPS定位信息)
            time（UTC 时间）：hh（小时）mm（分）ss（秒）sss（毫秒），格式为hhmmss.sss
            Latitude(纬度）：ddmm.mmmmm（度分），格式为dddmm.mmmmm。
            N/S Indicator（南北指示）：N 为北纬，S 为南纬
            Longitude（经度）：ddmm.mmmmm（度分），度的格式为 ddd，5 位小数点。
            E/W Indicator（东西指示）：E 为东经，W 为西经(6)
            Position Fix Indicator（定位质量指示符）：其值说明如下：
            数值 0 表示未定位（不可用及无效的定位）
            数值 1 表示没有差分辅助的定位
            数值 2 表示带有差分辅助的定位
            数值 6 表示航位推算
            Satellites Used（参与定位的卫星数目）：从 00～12。(3)
            HDOP（水平精确度，水平精度因子）：0.5～99.9
            MSL Altitude（海拔高度）：-9999.9～99999.9
            Units（单位）：M 为海平面垂直距离的单位：米
            Geoid Separation（大地椭球面相对海平面的高度）
            Units（单位）：M 为大地椭球面相对海平面的高度的单位，米
            Age of Diff. Corr.（差分修正数据龄期）：差分修正数据的延迟时间（单位为秒）。在没有 RTCM 差分修正或 RTCM 修正超过 30 秒时，
                                                        此区域不填
            Diff. Ref. Station ID（差分参考台站号）：0000~1023。在没有 RTCM 差分修正或 RTCM 修正超过 30 秒时，此区域不填
            Checksum（校验和）：格式为**，两个十六进制字符。
          ----------------------------------------------------------------------------------------------------------------------
        */
        int degrees = (int) (nmeaCoordinate / 100);
        double minutes = (nmeaCoordinate - (degrees * 100)) / 60;
        return degrees + minutes;
    }

    public static class NmeaMessage {
        public long timestamp;
        public String message;
        public long callbackTime; // system time

        public NmeaMessage(long callbackTime, long timestamp, String message) {
            this.callbackTime = callbackTime;
            this.timestamp = timestamp;
            this.message = message;
        }

        @Override
        public String toString() {
            return "NmeaMessage{" +
                    "callbackTime=" + callbackTime +
                    ", timestamp=" + timestamp +
                    ", message='" + message + '\'' +
                    '}';
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Evicts at most one oldest entry per call before appending; callbackTime comes from
     * System.currentTimeMillis and timestamp from the caller.
     */
    public final void addMessage(CopyOnWriteArrayList<NmeaMessage> messageVector, String message, long timestamp) {
        if (messageVector.size() > maxMessages) {
            messageVector.remove(0);
        }
        NmeaMessage newMessage = new NmeaMessage(System.currentTimeMillis(), timestamp, message);
        messageVector.add(newMessage);
    }

    /**
     * Keeps only $G sentences whose characters 3 to 5 read GGA, so $GPGGA and $GNGGA are stored
     * but $GPRMC is not. A header shorter than six characters throws inside the try and is
     * dropped.
     */
    public void onNmea(String string, long gnssTime) {
        if (string == null) {
            return;
        }
        if (!string.startsWith("$G")) {
            return;
        }
        try {
            String[] splits = string.split(",");
            String type = splits[0];
            String infoType = type.substring(3, 6);
            if ("GGA".equals(infoType)) {
                addMessage(messages, string, gnssTime);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Resets the list and the position together; afterwards getAltitude returns -1 until both a
     * GGA sentence and a location arrive again.
     */
    public synchronized void clear() {
        messages.clear();
        lastLocation = null;
    }
}
