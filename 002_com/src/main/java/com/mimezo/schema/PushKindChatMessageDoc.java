/*
 * Singleton push kind that carries no data, so its serialized form is the constructor id alone and
 * getSize is 4. equals accepts every instance of the class and hashCode returns one fixed value,
 * which keeps the two consistent. read returns INSTANCE directly, while the BareFactory methods
 * route through Serializer.readTagged or readPartialObject with this as the reader.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindChatMessageDoc implements PushKind, BareFactory {
    public static final PushKindChatMessageDoc INSTANCE = new PushKindChatMessageDoc();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // The stream is only checked for null, since the body has no bytes.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The stream position stays where it was, since there is nothing to read.
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return 1539582086;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof PushKindChatMessageDoc);
    }

    @Override
    public int hashCode() {
        return 1681162923;
    }

    @Override
    public TlObject create(int i, AbstractSerializedData tlStream, boolean z) { return (PushKindChatMessageDoc)Serializer.readTagged(this, i, tlStream, z);}

    @Override
    public TlObject createPartial(int i, AbstractSerializedData tlStream) { return (PushKindChatMessageDoc)Serializer.readPartialObject(this, i, tlStream);}

    @Override
    public TlObject readPartial(int i, AbstractSerializedData tlStream) { return (PushKindChatMessageDoc)Serializer.readPartialObject(this, i, tlStream);}

    @Override
    public final void write(AbstractSerializedData stream) {
       Serializer.writeObject(this, stream);
    }
    @Override
    public String toString() {
        return "PushKindChatMessageDoc";
    }

    @Override
    public final int getSize() {
        return 4;
    }
}
