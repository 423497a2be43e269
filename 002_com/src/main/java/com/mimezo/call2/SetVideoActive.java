/*
 * Command that turns video on or off. It always reports animated, and equality depends only on the
 * video flag.
 */
package com.mimezo.call2;

public final class SetVideoActive implements CallCommand {
    public final boolean video;

    @Override
    public boolean isAnimated() {
        return true;
    }

    public SetVideoActive(boolean video) {
        this.video = video;
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other instanceof SetVideoActive) {
            SetVideoActive command = (SetVideoActive)other;
            return this.video == command.video;
        } else {
            return false;
        }
    }

    public int hashCode() {
        int videoHash = this.video ? 1231 : 1237;
        // 1231 is true's Boolean hash, standing in for the fixed animated flag.
        int animatedHash = 1231;
        // Example: video false gives 1237 * 31 + 1231 = 39578.
        return videoHash * 31 + animatedHash;
    }

    public String toString() {
        return "SetVideoActive(video=" + this.video + ", animated=true)";
    }
}
