/*
 * Static facade that keeps the drouter calls in one place. init stores the Application in
 * AppContextHolder, where getApplication later reads it, and registers ROUTER_APP_HOST with
 * RouterStore. The other methods hand their arguments straight to RouterStore, the router type or
 * RouteBuilder and return whatever comes back, adding no logic of their own.
 */
package app.router;

import android.app.Application;

import androidx.annotation.NonNull;

import route.RouteBuilder;

import appcontext.AppContextHolder;

import com.didi.drouter.router.twentysixnisogycj_2;
import com.didi.drouter.router.twentysixotyty;
import com.didi.drouter.store.RouterStore;
import com.didi.drouter.store.twentysixkbqoxtkbf_2;
import com.didi.drouter.store.twentysixuitgu_2;
import com.didi.drouter.store.twentysixzxgeo_2;

/**
 * 对 drouter 的访问全部封装到这里 对外仅暴露 RouterFacade
 */
public class RouterFacade {

    /**
     * DRouter Host 名称
     */
    public static final String ROUTER_APP_HOST = "host";

    public static void init(Application application) {
        AppContextHolder.set(application);
        RouterStore.twentysixkbqoxtkbf(ROUTER_APP_HOST, true);
    }

    public static Application getApplication() {
        return AppContextHolder.get();
    }

    /**
     * Returns whatever the router type's factory gives for pathName, with no lookup or caching
     * here.
     */
    @NonNull
    public static twentysixotyty getRouter(String pathName) {
        return twentysixotyty.n(pathName);
    }


    @NonNull
    public static twentysixzxgeo_2 resolveStore(
        twentysixkbqoxtkbf_2 storeId, twentysixnisogycj_2 routeMeta) {
        return RouterStore.twentysixnkmie(storeId, routeMeta);
    }


    @NonNull
    public static <T> twentysixzxgeo_2 putStoreValue(twentysixuitgu_2<T> storeKey, T value) {
        return RouterStore.twentysixktbqsx(storeKey, value);
    }

    /**
     * Unlike the other accessors, this returns the project's own RouteBuilder typed by the
     * interface class, e.g. builderFor(Foo.class) yields a RouteBuilder<Foo>.
     */
    @NonNull
    public static <T> RouteBuilder<T> builderFor(Class<T> intf) {
        return RouteBuilder.of(intf);
    }


}
