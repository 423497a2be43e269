/*
 * Describes a pre-checkout query: two ids, an opaque byte payload, optional payment info and
 * shipping option, a currency and a total amount. writeBody emits a flags word (1 for info, 2 for
 * shippingOptionId) followed by the fields, skipping optional ones that are null. getSize adds up
 * the same pieces. equals and hashCode compare the payload by content through Arrays, so two
 * queries holding equal bytes in different arrays are equal.
 */
package com.mimezo.schema;

import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import java.util.Arrays;

public final class UpdateBotPrecheckoutQuery implements TlUpdate {
    public long queryId;
    public long userId;
    public byte[] payload;
    public PaymentRequestedInfo info;
    public String shippingOptionId;
    public String currency;
    public long totalAmount;

    public static final ObjectFactory FACTORY = new ObjectFactory(9);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        PaymentRequestedInfo partial = info;
        String partial2 = shippingOptionId;
        boolean hasBit = partial != null;
        boolean hasBit2 = partial2 != null;
        // Example: info set and shippingOptionId null gives flags 1. Both set gives 3.
        stream.writeInt32((hasBit ? 1 : 0) | (hasBit2 ? 2 : 0));
        stream.writeInt64(queryId);
        stream.writeInt64(userId);
        // The payload sits before the optional fields, so its position does not depend on the
        // flags.
        stream.writeByteArray(payload);
        if (hasBit) {
            Intrinsics.checkNotNull(partial);
            // info goes through Serializer.writeObject rather than a plain field write, so it is
            // written as a full nested object.
            Serializer.writeObject(partial, stream);
        }
        if (hasBit2) {
            Intrinsics.checkNotNull(partial2);
            stream.writeString(partial2);
        }
        stream.writeString(currency);
        stream.writeInt64(totalAmount);
    }

    @Override
    public final int getConstructorId() {
        return -1934976362;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof UpdateBotPrecheckoutQuery) {
            UpdateBotPrecheckoutQuery that = (UpdateBotPrecheckoutQuery) other;
            return queryId == that.queryId && userId == that.userId && Arrays.equals(payload, that.payload) && Intrinsics.areEqual(info, that.info) && Intrinsics.areEqual(shippingOptionId, that.shippingOptionId) && Intrinsics.areEqual(currency, that.currency) && totalAmount == that.totalAmount;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode makes the hash follow the payload's content, consistent with
        // Arrays.equals in equals. Objects.hash boxes the longs.
        return Objects.hash(queryId, userId, Arrays.hashCode(payload), info, shippingOptionId, currency, totalAmount);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UpdateBotPrecheckoutQuery(queryId=");
        builder.append(queryId);
        builder.append(", userId=");
        builder.append(userId);
        builder.append(", payload=");
        ByteArrayFormatter.appendBytes(payload, builder, ", info=");
        builder.append(info);
        builder.append(", shippingOptionId=");
        builder.append(shippingOptionId);
        builder.append(", currency=");
        builder.append(currency);
        builder.append(", totalAmount=");
        return ArrayToString.closeWithLong(builder, totalAmount, ')');
    }

    @Override
    public final int getSize() {
        PaymentRequestedInfo partial;
        String partial2;
        partial = info;
        partial2 = shippingOptionId;
        // 8 is the constructor id plus the flags word. info adds its own size only when present.
        int size = (partial != null ? partial.getSize() : 0) + 8;
        int optionSize;
        if (partial2 == null) {
            optionSize = 0;
        } else {
            // length prefix of 1 byte below 254, else 4, padded to 4 bytes
            int length = Utf8Utils.utf8Length(partial2);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int rest = length & 3;
            optionSize = length + (rest == 0 ? 0 : 4 - rest);
        }
        // 16 covers queryId and userId.
        size = size + optionSize + 16;
        byte[] array = payload;
        int va = array.length;
        // The payload uses the same 1-or-4-byte length prefix and 4-byte padding as strings. For
        // example, 10 bytes take 11, plus 1 byte of padding, for 12.
        if (va < 254) {
            va++;
        } else {
            va += 4;
        }
        int result = va & 3;
        int size2 = va + (result == 0 ? 0 : 4 - result) + size;
        int size3 = Utf8Utils.utf8Length(currency);
        if (size3 < 254) {
            size3++;
        } else {
            size3 += 4;
        }
        result = size3 & 3;
        // Passes the currency length, its padding, the running size and 8 for totalAmount to
        // Serializer.addSizes.
        return Serializer.addSizes(size3, result != 0 ? 4 - result : 0, size2, 8);
    }
}
