/*
 * Represents a constructor with no fields as one shared object. writeBody writes nothing, so write
 * produces only the constructor id, and read returns INSTANCE without consuming bytes. The three
 * factory methods delegate to Serializer with this object as the factory and cast the result. All
 * instances compare equal and share one fixed hash.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyKeyChatInvite implements PrivacyKeyType, BareFactory {
    public static final int CONSTRUCTOR_ID = 0x500e6dfa;

    /**
     * Returned by read. The implicit public constructor still allows other instances, which is why
     * equals checks the type alone.
     */
    public static final PrivacyKeyChatInvite INSTANCE = new PrivacyKeyChatInvite();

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
        if (!(other instanceof PrivacyKeyChatInvite)) return false;
        return true;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        // The cast raises ClassCastException if Serializer yields some other class.
        return (PrivacyKeyChatInvite) Serializer.readWithFactory(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PrivacyKeyChatInvite) Serializer.readMatchingWithFactory(this, constructorId, stream);
    }

    @Override
    public int hashCode() {
        // Constant, which keeps hashCode consistent with an equals that holds for any two
        // instances.
        return -276401492;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PrivacyKeyChatInvite) Serializer.readMatchingWithFactory(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        return "PrivacyKeyChatInvite";
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The stream is left untouched, since there is no body to read.
        return INSTANCE;
    }

    @Override
    public int getSize() {
        // Just the 4-byte constructor id, because the body is empty.
        return 4;
    }
}
