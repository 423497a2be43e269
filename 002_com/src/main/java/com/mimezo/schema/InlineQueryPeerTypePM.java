/*
 * A value with no fields and one shared instance, EMPTY, which serves as its own factory via
 * BareFactory. Reading yields EMPTY with no bytes consumed. The create and partial-read methods
 * pass this object to Serializer helpers, and writeBody emits nothing, so the size is four bytes.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;
import kotlin.jvm.internal.Intrinsics;

public final class InlineQueryPeerTypePM implements TlPayload, BareFactory, InlineQueryPeerType
{
    /**
     * The instance handed out by read. equals treats any two instances as equal, so a second
     * instance would compare the same.
     */
    public static final InlineQueryPeerTypePM EMPTY;
    
    @Override
    public int getConstructorId() {
        return -2093215828;
    }
    
    @Override
    public void writeBody(final AbstractSerializedData tl) {
        Intrinsics.checkNotNullParameter(tl, "stream");
    }
    
    @Override
    public boolean equals(final Object o) {
        return this == o || o instanceof InlineQueryPeerTypePM;
    }
    
    @Override
    public TlObject create(final int n, final AbstractSerializedData tlStream, final boolean b) {
        return Serializer.deserialize(this, n, tlStream, b);
    }
    
    @Override
    public TlObject createPartial(final int n, final AbstractSerializedData tlStream) {
        return Serializer.deserializeSimple(this, n, tlStream);
    }
    
    @Override
    public int hashCode() {
        // A constant hash, matching equals, which makes every instance equal.
        return 722820916;
    }
    
    @Override
    public TlObject read(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The stream is not advanced, since this type carries no body bytes.
        return InlineQueryPeerTypePM.EMPTY;
    }
    
    @Override
    public TlObject readPartial(final int n, final AbstractSerializedData tlStream) {
        return Serializer.deserializeSimple(this, n, tlStream);
    }
    
    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }
    
    @Override
    public String toString() {
        return "InlineQueryPeerTypePM";
    }
    
    @Override
    public int getSize() {
        // Four bytes only, because the body is empty.
        return 4;
    }
    
    static {
        EMPTY = new InlineQueryPeerTypePM();
    }
}
