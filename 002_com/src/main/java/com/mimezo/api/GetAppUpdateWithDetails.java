/*
 * Describes a request carrying an api id, an app version and a source, and decodes its reply with
 * the same two-way type-id switch used by GetAppUpdate. writeBody emits the fields in the fixed
 * order apiId, appVersion, source. getSize mirrors that layout byte for byte, so the two must
 * change together.
 */
package com.mimezo.api;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class GetAppUpdateWithDetails implements TlMethod {

    public static final SchemaFactory constructorId = new SchemaFactory(11);
    public int apiId;
    public String appVersion;
    public String source;

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        TlObject appUpdate;
        // -1000708810 maps to NoAppUpdate.INSTANCE and -860107216 is decoded by
        // SchemaFactory.readEntry; anything else raises UnknownConstructorException.
        int typeId = stream.readInt32(true);
        if (typeId == -1000708810) {
            appUpdate = NoAppUpdate.INSTANCE;
        } else if (typeId == -860107216) {
            appUpdate = SchemaFactory.readEntry(stream);
        } else {
            throw new UnknownConstructorException(typeId, new int[0]);
        }
        return appUpdate;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getSize() {
        // TL strings: length prefix, bytes and padding to a multiple of 4
        int versionLength = Utf8Utils.utf8Length(this.appVersion);
        if (versionLength < 254) {
            versionLength++;
        } else {
            versionLength += 4;
        }
        int i2 = versionLength & 3;
        // The 8 added here is the 4-byte apiId plus the 4 bytes reported beyond the body. For
        // example, a 6-byte appVersion becomes 7, pads to 8, and gives 16 so far.
        int length = versionLength + (i2 == 0 ? 0 : 4 - i2) + 8;
        int sourceLength = Utf8Utils.utf8Length(this.source);
        if (sourceLength < 254) {
            sourceLength++;
        } else {
            sourceLength += 4;
        }
        int i4 = sourceLength & 3;
        // Continuing the example, an empty source costs 4 bytes (prefix plus 3 padding), so the
        // total is 20.
        return sourceLength + (i4 == 0 ? 0 : 4 - i4) + length;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // This order is the wire layout, and getSize counts the same three fields in the same
        // sequence.
        stream.writeInt32(this.apiId);
        stream.writeString(this.appVersion);
        stream.writeString(this.source);
    }

    @Override
    public int getConstructorId() {
        return -837032314;
    }

    @Override
    public int hashCode() {
        // Combines apiId, appVersion and source, so objects that equals treats as the same also
        // hash alike.
        return Serializer.hashString(this.apiId * 31, 31, this.appVersion) + this.source.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof GetAppUpdateWithDetails)
                && this.apiId == ((GetAppUpdateWithDetails) obj).apiId
                && Intrinsics.areEqual(this.appVersion, ((GetAppUpdateWithDetails) obj).appVersion)
                && Intrinsics.areEqual(this.source, ((GetAppUpdateWithDetails) obj).source);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GetAppUpdateWithDetails(apiId=");
        sb.append(this.apiId);
        sb.append(", appVersion=");
        sb.append(this.appVersion);
        sb.append(", source=");
        return Serializer.appendAndClose(sb, this.source, ')');
    }
}
