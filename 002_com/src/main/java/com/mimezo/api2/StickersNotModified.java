/*
 * Stands for a stickers reply meaning nothing changed, whose body is empty, so one shared INSTANCE
 * replaces every read result. read returns that instance after a null check and reads no bytes.
 * The create and partial-read paths go through Serializer and cast back. Serialization through
 * write yields just the constructor id, which getSize counts.
 */
package com.mimezo.api2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

/**
 * Reply with an empty body, so one shared INSTANCE serves every read; TlTypeFactory kind 8 returns it.
 */
public final class StickersNotModified implements Stickers, BareFactory {
    /**
     * No fields, so one instance serves every caller.
     */
    public static final StickersNotModified INSTANCE = new StickersNotModified();
    
    @Override
    public final void writeBody(final AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }
    
    @Override
    public final TlObject read(final AbstractSerializedData tlStream) {
        // No bytes are consumed from the stream; the next read starts where this constructor's id
        // ended.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        return StickersNotModified.INSTANCE;
    }
    
    @Override
    public final int getConstructorId() {
        return -244016606;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Type alone decides equality, in step with the constant hashCode.
        return o == this || (o instanceof StickersNotModified);
    }
    
    @Override
    public final TlObject create(final int n, final AbstractSerializedData tlStream, final boolean b) {
        return (StickersNotModified)Serializer.createChecked(this, n, tlStream, b);
    }
    
    @Override
    public final TlObject createPartial(final int n, final AbstractSerializedData tlStream) {
        return (StickersNotModified)Serializer.create(this, n, tlStream);
    }
    
    @Override
    public final int hashCode() {
        // Equal to the constructor id, so all equal instances hash alike.
        return -244016606;
    }
    
    @Override
    public final TlObject readPartial(final int n, final AbstractSerializedData tlStream) {
        return (StickersNotModified)Serializer.create(this, n, tlStream);
    }
    
    @Override
    public final void write(final AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }
    
    @Override
    public final String toString() {
        return "StickersNotModified";
    }
    
    @Override
    public final int getSize() {
        // Only the constructor id's four bytes; the body is empty.
        return 4;
    }
}
