/*
 * Models a request holding a 64-bit chat id, a user object and an isAdmin object, answered by a
 * boolean object. writeBody emits the three fields in that order and getSize sums their lengths.
 * parseResponse maps the reply's leading 32-bit value to the shared BoolTrue or BoolFalse
 * instance. Equality and hashing cover all three fields.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class EditChatAdmin
implements TlMethod {
    public static final PacketFactory CONSTRUCTOR = new PacketFactory(7);
    public long chatId;
    public InputPaymentCredentialsBase userId;
    public ObjectBaseA isAdmin;

    /**
     * Only userId is checked for null here, and isAdmin is stored as given. writeBody and hashCode
     * both dereference isAdmin, so it must be non-null before either runs.
     */
    public EditChatAdmin(long chatId, InputPaymentCredentialsBase userId, ObjectBaseA isAdmin) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.chatId = chatId;
        this.userId = userId;
        this.isAdmin = isAdmin;
    }

    /**
     * Reads one 32-bit value and compares it with the two known ids; the reply carries nothing
     * after that value. Any other value raises UnknownConstructorException, carrying the value
     * read and an empty int array.
     */
    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int n = stream.readInt32(true);
        switch (n) {
            case -1720552011: {
                return BoolTrue.INSTANCE;
            }
            case -1132882121: {
                return BoolFalse.INSTANCE;
            }
        }
        throw new UnknownConstructorException(n, new int[0]);
    }

    /**
     * The order chatId, userId, isAdmin fixes the byte layout that a reader expects. Reordering
     * would change the bytes written but not what getSize returns.
     */
    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.chatId);
        this.userId.write(stream);
        this.isAdmin.write(stream);
    }

    /**
     * Starts with 4 bytes plus 8 for chatId, then adds each object's own size; a null object
     * counts 0. For example, objects of 8 and 4 bytes give 12+8+4=24.
     */
    @Override
    public int getSize() {
        int size = 4 + 8;
        InputPaymentCredentialsBase inputPaymentCredentialsBase = this.userId;
        size += inputPaymentCredentialsBase != null ? inputPaymentCredentialsBase.getSize() : 0;
        ObjectBaseA objectBaseA = this.isAdmin;
        size += objectBaseA != null ? objectBaseA.getSize() : 0;
        return size;
    }

    @Override
    public int getConstructorId() {
        return -1470377534;
    }

    /**
     * Mixes the three field hashes by multiplying by 31, in the same field order that equals
     * compares them.
     */
    public int hashCode() {
        int result = Long.hashCode(this.chatId);
        result = result * 31 + this.userId.hashCode();
        return result * 31 + this.isAdmin.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditChatAdmin)) {
            return false;
        }
        EditChatAdmin this_ = (EditChatAdmin)other;
        if (this.chatId != this_.chatId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, this_.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, this_.isAdmin)) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "EditChatAdmin(chatId=" + this.chatId + ", userId=" + this.userId + ", isAdmin=" + this.isAdmin + ")";
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
