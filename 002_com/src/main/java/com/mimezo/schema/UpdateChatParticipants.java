/*
 * Update carrying one participants payload. writeBody writes it as a single nested object, and
 * getSize counts 4 bytes plus that payload.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class UpdateChatParticipants implements Update2 {
    public static final ObjectFactory CONSTRUCTOR = new ObjectFactory(29);

    /**
     * Public and also exposed by getParticipants. writeBody and hashCode need it non-null.
     */
    public ChatParticipants participants;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.participants.write(stream);
    }

    public final ChatParticipants getParticipants() {
        return this.participants;
    }

    @Override
    public int getConstructorId() {
        return 125178264;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateChatParticipants)) {
            return false;
        }
        UpdateChatParticipants that = (UpdateChatParticipants) other;
        // areEqual treats two null payloads as equal, while hashCode needs a value.
        if (!Intrinsics.areEqual(this.participants, that.participants)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.participants.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "UpdateChatParticipants(participants=" + this.participants + ")";
    }

    @Override
    public int getSize() {
        // A null payload counts as 0 bytes, though writeBody would throw on it.
        int partsSize = 4 + (this.participants != null ? this.participants.getSize() : 0);
        return partsSize;
    }
}
