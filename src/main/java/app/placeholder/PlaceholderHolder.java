/*
 * An empty class with no fields or methods, so an instance carries no state.
 */
package app.placeholder;

public class PlaceholderHolder {
}
