/*
 * Field-less TL value kept as one shared INSTANCE that also serves as its own bare factory. read
 * consumes nothing and hands back INSTANCE, writeBody writes nothing, and getSize counts only 4
 * bytes beyond the empty body. The create, createPartial and readPartial hooks pass this object to
 * Serializer's deserialize helpers and cast the result back to this type.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class ChannelAdminLogEventActionParticipantLeave implements ChannelAdminLogEventAction, BareFactory {

    public static final ChannelAdminLogEventActionParticipantLeave INSTANCE = new ChannelAdminLogEventActionParticipantLeave();

    @Override
    public final void writeBody(AbstractSerializedData tlstream) {
        Intrinsics.checkNotNullParameter(tlstream, "stream");
    }

    /**
     * The body is empty, so nothing is read, and callers receive the shared object rather than a
     * new one.
     */
    @Override
    public final TlObject read(AbstractSerializedData tlstream) {
        Intrinsics.checkNotNullParameter(tlstream, "stream");
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -124291086;
    }

    /**
     * Any instance of this class equals any other, which keeps equals consistent with the constant
     * hashCode below.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelAdminLogEventActionParticipantLeave)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject create(int n, AbstractSerializedData tlstream, boolean flag) {
        return (ChannelAdminLogEventActionParticipantLeave)Serializer.deserialize(this, n, tlstream, flag);
    }

    @Override
    public final TlObject createPartial(int n, AbstractSerializedData tlstream) {
        return (ChannelAdminLogEventActionParticipantLeave)Serializer.deserializeDefault(this, n, tlstream);
    }

    @Override
    public final int hashCode() {
        return 1588751408;
    }

    @Override
    public final TlObject readPartial(int n, AbstractSerializedData tlstream) {
        return (ChannelAdminLogEventActionParticipantLeave)Serializer.deserializeDefault(this, n, tlstream);
    }

    @Override
    public final void write(AbstractSerializedData tlstream) {
        Serializer.writeBoxed(this, tlstream);
    }

    @Override
    public final String toString() {
        return "ChannelAdminLogEventActionParticipantLeave";
    }

    @Override
    public final int getSize() {
        return 4;
    }
}
