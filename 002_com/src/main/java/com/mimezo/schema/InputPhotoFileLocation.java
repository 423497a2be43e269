/*
 * Holds an id, an access hash, a file reference byte array and a thumb size string. writeBody
 * writes them as two int64s, the bytes and the string, in that order. The constructor rejects a
 * null reference or thumb size, but its parameter order puts thumbSize before fileReference, which
 * differs from the write order. equals and hashCode work on the reference's contents through
 * Arrays, so two instances whose separate arrays hold equal bytes match.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.format.ByteArrayFormatter;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

import java.util.Objects;

import java.util.Arrays;

public final class InputPhotoFileLocation implements InputChatPhoto {
    public static final ConstructorDescriptorB CREATOR = new ConstructorDescriptorB(10);
    public final long accessHash;
    public final long id;
    public final String thumbSize;
    /**
     * fileReference is not final, so it can be replaced after construction. equals, hashCode and
     * getSize read whatever array it holds at the time of the call.
     */
    public byte[] fileReference;

    public InputPhotoFileLocation(final long id, final long accessHash, final String thumbSize, final byte[] fileReference) {
        Intrinsics.checkNotNullParameter(fileReference, "fileReference");
        Intrinsics.checkNotNullParameter(thumbSize, "thumbSize");
        this.id = id;
        this.accessHash = accessHash;
        this.fileReference = fileReference;
        this.thumbSize = thumbSize;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeInt64(this.id);
        tlStream.writeInt64(this.accessHash);
        tlStream.writeByteArray(this.fileReference);
        tlStream.writeString(this.thumbSize);
    }

    @Override
    public final int getConstructorId() {
        return 1075322878;
    }

    /**
     * There is no identity shortcut, and a null argument fails the instanceof test and returns
     * false.
     */
    @Override
    public final boolean equals(final Object object) {
        if (!(object instanceof InputPhotoFileLocation)) {
            return false;
        }
        return this.id == ((InputPhotoFileLocation)object).id
                && this.accessHash == ((InputPhotoFileLocation)object).accessHash
                && Arrays.equals(this.fileReference, ((InputPhotoFileLocation)object).fileReference)
                && Intrinsics.areEqual(this.thumbSize, ((InputPhotoFileLocation)object).thumbSize);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.id, this.accessHash, Arrays.hashCode(this.fileReference), this.thumbSize);
    }

    @Override
    public final void write(AbstractSerializedData buffer) {
        Serializer.serialize(this, buffer);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("InputPhotoFileLocation(id=");
        sb.append(this.id);
        sb.append(", accessHash=");
        sb.append(this.accessHash);
        sb.append(", fileReference=");
        ByteArrayFormatter.appendByteArray(this.fileReference, sb, ", thumbSize=");
        return Serializer.closeWithString(sb, this.thumbSize, ')');
    }

    /**
     * The 20 covers the two int64s plus 4 more bytes. The byte array and the string each take a
     * 1-byte prefix if their length is below 254, or a 4-byte prefix otherwise, then padding up to
     * a multiple of 4. Example: a 32-byte reference becomes 33 plus 3 padding, so 36, and a 1-byte
     * thumb size becomes 2 plus 2, so 4, for a total of 60.
     */
    @Override
    public final int getSize() {
        final byte[] fileReference = this.fileReference;
        int thumbSizeLength = 0;
        final int n3;
        if (fileReference == null) {
            n3 = 0;
        } else {
            int length = fileReference.length;
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            final int padding = length & 3;
            n3 = length + (padding == 0 ? 0 : 4 - padding);
        }

        final int n5 = 20 + n3;
        final String thumbSize = this.thumbSize;
        if (thumbSize != null) {
            int length = Utf8Utils.utf8Length(thumbSize);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }

            final int padding = length & 3;
            if (padding != 0) {
                thumbSizeLength = 4 - padding;
            }
            thumbSizeLength += length;
        }

        return n5 + thumbSizeLength;
    }
}
