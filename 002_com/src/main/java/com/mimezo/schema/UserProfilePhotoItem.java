/*
 * Holds a profile photo reference (photo id, data-center id, video flag and optional stripped
 * thumbnail) and serializes it. At construction it also builds a UserProfilePhoto with small and
 * big file locations, plus a drawable made from the thumbnail bytes when they exist. writeBody
 * writes flags (1 for hasVideo, 2 for a thumbnail), the photo id, the thumbnail if present and
 * dcId, and getSize counts the same bytes. equals and hashCode compare the thumbnail by content
 * and ignore imageSettings.
 */
package com.mimezo.schema;

import android.graphics.drawable.BitmapDrawable;

import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.location4.FileLocation;
import com.mimezo.model.UserProfilePhoto;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.messenger.ImageLoader;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import java.util.Arrays;

public final class UserProfilePhotoItem implements UpdateBase {
    public long photoId;
    public final byte[] strippedThumb;
    public int dcId;
    public final boolean hasVideo;
    public final UserProfilePhoto imageSettings;

    public static final com.mimezo.ti.TlFactoryUpdates FACTORY;

    public UserProfilePhotoItem(boolean hasVideo, long photoId, byte[] strippedThumb, int dcId) {
        this.hasVideo = hasVideo;
        this.photoId = photoId;
        this.strippedThumb = strippedThumb;
        this.dcId = dcId;

        // Both locations use the negated photo id as their volume id. Later changes to the public
        // photoId field do not update imageSettings.
        long negatedId = -photoId;

        FileLocation smallLoc = new FileLocation(0);
        smallLoc.volumeId = negatedId;
        // The small and big locations differ only in localId: 99 ^ 2 is 97 and 96 ^ 3 is 99.
        smallLoc.localId = 99 ^ 2;

        FileLocation bigLoc = new FileLocation(0);
        bigLoc.volumeId = negatedId;
        bigLoc.localId = 96 ^ 3;

        // ImageLoader produces the bitmap only when thumbnail bytes are given. With null,
        // including from the no-argument constructor, strippedBitmap stays null.
        BitmapDrawable drawable = strippedThumb == null ? null : new BitmapDrawable(ImageLoader.getStrippedPhotoBitmap(strippedThumb, "b"));
        UserProfilePhoto imageSettings = new UserProfilePhoto();
        imageSettings.photoSmall = smallLoc;
        imageSettings.photoBig = bigLoc;
        imageSettings.strippedBitmap = drawable;
        this.imageSettings = imageSettings;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        byte[] thumb = strippedThumb;

        boolean hasThumb = thumb != null;
        // Example: a video photo with a thumbnail writes flags 1 | 2 = 3.
        stream.writeInt32((hasVideo ? 1 : 0) | (hasThumb ? 2 : 0));
        stream.writeInt64(photoId);
        if (hasThumb) {
            Intrinsics.checkNotNull(thumb);
            stream.writeByteArray(thumb);
        }
        // dcId comes after the optional thumbnail, so a reader must check bit 2 before it can
        // locate dcId.
        stream.writeInt32(dcId);
    }

    @Override
    public final int getConstructorId() {
        return -2100168954;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof UserProfilePhotoItem) {
            UserProfilePhotoItem that = (UserProfilePhotoItem) other;
            return hasVideo == that.hasVideo && photoId == that.photoId && Arrays.equals(strippedThumb, that.strippedThumb) && dcId == that.dcId;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode ties the hash to the thumbnail's content, consistent with Arrays.equals
        // in equals.
        return Objects.hash(hasVideo, photoId, Arrays.hashCode(strippedThumb), dcId);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UserProfilePhotoItem(hasVideo=");
        builder.append(hasVideo);
        builder.append(", photoId=");
        builder.append(photoId);
        builder.append(", strippedThumb=");
        ByteArrayFormatter.appendBytes(strippedThumb, builder, ", dcId=");
        return ToStringHelper.closeWithInt(builder, dcId, ')');
    }

    @Override
    public final int getSize() {
        byte[] thumb = strippedThumb;
        int size = 0;
        if (thumb != null) {
            // length prefix of 1 byte below 254, else 4, padded to 4 bytes
            int length = thumb.length;
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int result = length & 3;
            if (result != 0) {
                size = 4 - result;
            }
            size += length;
        }
        // 20 = constructor id 4 + flags 4 + photoId 8 + dcId 4. Example: a 100-byte thumbnail
        // takes 101, padded by 3 to 104, for 124 in all.
        size += 20;
        return size;
    }

    static {
        com.mimezo.ti.TlFactoryUpdates factory = new com.mimezo.ti.TlFactoryUpdates(23);
        FACTORY = factory;
    }

    /**
     * Builds an item with no video, id 0, no thumbnail and dcId 0. Both file locations are still
     * created, with volume id 0.
     */
    public UserProfilePhotoItem() {
        this(false, 0, null, 0);
    }

}
