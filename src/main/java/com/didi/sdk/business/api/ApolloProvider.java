package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/** The app's remote toggles, as the Apollo SDK answers them; a toggle that nothing sets is off. */
public class ApolloProvider {

    private static final ApolloProvider INSTANCE = new ApolloProvider();

    public static ApolloProvider getInstance() {
        return INSTANCE;
    }

    public IToggle get(String key) {
        return Apollo.getToggle(key, false);
    }
}
