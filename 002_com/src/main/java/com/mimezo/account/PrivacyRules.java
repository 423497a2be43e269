/*
 * Holds three lists of serializable objects, rules, chats and users, and writes them as three
 * consecutive vectors in that order. Each vector is opened by Serializer.startVector with the same
 * type value, which returns an iterator over the list, and every element then writes itself.
 * getSize mirrors this with a fixed 4 bytes plus, for each non-null list, 8 bytes and the sum of
 * its elements' sizes.
 */
package com.mimezo.account;

import com.mimezo.schema.ToStringAndHash;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;

public final class PrivacyRules implements TlSerializable, TlObject {
    public static final SchemaDeserializer FACTORY = new SchemaDeserializer(23);
    /**
     * Elements are cast to TlObject in getSize and writeBody, so each list may hold only TlObject
     * values.
     */
    public ArrayList rules;
    public ArrayList chats;
    public ArrayList users;

    @Override
    public final int getConstructorId() {
        return 1352683077;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivacyRules)) {
            return false;
        }
        PrivacyRules privacyRules = (PrivacyRules) obj;
        return Intrinsics.areEqual(this.rules, privacyRules.rules) && Intrinsics.areEqual(this.chats, privacyRules.chats) && Intrinsics.areEqual(this.users, privacyRules.users);
    }

    @Override
    public final int hashCode() {
        // Chains rules, chats and users through ToStringAndHash.addHash, passing 31 as the
        // multiplier. All three lists are dereferenced, so none may be null here.
        return this.users.hashCode() + ToStringAndHash.addHash(this.chats, this.rules.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PrivacyRules(rules=");
        builder.append(this.rules);
        builder.append(", chats=");
        builder.append(this.chats);
        builder.append(", users=");
        return ToStringAndHash.appendListLast(builder, this.users, ')');
    }

    @Override
    public final int getSize() {
        ArrayList arrayList = this.rules;
        int size = 4;
        if (arrayList != null) {
            int rulesSize = 8;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                rulesSize += ((TlObject) it.next()).getSize();
            }
            // Example: two rules of 12 bytes each give 8 + 24 = 32, so size becomes 36; empty
            // chats and users then add 8 each, for 52.
            size = 4 + rulesSize;
        }
        ArrayList arrayList2 = this.chats;
        if (arrayList2 != null) {
            int chatsSize = 8;
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                chatsSize += ((TlObject) it2.next()).getSize();
            }
            // A null list adds nothing, not even the 8 bytes, while an empty list adds 8.
            size += chatsSize;
        }
        ArrayList arrayList3 = this.users;
        if (arrayList3 != null) {
            int usersSize = 8;
            Iterator it3 = arrayList3.iterator();
            while (it3.hasNext()) {
                usersSize += ((TlObject) it3.next()).getSize();
            }
            size += usersSize;
        }
        return size;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Lists are written in the same rules, chats, users order that getSize walks and that
        // equals compares.
        Iterator it = Serializer.startVector(tlStream, 481674261, this.rules);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(tlStream);
        }
        Iterator it2 = Serializer.startVector(tlStream, 481674261, this.chats);
        while (it2.hasNext()) {
            ((TlObject) it2.next()).write(tlStream);
        }
        Iterator it3 = Serializer.startVector(tlStream, 481674261, this.users);
        while (it3.hasNext()) {
            ((TlObject) it3.next()).write(tlStream);
        }
    }
}
