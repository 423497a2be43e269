/*
 * Represents a reply with no payload, through one shared instance. That instance writes an empty
 * body, answers every read with itself and reports a size of 4 bytes. Serializer.write is handed
 * this object for output. create, createPartial and readPartial pass this object as the factory to
 * Serializer and cast the result back to this type.
 */
package com.mimezo.api2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class RecentStickersNotModified implements RecentStickers, BareFactory {
    public static final RecentStickersNotModified INSTANCE = new RecentStickersNotModified();
    
    @Override
    public final void writeBody(final AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }
    
    @Override
    public final TlObject read(final AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The body is empty, so nothing is consumed and the shared instance is returned.
        return RecentStickersNotModified.INSTANCE;
    }
    
    @Override
    public final int getConstructorId() {
        return 186120336;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Any instance equals any other, which keeps equals consistent with the constant hashCode.
        return o == this || (o instanceof RecentStickersNotModified);
    }
    
    @Override
    public final TlObject create(final int n, final AbstractSerializedData tlStream, final boolean b) {
        return (RecentStickersNotModified)Serializer.createChecked(this, n, tlStream, b);
    }
    
    @Override
    public final TlObject createPartial(final int n, final AbstractSerializedData tlStream) {
        return (RecentStickersNotModified)Serializer.create(this, n, tlStream);
    }
    
    @Override
    public final int hashCode() {
        return -4721827;
    }
    
    @Override
    public final TlObject readPartial(final int n, final AbstractSerializedData tlStream) {
        return (RecentStickersNotModified)Serializer.create(this, n, tlStream);
    }
    
    @Override
    public final void write(final AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }
    
    @Override
    public final String toString() {
        return "RecentStickersNotModified";
    }
    
    @Override
    public final int getSize() {
        // The size is 4 bytes, the width of the constructor id int, since writeBody writes
        // nothing.
        return 4;
    }
}
