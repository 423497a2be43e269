/*
 * Holds a set of inline bot results and turns it into its wire encoding. write passes the object
 * to Serializer.writeObject, writeBody emits the fields, and getSize returns the byte count it
 * expects for the whole encoding. A flags word goes first and records which optional fields
 * follow, so writeBody and getSize must agree on which fields are present. results and users are
 * walked with no null checks, so both lists must be set before writing, sizing or hashing.
 * toString, hashCode and equals work on every field by value.
 */
package com.mimezo.api2;

import com.mimezo.schema.InlineBotSwitchPM;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.schema.ToStringAndHash;

import java.util.ArrayList;
import java.util.Iterator;

public final class BotResults implements TlSerializable, TlObject {
    public boolean gallery;
    public long queryId;
    public String nextOffset;
    public InlineBotSwitchPM switchPm;
    /**
     * Each element is cast to TlObject, then written and sized by its own write and getSize; the
     * same holds for users.
     */
    public ArrayList results;
    public int cacheTime;
    public ArrayList users;

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getConstructorId() { return -1803769784; }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        InlineBotSwitchPM switchPm2;

        ArrayList vector;
        Iterator iterator;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");

        String str = this.nextOffset;
        switchPm2 = this.switchPm;
        // Bit 1 marks gallery, bit 2 a non-null nextOffset and bit 4 a non-null switchPm. For
        // example, gallery true, an offset and no switchPm give 1 | 2 = 3. Each optional field
        // below is written only when its bit is set.
        stream.writeInt32((this.gallery ? 1 : 0) | (str != null ? 2 : 0) | (switchPm2 != null ? 4 : 0));
        stream.writeInt64(this.queryId);
        if (str != null) {
            stream.writeString(this.nextOffset);
        }
        if (switchPm2 != null) {
            Serializer.writeObject(this.switchPm, stream);
        }
        // writeVectorHeader writes the vector header for results, and the iterator it returns
        // walks the elements, each of which writes itself.
        Iterator j = Serializer.writeVectorHeader(stream, 481674261, this.results);
        while (j.hasNext()) {
            ((TlObject) j.next()).write(stream);
        }

        // cacheTime sits between the two vectors, which matches the 4 bytes getSize adds after the
        // results.
        stream.writeInt32(this.cacheTime);
        vector = this.users;
        iterator = Serializer.writeVectorHeader(stream, 481674261, vector);
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            TlObject user = (TlObject) obj;
            user.write(stream);
        }
    }

    public static final SchemaReader CREATOR = new SchemaReader(7);
    public int getSize() {
        int i;
        // headerSize starts at 8 for a vector header and then collects the element sizes of that
        // vector.
        int headerSize = 8;

        int offsetSize;
        Object obj3;
        TlObject event;
        Iterator iterator;

        if (this.nextOffset == null) {
            offsetSize = 0;
        } else {
            // length prefix plus string bytes, padded to a multiple of 4
            int length = Utf8Utils.utf8Length(this.nextOffset);
            // A length under 254 takes a one-byte prefix and longer ones a four-byte prefix. For
            // example, a 3-byte offset gives 4 bytes with no padding, a 4-byte one gives 5 plus 3
            // padding bytes for 8, and a 300-byte one gives 304.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            offsetSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }

        // The two 8s cover the fixed fields before the first vector, including the 4-byte flags
        // and the 8-byte queryId; switchPm counts only when present, matching its flag bit.
        int j = offsetSize + 8 + (this.switchPm == null ? 0 : this.switchPm.getSize()) + 8;
        Iterator it = this.results.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            TlObject result = (TlObject) obj;
            headerSize += result.getSize();
        }
        // The added 4 is cacheTime; headerSize is reset to 8 so the users vector is counted the
        // same way as results.
        i = (j + headerSize) + 4;
        headerSize = 8;

        iterator = this.users.iterator();
        while (iterator.hasNext()) {
            obj3 = iterator.next();
            event = (TlObject) obj3;
            headerSize += event.getSize();
        }
        return (i + headerSize) + 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BotResults(gallery=");
        sb.append(this.gallery);
        sb.append(", queryId=");
        sb.append(this.queryId);
        sb.append(", nextOffset=");
        sb.append(this.nextOffset);
        sb.append(", switchPm=");
        sb.append(this.switchPm);
        sb.append(", results=");
        sb.append(this.results);
        sb.append(", cacheTime=");
        sb.append(this.cacheTime);
        sb.append(", users=");
        return ToStringAndHash.appendObjectAndClose(sb, this.users, ')');
    }

    public int hashCode() {
        // Fields are combined in declaration order with factor 31, using 1231/1237 for the boolean
        // and folding the long's halves together, the same values Boolean.hashCode and
        // Long.hashCode give, so objects equal under equals hash alike.
        int b = (this.gallery ? 1231 : 1237) * 31;
        long queryId = this.queryId;
        int hashCode = (b + ((int) (queryId ^ (queryId >>> 32)))) * 31;
        String str = this.nextOffset;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        InlineBotSwitchPM inlineBotSwitchPM = this.switchPm;
        int hashCode3 = (hashCode2 + (inlineBotSwitchPM != null ? inlineBotSwitchPM.hashCode() : 0)) * 31;
        int hashCode4 = (ToStringAndHash.addHash(this.results, hashCode3, 31) + this.cacheTime) * 31;
        return this.users.hashCode() + hashCode4;
    }

    public boolean equals(Object other) {
        // Fields are compared in the same order as hashCode; the nullable ones go through
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this == other) return true;
        if (!(other instanceof BotResults)) return false;

        BotResults other2 = (BotResults) other;
        if (this.gallery != other2.gallery) return false;

        if (this.queryId != other2.queryId) return false;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.nextOffset, other2.nextOffset)) return false;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.switchPm, other2.switchPm)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.results, other2.results)) return false;

        if (this.cacheTime != other2.cacheTime) return false;

        if (kotlin.jvm.internal.Intrinsics.areEqual(this.users, other2.users)) return true;
        return false;
    }
}
