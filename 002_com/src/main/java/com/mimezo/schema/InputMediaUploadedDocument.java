/*
 * Describes an uploaded document attached as input media and writes it in a flag-driven binary
 * layout. writeBody first emits a flag word saying which optional parts follow. It then writes the
 * file, the optional thumb, the MIME type, the attributes vector and the optional stickers and
 * ttlSeconds, in that order. getSize mirrors that layout so a buffer can be sized before writing,
 * and equals, hashCode and toString cover all eight fields. The fields are public and mutable, so
 * a change between getSize and write alters the bytes produced.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;

public final class InputMediaUploadedDocument
implements InputMedia3 {
    public static final TlObjectFactory2 FACTORY = new TlObjectFactory2(16);
    public boolean nosoundVideo;
    public boolean forceFile;
    /**
     * Required: the constructor rejects null, and writeBody and hashCode dereference it without a
     * check. The no-arg constructor puts EmptyInputFile.INSTANCE here.
     */
    public ValueSetter file;
    public ValueSetter thumb;
    public String mimeType;
    /**
     * Always written, even when empty: writeBody emits its header and count with no null check,
     * unlike stickers, which is skipped when null.
     */
    public ArrayList attributes;
    public ArrayList stickers;
    /**
     * Boxed so that null can mean absent; a non-null value sets flag bit 2 and adds 4 bytes to
     * getSize.
     */
    public Integer ttlSeconds;

    public InputMediaUploadedDocument(boolean nosoundVideo, boolean forceFile, ValueSetter file, ValueSetter thumb, String mimeType, ArrayList attributes, ArrayList stickers, Integer ttlSeconds) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.nosoundVideo = nosoundVideo;
        this.forceFile = forceFile;
        this.file = file;
        this.thumb = thumb;
        this.mimeType = mimeType;
        this.attributes = attributes;
        this.stickers = stickers;
        this.ttlSeconds = ttlSeconds;
    }

    /**
     * Defaults leave both booleans false and every optional field null, so the flag word is 0.
     * Only the file, the MIME type and an empty attributes vector follow it.
     */
    public InputMediaUploadedDocument() {
        this(false, false, EmptyInputFile.INSTANCE, null, "", new ArrayList(), null, null);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean nosoundVideo = this.nosoundVideo;
        boolean forceFile = this.forceFile;
        ValueSetter bareHandle = thumb;
        boolean hasThumb = bareHandle != null;
        ArrayList stickers = this.stickers;
        boolean hasStickers = stickers != null;
        // Bits: stickers 1, ttlSeconds 2, thumb 4, nosoundVideo 8, forceFile 16. For example, a
        // thumb plus forceFile with nothing else gives 4 | 16 = 20.
        boolean hasTtlSeconds = ttlSeconds != null;
        // Flag bits tell which optional fields follow.
        stream.writeInt32((nosoundVideo ? 8 : 0) | (forceFile ? 16 : 0) | (hasThumb ? 4 : 0) | (hasStickers ? 1 : 0) | (hasTtlSeconds ? 2 : 0));
        this.file.write(stream);
        if (hasThumb) {
            TlObject thumbObject = this.thumb;
            Intrinsics.checkNotNull(thumbObject);
            thumbObject.write(stream);
        }
        stream.writeString(this.mimeType);
        ArrayList attributeList = this.attributes;
        // Vector header: the same constant that writeVectorHeader is given for stickers, then the
        // element count. An empty list writes just these 8 bytes.
        stream.writeInt32(481674261);
        stream.writeInt32(attributeList.size());
        Iterator attributeIterator = attributeList.iterator();
        // Writes each attribute in list order. The break ends the loop once the iterator is
        // exhausted, so this acts as a plain while loop.
        do {
            if (!attributeIterator.hasNext()) break;
            ((TlObject) attributeIterator.next()).write(stream);
        } while (true);
        if (hasStickers) {
            // Stickers reuse the vector layout through Serializer.writeVectorHeader, whose
            // returned iterator the loop then drains.
            Iterator stickerIterator = Serializer.writeVectorHeader(this.stickers, stream, 481674261);
            while (stickerIterator.hasNext()) {
                ((TlObject) stickerIterator.next()).write(stream);
            }
        }
        if (hasTtlSeconds) {
            Serializer.writeBoxedInt(this.ttlSeconds, stream);
        }
    }

    public ArrayList getStickers() {
        return this.stickers;
    }

    @Override
    public int getConstructorId() {
        return 1530447553;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InputMediaUploadedDocument)) {
            return false;
        }
        InputMediaUploadedDocument inputMediaUploadedDocument = (InputMediaUploadedDocument)object;
        if (this.nosoundVideo != inputMediaUploadedDocument.nosoundVideo) {
            return false;
        }
        if (this.forceFile != inputMediaUploadedDocument.forceFile) {
            return false;
        }
        if (!Intrinsics.areEqual(this.file, inputMediaUploadedDocument.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumb, inputMediaUploadedDocument.thumb)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, inputMediaUploadedDocument.mimeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attributes, inputMediaUploadedDocument.attributes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stickers, inputMediaUploadedDocument.stickers)) {
            return false;
        }
        return Intrinsics.areEqual(this.ttlSeconds, inputMediaUploadedDocument.ttlSeconds);
    }

    public void setForceFile(boolean forceFile) {
        this.forceFile = forceFile;
    }

    public void setStickers(ArrayList stickers) {
        this.stickers = stickers;
    }

    public int hashCode() {
        // Booleans contribute 1231 or 1237, the values Boolean.hashCode uses. A null thumb,
        // stickers or ttlSeconds contributes 0, while file is dereferenced directly.
        int result = ((this.nosoundVideo ? 1231 : 1237) * 31 + (this.forceFile ? 1231 : 1237)) * 31;
        result = (this.file.hashCode() + result) * 31;
        ValueSetter thumb = this.thumb;
        result = Serializer.hashString((result + (thumb == null ? 0 : thumb.hashCode())) * 31, 31, this.mimeType);
        result = ToStringAndHash.addHash(this.attributes, result, 31);
        ArrayList stickers = this.stickers;
        result = (result + (stickers == null ? 0 : stickers.hashCode())) * 31;
        Integer ttlSeconds = this.ttlSeconds;
        return result + (ttlSeconds != null ? ttlSeconds.hashCode() : 0);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        return ToStringHelper.closeWithObject(new StringBuilder("InputMediaUploadedDocument(nosoundVideo=").append(this.nosoundVideo).append(", forceFile=").append(this.forceFile).append(", file=").append(this.file).append(", thumb=").append(this.thumb).append(", mimeType=").append(this.mimeType).append(", attributes=").append(this.attributes).append(", stickers=").append(this.stickers).append(", ttlSeconds="), this.ttlSeconds, ')');
    }

    @Override
    public int getSize() {
        // Mirrors writeBody: when present, stickers cost an 8-byte header plus each element's
        // getSize; when null they cost nothing.
        ArrayList stickers = this.stickers;
        int stickersSize;
        if (stickers == null) {
            stickersSize = 0;
        } else {
            stickersSize = 8;
            for (Object sticker : stickers) {
                stickersSize += ((TlObject) sticker).getSize();
            }
        }
        // The fixed 8 covers the flag word and the 4-byte constructor id, and ttlSeconds adds 4
        // only when set. File and thumb then add their own getSize, or 0 if null.
        int size = stickersSize + 8 + (this.ttlSeconds == null ? 0 : 4);
        TlObject thumbObject = this.thumb;
        size += thumbObject != null ? thumbObject.getSize() : 0;
        TlObject fileObject = this.file;
        size += fileObject != null ? fileObject.getSize() : 0;
        String mimeType = this.mimeType;
        int mimeTypeSize;
        if (mimeType == null) {
            mimeTypeSize = 0;
        } else {
            // Length prefix takes 1 byte below 254, else 4; the whole is padded to 4 bytes.
            int length = Utf8Utils.utf8Length(mimeType);
            length += length < 254 ? 1 : 4;
            // Example: "video/mp4" is 9 UTF-8 bytes, 10 with its prefix, remainder 2, so 2 bytes
            // of padding give 12. A 300-byte type gives 304, which is already aligned.
            int remainder = length & 3;
            mimeTypeSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        size += mimeTypeSize;
        ArrayList attributes = this.attributes;
        // Matches the header writeBody writes: 8 bytes plus each element. A null list counts 0
        // here.
        int attributesSize = 0;
        if (attributes != null) {
            attributesSize = 8;
            for (Object attribute : attributes) {
                attributesSize += ((TlObject) attribute).getSize();
            }
        }
        return size + attributesSize;
    }
}
