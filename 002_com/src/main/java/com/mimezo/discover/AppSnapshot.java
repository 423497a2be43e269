/*
 * Immutable value holder for a snapshot whose images are File references, with equals, hashCode
 * and toString over all seven fields in declaration order. It mirrors AppPendingSnapshot field by
 * field and adds date.
 */
package com.mimezo.discover;

import android.os.Bundle;

import com.mimezo.datautil.DataClassUtils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;

import java.io.File;

/**
 * Stored form of a snapshot: images are files rather than Bitmaps, plus an int date. Only tag is
 * checked for null; hashCode counts a null state as 0.
 */
public final class AppSnapshot {
    public final String tag;
    public final String url;
    public final String name;
    public final Bundle state;
    public final File favicon;
    public final File screenshot;
    public final int date;

    public AppSnapshot(String tag, String url, String name, Bundle state, File favicon, File screenshot, int date) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        this.url = url;
        this.name = name;
        this.state = state;
        this.favicon = favicon;
        this.screenshot = screenshot;
        this.date = date;
    }

    /**
     * Checks fields in declaration order and date last; File equality compares path names, so two
     * snapshots pointing at the same files match, while state still compares by Bundle identity.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppSnapshot)) {
            return false;
        }
        AppSnapshot other = (AppSnapshot) o;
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
        return this.date == other.date;
    }

    @Override
    public final int hashCode() {
        // Same 31-based chain as AppPendingSnapshot; a null state, favicon or screenshot
        // contributes 0 at its step.
        int hash = DataClassUtils.addHash(DataClassUtils.addHash(this.tag.hashCode() * 31, 31, this.url), 31, this.name);
        int result = ((this.state == null ? 0 : this.state.hashCode()) + hash) * 31;
        File file = this.favicon;
        int result1 = (result + (file == null ? 0 : file.hashCode())) * 31;
        File file2 = this.screenshot;
        int result2 = result1 + (file2 != null ? file2.hashCode() : 0);
        // Date is added after a final multiply by 31: if everything before it folds to h, the
        // result is h*31 + date, so snapshots differing only by date hash differently.
        return (result2 * 31) + this.date;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AppSnapshot(tag=");
        sb.append(this.tag);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", state=");
        // Unlike AppPendingSnapshot, the whole Bundle is appended through its own toString, and a
        // null state prints as null instead of failing.
        sb.append(this.state);
        sb.append(", favicon=");
        sb.append(this.favicon);
        sb.append(", screenshot=");
        sb.append(this.screenshot);
        sb.append(", date=");
        return ToStringHelper.appendInt(sb, this.date, ')');
    }
}
