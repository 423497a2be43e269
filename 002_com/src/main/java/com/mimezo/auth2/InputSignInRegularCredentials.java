/*
 * Sign-in payload for the phone-code path: a phone number, a code hash, the code and an optional
 * transaction hash. writeBody writes a flags word first, then the three strings, then the int64
 * only when bit value 1 is set, so a reader learns from the flags whether the trailing value
 * exists. getSize mirrors that layout, sizing each string as a TL string padded to 4 bytes. equals
 * compares all four fields, and hashCode folds them in the same order.
 */
package com.mimezo.auth2;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class InputSignInRegularCredentials implements InputSignInCredentials {
    public static final ObjectReader serializer = new ObjectReader(26);

    public final String phoneNumber;
    public final String phoneCodeHash;
    public final String phoneCode;
    /**
     * Optional; its presence alone decides flag bit value 1 and the 8 trailing bytes.
     */
    public final Long uaepassTxHash;

    public InputSignInRegularCredentials(String phoneNumber, String phoneCodeHash, String phoneCode, Long uaepassTxHash) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // phoneCodeHash and uaepassTxHash are not checked here, so either may be null.
        Intrinsics.checkNotNullParameter(phoneCode, "phoneCode");
        this.phoneNumber = phoneNumber;
        this.phoneCodeHash = phoneCodeHash;
        this.phoneCode = phoneCode;
        this.uaepassTxHash = uaepassTxHash;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = 0;
        Long uaepassTxHash = this.uaepassTxHash;
        if (uaepassTxHash != null) {
            flags |= 1;
        }
        // Flags must come before the strings; the reader needs them to decide whether an int64
        // ends the body.
        stream.writeInt32(flags);
        stream.writeString(this.phoneNumber);
        stream.writeString(this.phoneCodeHash);
        stream.writeString(this.phoneCode);
        if (uaepassTxHash != null) {
            // Written last, after all three strings, and only when flagged.
            Serializer.writeInt64(uaepassTxHash, stream);
        }
    }

    @Override
    public int getConstructorId() {
        return -985896867;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InputSignInRegularCredentials)) return false;
        InputSignInRegularCredentials that = (InputSignInRegularCredentials) other;
        if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) return false;
        if (!Intrinsics.areEqual(this.phoneCodeHash, that.phoneCodeHash)) return false;
        if (!Intrinsics.areEqual(this.phoneCode, that.phoneCode)) return false;
        if (!Intrinsics.areEqual(this.uaepassTxHash, that.uaepassTxHash)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // phoneNumber seeds the hash and is multiplied by 31 before the other fields are combined.
        int result = this.phoneNumber.hashCode() * 31;
        result = Serializer.combineHash(result, 31, this.phoneCodeHash);
        result = Serializer.combineHash(result, 31, this.phoneCode);
        Long uaepassTxHash = this.uaepassTxHash;
        // A null transaction hash contributes 0.
        return result + (uaepassTxHash == null ? 0 : uaepassTxHash.hashCode());
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("InputSignInRegularCredentials(phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", phoneCodeHash=");
        sb.append(this.phoneCodeHash);
        sb.append(", phoneCode=");
        sb.append(this.phoneCode);
        sb.append(", uaepassTxHash=");
        sb.append(this.uaepassTxHash);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int getSize() {
        // Constructor id and flags
        int size = 8;
        Long uaepassTxHash = this.uaepassTxHash;
        if (uaepassTxHash != null) {
            // 8 bytes for the int64, matching the flag set in writeBody.
            size += 8;
        } else {
            size += 0;
        }
        String string = this.phoneNumber;
        // A null string counts as zero bytes here.
        if (string == null) {
            size += 0;
        } else {
            int len = Utf8Utils.utf8Length(string);
            if (len < 254) {
                len++;
            } else {
                len += 4;
            }
            // Pads to a multiple of 4: a 12-byte number gives 13, 13 & 3 = 1, padding 3, 16 bytes.
            int rem = len & 3;
            int pad;
            if (rem == 0) {
                pad = 0;
            } else {
                pad = 4 - rem;
            }
            len += pad;
            size += len;
        }
        String string2 = this.phoneCodeHash;
        int len2 = Utf8Utils.utf8Length(string2);
        if (len2 < 254) {
            len2++;
        } else {
            len2 += 4;
        }
        int rem2 = len2 & 3;
        int pad2;
        if (rem2 == 0) {
            pad2 = 0;
        } else {
            pad2 = 4 - rem2;
        }
        len2 += pad2;
        size += len2;
        String string3 = this.phoneCode;
        if (string3 == null) {
            size += 0;
        } else {
            int len3 = Utf8Utils.utf8Length(string3);
            if (len3 < 254) {
                len3++;
            } else {
                len3 += 4;
            }
            int rem3 = len3 & 3;
            int pad3;
            if (rem3 == 0) {
                pad3 = 0;
            } else {
                pad3 = 4 - rem3;
            }
            len3 += pad3;
            size += len3;
        }
        // Example: a 12-byte number, a 20-byte code hash, a 5-byte code and a transaction hash
        // give 8 + 8 + 16 + 24 + 8 = 64.
        return size;
    }
}
