/*
 * Field-less singleton that is both a serializable payload and its own reader. writeBody only
 * checks the stream, and read returns INSTANCE without consuming bytes. create, createPartial and
 * readPartial hand the work to Serializer and cast the result back to this class.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputNotifyBroadcasts
implements ObjectBaseD,BareFactory, InputNotifyPeer, NotifyPeer {
    public static final InputNotifyBroadcasts INSTANCE = new InputNotifyBroadcasts();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return -1311015810;
    }

    /**
     * Every instance equals every other, in step with the constant hashCode, so a separately built
     * instance still compares equal to INSTANCE.
     */
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof InputNotifyBroadcasts)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData tlStream, boolean flag) {
        return (InputNotifyBroadcasts)Serializer.deserialize(this, id, tlStream, flag);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData tlStream) {
        return (InputNotifyBroadcasts)Serializer.deserializeBare(this, id, tlStream);
    }

    public int hashCode() {
        return 219085137;
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData tlStream) {
        return (InputNotifyBroadcasts)Serializer.deserializeBare(this, id, tlStream);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        return "InputNotifyBroadcasts";
    }

    /**
     * 4 bytes, the width of the int from getConstructorId, because writeBody adds nothing.
     */
    @Override
    public int getSize() {
        return 4;
    }
}
