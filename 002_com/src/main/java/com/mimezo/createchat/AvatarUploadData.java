/*
 * Immutable holder for the result of picking a chat photo: the photo or video inputs, the video's
 * timestamp and file path, and the small and big local file locations. AvatarUploadTask stores one
 * as the create screen's info, and the avatar tap in UsernameAdapter checks whether info is set.
 */
package com.mimezo.createchat;

import com.mimezo.location4.FileLocation;
import com.mimezo.schema.ValueSetter;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarUploadData {

    /**
     * Either input may be null; equality and hashing treat null as an ordinary value that hashes
     * to 0.
     */
    public final ValueSetter inputPhoto;
    public final ValueSetter inputVideo;
    public final double videoTimestamp;
    public final String inputVideoPath;
    public final FileLocation avatar;
    public final FileLocation avatarBig;

    public AvatarUploadData(ValueSetter inputPhoto, ValueSetter inputVideo, double videoTimestamp, String inputVideoPath, FileLocation avatar, FileLocation avatarBig) {
        this.inputPhoto = inputPhoto;
        this.inputVideo = inputVideo;
        this.videoTimestamp = videoTimestamp;
        this.inputVideoPath = inputVideoPath;
        this.avatar = avatar;
        this.avatarBig = avatarBig;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AvatarUploadData)) return false;
        AvatarUploadData avatarUploadData = (AvatarUploadData) o;
        if (!Intrinsics.areEqual(this.inputPhoto, avatarUploadData.inputPhoto)) return false;
        if (!Intrinsics.areEqual(this.inputVideo, avatarUploadData.inputVideo)) return false;
        // Uses Double.compare rather than ==, so NaN matches NaN and 0.0 differs from -0.0, which
        // keeps equals in step with the hash built from doubleToLongBits.
        if (Double.compare(this.videoTimestamp, avatarUploadData.videoTimestamp) != 0) return false;
        if (!Intrinsics.areEqual(this.inputVideoPath, avatarUploadData.inputVideoPath)) return false;
        if (!Intrinsics.areEqual(this.avatar, avatarUploadData.avatar)) return false;
        return Intrinsics.areEqual(this.avatarBig, avatarUploadData.avatarBig);
    }

    @Override
    public final int hashCode() {
        ValueSetter valueSetter = this.inputPhoto;
        int hashCode = (valueSetter == null ? 0 : valueSetter.hashCode()) * 31;
        ValueSetter valueSetter2 = this.inputVideo;
        int hashCode2 = (hashCode + (valueSetter2 == null ? 0 : valueSetter2.hashCode())) * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.videoTimestamp);
        // The 64-bit pattern is folded by xoring its high and low halves. Worked case: all
        // references null and a timestamp of 0.0 give bits 0, so every step adds 0 and the whole
        // hash is 0.
        int i = (hashCode2 + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31;
        String str = this.inputVideoPath;
        int hashCode3 = (i + (str == null ? 0 : str.hashCode())) * 31;
        FileLocation fileLocation = this.avatar;
        int hashCode4 = (hashCode3 + (fileLocation == null ? 0 : fileLocation.hashCode())) * 31;
        FileLocation fileLocation2 = this.avatarBig;
        return hashCode4 + (fileLocation2 != null ? fileLocation2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AvatarUploadData(inputPhoto=" + this.inputPhoto + ", inputVideo=" + this.inputVideo + ", videoTimestamp=" + this.videoTimestamp + ", inputVideoPath=" + this.inputVideoPath + ", avatar=" + this.avatar + ", avatarBig=" + this.avatarBig + ")";
    }
}
