/*
 * Holds a fixed-size record of four boolean switches and four int limits, and converts it to the
 * binary wire form. writeBody packs the four booleans into one int32 flags word, then writes the
 * four ints in declaration order. getSize reports the matching fixed byte count, so callers can
 * size a buffer before writing. write delegates to Serializer.writeObject rather than calling
 * writeBody itself. equals and hashCode cover every field, so two records with identical settings
 * are interchangeable.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class AutoDownloadSettings implements TlSerializable, TlObject {
    public boolean disabled;
    public boolean videoPreloadLarge;
    public boolean audioPreloadNext;
    public boolean phonecallsLessData;
    public int photoSizeMax;
    public int videoSizeMax;
    public int fileSizeMax;
    public int videoUploadMaxbitrate;

    public static final ObjectCodec FACTORY = new ObjectCodec(2);

    /**
     * All eight fields are public and mutable, so values set here can change later. The
     * no-argument constructor passes false and 0 for every one of them.
     */
    public AutoDownloadSettings(final boolean disabled, final boolean videoPreloadLarge, final boolean audioPreloadNext, final boolean phonecallsLessData, final int photoSizeMax, final int videoSizeMax, final int fileSizeMax, final int videoUploadMaxbitrate) {
        this.disabled = disabled;
        this.videoPreloadLarge = videoPreloadLarge;
        this.audioPreloadNext = audioPreloadNext;
        this.phonecallsLessData = phonecallsLessData;
        this.photoSizeMax = photoSizeMax;
        this.videoSizeMax = videoSizeMax;
        this.fileSizeMax = fileSizeMax;
        this.videoUploadMaxbitrate = videoUploadMaxbitrate;
    }

    @Override
    public final void writeBody(final AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter((Object)stream, "stream");
        // Each boolean maps to one flag bit: disabled to 1, videoPreloadLarge to 2,
        // audioPreloadNext to 4, and phonecallsLessData to 8 through the shift by 3. For example,
        // disabled plus phonecallsLessData gives 1 | 8 = 9.
        int disabledBit = this.disabled ? 1 : 0;
        int preloadLargeBit = this.videoPreloadLarge ? 2 : 0;
        int preloadNextBit = this.audioPreloadNext ? 4 : 0;
        boolean lessData = this.phonecallsLessData;
        stream.writeInt32((disabledBit | preloadLargeBit) | preloadNextBit | ((lessData ? 1 : 0) << 3));
        // The four limits follow the flags word in this fixed order. A reader must take them in
        // the same order, so reordering these writes changes the wire format.
        stream.writeInt32(this.photoSizeMax);
        stream.writeInt32(this.videoSizeMax);
        stream.writeInt32(this.fileSizeMax);
        stream.writeInt32(this.videoUploadMaxbitrate);
    }

    @Override
    public final int getConstructorId() {
        return -532532493;
    }

    @Override
    public final boolean equals(final Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof AutoDownloadSettings)) {
            return false;
        }

        if(this.disabled != ((AutoDownloadSettings)other).disabled) {
            return false;
        }

        if(this.videoPreloadLarge != ((AutoDownloadSettings)other).videoPreloadLarge) {
            return false;
        }

        if(this.audioPreloadNext != ((AutoDownloadSettings)other).audioPreloadNext) {
            return false;
        }

        if(this.phonecallsLessData != ((AutoDownloadSettings)other).phonecallsLessData) {
            return false;
        }

        if(this.photoSizeMax != ((AutoDownloadSettings)other).photoSizeMax) {
            return false;
        }

        if(this.videoSizeMax != ((AutoDownloadSettings)other).videoSizeMax) {
            return false;
        }

        if(this.fileSizeMax != ((AutoDownloadSettings)other).fileSizeMax) {
            return false;
        }

        return this.videoUploadMaxbitrate == ((AutoDownloadSettings)other).videoUploadMaxbitrate;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so each flag
        // hashes as a boxed Boolean would. Every field is then folded in with a multiply-by-31
        // chain, covering the same fields that equals compares.
        int disabledHash = this.disabled ? 1231 : 1237;
        int preloadLargeHash = this.videoPreloadLarge ? 1231 : 1237;
        int preloadNextHash = this.audioPreloadNext ? 1231 : 1237;
        int lessDataHash = this.phonecallsLessData ? 1231 : 1237;
        return ((((((disabledHash * 31 + preloadLargeHash) * 31 + preloadNextHash) * 31 + lessDataHash) * 31 + this.photoSizeMax) * 31 + this.videoSizeMax) * 31 + this.fileSizeMax) * 31 + this.videoUploadMaxbitrate;
    }

    @Override
    public final void write(final AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AutoDownloadSettings(disabled=");
        builder.append(this.disabled);
        builder.append(", videoPreloadLarge=");
        builder.append(this.videoPreloadLarge);
        builder.append(", audioPreloadNext=");
        builder.append(this.audioPreloadNext);
        builder.append(", phonecallsLessData=");
        builder.append(this.phonecallsLessData);
        builder.append(", photoSizeMax=");
        builder.append(this.photoSizeMax);
        builder.append(", videoSizeMax=");
        builder.append(this.videoSizeMax);
        builder.append(", fileSizeMax=");
        builder.append(this.fileSizeMax);
        builder.append(", videoUploadMaxbitrate=");
        return ToStringHelper.closeWithInt(builder, this.videoUploadMaxbitrate, ')');
    }

    @Override
    public final int getSize() {
        // 24 bytes = 4 for the constructor id + 4 for the flags word + 4 for each of the four int
        // limits. The size never varies, because no field is optional.
        return 24;
    }

    public AutoDownloadSettings() {
        this(false, false, false, false, 0, 0, 0, 0);
    }
}
