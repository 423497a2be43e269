/*
 * Contract for call-screen commands, each reporting whether it should be applied with animation.
 */
package com.mimezo.call2;

public interface CallCommand {
    boolean isAnimated();
}
