/*
 * Holds an audio attribute: a voice flag, a duration, and an optional title, performer and
 * waveform byte array. writeBody writes a flags word marking which optional parts are present,
 * then the duration, then each present part, and getSize predicts that length with the same
 * presence tests.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.homecountry.Utf8Utils;

import java.util.Objects;

import java.util.Arrays;

public final class DocumentAttributeAudio implements DocumentAttribute {

    public static final TypedObjectFactory factory = new TypedObjectFactory(26);

    public boolean voice;
    public int duration;
    public String title;
    public String performer;
    public byte[] waveform;

    public DocumentAttributeAudio(boolean voice,
                                  int duration,
                                  String title,
                                  String performer,
                                  byte[] waveform) {

        this.voice = voice;
        this.duration = duration;
        this.title = title;
        this.performer = performer;
        this.waveform = waveform;
    }

    /**
     * Default instance with no voice, zero duration and no optional parts, so writeBody writes a
     * flags word of 0 followed only by the duration.
     */
    public DocumentAttributeAudio() {
        this(false,
                0,
                null,
                null,
                null);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {

        Intrinsics.checkNotNullParameter(stream, "stream");

        boolean flag = voice;
        String str = title;
        boolean flag2 = str != null;
        boolean flag3 = performer != null;
        boolean flag4 = waveform != null;

        // voice sets 1024, title 1, performer 2 and waveform 4; for example, a voice note with a
        // waveform and no title gives 1024 | 4 = 1028.
        stream.writeInt32((flag ? 1024 : 0) |
                (flag2 ? 1 : 0) |
                (flag3 ? 2 : 0) |
                (flag4 ? 4 : 0));
        stream.writeInt32(duration);


        if (flag2) {
            stream.writeString(title);
        }

        if (flag3) {
            stream.writeString(performer);
        }
        if (flag4) {
            stream.writeByteArray(waveform);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1739392570;
    }

    @Override
    public final boolean equals(Object other) {
        // Arrays.equals compares the waveform byte by byte, so two distinct arrays holding the
        // same bytes count as equal.
        if (other instanceof DocumentAttributeAudio) {

            DocumentAttributeAudio that = (DocumentAttributeAudio) other;
            if (voice == that.voice && duration == that.duration
                    && Intrinsics.areEqual(title, that.title)
                    && Intrinsics.areEqual(performer, that.performer)
                    && Arrays.equals(waveform, that.waveform)) {
                return true;
            }

        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes the waveform by content, which matches the Arrays.equals test in
        // equals.
        return Objects.hash(voice, duration, title, performer, Arrays.hashCode(waveform));
    }
    
    
    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeTo(this, tlStream);
    }

    @Override
    public final String toString() {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DocumentAttributeAudio(voice=");
        stringBuilder.append(voice);
        stringBuilder.append(", duration=");
        stringBuilder.append(duration);
        stringBuilder.append(", title=");
        stringBuilder.append(title);
        stringBuilder.append(", performer=");
        stringBuilder.append(performer);
        stringBuilder.append(", waveform=");

        return ByteArrayFormatter.format(waveform, stringBuilder, ')');
    }

    @Override
    public final int getSize() {

        int size = 0;
        byte[] waveform2 = waveform;

        // Starts from a fixed 8 bytes, then adds each present optional part with a 1- or 4-byte
        // length header and padding up to a multiple of 4.
        size = 8;

        String str = title;
        if (str != null) {

            int strLen = Utf8Utils.utf8Length(str);
            int strHeader = strLen < 254 ? 1 : 4;
            int total = strLen + strHeader;
            // Binary minus binds tighter than &, so this is ((4 - total) & 3), the number of bytes
            // needed to reach the next multiple of 4. For example, the title "Song" gives 4 + 1 =
            // 5, padding 3, and 8 bytes in all.
            int padding = (4 - total & 3) & 3;
            size += total + padding;
        }

        str = performer;
        int result = size + 0;
        if (str != null) {

            int strLen = Utf8Utils.utf8Length(str);
            int strHeader = strLen < 254 ? 1 : 4;
            int total = strLen + strHeader;
            int padding = (4 - total & 3) & 3;
            result = size + (total + padding);
        }


        size = result + 0;

        if (waveform2 != null) {

            int byteLen = waveform2.length;
            int bytesHeader = byteLen < 254 ? 1 : 4;
            int total = byteLen + bytesHeader;
            int padding = (4 - total & 3) & 3;
            size = result + (total + padding);
        }

        // With only the title "Song" present, the result is 8 + 8 = 16, and the final 4 makes 20.
        return size + 4;
    }
}
