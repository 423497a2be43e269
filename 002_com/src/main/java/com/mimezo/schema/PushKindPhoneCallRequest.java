/*
 * Models a push kind that carries no data as a single shared instance. Encoding emits just the
 * 4-byte constructor id via Serializer.writeBoxed, and read yields INSTANCE. The factory methods
 * give this object to Serializer helpers and cast whatever they return to this class.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindPhoneCallRequest implements PushKind, BareFactory {
    /**
     * Shared object that read returns, so decoding never builds a new one.
     */
    public static final PushKindPhoneCallRequest INSTANCE = new PushKindPhoneCallRequest();
    
    @Override
    public int getConstructorId() {
        return 1932723550;
    }
    
    @Override
    public int getSize() {
        // Size is the 4-byte constructor id alone.
        return 4;
    }
    
    @Override
    public void writeBody(AbstractSerializedData stream) {
         // The body is empty, so only the stream argument is checked.
         Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public void write(AbstractSerializedData stream) {
         Serializer.writeBoxed(this, stream);
    }
    
    @Override
    public TlObject read(AbstractSerializedData stream) {
         Intrinsics.checkNotNullParameter(stream, "stream");
         // There are no fields to read, so the shared instance is returned.
         return INSTANCE;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
         // Delegates to Serializer.deserializeChecked with this factory and the given flag, then
         // casts the result.
         return (PushKindPhoneCallRequest) Serializer.deserializeChecked(this, constructorId, stream, exception);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
         return (PushKindPhoneCallRequest) Serializer.deserializeById(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
         return (PushKindPhoneCallRequest) Serializer.deserializeById(this, constructorId, stream);
    }
    
    @Override
    public String toString() {
         return "PushKindPhoneCallRequest";
    }
    
    @Override
    public int hashCode() {
         return 974876933;
    }
    
    @Override
    public boolean equals(Object other) {
         // Type-only equality, matching the fixed hashCode.
         return this == other || other instanceof PushKindPhoneCallRequest;
    }
}
