/*
 * Holds one media item with a random id, an optional caption and optional formatting entities, and
 * encodes them to the binary stream. writeBody emits a flags word, then media, randomId and
 * message, and then the entities vector only when the flags say it is present. getSize predicts
 * that length, including this object's 4-byte constructor id, by walking the same fields in the
 * same order. The fields are public and mutable, so size, body and equality reflect whatever
 * values they hold at call time.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class InputSingleMedia implements TlSerializable, TlObject {
    public InputMedia3 media;
    public long randomId;
    public String message;
    /**
     * Null means no entities: flag bit 0 stays clear and no vector is written.
     */
    public ArrayList entities;

    public static final ConstructorDescriptorB SERIALIZER = new ConstructorDescriptorB(18);

    public InputSingleMedia(InputMedia3 media, long randomId, String message, ArrayList entities) {
        Intrinsics.checkNotNullParameter(media, "media");
        this.media = media;
        this.randomId = randomId;
        this.message = message;
        this.entities = entities;
    }

    public InputSingleMedia() {
        // Placeholder values for a decoder to overwrite; entities start null, so the flag is clear
        // until they are set.
        this(EmptyInputValue.INSTANCE, 0, "", null);
    }

    @Override
    public int getConstructorId() {
        return 482797855;
    }

    @Override
    public int getSize() {
        ArrayList arrayList = this.entities;
        int i = 0;
        int size;
        if (arrayList == null) {
            size = 0;
        } else {
            // Eight bytes for the vector header written by Serializer.writeVectorHeader, plus each
            // item's own size; an empty list therefore costs exactly 8.
            size = 8;
            for (Object item : arrayList) {
                size += ((TlObject) item).getSize();
            }
        }
        // Adds the 4-byte constructor id and the 4-byte flags word.
        int i2 = size + 8;
        TlObject mediaObject = this.media;
        // A null media counts as 0 here; the trailing 8 is the int64 randomId.
        int iA3 = i2 + (mediaObject != null ? mediaObject.getSize() : 0) + 8;
        String str = this.message;
        if (str != null) {
            int iA = Utf8Utils.utf8Length(str);
            // A string shorter than 254 UTF-8 bytes takes a 1-byte length prefix, a longer one
            // takes 4, and the total is padded to a multiple of 4. "hi" is 2+1=3, padded to 4; 254
            // bytes is 258, padded to 260. A null message counts 0.
            if (iA < 254) {
                iA++;
            } else {
                iA += 4;
            }
            int i3 = iA & 3;
            if (i3 != 0) {
                i = 4 - i3;
            }
            i += iA;
        }
        return iA3 + i;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        boolean z;
        Intrinsics.checkNotNullParameter(stream, "stream");
        if (this.entities != null) {
            z = true;
        } else {
            z = false;
        }
        // Bit 0 tells a reader whether the entities vector follows, so the flags word must come
        // before every other field.
        stream.writeInt32(z ? 1 : 0);
        this.media.write(stream);
        stream.writeInt64(this.randomId);
        stream.writeString(this.message);
        if (z) {
            // Writes the vector header and returns the iterator that drives the per-entity writes
            // below; each entity writes itself through its own write.
            Iterator it = Serializer.writeVectorHeader(this.entities, stream, 481674261);
            while (it.hasNext()) {
                ((TlObject) it.next()).write(stream);
            }
        }
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    public void setRandomId(long j) {
        this.randomId = j;
    }

    public void setMessage(String str) {
        // Unlike the constructor, this setter rejects null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.message = str;
    }

    public void setEntities(ArrayList arrayList) {
        this.entities = arrayList;
    }

    @Override
    public int hashCode() {
        int i = this.media.hashCode() * 31;
        long id = this.randomId;
        // The randomId is folded to 32 bits by XORing its high and low halves before it is mixed
        // with the media hash.
        int iHashCode = Serializer.hashString((i + (int) (id ^ id >>> 32)) * 31, 31, this.message);
        ArrayList arrayList = this.entities;
        return iHashCode + (arrayList == null ? 0 : arrayList.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputSingleMedia)) {
            return false;
        }
        InputSingleMedia inputSingleMedia = (InputSingleMedia) obj;
        if (!Intrinsics.areEqual(this.media, inputSingleMedia.media) || this.randomId != inputSingleMedia.randomId || !Intrinsics.areEqual(this.message, inputSingleMedia.message) || !Intrinsics.areEqual(this.entities, inputSingleMedia.entities)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return com.mimezo.schema.ToStringAndHash.appendListAndClose(new StringBuilder("InputSingleMedia(media=").append(this.media).append(", randomId=").append(this.randomId)
                .append(", message=").append(this.message).append(", entities="), this.entities, ')');
    }
}
