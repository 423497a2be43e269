/*
 * Decodes HPACK (RFC 7541) primitives from source: prefixed integers, plain or Huffman-coded
 * string literals, and header names looked up in the static table or a dynamic table. The dynamic
 * table fills its array from the high end downward. headIndex is the next free slot, the newest
 * entry sits at headIndex+1, and headerCount entries run from there to the array's end.
 * insertEntry evicts the oldest entries through evictTo to stay within maxTableSize and doubles
 * the array when it is full, and getHeader reads the same layout.
 */
package com.mimezo.hpack;

import kotlin.jvm.internal.Intrinsics;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;

public final class HeaderReader {
    public HeaderEntry[] dynamicTable;
    public int headerCount;
    public int headIndex;
    /**
     * Every inserted entry is appended here, even one too large to keep in the table.
     */
    public final ArrayList entries = new ArrayList();
    public final com.mimezo.gp.n source;
    public int maxTableSize = 4096;
    public int tableSize;

    public HeaderReader(HeaderSource headerSource) {
        this.source = com.mimezo.w6.y.a(headerSource);
        this.dynamicTable = new HeaderEntry[8];
        this.headIndex = 7;
    }

    /**
     * Frees at least bytesToRecover bytes by dropping the oldest entries from the array's end. It
     * then shifts the survivors up by the evicted count, so the newest entry stays at headIndex+1.
     * Entries of 40 and then 50 bytes, asked for 60, are both evicted.
     */
    public final int evictTo(int bytesToRecover) {
        int evicted = 0;
        if (bytesToRecover > 0) {
            int index = this.dynamicTable.length - 1;
            while (index >= this.headIndex && bytesToRecover > 0) {
                HeaderEntry entry = this.dynamicTable[index];
                Intrinsics.checkNotNull(entry);
                int size = entry.size;
                bytesToRecover -= size;
                this.tableSize -= size;
                this.headerCount--;
                evicted++;
                index--;
            }
            HeaderEntry[] table = this.dynamicTable;
            int head = this.headIndex;
            System.arraycopy(table, head + 1, table, head + 1 + evicted, this.headerCount);
            this.headIndex += evicted;
        }
        return evicted;
    }

    /**
     * The index is zero-based. Indexes within StaticTable resolve there, the next index is the
     * newest dynamic entry, and so on; the error message reports the one-based index.
     */
    public final com.mimezo.gp.g getHeader(int index) throws IOException {
        if (index >= 0) {
            HeaderEntry[] staticEntries = StaticTable.entries;
            if (index <= staticEntries.length - 1) {
                return staticEntries[index].name;
            }
        }
        int dynamicIndex = index - StaticTable.entries.length;
        int tableIndex = this.headIndex + 1 + dynamicIndex;
        if (tableIndex >= 0) {
            HeaderEntry[] table = this.dynamicTable;
            if (tableIndex < table.length) {
                HeaderEntry entry = table[tableIndex];
                Intrinsics.checkNotNull(entry);
                return entry.name;
            }
        }
        throw new IOException("Header index too large " + (index + 1));
    }

    public final void insertEntry(HeaderEntry entry) {
        this.entries.add(entry);
        int size = entry.size;
        int max = this.maxTableSize;
        // An entry larger than the whole table empties the table and is not stored.
        if (size > max) {
            com.mimezo.in.i.m(this.dynamicTable, null);
            this.headIndex = this.dynamicTable.length - 1;
            this.headerCount = 0;
            this.tableSize = 0;
            return;
        }
        evictTo((this.tableSize + size) - max);
        int count = this.headerCount + 1;
        HeaderEntry[] table = this.dynamicTable;
        if (count > table.length) {
            // Grow the table, keeping existing entries at the end.
            HeaderEntry[] grown = new HeaderEntry[table.length * 2];
            System.arraycopy(table, 0, grown, table.length, table.length);
            // A full 8-slot table with headIndex -1 becomes 16 slots, with the old entries in
            // 8..15 and headIndex set to 7.
            this.headIndex = this.dynamicTable.length - 1;
            this.dynamicTable = grown;
        }
        int slot = this.headIndex--;
        this.dynamicTable[slot] = entry;
        this.headerCount++;
        this.tableSize += size;
    }

    public final com.mimezo.gp.g readByteString() throws EOFException {
        com.mimezo.gp.n source = this.source;
        byte firstByte = source.readByte();
        byte[] emptyBytes = com.mimezo.ro.d.a_3;
        int bits = 0;
        boolean huffman = (firstByte & 0x80) == 128;
        long length = readInt(firstByte & 0xff, 127);
        if (!huffman) {
            return source.s(length);
        }
        com.mimezo.gp.d buffer = new com.mimezo.gp.d();
        int[] codes = HuffmanTable.codes;
        Intrinsics.checkNotNullParameter(source, "source");
        com.mimezo.a4.g root = HuffmanTable.root;
        com.mimezo.a4.g node = root;
        int bitCount = 0;
        // Only the low bitCount bits of bits are unread, at most 15, so older high bits can
        // overflow without effect.
        for (long j = 0; j < length; j++) {
            byte nextByte = source.readByte();
            byte[] emptyBytes2 = com.mimezo.ro.d.a_3;
            bits = (bits << 8) | (nextByte & 0xff);
            bitCount += 8;
            // The top 8 unread bits choose a child. A childless node ends a code: its value is
            // written, only its own bit count is consumed, and decoding restarts at the root.
            while (bitCount >= 8) {
                com.mimezo.a4.g[] children = (com.mimezo.a4.g[]) node.d;
                Intrinsics.checkNotNull(children);
                node = children[(bits >>> (bitCount - 8)) & 0xff];
                Intrinsics.checkNotNull(node);
                if (((com.mimezo.a4.g[]) node.d) == null) {
                    buffer.Q(node.b_3);
                    bitCount -= node.c_2;
                    node = root;
                } else {
                    bitCount -= 8;
                }
            }
        }
        // Leftover bits are zero-padded to 8 to form an index. Only a childless node whose bit
        // count fits is emitted; anything else counts as padding and ends decoding.
        while (bitCount > 0) {
            com.mimezo.a4.g[] children = (com.mimezo.a4.g[]) node.d;
            Intrinsics.checkNotNull(children);
            com.mimezo.a4.g child = children[(bits << (8 - bitCount)) & 0xff];
            Intrinsics.checkNotNull(child);
            int childBits = child.c_2;
            if (((com.mimezo.a4.g[]) child.d) != null || childBits > bitCount) {
                break;
            }
            buffer.Q(child.b_3);
            bitCount -= childBits;
            node = root;
        }
        return buffer.s(buffer.b_3);
    }

    /**
     * Reads an HPACK prefixed integer. A prefix below prefixMask is the value itself; otherwise
     * 7-bit groups follow, lowest first, with prefixMask reused as the running sum. For 1337 with
     * mask 31: the prefix gives 31, 0x9a adds 26 for 57, then 0x0a returns 57 + (10 << 7).
     */
    public final int readInt(int firstByte, int prefixMask) throws EOFException {
        int value = firstByte & prefixMask;
        if (value < prefixMask) {
            return value;
        }
        int shift = 0;
        while (true) {
            byte nextByte = this.source.readByte();
            byte[] emptyBytes = com.mimezo.ro.d.a_3;
            int unsigned = nextByte & 0xff;
            if ((nextByte & 0x80) == 0) {
                return prefixMask + (unsigned << shift);
            }
            prefixMask += (nextByte & 0x7f) << shift;
            shift += 7;
        }
    }
}
