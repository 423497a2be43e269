/*
 * A PushKind value with no fields. writeBody adds nothing, so its encoded form is only the 4 bytes
 * getSize reports. The class is also its own BareFactory: read returns the shared INSTANCE without
 * consuming input, and create, createPartial and readPartial pass the work to Serializer helpers
 * and cast the result to this class. Any two instances are equal and share one constant hash.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindChannelMessageVideo implements PushKind, BareFactory {
    public static final PushKindChannelMessageVideo INSTANCE = new PushKindChannelMessageVideo();

    /**
     * A public constructor exists beside INSTANCE; equals and hashCode make such copies
     * indistinguishable from it.
     */
    public PushKindChannelMessageVideo() {
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public String toString() {
        return "PushKindChannelMessageVideo";
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public int getConstructorId() {
        return 1803473945;
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // There are no fields to read, so the stream is left as it is and the shared object is
        // returned.
        return INSTANCE;
    }

    @Override
    public TlObject create(int constructor, AbstractSerializedData stream, boolean exception) {
        // The exception flag goes straight to deserializeConstant; the cast throws
        // ClassCastException if an object of another class comes back.
        return (PushKindChannelMessageVideo) Serializer.deserializeConstant(this, constructor, stream, exception);
    }

    @Override
    public TlObject createPartial(int constructor, AbstractSerializedData stream) {
        return (PushKindChannelMessageVideo) Serializer.readConstant(this, constructor, stream);
    }

    @Override
    public TlObject readPartial(int constructor, AbstractSerializedData stream) {
        return (PushKindChannelMessageVideo) Serializer.readConstant(this, constructor, stream);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushKindChannelMessageVideo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1066634987;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
