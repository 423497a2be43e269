/*
 * A saved payment card entry with a credentialId and a title, both written as strings with
 * credentialId first. getSize sums each string's prefixed and padded length with a fixed 4, and
 * must stay in step with writeBody. toString labels credentialId as "id".
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlPayload;

public final class PaymentSavedCredentialsCard implements TlPayload {
    public static final ConstructorDescriptorD CONSTRUCTOR = new ConstructorDescriptorD(10);

    public String credentialId;

    public String title;
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaymentSavedCredentialsCard)) return false;
        PaymentSavedCredentialsCard paymentSavedCredentialsCard = (PaymentSavedCredentialsCard) o;
        if (Intrinsics.areEqual(this.credentialId, paymentSavedCredentialsCard.credentialId)) return Intrinsics.areEqual(this.title, paymentSavedCredentialsCard.title);
        return false;
    }

    @Override
    public final int getConstructorId() {
        return -842892769;
    }

    @Override
    public final int hashCode() {
        // Both strings are dereferenced, so hashCode needs non-null credentialId and title, while
        // equals handles nulls through Intrinsics.areEqual.
        return this.title.hashCode() + (this.credentialId.hashCode() * 31);
    }

    @Override
    public final int getSize() {
        // Strings take a 1-byte length prefix below 254 bytes, else 4 bytes, and are padded to 4 bytes
        int idLength = Utf8Utils.utf8Length(this.credentialId);
        if (idLength < 254) {
            idLength++;
        } else {
            idLength += 4;
        }
        int idPadding = idLength & 3;
        // Example: an 8-byte credentialId takes 9; 9 & 3 is 1, so 3 padding bytes give 12, and
        // adding 4 gives 16.
        int length = idLength + (idPadding == 0 ? 0 : 4 - idPadding) + 4;
        int titleLength = Utf8Utils.utf8Length(this.title);
        if (titleLength < 254) {
            titleLength++;
        } else {
            titleLength += 4;
        }
        int titlePadding = titleLength & 3;
        // Continuing the example, a 3-byte title takes 4 with no padding, so the result is 4 + 16
        // = 20.
        return titleLength + (titlePadding == 0 ? 0 : 4 - titlePadding) + length;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The layout is credentialId then title; getSize counts the same two strings, so adding a
        // field means updating both methods.
        stream.writeString(this.credentialId);
        stream.writeString(this.title);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaymentSavedCredentialsCard(id=");
        sb.append(this.credentialId);
        sb.append(", title=");
        return Serializer.appendStringAndClose(sb, this.title, ')');
    }
}
