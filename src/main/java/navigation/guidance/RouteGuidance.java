/*
 * Carries one guidance step of a route: road name, lane count, length, minutes, section, point,
 * link and event lists, toll state, location and display texts, together with fixed instruction
 * text constants. It adds these to the id, status, name and description inherited from RouteInfo.
 * equals decides sameness from a chosen subset of these fields, and setTollType keeps tollType and
 * tollText in step.
 */
package navigation.guidance;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

import z2.GeoLocation;
import z2.RoadEvent;
import z2.RoadLink;
import z2.RoadSection;

public class RouteGuidance extends RouteInfo {
    public String roadName;
    public int lanes;
    public int length;
    public int minutes;
    public ArrayList<RoadSection> sections;
    public ArrayList<RoutePoint> routePoints;
    /**
     * startPoints and endPoints are the only lists that equals compares; routePoints, sections,
     * links and events play no part in equality.
     */
    public ArrayList<RoutePoint> startPoints;
    public ArrayList<RoutePoint> endPoints;
    public ArrayList<RoadLink> roadLinks;
    public ArrayList<RoadSection> extraSections;
    public ArrayList<RoadEvent> events;
    /**
     * Set this through setTollType so that tollText matches it, because assigning the field
     * directly leaves tollText unchanged.
     */
    public int tollType = 0;
    /**
     * The texts start as empty strings rather than null, which equals relies on when it calls
     * equals on the other object's texts.
     */
    public String tollText = "";
    public String roadSign = "";
    public GeoLocation location;

    public String instruction;
    public boolean expressway = false;
    public String exitInfo = "";
    public String trafficText = "";
    public String guideText = "";
    /**
     * Fixed instruction text constants, used as they stand.
     */
    public static final String START_POINT = "\u8d77\u70b9";
    public static final String END_POINT = "\u7ec8\u70b9";
    public static final String VIA_POINT = "\u9014\u7ecf\u70b9";
    public static final String ENTER_MAIN_ROAD = "\u8fdb\u5165\u4e3b\u8def";
    public static final String ENTER_SIDE_ROAD = "\u8fdb\u5165\u8f85\u8def";
    public static final String ENTER_LEFT_FORK = "\u8fdb\u5165\u5de6\u5c94\u8def";
    public static final String ENTER_MIDDLE_FORK = "\u8fdb\u5165\u4e2d\u95f4\u5c94\u8def";
    public static final String ENTER_RIGHT_FORK = "\u8fdb\u5165\u53f3\u5c94\u8def";
    public static final String EXIT_MAIN_ROAD = "\u51fa\u4e3b\u8def";
    public static final String EXIT_ROUNDABOUT = "\u51fa\u73af\u5c9b";
    public static final String ENTER_ROUNDABOUT = "\u8fdb\u5165\u73af\u5c9b";
    public static final String KEEP_LEFT = "\u9760\u5de6";
    public static final String KEEP_RIGHT = "\u9760\u53f3";
    public static final String TURN_RIGHT = "\u53f3\u8f6c";
    public static final String TURN_RIGHT_BACK = "\u53f3\u540e\u8f6c";
    public static final String TURN_LEFT_BACK = "\u5de6\u540e\u8f6c";
    public static final String TURN_LEFT = "\u5de6\u8f6c";
    public static final String STRAIGHT = "\u76f4\u884c";
    public static final String BEAR_RIGHT = "\u504f\u53f3\u8f6c";
    public static final String BEAR_LEFT = "\u504f\u5de6\u8f6c";
    public static final String DRIVE_LEFT_FRONT = "\u5411\u5de6\u524d\u65b9\u884c\u9a76";
    public static final String DRIVE_RIGHT_FRONT = "\u5411\u53f3\u524d\u65b9\u884c\u9a76";
    public static final String DRIVE_LEFT_BACK = "\u5411\u5de6\u540e\u65b9\u884c\u9a76";
    public static final String DRIVE_RIGHT_BACK = "\u5411\u53f3\u540e\u65b9\u884c\u9a76";
    public static final String U_TURN_LEFT = "\u5de6\u8f6c\u8c03\u5934";
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_ZERO = 0;

    @Override
    public boolean equals(Object obj) {
        // RouteInfo does not override equals, so a null or non-RouteGuidance argument reaches
        // Object's reference check and yields false.
        if (obj == null || !(obj instanceof RouteGuidance)) {
            return super.equals(obj);
        }
        RouteGuidance routeGuidance = (RouteGuidance) obj;
        // The other object's guideText, roadSign, trafficText, exitInfo and name are dereferenced,
        // so they must be non-null. roadName, length, minutes, expressway, instruction and
        // location are not compared.
        if (routeGuidance.tollType != this.tollType || routeGuidance.lanes != this.lanes || routeGuidance.status != this.status || !routeGuidance.guideText.equals(this.guideText) || !routeGuidance.roadSign.equals(this.roadSign) || !routeGuidance.trafficText.equals(this.trafficText) || !routeGuidance.exitInfo.equals(this.exitInfo) || !routeGuidance.name.equals(this.name)) {
            return false;
        }
        ArrayList<RoutePoint> arrayList = routeGuidance.startPoints;
        // The start lists are compared only when both are non-null, so a null list against [a, b]
        // does not make the objects unequal.
        if (arrayList != null && this.startPoints != null) {
            if (arrayList.size() != this.startPoints.size()) {
                return false;
            }
            for (int i = 0; i < routeGuidance.startPoints.size(); i++) {
                RoutePoint routePoint = routeGuidance.startPoints.get(i);
                RoutePoint routePoint2 = this.startPoints.get(i);
                // Two nulls at the same index match and a single null fails. Otherwise the
                // inherited key must match before RoutePoint.equals is asked, and the other
                // object's point must have a non-null key.
                if (routePoint != null || routePoint2 != null) {
                    if (routePoint == null || routePoint2 == null || !routePoint.key.equals(routePoint2.key) || !routePoint.equals(routePoint2)) {
                        return false;
                    }
                }
            }
        }
        // The end lists follow the same rules as the start lists: they are skipped if either is
        // null, and otherwise compared by size and then element by element.
        ArrayList<RoutePoint> arrayList2 = routeGuidance.endPoints;
        if (arrayList2 != null && this.endPoints != null) {
            if (arrayList2.size() != this.endPoints.size()) {
                return false;
            }
            for (int i2 = 0; i2 < routeGuidance.endPoints.size(); i2++) {
                RoutePoint routePoint3 = routeGuidance.endPoints.get(i2);
                RoutePoint routePoint4 = this.endPoints.get(i2);
                if ((routePoint3 != null || routePoint4 != null) && (routePoint3 == null || routePoint4 == null || !routePoint3.key.equals(routePoint4.key) || !routePoint3.equals(routePoint4))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void read(DataInputStream dataInputStream) throws Exception {
    }

    public void readData(DataInputStream dataInputStream) throws Exception {
    }

    @Override
    public void write(DataOutputStream dataOutputStream) throws Exception {
    }

    /**
     * For example, setTollType(2) stores 2 and the second fixed text, while 0 or any value other
     * than 1 and 2 stores the type but clears tollText to "".
     */
    public void setTollType(int i) {
        this.tollType = i;
        if (i == 1) {
            this.tollText = "\u5168\u8def\u6bb5\u6536\u8d39";
        } else
            if (i == 2) {
                this.tollText = "\u90e8\u5206\u8def\u6bb5\u6536\u8d39";
            } else {
                this.tollText = "";
            }
    }

    public void setLocation(GeoLocation geoLocation) {
        this.location = geoLocation;
    }

    public GeoLocation getLocation() {
        return this.location;
    }
}
