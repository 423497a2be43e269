/*
 * RendererState holding a single non-null CallRenderer, which getRenderer returns. Two Regular
 * objects are equal when their renderers are equal by the renderer's own equals, and the hash is
 * the renderer's hash. Any object that is not a Regular compares unequal, including a WithBlur
 * with the same renderer.
 */
package com.mimezo.components;

import com.mimezo.calls.CallRenderer;
import kotlin.jvm.internal.Intrinsics;

public final class Regular implements RendererState {
    public final CallRenderer renderer;

    public Regular(CallRenderer renderer) {
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        this.renderer = renderer;
    }

    @Override
    public CallRenderer getRenderer() {
        return this.renderer;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Regular) {
                Regular state = (Regular) other;
                if (Intrinsics.areEqual(this.renderer, state.renderer)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.renderer.hashCode();
    }

    @Override
    public final String toString() {
        return "Regular(renderer=" + (Object) this.renderer + ')';
    }
}
