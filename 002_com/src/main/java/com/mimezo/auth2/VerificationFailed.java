/*
 * Response object holding a message, a media object and a list of entity objects, written in that
 * order with the entities as a vector. getSize sums the padded message, the media size, a vector
 * header and each entity's size, so it must change whenever writeBody does. The fields are public
 * and assigned after construction, and writeBody, hashCode and getSize dereference media and
 * entities, so those must be set first.
 */
package com.mimezo.auth2;

import com.mimezo.schema.ArrayToString;
import com.mimezo.schema.MessageTypeMarker;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class VerificationFailed implements ApiMarker {
    public static final SignUpTypeFactory FACTORY = new SignUpTypeFactory(2);
    /**
     * Raw list: each element is cast to TlObject when written or sized, so a non-TlObject element
     * throws ClassCastException there.
     */
    public ArrayList entities;
    public MessageTypeMarker media;
    public String message;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.message);
        this.media.write(tlStream);
        // Serializer writes the vector header from the fixed id and the list, and the iterator it
        // returns then writes each element in list order.
        Iterator it = Serializer.writeVectorHeader(tlStream, 481674261, this.entities);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(tlStream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -98435264;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerificationFailed)) {
            return false;
        }
        VerificationFailed verificationFailed = (VerificationFailed) obj;
        if (!Intrinsics.areEqual(this.message, verificationFailed.message) || !Intrinsics.areEqual(this.media, verificationFailed.media) || !Intrinsics.areEqual(this.entities, verificationFailed.entities)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines with multiplier 31 as (message * 31 + media) * 31 + entities, in the same field
        // order equals uses.
        return this.entities.hashCode() + ((this.media.hashCode() + (this.message.hashCode() * 31)) * 31);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VerificationFailed(message=");
        sb.append(this.message);
        sb.append(", media=");
        sb.append(this.media);
        sb.append(", entities=");
        return ArrayToString.appendAndClose(sb, this.entities, ')');
    }

    @Override
    public final int getSize() {
        // string: length prefix (1 or 4 bytes) plus data, padded to 4 bytes
        int padded;
        int utf8Length = Utf8Utils.utf8Length(this.message);
        if (utf8Length < 254) {
            padded = utf8Length + 1;
        } else {
            padded = utf8Length + 4;
        }
        int remainder = padded & 3;
        if (remainder != 0) {
            padded += 4 - remainder;
        }
        // The padded message plus the media's own size, plus the 4 bytes every getSize here adds
        // beyond its body.
        int size = this.media.getSize() + padded + 4;
        // vector header: constructor id and element count
        int vectorSize = 8;
        // Example: a 3-byte message (4), media of size M and two 12-byte entities give 4 + M + 4 +
        // 8 + 24 = 40 + M.
        Iterator it = this.entities.iterator();
        while (it.hasNext()) {
            vectorSize += ((TlObject) it.next()).getSize();
        }
        return size + vectorSize;
    }
}
