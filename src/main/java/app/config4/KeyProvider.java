/*
 * Declares a single source of keys, returned as a string array.
 */
package app.config4;

public interface KeyProvider {

    String[] getKeys();
}
