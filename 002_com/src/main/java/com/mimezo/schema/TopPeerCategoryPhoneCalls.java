/*
 * Models a tag value with no fields: writeBody emits nothing, and read returns the shared INSTANCE
 * without consuming any stream bytes. The create and partial-read paths pass this object to the
 * Serializer helpers and cast the result back to this type.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class TopPeerCategoryPhoneCalls implements TopPeerCategory, BareFactory, SponsoredMessageType {
    /**
     * Shared instance returned by read. The class keeps its implicit public constructor, so other
     * instances can exist, which is why equals tests the type rather than identity.
     */
    public static final TopPeerCategoryPhoneCalls INSTANCE = new TopPeerCategoryPhoneCalls();

    @Override
    public int getConstructorId() {
        return 511092620;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public TlObject readPartial(int relevantConstructorId, AbstractSerializedData stream) {
        return (TopPeerCategoryPhoneCalls) Serializer.readPartialRecord(this, relevantConstructorId, stream);
    }

    @Override
    public TlObject create(int relevantConstructorId, AbstractSerializedData stream, boolean bare) {
        return (TopPeerCategoryPhoneCalls) Serializer.createRecord(this, relevantConstructorId, stream, bare);
    }

    @Override
    public TlObject createPartial(int relevantConstructorId, AbstractSerializedData stream) {
        // Uses the same helper as readPartial, so both partial paths behave alike.
        return (TopPeerCategoryPhoneCalls) Serializer.readPartialRecord(this, relevantConstructorId, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public int getSize() {
        // Only the 4 bytes outside writeBody, since the body is empty.
        return 4;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any instance of this class equals any other, which matches the constant hashCode.
        return other instanceof TopPeerCategoryPhoneCalls;
    }

    @Override
    public int hashCode() {
        return -1363905336;
    }

    @Override
    public String toString() {
        return "TopPeerCategoryPhoneCalls";
    }
}
