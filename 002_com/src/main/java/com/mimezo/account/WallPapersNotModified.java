/*
 * Represents the WallPapers implementation with no fields, shared as the singleton INSTANCE. It
 * also acts as its own BareFactory: read returns INSTANCE without consuming stream bytes, and the
 * create and partial-read entry points hand constructor-id matching to Serializer. getSize is 4
 * because writeBody writes nothing and only the word outside the body is counted.
 */
package com.mimezo.account;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class WallPapersNotModified implements WallPapers, BareFactory {
    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final int getConstructorId() {
        return 471437699;
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WallPapersNotModified)) {
            return false;
        }
        // Every instance equals every other, so hashCode returns a constant to stay consistent
        // with equals.
        return true;
    }

    @Override
    public int hashCode() {
        return 90990486;
    }

    @Override
    public String toString() {
        return "WallPapersNotModified";
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
        // Matching is delegated to Serializer.matchConstructor along with the exception flag, and
        // the result is cast to this type.
        return (WallPapersNotModified) Serializer.matchConstructor(this, constructorId, stream, exception);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        // Uses the quiet matcher, which takes no exception flag.
        return (WallPapersNotModified) Serializer.matchConstructorQuiet(this, constructorId, stream);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (WallPapersNotModified) Serializer.matchConstructorQuiet(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // There are no fields, so nothing is read and the shared instance is returned.
        return INSTANCE;
    }

    public static final WallPapersNotModified INSTANCE = new WallPapersNotModified();

}
