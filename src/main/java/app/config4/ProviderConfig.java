/*
 * Holds one shared KeyProvider in a public mutable field, reached through the single instance that
 * the nested Holder creates; getProvider returns null until setProvider has been called.
 */
package app.config4;

public class ProviderConfig {


   public KeyProvider provider;

    public KeyProvider getProvider() {
        return provider;
    }


    public static class Holder {

        public static final ProviderConfig INSTANCE = new ProviderConfig();

        public static ProviderConfig getInstance() {
            return INSTANCE;
        }
    }


    public static final ProviderConfig getInstance() {
        return Holder.getInstance();
    }

    public void setProvider(KeyProvider provider) {
        this.provider = provider;
    }
}
