/*
 * Describes a request that changes an invite identified by peer and link, with an optional expiry,
 * usage limit, request object and title. writeBody writes a flags word whose bits say which
 * optional fields follow, then the two required fields, then each present optional field. getSize
 * has to predict exactly that layout. A null optional field means absent, so the flags, equals and
 * hashCode all treat null as the not-sent state. parseResponse accepts two reply constructors and
 * hands each to a PacketFactory reader.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.EmptyInputStub;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class EditExportedChatInvite implements TlMethod {
    public boolean revoked;
    public Peer3 peer;
    public String link;
    public Integer expireDate;
    public Integer usageLimit;
    public ObjectBaseA requestNeeded;
    public String title;

    public static final PacketFactory DESERIALIZER = new PacketFactory(11);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // Presence is decided once here, so the flags word and the conditional writes below cannot
        // disagree about which fields are sent.
        boolean hasExpireDate = this.expireDate != null;
        boolean hasUsageLimit = this.usageLimit != null;
        boolean hasRequestNeeded = this.requestNeeded != null;
        boolean hasTitle = this.title != null;
        // Bits are 1 expireDate, 2 usageLimit, 4 revoked, 8 requestNeeded and 16 title; revoked
        // lives only in this word and adds no body bytes. For example, revoked with only a title
        // set gives 4 | 16 = 20.
        stream.writeInt32((this.revoked ? 4 : 0) | (hasExpireDate ? 1 : 0) | (hasUsageLimit ? 2 : 0) | (hasRequestNeeded ? 8 : 0) | (hasTitle ? 16 : 0));
        // peer and link are written unconditionally, so peer must be non-null here; the
        // constructors check it, but the public field can be reassigned.
        this.peer.write(stream);
        stream.writeString(this.link);
        // Optional values follow in the same ascending order as their flag bits.
        if (hasExpireDate) {
            Serializer.writeInteger(this.expireDate, stream);
        }
        if (hasUsageLimit) {
            Serializer.writeInteger(this.usageLimit, stream);
        }
        if (hasRequestNeeded) {
            ObjectBaseA value = this.requestNeeded;
            kotlin.jvm.internal.Intrinsics.checkNotNull(value);
            value.write(stream);
        }
        if (hasTitle) {
            String t = this.title;
            kotlin.jvm.internal.Intrinsics.checkNotNull(t);
            stream.writeString(t);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1110823051;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditExportedChatInvite)) {
            return false;
        }
        EditExportedChatInvite that = (EditExportedChatInvite) other;
        if (this.revoked != that.revoked) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.peer, that.peer)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.link, that.link)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.expireDate, that.expireDate)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.usageLimit, that.usageLimit)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.requestNeeded, that.requestNeeded)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        int ctor = stream.readInt32(true);
        // The reply ID is consumed here, and the matching PacketFactory method reads the rest of
        // the object.
        if (ctor == 410107472) {
            return PacketFactory.readEntryListBundle(stream);
        }
        if (ctor == 572915951) {
            return PacketFactory.readInvitePair(stream);
        }
        throw new UnknownConstructorException(ctor, new int[0]);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a 31 multiplier in the same order equals compares them; each null
        // optional field contributes 0 before the next multiplication.
        int result = (this.revoked ? 1231 : 1237);
        int result2 = Serializer.mixHash(ToStringAndHash.mixHash(this.peer, result * 31, 31), 31, this.link);
        Integer expireDate = this.expireDate;
        int i = 0;
        int result3 = (result2 + (expireDate == null ? 0 : expireDate.hashCode())) * 31;
        Integer usageLimit = this.usageLimit;
        int result4 = (result3 + (usageLimit == null ? 0 : usageLimit.hashCode())) * 31;
        ObjectBaseA requestNeeded = this.requestNeeded;
        int result5 = (result4 + (requestNeeded == null ? 0 : requestNeeded.hashCode())) * 31;
        String title = this.title;
        if (title != null) {
            i = title.hashCode();
        }
        return result5 + i;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EditExportedChatInvite(revoked=");
        sb.append(this.revoked);
        sb.append(", peer=");
        sb.append(this.peer);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", expireDate=");
        sb.append(this.expireDate);
        sb.append(", usageLimit=");
        sb.append(this.usageLimit);
        sb.append(", requestNeeded=");
        sb.append(this.requestNeeded);
        sb.append(", title=");
        return Serializer.appendClosing(sb, this.title, ')');
    }

    @Override
    public final int getSize() {
        int i;
        int i2;
        int i3;
        // Starts from 8 bytes for the fixed words, then adds 4 for each present Integer and the
        // reported size of requestNeeded, mirroring the conditional writes in writeBody.
        int i4 = 0 + 8;
        if (this.expireDate == null) {
            i = 0;
        } else {
            i = 4;
        }
        int i5 = i4 + i;
        if (this.usageLimit == null) {
            i2 = 0;
        } else {
            i2 = 4;
        }
        int i6 = i5 + i2;
        TlObject tlObject = this.requestNeeded;
        if (tlObject == null) {
            i3 = 0;
        } else {
            i3 = tlObject.getSize();
        }
        int i7 = i6 + i3;
        String str = this.title;
        if (str == null) {
            i7 += 0;
        } else {
            // Length prefix plus UTF-8 bytes, padded to a multiple of 4
            int utf8Length = Utf8Utils.utf8Length(str);
            // With the 254 threshold, a 5-byte title takes 1 + 5 = 6 bytes, padded by 2 to 8,
            // while a 300-byte title takes 4 + 300 = 304, which is already aligned.
            if (utf8Length < 254) {
                utf8Length++;
            } else {
                utf8Length += 4;
            }
            int i8 = utf8Length & 3;
            i7 += utf8Length + (i8 == 0 ? 0 : 4 - i8);
        }
        int i9 = i7;
        if (this.peer != null) {
            i9 += this.peer.getSize();
        }
        String str2 = this.link;
        // A null link returns early and adds nothing, not even the 4 bytes an empty link would
        // take (a 1-byte prefix padded to 4).
        if (str2 == null) {
            return i9 + 0;
        }
        // Link bytes follow the same prefix and padding rule as the title; for example, a 3-byte
        // link takes 1 + 3 = 4 with no padding.
        int utf8Length2 = Utf8Utils.utf8Length(str2);
        if (utf8Length2 < 254) {
            utf8Length2++;
        } else {
            utf8Length2 += 4;
        }
        int i10 = utf8Length2 & 3;
        if (i10 != 0) {
            i10 = 4 - i10;
        }
        return i9 + utf8Length2 + i10;
    }

    public EditExportedChatInvite() {
        // The defaults are an empty-input peer, an empty link and every optional field absent, so
        // the flags word is 0 unless revoked is set later.
        this(false, EmptyInputStub.INSTANCE, "", null, null, null, null);
    }

    public EditExportedChatInvite(boolean revoked, Peer3 peer, String link, Integer expireDate, Integer usageLimit, ObjectBaseA requestNeeded, String title) {
        // Only peer is null-checked; link and the optional fields accept null, and for the
        // optional ones null means absent.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
        this.revoked = revoked;
        this.peer = peer;
        this.link = link;
        this.expireDate = expireDate;
        this.usageLimit = usageLimit;
        this.requestNeeded = requestNeeded;
        this.title = title;
    }
}
