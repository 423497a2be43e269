package com.mimezo.settings;

/**
 * Wraps a message for building. KeySettings.i creates one from its default instance in the case 4
 * branch.
 */
public final class KeySettingsBuilder extends com.mimezo.k8.t implements com.mimezo.k8.p0 {

    @Override
    public final com.mimezo.k8.v a() {
        return a;
    }

    @Override
    public final Object clone() {
        return d_3();
    }

    public KeySettingsBuilder(com.mimezo.k8.v message) {
        super(message);
    }
}
