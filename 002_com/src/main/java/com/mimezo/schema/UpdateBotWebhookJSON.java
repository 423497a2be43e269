/*
 * Update carrying one DataJSON payload. writeBody delegates the payload to Serializer.writeObject.
 * getSize is 4 for the constructor id plus the payload's size, or 4 alone when data is null.
 * equals compares the payloads.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class UpdateBotWebhookJSON implements Update2 {
    public static final ObjectFactory FACTORY = new ObjectFactory(12);
    public DataJSON data;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Serializer.writeObject(this.data, stream);
    }

    @Override
    public final int getConstructorId() {
        return -2095595325;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof UpdateBotWebhookJSON) && Intrinsics.areEqual(this.data, ((UpdateBotWebhookJSON) other).data);
    }

    /**
     * Hashes the field named data inside the DataJSON, so it throws when data is null, even though
     * getSize accepts null. equals instead compares the DataJSON objects themselves.
     */
    @Override
    public final int hashCode() {
        return this.data.data.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) { Serializer.writeObject(this, stream); }

    @Override
    public final String toString() {
        return "UpdateBotWebhookJSON(data=" + this.data + ")";
    }

    @Override
    public final int getSize() {
        TlObject dataObject = this.data;
        return (dataObject != null ? dataObject.getSize() : 0) + 4;
    }
}
