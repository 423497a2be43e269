/*
 * Carries a contact, made of a phone number, first and last name and vCard text, as an inline bot
 * message with optional reply markup. writeBody writes a flag word whose only possible bit marks
 * the markup, then the four strings in a fixed order, then the markup if present. getSize adds the
 * flag word, the markup size and each string's prefixed, padded length, so it must be kept in step
 * with writeBody.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputBotInlineMessageMediaContact implements TypeMarker, InputBotInlineMessage {
    public static final ObjectReader CREATOR = new ObjectReader(4);
    public String firstName;
    public String lastName;
    public String phoneNumber;
    /**
     * replyMarkup is the only optional part; the four strings are written every time.
     */
    public TypedObject replyMarkup;
    public String vcard;

    @Override
    public final int getConstructorId() {
        return -1494368259;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean z = this.replyMarkup != null;
        // Only bit 2 (value 4) is used, so the flag word is either 0 or 4.
        stream.writeInt32(z ? 4 : 0);
        // The strings go in the order phone number, first name, last name, vcard, the same order
        // equals, hashCode and toString use.
        stream.writeString(this.phoneNumber);
        stream.writeString(this.firstName);
        stream.writeString(this.lastName);
        stream.writeString(this.vcard);
        if (z) {
            TypedObject typedObject = this.replyMarkup;
            Intrinsics.checkNotNull(typedObject);
            typedObject.write(stream);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InputBotInlineMessageMediaContact)) return false;
        InputBotInlineMessageMediaContact inputBotInlineMessageMediaContact = (InputBotInlineMessageMediaContact) obj;
        if (!Intrinsics.areEqual(this.phoneNumber, inputBotInlineMessageMediaContact.phoneNumber)) return false;
        if (!Intrinsics.areEqual(this.firstName, inputBotInlineMessageMediaContact.firstName)) return false;
        if (!Intrinsics.areEqual(this.lastName, inputBotInlineMessageMediaContact.lastName)) return false;
        if (!Intrinsics.areEqual(this.vcard, inputBotInlineMessageMediaContact.vcard)) return false;
        return Intrinsics.areEqual(this.replyMarkup, inputBotInlineMessageMediaContact.replyMarkup);
    }

    @Override
    public final int hashCode() {
        // phoneNumber is dereferenced directly, so hashCode needs it non-null, while the other
        // three strings are folded in through Serializer.hashAppend.
        int iHashCode = Serializer.hashAppend(Serializer.hashAppend(Serializer.hashAppend(this.phoneNumber.hashCode() * 31, 31, this.firstName), 31, this.lastName), 31, this.vcard);
        TypedObject typedObject = this.replyMarkup;
        return iHashCode + (typedObject == null ? 0 : typedObject.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "InputBotInlineMessageMediaContact(phoneNumber=" + this.phoneNumber + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", vcard=" + this.vcard + ", replyMarkup=" + this.replyMarkup + ')';
    }

    @Override
    public final int getSize() {
        // 8 is the flag word plus 4 more, and the markup's size is added only when it is present.
        int i = 8 + (this.replyMarkup == null ? 0 : this.replyMarkup.getSize());
        // each string: length prefix of 1 byte below 254, else 4 bytes; padded to a multiple of 4
        int bytesLength = Utf8Utils.utf8Length(this.phoneNumber);
        // For example, a 12-byte phone number becomes 13 with its prefix, rest is 1, and it pads
        // to 16.
        bytesLength += bytesLength < 254 ? 1 : 4;
        int i2 = bytesLength & 3;
        int bytesLength2 = i + bytesLength + (i2 == 0 ? 0 : 4 - i2);
        int bytesLength3 = Utf8Utils.utf8Length(this.firstName);
        bytesLength3 += bytesLength3 < 254 ? 1 : 4;
        int i3 = bytesLength3 & 3;
        int bytesLength4 = bytesLength2 + bytesLength3 + (i3 == 0 ? 0 : 4 - i3);
        int bytesLength5 = Utf8Utils.utf8Length(this.lastName);
        bytesLength5 += bytesLength5 < 254 ? 1 : 4;
        int i4 = bytesLength5 & 3;
        int bytesLength6 = bytesLength4 + bytesLength5 + (i4 == 0 ? 0 : 4 - i4);
        int bytesLength7 = Utf8Utils.utf8Length(this.vcard);
        bytesLength7 += bytesLength7 < 254 ? 1 : 4;
        int i5 = bytesLength7 & 3;
        // The same prefix-and-pad rule repeats for each string. For example, four 12-byte strings
        // add 4 × 16 = 64, giving 72 without markup.
        int bytesLength8 = bytesLength6 + bytesLength7 + (i5 == 0 ? 0 : 4 - i5);
        return bytesLength8;
    }
}
