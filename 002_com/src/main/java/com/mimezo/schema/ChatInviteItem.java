/*
 * Carries a chat invite preview: five boolean traits, a title, an optional about text, a photo
 * object, a participant count and an optional participant list. writeBody packs the booleans and
 * the presence of about and participants into one flags word, then writes the fields in a fixed
 * order. getSize walks the same optional parts to predict the byte count, so both must change
 * together when a field is added. hashCode, equals and toString cover the same ten fields.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.homecountry.Utf8Utils;
import java.util.ArrayList;
import java.util.Iterator;

public final class ChatInviteItem implements ObjectBaseB {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(22);
    public String about;
    public boolean broadcast;
    public boolean channel;
    public boolean megagroup;
    public int participantsCount;
    public Identifiable3 photo;
    public boolean publicChat;
    public boolean requestNeeded;
    public String title;
    /**
     * Raw list of participant objects; each element is cast to TlObject when written or sized, so
     * any other element type fails at that point with a ClassCastException.
     */
    public ArrayList participants;

    @Override
    public final void writeBody(final AbstractSerializedData tlStream) {
        final ArrayList participants = this.participants;
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        final boolean b = this.channel;
        final boolean b2 = this.broadcast;
        final boolean b3 = this.publicChat;
        final boolean b4 = this.megagroup;
        final boolean requestNeeded = this.requestNeeded;
        final String about = this.about;
        // Presence of about and of participants is read once here and reused for both the flags
        // and the writes, so the bits and the optional fields cannot disagree.
        final boolean b5 = about != null;
        final boolean b6 = participants != null;
        int n;
        if (b) {
            n = 1;
        }
        else {
            n = 0;
        }
        int n2;
        if (b2) {
            n2 = n | 0x2;
        }
        else {
            n2 = (n | 0x0);
        }
        int n3;
        if (b3) {
            n3 = (n2 | 0x4);
        }
        else {
            n3 = (n2 | 0x0);
        }
        int n4;
        if (b4) {
            n4 = (n3 | 0x8);
        }
        else {
            n4 = (n3 | 0x0);
        }
        int n5;
        if (requestNeeded) {
            n5 = (n4 | 0x40);
        }
        else {
            n5 = (n4 | 0x0);
        }
        int n6;
        if (b5) {
            n6 = (n5 | 0x20);
        }
        else {
            n6 = (n5 | 0x0);
        }
        int n7;
        if (b6) {
            n7 = (n6 | 0x10);
        }
        else {
            n7 = (n6 | 0x0);
        }
        // Bits are channel 1, broadcast 2, public 4, megagroup 8, participants 0x10, about 0x20
        // and requestNeeded 0x40. For example, channel and megagroup with about set give 1 | 8 |
        // 0x20 = 0x29.
        tlStream.writeInt32(n7);
        // After the flags come title, about if flagged, photo, participantsCount, then the
        // participant vector if flagged; readers rely on this order.
        tlStream.writeString(this.title);
        if (b5) {
            Intrinsics.checkNotNull(about);
            tlStream.writeString(about);
        }
        // photo is called directly, so it must be non-null.
        this.photo.write(tlStream);
        tlStream.writeInt32(this.participantsCount);
        if (b6) {
            // Serializer.startVector receives the list, the stream and an identifier, and the
            // iterator it returns drives the per-element writes.
            final Iterator iterator = Serializer.startVector(participants, tlStream, 481674261);
            while (iterator.hasNext()) {
                ((TlObject) iterator.next()).write(tlStream);
            }
        }
    }

    @Override
    public final int getConstructorId() {
        return 806110401;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this != o) {
            if (!(o instanceof ChatInviteItem)) {
                b = false;
            }
            else {
                final ChatInviteItem chatInviteItem = (ChatInviteItem)o;
                if (this.channel != chatInviteItem.channel) {
                    b = false;
                }
                else if (this.broadcast != chatInviteItem.broadcast) {
                    b = false;
                }
                else if (this.publicChat != chatInviteItem.publicChat) {
                    b = false;
                }
                else if (this.megagroup != chatInviteItem.megagroup) {
                    b = false;
                }
                else if (this.requestNeeded != chatInviteItem.requestNeeded) {
                    b = false;
                }
                else if (!Intrinsics.areEqual(this.title, chatInviteItem.title)) {
                    b = false;
                }
                else if (!Intrinsics.areEqual(this.about, chatInviteItem.about)) {
                    b = false;
                }
                else if (!Intrinsics.areEqual(this.photo, chatInviteItem.photo)) {
                    b = false;
                }
                else if (this.participantsCount != chatInviteItem.participantsCount) {
                    b = false;
                }
                else if (!Intrinsics.areEqual(this.participants, chatInviteItem.participants)) {
                    b = false;
                }
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        int n;
        if (this.channel) {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so each flag
            // hashes as a Boolean would.
            n = 1231;
        }
        else {
            n = 1237;
        }
        int n2;
        if (this.broadcast) {
            n2 = 1231;
        }
        else {
            n2 = 1237;
        }
        int n3;
        if (this.publicChat) {
            n3 = 1231;
        }
        else {
            n3 = 1237;
        }
        int n4;
        if (this.megagroup) {
            n4 = 1231;
        }
        else {
            n4 = 1237;
        }
        int n5;
        if (this.requestNeeded) {
            n5 = 1231;
        }
        else {
            n5 = 1237;
        }
        // The five boolean hashes are chained with factor 31, and title is folded in by
        // Serializer.combineHash.
        final int titleHash = Serializer.combineHash(((((n * 31 + n2) * 31 + n3) * 31 + n4) * 31 + n5) * 31, 31, this.title);
        final String about = this.about;
        final int n6 = 0;
        int hashCode;
        if (about == null) {
            hashCode = 0;
        }
        else {
            hashCode = about.hashCode();
        }
        final int participantsCount = this.participantsCount;
        // photo must be non-null here; a null about or a null participants list contributes 0.
        final int n7 = ((this.photo.hashCode() + (titleHash + hashCode) * 31) * 31 + participantsCount) * 31;
        final ArrayList participants = this.participants;
        int hashCode2 = n6;
        if (participants != null) {
            hashCode2 = participants.hashCode();
        }
        return n7 + hashCode2;
    }

    @Override
    public final void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ChatInviteItem(channel=");
        sb.append(this.channel);
        sb.append(", broadcast=");
        sb.append(this.broadcast);
        sb.append(", public=");
        sb.append(this.publicChat);
        sb.append(", megagroup=");
        sb.append(this.megagroup);
        sb.append(", requestNeeded=");
        sb.append(this.requestNeeded);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", about=");
        sb.append(this.about);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", participantsCount=");
        sb.append(this.participantsCount);
        sb.append(", participants=");
        // participants is printed through ArrayToString.appendClosing, which also receives the
        // closing parenthesis.
        return ArrayToString.appendClosing(sb, this.participants, ')');
    }

    @Override
    public final int getSize() {
        final Iterable participants = this.participants;
        int n2;
        if (participants == null) {
            n2 = 0;
        }
        else {
            // vector constructor id and element count
            n2 = 8;
            // An empty list still costs 8 bytes; three elements of size 12 each give 8 + 36 = 44.
            for (final TlObject item : (Iterable<TlObject>) participants) {
                n2 += item.getSize();
            }
        }
        // constructor id and flags
        n2 += 8;
        final String about = this.about;
        int n4;
        if (about == null) {
            n4 = 0;
        }
        else {
            // length prefix plus bytes, padded to a multiple of 4
            int n6 = Utf8Utils.utf8Length(about);
            if (n6 < 254) {
                n6++;
            }
            else {
                n6 += 4;
            }
            final int n5 = n6 & 3;
            n4 = n6 + (n5 == 0 ? 0 : 4 - n5);
        }
        int n7 = Utf8Utils.utf8Length(this.title);
        if (n7 < 254) {
            n7++;
        }
        else {
            n7 += 4;
        }
        final int n9 = n7 & 3;
        final int n8 = n7 + (n9 != 0 ? 4 - n9 : 0);
        // The trailing 4 matches the int32 participantsCount. With no participants, no about,
        // title "hi" (2 + 1 = 3, padded to 4) and a photo of size 8, the total is 8 + 0 + 4 + 8 +
        // 4 = 24.
        return n2 + n4 + n8 + this.photo.getSize() + 4;
    }
}
