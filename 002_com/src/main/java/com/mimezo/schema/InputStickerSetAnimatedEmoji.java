/*
 * Represents a TL constructor with no fields as a shared singleton. writeBody emits nothing, so a
 * boxed write carries only the constructor id, and read hands back INSTANCE instead of building a
 * new object. create, createPartial and readPartial pass this object to Serializer as the factory
 * and cast what comes back. equals, hashCode and toString treat every instance as the same value.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class InputStickerSetAnimatedEmoji
        implements InputDialogPeer, BareFactory {
    public static final int CONSTRUCTOR_ID = 42402760;

    /**
     * Shared instance returned by read. The class still has its implicit public constructor, so
     * other instances can exist, and equals compares by type rather than identity.
     */
    public static final InputStickerSetAnimatedEmoji INSTANCE = new InputStickerSetAnimatedEmoji();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public int getConstructorId() {
        return CONSTRUCTOR_ID;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InputStickerSetAnimatedEmoji)) return false;
        return true;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        // The cast throws ClassCastException if Serializer returns an object of another class.
        return (InputStickerSetAnimatedEmoji) Serializer.readWithFactory(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (InputStickerSetAnimatedEmoji) Serializer.readMatchingWithFactory(this, constructorId, stream);
    }

    @Override
    public int hashCode() {
        // Fixed value, consistent with equals, which treats all instances as equal.
        return 414883944;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (InputStickerSetAnimatedEmoji) Serializer.readMatchingWithFactory(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        return "InputStickerSetAnimatedEmoji";
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing is consumed from the stream, because the body is empty.
        return INSTANCE;
    }

    @Override
    public int getSize() {
        // Only the 4-byte constructor id, since writeBody adds nothing.
        return 4;
    }
}
