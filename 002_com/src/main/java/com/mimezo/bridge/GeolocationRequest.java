/*
 * Wraps one pending WebView geolocation prompt so it can be answered through the shared
 * PermissionHolder contract. Callers record a grant or deny decision for the single requested
 * permission into the processed map, then call complete, which reads that map and answers the
 * platform callback for the stored origin. The completed flag makes sure the callback is answered
 * at most once. equals, hashCode and toString work on the captured state, so two wrappers with the
 * same view, origin, decisions, flag and callback compare equal.
 */
package com.mimezo.bridge;

import android.webkit.GeolocationPermissions;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.permissions.Permission;
import com.mimezo.webview.DiscoverWebView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class GeolocationRequest implements PermissionHolder {
    public final DiscoverWebView view;
    public final String origin;
    /**
     * Decisions keyed by Permission with Boolean values. The caller supplies the map, grant and
     * deny change it in place, and getProcessed returns the same map.
     */
    public final LinkedHashMap processed;
    public boolean completed;
    public final GeolocationPermissions.Callback callback;
    public final Set requested;

    public GeolocationRequest(DiscoverWebView discoverWebView, String str, LinkedHashMap linkedHashMap, GeolocationPermissions.Callback callback) {
        this.view = discoverWebView;
        this.origin = str;
        this.processed = linkedHashMap;
        this.completed = false;
        this.callback = callback;
        // The requested set is fixed at construction from DiscoverGeolocation alone, so
        // isRequested, grant and deny ignore every other permission.
        this.requested = com.mimezo.w6.q5.b(Permission.DiscoverGeolocation);
    }

    @Override
    public final void complete() {
        if (this.completed) {
            return;
        }
        // Allow is true only when the map holds Boolean.TRUE for DiscoverGeolocation, so a missing
        // entry or FALSE denies. The last argument, false, tells the platform not to retain the
        // decision.
        this.callback.invoke(this.origin, Intrinsics.areEqual(this.processed.get(Permission.DiscoverGeolocation), Boolean.TRUE), false);
        // Set after the callback runs, so a later complete call returns early.
        this.completed = true;
    }

    @Override
    public final boolean isRequested(Permission permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        return this.requested.contains(permission);
    }

    @Override
    public final void grant(Permission permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        if (isRequested(permission)) {
            this.processed.put(permission, Boolean.TRUE);
        }
    }

    @Override
    public final void deny(Permission permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        if (isRequested(permission)) {
            this.processed.put(permission, Boolean.FALSE);
        }
    }

    @Override
    public final Map getProcessed() {
        return this.processed;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof GeolocationRequest)) {
                return false;
            }
            GeolocationRequest geolocationRequest = (GeolocationRequest) obj;
            if (!this.view.equals(geolocationRequest.view) || !this.origin.equals(geolocationRequest.origin) || !this.processed.equals(geolocationRequest.processed) || this.completed != geolocationRequest.completed) {
                return false;
            }
            return this.callback.equals(geolocationRequest.callback);
        }
        return true;
    }

    @Override
    public final Set getRequested() {
        return this.requested;
    }

    @Override
    public final String getOrigin() {
        return this.origin;
    }

    @Override
    public final DiscoverWebView getView() {
        return this.view;
    }

    public final int hashCode() {
        int q = com.mimezo.l5.b.q(this.view.hashCode() * 31, 31, this.origin);
        return this.callback.hashCode() + ((Boolean.hashCode(this.completed) + ((this.processed.hashCode() + q) * 31)) * 31);
    }

    public final String toString() {
        return "Geolocation(view=" + this.view + ", origin=" + this.origin + ", processed=" + this.processed + ", completed=" + this.completed + ", callback=" + this.callback + ")";
    }
}
