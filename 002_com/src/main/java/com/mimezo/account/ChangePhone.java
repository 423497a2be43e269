/*
 * Builds a request carrying three strings, written in the order phone number, code hash, code, and
 * reads the reply as one of four user forms chosen by its leading id. getSize sums the padded
 * length of each string plus 4, and must match what writeBody emits. equals compares the three
 * strings.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePhone implements TlMethod {
    private static final int MAGIC = 1891839707;
    public static final SchemaDeserializer FACTORY = new SchemaDeserializer(3);
    public final String phoneCode;
    public final String phoneCodeHash;
    public final String phoneNumber;

    /**
     * phoneNumber and phoneCode throw on null here; phoneCodeHash is stored without a check.
     */
    public ChangePhone(String phoneNumber, String phoneCodeHash, String phoneCode) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(phoneCode, "phoneCode");
        this.phoneNumber = phoneNumber;
        this.phoneCodeHash = phoneCodeHash;
        this.phoneCode = phoneCode;
    }

    @Override
    public int getConstructorId() {
        return MAGIC;
    }

    /**
     * Worked example: an 11-byte phone number takes 12 bytes (11 plus a 1-byte prefix, already a
     * multiple of 4). An 18-byte code hash takes 20 (19 padded up), and a 5-byte code takes 8 (6
     * padded up), so the total is 12 + 4 + 20 + 8 = 44. A string of 254 bytes or more switches to
     * a 4-byte prefix, so 300 bytes takes 304.
     */
    @Override
    public int getSize() {
        // each TL string: length prefix (1 or 4 bytes) plus bytes, padded to a multiple of 4
        int phoneNumberSize = 0;
        if (this.phoneNumber != null) {
            int length = Utf8Utils.utf8Length(this.phoneNumber);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            // length & 3 is length mod 4; the pad brings the string up to the next multiple of 4
            // and adds nothing when it is already aligned.
            int remainder = length & 3;
            phoneNumberSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        // The 4 added here is the part of the request outside the three strings.
        int wSize = phoneNumberSize + 4;
        int hashLength = Utf8Utils.utf8Length(this.phoneCodeHash);
        if (hashLength < 254) {
            hashLength++;
        } else {
            hashLength += 4;
        }
        int hashRemainder = hashLength & 3;
        wSize += hashLength + (hashRemainder == 0 ? 0 : 4 - hashRemainder);
        int phoneCodeSize = 0;
        if (this.phoneCode != null) {
            int codeLength = Utf8Utils.utf8Length(this.phoneCode);
            if (codeLength < 254) {
                codeLength++;
            } else {
                codeLength += 4;
            }
            int codeRemainder = codeLength & 3;
            if (codeRemainder != 0) {
                phoneCodeSize = 4 - codeRemainder;
            }
            phoneCodeSize += codeLength;
        }
        return wSize + phoneCodeSize;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.phoneNumber);
        stream.writeString(this.phoneCodeHash);
        stream.writeString(this.phoneCode);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        int constructorId;
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The reply is a user. Two ids are read by the L139 and L141 parsers, one by
        // UserItem.DEFAULT_INSTANCE, and one inline as UserEmpty.
        constructorId = stream.readInt32(true);
        switch (constructorId) {
            case -1102610904:  {
                return (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
            }
            // The empty-user form carries only a 64-bit id, so it is read inline and stored on a
            // new UserEmpty.
            case -742634630:  {
                long id = stream.readInt64(true);
                UserEmpty userEmpty = new UserEmpty();
                userEmpty.id = id;
                return userEmpty;
            }
            case -526645546:  {
                return UserItemL141Parser.INSTANCE.read(stream);
            }
            case 1073147056:  {
                return UserItemL139Parser.INSTANCE.read(stream);
            }
            // Any other leading id throws UnknownConstructorException with an empty int array.
            default: {
                throw new UnknownConstructorException(constructorId, new int[0]);
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChangePhone(phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", phoneCodeHash=");
        sb.append(this.phoneCodeHash);
        sb.append(", phoneCode=");
        sb.append(this.phoneCode);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangePhone)) {
            return false;
        }
        ChangePhone that = (ChangePhone) other;
        if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneCodeHash, that.phoneCodeHash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneCode, that.phoneCode)) {
            return false;
        }
        return true;
    }

    /**
     * Passes phoneNumber's hash, multiplied by 31, together with phoneCodeHash to
     * Serializer.combineHash, then adds phoneCode's hash to that result.
     */
    @Override
    public int hashCode() {
        return this.phoneCode.hashCode() + Serializer.combineHash(this.phoneNumber.hashCode() * 31, 31, this.phoneCodeHash);
    }
}
