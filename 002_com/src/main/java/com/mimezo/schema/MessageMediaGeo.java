/*
 * Wraps a single geo object and serializes by delegating to it, so its size is the inner object's
 * size plus 4. The no-argument constructor fills geo with NullObject.INSTANCE and the other
 * constructor rejects null, so every instance starts with a non-null geo.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

public final class MessageMediaGeo implements MessageTypeMarker, TlMessageMedia {
    public static final TlObjectReader FACTORY = new TlObjectReader(18);
    public DocumentAttributeType geo;

    public MessageMediaGeo() {
        // NullObject.INSTANCE is the default geo, which lets the no-argument path pass the
        // non-null check in the other constructor.
        this(NullObject.INSTANCE);
    }

    public MessageMediaGeo(DocumentAttributeType geo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(geo, "geo");
        this.geo = geo;
    }

    @Override
    public final int getConstructorId() {
        return 1457575028;
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.geo;
        // Example: a geo reporting 20 bytes gives 24.
        return (tlObject != null ? tlObject.getSize() : 0) + 4;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        // No bytes of its own are added; the body is whatever geo.write emits.
        this.geo.write(tlStream);
    }

    public final String toString() {
        return "MessageMediaGeo(geo=" + this.geo + ")";
    }

    public final int hashCode() {
        return this.geo.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageMediaGeo)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.geo, ((MessageMediaGeo) obj).geo)) {
            return false;
        }
        return true;
    }
}
