/*
 * Stateless singleton with an empty body, so its serialized form is only its 32-bit constructor id
 * and getSize is 4. read ignores the stream and returns INSTANCE. create, createPartial and
 * readPartial delegate to Serializer and cast the result back to this class. equals accepts any
 * instance of the class, and hashCode returns a constant, so a separately constructed instance
 * still matches INSTANCE.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindChannelMessagePhotos implements PushKind, BareFactory {
    public static final PushKindChannelMessagePhotos INSTANCE;
    
    public PushKindChannelMessagePhotos() {
        super();
    }
    
    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        // Nothing follows the id, so the body writes no bytes; the check only rejects a null
        // stream.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }
    
    @Override
    public TlObject read(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // No bytes are consumed, and every read yields the shared INSTANCE.
        return PushKindChannelMessagePhotos.INSTANCE;
    }
    
    @Override
    public int getConstructorId() {
        return 336686630;
    }
    
    public boolean equals(final Object o) {
        // Equality is by class alone because instances carry no state.
        return this == o || o instanceof PushKindChannelMessagePhotos;
    }
    
    @Override
    public TlObject create(final int n, final AbstractSerializedData tlStream, final boolean b) {
        // The cast throws ClassCastException if Serializer hands back a different type.
        return (PushKindChannelMessagePhotos)Serializer.create(this, n, tlStream, b);
    }
    
    @Override
    public TlObject createPartial(final int n, final AbstractSerializedData tlStream) {
        return (PushKindChannelMessagePhotos)Serializer.createPartial(this, n, tlStream);
    }
    
    public int hashCode() {
        return 1121697575;
    }
    
    @Override
    public TlObject readPartial(final int n, final AbstractSerializedData tlStream) {
        // readPartial goes through Serializer.createPartial, exactly as createPartial does.
        return (PushKindChannelMessagePhotos)Serializer.createPartial(this, n, tlStream);
    }
    
    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }
    
    public String toString() {
        return "PushKindChannelMessagePhotos";
    }
    
    @Override
    public int getSize() {
        // The 4 bytes match the 32-bit value from getConstructorId; the body adds nothing.
        return 4;
    }
    
    static {
        INSTANCE = new PushKindChannelMessagePhotos();
    }
}
