/*
 * Wraps one MessageBase whose own serialized form is the whole body. getSize adds the 4-byte
 * constructor id to the message's size. equals and hashCode depend on the message alone.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

public final class UpdatePendingMessage implements Update2 {
    public static final TlFactoryScheduled DESERIALIZER = new TlFactoryScheduled(12);

    /**
     * writeBody and hashCode need this to be non-null, while getSize counts null as zero bytes.
     */
    public MessageBase message;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.message.write(stream);
    }

    /**
     * Returns the same object the field holds, so changes made through it affect this wrapper.
     */
    public final MessageBase getMessage() {
        return this.message;
    }

    @Override
    public int getConstructorId() {
        return 1633900061;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof com.mimezo.schema.UpdatePendingMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ((com.mimezo.schema.UpdatePendingMessage) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "UpdatePendingMessage(message=" + this.message + ")";
    }

    @Override
    public int getSize() {
        TlObject message = this.message;
        int size;
        // Example: a message of 40 bytes makes the total 44.
        if (message != null) {
            size = message.getSize();
        } else {
            size = 0;
        }
        // constructor id
        size += 4;
        return size;
    }
}
