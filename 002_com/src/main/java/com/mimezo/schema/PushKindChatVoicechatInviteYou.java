/*
 * A PushKind constructor with no fields, exposed as the single INSTANCE built in the static block.
 * Its body is empty, so serialization is just the call through Serializer.writeObject. Its own
 * read hands back INSTANCE without touching the stream. create, createPartial and readPartial
 * delegate to Serializer, passing this object as the factory.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindChatVoicechatInviteYou implements PushKind, BareFactory {
    public static final PushKindChatVoicechatInviteYou INSTANCE;
    public static final int CONSTRUCTOR_ID = -2134684332;

    public PushKindChatVoicechatInviteYou() {
        super();
    }

    @Override
    public int getConstructorId() {
        return CONSTRUCTOR_ID;
    }

    @Override
    public String toString() {
        return "PushKindChatVoicechatInviteYou";
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public int getSize() {
        // With nothing in the body, the size is the 4-byte constructor ID alone.
        return 0 + 4;
    }

    static {
        INSTANCE = new PushKindChatVoicechatInviteYou();
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The type has no fields, so the stream is only null-checked and the shared singleton is
        // returned.
        return PushKindChatVoicechatInviteYou.INSTANCE;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData stream, boolean strict) {
        return Serializer.createObject(this, id, stream, strict);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData stream) {
        return Serializer.readPartialObject(this, id, stream);
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData stream) {
        return Serializer.readPartialObject(this, id, stream);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PushKindChatVoicechatInviteYou)) {
            return false;
        }

        // Every instance of this class equals every other. This matches the fixed hashCode,
        // including for copies made through the public constructor.
        return true;
    }

    @Override
    public int hashCode() {
        return -1809415962;
    }
}
