/*
 * Reply payload saying whether approval is needed and optionally naming a Company. writeBody
 * writes a flags word, then the company only when present. SignUpTypeFactory type 0 and
 * CheckSignUpInvite.parseResponse read the same bit values back, so the writer and both readers
 * must stay in step.
 */
package com.mimezo.auth2;

import com.mimezo.schema.Company;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlPayload;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpInviteAvailable implements TlPayload {
    /**
     * Factory of type 0, the SignUpTypeFactory branch that reads this payload.
     */
    public static final SignUpTypeFactory factory = new SignUpTypeFactory(0);

    public boolean approvalNeeded;
    public Company company;

    public SignUpInviteAvailable() {
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = 0;
        if (this.approvalNeeded) {
            flags |= 1;
        }
        Company company = this.company;
        if (company != null) {
            // Bit value 4 marks the company; bit value 2 is never set by this class.
            flags |= 4;
        }
        stream.writeInt32(flags);
        if (company != null) {
            Serializer.serialize(company, stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 484201186;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SignUpInviteAvailable)) return false;
        SignUpInviteAvailable that = (SignUpInviteAvailable) other;
        if (this.approvalNeeded != that.approvalNeeded) return false;
        if (!Intrinsics.areEqual(this.company, that.company)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        int result = (this.approvalNeeded ? 1231 : 1237) * 31;
        Company company = this.company;
        return result + (company == null ? 0 : company.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "SignUpInviteAvailable(approvalNeeded=" + this.approvalNeeded + ", company=" + this.company + ')';
    }

    @Override
    public final int getSize() {
        // 4 for the constructor id and 4 for the flags; a null company adds nothing.
        int size = 8;
        if (this.company != null) {
            int size2 = company.getSize();
            size += size2;
        }
        return size;
    }
}
