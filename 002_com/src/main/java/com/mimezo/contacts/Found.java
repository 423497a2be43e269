/*
 * Holds a result made of four object lists, myResults, results, chats and users, and uses that
 * same field order in writeBody, equals, hashCode, toString and getSize. writeBody writes each
 * list as a vector of self-writing elements, and getSize adds up the bytes that output takes.
 * Unlike the request classes beside it, it has no parseResponse; it implements TlResult and
 * TlObject.
 */
package com.mimezo.contacts;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.TlResult;
import com.mimezo.schema.ToStringAndHash;

import java.util.ArrayList;
import java.util.Iterator;

public final class Found implements TlResult, TlObject {
    public static final ObjectCodec constructorId;
    public ArrayList chats;
    public ArrayList myResults;
    public ArrayList results;
    public ArrayList users;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The lists are written in the order myResults, results, chats, users. getSize sums the
        // same four lists, and reordering them here changes the bytes written.
        Iterator it = Serializer.beginVector(stream, 481674261, this.myResults);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
        Iterator it2 = Serializer.beginVector(stream, 481674261, this.results);
        while (it2.hasNext()) {
            ((TlObject) it2.next()).write(stream);
        }
        Iterator it3 = Serializer.beginVector(stream, 481674261, this.chats);
        while (it3.hasNext()) {
            ((TlObject) it3.next()).write(stream);
        }
        Iterator it4 = Serializer.beginVector(stream, 481674261, this.users);
        while (it4.hasNext()) {
            ((TlObject) it4.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1290580579;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Found)) {
            return false;
        }
        Found found = (Found) other;
        if (!Intrinsics.areEqual(this.myResults, found.myResults)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.results, found.results)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chats, found.chats)) {
            return false;
        }
        if (Intrinsics.areEqual(this.users, found.users)) {
            return true;
        }
        return false;
    }

    static {
        ObjectCodec objectCodec = new ObjectCodec(9);
        constructorId = objectCodec;
    }

    @Override
    public final int hashCode() {
        // hashCode is called directly on myResults and users, so both must be non-null. results
        // and chats go through ToStringAndHash.addHash with multiplier 31 and are folded in field
        // order.
        return this.users.hashCode() + ToStringAndHash.addHash(this.chats, ToStringAndHash.addHash(this.results, this.myResults.hashCode() * 31, 31), 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Found(myResults=");
        sb.append(this.myResults);
        sb.append(", results=");
        sb.append(this.results);
        sb.append(", chats=");
        sb.append(this.chats);
        sb.append(", users=");
        return ToStringHelper.closeWithObject(sb, this.users, ')');
    }

    @Override
    public final int getSize() {
        Iterator it;
        // usersSize starts at 8 but is added only when users is non-null, so a null users list
        // contributes nothing.
        int usersSize = 8;
        ArrayList myResults = this.myResults;
        int myResultsSize = 8;
        if (myResults == null) {
            myResultsSize = 0;
        } else {
            Iterator it2 = myResults.iterator();
            while (it2.hasNext()) {
                myResultsSize += ((TlObject) it2.next()).getSize();
            }
        }
        // The fixed 4 is added once, here, together with the myResults part.
        int size = myResultsSize + 4;
        ArrayList results = this.results;
        if (results == null) {
            // A null list adds no bytes; a non-null list adds 8 plus the sizes of its elements.
            // The other three lists follow the same rule.
            size += 0;
        } else {
            int resultsSize = 8;
            Iterator it3 = results.iterator();
            while (it3.hasNext()) {
                resultsSize += ((TlObject) it3.next()).getSize();
            }
            size += resultsSize;
        }
        ArrayList chats = this.chats;
        if (chats == null) {
            size += 0;
        } else {
            size += 8;
            Iterator it4 = chats.iterator();
            while (it4.hasNext()) {
                size += ((TlObject) it4.next()).getSize();
            }
        }
        ArrayList users = this.users;
        // With all four lists empty the total is 8 + 4 + 8 + 8 + 8 = 36; with all four null it is
        // just 4.
        if (users == null || (it = users.iterator()) == null) {
            return size;
        }
        while (it.hasNext()) {
            usersSize += ((TlObject) it.next()).getSize();
        }
        return size + usersSize;
    }
}
