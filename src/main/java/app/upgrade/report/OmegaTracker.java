/*
 * Calls static methods of an analytics class through reflection, so nothing here links to that
 * library at compile time. The shared instance from Holder looks the class up by name once. If it
 * is missing, omegaClass stays null, every track call does nothing, and getOmegaId returns an
 * empty string. Each call passes explicit parameter types to ReflectHelper.invokeStatic to pick
 * the overload.
 */
package app.upgrade.report;

import upgrade2.ReflectHelper;

import java.util.Map;

/**
 * @description: 埋点
 */
public class OmegaTracker {

    /**
     * Null when the class could not be found; every method checks this first.
     */
    public Class<?> omegaClass;

    public OmegaTracker() {
        try {
            omegaClass = Class.forName("com.didichuxing.omega.sdk.init.OmegaSDK");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialisation makes that creation thread-safe.
     */
    public static class Holder {
        public static final OmegaTracker INSTANCE = new OmegaTracker();
    }

    public static OmegaTracker getInstance() {
        return Holder.INSTANCE;
    }


    public void trackEventWithAttributes(String eventName, Map<String, Object> eventAttributes) {
        if (omegaClass != null) {
            Class<?> clazz = omegaClass;
            String methodName = "trackEvent";
            // Selects the two-argument trackEvent(String, Map) overload.
            Class<?>[] pType = new Class<?>[]{String.class, Map.class};
            Object[] arg = new Object[]{eventName, eventAttributes};
            ReflectHelper.invokeStatic(clazz, methodName, pType, arg);
        }
    }

    public void trackEvent(String eventName) {
        if (omegaClass != null) {
            Class<?> clazz = omegaClass;
            String methodName = "trackEvent";
            Class<?>[] pType = new Class<?>[]{String.class};
            Object[] arg = new Object[]{eventName};
            ReflectHelper.invokeStatic(clazz, methodName, pType, arg);
        }
    }

    public String getOmegaId() {
        String omegaId = "";
        if (omegaClass != null) {
            Class<?> clazz = omegaClass;
            String methodName = "getOmegaId";
            // Null parameter types and arguments target the no-argument method; the result is
            // cast, so a non-String return would throw ClassCastException.
            Class<?>[] pType = null;
            Object[] arg = null;
            omegaId = (String) ReflectHelper.invokeStatic(clazz, methodName, pType, arg);
        }
        return omegaId;
    }
}
