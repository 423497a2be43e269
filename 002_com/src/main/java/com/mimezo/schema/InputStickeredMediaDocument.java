/*
 * Wraps one InputDocument reference and serializes it after its own constructor id. It calls the
 * document's full write, so the nested constructor id is written too. getSize adds the nested size
 * to 4.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class InputStickeredMediaDocument implements InputPrivacyRule {

    public static final ConstructorDescriptorB FACTORY = new ConstructorDescriptorB(24);

    public InputDocument id;

    @Override
    public int getConstructorId() {
        return 70813275;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    /**
     * writeBody and hashCode call methods on id without a null check, so id must be set before
     * either; getSize alone counts a null id as 0 bytes.
     */
    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.id.write(stream);
    }

    public String toString() {
        return "InputStickeredMediaDocument(id=" + this.id + ")";
    }

    public int hashCode() {
        return this.id.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputStickeredMediaDocument)) {
            return false;
        }
        return Intrinsics.areEqual(this.id, ((InputStickeredMediaDocument) obj).id);
    }

    @Override
    public int getSize() {
        TlObject inputDocument = this.id;
        return (inputDocument != null ? inputDocument.getSize() : 0) + 4;
    }
}
