/*
 * Command that switches the compact layout and carries the action bar bottom value. It always
 * reports animated.
 */
package com.mimezo.call2;

public final class SetCompact implements CallCommand {
    public final boolean compact;
    public final int actionBarBottom;

    @Override
    public boolean isAnimated() {
        return true;
    }

    /**
     * The constructor takes actionBarBottom first and compact second, the reverse of the field
     * order.
     */
    public SetCompact(int actionBarBottom, boolean compact) {
        this.compact = compact;
        this.actionBarBottom = actionBarBottom;
    }

    public boolean  equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof SetCompact)) {
            return false;
        } else {
            SetCompact command = (SetCompact)other;
            // The fixed animated flag needs no comparison; only compact and actionBarBottom
            // matter.
            return this.compact == command.compact && this.actionBarBottom == command.actionBarBottom;
        }
    }

    public int hashCode() {
        int compactHash = this.compact?1231:1237;
        int hashCode = this.actionBarBottom;

        // The constant 1231 is true's Boolean hash and stands in for the always-true animated
        // flag.
        int animatedHash = 1231;

        // Example: compact false and actionBarBottom 100 give (1237 * 31 + 100) * 31 + 1231 =
        // 1193088.
        return (compactHash * 31 + hashCode) * 31 + animatedHash;
    }

    public String toString() {
        return new StringBuilder("SetCompact(compact=").append(this.compact).append(", actionBarBottom=")
                .append(actionBarBottom).append(", animated=true)").toString();
    }
}
