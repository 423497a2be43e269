/*
 * Stateless singleton that serializes as its constructor id alone. writeBody emits nothing, so
 * getSize is 4. read returns INSTANCE without reading any bytes. The three factory methods go
 * through Serializer and cast the result to this class. equals matches any instance of the class
 * and hashCode is a fixed constant, keeping all instances equal to INSTANCE.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindPinnedRound implements PushKind, BareFactory {
    public static final PushKindPinnedRound INSTANCE;
    
    public PushKindPinnedRound() {
        super();
    }
    
    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        // The empty body writes no bytes; only a null stream is rejected.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }
    
    @Override
    public TlObject read(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Consumes nothing and always returns the shared instance.
        return PushKindPinnedRound.INSTANCE;
    }
    
    @Override
    public int getConstructorId() {
        return 756939730;
    }
    
    public boolean equals(final Object o) {
        // No fields, so equality depends only on the class.
        return this == o || o instanceof PushKindPinnedRound;
    }
    
    @Override
    public TlObject create(final int n, final AbstractSerializedData tlStream, final boolean b) {
        // The cast throws ClassCastException if Serializer produces another type.
        return (PushKindPinnedRound)Serializer.create(this, n, tlStream, b);
    }
    
    @Override
    public TlObject createPartial(final int n, final AbstractSerializedData tlStream) {
        return (PushKindPinnedRound)Serializer.createPartial(this, n, tlStream);
    }
    
    public int hashCode() {
        return 536014420;
    }
    
    @Override
    public TlObject readPartial(final int n, final AbstractSerializedData tlStream) {
        // Identical to createPartial; both use Serializer.createPartial.
        return (PushKindPinnedRound)Serializer.createPartial(this, n, tlStream);
    }
    
    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }
    
    public String toString() {
        return "PushKindPinnedRound";
    }
    
    @Override
    public int getSize() {
        // Only the 32-bit constructor id is counted.
        return 4;
    }
    
    static {
        INSTANCE = new PushKindPinnedRound();
    }
}
