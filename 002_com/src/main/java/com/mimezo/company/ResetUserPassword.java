/*
 * Request that targets a user in a company and can optionally carry a temporary password, answered
 * by a boolean. writeBody writes a flags word whose bit 0 records whether tmpPassword is set, then
 * company, user and, only when flagged, the password string. getSize mirrors that layout, so the
 * optional string is counted exactly when writeBody will emit it. parseResponse maps the reply id
 * to the BoolFalse or BoolTrue singleton.
 */
package com.mimezo.company;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.UpdateMarker;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.Objects;

public final class ResetUserPassword implements TlMethod {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(15);
    public UpdateMarker company;
    public InputPaymentCredentialsBase user;
    public String tmpPassword;

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        int constructorId = stream.readInt32(true);
        switch (constructorId) {
            case -1132882121: {
                return BoolFalse.INSTANCE;

            }
            case -1720552011: {
                return BoolTrue.INSTANCE;

            }
            default: {
                throw new UnknownConstructorException(constructorId, new int[0]);
            }
        }
    }

    public ResetUserPassword() {
    }

    @Override
    public int getConstructorId() {
        return -794877563;
    }

    @Override
    public int getSize() {
        // constructor id and flags
        int size = 8;
        // company and user are read without null checks, so both must be set before sizing.
        size += this.company.getSize();
        size += this.user.getSize();
        if (this.tmpPassword != null) {
            // strLen is the byte length reported by Utf8Utils.utf8Length; a short string takes 1
            // header byte and one of 254 bytes or more takes 4, then the total is padded to a
            // multiple of 4. For 5 bytes, 1 + 5 = 6 is padded by 2 to 8; for 300 bytes, 4 + 300 =
            // 304 needs no padding.
            int strLen = Utf8Utils.utf8Length(this.tmpPassword);
            int paddingLen = strLen < 254 ? 1 : 4;
            size = size + strLen + paddingLen + ((paddingLen + strLen) % 4 == 0 ? 0 : 4 - (paddingLen + strLen) % 4);
        }
        return size;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // flag bit 0: tmpPassword is present
        boolean hasFlags = this.tmpPassword != null;
        int flags = 0;
        flags |= hasFlags ? 1 : 0;
        stream.writeInt32(flags);
        this.company.write(stream);
        this.user.write(stream);
        if (hasFlags) {
            stream.writeString(this.tmpPassword);
        }
    }

    @Override
    public String toString() {
        return Serializer.appendAndClose(new StringBuilder("ResetUserPassword(company=").append(this.company)
                .append(", user=").append(this.user)
                .append(", tmpPassword="), this.tmpPassword, ')');
    }

    @Override
    public int hashCode() {
        // A null tmpPassword contributes 0; company and user must be non-null here.
        int result = this.company.hashCode();
        result = result * 31 + this.user.hashCode();
        result = result * 31 + (this.tmpPassword == null ? 0 : this.tmpPassword.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResetUserPassword)) {
            return false;
        }
        ResetUserPassword that = (ResetUserPassword) other;
        if (!Objects.equals(this.company, that.company)) {
            return false;
        }
        if (!Objects.equals(this.user, that.user)) {
            return false;
        }
        if (!Objects.equals(this.tmpPassword, that.tmpPassword)) {
            return false;
        }
        return true;
    }
}
