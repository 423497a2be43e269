/*
 * Holds a transcription text and a pending switch, written as a 4-byte int (1 or 0) followed by
 * the string. It is a plain serializable object with no reply parsing, and equals and hashCode
 * cover both fields.
 */
package com.mimezo.api2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;

public final class TranscribedAudio implements com.mimezo.tl2.TlSerializable, com.mimezo.tl2.TlObject {
    public static final ObjectFactory creator = new ObjectFactory(0);
    public boolean pending;

    public String text;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The boolean is widened to a full int, 1 for true and 0 for false, which is why getSize
        // counts 4 bytes for it.
        stream.writeInt32(this.pending ? 1 : 0);
        stream.writeString(this.text);
    }

    @Override
    public final int getConstructorId() {
        return -1317499558;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranscribedAudio)) {
            return false;
        }
        TranscribedAudio transcribedAudio = (TranscribedAudio) obj;
        return this.pending == transcribedAudio.pending && Intrinsics.areEqual(this.text, transcribedAudio.text);
    }

    @Override
    public final int hashCode() {
        // text is dereferenced here, so hashCode needs a non-null text. pending hashes as 1231 or
        // 1237, as Boolean.hashCode does.
        return this.text.hashCode() + ((this.pending ? 1231 : 1237) * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return com.mimezo.tl.helper.Serializer.appendStringAndClose(new StringBuilder("TranscribedAudio(pending=")
                .append(this.pending).append(", text="), this.text, ')');
    }

    @Override
    public final int getSize() {
        // length prefix is 1 byte below 254, else 4 bytes; padded to a multiple of 4
        int length = com.mimezo.homecountry.Utf8Utils.utf8Length(this.text);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        int remainder = length & 3;
        // 8 is the pending int plus 4 bytes outside writeBody. For example, a 5-byte text becomes
        // 6, padded to 8, for 16 in total.
        return length + (remainder == 0 ? 0 : 4 - remainder) + 8;
    }
}
