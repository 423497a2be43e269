/*
 * Mutable payload describing a puzzle: three strings, an int offset and a PuzzleAlgoMd5, written
 * in the order prefix, postfix, offset, hash, algo. No constructor sets the fields, so they stay
 * null or 0 until assigned. getSize measures the strings and the offset with fixed extras. equals
 * compares every field, while hashCode uses algo only through its iterations field.
 */
package com.mimezo.auth2;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlPayload;
import kotlin.jvm.internal.Intrinsics;

public final class HashPuzzle implements TlPayload {
    public static final ObjectReader FACTORY;
    public String prefix;
    public String postfix;
    public int offset;
    public String hash;
    public PuzzleAlgoMd5 algo;

    static {
        FACTORY = new ObjectReader(21);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.prefix);
        stream.writeString(this.postfix);
        stream.writeInt32(this.offset);
        stream.writeString(this.hash);
        // algo goes through Serializer.writeBoxed, unlike the directly written strings and int
        // before it.
        Serializer.writeBoxed(this.algo, stream);
    }

    @Override
    public final int getConstructorId() {
        return 2098636299;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HashPuzzle)) {
            return false;
        }

        HashPuzzle other = (HashPuzzle) o;
        // These direct .equals calls on this object's fields throw NullPointerException if any of
        // them is still null.
        if (!this.prefix.equals(other.prefix)) {
            return false;
        }
        if (!this.postfix.equals(other.postfix)) {
            return false;
        }
        if (this.offset != other.offset) {
            return false;
        }
        if (!this.hash.equals(other.hash)) {
            return false;
        }
        if (!this.algo.equals(other.algo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Serializer.hashStep(this.prefix.hashCode() * 31, 31, this.postfix);
        result = Serializer.hashStep((result + this.offset) * 31, 31, this.hash);
        // Only algo.iterations enters the hash, so two puzzles differing solely in other algo
        // fields get the same hash yet compare unequal.
        return result + this.algo.iterations;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        return "HashPuzzle(prefix=" + this.prefix + ", postfix=" + this.postfix + ", offset=" + this.offset + ", hash=" + this.hash + ", algo=" + this.algo + ")";
    }

    @Override
    public final int getSize() {
        // Each string has a 1- or 4-byte length prefix and is padded to a multiple of 4 bytes.
        int length = Utf8Utils.utf8Length(this.prefix);
        int counter = length < 254 ? 1 : 4;
        int padding = (length + counter) & 3;
        int i = 4 - padding;
        if (padding == 0) {
            i = 0;
        }
        // The 4 is the int32 offset. For example, a 10-byte prefix takes 10+1 = 11, padded by 1 to
        // 12, giving 16 here.
        int size = ((length + counter) + i) + 4;
        int length2 = Utf8Utils.utf8Length(this.postfix);
        int counter2 = length2 < 254 ? 1 : 4;
        int padding2 = (length2 + counter2) & 3;
        int size2 = Serializer.sum(length2 + counter2, padding2 == 0 ? 0 : 4 - padding2, size, 4);
        int length3 = Utf8Utils.utf8Length(this.hash);
        int counter3 = length3 < 254 ? 1 : 4;
        int padding3 = (length3 + counter3) & 3;
        // The size of algo is not queried; the fixed 8 passed alongside the hash string's padded
        // length stands in for the remaining bytes.
        return Serializer.sum(length3 + counter3, padding3 == 0 ? 0 : 4 - padding3, size2, 8);
    }
}
