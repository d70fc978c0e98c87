package com.didi.sdk.business.api;

/** What a runtime-permission request tells its caller. */
public interface PermissionApi {

    interface PermissionCallback {
        void onPermissionDenied(PermissionResult permissionResult);

        void onPermissionGranted(PermissionResult permissionResult);
    }

    /** The permission asked for and whether the user granted it. */
    final class PermissionResult {
        public final String permission;
        public final boolean granted;

        public PermissionResult(String permission, boolean granted) {
            this.permission = permission;
            this.granted = granted;
        }
    }
}
