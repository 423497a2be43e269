/*
 * Serializable TL record for a set of stickers, with several optional parts announced by a leading
 * flags int. writeBody emits flags, the optional installedDate, id, accessHash, title, shortName,
 * the optional thumbs block, count and hash. getSize must count exactly these bytes under the same
 * presence rules. A thumbs block is written only when thumbs, thumbDcId and thumbVersion are all
 * non-null. equals and hashCode cover every field, and null references are compared without
 * throwing.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.core4.ToStringHelper;
import java.util.ArrayList;
import java.util.Iterator;

public final class StickerSet implements TlSerializable, TlObject {
    public static final ObjectDecoder CREATOR = new ObjectDecoder(24);
    /**
     * archived, official and installedDate are the only mutable fields; all others are fixed by
     * the constructor.
     */
    public boolean archived;
    public boolean official;
    public final boolean masks;
    public final boolean animated;
    public final boolean videos;
    /**
     * A null installedDate means the field is left out and its flag bit 1 stays clear.
     */
    public Integer installedDate;
    public final long id;
    public final long accessHash;
    public final String title;
    public final String shortName;
    /**
     * thumbs, thumbDcId and thumbVersion work as a group: if any of them is null, all three are
     * omitted from the output.
     */
    public final ArrayList thumbs;
    public final Integer thumbDcId;
    public final Integer thumbVersion;
    public final int count;
    public final int hash;

    /**
     * All references are stored as given, so later changes to the caller's thumbs list are seen by
     * getSize, writeBody and equals.
     */
    public StickerSet(boolean archived, boolean official, boolean masks, boolean animated, boolean videos, Integer installedDate, long id, long accessHash, String title, String shortName, ArrayList thumbs, Integer thumbDcId, Integer thumbVersion, int count, int hash) {
        this.archived = archived;
        this.official = official;
        this.masks = masks;
        this.animated = animated;
        this.videos = videos;
        this.installedDate = installedDate;
        this.id = id;
        this.accessHash = accessHash;
        this.title = title;
        this.shortName = shortName;
        this.thumbs = thumbs;
        this.thumbDcId = thumbDcId;
        this.thumbVersion = thumbVersion;
        this.count = count;
        this.hash = hash;
    }

    @Override
    public final int getConstructorId() {
        return -673242758;
    }
    @Override
    public final int getSize() {
        int installedDateSize;
        int thumbsSize;
        int titleSize;
        int shortNameSize;
        // Each condition here must match writeBody exactly, or the computed size will disagree
        // with the bytes written.
        if (installedDate != null) {
            installedDateSize = 4;
        } else {
            installedDateSize = 0;
        }
        // 8 bytes cover the flags int plus one int the width of the constructor id.
        int installedDateSize2 = installedDateSize + 8;
        // Example: two thumbs of 20 bytes each give 8 + 40 + 8 = 56. The first 8 is the space for
        // the vector header, and the last 8 holds thumbDcId and thumbVersion.
        if (thumbs != null && thumbDcId != null && thumbVersion != null) {
            Iterator it = thumbs.iterator();
            thumbsSize = 8;
            while (it.hasNext()) {
                thumbsSize += ((TlObject) it.next()).getSize();
            }
            thumbsSize += 8;
        } else {
            thumbsSize = 0;
        }
        // 16 bytes hold the two longs, id and accessHash.
        int size = installedDateSize2 + thumbsSize + 16;
        // strings carry a 1- or 4-byte length prefix and are padded to a multiple of 4
        if (title == null) {
            titleSize = 0;
        } else {
            // Example: "Cats" has a UTF-8 length of 4, so 5 with the prefix, 5&3=1, padding 3, 8
            // bytes in total. A length of 300 gives 304, which is already aligned.
            int titleLength = Utf8Utils.utf8Length(title);
            if (titleLength < 254) {
                titleLength += 1;
            } else {
                titleLength += 4;
            }
            int titlePadding = titleLength & 3;
            if (titlePadding != 0) {
                titlePadding = 4 - titlePadding;
            }
            titleSize = titleLength + titlePadding;
        }
        int size2 = size + titleSize;
        if (shortName == null) {
            shortNameSize = 0;
        } else {
            int shortNameLength = Utf8Utils.utf8Length(shortName);
            if (shortNameLength < 254) {
                shortNameLength += 1;
            } else {
                shortNameLength += 4;
            }
            int shortNamePadding = shortNameLength & 3;
            if (shortNamePadding != 0) {
                shortNamePadding = 4 - shortNamePadding;
            }
            shortNameSize = shortNameLength + shortNamePadding;
        }
        // The last 8 bytes are the two ints, count and hash.
        return size2 + shortNameSize + 8;
    }
    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StickerSet(archived=");
        sb.append(this.archived);
        sb.append(", official=");
        sb.append(this.official);
        sb.append(", masks=");
        sb.append(this.masks);
        sb.append(", animated=");
        sb.append(this.animated);
        sb.append(", videos=");
        sb.append(this.videos);
        sb.append(", installedDate=");
        sb.append(this.installedDate);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", accessHash=");
        sb.append(this.accessHash);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", shortName=");
        sb.append(this.shortName);
        sb.append(", thumbs=");
        sb.append(this.thumbs);
        sb.append(", thumbDcId=");
        sb.append(this.thumbDcId);
        sb.append(", thumbVersion=");
        sb.append(this.thumbVersion);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", hash=");
        return ToStringHelper.appendAndBuild(sb, this.hash, ')');
    }
    @Override
    public final int hashCode() {
        int result;
        int officialHash;
        int masksHash;
        int animatedHash;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; each step
        // multiplies by 31.
        int videosHash = 1231;
        if (this.archived) {
            result = 1231;
        } else {
            result = 1237;
        }
        int result2 = result * 31;
        if (this.official) {
            officialHash = 1231;
        } else {
            officialHash = 1237;
        }
        int result3 = (result2 + officialHash) * 31;
        if (this.masks) {
            masksHash = 1231;
        } else {
            masksHash = 1237;
        }
        int result4 = (result3 + masksHash) * 31;
        if (this.animated) {
            animatedHash = 1231;
        } else {
            animatedHash = 1237;
        }
        int result5 = (result4 + animatedHash) * 31;
        if (!this.videos) {
            videosHash = 1237;
        }
        int result6 = (result5 + videosHash) * 31;
        Integer installedDate = this.installedDate;
        // A null installedDate hashes the same as 0, but equals still tells the two apart.
        if (installedDate == null) {
            installedDate = 0;
        }
        int result7 = (result6 + installedDate.hashCode()) * 31;
        long id = this.id;
        // The long is folded into an int by XORing its high and low halves, the same way
        // Long.hashCode does it.
        int result8 = (result7 + ((int) (id ^ (id >>> 32)))) * 31;
        long accessHash = this.accessHash;
        // title and shortName are passed through Serializer.mixHash with multiplier 31 before
        // thumbs is added, and a null list adds 0.
        int result9 = Serializer.mixHash(Serializer.mixHash((result8 + ((int) ((accessHash >>> 32) ^ accessHash))) * 31, 31, this.title), 31, this.shortName) + (this.thumbs != null ? this.thumbs.hashCode() : 0);
        int result10 = ((result9 * 31) + (this.thumbDcId != null ? this.thumbDcId.hashCode() : 0)) * 31;
        Integer thumbVersion = this.thumbVersion;
        int result11 = result10 + (thumbVersion != null ? thumbVersion.hashCode() : 0);
        return (((result11 * 31) + this.count) * 31) + this.hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StickerSet)) {
            return false;
        }
        StickerSet stickerSet = (StickerSet) other;
        if (this.archived != stickerSet.archived) {
            return false;
        }
        if (this.official != stickerSet.official) {
            return false;
        }
        if (this.masks != stickerSet.masks) {
            return false;
        }
        if (this.animated != stickerSet.animated) {
            return false;
        }
        if (this.videos != stickerSet.videos) {
            return false;
        }
        // Intrinsics.areEqual compares nullable values, so two nulls count as equal and neither
        // side throws.
        if (!Intrinsics.areEqual(this.installedDate, stickerSet.installedDate)) {
            return false;
        }
        if (this.id != stickerSet.id) {
            return false;
        }
        if (this.accessHash != stickerSet.accessHash) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, stickerSet.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortName, stickerSet.shortName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbs, stickerSet.thumbs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbDcId, stickerSet.thumbDcId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbVersion, stickerSet.thumbVersion)) {
            return false;
        }
        if (this.count != stickerSet.count) {
            return false;
        }
        return this.hash == stickerSet.hash;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Used as a 0/1 boolean; it starts at 1 and is cleared below when installedDate is null.
        int hasInstalledDate = 1;
        boolean hasThumbs = false;
        if (this.thumbs != null && this.thumbDcId != null && this.thumbVersion != null) {
            hasThumbs = true;
        }
        // Example: archived, animated and an installedDate, with no thumbs, give 2|32|1 = 35.
        int archivedFlag = this.archived ? 2 : 0;
        int officialFlag = this.official ? 4 : 0;
        int videosFlag = 0;
        if (this.installedDate == null) {
            hasInstalledDate = 0;
        }
        int installedDateFlag = 0;
        if (hasInstalledDate != 0) {
            installedDateFlag = 1;
        }
        int thumbsFlag = 0;
        if (hasThumbs) {
            thumbsFlag = 16;
        }
        // bit flags mark which optional fields follow
        int flags = archivedFlag | (installedDateFlag | thumbsFlag | officialFlag | (this.masks ? 8 : 0) | (this.animated ? 32 : 0));
        if (this.videos) {
            videosFlag = 64;
        }
        // videos sets bit 64 and is ORed in last; the whole flags word precedes every other field.
        tlStream.writeInt32(flags | videosFlag);
        if (hasInstalledDate != 0) {
            // installedDate comes right after flags and before id, as its flag bit requires.
            Serializer.writeIntValue(this.installedDate, tlStream);
        }
        tlStream.writeInt64(this.id);
        tlStream.writeInt64(this.accessHash);
        tlStream.writeString(this.title);
        tlStream.writeString(this.shortName);
        if (hasThumbs) {
            // The element writes after Serializer.beginVector depend on the iterator it returns
            // over this.thumbs.
            Iterator iterator = Serializer.beginVector(this.thumbs, tlStream, 481674261);
            while (iterator.hasNext()) {
                ((TlObject) iterator.next()).write(tlStream);
            }
        }
        if (hasThumbs) {
            // thumbDcId and thumbVersion follow the vector under the same hasThumbs condition,
            // keeping the three-field group together.
            Serializer.writeIntValue(this.thumbDcId, tlStream);
        }
        if (hasThumbs) {
            Serializer.writeIntValue(this.thumbVersion, tlStream);
        }
        // count and hash are always written last, whatever the flags say.
        tlStream.writeInt32(this.count);
        tlStream.writeInt32(this.hash);
    }
}
