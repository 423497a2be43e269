/*
 * Holds a response made of three lists (urls, chats and users) and serializes each as a TL vector
 * whose elements write themselves in turn. getSize and writeBody walk the lists in the same order,
 * so the reported size must match what the item writes produce. Every element is cast to TlObject,
 * and a list holding anything else throws ClassCastException during sizing or writing.
 */
package com.mimezo.api;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.ArrayToString;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class RecentMeUrls implements TlSerializable, TlObject {

    public static final SchemaFactory constructorId = new SchemaFactory(24);
    public ArrayList urls;
    public ArrayList chats;
    public ArrayList users;

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getSize() {
        // each non-null list adds 8 bytes plus the sizes of its items
        int urlsSize = 0;
        // An empty list still costs its 8-byte header (the vector's 4-byte id and 4-byte count),
        // while a null list costs nothing here.
        if (this.urls != null) {
            urlsSize = 8;
            for (Object next : this.urls) {
                urlsSize += ((TlObject) next).getSize();
            }
        }
        int chatsSize = 0;
        if (this.chats != null) {
            chatsSize = 8;
            for (Object next : this.chats) {
                chatsSize += ((TlObject) next).getSize();
            }
        }
        int usersSize = 0;
        if (this.users != null) {
            usersSize = 8;
            for (Object next : this.users) {
                usersSize += ((TlObject) next).getSize();
            }
        }
        // For example, empty urls, two 12-byte chats and null users give 4 + 8 + 32 + 0 = 44.
        return 4 + urlsSize + chatsSize + usersSize;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // All three lists use the same vector id, 481674261. writeVector returns the iterator
        // whose items are then written one after another.
        Iterator it = Serializer.writeVector(stream, 481674261, this.urls);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
        Iterator it2 = Serializer.writeVector(stream, 481674261, this.chats);
        while (it2.hasNext()) {
            ((TlObject) it2.next()).write(stream);
        }
        Iterator it3 = Serializer.writeVector(stream, 481674261, this.users);
        while (it3.hasNext()) {
            ((TlObject) it3.next()).write(stream);
        }
    }

    @Override
    public int getConstructorId() {
        return 235081943;
    }

    @Override
    public int hashCode() {
        // Folds chats and urls into the hash before adding users, in line with equals comparing
        // all three lists.
        return ToStringAndHash.addHash(this.chats, this.urls.hashCode() * 31, 31) + this.users.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RecentMeUrls)
                && Intrinsics.areEqual(this.urls, ((RecentMeUrls) obj).urls)
                && Intrinsics.areEqual(this.chats, ((RecentMeUrls) obj).chats)
                && Intrinsics.areEqual(this.users, ((RecentMeUrls) obj).users);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RecentMeUrls(urls=");
        sb.append(this.urls);
        sb.append(", chats=");
        sb.append(this.chats);
        sb.append(", users=");
        return ArrayToString.appendListAndClose(sb, this.users, ')');
    }
}
