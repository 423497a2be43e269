/*
 * Update wrapping a single subscription object. It is written through Serializer.writeObject and
 * sized as 4 bytes plus the subscription's own size.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateSubscription implements Update2 {
    public static final com.mimezo.ti.TlFactoryUpdates CONSTRUCTOR = new com.mimezo.ti.TlFactoryUpdates(3);

    public BusinessSubscription subscription;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The nested object goes through Serializer.writeObject rather than its own write.
        Serializer.writeObject(this.subscription, stream);
    }

    @Override
    public int getConstructorId() {
        return -1002691395;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateSubscription)) {
            return false;
        }
        UpdateSubscription that = (UpdateSubscription) other;
        // areEqual is null-safe, but hashCode dereferences subscription, so it must be set before
        // hashing.
        if (!Intrinsics.areEqual(this.subscription, that.subscription)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.subscription.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "UpdateSubscription(subscription=" + this.subscription + ")";
    }

    @Override
    public int getSize() {
        // A null subscription counts as 0 bytes. A 40-byte subscription gives 44.
        int subSize = 4 + (this.subscription != null ? this.subscription.getSize() : 0);
        return subSize;
    }
}
