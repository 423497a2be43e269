/*
 * Wraps one DataJSON payload as a payment-credentials object. write passes the whole object to
 * Serializer, writeBody emits only the wrapped payload, and getSize adds 4 fixed bytes to the
 * payload's own size.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class InputPaymentCredentialsApplePay implements PaymentCredentialsType {

    public static final TlObjectFactory2 constructorInfo = new TlObjectFactory2(26);

    public DataJSON paymentData;

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }

    @Override 
    public final void writeBody(AbstractSerializedData tlStream) {
        
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The body is just the payload, so the object's serialized body size always equals the
        // payload's own size.
        Serializer.serialize(this.paymentData, tlStream);
    }

    @Override
    public final int getConstructorId() {
        return 178373535;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputPaymentCredentialsApplePay)) {
            return false;
        }
        // Equality depends only on paymentData, compared with areEqual so two null payloads count
        // as equal.
        return Intrinsics.areEqual(this.paymentData, ((InputPaymentCredentialsApplePay) other).paymentData);
    }

    @Override
    public final int hashCode() {
        return this.paymentData.data.hashCode();
    }

    @Override
    public final String toString() {
        return "InputPaymentCredentialsApplePay(paymentData=" + this.paymentData + ")";
    }

    @Override 
    public final int getSize() {
        int res = 4;
        DataJSON payment_data = this.paymentData;
 
        // A null payload adds nothing, leaving only the 4 fixed bytes.
        res += payment_data != null ? payment_data.getSize() : 0;
        return res;
    }
}
