/*
 * Builds a request that pairs one privacy key with a list of rules and reads back a PrivacyRules
 * object. writeBody writes the key and then the rules as a vector opened by
 * Serializer.startVector. getSize mirrors that with the key's size, a fixed 4 bytes and, for a
 * non-null list, 8 bytes plus each rule's size. parseResponse reads the reply through
 * PrivacyRules.FACTORY.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.PrivacyKeyEmpty;
import com.mimezo.schema.PrivacyKeyType;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class SetPrivacy implements TlMethod {
    public static final TypeReaderFactory FACTORY = new TypeReaderFactory(12);
    public PrivacyKeyType key;
    /**
     * Elements are cast to TlObject when sized and written, so only TlObject values may be added.
     */
    public ArrayList rules;

    /**
     * Sets key to PrivacyKeyEmpty.INSTANCE and rules to an empty list, so hashCode and
     * writeBody, which use both directly, work at once. With the empty list, getSize is key's size
     * + 4 + 8.
     */
    public SetPrivacy() {
        ArrayList list = new ArrayList<>();
        this.key = PrivacyKeyEmpty.INSTANCE;
        this.rules = list;
    }

    @Override
    public final int getConstructorId() {
        return -906486552;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetPrivacy)) {
            return false;
        }
        SetPrivacy setPrivacy = (SetPrivacy) obj;
        return Intrinsics.areEqual(this.key, setPrivacy.key) && Intrinsics.areEqual(this.rules, setPrivacy.rules);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination of key and rules. Both are dereferenced, so
        // neither may be null.
        return this.rules.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SetPrivacy(key=");
        builder.append(this.key);
        builder.append(", rules=");
        return ToStringAndHash.appendListLast(builder, this.rules, ')');
    }

    @Override
    public final int getSize() {
        PrivacyKeyType reportReason = this.key;
        int size = (reportReason != null ? reportReason.getSize() : 0) + 4;
        ArrayList arrayList = this.rules;
        int rulesSize = 8;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                rulesSize += ((TlObject) it.next()).getSize();
            }
        } else {
            // Example: a 4-byte key and two 12-byte rules give 4 + 4 + 8 + 24 = 40, while a null
            // list contributes 0.
            rulesSize = 0;
        }
        return size + rulesSize;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        return (PrivacyRules) Serializer.deserialize(PrivacyRules.FACTORY, nativeByteBuffer);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // key is written directly, so it must be non-null here; the no-argument constructor
        // guarantees this.
        this.key.write(tlStream);
        Iterator it = Serializer.startVector(tlStream, 481674261, this.rules);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(tlStream);
        }
    }

    /**
     * Leaves key and rules null, unlike the no-argument constructor, so callers must assign both
     * before hashCode or writeBody.
     */
    public SetPrivacy(int i) {}
}
