/*
 * Stateless singleton update with no fields. It serializes as its 32-bit constructor id only, so
 * writeBody is empty and getSize is 4. read returns INSTANCE without reading bytes. create,
 * createPartial and readPartial go through Serializer and cast to this class. equals treats any
 * instance of the class as equal and hashCode is constant, so instances are interchangeable.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class UpdateRecentStickers implements TlUpdate, BareFactory {
    public static final UpdateRecentStickers INSTANCE;
    
    public UpdateRecentStickers() {
        super();
    }
    
    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        // Nothing is written; only a null stream is rejected.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }
    
    @Override
    public TlObject read(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The stream is left untouched and the shared instance is returned.
        return UpdateRecentStickers.INSTANCE;
    }
    
    @Override
    public int getConstructorId() {
        return -1706939360;
    }
    
    public boolean equals(final Object o) {
        // Equality depends on the class alone, since there are no fields.
        return this == o || o instanceof UpdateRecentStickers;
    }
    
    @Override
    public TlObject create(final int n, final AbstractSerializedData tlStream, final boolean b) {
        // The cast throws ClassCastException if Serializer yields another type.
        return (UpdateRecentStickers)Serializer.create(this, n, tlStream, b);
    }
    
    @Override
    public TlObject createPartial(final int n, final AbstractSerializedData tlStream) {
        return (UpdateRecentStickers)Serializer.createPartial(this, n, tlStream);
    }
    
    public int hashCode() {
        return 2039872654;
    }
    
    @Override
    public TlObject readPartial(final int n, final AbstractSerializedData tlStream) {
        // readPartial uses the same Serializer.createPartial call as createPartial.
        return (UpdateRecentStickers)Serializer.createPartial(this, n, tlStream);
    }
    
    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }
    
    public String toString() {
        return "UpdateRecentStickers";
    }
    
    @Override
    public int getSize() {
        // The 32-bit constructor id alone.
        return 4;
    }
    
    static {
        INSTANCE = new UpdateRecentStickers();
    }
}
