/*
 * Command that turns picture-in-picture on or off. It always reports animated, and equality
 * depends only on the pip flag.
 */
package com.mimezo.call2;

public final class SetPip implements CallCommand {
    public final boolean pip;

    @Override
    public boolean isAnimated() {
        return true;
    }

    public SetPip(boolean pip) {
        this.pip = pip;
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other instanceof SetPip) {
            SetPip setPip = (SetPip)other;
            return this.pip == setPip.pip;
        } else {
            return false;
        }
    }

    public int hashCode() {
        int pipHash = this.pip ? 1231 : 1237;
        // 1231 is true's Boolean hash, standing in for the fixed animated flag.
        int animatedHash = 1231;
        // Example: pip true gives 1231 * 31 + 1231 = 39392.
        return pipHash * 31 + animatedHash;
    }

    public String toString() {
        return "SetPip(pip=" + this.pip + ", animated=true)";
    }
}
