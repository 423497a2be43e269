/*
 * Holds encoder registrations and binds a class to a custom StructEncoder.
 */
package com.mimezo.support;

import com.mimezo.config.EncoderConfig;
import com.mimezo.encoding.StructEncoder;

import java.io.Serializable;
import java.util.HashMap;

public final class AdapterRegistry implements EncoderConfig {
    public static final MapEntryEncoder DEFAULT_FACTORY = new MapEntryEncoder(1);
    public Object overrides;
    public Serializable extras;
    public Object defaults;

    /**
     * Puts the encoder in overrides and removes the class from extras, so the class keeps only its
     * override; returns this so calls can be chained.
     */
    @Override
    public EncoderConfig registerEncoder(Class cls, StructEncoder
            structEncoder) {
        ((HashMap) this.overrides).put(cls, structEncoder);
        ((HashMap) this.extras).remove(cls);
        return this;
    }
}
