/*
 * Encodes a field-less push kind as one shared instance. Its whole encoding is the 4-byte
 * constructor id, written through Serializer.writeBoxed, and read returns that same instance. The
 * three factory methods pass this object as the factory to Serializer helpers and cast what comes
 * back.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindChannelMessageContact implements PushKind, BareFactory {
    /**
     * The instance read returns; the class has no fields, so sharing it loses nothing.
     */
    public static final PushKindChannelMessageContact INSTANCE = new PushKindChannelMessageContact();
    
    @Override
    public int getConstructorId() {
        return -809105495;
    }
    
    @Override
    public int getSize() {
        // No body, so the size is just the constructor id.
        return 4;
    }
    
    @Override
    public void writeBody(AbstractSerializedData stream) {
         // Writes nothing; getSize counts only the constructor id, which this body does not emit.
         Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public void write(AbstractSerializedData stream) {
         Serializer.writeBoxed(this, stream);
    }
    
    @Override
    public TlObject read(AbstractSerializedData stream) {
         Intrinsics.checkNotNullParameter(stream, "stream");
         // Nothing follows the constructor id, so the shared instance is returned.
         return INSTANCE;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
         // Casts what Serializer.deserializeChecked produces for this constructor id; the
         // exception flag is passed through unchanged.
         return (PushKindChannelMessageContact) Serializer.deserializeChecked(this, constructorId, stream, exception);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
         return (PushKindChannelMessageContact) Serializer.deserializeById(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
         return (PushKindChannelMessageContact) Serializer.deserializeById(this, constructorId, stream);
    }
    
    @Override
    public String toString() {
         return "PushKindChannelMessageContact";
    }
    
    @Override
    public int hashCode() {
         return 1959707194;
    }
    
    @Override
    public boolean equals(Object other) {
         // Any instance of the class counts as equal, matching the constant hash.
         return this == other || other instanceof PushKindChannelMessageContact;
    }
}
