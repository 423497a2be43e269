/*
 * Represents a top-peer category with no data as one shared object. The class implements both
 * SponsoredMessageType and TopPeerCategory, so the same instance can be used as either. writeBody
 * emits nothing and getSize counts only the 4-byte id. read returns INSTANCE, and the create and
 * partial hooks delegate to Serializer with this object as the factory.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

public final class TopPeerCategoryBotsInline implements SponsoredMessageType, BareFactory, TopPeerCategory {
    /**
     * Shared object returned by read; because equals checks only the class, it can stand in for
     * both interface roles.
     */
    public static final TopPeerCategoryBotsInline INSTANCE = new TopPeerCategoryBotsInline();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // Nothing to write beyond the id, so only the null check runs.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Without fields, any instance of this class equals any other.
        if (!(other instanceof TopPeerCategoryBotsInline)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 0x430F8D06;
    }

    @Override
    public String toString() {
        return "TopPeerCategoryBotsInline";
    }

    @Override
    public int getConstructorId() {
        return 0x148677E2;
    }

    @Override
    public int getSize() {
        // 4 bytes: the constructor id is the entire serialized form.
        return 4;
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Returns the shared object and reads no bytes.
        return INSTANCE;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        // The cast throws ClassCastException if Serializer returns an object of another class.
        return (TopPeerCategoryBotsInline) Serializer.deserialize(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (TopPeerCategoryBotsInline) Serializer.readChecked(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (TopPeerCategoryBotsInline) Serializer.readChecked(this, constructorId, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
