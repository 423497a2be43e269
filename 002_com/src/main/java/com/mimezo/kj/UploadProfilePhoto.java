/*
 * Builds a request with up to three optional parts and decodes its reply as a Photo. writeBody
 * first writes a flags word whose bits record which parts are non-null. It then writes only those
 * parts, in the fixed order file, video, then videoStartTs as a double. The null state of each
 * field decides both its flag bit and whether its bytes appear, and getSize counts only the
 * present parts to match.
 */
package com.mimezo.kj;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.folders.StatsObjectFactory;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ValueSetter;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class UploadProfilePhoto implements TlMethod {
    public static final StatsObjectFactory CREATOR = new StatsObjectFactory(13);

    public ValueSetter file;

    public ValueSetter video;
    /**
     * A null value means absent, which clears flag bit 2 and omits the 8-byte double.
     */
    public Double videoStartTs;

    public UploadProfilePhoto(ValueSetter file, ValueSetter video, Double videoStartTs) {
        this.file = file;
        this.video = video;
        this.videoStartTs = videoStartTs;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean hasFile = this.file != null;
        boolean hasVideo = this.video != null;
        boolean hasVideoStartTs = this.videoStartTs != null;
        // flags: bit 0 file, bit 1 video, bit 2 videoStartTs
        stream.writeInt32((hasVideoStartTs ? 4 : 0) | (hasFile ? 1 : 0) | (hasVideo ? 2 : 0));
        if (hasFile) {
            TlObject tlObject = this.file;
            // The check always passes here, because hasFile already confirmed the field is
            // non-null. The same pattern guards video and videoStartTs below.
            Intrinsics.checkNotNull(tlObject);
            tlObject.write(stream);
        }
        if (hasVideo) {
            TlObject tlObject2 = this.video;
            Intrinsics.checkNotNull(tlObject2);
            tlObject2.write(stream);
        }
        if (hasVideoStartTs) {
            Double d = this.videoStartTs;
            Intrinsics.checkNotNull(d);
            // The start time takes 8 bytes, matching the 8 that getSize adds when it is present.
            stream.writeDouble(d.doubleValue());
        }
    }

    @Override
    public final int getConstructorId() {
        return -1980559511;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadProfilePhoto)) {
            return false;
        }
        UploadProfilePhoto uploadProfilePhoto = (UploadProfilePhoto) obj;
        if (!Intrinsics.areEqual(this.file, uploadProfilePhoto.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.video, uploadProfilePhoto.video)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoStartTs, uploadProfilePhoto.videoStartTs)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (Photo) Serializer.readObject(Photo.CREATOR, stream);
    }

    @Override
    public final int hashCode() {
        ValueSetter valueSetter = this.file;
        // Null parts hash as 0 and are combined with multiplier 31, so different patterns of
        // absent fields still give distinct inputs.
        int iHashCode = (valueSetter != null ? valueSetter.hashCode() : 0) * 31;
        ValueSetter valueSetter2 = this.video;
        int iHashCode2 = (iHashCode + (valueSetter2 != null ? valueSetter2.hashCode() : 0)) * 31;
        Double d = this.videoStartTs;
        return iHashCode2 + (d != null ? d.hashCode() : 0);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        return "UploadProfilePhoto(file=" + this.file + ", video=" + this.video + ", videoStartTs=" + this.videoStartTs + ")";
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.file;
        // The base 8 bytes cover the flags word (4) plus 4 more. A 24-byte file with no video and
        // a start time set gives 24 + 8 + 0 + 8 = 40.
        int size = (tlObject != null ? tlObject.getSize() : 0) + 8;
        TlObject tlObject2 = this.video;
        int size2 = size + (tlObject2 != null ? tlObject2.getSize() : 0);
        return this.videoStartTs != null ? size2 + 8 : size2;
    }
}
