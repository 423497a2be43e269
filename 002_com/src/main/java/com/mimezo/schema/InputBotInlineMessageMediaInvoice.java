package com.mimezo.schema;

import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import java.util.Objects;

import java.util.Arrays;

/**
 * Invoice media for an inline bot message. photo and replyMarkup are optional and marked in the
 * flags word; title, description, invoice, payload, provider and providerData are always written,
 * and getSize reads them without null checks.
 */
public final class InputBotInlineMessageMediaInvoice implements TypeMarker {

    public static final ObjectReader CREATOR;
    public String title;
    public String description;
    public InputWebDocument photo;
    public Invoice invoice;
    public byte[] payload;
    public String provider;
    public DataJSON providerData;
    public TypedObject replyMarkup;


    static {
        CREATOR = new ObjectReader(6);
    }


    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // The flags and the conditional writes below both use these locals, so they see the same
        // photo and replyMarkup even if the fields change meanwhile.
        TlObject replyMarkup = this.replyMarkup;
        Intrinsics.checkNotNullParameter(stream, "stream");
        InputWebDocument photo = this.photo;
        // flag bits: 1 = photo present, 4 = replyMarkup present
        int flags = (photo == null ? 0 : 1) | (replyMarkup == null ? 0 : 4);
        stream.writeInt32(flags);
        stream.writeString(title);
        stream.writeString(description);
        if (photo != null) {
            Intrinsics.checkNotNull(photo);
            Serializer.writeObject(photo, stream);
        }
        // Field order here defines the body layout. getSize must count exactly the same fields.
        Serializer.writeObject(invoice, stream);
        stream.writeByteArray(payload);
        stream.writeString(provider);
        Serializer.writeObject(providerData, stream);
        if (replyMarkup != null) {
            Intrinsics.checkNotNull(replyMarkup);
            replyMarkup.write(stream);
        }
    }


    @Override
    public final int getConstructorId() {
        return -672693723;
    }


    @Override
    public final boolean equals(final Object o) {
        if (o instanceof InputBotInlineMessageMediaInvoice) {
            final String title = this.title;
            final InputBotInlineMessageMediaInvoice inputBotInlineMessageMediaInvoice = (InputBotInlineMessageMediaInvoice) o;
            // payload is compared by content, not by reference, which matches the Arrays.hashCode
            // used in hashCode.
            if (Intrinsics.areEqual(title, inputBotInlineMessageMediaInvoice.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.description, inputBotInlineMessageMediaInvoice.description) && kotlin.jvm.internal.Intrinsics.areEqual(this.photo, inputBotInlineMessageMediaInvoice.photo) && kotlin.jvm.internal.Intrinsics.areEqual(this.invoice, inputBotInlineMessageMediaInvoice.invoice) && Arrays.equals(this.payload, inputBotInlineMessageMediaInvoice.payload) && kotlin.jvm.internal.Intrinsics.areEqual(this.provider, inputBotInlineMessageMediaInvoice.provider) && kotlin.jvm.internal.Intrinsics.areEqual(this.providerData, inputBotInlineMessageMediaInvoice.providerData) && kotlin.jvm.internal.Intrinsics.areEqual(this.replyMarkup, inputBotInlineMessageMediaInvoice.replyMarkup)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final int hashCode() {
        return Objects.hash(this.title, this.description, this.photo, this.invoice, Arrays.hashCode(this.payload), this.provider, this.providerData, this.replyMarkup);
    }


    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InputBotInlineMessageMediaInvoice(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", photo=").append(this.photo).append(", invoice=").append(this.invoice).append(", payload=");
        ByteArrayFormatter.appendBytes(this.payload, sb, ", provider=");
        StringBuilder sb4 = sb.append(this.provider).append(", providerData=").append(this.providerData).append(", replyMarkup=").append(this.replyMarkup);
        sb4.append(')');
        return sb4.toString();
    }


    @Override
    public final int getSize() {
        // 8 covers the 4-byte constructor id and the 4-byte flags word.
        int size = 8;
        InputWebDocument photo = this.photo;
        if (photo != null) {
            size = 8 + photo.getSize();
        }
        TlObject replyMarkup = this.replyMarkup;
        if (replyMarkup != null) {
            size += replyMarkup.getSize();
        }
        // each string or byte array: length prefix, padded to a multiple of 4
        String title = this.title;
        int utf8Length = Utf8Utils.utf8Length(title);
        // A 10-byte title takes 11 bytes with its prefix, padded to 12. A 300-byte title takes
        // 304, which is already aligned.
        int n5 = utf8Length + (utf8Length < 254 ? 1 : 4);
        int i = n5 & 3;
        int n = size + (n5 + ((i == 0) ? 0 : (4 - i)));
        String description = this.description;
        int utf8Length2 = Utf8Utils.utf8Length(description);
        int n6 = utf8Length2 + ((utf8Length2 < 254) ? 1 : 4);
        int i2 = n6 & 3;
        int n2 = n + (n6 + ((i2 == 0) ? 0 : (4 - i2)));
        int size2 = this.invoice.getSize();
        int length;
        // payload must not be null here. An empty array still costs 4 bytes: 1 for the prefix and
        // 3 for padding.
        if ((length = this.payload.length) < 254) {
            ++length;
        } else {
            length += 4;
        }
        int i3 = length & 3;
        int provider = n2 + size2 + (length + ((i3 == 0) ? 0 : (4 - i3)));
        final String provider2 = this.provider;
        int length2;
        if ((length2 = Utf8Utils.utf8Length(provider2)) < 254) {
            ++length2;
        } else {
            length2 += 4;
        }
        int i4 = length2 & 3;
        int n3 = provider + (length2 + ((i4 == 0) ? 0 : (4 - i4)));
        int size3 = this.providerData.getSize();
        int result;
        result = n3 + size3;
        return result;
    }

}
