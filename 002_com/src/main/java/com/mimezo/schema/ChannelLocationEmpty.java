/*
 * A value with no fields and one shared instance, EMPTY, which is also its own factory through
 * BareFactory. read returns EMPTY without touching the stream, and create, createPartial and
 * readPartial pass this object to Serializer helpers. Since writeBody emits nothing, getSize
 * reports four bytes.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelLocationEmpty implements ChannelEventBase, BareFactory, ChannelLocation
{
    /**
     * read returns this instance. Because equals treats any two instances as equal, extra
     * instances behave the same.
     */
    public static final ChannelLocationEmpty EMPTY;
    
    @Override
    public int getConstructorId() {
        return -1078612597;
    }
    
    @Override
    public void writeBody(final AbstractSerializedData tl) {
        Intrinsics.checkNotNullParameter(tl, "stream");
    }
    
    @Override
    public boolean equals(final Object o) {
        return this == o || o instanceof ChannelLocationEmpty;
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
        // A fixed hash, consistent with equals treating every instance of this class as equal.
        return -1599538327;
    }
    
    @Override
    public TlObject read(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // No bytes are consumed, because the value has no body. The stream position is left as it
        // was.
        return ChannelLocationEmpty.EMPTY;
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
        return "ChannelLocationEmpty";
    }
    
    @Override
    public int getSize() {
        // Only four bytes, since writeBody adds nothing.
        return 4;
    }
    
    static {
        EMPTY = new ChannelLocationEmpty();
    }
}
