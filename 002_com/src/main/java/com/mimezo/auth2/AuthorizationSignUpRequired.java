/*
 * An authorization result that optionally carries terms of service. writeBody emits an int32
 * presence flag (1 or 0), then the nested object only when it is present. getSize follows the same
 * layout. equals and hashCode both treat a null termsOfService as a valid value.
 */
package com.mimezo.auth2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.api.TermsOfService;
import com.mimezo.tl2.TlObject;

public final class AuthorizationSignUpRequired implements AuthorizationObject {
    public static final ObjectReader constructorInfo = new ObjectReader(4);
    public TermsOfService termsOfService;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        TermsOfService object = this.termsOfService;
        // presence flag for the optional terms of service
        boolean flags = object != null;
        stream.writeInt32((flags ? 1 : 0));
        // The nested object is written only when the flag is 1, so a reader must read the flag
        // before deciding whether to read the object.
        if (flags) {
            TermsOfService object2 = this.termsOfService;
            Intrinsics.checkNotNull(object2);
            Serializer.writeObject(object2, stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 1148485274;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuthorizationSignUpRequired)) {
            return false;
        }
        AuthorizationSignUpRequired that = (AuthorizationSignUpRequired) o;
        // areEqual tolerates nulls, so two instances without terms compare equal.
        if (!Intrinsics.areEqual(termsOfService, that.termsOfService)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        TermsOfService tmp = termsOfService;
        return tmp == null ? 0 : tmp.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "AuthorizationSignUpRequired(termsOfService=" + termsOfService + ")";
    }

    @Override
    public final int getSize() {
        TlObject tmp = this.termsOfService;
        int sizeof = 0;
        if (tmp != null) {
            sizeof = tmp.getSize();
        }
        return 0 + 4 + 4 + sizeof;
    }
}
