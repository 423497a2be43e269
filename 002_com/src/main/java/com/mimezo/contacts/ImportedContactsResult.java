/*
 * Holds the reply to a contact import and writes it back out. There are three vectors of objects
 * that write themselves, and the missing ids go between the second and third as a bare run of
 * 64-bit values. getSize mirrors writeBody piece by piece, so a change to one has to be matched in
 * the other.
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
 * Constructor {@code 2010127419}: the imported contacts, the popular ones, the missing client ids and the users, four vectors in that order, as ObjectCodec kind 17 reads it.
 */
public final class ImportedContactsResult implements TlSerializable, TlObject {
    public static final ObjectCodec FACTORY = new ObjectCodec(17);
    public ArrayList imported;
    public ArrayList popular;
    /**
     * Each element is read as a Number and written as an int64, so Integer and Long both fit. Any
     * other type fails the cast in writeBody.
     */
    public ArrayList missing;
    public ArrayList users;

    @Override
    public int getConstructorId() {
        return 2010127419;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        writeObjects(stream, this.imported);
        writeObjects(stream, this.popular);
        // The missing ids do not go through writeVector. The header and count are written by hand,
        // then each id as eight bytes with no per-element boxing.
        stream.writeInt32(481674261);
        stream.writeInt32(this.missing.size());
        for (Object id : this.missing) {
            stream.writeInt64(((Number) id).longValue());
        }
        writeObjects(stream, this.users);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImportedContactsResult)) {
            return false;
        }
        ImportedContactsResult other = (ImportedContactsResult) o;
        return Objects.equals(this.imported, other.imported) && Objects.equals(this.popular, other.popular) && Objects.equals(this.missing, other.missing) && Objects.equals(this.users, other.users);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.imported, this.popular, this.missing, this.users);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "ImportedContactsResult(imported=" + this.imported + ", popular=" + this.popular + ", missing=" + this.missing + ", users=" + this.users + ')';
    }

    @Override
    public int getSize() {
        // The sum is 4 bytes, the three object vectors, and 8 for the id vector's header and count
        // plus 8 per id. With all four lists empty that is 4 + 8 + 8 + 8 + 8 = 36, and three
        // missing ids add 24.
        return 4 + vectorSize(this.imported) + vectorSize(this.popular) + 8 + this.missing.size() * 8 + vectorSize(this.users);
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
        Iterator voc = Serializer.writeVector(stream, 481674261, list);
        while (voc.hasNext()) {
            ((TlObject) voc.next()).write(stream);
        }
    }
}
