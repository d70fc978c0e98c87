/*
 * Loads the segments of one route by its identifier.
 */
package navigation;

import java.util.List;

public interface RouteLoader {
    List<RouteSegment> loadSegments(String routeId);
}
