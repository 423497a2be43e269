/*
 * Builds a request that sets a boolean inactive state for a user of a company, and reads back an
 * UpdateMarker2 through TlReader.listReader. writeBody encodes the boolean as a full 32-bit word,
 * 1 or 0, ahead of the company and the user. getSize accounts for that word plus one more. equals
 * and hashCode include the boolean next to both objects.
 */
package com.mimezo.company;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class EditBanned implements TlMethod {
    public UpdateMarker company;

    public InputPaymentCredentialsBase user;

    /**
     * Sent as int32 1 for true and 0 for false.
     */
    public boolean inactive;

    public static final TlObjectFactory FACTORY = new TlObjectFactory(6);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The boolean word comes first, ahead of company and user.
        stream.writeInt32(inactive ? 1 : 0);
        company.write(stream);
        user.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -565416806;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EditBanned)) {
            return false;
        }
        final EditBanned other = (EditBanned) object;
        if (!Intrinsics.areEqual(company, other.company)) {
            return false;
        }
        if (!Intrinsics.areEqual(user, other.user)) {
            return false;
        }
        if (inactive != other.inactive) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (UpdateMarker2) Serializer.readBoxedResponse(TlReader.listReader, stream);
    }

    @Override
    public final int hashCode() {
        // Mixes company, user and inactive in the same order that equals checks them.
        int result = company.hashCode() * 31;
        final int userHash = user.hashCode();
        // 1237 for false and 1231 for true are the same values that Boolean.hashCode uses.
        int inactiveHash = 1237;
        result += userHash;
        result *= 31;
        final boolean inactive = this.inactive;
        if (inactive) {
            inactiveHash = 1231;
        }
        return result + inactiveHash;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendAndClose(new StringBuilder("EditBanned(company=").append(company).append(", user=")
                .append(user).append(", inactive="), inactive, ')');
    }

    @Override
    public final int getSize() {
        int userSize = 0;

        final UpdateMarker company = this.company;
        int size;

        if (company == null) {
            size = 0;
        } else {
            size = company.getSize();
        }

        // 8 covers the inactive word plus one further 32-bit word. A 12-byte company and a 16-byte
        // user give 12 + 8 + 16 = 36. A null company or user counts as zero.
        size += 8;
        final InputPaymentCredentialsBase user = this.user;
        if (user != null) {
            userSize = user.getSize();
        }

        return size + userSize;
    }
}
