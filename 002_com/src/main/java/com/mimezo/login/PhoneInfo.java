/*
 * Value holder for a phone code request: delivery channel, code length, timeout, phone number,
 * code hash and contact sync flag, plus a display form of the number formatted once at
 * construction. equals, hashCode and toString cover the six constructor values but not
 * formattedPhone, which is derived from phone.
 */
package com.mimezo.login;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.phoneformat.PhoneFormat;
import com.mimezo.callsupport.CallUtils;

public final class PhoneInfo {
    public final CodeDeliveryType type;
    public final int length;
    public final int timeout;
    public final String phone;
    public final String codeHash;
    public final boolean syncContacts;
    public final String formattedPhone;

    /**
     * Throws if phone is null; the formatter receives the number with a leading plus added, the
     * stored phone stays as given, and a null formatter result also throws.
     */
    public PhoneInfo(CodeDeliveryType type, int length, int timeout, String phone, String codeHash, boolean syncContacts) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phone, "phone");
        this.type = type;
        this.length = length;
        this.timeout = timeout;
        this.phone = phone;
        this.codeHash = codeHash;
        this.syncContacts = syncContacts;
        String formatted = PhoneFormat.getInstance().format("+" + phone);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        this.formattedPhone = formatted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneInfo)) {
            return false;
        }
        PhoneInfo phoneInfo = (PhoneInfo) other;
        if (type != phoneInfo.type) {
            return false;
        }
        if (length != phoneInfo.length) {
            return false;
        }
        if (timeout != phoneInfo.timeout) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(phone, phoneInfo.phone)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(codeHash, phoneInfo.codeHash)) {
            return false;
        }
        return syncContacts == phoneInfo.syncContacts;
    }

    @Override
    public final int hashCode() {
        // Combines the same six fields as equals with the usual 31 multiplier, so equal objects
        // hash alike; 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return Serializer.mix(Serializer.mix(((type.hashCode() * 31 + length) * 31 + timeout) * 31, 31, phone), 31, codeHash)
                + (syncContacts ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Prints as Params(...) with the six constructor values, leaving out formattedPhone.
        return CallUtils.appendBoolAndChar(new StringBuilder("Params(type=").append(type).append(", length=").append(length)
                .append(", timeout=").append(timeout).append(", phone=").append(phone).append(", codeHash=").append(codeHash)
                .append(", syncContacts="), syncContacts, ')');
    }
}
