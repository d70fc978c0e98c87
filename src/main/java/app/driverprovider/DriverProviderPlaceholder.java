/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.driverprovider;

public final class DriverProviderPlaceholder {
}
