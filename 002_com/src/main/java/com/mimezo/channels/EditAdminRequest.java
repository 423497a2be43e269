/*
 * Holds the four inputs of an admin-rights edit on a channel and turns them into bytes. write
 * hands the whole object to Serializer.writeObject, writeBody emits channel, userId, adminRights
 * and rank in that order, and getSize predicts the byte count of those same fields. parseResponse
 * reads the reply with TlReader.listReader and casts it to UpdateMarker2. equals and hashCode
 * compare all four fields, so two requests with the same values are interchangeable as map keys.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ChatAdminRights;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class EditAdminRequest implements TlMethod {
    /**
     * FACTORY is built with 2, while the other request classes here pass 3, 4, 5, 6 and 26 to 29,
     * so each class has its own number.
     */
    public static final TlObjectFactory FACTORY = new TlObjectFactory(2);
    public GroupCallBase channel;
    public InputPaymentCredentialsBase userId;
    public ChatAdminRights adminRights;
    public String rank;

    /**
     * channel, userId and adminRights are null-checked and throw at once. rank may be null, and
     * equals and getSize handle it as a missing value.
     */
    public EditAdminRequest(GroupCallBase channel, InputPaymentCredentialsBase userId, ChatAdminRights adminRights, String rank) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(adminRights, "adminRights");
        this.channel = channel;
        this.userId = userId;
        this.adminRights = adminRights;
        this.rank = rank;
    }

    @Override
    public int getConstructorId() {
        return -751007486;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        // Delegates to Serializer.writeObject with this object rather than writing the fields
        // itself; the field layout lives in writeBody.
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.channel.write(stream);
        this.userId.write(stream);
        ChatAdminRights chatAdminRights = this.adminRights;
        // getClass() is called only for its side effect: it throws NullPointerException if
        // adminRights was reassigned to null, after channel and userId have already gone to the
        // stream.
        chatAdminRights.getClass();
        Serializer.writeObject(chatAdminRights, stream);
        stream.writeString(this.rank);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The cast throws ClassCastException if the reader returns an object that is not an
        // UpdateMarker2.
        return (UpdateMarker2) Serializer.readObject(TlReader.listReader, stream);
    }

    @Override
    public String toString() {
        return Serializer.appendAndClose(new StringBuilder("EditAdmin(channel=").append(this.channel).append(", userId=").append(this.userId).append(", adminRights=").append(this.adminRights).append(", rank="), this.rank, ')');
    }

    @Override
    public int getSize() {
        GroupCallBase groupCallBase = this.channel;
        // A null field adds 0 instead of throwing, so getSize works on a partly filled request.
        // The channel size is counted together with a constant 4 bytes.
        int sizeof = (groupCallBase != null ? groupCallBase.getSize() : 0) + 4;
        InputPaymentCredentialsBase inputPaymentCredentialsBase = this.userId;
        // The admin rights always take a fixed 8 bytes
        int sizeof2 = sizeof + (inputPaymentCredentialsBase != null ? inputPaymentCredentialsBase.getSize() : 0) + (this.adminRights != null ? 8 : 0);
        int stringSize = 0;
        String str = this.rank;
        if (str != null) {
            // rank's length prefix is one byte when the string is under 254 UTF-8 bytes and four
            // bytes otherwise. Example: "Admin" is 5 bytes, becomes 6, and 6 & 3 is 2, so 2
            // padding bytes give 8. A 300-byte rank becomes 304, already a multiple of 4, so it
            // stays 304.
            int utf8Length = Utf8Utils.utf8Length(str);
            if (utf8Length < 254) {
                utf8Length++;
            } else {
                utf8Length += 4;
            }
            // Strings are padded to a multiple of 4 bytes
            int i = utf8Length & 3;
            if (i != 0) {
                stringSize = 4 - i;
            }
            stringSize += utf8Length;
        }
        return sizeof2 + stringSize;
    }

    @Override
    public boolean equals(Object obj) {
        GroupCallBase groupCallBase;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditAdminRequest)) {
            return false;
        }
        EditAdminRequest editAdminRequest = (EditAdminRequest) obj;
        groupCallBase = editAdminRequest.channel;
        // Fields are compared in declaration order with Intrinsics.areEqual, which treats two
        // nulls as equal. The first mismatch falls through to false.
        if (Intrinsics.areEqual(this.channel, groupCallBase)) {
            InputPaymentCredentialsBase inputPaymentCredentialsBase = editAdminRequest.userId;
            if (Intrinsics.areEqual(this.userId, inputPaymentCredentialsBase)) {
                ChatAdminRights chatAdminRights = editAdminRequest.adminRights;
                if (Intrinsics.areEqual(this.adminRights, chatAdminRights)) {
                    String str = editAdminRequest.rank;
                    if (Intrinsics.areEqual(this.rank, str)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This is a 31-based combination in the same field order that equals compares. It calls
        // rank.hashCode() when rank is non-null, and a null rank counts as 0.
        return (this.rank == null ? 0 : this.rank.hashCode()) + ((this.adminRights.hashCode() + ((this.userId.hashCode() + (this.channel.hashCode() * 31)) * 31)) * 31);
    }
}
