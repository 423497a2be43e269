/*
 * Builds a request that submits a payment form: form id, peer, message id, optional requested-info
 * and shipping-option ids, credentials and an optional tip. writeBody packs the presence of the
 * three optional fields into a flags word written first, then writes every field in one set order.
 * parseResponse reads the reply as a PaymentResult, getSize mirrors writeBody's layout to predict
 * the byte count, and equals, hashCode and toString cover all seven fields.
 */
package com.mimezo.payment;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.PaymentCredentialsType;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class SendPaymentForm implements TlMethod {
    public static final SchemaFactory FACTORY = new SchemaFactory(10);
    public Long tipAmount;
    public String shippingOptionId;
    public long formId;
    public Peer3 peer;
    public int msgId;
    public String requestedInfoId;
    public PaymentCredentialsType credentials;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Despite the shared name these record three different fields: the first is
        // requestedInfoId, the second shippingOptionId and the third tipAmount. Each one drives
        // both its flag bit and its conditional write below.
        boolean bitsInShippingOptionId = requestedInfoId != null;
        boolean bitsInShippingOptionId2 = shippingOptionId != null;
        boolean bitsInShippingOptionId3 = tipAmount != null;
        // bit 0: requestedInfoId, bit 1: shippingOptionId, bit 2: tipAmount
        int flags = 0;
        flags |= (bitsInShippingOptionId) ? 1 : 0;
        flags |= (bitsInShippingOptionId2) ? 2 : 0;
        flags |= (bitsInShippingOptionId3) ? 4 : 0;
        stream.writeInt32(flags);
        stream.writeInt64(formId);
        // peer and credentials are written without a presence flag or null check, so both must be
        // set before writing; getSize and hashCode also call into them.
        peer.write(stream);
        stream.writeInt32(msgId);
        if (bitsInShippingOptionId) {
            Intrinsics.checkNotNull(requestedInfoId);
            stream.writeString(requestedInfoId);
        }
        if (bitsInShippingOptionId2) {
            Intrinsics.checkNotNull(shippingOptionId);
            stream.writeString(shippingOptionId);
        }
        credentials.write(stream);
        // The tip is written last, after credentials, even though its flag is bit 2 and it is
        // checked before the strings' flags are written.
        if (bitsInShippingOptionId3) {
            Long l = tipAmount;
            Serializer.writeLong(l, stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 818134173;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendPaymentForm)) {
            return false;
        }
        SendPaymentForm sendPaymentForm = (SendPaymentForm) o;
        if (this.formId != sendPaymentForm.formId) {
            return false;
        }
        if (!Intrinsics.areEqual(peer, sendPaymentForm.peer)) {
            return false;
        }
        if (this.msgId != sendPaymentForm.msgId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestedInfoId, sendPaymentForm.requestedInfoId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shippingOptionId, sendPaymentForm.shippingOptionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.credentials, sendPaymentForm.credentials)) {
            return false;
        }
        return Intrinsics.areEqual(this.tipAmount, sendPaymentForm.tipAmount);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Unlike ValidateRequestedInfo, which decodes through one class's FACTORY with
        // deserializeObject, this reply goes through PaymentResultFactory with deserialize.
        return (PaymentResult) Serializer.deserialize(PaymentResultFactory.INSTANCE, stream);
    }

    @Override
    public final int hashCode() {
        long l = this.formId;
        // Folds the 64-bit formId into 32 bits the same way Long.hashCode does; each later field
        // is then added after multiplying by 31, in the order equals checks them.
        int h = (int) ((l >>> 32) ^ l);
        int peerHash = ToStringAndHash.mixHash(peer, h * 31, 31);
        int msgIdHash = this.msgId + peerHash;
        int scaledHash = msgIdHash * 31;
        String str = this.requestedInfoId;
        int bitsInShippingOptionId = (str == null ? 0 : str.hashCode()) + scaledHash;
        String shippingOptionId = this.shippingOptionId;
        int shippingHash = (bitsInShippingOptionId * 31) + (shippingOptionId != null ? shippingOptionId.hashCode() : 0);
        int credentialsHash = (credentials.hashCode() + (shippingHash * 31)) * 31;
        Long tip = tipAmount;
        return credentialsHash + (tip != null ? tip.hashCode() : 0);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        long j = this.formId;
        Peer3 peer2 = this.peer;
        int i = this.msgId;
        String str = this.requestedInfoId;
        String shippingOptionId = this.shippingOptionId;
        PaymentCredentialsType paymentCredentialsType = this.credentials;
        StringBuilder sb = new StringBuilder("SendPaymentForm(formId=");
        sb.append(j);
        sb.append(", peer=");
        sb.append(peer2);
        sb.append(", msgId=");
        sb.append(i);
        sb.append(", requestedInfoId=");
        sb.append(str);
        sb.append(", shippingOptionId=");
        sb.append(shippingOptionId);
        sb.append(", credentials=");
        sb.append(paymentCredentialsType);
        sb.append(", tipAmount=");
        sb.append(tipAmount);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int getSize() {
        int requestedInfoSize;
        int shippingOptionSize;
        int size;
        if (requestedInfoId == null) {
            requestedInfoSize = 0;
        } else {
            String str = requestedInfoId;
            int utf8Length = Utf8Utils.utf8Length(str);
            // length prefix: 1 byte below 254, else 4 bytes; then padded to a multiple of 4
            if (utf8Length < 254) {
                utf8Length++;
            } else {
                utf8Length += 4;
            }
            // For example, a 5-byte id gets 1 prefix byte for 6 and pads to 8, while a 300-byte id
            // gets 4 prefix bytes for 304, already a multiple of 4.
            requestedInfoSize = utf8Length + ((utf8Length & 3) == 0 ? 0 : 4 - (utf8Length & 3));
        }
        int withRequestedInfo = requestedInfoSize + 8;
        if (shippingOptionId == null) {
            shippingOptionSize = 0;
        } else {
            String str2 = shippingOptionId;
            int utf8Length2 = Utf8Utils.utf8Length(str2);
            if (utf8Length2 < 254) {
                utf8Length2++;
            } else {
                utf8Length2 += 4;
            }
            shippingOptionSize = utf8Length2 + ((utf8Length2 & 3) == 0 ? 0 : 4 - (utf8Length2 & 3));
        }
        int i = 8;
        if (tipAmount == null) {
            i = 0;
        }
        // The fixed part totals 20 bytes: flags 4, formId 8 and msgId 4 make 16, plus the extra 4
        // every class here adds beyond writeBody. A tip adds 8 for its 64-bit value.
        size = 8 + shippingOptionSize + withRequestedInfo + i;
        return peer.getSize() + size + 4 + credentials.getSize();
    }
}
