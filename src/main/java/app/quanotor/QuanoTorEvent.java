/*
 * Carries one event for display along a route: a state code, a flash state for the junction frame,
 * near and far prompt texts, start, end and icon positions each paired with an index into the
 * route's coordinate list, plus ids, a force-update flag and two ratios. Instances come only from
 * the nested Builder, because the constructor is private. The builder gathers values through its
 * public fields or its chained setters, and build copies every field into a new event. The event
 * itself has only getters. Builder fields that are never set keep Java defaults, which are 0,
 * false or null.
 */
package app.quanotor;

import androidx.annotation.Nullable;

import com.didi.map.outer.model.LatLng;

@SuppressWarnings("unused")
public class QuanoTorEvent {

    /************** state */
    public static final int STATE_NONE = 0;
    /**
     * State codes returned by getState; STATE_NONE (0) equals the default of an unset
     * Builder.state, so an event built without setState reads as none.
     */
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_PENDING = 2;
    public static final int STATE_DONE = 3;
    public static final int STATE_FAILED = 4;

    /************** flash */
    public static final int FLASH_NONE = 0;
    /**
     * Flash codes returned by getFlashState; they reuse the values 0 to 3 of the state codes, so
     * compare each field only with its own set of constants.
     */
    public static final int FLASH_ACTIVE = 1;
    public static final int FLASH_PENDING = 2;
    public static final int FLASH_DONE = 3;

    /**
     * 状态
     */
    private int state;

    /**
     * 路口框闪烁状态
     */
    private int flashState;

    /**
     * 近端提示
     */
    @Nullable
    private String topContent;

    /**
     * 远端提示
     */
    @Nullable
    private String bottomContent;

    /**
     *推开点经纬度
     */
    @Nullable
    private LatLng startPos;

    /**
     * 推开点坐标在路坐标串索引
     */
    private int startCoorIdx;

    /**
     * Junction position, paired with endCoorIdx; null when the builder never set it.
     */
    @Nullable
    private LatLng endPos;

    /**
     * 路口坐标在路坐标串索引
     */
    private int endCoorIdx;

    /**
     * 精细化摄像头坐标在路坐标串索引
     */
    private int iconCoorIdx;

    /**
     * Camera icon position, paired with iconCoorIdx; it carries no Nullable mark, yet it stays
     * null unless setIconPos is called.
     */
    private LatLng iconPos;

    /**
     * 事件id
     */
    private int eventId;

    /**
     * 路Id
     */
    private long routeId;

    /**
     * 链路Id
     */
    private long linkId;

    /**
     * 是否强制更新
     */
    private boolean forceUpdate;

    /**
     * NoParkingEvent ScaleRatio
     */
    private float scaleRatio;

    /**
     * Second ratio beside scaleRatio; like scaleRatio, it is left out of toString.
     */
    private float zoomRatio;

    /**
     * Private, so events are made only by Builder.build, which assigns each field directly.
     */
    private QuanoTorEvent() {

    }

    @Override
    public String toString() {
        // Prints fourteen of the sixteen fields, leaving out scaleRatio and zoomRatio; a null text
        // or position prints as the word null, e.g. topContent='null'.
        return "QuanoTorEvent{" +
                "state=" + state +
                ", flashState=" + flashState +
                ", topContent='" + topContent + '\'' +
                ", bottomContent='" + bottomContent + '\'' +
                ", startPos=" + startPos +
                ", startCoorIdx=" + startCoorIdx +
                ", endPos=" + endPos +
                ", endCoorIdx=" + endCoorIdx +
                ", iconCoorIdx=" + iconCoorIdx +
                ", iconPos=" + iconPos +
                ", eventId=" + eventId +
                ", routeId=" + routeId +
                ", linkId=" + linkId +
                ", forceUpdate=" + forceUpdate +
                '}';
    }

    public int getEventId() {
        return eventId;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public long getRouteId() {
        return routeId;
    }

    public int getFlashState() {
        return flashState;
    }

    public float getScaleRatio() {
        return scaleRatio;
    }

    public int getState() {
        return state;
    }

    public int getIconCoorIdx() {
        return iconCoorIdx;
    }

    public int getEndCoorIdx() {
        return endCoorIdx;
    }

    public long getLinkId() {
        return linkId;
    }

    /**
     * Null when no start position was given, so check it before use.
     */
    @Nullable
    public LatLng getStartPos() {
        return startPos;
    }

    /**
     * May return null despite the missing annotation, when setIconPos was never called.
     */
    public LatLng getIconPos() {
        return iconPos;
    }

    @Nullable
    public String getBottomContent() {
        return bottomContent;
    }

    @Nullable
    public String getTopContent() {
        return topContent;
    }

    @Nullable
    public LatLng getEndPos() {
        return endPos;
    }

    public float getZoomRatio() {
        return zoomRatio;
    }

    public int getStartCoorIdx() {
        return startCoorIdx;
    }

    /**
     * Mutable collector for event values; its fields are public, so they can be assigned directly
     * or through the setters, and each setter returns this for chaining.
     */
    public static class Builder {
        public int state;
        public int flashState;
        @Nullable
        public String topContent;
        @Nullable
        public String bottomContent;
        @Nullable
        public LatLng startPos;
        public LatLng iconPos;
        public long routeId;
        public long linkId;
        public int eventId;
        public int startCoorIdx;
        public int endCoorIdx;
        public int iconCoorIdx;
        public float scaleRatio;
        public float zoomRatio;
        @Nullable
        public LatLng endPos;
        public boolean forceUpdate;

        /**
         * All fields start at their defaults: 0, 0f, false or null.
         */
        public Builder() {

        }

        /**
         * Expects one of the STATE_ codes; the value is stored as given, with no range check.
         */
        public Builder setState(int state) {
            this.state = state;
            return this;
        }

        /**
         * Expects one of the FLASH_ codes; it is stored unchecked, like the state.
         */
        public Builder setFlashState(int flashState) {
            this.flashState = flashState;
            return this;
        }

        public Builder setBottomContent(@Nullable String bottomContent) {
            this.bottomContent = bottomContent;
            return this;
        }

        public Builder setScaleRatio(float scaleRatio) {
            this.scaleRatio = scaleRatio;
            return this;
        }

        public Builder setEventId(int eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setEndPos(@Nullable LatLng endPos) {
            this.endPos = endPos;
            return this;
        }

        public Builder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public Builder setTopContent(@Nullable String topContent) {
            this.topContent = topContent;
            return this;
        }

        public Builder setIconCoorIdx(int iconCoorIdx) {
            this.iconCoorIdx = iconCoorIdx;
            return this;
        }

        public Builder setLinkId(long linkId) {
            this.linkId = linkId;
            return this;
        }

        public Builder setZoomRatio(float zoomRatio) {
            this.zoomRatio = zoomRatio;
            return this;
        }

        public Builder setRouteId(long routeId) {
            this.routeId = routeId;
            return this;
        }

        public Builder setIconPos(LatLng iconPos) {
            this.iconPos = iconPos;
            return this;
        }

        public Builder setStartCoorIdx(int startCoorIdx) {
            this.startCoorIdx = startCoorIdx;
            return this;
        }

        public Builder setEndCoorIdx(int endCoorIdx) {
            this.endCoorIdx = endCoorIdx;
            return this;
        }

        public Builder setStartPos(@Nullable LatLng startPos) {
            this.startPos = startPos;
            return this;
        }

        /**
         * Makes a new event on each call and copies every builder field into it, so the builder
         * can be changed and built again without touching earlier events; LatLng objects are
         * shared by reference, not copied.
         */
        public QuanoTorEvent build() {
            QuanoTorEvent event = new QuanoTorEvent();
            event.state = state;
            event.topContent = topContent;
            event.bottomContent = bottomContent;
            event.startPos = startPos;
            event.startCoorIdx = startCoorIdx;
            event.zoomRatio = zoomRatio;
            event.endPos = endPos;
            event.endCoorIdx = endCoorIdx;
            event.scaleRatio = scaleRatio;
            event.iconPos = iconPos;
            event.iconCoorIdx = iconCoorIdx;
            event.flashState = flashState;
            event.eventId = eventId;
            event.routeId = routeId;
            event.linkId = linkId;
            event.forceUpdate = forceUpdate;
            return event;
        }
    }
}
