/*
 * Carries one int message id as a Peer, and its body is that single int32. hashCode returns the id
 * itself, so equal ids always hash alike. getSize reports a constant 8 bytes, which is 4 for the
 * id plus 4 more.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;

public final class InputMessageID implements Peer {
    public static final TlObjectFactory2 CREATOR = new TlObjectFactory2(21);
    public final int id;

    public InputMessageID(final int id) {
        this.id = id;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeInt32(this.id);
    }

    @Override
    public final int getConstructorId() {
        return -1502174430;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object)  {
            return true;
        }
        if (!(object instanceof InputMessageID)){
            return false;
        }
        return this.id == ((InputMessageID) object).id;
    }

    @Override
    public final int hashCode() {
        return this.id;
    }

    @Override
    public final void write(final AbstractSerializedData os) {
        Serializer.serialize(this, os);

    }

    @Override
    public final String toString() {
        return ToStringHelper.closeWithInt(new StringBuilder("InputMessageID(id="), this.id, ')');
    }

    /**
     * The size is constant because the only field is a fixed-width int32, whatever its value.
     */
    @Override
    public final int getSize() {
        return 8;
    }
}
