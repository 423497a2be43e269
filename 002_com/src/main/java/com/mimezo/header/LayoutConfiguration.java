/*
 * Immutable value that groups the avatar, title and subtitle configuration for one header state,
 * compared field by field.
 */
package com.mimezo.header;

import java.util.Objects;

public final class LayoutConfiguration {
    public final StateViewConfiguration avatar;
    public final StateTextViewConfiguration title;
    public final StateTextViewConfiguration subtitle;

    public LayoutConfiguration(StateViewConfiguration avatar, StateTextViewConfiguration title, StateTextViewConfiguration subtitle) {
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LayoutConfiguration)) return false;
        LayoutConfiguration other = (LayoutConfiguration) obj;
        if (!Objects.equals(this.avatar, other.avatar)) return false;
        if (!Objects.equals(this.title, other.title)) return false;
        if (!Objects.equals(this.subtitle, other.subtitle)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode needs all three fields to be non-null; it combines them with the usual
        // multiply-by-31 scheme, matching the fields equals compares.
        int result = this.avatar.hashCode();
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.subtitle.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "StateConfiguration(avatar=" + this.avatar + ", title=" + this.title + ", subtitle=" + this.subtitle + ")";
    }
}
