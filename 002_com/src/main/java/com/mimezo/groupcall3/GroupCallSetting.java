/*
 * A TL object pairing a group call with one value; the value has no flag and is always written
 * after the call, so writeBody and getSize agree on a fixed two-part body.
 */
package com.mimezo.groupcall3;

import com.mimezo.schema.InputGroupCall;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Constructor {@code 563885286}: the call, then a mandatory Bool value, as CallObjectFactory default kind reads it.
 */
public final class GroupCallSetting implements TlSerializable, TlObject {
    public static final CallObjectFactory FACTORY = new CallObjectFactory(14);
    public InputGroupCall call;
    public Object value;

    @Override
    public int getConstructorId() {
        return 563885286;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The call goes through Serializer.writeObject, while the value writes itself; value must
        // hold a non-null TlObject, as it is cast and written unconditionally.
        Serializer.writeObject(this.call, stream);
        ((TlObject) this.value).write(stream);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupCallSetting)) {
            return false;
        }
        GroupCallSetting other = (GroupCallSetting) o;
        // Objects.equals lets either field be null without failing.
        return Objects.equals(this.call, other.call) && Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.call, this.value);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "GroupCallSetting(" + "call=" + this.call + ", value=" + this.value + ')';
    }

    @Override
    public int getSize() {
        // The 4 covers the constructor id; this body has no flags word.
        return 4 + this.call.getSize() + ((TlObject) this.value).getSize();
    }
}
