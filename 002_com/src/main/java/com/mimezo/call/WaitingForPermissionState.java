/*
 * Singleton video state that onScreenCaptureReady2 requires before it applies a screen-capture
 * answer. Equality accepts any instance of the class, and the hash is a fixed constant.
 */
package com.mimezo.call;

public final class WaitingForPermissionState implements WaitingState {
    public static final WaitingForPermissionState INSTANCE = new WaitingForPermissionState();

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof WaitingForPermissionState;
    }

    @Override
    public final int hashCode() {
        return 917843293;
    }

    @Override
    public final String toString() {
        return "WaitingForPermission";
    }
}
