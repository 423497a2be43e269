/*
 * Stands for a push kind without fields, using one shared instance. Its encoding is the 4-byte
 * constructor id written by Serializer.writeBoxed, and read gives back INSTANCE. The creation and
 * partial-read paths hand this object to Serializer helpers and cast their result to this class.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindMessageAnnouncement implements PushKind, BareFactory {
    /**
     * Returned from read so that every decode reuses one object.
     */
    public static final PushKindMessageAnnouncement INSTANCE = new PushKindMessageAnnouncement();
    
    @Override
    public int getConstructorId() {
        return 632457420;
    }
    
    @Override
    public int getSize() {
        // Only the constructor id is counted, since nothing else is written.
        return 4;
    }
    
    @Override
    public void writeBody(AbstractSerializedData stream) {
         // Nothing to write after the null check on the stream.
         Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public void write(AbstractSerializedData stream) {
         Serializer.writeBoxed(this, stream);
    }
    
    @Override
    public TlObject read(AbstractSerializedData stream) {
         Intrinsics.checkNotNullParameter(stream, "stream");
         // No bytes are consumed; the shared instance is the decoded value.
         return INSTANCE;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
         // Passes this factory, the constructor id and the exception flag to
         // Serializer.deserializeChecked, then casts to this type.
         return (PushKindMessageAnnouncement) Serializer.deserializeChecked(this, constructorId, stream, exception);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
         return (PushKindMessageAnnouncement) Serializer.deserializeById(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
         return (PushKindMessageAnnouncement) Serializer.deserializeById(this, constructorId, stream);
    }
    
    @Override
    public String toString() {
         return "PushKindMessageAnnouncement";
    }
    
    @Override
    public int hashCode() {
         return -1817195860;
    }
    
    @Override
    public boolean equals(Object other) {
         // Equal to any instance of the class, in step with the constant hash.
         return this == other || other instanceof PushKindMessageAnnouncement;
    }
}
