/*
 * Fixed-size record of a long userId and an int date, written as int64 then int32. Equality
 * compares both fields, and the hash combines them with the usual multiply-by-31 scheme.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class CompanyUserCreator implements CompanyUser {
    public static final TypedObjectFactory CREATOR = new TypedObjectFactory(8);

    public long userId;

    public int date;

    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        final long userId = this.userId;
        tlStream.writeInt64(userId);
        tlStream.writeInt32(this.date);
    }

    @Override
    public int getConstructorId() {
        return -2099655757;
    }

    @Override
    public boolean equals(final Object o) {
        final boolean b = true;
        if (this != o) {
            if (o instanceof CompanyUserCreator) {
                final CompanyUserCreator companyUserCreator = (CompanyUserCreator)o;
                if (userId == companyUserCreator.userId) {
                    if (date == companyUserCreator.date) {
                        return b;
                    }
                }
            }
            return false;
        }
        return b;
    }

    @Override
    public int hashCode() {
        final long userId = this.userId;
        // Folds the long into an int by XOR with its upper 32 bits, as Long.hashCode does. For
        // example, userId 5 and date 7 give 5 * 31 + 7 = 162.
        return (int)(userId ^ userId >>> 32) * 31 + date;
    }

    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("CompanyUserCreator(userId=");
        sb.append(userId);
        sb.append(", date=");
        sb.append(date);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int getSize() {
        // 8 bytes for userId plus 4 for date plus 4 bytes outside the body.
        return 16;
    }
}
