/*
 * Field-less state value exposed as INSTANCE, implementing both TlPayload and BareFactory so it
 * can be written as a 4-byte object and also serve as its own reader. read returns INSTANCE
 * without consuming the stream, and create, createPartial and readPartial go through Serializer
 * and cast back to this class.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;

public final class SubscriptionStateSuspended implements TlPayload, BareFactory {
    public static final SubscriptionStateSuspended INSTANCE = new SubscriptionStateSuspended();

    @Override
    public final int getConstructorId() {
        return -548200235;
    }

    @Override
    public final int getSize() {
        // No body bytes, so the size is the fixed 4.
        return 4;
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        return INSTANCE;
    }

    public final String toString() {
        return "SubscriptionStateSuspended";
    }

    public final int hashCode() {
        return -306571045;
    }

    public final boolean equals(Object obj) {
        // Type-based equality lets a separately constructed instance equal INSTANCE, and the
        // constant hashCode agrees with that.
        return this == obj || (obj instanceof SubscriptionStateSuspended);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData tlStream, boolean z) {
        // The int, stream and flag pass unchanged to Serializer.createObject.
        return (SubscriptionStateSuspended) Serializer.createObject(this, i, tlStream, z);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData tlStream) {
        return (SubscriptionStateSuspended) Serializer.readObject(this, i, tlStream);
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        return (SubscriptionStateSuspended) Serializer.readObject(this, i, tlStream);
    }
}
