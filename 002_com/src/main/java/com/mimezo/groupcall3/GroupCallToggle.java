/*
 * The same call and value as GroupCallSetting, plus a boolean and an optional value, both carried
 * in one flags word that writeBody derives from the fields themselves. getSize follows the same
 * rule, so the size and the written bytes stay in step.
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
 * Constructor {@code 1958458429}: a flags word (bit 1 flag, bit 0 value present), the call, then the Bool value, as CallObjectFactory kind 13 reads it.
 */
public final class GroupCallToggle implements TlSerializable, TlObject {
    public static final CallObjectFactory FACTORY = new CallObjectFactory(13);
    public boolean flag;
    public InputGroupCall call;
    public Object value;

    @Override
    public int getConstructorId() {
        return 1958458429;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // flag set with a value gives 2 | 1 = 3; flag clear without one gives 0, and the value is
        // then left off the wire.
        stream.writeInt32((this.flag ? 2 : 0) | (this.value != null ? 1 : 0));
        Serializer.writeObject(this.call, stream);
        if (this.value != null) {
            ((TlObject) this.value).write(stream);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupCallToggle)) {
            return false;
        }
        GroupCallToggle other = (GroupCallToggle) o;
        return this.flag == other.flag && Objects.equals(this.call, other.call) && Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes flag, so the hash covers all three fields, null ones included.
        return Objects.hash(this.flag, this.call, this.value);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "GroupCallToggle(" + "flag=" + this.flag + ", call=" + this.call + ", value=" + this.value + ')';
    }

    @Override
    public int getSize() {
        // The 8 covers the constructor id and flags word; for a call of 16 bytes and no value the
        // size is 24.
        return 8 + this.call.getSize() + (this.value != null ? ((TlObject) this.value).getSize() : 0);
    }
}
