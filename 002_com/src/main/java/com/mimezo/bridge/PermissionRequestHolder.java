/*
 * Wraps one WebView PermissionRequest for camera and microphone capture behind the
 * PermissionHolder contract. The caller supplies the requested permissions and a decision map.
 * grant and deny write Boolean decisions only for requested permissions. complete turns the
 * granted entries into webkit resource strings and answers the request once. The origin string is
 * read from the request at construction.
 */
package com.mimezo.bridge;

import android.webkit.PermissionRequest;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.permissions.Permission;
import com.mimezo.webview.DiscoverWebView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PermissionRequestHolder implements PermissionHolder {
    public final DiscoverWebView view;
    public final Set requested;
    /**
     * Insertion-ordered, so the resource array passed to grant follows the order in which
     * decisions were first recorded. A repeated grant or deny overwrites the earlier value without
     * moving it.
     */
    public final LinkedHashMap processed;
    public boolean completed;
    public final PermissionRequest request;
    public final String origin;

    public PermissionRequestHolder(DiscoverWebView discoverWebView, Set set, LinkedHashMap linkedHashMap, PermissionRequest permissionRequest) {
        this.view = discoverWebView;
        this.requested = set;
        this.processed = linkedHashMap;
        this.completed = false;
        this.request = permissionRequest;
        // Computed once from the request's origin and kept as a string. equals and hashCode leave
        // it out and compare the request object instead.
        String originString = permissionRequest.getOrigin().toString();
        Intrinsics.checkNotNullExpressionValue(originString, "toString(...)");
        this.origin = originString;
    }

    @Override
    public final void complete() {
        String resource;
        if (this.completed) {
            return;
        }
        ArrayList granted = new ArrayList();
        Set<Map.Entry> entrySet = this.processed.entrySet();
        // An entry yields a resource only when its value is true and its key is DiscoverCamera or
        // DiscoverAudio; other permissions are skipped. For example, {DiscoverCamera=true,
        // DiscoverAudio=false} yields only the video capture resource.
        for (Map.Entry entry : entrySet) {
            if (!((Boolean) entry.getValue()).booleanValue()) {
                resource = null;
            } else if (entry.getKey() == Permission.DiscoverCamera) {
                resource = "android.webkit.resource.VIDEO_CAPTURE";
            } else if (entry.getKey() == Permission.DiscoverAudio) {
                resource = "android.webkit.resource.AUDIO_CAPTURE";
            } else {
                resource = null;
            }
            if (resource != null) {
                granted.add(resource);
            }
        }
        // When nothing is granted, the whole request is denied rather than granted with an empty
        // array. So a prompt where every decision was false, or where no decision was recorded,
        // ends in deny.
        if (granted.isEmpty()) {
            this.request.deny();
        } else {
            this.request.grant((String[]) granted.toArray(new String[0]));
        }
        // Marked only after answering, so a second complete call returns early and the request is
        // answered once.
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
        // Permissions outside the requested set are ignored, so grant and deny never add such keys
        // to processed.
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
            if (!(obj instanceof PermissionRequestHolder)) {
                return false;
            }
            PermissionRequestHolder permissionRequestHolder = (PermissionRequestHolder) obj;
            if (!this.view.equals(permissionRequestHolder.view) || !this.requested.equals(permissionRequestHolder.requested) || !this.processed.equals(permissionRequestHolder.processed) || this.completed != permissionRequestHolder.completed) {
                return false;
            }
            return this.request.equals(permissionRequestHolder.request);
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
        return this.request.hashCode() + ((Boolean.hashCode(this.completed) + ((this.processed.hashCode() + ((this.requested.hashCode() + (this.view.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "Request(view=" + this.view + ", requested=" + this.requested + ", processed=" + this.processed + ", completed=" + this.completed + ", request=" + this.request + ")";
    }
}
