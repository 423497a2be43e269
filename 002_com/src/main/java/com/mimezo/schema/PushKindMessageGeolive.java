/*
 * Stateless singleton whose serialized form is its 32-bit constructor id alone, which is why
 * getSize returns 4 and writeBody writes nothing. read returns INSTANCE without touching the
 * stream. create, createPartial and readPartial delegate to Serializer and cast back to this
 * class. equals treats every instance of the class as equal, and hashCode is a constant, so new
 * instances and INSTANCE are interchangeable.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindMessageGeolive implements PushKind, BareFactory {
    public static final PushKindMessageGeolive INSTANCE;
    
    public PushKindMessageGeolive() {
        super();
    }
    
    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        // Nothing to write because the class has no fields; the check still rejects a null stream.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }
    
    @Override
    public TlObject read(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Reads consume no bytes and always return the shared instance.
        return PushKindMessageGeolive.INSTANCE;
    }
    
    @Override
    public int getConstructorId() {
        return -478050140;
    }
    
    public boolean equals(final Object o) {
        // Class membership alone decides equality because the object holds no state.
        return this == o || o instanceof PushKindMessageGeolive;
    }
    
    @Override
    public TlObject create(final int n, final AbstractSerializedData tlStream, final boolean b) {
        // The result is cast, so a different type from Serializer raises ClassCastException.
        return (PushKindMessageGeolive)Serializer.create(this, n, tlStream, b);
    }
    
    @Override
    public TlObject createPartial(final int n, final AbstractSerializedData tlStream) {
        return (PushKindMessageGeolive)Serializer.createPartial(this, n, tlStream);
    }
    
    public int hashCode() {
        return -526833864;
    }
    
    @Override
    public TlObject readPartial(final int n, final AbstractSerializedData tlStream) {
        // Same Serializer.createPartial call as createPartial.
        return (PushKindMessageGeolive)Serializer.createPartial(this, n, tlStream);
    }
    
    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }
    
    public String toString() {
        return "PushKindMessageGeolive";
    }
    
    @Override
    public int getSize() {
        // Four bytes for the constructor id and none for the empty body.
        return 4;
    }
    
    static {
        INSTANCE = new PushKindMessageGeolive();
    }
}
