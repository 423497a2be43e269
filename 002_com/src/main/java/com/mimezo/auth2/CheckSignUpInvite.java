/*
 * Request method that sends one invite string and decodes the reply into a SignUpInviteAvailable.
 * writeBody writes invite as a TL string, and getSize mirrors that encoding: a length prefix plus
 * padding to a 4-byte boundary. parseResponse accepts a single constructor id and parses the same
 * flags-then-optional-company layout that SignUpTypeFactory reads for its type 0.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.Company;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class CheckSignUpInvite implements TlMethod {
    public static final ObjectReader serializer = new ObjectReader(10);

    /**
     * hashCode dereferences this directly, so it must be set before the object is hashed.
     */
    public String invite;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.invite);
    }

    @Override
    public int getConstructorId() {
        return 1364534886;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CheckSignUpInvite)) return false;
        CheckSignUpInvite that = (CheckSignUpInvite) other;
        if (!Intrinsics.areEqual(this.invite, that.invite)) return false;
        return true;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int constructorId = stream.readInt32(true);
        // Only SignUpInviteAvailable's id is accepted; anything else throws with an empty list of
        // expected ids.
        if (constructorId != 484201186) {
            throw new UnknownConstructorException(constructorId, new int[0]);
        }
        int flags = stream.readInt32(true);
        // Bit value 1 carries approvalNeeded. Bit value 4 says a Company follows, and the Company
        // is read only then, so the stream stays aligned.
        boolean approvalNeeded = (flags & 1) != 0;
        Company company = (flags & 4) != 0
                ? (Company) Serializer.readWithCreator(Company.CREATOR, stream)
                : null;
        SignUpInviteAvailable signUpInviteAvailable = new SignUpInviteAvailable();
        signUpInviteAvailable.approvalNeeded = approvalNeeded;
        signUpInviteAvailable.company = company;
        return signUpInviteAvailable;
    }

    @Override
    public int hashCode() {
        return this.invite.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("CheckSignUpInvite(invite=");
        return Serializer.appendAndClose(stringBuilder, this.invite, ')');
    }

    @Override
    public int getSize() {
        int size = 4;
        String string = this.invite;
        // Length prefix is 1 byte below 254, else 4 bytes; total padded to a multiple of 4
        int length = Utf8Utils.utf8Length(string);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        // Example: a 10-byte invite gives 11 with its prefix, 11 & 3 = 3, padding 1, total 12, and
        // getSize returns 16 once the id is added.
        int bytesSize = length & 3;
        if (bytesSize == 0) {
            bytesSize = 0;
        } else {
            bytesSize = 4 - bytesSize;
        }
        int totalSize = length + bytesSize;
        size += totalSize;
        return size;
    }
}
