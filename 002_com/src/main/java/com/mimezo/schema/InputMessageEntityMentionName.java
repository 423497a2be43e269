/*
 * Marks a span of message text, given by offset and length, as a mention of a user. The
 * constructor requires a non-null user reference, and offset and length can be changed later
 * through setOffset and setLength, which the TextEntity interface exposes. writeBody writes
 * offset, then length, then the user object.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputMessageEntityMentionName implements TextEntity {
    public static final TlObjectFactory2 CREATOR = new TlObjectFactory2(20);
    public int length;
    public int offset;
    /**
     * userId holds an object, not a numeric id, and it is written through that object's own write.
     */
    public InputPaymentCredentialsBase userId;

    public InputMessageEntityMentionName(int offset, int length, InputPaymentCredentialsBase inputPaymentCredentialsBase) {
        Intrinsics.checkNotNullParameter(inputPaymentCredentialsBase, "userId");
        this.offset = offset;
        this.length = length;
        this.userId = inputPaymentCredentialsBase;
    }

    @Override
    public final int getConstructorId() {
        return 546203849;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Offset comes before length on the wire, the same order as the constructor arguments.
        stream.writeInt32(this.offset);
        stream.writeInt32(this.length);
        this.userId.write(stream);
    }

    @Override
    public final void setOffset(int i) {
        this.offset = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InputMessageEntityMentionName)) return false;
        InputMessageEntityMentionName inputMessageEntityMentionName = (InputMessageEntityMentionName) obj;
        if (this.offset != inputMessageEntityMentionName.offset) return false;
        if (this.length != inputMessageEntityMentionName.length) return false;
        return Intrinsics.areEqual(this.userId, inputMessageEntityMentionName.userId);
    }

    @Override
    public final int getLength() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final int hashCode() {
        // Offset and length are combined with the 31 multiplier, then the user's hash is added.
        return this.userId.hashCode() + (((this.offset * 31) + this.length) * 31);
    }

    @Override
    public final void setLength(int i) {
        this.length = i;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "InputMessageEntityMentionName(offset=" + this.offset + ", length=" + this.length + ", userId=" + this.userId + ')';
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.userId;
        int size = tlObject != null ? tlObject.getSize() + 0 : 0;
        // 12 is offset and length (4+4) plus 4 more. For example, a 12-byte user object gives 24.
        return size + 12;
    }
}
