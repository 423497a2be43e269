/*
 * Carries a pair of strings, an id and a provider charge id, and serializes them back to back with
 * writeString, id first. getSize predicts that byte count from the UTF-8 length of each string.
 * equals and hashCode compare both strings.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentCharge implements TlSerializable, TlObject {
    public static final ObjectCodec2 FACTORY = new ObjectCodec2(8);
    public String id;
    public String providerChargeId;

    @Override
    public final String toString() {
        return Serializer.appendObject(new StringBuilder("PaymentCharge(id=").append(this.id).append(", providerChargeId="), this.providerChargeId, ')');
    }

    @Override
    public final int getSize() {
        // each string: a 1- or 4-byte length prefix, its bytes, padded to a multiple of 4
        int idLength = Utf8Utils.utf8Length(this.id);
        // A 3-byte id becomes 4 with its prefix and is already aligned, so with the extra 4 bytes
        // the size is 8. A 254-byte id takes the 4-byte prefix instead and becomes 258.
        if (idLength < 254) {
            idLength++;
        } else {
            idLength += 4;
        }
        // Masking with 3 gives the remainder modulo 4, and the padding tops it up. For 258 the
        // remainder is 2, so 2 padding bytes give 260.
        int idRemainder = idLength & 3;
        int size = idLength + (idRemainder == 0 ? 0 : 4 - idRemainder) + 4;
        int chargeIdLength = Utf8Utils.utf8Length(this.providerChargeId);
        if (chargeIdLength < 254) {
            chargeIdLength++;
        } else {
            chargeIdLength += 4;
        }
        int chargeIdRemainder = chargeIdLength & 3;
        // Adding a 10-byte provider charge id to the 8 above: 10 + 1 = 11, padded by 1 to 12, for
        // a total of 20.
        return chargeIdLength + (chargeIdRemainder != 0 ? 4 - chargeIdRemainder : 0) + size;
    }

    @Override
    public final int getConstructorId() {
        return -368917890;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.id);
        stream.writeString(this.providerChargeId);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PaymentCharge)) {
            return false;
        }
        PaymentCharge paymentCharge = (PaymentCharge) object;
        if (!Intrinsics.areEqual(this.id, paymentCharge.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerChargeId, paymentCharge.providerChargeId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both strings must be non-null here. For an id hash h1 and a provider hash h2 the result
        // is h1 * 31 + h2.
        int idHash = this.id.hashCode() * 31;
        return this.providerChargeId.hashCode() + idHash;
    }
}
