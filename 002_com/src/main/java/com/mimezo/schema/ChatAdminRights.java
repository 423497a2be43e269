/*
 * Holds twelve independent admin-right booleans and encodes them as a single 32-bit flags word,
 * one bit per right. writeBody packs the booleans into that word. getSize reports the fixed
 * encoded length, and write hands the whole object to Serializer.writeObject. equals, hashCode and
 * toString cover the same twelve fields in the same order, so two instances with identical flags
 * compare equal and hash alike. Every field except createCall can be reassigned after
 * construction.
 */
package com.mimezo.schema;

import com.mimezo.schema.ToStringAndHash;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class ChatAdminRights implements TlSerializable, TlObject {
    public static final TlObjectFactory CREATOR = new TlObjectFactory(13);
    public boolean addAdmins;
    public boolean anonymous;
    public boolean banUsers;
    public boolean changeInfo;
    public final boolean createCall;
    public boolean deleteMessages;
    public boolean editMessages;
    public boolean inviteUsers;
    public boolean manageCall;
    public boolean other;
    public boolean pinMessages;
    public boolean postMessages;

    public ChatAdminRights(boolean changeInfo, boolean postMessages, boolean editMessages, boolean deleteMessages, boolean banUsers, boolean inviteUsers, boolean pinMessages, boolean addAdmins, boolean anonymous, boolean manageCall, boolean other, boolean createCall) {
        this.changeInfo = changeInfo;
        this.postMessages = postMessages;
        this.editMessages = editMessages;
        this.deleteMessages = deleteMessages;
        this.banUsers = banUsers;
        this.inviteUsers = inviteUsers;
        this.pinMessages = pinMessages;
        this.addAdmins = addAdmins;
        this.anonymous = anonymous;
        this.manageCall = manageCall;
        this.other = other;
        this.createCall = createCall;
    }

    /**
     * The no-argument form starts with every right off, so writeBody emits a flags word of 0 until
     * fields are set.
     */
    public ChatAdminRights() {
        this(false, false, false, false, false, false, false, false, false, false, false, false);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // Bit values are changeInfo 1, postMessages 2, editMessages 4, deleteMessages 8, banUsers
        // 16, inviteUsers 32, pinMessages 128, addAdmins 512, anonymous 1024, manageCall 2048,
        // other 4096 and createCall the sign bit; 64 and 256 are never set. For example,
        // changeInfo with pinMessages writes 1|128 = 129, and createCall alone writes
        // Integer.MIN_VALUE, a negative int. Moving any right to another position changes the
        // bytes written.
        Intrinsics.checkNotNullParameter(stream, "stream");
        // each right is one bit of the flags word
        stream.writeInt32((this.changeInfo ? 1 : 0) | (this.postMessages ? 2 : 0) | (this.editMessages ? 4 : 0) | (this.deleteMessages ? 8 : 0) | (this.banUsers ? 16 : 0) | (this.inviteUsers ? 32 : 0) | (this.pinMessages ? 128 : 0) | (this.addAdmins ? 512 : 0) | (this.anonymous ? 1024 : 0) | (this.manageCall ? 2048 : 0) | (this.other ? 4096 : 0) | (this.createCall ? Integer.MIN_VALUE : 0));
    }

    public final boolean getEditMessages() {
        return this.editMessages;
    }

    public final boolean getPostMessages() {
        return this.postMessages;
    }

    /**
     * writeBody never writes this id; the body holds only the flags word.
     */
    @Override
    public final int getConstructorId() {
        return 1605510357;
    }

    /**
     * Folds each flag as 31*h + b, where b is 1231 for true and 1237 for false, the values
     * Boolean.hashCode gives. The fields and their order match equals, so equal objects hash
     * equally.
     */
    @Override
    public final int hashCode() {
        return ((((((((((((((((((((((this.changeInfo ? 1231 : 1237) * 31) + (this.postMessages ? 1231 : 1237)) * 31) + (this.editMessages ? 1231 : 1237)) * 31) + (this.deleteMessages ? 1231 : 1237)) * 31) + (this.banUsers ? 1231 : 1237)) * 31) + (this.inviteUsers ? 1231 : 1237)) * 31) + (this.pinMessages ? 1231 : 1237)) * 31) + (this.addAdmins ? 1231 : 1237)) * 31) + (this.anonymous ? 1231 : 1237)) * 31) + (this.manageCall ? 1231 : 1237)) * 31) + (this.other ? 1231 : 1237)) * 31) + (this.createCall ? 1231 : 1237);
    }

    /**
     * Compares all twelve flags one by one. The class is final, so the instanceof check admits
     * only ChatAdminRights itself.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatAdminRights)) {
            return false;
        }
        ChatAdminRights chatAdminRights = (ChatAdminRights) obj;
        if (this.changeInfo != chatAdminRights.changeInfo || this.postMessages != chatAdminRights.postMessages || this.editMessages != chatAdminRights.editMessages || this.deleteMessages != chatAdminRights.deleteMessages || this.banUsers != chatAdminRights.banUsers || this.inviteUsers != chatAdminRights.inviteUsers || this.pinMessages != chatAdminRights.pinMessages || this.addAdmins != chatAdminRights.addAdmins || this.anonymous != chatAdminRights.anonymous || this.manageCall != chatAdminRights.manageCall || this.other != chatAdminRights.other || this.createCall != chatAdminRights.createCall) {
            return false;
        }
        return true;
    }

    /**
     * Lists every flag in constructor order; the last field and the closing parenthesis go through
     * ToStringAndHash.appendAndClose.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChatAdminRights(changeInfo=");
        sb.append(this.changeInfo);
        sb.append(", postMessages=");
        sb.append(this.postMessages);
        sb.append(", editMessages=");
        sb.append(this.editMessages);
        sb.append(", deleteMessages=");
        sb.append(this.deleteMessages);
        sb.append(", banUsers=");
        sb.append(this.banUsers);
        sb.append(", inviteUsers=");
        sb.append(this.inviteUsers);
        sb.append(", pinMessages=");
        sb.append(this.pinMessages);
        sb.append(", addAdmins=");
        sb.append(this.addAdmins);
        sb.append(", anonymous=");
        sb.append(this.anonymous);
        sb.append(", manageCall=");
        sb.append(this.manageCall);
        sb.append(", other=");
        sb.append(this.other);
        sb.append(", createCall=");
        return ToStringAndHash.appendAndClose(sb, this.createCall, ')');
    }

    /**
     * Passes the whole object to Serializer.writeObject rather than calling writeBody directly.
     */
    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    /**
     * The constant 8 is the 4-byte flags word plus 4 bytes, the same 4 that bodyless types in this
     * package report as their whole size. It never varies, because every right lives in that one
     * word.
     */
    @Override
    public final int getSize() {
        return 8;
    }
}
