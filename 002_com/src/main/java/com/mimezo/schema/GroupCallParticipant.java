/*
 * Models a group call participant: ten boolean states, a required peer, two ints, and six optional
 * values that may each be null. writeBody packs the booleans, plus one presence bit per optional
 * value, into a single flags int, then writes the fixed fields and only the optional values that
 * are non-null; getSize adds up the same pieces in bytes. equals and hashCode compare the boolean
 * states, the peer, the ints, the optional values and guest. Only volumeByAdmin and volume can
 * change after construction, and writeBody reads whatever values they hold at the time of the
 * call.
 */
package com.mimezo.schema;

public final class GroupCallParticipant implements com.mimezo.tl2.TlSerializable, com.mimezo.tl2.TlObject {
    public static final ObjectFactory4 FACTORY = new ObjectFactory4(24);
    public final Integer activeDate;
    public final String about;
    public final int date;
    public final boolean guest;
    public final boolean justJoined;
    public final boolean left;
    public final boolean min;
    public final boolean muted;
    public final boolean mutedByYou;
    public final com.mimezo.schema.MessageEntityBase peer;
    public final GroupCallParticipantVideo presentation;
    public final Long raiseHandRating;
    public final boolean self;
    public final int source;
    /**
     * Not final, unlike the other flags; its current value decides bit 1024 of the flags word when
     * the object is written.
     */
    public boolean volumeByAdmin;
    public final boolean versioned;
    /**
     * Not final; setting it to null clears flag bit 128 and drops its 4 bytes from both writeBody
     * and getSize.
     */
    public Integer volume;
    public final GroupCallParticipantVideo video;
    public final boolean videoJoined;
    public final boolean canSelfUnmute;

    /**
     * Each instance creates its own model object in the constructor; it takes no part in equals,
     * hashCode, toString, writeBody or getSize.
     */
    public final com.mimezo.model.GroupCallParticipant participant;

    public GroupCallParticipant(boolean muted, boolean left, boolean canSelfUnmute, boolean justJoined, boolean versioned, boolean min, boolean mutedByYou, boolean volumeByAdmin, boolean self, boolean videoJoined, com.mimezo.schema.MessageEntityBase peer, int date, Integer activeDate, int source, Integer volume, String about, Long raiseHandRating, GroupCallParticipantVideo video, GroupCallParticipantVideo presentation, boolean guest) {
        super();
        // Only peer is checked for null, and writeBody and hashCode call methods on it without a
        // further check. The other reference parameters may be null, which marks them as absent.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
        this.muted = muted;
        this.left = left;
        this.canSelfUnmute = canSelfUnmute;
        this.justJoined = justJoined;
        this.versioned = versioned;
        this.min = min;
        this.mutedByYou = mutedByYou;
        this.volumeByAdmin = volumeByAdmin;
        this.self = self;
        this.videoJoined = videoJoined;
        this.peer = peer;
        this.date = date;
        this.activeDate = activeDate;
        this.source = source;
        this.volume = volume;
        this.about = about;
        this.raiseHandRating = raiseHandRating;
        this.video = video;
        this.presentation = presentation;
        this.guest = guest;
        this.participant = new com.mimezo.model.GroupCallParticipant();
    }

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // volumeByAdmin is mutable, so it is read into a local once and that one value is used for
        // the flag.
        boolean volumeByAdmin = this.volumeByAdmin;
        int guestFlag = 0;
        // Presence of each optional value is taken from its nullness, which makes the presence bit
        // and the matching write below agree.
        boolean hasActiveDate = this.activeDate != null;
        boolean hasVolume = this.volume != null;
        boolean hasAbout = this.about != null;
        boolean hasRaiseHandRating = this.raiseHandRating != null;
        boolean hasVideo = this.video != null;
        boolean hasPresentation = this.presentation != null;
        // Each true boolean sets its own bit. Example: muted and self with only volume present
        // give 1 | 4096 | 128 = 4225.
        int flags = 0;
        if (this.muted) {
            flags = 1;
        }
        if (this.left) {
            flags |= 2;
        }
        if (this.canSelfUnmute) {
            flags |= 4;
        }
        if (this.justJoined) {
            flags |= 16;
        }
        if (this.versioned) {
            flags |= 32;
        }
        if (this.min) {
            flags |= 256;
        }
        if (this.mutedByYou) {
            flags |= 512;
        }
        if (volumeByAdmin) {
            flags |= 1024;
        }
        if (this.self) {
            flags |= 4096;
        }
        if (this.videoJoined) {
            flags |= 32768;
        }
        if (hasActiveDate) {
            flags |= 8;
        }
        if (hasVolume) {
            flags |= 128;
        }
        if (hasAbout) {
            flags |= 2048;
        }
        if (hasRaiseHandRating) {
            flags |= 8192;
        }
        if (hasVideo) {
            flags |= 64;
        }
        if (hasPresentation) {
            flags |= 16384;
        }
        // guest uses bit 65536 in its own variable and is merged into the flags only when the word
        // is written.
        if (this.guest) {
            guestFlag = 65536;
        }
        // The flags int must come first: the optional fields after it appear only when their bit
        // is set.
        stream.writeInt32(flags | guestFlag);
        // The write order here is the layout on the wire: flags, peer, date, activeDate, source,
        // volume, about, raiseHandRating, video, presentation. Reordering these calls changes the
        // bytes produced.
        this.peer.write(stream);
        stream.writeInt32(this.date);
        if (hasActiveDate) {
            com.mimezo.tl.helper.Serializer.writeInt(this.activeDate, stream);
        }
        stream.writeInt32(this.source);
        if (hasVolume) {
            com.mimezo.tl.helper.Serializer.writeInt(this.volume, stream);
        }
        if (hasAbout) {
            String about = this.about;
            // about is final and hasAbout was taken from it above, so this null check holds
            // whenever the branch runs.
            kotlin.jvm.internal.Intrinsics.checkNotNull(about);
            stream.writeString(about);
        }
        if (hasRaiseHandRating) {
            com.mimezo.tl.helper.Serializer.writeLong(this.raiseHandRating, stream);
        }
        if (hasVideo) {
            GroupCallParticipantVideo video = this.video;
            kotlin.jvm.internal.Intrinsics.checkNotNull(video);
            // video and presentation go through writeObject, like the whole participant does in
            // write, rather than having their bodies written directly.
            com.mimezo.tl.helper.Serializer.writeObject(video, stream);
        }
        if (hasPresentation) {
            GroupCallParticipantVideo presentation = this.presentation;
            kotlin.jvm.internal.Intrinsics.checkNotNull(presentation);
            com.mimezo.tl.helper.Serializer.writeObject(presentation, stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -341428482;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GroupCallParticipant)) {
            return false;
        }
        GroupCallParticipant groupCallParticipant = (GroupCallParticipant) object;
        // Fields are compared one by one and the method returns false at the first mismatch; the
        // boxed optional values and the peer go through areEqual, which treats two nulls as equal.
        if (this.muted != groupCallParticipant.muted) {
            return false;
        }
        if (this.left != groupCallParticipant.left) {
            return false;
        }
        if (this.canSelfUnmute != groupCallParticipant.canSelfUnmute) {
            return false;
        }
        if (this.justJoined != groupCallParticipant.justJoined) {
            return false;
        }
        if (this.versioned != groupCallParticipant.versioned) {
            return false;
        }
        if (this.min != groupCallParticipant.min) {
            return false;
        }
        if (this.mutedByYou != groupCallParticipant.mutedByYou) {
            return false;
        }
        if (this.volumeByAdmin != groupCallParticipant.volumeByAdmin) {
            return false;
        }
        if (this.self != groupCallParticipant.self) {
            return false;
        }
        if (this.videoJoined != groupCallParticipant.videoJoined) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.peer, groupCallParticipant.peer)) {
            return false;
        }
        if (this.date != groupCallParticipant.date) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.activeDate, groupCallParticipant.activeDate)) {
            return false;
        }
        if (this.source != groupCallParticipant.source) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.volume, groupCallParticipant.volume)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.about, groupCallParticipant.about)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.raiseHandRating, groupCallParticipant.raiseHandRating)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.video, groupCallParticipant.video)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.presentation, groupCallParticipant.presentation)) {
            return false;
        }
        return this.guest == groupCallParticipant.guest;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so each flag
        // adds the same amount that boxing it would.
        int mutedHash = this.muted ? 1231 : 1237;
        int leftHash = this.left ? 1231 : 1237;
        int canSelfUnmuteHash = this.canSelfUnmute ? 1231 : 1237;
        int justJoinedHash = this.justJoined ? 1231 : 1237;
        int versionedHash = this.versioned ? 1231 : 1237;
        int minHash = this.min ? 1231 : 1237;
        int mutedByYouHash = this.mutedByYou ? 1231 : 1237;
        int volumeByAdminHash = this.volumeByAdmin ? 1231 : 1237;
        int selfHash = this.self ? 1231 : 1237;
        int videoJoinedHash = this.videoJoined ? 1231 : 1237;
        // peer is never null after construction, so its hash is taken directly; each optional
        // value adds 0 when null.
        int peerHash = this.peer.hashCode();
        int dateHash = this.date;
        Integer activeDate = this.activeDate;
        int activeDateHash = activeDate == null ? 0 : activeDate.hashCode();
        int sourceHash = this.source;
        Integer volume = this.volume;
        int volumeHash = volume == null ? 0 : volume.hashCode();
        String about = this.about;
        int aboutHash = about == null ? 0 : about.hashCode();
        Long raiseHandRating = this.raiseHandRating;
        int raiseHandRatingHash = raiseHandRating == null ? 0 : raiseHandRating.hashCode();
        GroupCallParticipantVideo video = this.video;
        int videoHash = video == null ? 0 : video.hashCode();
        GroupCallParticipantVideo presentation = this.presentation;
        int presentationHash = presentation == null ? 0 : presentation.hashCode();
        int guestHash = this.guest ? 1231 : 1237;
        // Folds the field hashes in the same order as equals, multiplying by 31 at each step. int
        // overflow simply wraps around, which is harmless for a hash.
        return ((((((((((((((((((mutedHash * 31 + leftHash) * 31 + canSelfUnmuteHash) * 31 + justJoinedHash) * 31 + versionedHash) * 31 + minHash) * 31 + mutedByYouHash) * 31 + volumeByAdminHash) * 31 + selfHash) * 31 + videoJoinedHash) * 31 + peerHash) * 31 + dateHash) * 31 + activeDateHash) * 31 + sourceHash) * 31 + volumeHash) * 31 + aboutHash) * 31 + raiseHandRatingHash) * 31 + videoHash) * 31 + presentationHash) * 31 + guestHash;
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeObject(this, stream);
    }

    @Override
    public final java.lang.String toString() {
        StringBuilder sb = new StringBuilder("GroupCallParticipant(muted=");
        sb.append(this.muted);
        sb.append(", left=");
        sb.append(this.left);
        sb.append(", canSelfUnmute=");
        sb.append(this.canSelfUnmute);
        sb.append(", justJoined=");
        sb.append(this.justJoined);
        sb.append(", versioned=");
        sb.append(this.versioned);
        sb.append(", min=");
        sb.append(this.min);
        sb.append(", mutedByYou=");
        sb.append(this.mutedByYou);
        sb.append(", volumeByAdmin=");
        sb.append(this.volumeByAdmin);
        sb.append(", self=");
        sb.append(this.self);
        sb.append(", videoJoined=");
        sb.append(this.videoJoined);
        sb.append(", peer=");
        sb.append(this.peer);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", activeDate=");
        sb.append(this.activeDate);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", volume=");
        sb.append(this.volume);
        sb.append(", about=");
        sb.append(this.about);
        sb.append(", raiseHandRating=");
        sb.append(this.raiseHandRating);
        sb.append(", video=");
        sb.append(this.video);
        sb.append(", presentation=");
        sb.append(this.presentation);
        sb.append(", guest=");
        return ToStringAndHash.appendAndClose(sb, this.guest, ')');
    }

    @Override
    public final int getSize() {
        int aboutSize;
        // An optional int counts 4 bytes and the optional long 8, and only when present, mirroring
        // the presence bits in writeBody.
        int activeDateSize = this.activeDate != null ? 4 : 0;
        int size = 8 + activeDateSize;
        GroupCallParticipantVideo video = this.video;
        int videoSize;
        int peerSize = 0;
        if (video == null) {
            videoSize = 0;
        } else {
            videoSize = video.getSize();
        }
        size = size + videoSize + (this.volume != null ? 4 : 0);
        String about = this.about;
        if (about == null) {
            aboutSize = 0;
        } else {
            // length prefix plus padding to a multiple of 4 bytes
            int length = com.mimezo.homecountry.Utf8Utils.utf8Length(about);
            // A string under 254 UTF-8 bytes takes a 1-byte length prefix, a longer one takes 4.
            // Example: "hi" has 2 bytes and becomes 3 with its prefix; 300 bytes become 304.
            if (length < 254) {
                ++length;
            } else {
                length += 4;
            }
            // length & 3 is the remainder modulo 4, and the padding brings the total up to the
            // next multiple of 4. Example: 3 leaves remainder 3, adds 1 and gives 4; 304 needs no
            // padding.
            int remainder = length & 3;
            aboutSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        GroupCallParticipantVideo presentation = this.presentation;
        // video and presentation add their own getSize when present and 0 when absent.
        size = size + aboutSize + (this.raiseHandRating != null ? 8 : 0) + (presentation != null ? presentation.getSize() : 0);
        com.mimezo.tl2.TlObject tlObject = this.peer;
        if (tlObject != null) {
            peerSize = tlObject.getSize();
        }
        // The final 8 is added to the 8 counted at the start, for 16 bytes in all: the flags, date
        // and source ints and 4 more bytes for the object. Example: activeDate set, about "hi" and
        // a 12-byte peer give 12 + 4 + 12 + 8 = 36.
        return size + peerSize + 8;
    }
}
