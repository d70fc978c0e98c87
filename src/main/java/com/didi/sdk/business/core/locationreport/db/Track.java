package com.didi.sdk.business.core.locationreport.db;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.didi.mapbizinterface.protobuf.MapTrackExtraPointData;
import com.didi.sdk.foundation.tools.SensorSnapshot;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import ordermap.OrderMapHolder;
import app.order.api.OrderMapProvider;

/**
 * <p>定位信息轨迹记录</p>
 */
@Entity(tableName = "track")
public final class Track
{
// ######################################################## Constants #########################################################

    /**
     * 订单状态类型：没订单
     */
    public static final int STATUS_NONE = 0;

    /**
     * 拼车标志: 非拼车
     */
    public static final int CARPOOL_NO = 0;

    /**
     * 拼车标志: 拼车
     */
    public static final int CARPOOL_YES = 1;

// ######################################################## Instance Field #########################################################

    /**
     * 自增主键
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Long trackId;

    /**
     * 定位信息
     */
    @Embedded
    public LocationData locationData;

    /**
     * 原始传感器信息
     */
    @Embedded
    public SensorData sensorData;

    /**
     * 订单数据信息
     */
    @Embedded
    public OrderData orderData;

    /**
     * 地图附加点数据
     */
    @ColumnInfo(name = "map_extra_point_data")
    public MapTrackExtraPointData mapExtraPointData;

    /**
     * 电话信息，用于不同用户间轨迹的分隔
     */
    @ColumnInfo(name = "phone")
    public String phone;

    /**
     * 定位信息
     */
    public static final class LocationData
    {
        /**
         * 定位来源
         */
        @ColumnInfo(name = "provider")
        public String provider;

        /**
         * 纬度
         */
        @ColumnInfo(name = "lat")
        public double latitude;

        /**
         * 经度
         */
        @ColumnInfo(name = "lng")
        public double longitude;

        /**
         * 定位时间戳
         */
        @ColumnInfo(name = "timestamp")
        public long timestamp;

        /**
         * 误差
         */
        @ColumnInfo(name = "accuracy")
        public double accuracy;

        /**
         * 速度
         */
        @ColumnInfo(name = "speed")
        public double speed;

        /**
         * 正北方向
         */
        @ColumnInfo(name = "direction")
        public double direction;

        /**
         * 从DIDILocation创建LocationData
         * @param didiLocation 扩展定位信息
         * @return LocationData, 入参为null时返回null
         */
        public static LocationData fromDidiLocation(DIDILocation didiLocation)
        {
            // Returns null instead of an object full of zeros, so the caller can tell a missing
            // fix apart from a fix at latitude 0, longitude 0.
            if (didiLocation == null)
            {
                return null;
            }

            LocationData locationData = new LocationData();
            locationData.latitude = didiLocation.getLatitude();
            locationData.longitude = didiLocation.getLongitude();
            locationData.timestamp = didiLocation.getTime();
            locationData.accuracy = didiLocation.getAccuracy();
            locationData.speed = didiLocation.getSpeed();
            // The bearing from DIDILocation goes into the column named direction. The other
            // getters map one-to-one onto columns with matching names.
            locationData.direction = didiLocation.getBearing();
            locationData.provider = didiLocation.getProvider();

            return locationData;
        }
    }

    /**
     * 原始传感器数据
     */
    public static final class SensorData
    {
        /**
         * x轴方向加速度
         */
        @ColumnInfo(name = "accelerometer_x")
        public float accelerometerX;

        /**
         * y轴方向加速度
         */
        @ColumnInfo(name = "accelerometer_y")
        public float accelerometerY;

        /**
         * z轴方向加速度
         */
        @ColumnInfo(name = "accelerometer_z")
        public float accelerometerZ;

        /**
         * 航向角
         */
        @ColumnInfo(name = "orientation_yaw")
        public float yaw;
        /**
         * 横滚角
         */
        @ColumnInfo(name = "orientation_roll")
        public float roll;
        /**
         * 俯仰角
         */
        @ColumnInfo(name = "orientation_pitch")
        public float pitch;

        /**
         * 从SensorSnapshot创建SensorData
         * @param sensorSnapshot 传感器信息快照
         * @return SensorData
         */
        public static SensorData fromSensor(SensorSnapshot sensorSnapshot)
        {
            // The snapshot must not be null. There is no guard here, unlike fromDidiLocation, so a
            // null argument fails at the first getter.
            SensorData sensorData = new SensorData();
            sensorData.accelerometerX = sensorSnapshot.getAccelerometerX();
            sensorData.accelerometerY = sensorSnapshot.getAccelerometerY();
            sensorData.accelerometerZ = sensorSnapshot.getAccelerometerZ();
            sensorData.yaw = sensorSnapshot.getYaw();
            sensorData.roll = sensorSnapshot.getRoll();
            sensorData.pitch = sensorSnapshot.getPitch();

            return sensorData;
        }
    }

    /**
     * 订单数据
     */
    public static final class OrderData
    {
        /**
         * Room can build this object through the constructor when reading rows, matching the
         * parameter names to the field names carpoolFlag, orderStatus and trackId.
         */
        public OrderData(int orderStatus, String trackId, int carpoolFlag)
        {
            this.carpoolFlag = carpoolFlag;
            this.orderStatus = orderStatus;
            this.trackId = trackId;
        }

        /**
         * 拼车标志位
         */
        @ColumnInfo(name = "flag_carpool")
        public final int carpoolFlag;

        /**
         * 订单状态
         */
        @ColumnInfo(name = "order_status")
        public final int orderStatus;

        /**
         * 轨迹ID
         */
        @ColumnInfo(name = "track_id")
        public String trackId;

        /**
         * 根据当前订单信息生成一条OrderData
         */
        public static OrderData fromCurrentOrder()
        {
            // Only the provider at the end of this chain is checked for null below. The
            // intermediate service returned by getOrderMapService is used without a check.
            OrderMapProvider orderMapProvider = OrderMapHolder.getInstance().getOrderMapService().getOrderMapProvider();

            String trackId = null;
            int carpool = Track.CARPOOL_NO;
            int orderStatus = Track.STATUS_NONE;
            // With no provider, the defaults stay in place: trackId null, carpool CARPOOL_NO (0)
            // and orderStatus STATUS_NONE (0), which describes a row with no order.
            if (orderMapProvider != null)
            {
                // While the order map is visible, the order id is stored as the track id.
                // Otherwise the provider's separate track id is used, so the same column can hold
                // either kind of id.
                trackId = orderMapProvider.isMapVisible() ? orderMapProvider.getOrderId() : orderMapProvider.getTrackId();
                // The carpool flag follows the order itself, whether or not its map is shown.
                carpool = orderMapProvider.isPoolOrder() ? Track.CARPOOL_YES : Track.CARPOOL_NO;
                // The status is stored exactly as the provider reports it. Apart from STATUS_NONE,
                // its values come from the provider and not from constants in this class.
                orderStatus = orderMapProvider.getOrderStatus();
            }

            // The argument order differs from the field order: status comes first, then the track
            // id, then the carpool flag.
            return new OrderData(orderStatus, trackId, carpool);
        }
    }
}
