/*
 * Flat-plane geometry on LatLng values, taking longitude as x and latitude as y in degrees, with
 * no correction for the Earth's curvature. lineSlopeIntercept is the base that projectPoint and
 * perpendicularSlopeIntercept build on; it marks a vertical line with NaN. distance feeds
 * isCollinear and distanceToSegment, and isWithinDistanceOfSegment combines those with
 * projectPoint. The angle helpers normalize degrees to [0,360) or [-180,180], and intersectPoints
 * works on PointF values the same way.
 */
package app.util;

import android.graphics.PointF;

import com.didi.map.outer.model.LatLng;

public class GeoUtils {

    /**
     * 求两个点之间的直线距离(以经纬度为坐标)
     */
    public static double distance(LatLng start, LatLng end) {
        // The result is in degrees, not metres. Example: (lat 0, lon 0) to (lat 4, lon 3) gives 5.
        double dx = start.longitude - end.longitude;
        double dy = start.latitude - end.latitude;
        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * 求投影点
     */
    public static LatLng projectPoint(LatLng point, LatLng startPoint, LatLng endPoint) {
        // Returns the foot of the perpendicular from point to the infinite line through startPoint
        // and endPoint. The foot may lie outside the segment.
        double[] kb = lineSlopeIntercept(startPoint, endPoint);
        // Vertical line: the foot keeps the point's latitude and takes the line's longitude. This
        // branch also handles a zero-length segment, because lineSlopeIntercept tests for vertical
        // first.
        if(Double.isNaN(kb[0])) {
            return new LatLng(point.latitude, startPoint.longitude);
        }

        if(kb[0] == 0) {
            return new LatLng(startPoint.latitude, point.longitude);
        }

        // Solves for where y = k(x - x1) + y1 meets the perpendicular through the point. Example:
        // start (lon 0, lat 0), end (1,1), so k = 1; point (lon 2, lat 0) gives vpLongitude (0 + 0
        // + 2) / 2 = 1 and vpLatitude 1.
        double vpLongitude = (kb[0] * kb[0] * startPoint.longitude + (point.latitude - startPoint.latitude) * kb[0] + point.longitude) / (1 + kb[0] * kb[0]);
        double vpLatitude = kb[0] * (vpLongitude - startPoint.longitude) + startPoint.latitude;
        LatLng vp = new LatLng(vpLatitude, vpLongitude);
        return vp;
    }

    /**
     * 根据两点坐标，返回y=kx+b中的k和b
     */
    public static double[] lineSlopeIntercept(LatLng startPoint, LatLng endPoint) {
        double k, b;

        // Coordinates closer than 1e-6 degrees count as equal, and the vertical test runs first.
        if (Math.abs(startPoint.longitude - endPoint.longitude) < 0.000001) {
            //按照直线与y轴平行的方向来处理
            b = k = Double.NaN;

        } else if (Math.abs(startPoint.latitude - endPoint.latitude) < 0.000001) {
            //按照直线与x轴平行的方向来处理
            k = 0;
            b = startPoint.latitude;

        } else {
            //按照y=kx+b的方式计算，k = (y1 - y2) / (x1 - x2)    b = (y1 * x2 - y2 * x1) / (x2 - x1)
            double x1 = startPoint.longitude, y1 = startPoint.latitude;
            double x2 = endPoint.longitude, y2 = endPoint.latitude;

            k = (y1 - y2) / (x1 - x2);
            // Example: start (lon 0, lat 1), end (lon 2, lat 5) gives k = (1-5)/(0-2) = 2 and b =
            // (1*2 - 5*0)/2 = 1, that is y = 2x + 1.
            b = (y1 * x2 - y2 * x1) / (x2 - x1);
        }

        return new double[]{k, b};
    }


    /**
     * 求交点
     */
    public static PointF intersectPoints(PointF start1, PointF end1, PointF start2, PointF end2) {
        // Intersects the two infinite lines, not the segments, so the point may lie outside both.
        // Returns null if either line is vertical or the slopes are equal. Example: (0,0)-(1,1)
        // and (0,2)-(2,0) give a1 = 1, b1 = 0, a2 = -1, b2 = 2, so x = 2/2 = 1 and y = 1.
        float a1, b1, a2, b2;

        if (end1.x != start1.x) {
            a1 = (end1.y - start1.y) / (end1.x - start1.x);
        } else {
            //说明与x轴正交
            return null;
        }

        if (end2.x != start2.x) {
            a2 = (end2.y - start2.y) / (end2.x - start2.x);
        } else {
            //说明与x轴正交
            return null;
        }

        // Exact float comparison, so only identical slopes return null.
        if (a1 == a2) {
            //说明是平行的，或者重合
            return null;
        }

        b1 = (start1.y * end1.x - end1.y * start1.x) / (end1.x - start1.x);
        b2 = (start2.y * end2.x - end2.y * start2.x) / (end2.x - start2.x);

        float x = (b2 - b1) / (a1 - a2);

        float y = a2 * x + b2;
        return new PointF(x, y);
    }

    /**
     * 求point和直线的垂线的斜率和截距
     */
    public static double[] perpendicularSlopeIntercept(LatLng point, LatLng startPoint, LatLng endPoint) {

        // Returns the same layout as lineSlopeIntercept, with NaN marking a vertical
        // perpendicular.
        double[] kb = lineSlopeIntercept(startPoint, endPoint);
        double k0, b0;

        if (Double.isNaN(kb[0])) {
            //说明与x轴正交
            k0 = 0;
            b0 = point.latitude;
        } else if (kb[0] == 0) {
            //实际与y轴正交
            k0 = b0 = Double.NaN;
        } else {
            k0 = -1 / kb[0];
            //按照y=kx+b的方式计算，k0 = -1/k    b0 = point.latitude + (1/k) * point.longitude
            b0 = point.latitude + (1 / kb[0]) * point.longitude;
        }

        //垂线是唯一的
        return new double[]{k0, b0};
    }


    /**
     * 已知两点坐标，求角度，范围[0,360)
     *
     * @return 角度正东为0度
     */
    public static double bearing(double ax, double ay, double bx, double by) {
        // atan2 measures counter-clockwise from the +x axis. Example: (0,0) to (0,1) gives 90, and
        // (0,0) to (0,-1) gives -90, normalized to 270.
        double l = Math.atan2(by - ay, bx - ax);
        double d = Math.toDegrees(l);
        return normalizeDegree360(d);
    }


    /**
     * 角度范围限定到[0,360)
     */
    public static double normalizeDegree360(double degree) {
        // Java's % keeps the sign of the dividend, so -30 stays -30 and is shifted to 330; 720
        // becomes 0.
        double result = degree % 360;
        if (result < 0) {
            result = result + 360.0D;
        }
        return result;
    }

    public static double angleDifference(double angle1, double angle2) {
        // Signed turn from angle1 to angle2. Example: 350 to 10 gives 10 - 350 = -340, normalized
        // to 20; 10 to 350 gives -20.
        return normalizeAngle180(normalizeDegree360(angle2) - normalizeDegree360(angle1));
    }

    public static float floatAngleDifference(float angle1, float angle2) {
        // Unsigned gap in [0,180] when the inputs differ by at most 360. Example: 350 and 10 give
        // 180 - |340 - 180| = 20.
        return (float) (180 - Math.abs(Math.abs(angle1 - angle2) - 180));
    }

    public static double normalizeAngle180(double angle) {
        // Example: 190 becomes -170 and -190 becomes 170; exactly 180 and -180 are kept as they
        // are.
        double result = angle % 360.0D;
        if (result > 180.0D) result -= 360.0D;
        else if (result < -180.0D) result += 360.0D;
        return result;
    }

    /**
     * 获取pint点的邻近点
     */
    public static LatLng offsetPoint(LatLng startPoint, LatLng endPoint, int distance) {
        // Moves startPoint away from endPoint by distance degrees on each axis. Where a coordinate
        // is equal, it is increased. Example: start (0,0), end (1,1), distance 1 gives (-1,-1).
        double longtitude = 0, latitude = 0;

        if (endPoint.longitude > startPoint.longitude) {
            longtitude = startPoint.longitude - distance;
        } else {
            longtitude = startPoint.longitude + distance;
        }

        if (endPoint.latitude > startPoint.latitude) {
            latitude = startPoint.latitude - distance;
        } else {
            latitude = startPoint.latitude + distance;
        }


        return new LatLng(latitude, longtitude);
    }

    /**
     * 判断三点是否共线, 即pre是否位于vertexName与next之间
     *
     * @return true：共线；  false：不共线
     */
    public static boolean isCollinear(LatLng pre, LatLng vertexName, LatLng next) {

        // True when pre lies on the segment from vertexName to next, within 1e-6: the
        // vertex-to-next length then equals the sum of the two legs through pre.
        double distancePreToVertex = distance(pre, vertexName);
        double distanceVertexToNext = distance(vertexName, next);
        double distancePreToNext = distance(pre, next);

        if (Math.abs(distanceVertexToNext - (distancePreToVertex + distancePreToNext)) < 0.000001) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 求点到线段的距离
     */
    public static double distanceToSegment(LatLng currLocation, LatLng pre, LatLng next) {
        double distanceToPre = distance(currLocation, pre);
        double distanceToNext = distance(currLocation, next);
        double preNextDis = distance(pre, next);

        // Exact double comparison; on-segment points whose sums differ by rounding fall through to
        // Heron's formula, which then gives a value near zero.
        if(distanceToPre + distanceToNext == preNextDis) {
            return 0;
        }

        if(preNextDis <= 0.000001) {
            return distanceToPre;
        }

        // Right or obtuse angle at pre means the closest point of the segment is pre itself; the
        // next test is the mirror case at next.
        if(distanceToNext * distanceToNext >= (distanceToPre * distanceToPre + preNextDis * preNextDis)
                ) {
            return distanceToPre;
        }

        if(distanceToPre * distanceToPre >= (distanceToNext * distanceToNext + preNextDis * preNextDis)
                ) {
            return distanceToNext;
        }

        // Example: point (lon 0, lat 1) and segment (-1,0) to (1,0) give sides √2, √2 and 2. half
        // is about 2.414, area 1, and np = 2*1/2 = 1.
        double half = (distanceToPre + distanceToNext + preNextDis) / 2;

        //海伦公式求面积
        double area = Math.sqrt(half * (half - distanceToPre) * (half - distanceToNext) * (half - preNextDis));

        //s = pre_next*np / 2  ==》 np = 2*s/pre_next.
        double np = 2 * area / preNextDis;
        return np;
    }


    /**
     * 判断点到线段的距离是否不超过distance，且投影点落在线段上
     */
    public static boolean isWithinDistanceOfSegment(LatLng currLocation, double distance, LatLng pre, LatLng next) {
        // Distance and threshold share the same degree units as distance().
        double distanceToSegment = distanceToSegment(currLocation, pre, next);

        if(distanceToSegment - distance > 0.000001) {
            return false;
        }

        LatLng footPoint = projectPoint(currLocation, pre, next);
        // The foot is on the infinite line, so isCollinear, with the foot in first position,
        // checks that it lies between pre and next.
        return isCollinear(footPoint, pre, next);
    }
}
