/*
 * Holds a chat photo's photo id, data-center id, video flag and optional stripped thumbnail, and
 * serializes them for the stream. At construction it also builds a ChatPhotoImage request whose
 * full and thumbnail locations are derived from the photo id. writeBody emits a flag word followed
 * by the fields, getSize predicts the same byte count, and write adds the boxed constructor id
 * through Serializer.
 */
package com.mimezo.schema;

import android.graphics.drawable.BitmapDrawable;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.request.ChatPhotoImage;
import com.mimezo.location4.FileLocation;
import com.mimezo.messenger.ImageLoader;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import java.util.Arrays;

public final class ChatPhotoItem implements ChatPhoto {
    public static final TypedObjectFactory FACTORY = new TypedObjectFactory(1);

    public final boolean hasVideo;
    public long photoId;
    public final byte[] strippedThumb;
    public int dcId;
    public final ChatPhotoImage photo;

    public ChatPhotoItem(boolean hasVideo, long photoId, byte[] strippedThumb, int dcId) {
        this.hasVideo = hasVideo;
        this.photoId = photoId;
        this.strippedThumb = strippedThumb;
        this.dcId = dcId;

        // Both locations use the negated photo id as volume id and differ only in localId. They
        // are built once here, so later changes to the mutable photoId or dcId fields do not reach
        // photo.
        FileLocation location = new FileLocation(0);
        location.volumeId = -photoId;
        location.localId = 'a';

        FileLocation thumbLocation = new FileLocation(0);
        thumbLocation.volumeId = -photoId;
        thumbLocation.localId = 'c';

        // Without a stripped thumbnail the request gets a null drawable.
        BitmapDrawable drawable = strippedThumb != null ? new BitmapDrawable(ImageLoader.getStrippedPhotoBitmap(strippedThumb, "b")) : null;

        ChatPhotoImage request = new ChatPhotoImage(13, false);
        request.location = location;
        request.thumbLocation = thumbLocation;
        request.drawable = drawable;

        this.photo = request;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean hasStrippedThumb = strippedThumb != null;
        // Bit 0 marks video and bit 1 marks that thumbnail bytes follow; a video photo with a
        // thumbnail writes 3, and one with neither writes 0.
        stream.writeInt32((hasVideo ? 1 : 0) | (hasStrippedThumb ? 2 : 0));
        stream.writeInt64(photoId);
        // Thumbnail bytes appear only when bit 1 is set, so a reader must check the flag before
        // expecting them; dcId always comes last.
        if (hasStrippedThumb) {
            Intrinsics.checkNotNull(strippedThumb);
            stream.writeByteArray(strippedThumb);
        }
        stream.writeInt32(dcId);
    }

    public ChatPhotoImage getPhoto() {
        return photo;
    }

    @Override
    public int getConstructorId() {
        return 476978193;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ChatPhotoItem) {
            ChatPhotoItem otherItem = (ChatPhotoItem) other;
            return hasVideo == otherItem.hasVideo &&
                   photoId == otherItem.photoId &&
                   Arrays.equals(strippedThumb, otherItem.strippedThumb) &&
                   dcId == otherItem.dcId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(hasVideo, photoId, Arrays.hashCode(strippedThumb), dcId);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ChatPhotoItem(");
        sb.append("hasVideo=").append(hasVideo);
        sb.append(", photoId=").append(photoId);
        sb.append(", strippedThumb=");
        ByteArrayFormatter.appendBytes(strippedThumb, sb, ", dcId=");
        return ToStringHelper.endWithInt(sb, dcId, ')');
    }

    @Override
    public int getSize() {
        int size = 0;
        if (strippedThumb != null) {
            // length prefix plus padding to a multiple of 4 bytes
            int len = strippedThumb.length;
            // A 10-byte thumbnail takes 11 bytes with its one-byte length and pads to 12; a
            // 300-byte one takes 304, which is already aligned.
            size = (len < 254 ? len + 1 : len + 4);
            size += (size % 4 == 0) ? 0 : 4 - (size % 4);
        }
        // The fixed 20 bytes are the constructor id, the flag word, the 8-byte photo id and the
        // 4-byte dcId, so an item without a thumbnail is exactly 20 bytes.
        return size + 20;
    }
}
