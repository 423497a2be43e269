/*
 * Packs a channel, a userId and a password object into a request that writeBody writes in that
 * order, and reads the reply as an UpdateMarker2. No constructor takes values, so the three public
 * fields start null and must be assigned before writeBody or hashCode is used. getSize and equals
 * accept null fields, counting them as 0 bytes and comparing them with Intrinsics.areEqual.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.InputObjectBase;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class EditCreatorRequest implements TlMethod {
    /**
     * FACTORY gets 4, distinct from the values of the neighbouring request classes.
     */
    public static final TlObjectFactory FACTORY = new TlObjectFactory(4);
    public GroupCallBase channel;
    public InputPaymentCredentialsBase userId;
    public InputObjectBase password;

    @Override
    public int getConstructorId() {
        return 987393159;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Each field serializes itself through its own write. The order channel, userId, password
        // is the same order getSize sums.
        this.channel.write(stream);
        this.userId.write(stream);
        this.password.write(stream);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (UpdateMarker2) Serializer.readObject(TlReader.listReader, stream);
    }

    @Override
    public String toString() {
        return "EditCreator(channel=" + this.channel + ", userId=" + this.userId + ", password=" + this.password + ")";
    }

    @Override
    public int getSize() {
        GroupCallBase groupCallBase = this.channel;
        // Example: field sizes of 8, 12 and 20 give 8 + 4 + 12 + 20 = 44.
        int sizeof = (groupCallBase != null ? groupCallBase.getSize() : 0) + 4;
        InputPaymentCredentialsBase inputPaymentCredentialsBase = this.userId;
        int sizeof2 = sizeof + (inputPaymentCredentialsBase != null ? inputPaymentCredentialsBase.getSize() : 0);
        InputObjectBase inputObjectBase = this.password;
        return sizeof2 + (inputObjectBase != null ? inputObjectBase.getSize() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        GroupCallBase groupCallBase;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditCreatorRequest)) {
            return false;
        }
        EditCreatorRequest editCreatorRequest = (EditCreatorRequest) obj;
        groupCallBase = editCreatorRequest.channel;
        if (Intrinsics.areEqual(this.channel, groupCallBase)) {
            InputPaymentCredentialsBase inputPaymentCredentialsBase = editCreatorRequest.userId;
            if (Intrinsics.areEqual(this.userId, inputPaymentCredentialsBase)) {
                InputObjectBase inputObjectBase = editCreatorRequest.password;
                if (Intrinsics.areEqual(this.password, inputObjectBase)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes 31-based in the order channel, userId, password. With hashes
        // 1, 2 and 3 the result is (1 * 31 + 2) * 31 + 3 = 1026.
        return this.password.hashCode() + ((this.userId.hashCode() + (this.channel.hashCode() * 31)) * 31);
    }
}
