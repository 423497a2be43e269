/*
 * Abstract ProgressSource that adds a mutable animator field, initially null.
 */
package com.mimezo.components;

import android.animation.ValueAnimator;

public abstract class JumpState implements ProgressSource {

    public ValueAnimator animator = null;
}
