/*
 * Holds one lazily created loader that looks up ApolloSpi implementations and answers isEnabled
 * through the one it kept, retrying the lookup when none was found earlier.
 */
package spi;

import spi.ServiceLoader;

public class ApolloSpiLoader {

    public static final String TAG = "XApolloSPI";

    public ApolloSpi provider;

    public static volatile ApolloSpiLoader instance;

    public ApolloSpiLoader() {
        loadProvider();
    }

    /**
     * Double-checked locking on the volatile instance field builds only one loader across threads.
     */
    public static ApolloSpiLoader getInstance() {
        if (instance == null) {
            synchronized (ApolloSpiLoader.class) {
                if (instance == null) {
                    instance = new ApolloSpiLoader();
                }
            }
        }
        return instance;
    }

    // keeps the last provider found
    public final void loadProvider() {
        Iterable<ApolloSpi> spiIter = ServiceLoader.load(ApolloSpi.class);
        for (ApolloSpi s : spiIter) {
            provider = s;
        }
    }

    /**
     * Reports false when no provider can be found, even after a fresh lookup.
     */
    public boolean isEnabled() {
        if (provider == null) {
            loadProvider();
        }
        return provider != null && provider.isEnabled();
    }
}
