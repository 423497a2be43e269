/*
 * Common view of a state object that supplies one CallRenderer.
 */
package com.mimezo.components;

import com.mimezo.calls.CallRenderer;

public interface RendererState {
    CallRenderer getRenderer();
}
