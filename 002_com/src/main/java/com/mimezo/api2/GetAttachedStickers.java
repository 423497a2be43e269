/*
 * Request that sends one InputPrivacyRule named media and expects a vector in reply. writeBody
 * writes only the media object. parseResponse decodes the vector itself into an ObjectList of
 * ContentHolder items read through TlReader.hashReader.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.vectors.ObjectList;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ContentHolder;
import com.mimezo.schema.InputPrivacyRule;
import com.mimezo.schema.TlReader;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tl.helper.Serializer;

public final class GetAttachedStickers implements TlMethod {
    public static final PacketFactory CONSTRUCTOR = new PacketFactory(28);
    public InputPrivacyRule media;

    public GetAttachedStickers(InputPrivacyRule media) {
        Intrinsics.checkNotNullParameter(media, "media");
        this.media = media;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.media.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -866424884;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetAttachedStickers)) {
            return false;
        }
        return Intrinsics.areEqual(this.media, ((GetAttachedStickers) other).media);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        TlReader reader = TlReader.hashReader;
        int listMarker = ObjectList.defaultValue;
        // The response is a vector: its constructor id, the element count, then the elements.
        int constructorId = stream.readInt32(true);
        // Any id other than the vector constructor aborts with UnknownConstructorException before
        // the count is read, so only the first four bytes are consumed.
        if (constructorId != 481674261) {
            throw new UnknownConstructorException(constructorId, new int[0]);
        }
        int count = stream.readInt32(true);
        // The list is presized to the count read from the stream. A count of 0 yields an empty
        // list and skips the loop entirely.
        ObjectList list = new ObjectList(count);
        for (int i = 0; i < count; i++) {
            // Each element is decoded and cast one at a time. An element of a type other than
            // ContentHolder fails the cast and stops parsing partway through the vector.
            list.add((ContentHolder) Serializer.deserialize(reader, stream));
        }
        return list;
    }

    @Override
    public final int hashCode() {
        return this.media.hashCode();
    }

    @Override
    public final String toString() {
        return "GetAttachedStickers(media=" + this.media + ")";
    }

    @Override
    public final int getSize() {
        // Only the media size plus the 4-byte constructor id, so a media object of size 12 gives
        // 16.
        return (this.media != null ? this.media.getSize() : 0) + 4;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }
}
