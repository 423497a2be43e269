/*
 * Stands for one field-less push kind as a single shared object. Writing emits only the
 * constructor id: writeBody adds nothing and getSize is 4. Reading returns INSTANCE and leaves the
 * stream untouched. create, createPartial and readPartial pass this object to Serializer as the
 * factory, and the result is cast back to this class.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

public final class PushKindChannelMessageGeolive implements PushKind, BareFactory {
    /**
     * The object that read hands out; since equality is by class alone, it stands in for any other
     * instance.
     */
    public static final PushKindChannelMessageGeolive INSTANCE = new PushKindChannelMessageGeolive();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // Empty body: nothing is written after the null check.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Any two instances are equal, matching the constant hash below.
        if (!(other instanceof PushKindChannelMessageGeolive)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 0x3761CDD7;
    }

    @Override
    public String toString() {
        return "PushKindChannelMessageGeolive";
    }

    @Override
    public int getConstructorId() {
        return 0xDE0D67C3;
    }

    @Override
    public int getSize() {
        // Only the 4-byte constructor id is counted, because writeBody contributes no bytes.
        return 4;
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // No payload to parse, so the stream position stays where the caller left it.
        return INSTANCE;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        // Serializer runs the read with this as the factory; a result of another class fails the
        // cast with ClassCastException.
        return (PushKindChannelMessageGeolive) Serializer.deserialize(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindChannelMessageGeolive) Serializer.readChecked(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindChannelMessageGeolive) Serializer.readChecked(this, constructorId, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
