/*
 * Holds a photo reference with an id, a datacenter number and an optional stripped thumbnail, and
 * serializes it as a presence word, the id, the thumbnail bytes if any, then dcId. Equality
 * compares the thumbnail by content, and hashing matches that.
 */
package com.mimezo.schema;

import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

import java.util.Arrays;
import java.util.Objects;

public final class CompanyPhoto implements TlSerializable, TlObject {
    public long photoId;
    public byte[] strippedThumb;
    public int dcId;

    @Override public final void write(AbstractSerializedData stream) { Serializer.writeObject(this, stream); }
    @Override public final int getSize() {
        int _size = 0;
        byte[] _i_strippedThumb = strippedThumb;
        if (_i_strippedThumb != null) {
            int size = _i_strippedThumb.length;
            size = size < 254 ? size + 1 : size + 4;
            int padding = size & 3;
            _size += size + (padding == 0 ? 0 : 4 - padding);
        }
        // 20 fixed bytes: 4 for the presence word, 8 for photoId, 4 for dcId and 4 outside the
        // body. Example: a 10-byte thumbnail adds 10 + 1 = 11, padded to 12, for 32 in all.
        _size += 20;
        return _size;
    }
    @Override public final void writeBody(AbstractSerializedData stream) {
        byte[] _thumb = strippedThumb;
        // The presence word is 1 when a thumbnail exists and 0 when it is null; an empty array
        // still counts as present.
        boolean _val = _thumb == null;
        stream.writeInt32(_val ? 0 : 1);
        stream.writeInt64(photoId);
        if (!_val) { stream.writeByteArray(_thumb); }
        stream.writeInt32(dcId);
    }

    public static final TypedObjectFactory CREATOR = new TypedObjectFactory(6);

    @Override public final int getConstructorId() { return 289787343; }
    @Override public final boolean equals(Object o) {
        // With no identity check first, any CompanyPhoto is compared field by field, and null or
        // other types return false.
        if (!(o instanceof CompanyPhoto)) { return false; }
        CompanyPhoto _i_photoId = this;
        CompanyPhoto _i_photoId2 = (CompanyPhoto) o;
        if (_i_photoId.photoId != _i_photoId2.photoId) { return false; }
        if (!Arrays.equals(_i_photoId.strippedThumb, _i_photoId2.strippedThumb)) { return false; }
        if (_i_photoId.dcId != _i_photoId2.dcId) { return false; }
        return true;
    }
    @Override public final int hashCode() {
        CompanyPhoto _i_photoId = this;
        return Objects.hash(_i_photoId.photoId, Arrays.hashCode(_i_photoId.strippedThumb), _i_photoId.dcId);
    }
    @Override public final String toString() {
        StringBuilder sb = new StringBuilder("CompanyPhoto(photoId=");
        sb.append(photoId);
        sb.append(", strippedThumb=");
        ByteArrayFormatter.appendBytes(strippedThumb, sb, ", dcId=");
        return ToStringHelper.finishInt(sb, dcId, ')');
    }
}
