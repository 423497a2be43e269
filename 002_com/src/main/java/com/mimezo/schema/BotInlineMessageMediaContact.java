/*
 * Carries a contact card (phone number, first and last name, vcard text) plus optional reply
 * markup, and serializes it to the binary layout. writeBody emits a flags word in which bit value
 * 4 marks that replyMarkup is present, then the four strings in order, and appends the markup only
 * when that bit is set. getSize mirrors that layout byte for byte, including each string's length
 * prefix and padding, so it must change whenever writeBody does.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class BotInlineMessageMediaContact implements ActionBase, BotInlineMessage {
    public String phoneNumber;
    public String firstName;
    public String lastName;
    public String vcard;
    public TypedObject replyMarkup;

    public static final ObjectCodec FACTORY = new ObjectCodec(12);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Reading the field once into a local keeps the flag and the later write consistent, even
        // if replyMarkup is reassigned in between.
        TypedObject partial = replyMarkup;
        boolean hasBit = partial != null;
        stream.writeInt32(hasBit ? 4 : 0);
        stream.writeString(phoneNumber);
        stream.writeString(firstName);
        stream.writeString(lastName);
        stream.writeString(vcard);
        if(hasBit) {
            Intrinsics.checkNotNull(partial);
            // The markup is written through its own write method, directly after the vcard.
            partial.write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 416402882;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof BotInlineMessageMediaContact)) {
            return false;
        }
        BotInlineMessageMediaContact that = (BotInlineMessageMediaContact)other;
        if(!Intrinsics.areEqual((Object)this.phoneNumber, (Object)that.phoneNumber)) {
            return false;
        }
        if(!Intrinsics.areEqual((Object)this.firstName, (Object)that.firstName)) {
            return false;
        }
        if(!Intrinsics.areEqual((Object)this.lastName, (Object)that.lastName)) {
            return false;
        }
        if(!Intrinsics.areEqual((Object)this.vcard, (Object)that.vcard)) {
            return false;
        }
        if(!Intrinsics.areEqual((Object)this.replyMarkup, (Object)that.replyMarkup)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // phoneNumber is hashed directly and the other strings go through Serializer.combineHash.
        // A null replyMarkup contributes 0.
        int result = Serializer.combineHash(Serializer.combineHash(Serializer.combineHash(this.phoneNumber.hashCode() * 31, 31, this.firstName), 31, this.lastName), 31, this.vcard);
        TypedObject partial = this.replyMarkup;

        return result + (partial == null ? 0 : partial.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "BotInlineMessageMediaContact(phoneNumber=" + this.phoneNumber + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", vcard=" + this.vcard + ", replyMarkup=" + this.replyMarkup + ")";
    }

    @Override
    public final int getSize() {
        String phoneNumber = this.phoneNumber;
        String firstName = this.firstName;
        String lastName = this.lastName;
        String vcard = this.vcard;
        TypedObject replyMarkup = this.replyMarkup;

        // 8 covers the constructor id and the flags word. A null replyMarkup adds nothing,
        // matching writeBody skipping it.
        int sizeWithMarkup = (replyMarkup == null ? 0 : replyMarkup.getSize()) + 8;

        // each string: length prefix of 1 byte below 254, else 4, padded to 4 bytes
        int result = 0;
        int pad = Utf8Utils.utf8Length(phoneNumber);

        // Example: an 11-byte phone number takes 11 + 1 = 12 bytes, and 12 & 3 is 0, so there is
        // no padding. A 12-byte one takes 13, and 3 bytes of padding bring it to 16.
        if (pad < 254) {
            pad++;
        } else {
            pad += 4;
        }

        int  resto = pad & 3;
        if (resto != 0) {
            result = 4 - resto;
        }

        pad += result;

        int sizeWithPhone = pad + sizeWithMarkup;

        pad = Utf8Utils.utf8Length(firstName);

        // result must be reset before each string. It is only assigned when padding is needed, so
        // without the reset it would carry over the previous string's padding.
        result = 0;

        if (pad < 254) {
            pad++;
        } else {
            pad += 4;
        }

        resto = pad & 3;
        if (resto != 0) {
            result = 4 - resto;
        }

        pad += result;

        int sizeWithFirst = pad + sizeWithPhone;

        pad = Utf8Utils.utf8Length(lastName);

        result = 0;

        if (pad < 254) {
            pad++;
        } else {
            pad += 4;
        }

        resto = pad & 3;
        if (resto != 0) {
            result = 4 - resto;
        }

        pad += result;

        int sizeWithLast = pad + sizeWithFirst;

        // A 300-byte vcard passes the 254 threshold, so it takes 300 + 4 = 304, which is already a
        // multiple of 4.
        pad = Utf8Utils.utf8Length(vcard);

        result = 0;

        if (pad < 254) {
            pad++;
        } else {
            pad += 4;
        }

        resto = pad & 3;
        if (resto != 0) {
            result = 4 - resto;
        }

        pad += result;

        return pad + sizeWithLast;
    }
}
