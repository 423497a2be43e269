/*
 * Command that sets the active position on or off. Unlike SetCompact, SetPip and SetVideoActive,
 * whether it animates is chosen per instance. Equality and hashing cover both flags.
 */
package com.mimezo.call2;

import com.mimezo.core4.ToStringHelper;

public final class SetActivePosition implements CallCommand {
    public final boolean active;
    public final boolean animated;

    @Override
    public boolean isAnimated() {
        // Returns the stored flag rather than a constant.
        return this.animated;
    }

    public SetActivePosition(boolean active, boolean animated) {
        this.active = active;
        this.animated = animated;
    }

    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof SetActivePosition) {
                SetActivePosition position = (SetActivePosition)other;
                // Both flags must match; an instance of another type falls through to false.
                if(this.active == position.active && this.animated == position.animated) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int activeHash = this.active ? 1231 : 1237;
        // Example: active true and animated false give 1231 * 31 + 1237 = 39398.
        return activeHash * 31 + (this.animated ? 1231 : 1237);
    }

    public String toString() {
        StringBuilder builder = (new StringBuilder("SetActivePosition(active=")).append(this.active).append(", animated=");
        return ToStringHelper.appendAndClose(builder, this.animated, ')');
    }
}
