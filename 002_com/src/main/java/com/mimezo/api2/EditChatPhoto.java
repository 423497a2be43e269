/*
 * Request that pairs a 64-bit chatId with an InputMedia photo. writeBody emits the id and then the
 * photo, and parseResponse decodes the reply via TlReader.listReader as an UpdateMarker2. equals,
 * hashCode and getSize are all derived from these two fields.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.InputMedia;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

public final class EditChatPhoto implements TlMethod {
    public static final PacketFactory CONSTRUCTOR = new PacketFactory(9);
    public long chatId;
    public InputMedia photo;

    public EditChatPhoto(long chatId, InputMedia photo) {
        // Only photo is null-checked, because chatId is a primitive long.
        Intrinsics.checkNotNullParameter(photo, "photo");
        this.chatId = chatId;
        this.photo = photo;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.chatId);
        this.photo.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return 903730804;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditChatPhoto)) {
            return false;
        }
        EditChatPhoto editChatPhoto = (EditChatPhoto) other;
        return this.chatId == editChatPhoto.chatId && Intrinsics.areEqual(this.photo, editChatPhoto.photo);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (UpdateMarker2) Serializer.deserialize(TlReader.listReader, stream);
    }

    @Override
    public final int hashCode() {
        long j = this.chatId;
        // The long is folded into an int by XORing its high and low 32-bit halves, the same scheme
        // Long.hashCode uses. The result is multiplied by 31 before the photo hash is added.
        return this.photo.hashCode() + (((int) (j ^ (j >>> 32))) * 31);
    }

    @Override
    public final String toString() {
        return "EditChatPhoto(chatId=" + this.chatId + ", photo=" + this.photo + ")";
    }

    @Override
    public final int getSize() {
        // 12 is the 8-byte chatId plus the 4-byte constructor id, so a photo of size 20 gives 32.
        return (this.photo != null ? this.photo.getSize() : 0) + 12;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }
}
