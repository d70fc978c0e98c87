package spi;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the providers of a service: the classes named in the META-INF/services/&lt;service name&gt;
 * files on the class path (src/main/resources), each marked with {@link ProvidedService}. Each
 * provider class is created once, so every lookup of a service hands out the same objects.
 */
public final class ServiceLoader<S> implements Iterable<S> {

    private static final String TAG = "ServiceLoader";
    private static final String PREFIX = "META-INF/services/";
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private final List<S> providers;

    private ServiceLoader(List<S> providers) {
        this.providers = providers;
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        List<S> found = new ArrayList<>();
        ClassLoader loader = ServiceLoader.class.getClassLoader();
        try {
            Enumeration<URL> files = loader.getResources(PREFIX + service.getName());
            while (files.hasMoreElements()) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                        files.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        String name = line.replaceAll("#.*", "").trim();
                        S provider = name.isEmpty() ? null : create(service, name, loader);
                        if (provider != null && !found.contains(provider)) {
                            found.add(provider);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "cannot read providers of " + service.getName(), e);
        }
        return new ServiceLoader<>(found);
    }

    private static <S> S create(Class<S> service, String name, ClassLoader loader) {
        try {
            Class<?> cls = Class.forName(name, true, loader);
            Object instance = INSTANCES.get(cls);
            if (instance == null) {
                instance = newInstance(cls);
                Object known = INSTANCES.putIfAbsent(cls, instance);
                if (known != null) {
                    instance = known;
                }
            }
            return service.cast(instance);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "provider " + name + " of " + service.getName() + " is not in the build");
        } catch (Exception | LinkageError e) {
            Log.e(TAG, "cannot create provider " + name + " of " + service.getName(), e);
        }
        return null;
    }

    /** A Kotlin object is taken as it is; any other class is made with its no-argument constructor. */
    private static Object newInstance(Class<?> cls) throws Exception {
        try {
            Field field = cls.getDeclaredField("INSTANCE");
            if (field.getType() == cls && java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                return field.get(null);
            }
        } catch (NoSuchFieldException ignored) {
            // not a Kotlin object
        }
        java.lang.reflect.Constructor<?> constructor = cls.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /** The first provider found, or null when there is none. */
    public S get() {
        return providers.isEmpty() ? null : providers.get(0);
    }

    /** The first provider found, or null when there is none. */
    public S first() {
        return get();
    }

    @Override
    public Iterator<S> iterator() {
        return Collections.unmodifiableList(providers).iterator();
    }
}
