/*
 * Builds the contact-import body. The flag becomes the first int and the contacts follow as a
 * vector of objects that each write themselves. getSize adds up the same pieces that writeBody
 * writes, and FACTORY holds the codec for this kind.
 */
package com.mimezo.contacts;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Constructor {@code 534687007}: a flags word (bit 0 hasFlag), then a vector of phone contacts, as ObjectCodec kind 16 reads it.
 */
public final class ImportContacts implements TlSerializable, TlObject {
    public static final ObjectCodec FACTORY = new ObjectCodec(16);
    public boolean hasFlag;
    public ArrayList contacts;

    public ImportContacts(int flags) {
        // Only bit 0 is kept and the other bits of flags are dropped, so writeBody later writes
        // back 1 or 0, never the word it was given.
        this.hasFlag = (flags & 1) != 0;
    }

    @Override
    public int getConstructorId() {
        return 534687007;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.hasFlag ? 1 : 0);
        writeObjects(stream, this.contacts);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImportContacts)) {
            return false;
        }
        ImportContacts other = (ImportContacts) o;
        return Objects.equals(this.hasFlag, other.hasFlag) && Objects.equals(this.contacts, other.contacts);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.hasFlag, this.contacts);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "ImportContacts(hasFlag=" + this.hasFlag + ", contacts=" + this.contacts + ')';
    }

    @Override
    public int getSize() {
        // This is the body plus 4 bytes: 4 for the flags int, 4 more, then the vector. With two
        // contacts of 20 bytes each it comes to 8 + (8 + 40) = 56. A null contacts list throws in
        // vectorSize's loop.
        return 8 + vectorSize(this.contacts);
    }

    /** A vector of boxed objects: header, count and each element. */
    private static int vectorSize(ArrayList list) {
        int size = 8;
        for (Object item : list) {
            size += ((TlObject) item).getSize();
        }
        return size;
    }

    private static void writeObjects(AbstractSerializedData stream, ArrayList list) {
        // writeVector returns the iterator the elements are taken from, and each element then
        // writes itself through its own write.
        Iterator voc = Serializer.writeVector(stream, 481674261, list);
        while (voc.hasNext()) {
            ((TlObject) voc.next()).write(stream);
        }
    }
}
