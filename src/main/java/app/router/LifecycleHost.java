/*
 * Gives non-UI code its own LifecycleOwner. Its state starts at CREATED on construction and
 * changes only through destroyLifecycle and createLifecycle. It never reaches STARTED or RESUMED,
 * so observers that need those states stay inactive.
 */
package app.router;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class LifecycleHost implements LifecycleOwner {

    public final LifecycleRegistry registry;

    public LifecycleHost() {
        registry = new LifecycleRegistry(this);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    /**
     * Observers added through getLifecycle receive ON_DESTROY here.
     */
    public void destroyLifecycle() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    public void createLifecycle() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }
}
