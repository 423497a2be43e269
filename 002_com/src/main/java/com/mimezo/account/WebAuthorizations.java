/*
 * Holds two lists, authorizations and users, serialized back to back in that order as two vectors
 * with id 481674261. getSize adds both vectors' sizes to a 4-byte word that writeBody does not
 * write. equals and hashCode compare the pair, and toString prints both. CONSTRUCTOR is a
 * TypeReaderFactory with index 27.
 */
package com.mimezo.account;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;

public final class WebAuthorizations implements TlSerializable, TlObject {
    public ArrayList authorizations;
    public ArrayList users;

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Authorizations must be written before users, and getSize counts them in the same order.
        Iterator iterator = Serializer.writeVectorHeader(tlStream, 481674261, this.authorizations);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(tlStream);
        }
        // The users vector follows immediately, with each element writing its own encoding.
        Iterator userIterator = Serializer.writeVectorHeader(tlStream, 481674261, this.users);
        while (userIterator.hasNext()) {
            ((TlObject) userIterator.next()).write(tlStream);
        }
    }

    @Override
    public int getConstructorId() {
        return -313079300;
    }

    @Override
    public int getSize() {
        // A null list counts as 0; otherwise the size is 8 header bytes plus each element's size.
        ArrayList authorizations = this.authorizations;
        int authorizationsSize;
        if (authorizations == null) {
            authorizationsSize = 0;
        } else {
            authorizationsSize = 8;
            Iterator iterator = authorizations.iterator();
            while (iterator.hasNext()) {
                authorizationsSize += ((TlObject) iterator.next()).getSize();
            }
        }
        // The + 4 is the word that writeBody does not write.
        int size = authorizationsSize + 4;
        ArrayList users = this.users;
        int usersSize = 0;
        if (users != null) {
            usersSize = 8;
            Iterator userIterator = users.iterator();
            while (userIterator.hasNext()) {
                usersSize += ((TlObject) userIterator.next()).getSize();
            }
        }
        // For 3 authorizations of 50 bytes each and an empty users list, the total is (8 + 150) +
        // 4 + 8 = 170.
        return size + usersSize;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebAuthorizations)) {
            return false;
        }
        WebAuthorizations webAuthorizations = (WebAuthorizations) obj;
        if (!Intrinsics.areEqual(this.authorizations, webAuthorizations.authorizations)) {
            return false;
        }
        return Intrinsics.areEqual(this.users, webAuthorizations.users);
    }

    @Override
    public int hashCode() {
        // Both lists are dereferenced here, so neither may be null, even though equals and getSize
        // accept null.
        return (this.authorizations.hashCode() * 31) + this.users.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("WebAuthorizations(authorizations=");
        stringBuilder.append(this.authorizations);
        stringBuilder.append(", users=");
        return ToStringAndHash.closeWithObject(stringBuilder, this.users, ')');
    }

    public static final TypeReaderFactory CONSTRUCTOR = new TypeReaderFactory(27);
}
