/*
 * Represents a push kind with no fields as one shared instance. Writing yields only the 4-byte
 * constructor id via Serializer.writeBoxed, and read returns INSTANCE without consuming any bytes.
 * create, createPartial and readPartial delegate to Serializer with this object as factory and
 * cast the result.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindChatMessageDocs implements PushKind, BareFactory {
    /**
     * The object handed back by read, so decoding allocates nothing.
     */
    public static final PushKindChatMessageDocs INSTANCE = new PushKindChatMessageDocs();
    
    @Override
    public int getConstructorId() {
        return 1485047666;
    }
    
    @Override
    public int getSize() {
        // Exactly the 4-byte constructor id; the body adds nothing.
        return 4;
    }
    
    @Override
    public void writeBody(AbstractSerializedData stream) {
         // Empty body: only the stream is checked for null.
         Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public void write(AbstractSerializedData stream) {
         Serializer.writeBoxed(this, stream);
    }
    
    @Override
    public TlObject read(AbstractSerializedData stream) {
         Intrinsics.checkNotNullParameter(stream, "stream");
         // There is no field data after the constructor id to read.
         return INSTANCE;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
         // The exception flag goes straight to Serializer.deserializeChecked, and the result is
         // cast to this type.
         return (PushKindChatMessageDocs) Serializer.deserializeChecked(this, constructorId, stream, exception);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
         return (PushKindChatMessageDocs) Serializer.deserializeById(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
         return (PushKindChatMessageDocs) Serializer.deserializeById(this, constructorId, stream);
    }
    
    @Override
    public String toString() {
         return "PushKindChatMessageDocs";
    }
    
    @Override
    public int hashCode() {
         return 576443176;
    }
    
    @Override
    public boolean equals(Object other) {
         // Type alone decides equality, which keeps it consistent with the fixed hashCode.
         return this == other || other instanceof PushKindChatMessageDocs;
    }
}
