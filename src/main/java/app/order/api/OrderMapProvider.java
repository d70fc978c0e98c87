/*
 * Declares what an order exposes to map and business code: pickup, destination and waypoint
 * locations, many boolean state flags, and identifiers such as id, version, type, source and city.
 * It extends two order-info interfaces from the SDK, and the @Override marks show getOrderStatus
 * and getOrderType are inherited from them.
 */
package app.order.api;

import com.didi.sdk.business.api.BusinessServiceProvider;
import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;

import java.util.List;

public interface OrderMapProvider extends IMServiceProvider.IMOrderInfo, BusinessServiceProvider.OrderInfo {
    /**
     * PRIORITY_DEFAULT and PRIORITY_ONE share the value 1, so comparisons cannot tell them apart.
     */
    int PRIORITY_DEFAULT = 1;
    int PRIORITY_ZERO = 0;

    int PRIORITY_ONE = 1;

    MapServiceProvider.Poi getDestinationPoi();

    MapServiceProvider.Poi getPickupPoi();

    List<MapServiceProvider.Poi> getWaypoints();

    boolean isCancelable();

    boolean isDriverNearby();

    boolean isMapVisible();

    boolean isRefundable();

    boolean isOrderValid();

    boolean isExpired();

    boolean isEditable();

    boolean isLocked();

    @Override
    int getOrderStatus();

    boolean isPaid();

    boolean isCompleted();

    boolean isRated();

    boolean isFareLocked();

    boolean isTripStarted();

    boolean isNavigating();

    boolean isMapReady();

    boolean isServing();

    boolean isVip();

    String getCityCode();

    boolean isPoolOrder();

    boolean isPriority();

    String getOrderId();

    int getOrderVersion();

    @Override
    int getOrderType();

    int getOrderSource();

    boolean isScheduled();

    String getServiceCity();
}
