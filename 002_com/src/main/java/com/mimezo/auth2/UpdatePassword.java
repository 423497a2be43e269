/*
 * A request that replaces one password input with another, written as current followed by
 * newPassword. Both are InputObjectBase values and must be non-null. parseResponse reads one int
 * and returns BoolTrue.INSTANCE or BoolFalse.INSTANCE, and any other value throws
 * UnknownConstructorException.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.InputObjectBase;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class UpdatePassword implements TlMethod {
    public static final SignUpTypeFactory factory = new SignUpTypeFactory(1);
    public final InputObjectBase current;
    public final InputObjectBase newPassword;

    public UpdatePassword(InputObjectBase current, InputObjectBase newPassword) {
        Intrinsics.checkNotNullParameter(current, "current");
        // A null here is reported under the name "new", which matches toString even though the
        // field is called newPassword.
        Intrinsics.checkNotNullParameter(newPassword, "new");
        this.current = current;
        this.newPassword = newPassword;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Each field is written with its own write rather than writeBody. The order current then
        // newPassword must be kept, and getSize adds the size of each.
        this.current.write(stream);
        this.newPassword.write(stream);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdatePassword)) {
            return false;
        }
        UpdatePassword updatePassword = (UpdatePassword) obj;
        return Intrinsics.areEqual(this.current, updatePassword.current) && Intrinsics.areEqual(this.newPassword, updatePassword.newPassword);
    }

    @Override
    public final int getConstructorId() {
        return 906527478;
    }

    public final int hashCode() {
        // The two fields are combined with the 31-multiplier pattern, current first.
        return this.newPassword.hashCode() + (this.current.hashCode() * 31);
    }

    public final String toString() {
        return "UpdatePassword(current=" + this.current + ", new=" + this.newPassword + ')';
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int d = stream.readInt32(true);
        // Only the two boolean constants are accepted, and true is checked first.
        if (d != AbstractSerializedData.BOOL_TRUE) {
            if (d == AbstractSerializedData.BOOL_FALSE) {
                return BoolFalse.INSTANCE;
            }
            throw new UnknownConstructorException(d, new int[0]);
        }
        return BoolTrue.INSTANCE;
    }

    @Override
    public final int getSize() {
        InputObjectBase inputObjectBase = this.current;
        int size = inputObjectBase != null ? inputObjectBase.getSize() : 0;
        InputObjectBase inputObjectBase2 = this.newPassword;
        // Example: if current reports 20 bytes and newPassword 36, the size is 20 + 4 + 36 = 60.
        return size + 4 + (inputObjectBase2 != null ? inputObjectBase2.getSize() : 0);
    }
}
