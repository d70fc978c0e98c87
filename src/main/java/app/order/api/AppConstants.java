/*
 * Integer limits and codes for paging, attempts, retries, priority, item counts and driver or
 * passenger type.
 */
package app.order.api;

public interface AppConstants {

    int MAX_PAGE_COUNT = 12;
    int PAGE_SIZE = 8;

    int MAX_ATTEMPTS = 11;

    int MAX_RETRY_COUNT = 4;
    int DEFAULT_PRIORITY = 7;
    int START_YEAR = 2011;
    
    int MAX_ITEMS = 5;
    int TYPE_PASSENGER = 2;
    int TYPE_DRIVER = 1;
}
