package com.didi.unifylogin.api;

import com.didi.sdk.business.api.UserSession;
import com.didi.unifylogin.base.api.ILoginNetBiz;
import com.didi.unifylogin.mock.LoginMock;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the unified login SDK's facade (a sign-in service, not rebuilt here): its store
 * answers from the app's own session ({@link UserSession}), so there is no token until a driver signs in.
 * It keeps what the host hands it (legal agreements, dependency providers) and signs no one in; a
 * sign-in reaches the app only through the listeners in ListenerManager.
 */
public final class OneLoginFacade {

    private static final Store STORE = new Store();
    private static final Config CONFIG = new Config();
    private static final Map<Class<?>, Function0<?>> PROVIDERS = new ConcurrentHashMap<>();

    private OneLoginFacade() {
    }

    public static Store getStore() {
        return STORE;
    }

    /** The SDK's config API. */
    public static ILoginConfigApi twentysixackcq() {
        return CONFIG;
    }

    /** The host hands the SDK how to get one of its services (location, log, toast, ...). */
    public static <T> void setProvider(Class<T> type, Function0<? extends T> provider) {
        PROVIDERS.put(type, provider);
    }

    /** The host's service of this type, asked of its provider anew; null when none was handed. */
    public static <T> T getProvider(Class<T> type) {
        Function0<?> provider = PROVIDERS.get(type);
        return provider == null ? null : type.cast(provider.invoke());
    }

    /** The network layer the SDK's requests go through: LoginMock's while its switch is on, else none here. */
    public static ILoginNetBiz getNetBiz() {
        return LoginMock.mockEnabled ? LoginMock.getNetBiz() : null;
    }

    /** What the login SDK keeps of the signed-in user. */
    public static final class Store {

        /** The session token; empty while no one is signed in. */
        public String getToken() {
            return UserSession.getInstance().getToken();
        }
    }

    private static final class Config implements ILoginConfigApi {
        private volatile List<Law> laws;

        @Override
        public void twentysixackcq(List<Law> laws) {
            this.laws = laws;
        }

        @Override
        public List<Law> getLaws() {
            return laws;
        }
    }
}
