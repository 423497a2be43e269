/*
 * Carries an invoice-style inline message: title, description, currency and an int64 amount, plus
 * an optional photo, an optional reply markup and two boolean switches. writeBody packs the two
 * switches and the presence of the two optional objects into one 32-bit flags word, written first.
 * It then emits the fields in a fixed order, writing each optional object only when its bit is
 * set. getSize must add up the same pieces, and equals, hashCode and toString cover all eight
 * fields.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class BotInlineMessageMediaInvoice implements ActionBase, BotInlineMessage
{
    /**
     * Assigned once, in the static block at the end of the class.
     */
    public static final ObjectCodec CONSTRUCTOR;
    
    public boolean shippingAddressRequested;
    public boolean test;
    public String title;
    public String description;
    public WebPageInfo photo;
    public String currency;
    public long totalAmount;
    public TypedObject replyMarkup;
    
    @Override
    public int getConstructorId() {
        return 894081801;
    }
    
    public BotInlineMessageMediaInvoice() {
        super();
    }
    
    @Override
    public void writeBody(final AbstractSerializedData tl) {
        final TypedObject replyMarkup = this.replyMarkup;
        Intrinsics.checkNotNullParameter(tl, "stream");
        final boolean shippingAddressRequested = this.shippingAddressRequested;
        final boolean test = this.test;
        final WebPageInfo photo = this.photo;
        // Bit 1 marks a present photo; shippingAddressRequested uses bit 2, replyMarkup bit 4 and
        // test bit 8. Example: with a photo and test set but no markup, the flags are 1 | 8 = 9.
        final int n = (photo != null) ? 1 : 0;
        final int n2 = (replyMarkup != null) ? 1 : 0;
        int n3;
        if (shippingAddressRequested) {
            n3 = 2;
        }
        else {
            n3 = 0;
        }
        int n4;
        if (test) {
            n4 = 8;
        }
        else {
            n4 = 0;
        }
        final int n5 = (n2 != 0) ? 4 : 0;
        // The flags go out before every field, because they announce which optional objects
        // follow.
        tl.writeInt32(n | n3 | n4 | n5);
        tl.writeString(this.title);
        tl.writeString(this.description);
        if (n != 0) {
            // This check passes whenever this branch runs, because bit 1 is set only when photo is
            // non-null.
            Intrinsics.checkNotNull(photo);
            photo.write(tl);
        }
        // currency and totalAmount follow the optional photo, so the photo's bytes, when present,
        // sit between description and currency.
        tl.writeString(this.currency);
        tl.writeInt64(this.totalAmount);
        if (n2 != 0) {
            Intrinsics.checkNotNull(replyMarkup);
            replyMarkup.write(tl);
        }
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BotInlineMessageMediaInvoice)) {
            return false;
        }
        final BotInlineMessageMediaInvoice botInlineMessageMediaInvoice = (BotInlineMessageMediaInvoice)o;
        return this.shippingAddressRequested == botInlineMessageMediaInvoice.shippingAddressRequested && this.test == botInlineMessageMediaInvoice.test && Intrinsics.areEqual(this.title, botInlineMessageMediaInvoice.title) && Intrinsics.areEqual(this.description, botInlineMessageMediaInvoice.description) && Intrinsics.areEqual(this.photo, botInlineMessageMediaInvoice.photo) && Intrinsics.areEqual(this.currency, botInlineMessageMediaInvoice.currency) && this.totalAmount == botInlineMessageMediaInvoice.totalAmount && Intrinsics.areEqual(this.replyMarkup, botInlineMessageMediaInvoice.replyMarkup);
    }
    
    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. n holds test's
        // share and starts at the true value.
        int n = 1231;
        int n2;
        if (this.shippingAddressRequested) {
            n2 = 1231;
        }
        else {
            n2 = 1237;
        }
        if (!this.test) {
            n = 1237;
        }
        // Strings are folded in through Serializer.combineHash with multiplier 31. A null photo,
        // and below a null replyMarkup, each count as 0.
        final int q = Serializer.combineHash(Serializer.combineHash((n2 * 31 + n) * 31, 31, this.title), 31, this.description);
        final WebPageInfo photo = this.photo;
        int hashCode = 0;
        int n3;
        if (photo == null) {
            n3 = 0;
        }
        else {
            n3 = photo.hashCode();
        }
        final int q2 = Serializer.combineHash((q + n3) * 31, 31, this.currency);
        final int hashCode2 = Long.hashCode(this.totalAmount);
        final TypedObject replyMarkup = this.replyMarkup;
        if (replyMarkup != null) {
            hashCode = replyMarkup.hashCode();
        }
        return (q2 + hashCode2) * 31 + hashCode;
    }
    
    @Override
    public void write(final AbstractSerializedData tl) {
        Serializer.writeObject(this, tl);
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("BotInlineMessageMediaInvoice(shippingAddressRequested=");
        sb.append(this.shippingAddressRequested);
        sb.append(", test=");
        sb.append(this.test);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(", totalAmount=");
        sb.append(this.totalAmount);
        sb.append(", replyMarkup=");
        sb.append(this.replyMarkup);
        sb.append(')');
        return sb.toString();
    }
    
    @Override
    public int getSize() {
        // The base 8 is the flags word plus four bytes that are not part of the body. Each
        // optional object adds its own size only when present, matching the flag bits.
        final int n = 8 + ((this.photo != null) ? this.photo.getSize() : 0) + ((this.replyMarkup != null) ? this.replyMarkup.getSize() : 0);
        // each string: length prefix (1 or 4 bytes) plus bytes, padded to a multiple of 4
        int titleLength = Utf8Utils.utf8Length(this.title);
        if (titleLength < 254) {
            titleLength++;
        }
        else {
            titleLength += 4;
        }
        final int titleRem = titleLength & 3;
        // Each padded string is added to the running total. Example: a 10-byte title becomes 11
        // with its prefix, leaving remainder 3, so 1 padding byte gives 12.
        final int n4 = titleLength + (titleRem == 0 ? 0 : 4 - titleRem) + n;
        int descriptionLength = Utf8Utils.utf8Length(this.description);
        if (descriptionLength < 254) {
            descriptionLength++;
        }
        else {
            descriptionLength += 4;
        }
        final int descriptionRem = descriptionLength & 3;
        final int n6 = descriptionLength + (descriptionRem == 0 ? 0 : 4 - descriptionRem) + n4;
        int currencyLength = Utf8Utils.utf8Length(this.currency);
        if (currencyLength < 254) {
            currencyLength++;
        }
        else {
            currencyLength += 4;
        }
        final int currencyRem = currencyLength & 3;
        // The final 8 matches the int64 totalAmount. It is passed to Serializer.addSizes with the
        // padded currency length and the running total. Example: a 3-byte currency becomes 4 with
        // no padding.
        return Serializer.addSizes(currencyLength, currencyRem != 0 ? 4 - currencyRem : 0, n6, 8);
    }
    
    static {
        CONSTRUCTOR = new ObjectCodec(14);
    }
}
