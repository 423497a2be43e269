/*
 * Holds payment credentials as one nested DataJSON token and writes that token as the whole body
 * through Serializer.writeObject. getSize counts the token's own size plus 4 fixed bytes. equals
 * compares the tokens, while hashCode hashes only the token's data field.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class InputPaymentCredentialsGooglePay implements InputPaymentCredentials {

    public static final TlObjectFactory2 CONSTRUCTOR = new TlObjectFactory2(27);
    /**
     * Must be set before writeBody or hashCode runs, since hashCode reads its data field directly.
     */
    public DataJSON paymentToken;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        Serializer.writeObject(this.paymentToken, tlStream);
    }

    @Override
    public final int getConstructorId() {
        return -1966921727;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputPaymentCredentialsGooglePay)) {
            return false;
        }
        InputPaymentCredentialsGooglePay other = (InputPaymentCredentialsGooglePay) obj;
        if (!Intrinsics.areEqual(this.paymentToken, other.paymentToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.paymentToken.data.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("InputPaymentCredentialsGooglePay(paymentToken=");
        builder.append(this.paymentToken);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final int getSize() {
        // A null token counts as 0 bytes here. A token of size 20 gives 24, and a missing one
        // gives 4.
        TlObject paymentToken = this.paymentToken;
        int size;
        if (paymentToken != null) {
            size = paymentToken.getSize();
        } else {
            size = 0;
        }
        size += 4;
        return size;
    }
}
