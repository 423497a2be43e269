/*
 * Request message with three boolean switches, a user credential object, a title, a short name, an
 * optional thumbnail document, a list of sticker items and an optional software string. writeBody
 * packs the booleans and the presence of the two optional fields into one flags word. It then
 * writes the required fields, the optional thumbnail, the sticker vector and the optional software
 * string in a fixed order. getSize adds up the same pieces with the same string prefix and padding
 * rules as the other requests here. parseResponse reads a bundle or the not-modified singleton.
 */
package com.mimezo.stickers;

import com.mimezo.api2.StickerSetNotModified;
import com.mimezo.api2.TypeReader;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.folders.StatsObjectFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.InputDocument;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class CreateStickerSet implements TlMethod {

    /**
     * Not written as a field of its own; each of the three booleans only sets one bit in the flags
     * word.
     */
    public boolean masks;
    public boolean animated;
    public boolean videos;
    /**
     * Required: it is written, sized and hashed without a null check.
     */
    public InputPaymentCredentialsBase userId;
    public String title;
    public String shortName;
    /**
     * Optional: null clears flag bit 4 and leaves the document out of the output entirely.
     */
    public InputDocument thumb;
    /**
     * Raw list whose elements are cast to TlObject when written and sized; it must be non-null
     * because both writeBody and getSize iterate it.
     */
    public ArrayList stickers;
    /**
     * Optional: null clears flag bit 8 and leaves out the trailing string.
     */
    public String software;
    public static final StatsObjectFactory CONSTRUCTOR = new StatsObjectFactory(25);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        String software = this.software;
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean masks = this.masks;
        boolean animated = this.animated;
        boolean videos = this.videos;
        InputDocument thumb = this.thumb;
        boolean hasThumb = thumb != null;
        // The presence booleans come from the same null checks that gate the optional writes
        // below, so the flags word always matches what follows it. Example: masks and videos true,
        // a thumbnail and no software give 1 | 16 | 4 = 21.
        boolean hasSoftware = true;
        if (software == null) {
            hasSoftware = false;
        }

        // flags: 1 masks, 2 animated, 4 thumb, 8 software, 16 videos
        stream.writeInt32((masks ? 1 : 0) | (animated ? 2 : 0) | (videos ? 16 : 0) | (hasThumb ? 4 : 0) | (hasSoftware ? 8 : 0));
        InputPaymentCredentialsBase userId = this.userId;
        // After the flags the order is fixed: user, title, short name, thumbnail, stickers,
        // software.
        userId.write(stream);
        stream.writeString(this.title);
        stream.writeString(this.shortName);
        if (hasThumb) {
            // This check cannot fail, since hasThumb already tested thumb for null.
            Intrinsics.checkNotNull(thumb);
            thumb.write(stream);
        }

        // writes the vector header and returns the items to serialize
        Iterator iterator = Serializer.writeVector(stream, 481674261, this.stickers);

        while (iterator.hasNext()) {
            TlObject item = (TlObject) iterator.next();
            // Each element writes itself, so the vector holds whatever concrete TlObject types the
            // list contains.
            item.write(stream);
        }

        if (hasSoftware) {
            Intrinsics.checkNotNull(software);
            // Written last, and only when flag bit 8 was set.
            stream.writeString(software);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1876841625;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CreateStickerSet) {
                CreateStickerSet that = (CreateStickerSet) obj;
                // Fields are compared in declaration order and the first mismatch returns false.
                // Object fields use the null-safe Intrinsics.areEqual, so stickers is compared by
                // list contents.
                if (this.masks != that.masks) {
                    return false;
                } else if (this.animated != that.animated) {
                    return false;
                } else if (this.videos != that.videos) {
                    return false;
                } else if (!Intrinsics.areEqual(this.userId, that.userId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.title, that.title)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.shortName, that.shortName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.thumb, that.thumb)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.stickers, that.stickers)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.software, that.software);
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int i = stream.readInt32(true);
        switch (i) {
            case -1240849242: {
                return TypeReader.readBundle(stream);
            }
            case -738646805: {
                return StickerSetNotModified.INSTANCE;
            }
            default: {
                throw new UnknownConstructorException(i, new int[0]);
            }
        }
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, folded in with
        // the usual 31 multiplier.
        int flagsHash =
                (((this.masks ? 1231 : 1237) * 31 + (this.animated ? 1231 : 1237)) * 31 + (this.videos ? 1231 : 1237)) * 31;
        int hash = Serializer.mixHash(Serializer.mixHash((this.userId.hashCode() + flagsHash) * 31, 31, this.title), 31,
                this.shortName);
        InputDocument thumb = this.thumb;
        // A missing thumbnail contributes 0, as a missing software string does at the end.
        hash = (hash + (thumb == null ? 0 : thumb.hashCode())) * 31;
        hash = ToStringAndHash.addHash(this.stickers, hash, 31);
        String software = this.software;
        return hash + (software != null ? software.hashCode() : 0);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.appendAndClose((new StringBuilder("CreateStickerSet(masks=")).append(this.masks)
                .append(", animated=").append(this.animated).append(", videos=").append(this.videos).append(", userId=")
                .append(this.userId).append(", title=").append(this.title).append(", shortName=").append(this.shortName)
                .append(", thumb=").append(this.thumb).append(", stickers=").append(this.stickers).append(", software="),
                this.software, ')');
    }

    @Override
    public final int getSize() {
        InputDocument thumb = this.thumb;
        int thumbSize = thumb != null ? thumb.getSize() : 0;
        // The 8 covers the constructor id and the flags word, four bytes each.
        int size = thumbSize + 8;
        String software = this.software;
        int softwareSize;
        if (software == null) {
            softwareSize = 0;
        } else {
            // length prefix plus padding to a multiple of four bytes
            int length = Utf8Utils.utf8Length(software);
            // Example: an 8-byte string grows to 9 with its prefix, leaving remainder 1 and 3
            // padding bytes, for 12 bytes in all.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            softwareSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }

        size += softwareSize;
        // Required field, sized without a null check.
        size += this.userId.getSize();

        // Example: a 4-byte title becomes 5 with its prefix; remainder 1 means 3 padding bytes,
        // giving 8.
        int titleLength = Utf8Utils.utf8Length(this.title);
        if (titleLength < 254) {
            titleLength++;
        } else {
            titleLength += 4;
        }
        int titleRemainder = titleLength & 3;
        size += titleLength + (titleRemainder == 0 ? 0 : 4 - titleRemainder);

        int shortNameLength = Utf8Utils.utf8Length(this.shortName);
        if (shortNameLength < 254) {
            shortNameLength++;
        } else {
            shortNameLength += 4;
        }
        int shortNameRemainder = shortNameLength & 3;
        size += shortNameLength + (shortNameRemainder == 0 ? 0 : 4 - shortNameRemainder);

        // vector constructor id and element count
        int stickersSize = 8;
        Iterator iterator = ((Iterable) this.stickers).iterator();

        while (iterator.hasNext()) {
            TlObject item = (TlObject) iterator.next();
            stickersSize += item.getSize();
        }

        // Optional parts that were null add nothing, matching what writeBody leaves out.
        return size + stickersSize;
    }
}
