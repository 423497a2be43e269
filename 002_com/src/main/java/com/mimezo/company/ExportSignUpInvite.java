/*
 * Builds the request that exports a company sign-up invite. writeBody sends a flags word holding
 * three booleans, followed by the company object. parseResponse reads a leading id and either
 * hands the reply to a settings reader or returns a shared "disabled" marker.
 */
package com.mimezo.company;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ObjectFactory4;
import com.mimezo.schema.ExportedCompanySignUpInviteDisabled;
import com.mimezo.schema.UpdateMarker;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class ExportSignUpInvite implements TlMethod {
    public static final TlObjectFactory constructorInfo = new TlObjectFactory(9);
    public boolean disable;
    public boolean revoke;
    /**
     * The three booleans are carried only as bits of the flags word, with no body bytes of their
     * own.
     */
    public boolean approvalNeeded;
    public UpdateMarker company;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // disable sets 2, revoke sets 4 and approvalNeeded sets 8; for example, revoke plus
        // approvalNeeded gives 12.
        stream.writeInt32((this.disable ? 2 : 0) | (this.revoke ? 4 : 0) | (this.approvalNeeded ? 8 : 0));
        this.company.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -1621755540;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportSignUpInvite)) {
            return false;
        }
        ExportSignUpInvite exportSignUpInvite = (ExportSignUpInvite) obj;
        if (this.disable != exportSignUpInvite.disable) {
            return false;
        }
        if (this.revoke != exportSignUpInvite.revoke) {
            return false;
        }
        if (this.approvalNeeded != exportSignUpInvite.approvalNeeded) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.company, (Object) exportSignUpInvite.company)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        TlObject tlObject;
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // The first int of the reply picks the result: one id passes the rest of the buffer to
        // ObjectFactory4.readSettings, another maps to the ExportedCompanySignUpInviteDisabled
        // singleton with no further reads, and any other id raises UnknownConstructorException
        // with an empty expected-id list.
        int constructorId = nativeByteBuffer.readInt32(true);
        if (constructorId == -2007809496) {
            return ObjectFactory4.readSettings(nativeByteBuffer);
        }
        if (constructorId == -61162517) {
            tlObject = ExportedCompanySignUpInviteDisabled.INSTANCE;
        } else {
            throw new UnknownConstructorException(constructorId, new int[0]);
        }
        return tlObject;
    }

    @Override
    public final int hashCode() {
        // The flags fold with 31 and are added to company's hash, so company must be non-null here
        // while equals tolerates null through areEqual.
        return this.company.hashCode() + ((((((((this.disable ? 1231 : 1237) * 31) + (this.revoke ? 1231 : 1237)) * 31) + (this.approvalNeeded ? 1231 : 1237)) * 31) + 0));
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }

    @Override
    public final String toString() {
        return "ExportSignUpInvite(disable=" + this.disable + ", revoke=" + this.revoke + ", approvalNeeded=" + this.approvalNeeded + ", company=" + this.company + ")";
    }

    @Override
    public final int getSize() {
        // getSize accepts a null company and then counts only the 8 fixed bytes: the flags word
        // plus 4 more.
        TlObject tlObject = this.company;
        if (tlObject != null) {
            return tlObject.getSize() + 8;
        }
        return 8;
    }
}
