/*
 * Serializable value holding up to two InputFile parts and an optional start timestamp, any of
 * which may be null. writeBody puts a flags word first, then only the present parts in a fixed
 * order, and getSize mirrors that layout, so the two must change together. equals, hashCode and
 * toString cover all three fields and treat null as a value.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputChatUploadedPhoto implements InputMedia {
    public static final ObjectReader CREATOR = new ObjectReader(15);
    public InputFile file;
    public InputFile video;
    public Double videoStartTs;

    public InputChatUploadedPhoto(InputFile inputFile, InputFile inputFile2, Double videoStartTs) {
        this.file = inputFile;
        this.video = inputFile2;
        this.videoStartTs = videoStartTs;
    }

    @Override
    public final void writeBody(AbstractSerializedData aOut) {
        Intrinsics.checkNotNullParameter(aOut, "stream");
        InputFile inputFile = this.file;
        InputFile inputFile2 = this.video;
        Double d = this.videoStartTs;
        // Flags: bit 0 = file, bit 1 = video, bit 2 = videoStartTs
        aOut.writeInt32((inputFile != null ? 1 : 0) | (inputFile2 != null ? 2 : 0) | (d != null ? 4 : 0));
        // Parts follow the flags in bit order, so the flags tell a reader which parts to expect;
        // for example, file plus videoStartTs gives flags 5, and the file is written before the
        // double.
        if (inputFile != null) {
            inputFile.write(aOut);
        }
        if (inputFile2 != null) {
            inputFile2.write(aOut);
        }
        if (d != null) {
            aOut.writeDouble(d);
        }
    }

    @Override
    public final int getConstructorId() {
        return -968723890;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputChatUploadedPhoto)) {
            return false;
        }
        InputChatUploadedPhoto aInputChatUploadedPhoto = (InputChatUploadedPhoto) other;
        return Intrinsics.areEqual(this.file, aInputChatUploadedPhoto.file)
                && Intrinsics.areEqual(this.video, aInputChatUploadedPhoto.video)
                && Intrinsics.areEqual(this.videoStartTs, aInputChatUploadedPhoto.videoStartTs);
    }

    @Override
    public final int hashCode() {
        InputFile inputFile = this.file;
        // Uses a 31-multiplier fold in field order, with 0 standing for a null field.
        int hashCode = (inputFile == null ? 0 : inputFile.hashCode()) * 31;
        InputFile inputFile2 = this.video;
        int hashCode2 = (hashCode + (inputFile2 == null ? 0 : inputFile2.hashCode())) * 31;
        Double d = this.videoStartTs;
        return hashCode2 + (d != null ? d.hashCode() : 0);
    }

    @Override
    public final void write(AbstractSerializedData aOut) {
        Serializer.writeBoxed(this, aOut);
    }

    @Override
    public final String toString() {
        return "InputChatUploadedPhoto(file=" + this.file + ", video=" + this.video + ", videoStartTs=" + this.videoStartTs + ")";
    }

    @Override
    public final int getSize() {
        InputFile inputFile = this.file;
        // The base 8 covers the flags word and the constructor id; for example, a file of size 20
        // plus a start time gives 20 + 8 + 8 = 36.
        int size = (inputFile != null ? inputFile.getSize() : 0) + 8;
        InputFile inputFile2 = this.video;
        int size2 = size + (inputFile2 != null ? inputFile2.getSize() : 0);
        return this.videoStartTs != null ? size2 + 8 : size2;
    }
}
