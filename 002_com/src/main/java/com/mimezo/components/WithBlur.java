/*
 * RendererState pairing a required renderer with a blur renderer that may be null, since only the
 * first is null-checked. getRenderer returns the main renderer. Equality needs both renderers to
 * match, and areEqual counts two null blur renderers as equal.
 */
package com.mimezo.components;

import com.mimezo.calls.CallRenderer;
import kotlin.jvm.internal.Intrinsics;

public final class WithBlur implements RendererState {
    public final CallRenderer renderer;
    public final CallRenderer blurRenderer;

    public WithBlur(CallRenderer renderer, CallRenderer blurRenderer) {
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        this.renderer = renderer;
        this.blurRenderer = blurRenderer;
    }

    @Override
    public CallRenderer getRenderer() {
        return this.renderer;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WithBlur) {
                WithBlur state = (WithBlur) other;
                if (!Intrinsics.areEqual(this.renderer, state.renderer)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.blurRenderer, state.blurRenderer)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Example: with no blur renderer the hash is just renderer.hashCode() * 31, because a null
        // blur renderer adds 0.
        return this.renderer.hashCode() * 31 + 0 + (this.blurRenderer == null ? 0 : this.blurRenderer.hashCode());
    }

    @Override
    public final String toString() {
        return "WithBlur(renderer=" + (Object) this.renderer + ", blurRenderer=" + (Object) this.blurRenderer + ')';
    }
}
