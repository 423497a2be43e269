/*
 * Record of three integers and a string, followed by one nested state object, serialized in the
 * order id, activeUsers, plan, quantity, state. getSize must mirror that layout: three 4-byte
 * ints, the padded string and the state's own size, plus 4 more bytes.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionOrder implements TlSerializable, TlObject {
    public static final ObjectDecoder CONSTRUCTOR = new ObjectDecoder(27);

    public int id;
    public int activeUsers;
    public String plan;
    public int quantity;
    /**
     * Typed Object but cast to TlObject when writing and sizing, so it must be a non-null
     * TlObject.
     */
    public Object state;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.id);
        stream.writeInt32(this.activeUsers);
        // The string sits between the ints in the byte layout. Reordering these writes changes
        // that layout, and getSize assumes it.
        stream.writeString(this.plan);
        stream.writeInt32(this.quantity);
        ((TlObject) this.state).write(stream);
    }

    @Override
    public int getConstructorId() {
        return 697560252;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionOrder)) {
            return false;
        }
        SubscriptionOrder that = (SubscriptionOrder) other;
        if (this.id != that.id) {
            return false;
        }
        if (this.activeUsers != that.activeUsers) {
            return false;
        }
        // plan and state are compared with their own equals, so both must be non-null here.
        if (!this.plan.equals(that.plan)) {
            return false;
        }
        if (this.quantity != that.quantity) {
            return false;
        }
        if (!this.state.equals(that.state)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order id, activeUsers, plan, quantity, state, multiplying by 31
        // between steps.
        int h = (this.activeUsers + (this.id * 31)) * 31;
        int h2 = Serializer.hashWithString(h, 31, this.plan) + this.quantity;
        return this.state.hashCode() + (h2 * 31);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SubscriptionOrder(id=");
        sb.append(this.id);
        sb.append(", activeUsers=");
        sb.append(this.activeUsers);
        sb.append(", plan=");
        sb.append(this.plan);
        sb.append(", quantity=");
        sb.append(this.quantity);
        sb.append(", state=");
        return Serializer.appendValue(sb, this.state, ')');
    }

    @Override
    public int getSize() {
        // length prefix, string bytes and padding to a 4-byte boundary
        int stringLen = Utf8Utils.utf8Length(this.plan);
        if (stringLen < 254) {
            stringLen++;
        } else {
            stringLen += 4;
        }
        int pad = stringLen & 3;
        // The 16 covers id, activeUsers, quantity and the extra 4 bytes. Example: plan "abc" gives
        // 3 + 1 = 4 with pad 0, so 4 + 16 = 20. A 254-byte plan gives 258, pad 2 adds 2, so 260 +
        // 16 = 276.
        int stringSize = stringLen + (pad == 0 ? 0 : 4 - pad) + 16;
        return ((TlObject) this.state).getSize() + stringSize;
    }
}
