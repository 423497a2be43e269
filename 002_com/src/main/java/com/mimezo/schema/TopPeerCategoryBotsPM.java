/*
 * A TL object with no fields, shared as INSTANCE and used as its own bare factory. writeBody
 * writes nothing and read returns INSTANCE without reading. The create methods hand this object to
 * Serializer and cast the result. Because equality depends only on the class and the hash is
 * constant, every instance is interchangeable.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class TopPeerCategoryBotsPM implements SponsoredMessageType, BareFactory, TopPeerCategory {
    public static final TopPeerCategoryBotsPM INSTANCE = new TopPeerCategoryBotsPM();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing is read because the body is empty.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -1419371685;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity or class membership decides equality, so every TopPeerCategoryBotsPM equals
        // every other.
        return this == other || (other instanceof TopPeerCategoryBotsPM);
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean ignoreConstructor) {
        // ignoreConstructor is forwarded as is. The cast throws ClassCastException if Serializer
        // returns another type.
        return (TopPeerCategoryBotsPM) Serializer.create(this, constructorId, stream, ignoreConstructor);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (TopPeerCategoryBotsPM) Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        return 1307195082;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        // Uses the same Serializer.createPartial call as createPartial, so the two methods match.
        return (TopPeerCategoryBotsPM) Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        return "TopPeerCategoryBotsPM";
    }

    @Override
    public final int getSize() {
        // 4 bytes matching the int constructor ID and nothing for the empty body.
        return 4;
    }
}
