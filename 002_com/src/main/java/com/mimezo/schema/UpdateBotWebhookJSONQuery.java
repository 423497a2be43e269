/*
 * Carries a bot webhook query as a 64-bit query id, a DataJSON object and an int timeout, written
 * in that order. getSize adds the fixed parts to whatever size data reports. equals compares data
 * through DataJSON's own equals, while hashCode reads the data field inside it.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class UpdateBotWebhookJSONQuery implements Update2 {
    public long queryId;
    public DataJSON data;
    public int timeout;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The layout is queryId (8 bytes), then the nested data object, then timeout (4 bytes);
        // readers must use the same order.
        stream.writeInt64(this.queryId);
        Serializer.writeObject(this.data, stream);
        stream.writeInt32(this.timeout);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateBotWebhookJSONQuery)) return false;
        UpdateBotWebhookJSONQuery that = (UpdateBotWebhookJSONQuery) other;
        if (this.queryId != that.queryId) return false;
        if (!Intrinsics.areEqual(this.data, that.data)) return false;
        if (this.timeout != that.timeout) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.queryId);
        // hashCode dereferences data, so data must be set before hashing.
        result = 31 * result + this.data.data.hashCode();
        result = 31 * result + this.timeout;
        return result;
    }

    @Override
    public String toString() {
        return "UpdateBotWebhookJSONQuery(queryId=" + this.queryId + ", data=" + this.data + ", timeout=" + this.timeout + ")";
    }

    public UpdateBotWebhookJSONQuery() {
    }

    @Override
    public int getSize() {
        // 16 is 4 for the constructor id, 8 for queryId and 4 for timeout; a null data counts as 0
        // bytes.
        return 16 + (this.data != null ? this.data.getSize() : 0);
    }

    @Override
    public int getConstructorId() {
        return 0x9B9240A6;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public static final ObjectFactory CREATOR = new ObjectFactory(13);
}
