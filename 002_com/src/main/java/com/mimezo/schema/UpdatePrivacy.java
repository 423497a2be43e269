/*
 * Serializes a privacy update as a key object followed by a vector of rules. Both fields are
 * stored untyped and cast to TlObject when they are written or sized. getSize counts the key, four
 * bytes of constructor id and eight bytes of vector header, then adds each rule's size. getKey
 * casts the same key to PhotoInputType.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import java.util.ArrayList;
import java.util.Iterator;

public final class UpdatePrivacy implements Update2 {

    public static final ObjectDeserializer ADAPTER = new ObjectDeserializer(18);


    public Object key;
    public ArrayList rules;

    @Override
    public final int getConstructorId() {
        return -298113238;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Object key = this.key;
        ArrayList rules = this.rules;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        ((TlObject) key).write(stream);
        // Each rule is written through the iterator that beginVector returns, in list order.
        Iterator iterator = Serializer.beginVector(stream, 481674261, rules);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
    }

    @Override
    public final int getSize() {
        // key plus constructor id
        int size = ((TlObject) this.key).getSize() + 4;
        // vector constructor id and count
        int rulesSize = 8;
        // Example: a key of 8 bytes and two 4-byte rules give 8 + 4 + 8 + 4 + 4 = 28.
        for (TlObject rule : (ArrayList<TlObject>) this.rules) {
            rulesSize += rule.getSize();
        }
        return size + rulesSize;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdatePrivacy)) {
            return false;
        }
        UpdatePrivacy that = (UpdatePrivacy) other;
        // key and rules are dereferenced directly, so both must be non-null here and in hashCode.
        if (!this.key.equals(that.key)) {
            return false;
        }
        return this.rules.equals(that.rules);
    }

    @Override
    public final int hashCode() {
        int result = this.key.hashCode() * 31;
        return this.rules.hashCode() + result;
    }

    @Override
    public final void write(AbstractSerializedData data) {
        Serializer.writeObject(this, data);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UpdatePrivacy(key=");
        sb.append(this.key);
        sb.append(", rules=");
        return ArrayToString.finishWithList(sb, this.rules, ')');
    }

    /**
     * Throws ClassCastException if key holds anything other than a PhotoInputType.
     */
    public final PhotoInputType getKey() {
        return (PhotoInputType) this.key;
    }
}
