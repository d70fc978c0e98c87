package appcontext;

import android.app.Application;

/** Keeps the running app for the router. */
public final class AppContextHolder {

    private static volatile Application application;

    private AppContextHolder() {
    }

    public static void set(Application app) {
        application = app;
    }

    public static Application get() {
        return application;
    }
}
