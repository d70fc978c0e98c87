/*
 * Holds the parameters of a driver route request as public mutable fields with matching getters
 * and setters. The two full constructors copy their arguments as given. The one exception is
 * sourceType, which they derive by passing the driver source type through convertSourceType. The
 * no-argument constructor sets the string fields to empty strings and bizType to zero, leaving
 * source at zero and sourceType null.
 */
package driver.params;

import com.didi.hawiinav.v2.pb.order_route_api_proto.SourceType;
import com.didi.navi.outer.json.DriverRouteParamReq;

public class DriverParams {

    public String ticket;
    public String extraInfo;

    public String userId;
    public String didiVersion;
    public String cityId;
    public int bizType;
    public int source;

    public String dispatchId;

    public String dispatchType;

    /**
     * Derived rather than passed in: the constructors fill it through convertSourceType and there
     * is no setter, so after construction only direct field access changes it.
     */
    public SourceType sourceType;

    /**
     * The initializer matters because the ten-argument and no-argument constructors never assign
     * remark, so both leave it as an empty string.
     */
    public String remark = "";

    /**
     * Maps the driver source type value (0 to 4) to the route source type; anything else is the default.
     */
    public static SourceType convertSourceType(DriverRouteParamReq.DriverSourceType driverSourceType) {
        // getValue is called without a null check, so a null argument throws NullPointerException;
        // for example value 3 returns SourceTypeTripcloud, while 7 falls through to the default
        // below.
        switch (driverSourceType.getValue()) {
            case 0:
                return SourceType.SourceTypeDefault;

            case 1:
                return SourceType.SourceTypeHxz;

            case 2:
                return SourceType.SourceTypeHonghu;

            case 3:
                return SourceType.SourceTypeTripcloud;

            case 4:
                return SourceType.SouceTypeKeQi;

        }
        return SourceType.SourceTypeDefault;
    }

    @Override
    public String toString() {
        // extraInfo and remark are left out, so two objects differing only in those fields print
        // the same.
        return "DriverParams{" +
                "ticket='" + ticket + '\'' +
                ", userId='" + userId + '\'' +
                ", didiVersion='" + didiVersion + '\'' +
                ", cityId='" + cityId + '\'' +
                ", bizType=" + bizType +
                ", source=" + source +
                ", dispatchId='" + dispatchId + '\'' +
                ", dispatchType=" + dispatchType +
                ", sourceType=" + sourceType +
                '}';
    }

    public String getDidiVersion() {
        return didiVersion;
    }

    public int getSource() {
        return source;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDispatchId() {
        return dispatchId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getTicket() {
        return ticket;
    }

    public String getRemark() {
        return remark;
    }

    public int getBizType() {
        return bizType;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    /**
     * Returns the empty string whatever the object's state, reading no field.
     */
    public String getPlaceholder() {
        return "";
    }

    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    public void setDispatchType(String dispatchType) {
        this.dispatchType = dispatchType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public String getDispatchType() {
        return dispatchType;
    }

    public String getUserId() {
        return userId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setDidiVersion(String didiVersion) {
        this.didiVersion = didiVersion;
    }


    /**
     * Copies every argument as given, so a null remark replaces the empty-string default;
     * dSourceType must be non-null because convertSourceType dereferences it.
     */
    public DriverParams(String ticket, String extraInfo, String userId, String didiVersion, String cityId, int bizType,
                        int source, String dispatchId, String dispatchType, String remark, DriverRouteParamReq.DriverSourceType dSourceType) {
        this.ticket = ticket;
        this.extraInfo = extraInfo;
        this.userId = userId;
        this.didiVersion = didiVersion;
        this.cityId = cityId;
        this.bizType = bizType;
        this.source = source;
        this.dispatchId = dispatchId;
        this.dispatchType = dispatchType;
        this.remark = remark;
        this.sourceType = convertSourceType(dSourceType);
    }

    /**
     * Neither sourceType nor source is assigned here, so getSourceType returns null for objects
     * built this way.
     */
    public DriverParams() {
        this.ticket = "";
        this.extraInfo = "";
        this.userId = "";
        this.didiVersion = "";
        this.cityId = "";
        this.bizType = 0;
        this.dispatchId = "";
        this.dispatchType = "";
    }

    /**
     * Same as the eleven-argument constructor except remark, which keeps its empty-string
     * initializer.
     */
    public DriverParams(String ticket, String extraInfo, String userId, String didiVersion, String cityId, int bizType,
                        int source, String dispatchId, String dispatchType, DriverRouteParamReq.DriverSourceType dSourceType) {
        this.ticket = ticket;
        this.extraInfo = extraInfo;
        this.userId = userId;
        this.didiVersion = didiVersion;
        this.cityId = cityId;
        this.bizType = bizType;
        this.source = source;
        this.dispatchId = dispatchId;
        this.dispatchType = dispatchType;
        this.sourceType = convertSourceType(dSourceType);
    }
}
