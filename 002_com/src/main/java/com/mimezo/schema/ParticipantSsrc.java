/*
 * Describes a participant's video with a paused flag, an endpoint string, a list of nested objects
 * and an optional audio source. writeBody packs the flag and the presence of audioSource into one
 * int, then writes the endpoint, then the list. It writes audioSource last, and only when present.
 * getSize follows the same layout, so the two must change together, and equals and hashCode cover
 * all four fields.
 */
package com.mimezo.schema;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class ParticipantSsrc implements TlSerializable, TlObject, GroupCallParticipantVideo {

    public boolean paused;

    /**
     * Null means absent: the presence bit is cleared and no value is written.
     */
    public Integer audioSource;
    public String endpoint;
    public ArrayList sourceGroups;

    public static final ObjectFactory4 FACTORY = new ObjectFactory4(25);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int pausedFlag = paused ? 1 : 0;
        // The field is read once into a local so the flag bit and the value written later come
        // from the same read.
        Integer audioSource = this.audioSource;
        boolean hasAudioSource = audioSource != null;
        // bit 0: paused, bit 1: audioSource present
        stream.writeInt32(pausedFlag | (hasAudioSource ? 2 : 0));
        stream.writeString(endpoint);
        Iterator iterator = Serializer.startVector(stream, 481674261, sourceGroups);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
        if (hasAudioSource) {
            // Comes after the list; these are the 4 bytes getSize adds when audioSource is not
            // null.
            Serializer.writeInteger(audioSource, stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 1735736008;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParticipantSsrc)) {
            return false;
        }
        ParticipantSsrc participantSsrc = (ParticipantSsrc) obj;
        if (paused != participantSsrc.paused) {
            return false;
        }
        if (!Intrinsics.areEqual(endpoint, participantSsrc.endpoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(sourceGroups, participantSsrc.sourceGroups)) {
            return false;
        }
        if (!Intrinsics.areEqual(audioSource, participantSsrc.audioSource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        int pausedHash = 1231;
        if (!paused) {
            pausedHash = 1237;
        }
        // Serializer.hashString takes the paused hash times 31 together with the endpoint, and
        // ToStringAndHash.addHash then combines the list with that result.
        int listHash = ToStringAndHash.addHash(sourceGroups, Serializer.hashString(pausedHash * 31, 31, endpoint), 31);
        Integer audioSource = this.audioSource;
        // A null audioSource adds 0 to the hash.
        return listHash + (audioSource == null ? 0 : audioSource.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupCallParticipantVideo(paused=");
        sb.append(paused);
        sb.append(", endpoint=");
        sb.append(endpoint);
        sb.append(", sourceGroups=");
        sb.append(sourceGroups);
        sb.append(", audioSource=");
        return ToStringHelper.appendObjectAndClose(sb, audioSource, ')');
    }

    @Override
    public final int getSize() {
        int audioSourceSize;
        int padding;
        if (audioSource == null) {
            audioSourceSize = 0;
        } else {
            audioSourceSize = 4;
        }
        // constructor id + flags + optional audioSource
        int size = 4 + 4 + audioSourceSize;
        // TL string: length prefix (1 or 4 bytes) plus padding to a multiple of 4
        int endpointLength = Utf8Utils.utf8Length(endpoint);
        if (endpointLength < 254) {
            endpointLength++;
        } else {
            endpointLength += 4;
        }
        int remainder = endpointLength & 3;
        if (remainder == 0) {
            padding = 0;
        } else {
            padding = 4 - remainder;
        }
        // Example: a 10-byte endpoint becomes 11 with its prefix, remainder 3, padding 1, adding
        // 12.
        size += endpointLength + padding;
        // The list starts at 8 bytes before any item, then adds each item's own getSize. A null
        // sourceGroups throws NullPointerException here.
        int vectorSize = 8;
        Iterator it = sourceGroups.iterator();
        while (it.hasNext()) {
            vectorSize += ((TlObject) it.next()).getSize();
        }
        // A paused participant with a 10-byte endpoint, no audio source and an empty list totals 8
        // + 12 + 8 = 28.
        return size + vectorSize;
    }
}
