/*
 * Checks a runtime permission and, when it is not held, asks for it through the Activity Result
 * API of the current ComponentActivity. The outcome goes to the caller's PermissionCallback. If no
 * ComponentActivity is current, a one-shot lifecycle listener repeats the whole request once one
 * resumes. Each launch registers its own uniquely keyed result callback and unregisters it after
 * the answer, so overlapping requests for the same permission do not collide.
 */
package com.didi.sdk.business.api;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks the user for runtime permissions through the activity in front; a request made while no
 * activity is in front (at the app's start) waits for the next one.
 */
public class PermissionManager {

    private static final PermissionManager INSTANCE = new PermissionManager();

    private final PermissionProvider permissionProvider = new PermissionProvider();

    /**
     * Gives each registration a distinct key suffix, for example
     * "permission:android.permission.CAMERA:0" and then ":1", because result-registry keys must be
     * unique while registered.
     */
    private final AtomicInteger nextRequestId = new AtomicInteger();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public PermissionProvider getPermissionProvider() {
        return permissionProvider;
    }

    public void requestPermission(String permission, PermissionApi.PermissionCallback callback) {
        ApplicationHolder holder = ApplicationHolder.getInstance();
        // An already granted permission is reported at once, synchronously on the calling thread,
        // without showing any prompt.
        if (ContextCompat.checkSelfPermission(holder.getAppContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted(new PermissionApi.PermissionResult(permission, true));
            return;
        }
        Activity current = holder.getCurrentActivity();
        if (current instanceof ComponentActivity) {
            request((ComponentActivity) current, permission, callback);
            return;
        }
        Application app = holder.getApp();
        // Waits for the first resumed activity that is a ComponentActivity; other resumed
        // activities are ignored, and the listener stays registered meanwhile.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof ComponentActivity) {
                    // Unregistered before retrying so the listener acts only once. The retry
                    // re-checks the grant, since it may have changed while waiting.
                    app.unregisterActivityLifecycleCallbacks(this);
                    requestPermission(permission, callback);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void request(ComponentActivity activity, String permission, PermissionApi.PermissionCallback callback) {
        // A one-element array lets the result lambda reach the launcher that register returns,
        // which does not yet exist when the lambda is created.
        ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        // This register overload takes no LifecycleOwner, so nothing removes it automatically; the
        // callback below must unregister it.
        launcher[0] = activity.getActivityResultRegistry().register("permission:" + permission + ":" + nextRequestId.getAndIncrement(),
                new ActivityResultContracts.RequestPermission(), granted -> {
                    // Unregistered before the callback runs, so the key and result handler are
                    // released whether the permission was granted or denied.
                    launcher[0].unregister();
                    PermissionApi.PermissionResult result = new PermissionApi.PermissionResult(permission, granted);
                    if (granted) {
                        callback.onPermissionGranted(result);
                    } else {
                        callback.onPermissionDenied(result);
                    }
                });
        launcher[0].launch(permission);
    }

    /** The names of the permissions the app asks for. */
    public static class PermissionProvider {
        public String getNotificationPermission() {
            return Manifest.permission.POST_NOTIFICATIONS;
        }
    }
}
