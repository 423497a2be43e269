/*
 * Singleton payload with an empty body. It also acts as its own BareFactory: read ignores the
 * stream and returns INSTANCE. The create and partial paths go through Serializer and cast back to
 * this type. equals accepts any instance of the class. hashCode is a constant, and getSize is only
 * the 4 bytes counted beyond an empty body.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class FoundStickerSetsNotModified implements ReplyBase, BareFactory {
    /**
     * The one instance that read returns, so callers that parse this reply get this shared object.
     */
    public static final FoundStickerSetsNotModified INSTANCE = new FoundStickerSetsNotModified();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing is read from the stream because the body is empty. The stream is only
        // null-checked.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 223655517;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every instance counts as equal, so a second instance created elsewhere still matches
        // INSTANCE.
        return obj instanceof FoundStickerSetsNotModified;
    }

    /**
     * These factory methods delegate to Serializer.Serializer and cast the result. A different
     * type coming back raises ClassCastException.
     */
    @Override
    public final TlObject create(int id, AbstractSerializedData stream, boolean allowPartial) {
        TlObject orig = Serializer.createChecked(this, id, stream, allowPartial);
        return (FoundStickerSetsNotModified) orig;
    }

    @Override
    public final TlObject createPartial(int id, AbstractSerializedData stream) {
        // Uses createFromId rather than createChecked and passes no allowPartial flag.
        TlObject orig = Serializer.createFromId(this, id, stream);
        return (FoundStickerSetsNotModified) orig;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps hashCode consistent with equals, since all instances are equal.
        return 967655426;
    }

    @Override
    public final TlObject readPartial(int id, AbstractSerializedData stream) {
        // Same call as createPartial, so both partial entry points behave alike.
        TlObject orig = Serializer.createFromId(this, id, stream);
        return (FoundStickerSetsNotModified) orig;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "FoundStickerSetsNotModified";
    }

    @Override
    public final int getSize() {
        // Only the 4 bytes counted beyond the body, because writeBody writes nothing.
        return 4;
    }
}
