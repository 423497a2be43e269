/*
 * Wraps a channel and a photo input into a request written as channel then photo. The reply is
 * read through TlReader.listReader and cast to UpdateMarker2. getSize follows the same two fields
 * plus 4 bytes, and equals and hashCode use both fields.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.InputMedia;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class EditPhotoRequest implements TlMethod {
    /**
     * FACTORY takes the value 6.
     */
    public static final TlObjectFactory FACTORY = new TlObjectFactory(6);
    public GroupCallBase channel;
    public InputMedia photo;

    /**
     * Both arguments are null-checked, so a new request has non-null fields until someone
     * reassigns the public fields.
     */
    public EditPhotoRequest(GroupCallBase channel, InputMedia photo) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(photo, "photo");
        this.channel = channel;
        this.photo = photo;
    }

    @Override
    public int getConstructorId() {
        return -248621111;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.channel.write(stream);
        this.photo.write(stream);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The cast throws ClassCastException for any decoded object that is not an UpdateMarker2.
        return (UpdateMarker2) Serializer.readObject(TlReader.listReader, stream);
    }

    @Override
    public String toString() {
        return "EditPhoto(channel=" + this.channel + ", photo=" + this.photo + ")";
    }

    @Override
    public int getSize() {
        GroupCallBase groupCallBase = this.channel;
        // Example: a 12-byte channel and a 40-byte photo give 12 + 4 + 40 = 56.
        int sizeof = (groupCallBase != null ? groupCallBase.getSize() : 0) + 4;
        InputMedia inputMedia = this.photo;
        return sizeof + (inputMedia != null ? inputMedia.getSize() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        GroupCallBase groupCallBase;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditPhotoRequest)) {
            return false;
        }
        EditPhotoRequest editPhotoRequest = (EditPhotoRequest) obj;
        groupCallBase = editPhotoRequest.channel;
        if (Intrinsics.areEqual(this.channel, groupCallBase)) {
            InputMedia inputMedia = editPhotoRequest.photo;
            if (Intrinsics.areEqual(this.photo, inputMedia)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses a 31-based combination: a channel hash of 2 and a photo hash of 5 give 2 * 31 + 5 =
        // 67.
        return this.photo.hashCode() + (this.channel.hashCode() * 31);
    }
}
