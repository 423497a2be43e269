/*
 * Builds the request that changes one participant's state in a group call, carrying a required
 * call and participant plus six optional settings, any of which may be null. writeBody derives a
 * flags word from which optional fields are non-null, then writes call, participant and each
 * present setting in flag-bit order. getSize estimates that same layout in bytes, and
 * parseResponse reads the reply through the shared list reader as UpdateMarker2. Instances are
 * immutable, and equals, hashCode and toString cover all eight fields.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

/**
 * @property raiseHand Raise or lower hand
 * @property videoStopped Start or stop the video stream
 * @property videoPaused Pause or resume the video stream
 * @property presentationPaused Pause or resume screen sharing
 */
public final class EditGroupCallParticipant implements TlMethod {
    public static final TlObjectFactory CONSTRUCTOR = new TlObjectFactory(8);

    public final InputGroupCall call;

    public final Peer3 participant;

    public final ObjectBaseA muted;

    public final Integer volume;

    public final ObjectBaseA raiseHand;

    public final ObjectBaseA videoStopped;

    public final ObjectBaseA videoPaused;

    public final ObjectBaseA presentationPaused;

    /**
     * Only call and participant are rejected when null; any other argument may be null, which
     * leaves that setting out of the flags and out of the written body.
     */
    public EditGroupCallParticipant(InputGroupCall call, Peer3 participant, ObjectBaseA muted, Integer volume,
            ObjectBaseA raiseHand, ObjectBaseA videoStopped, ObjectBaseA videoPaused, ObjectBaseA presentationPaused) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(participant, "participant");
        this.call = call;
        this.participant = participant;
        this.muted = muted;
        this.volume = volume;
        this.raiseHand = raiseHand;
        this.videoStopped = videoStopped;
        this.videoPaused = videoPaused;
        this.presentationPaused = presentationPaused;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Each presence int is 1 when its field is non-null; the same ints later gate the writes
        // below, so the flags word and the fields actually written cannot disagree.
        int hasMuted = this.muted != null ? 1 : 0;
        int hasVolume = this.volume != null ? 1 : 0;
        int hasRaiseHand = this.raiseHand != null ? 1 : 0;
        int hasVideoStopped = this.videoStopped != null ? 1 : 0;
        int hasVideoPaused = this.videoPaused != null ? 1 : 0;
        int hasPresentationPaused = this.presentationPaused != null ? 1 : 0;
        // Flags word: each bit marks an optional field that follows
        stream.writeInt32(hasMuted | hasVolume << 1 | hasRaiseHand << 2 | hasVideoStopped << 3 | hasVideoPaused << 4 | hasPresentationPaused << 5);
        // Call and participant always follow the flags word; e.g. with only muted and videoPaused
        // set the flags are 1 | 1 << 4 = 17 and just those two optionals come after participant.
        InputGroupCall call = this.call;
        // getClass() on a null reference throws NullPointerException, so a null call fails here
        // before any of it is written.
        call.getClass();
        Serializer.writeObject(call, stream);
        this.participant.write(stream);
        // The optional blocks run in the same order as their flag bits, 0 through 5, and must stay
        // in that order.
        if (hasMuted != 0) {
            ObjectBaseA muted = this.muted;
            Intrinsics.checkNotNull(muted);
            muted.write(stream);
        }

        if (hasVolume != 0) {
            Integer volume = this.volume;
            // The boxed Integer is written through Serializer.writeInteger, while the other
            // optionals write themselves.
            Serializer.writeInteger(volume, stream);
        }

        if (hasRaiseHand != 0) {
            ObjectBaseA raiseHand = this.raiseHand;
            Intrinsics.checkNotNull(raiseHand);
            raiseHand.write(stream);
        }

        if (hasVideoStopped != 0) {
            ObjectBaseA videoStopped = this.videoStopped;
            Intrinsics.checkNotNull(videoStopped);
            videoStopped.write(stream);
        }

        if (hasVideoPaused != 0) {
            ObjectBaseA videoPaused = this.videoPaused;
            Intrinsics.checkNotNull(videoPaused);
            videoPaused.write(stream);
        }

        if (hasPresentationPaused != 0) {
            ObjectBaseA presentationPaused = this.presentationPaused;
            Intrinsics.checkNotNull(presentationPaused);
            presentationPaused.write(stream);
        }

    }

    @Override
    public int getConstructorId() {
        return -1524155713;
    }

    /**
     * Two requests are equal only when all eight fields match; areEqual is null-safe, so an absent
     * setting matches only another absent one.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EditGroupCallParticipant)) {
            return false;
        } else {
            EditGroupCallParticipant that = (EditGroupCallParticipant)other;
            if (!Intrinsics.areEqual(this.call, that.call)) {
                return false;
            } else if (!Intrinsics.areEqual(this.participant, that.participant)) {
                return false;
            } else if (!Intrinsics.areEqual(this.muted, that.muted)) {
                return false;
            } else if (!Intrinsics.areEqual(this.volume, that.volume)) {
                return false;
            } else if (!Intrinsics.areEqual(this.raiseHand, that.raiseHand)) {
                return false;
            } else if (!Intrinsics.areEqual(this.videoStopped, that.videoStopped)) {
                return false;
            } else if (!Intrinsics.areEqual(this.videoPaused, that.videoPaused)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.presentationPaused, that.presentationPaused);
            }
        }
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The reply is read with TlReader.listReader and cast to UpdateMarker2; a reply of any
        // other type fails with ClassCastException.
        return (UpdateMarker2)Serializer.readObject(TlReader.listReader, stream);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash; call and participant are dereferenced directly because the
        // constructor rejects null, while each absent optional adds 0.
        int result = this.call.hashCode() * 31;
        result = (result + this.participant.hashCode()) * 31;

        ObjectBaseA field = this.muted;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;

        Integer volume = this.volume;
        result = (result + (volume != null ? volume.hashCode() : 0)) * 31;

        field = this.raiseHand;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;

        field = this.videoStopped;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;

        field = this.videoPaused;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;

        field = this.presentationPaused;
        return result + (field != null ? field.hashCode() : 0);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        // Hands the whole request to Serializer.writeObject; writeBody itself only emits the part
        // from the flags word onward.
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "EditGroupCallParticipant(call=" + this.call + ", participant=" + this.participant + ", muted=" + this.muted + ", volume=" + this.volume + ", raiseHand=" + this.raiseHand + ", videoStopped=" + this.videoStopped + ", videoPaused=" + this.videoPaused + ", presentationPaused=" + this.presentationPaused + ')';
    }

    @Override
    public int getSize() {
        ObjectBaseA field = this.muted;
        // Starts from 8 fixed bytes and adds each present optional's own size; volume counts 4
        // bytes when set.
        int size = (field != null ? field.getSize() : 0) + 8;
        Integer volume = this.volume;
        size += volume == null ? 0 : 4;

        field = this.raiseHand;
        size += field != null ? field.getSize() : 0;
        field = this.videoStopped;
        size += field != null ? field.getSize() : 0;
        field = this.videoPaused;
        size += field != null ? field.getSize() : 0;
        field = this.presentationPaused;
        size += field != null ? field.getSize() : 0;
        InputGroupCall call = this.call;
        // The call is counted as a flat 20 bytes rather than by its own size; with no optionals
        // the total is 8 + 20 plus the participant's size.
        size += call != null ? 20 : 0;
        Peer3 participant = this.participant;
        return size + (participant != null ? participant.getSize() : 0);
    }
}
