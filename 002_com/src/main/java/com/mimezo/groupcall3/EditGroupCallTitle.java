/*
 * Builds the request that renames a group call, holding a call reference and a title string in
 * public mutable fields. writeBody writes the call and then the title, getSize computes the
 * encoded length including string padding, and parseResponse reads the reply as UpdateMarker2.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;

public final class EditGroupCallTitle implements TlMethod {
    public static final TlObjectFactory CONSTRUCTOR= new TlObjectFactory(9);

    /**
     * Neither field is checked for null, and hashCode dereferences both, so they must be set
     * before hashing.
     */
    public InputGroupCall call;

    public String title;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Serializer.writeObject(this.call, stream);
        stream.writeString(this.title);
    }

    @Override
    public int getConstructorId() {
        return 480685066;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EditGroupCallTitle)) {
            return false;
        } else {
            EditGroupCallTitle that = (EditGroupCallTitle)other;
            if (!Intrinsics.areEqual(this.call, that.call)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.title, that.title);
            }
        }
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (UpdateMarker2)Serializer.readObject(TlReader.listReader, stream);
    }

    @Override
    public int hashCode() {
        // Combines the call and title hashes with the 31 multiplier.
        return 31 * this.call.hashCode() + this.title.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "EditGroupCallTitle(call=" + this.call + ", title=" + this.title + ')';
    }

    @Override
    public int getSize() {
        // 20 bytes for the call, then a fixed 4-byte word, then the title.
        int size = 20;
        size += 4;
        String title = this.title;
        // Serialized string: length prefix plus bytes, padded to a multiple of 4
        int length = Utf8Utils.utf8Length(title);
        // Titles under 254 UTF-8 bytes take a 1-byte length prefix, longer ones a 4-byte prefix;
        // e.g. "Chat" is 4 bytes, padded becomes 5, remainder 1, so 3 fill bytes make 8 and
        // getSize returns 32.
        int padded = length < 254 ? length + 1 : length + 4;
        int remainder = padded & 3;
        // A 300-byte title gives 304, already a multiple of 4, so nothing is added.
        size += padded + (remainder == 0 ? 0 : 4 - remainder);
        return size;
    }

}
