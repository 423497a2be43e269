/*
 * Immutable value holder for one captured app page: identity strings, a saved state Bundle and two
 * Bitmaps, with field-by-field equals, hashCode and toString. DiscoverController receives it
 * inside an OnDiscoverSnapshotCaptured event and passes it to a background task on
 * ByteUtils.executor.
 */
package com.mimezo.discover;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.mimezo.collections.ListUtils;
import com.mimezo.datautil.DataClassUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

/**
 * In-memory capture of an app page, holding live Bitmaps. Only tag is checked for null; hashCode
 * counts a null state as 0, but toString reads state, so it needs a non-null state.
 */
public final class AppPendingSnapshot {
    public final String tag;
    public final String url;
    public final String name;
    public final Bundle state;
    public final Bitmap favicon;
    public final Bitmap screenshot;

    public AppPendingSnapshot(String tag, String url, String name, Bundle state, Bitmap favicon, Bitmap screenshot) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        this.url = url;
        this.name = name;
        this.state = state;
        this.favicon = favicon;
        this.screenshot = screenshot;
    }

    /**
     * Compares the six fields in declaration order with null-safe equality; Bundle and Bitmap do
     * not override equals, so state, favicon and screenshot match only when both snapshots hold
     * the very same objects.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppPendingSnapshot)) {
            return false;
        }
        AppPendingSnapshot other = (AppPendingSnapshot) o;
        if (!Intrinsics.areEqual(this.tag, other.tag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, other.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favicon, other.favicon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenshot, other.screenshot)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds tag, url and name through addHash with multiplier 31, then adds each remaining
        // field with a multiply by 31 between steps, so snapshots equal under equals hash alike;
        // tag is hashed directly because the constructor rejects null.
        int hash = DataClassUtils.addHash(DataClassUtils.addHash(this.tag.hashCode() * 31, 31, this.url), 31, this.name);
        int result = ((this.state == null ? 0 : this.state.hashCode()) + hash) * 31;
        Bitmap bitmap = this.favicon;
        int result1 = (result + (bitmap == null ? 0 : bitmap.hashCode())) * 31;
        Bitmap bitmap2 = this.screenshot;
        return result1 + (bitmap2 != null ? bitmap2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String tag = this.tag;
        String url = this.url;
        String name = this.name;
        // Only the Bundle's key names are printed, joined by ListUtils.join, so state values never
        // appear in the text.
        Set keys = this.state.keySet();
        Intrinsics.checkNotNullExpressionValue(keys, "keySet(...)");
        return "AppPendingSnapshot(tag=" + tag + ", url=" + url + ", name=" + name + ", state=" + ListUtils.join(keys) + ", favicon=" + this.favicon + ", screenshot=" + this.screenshot + ")";
    }
}
