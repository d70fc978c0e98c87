/*
 * Contract for a provider that reports whether its feature is enabled.
 */
package spi;

import markers.MarkerAnnotation;

@MarkerAnnotation
public interface ApolloSpi {

    boolean isEnabled();
}
