/*
 * One mutable pair of fields, a long in bits and an Object in delegate, is reused for several
 * unrelated jobs, and which methods work depends on what the chosen constructor put in delegate.
 * As a bit set (kind 1), bits holds indices 0 to 63 and delegate holds a lazily made child of the
 * same class for higher indices, so index i lives at depth i / 64. Over an ExtractorInput, bits is
 * an offset subtracted from reported positions. Over a ChunkIndex, bits shifts segment times, and
 * with an ImmutableList it is the cue start time. It also serves as a byte budget for readHeaders,
 * a random hex id with its creation second, or a pending exception for setFailure, and a method
 * whose cast does not match the delegate fails with ClassCastException.
 */
package com.mimezo.events;

import android.os.SystemClock;

import com.mimezo.regex.HexExtensionsKt;
import com.mimezo.regex.HexFormat;
import com.mimezo.regex.NumberHexFormat;
import com.mimezo.regex.StringsKt;
import com.mimezo.gp.BufferedSource;
import com.mimezo.homecountry.MlkitClientHolder;
import com.mimezo.l7.Subtitle;
import com.mimezo.qo.Headers;
import com.mimezo.s3.ChunkIndex;
import com.mimezo.s3.ExtractorInput;
import com.mimezo.s3.ExtractorOutput;
import com.mimezo.s3.SeekMap;
import com.mimezo.s3.TrackOutput;
import com.mimezo.s4.DashSegmentIndex;
import com.mimezo.s7.ImmutableList;
import com.mimezo.s7.RegularImmutableList;
import com.mimezo.t4.RangedUri;
import com.mimezo.y4.OnFailureListener;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class NestedBitSetSource implements DashSegmentIndex, Subtitle, ExtractorInput, ExtractorOutput,
        OnFailureListener {
    public final int kind;
    public long bits;
    public Object delegate;

    public NestedBitSetSource(long bits, Object delegate, int kind) {
        super();
        this.kind = kind;
        this.bits = bits;
        this.delegate = delegate;
    }

    /**
     * For readHeaders, bits starts as the remaining byte budget, and each line read lowers it.
     */
    public NestedBitSetSource(com.mimezo.gp.n source) {
        super();
        this.kind = 5;
        delegate = source;
        bits = 262144; // header size limit
    }

    /**
     * bits becomes a fixed offset. For example, with the source at 1500 and position 1000,
     * getPosition later reports 500, and setRetryPosition adds the 1000 back.
     */
    public NestedBitSetSource(ExtractorInput source, long position) {
        super();
        this.kind = 7;
        delegate = source;
        com.mimezo.l5.a.f(source.getPosition() >= position);
        bits = position;
    }

    public NestedBitSetSource(Object delegate, long bits, int kind) {
        super();
        this.kind = kind;
        this.delegate = delegate;
        this.bits = bits;
    }

    /**
     * An empty 64-bit word with no child. delegate stays null until an index of 64 or more is set,
     * read, inserted or removed.
     */
    public NestedBitSetSource() {
        super();
        this.kind = 1;
        bits = 0;
    }

    /**
     * Throws any Throwable, checked or not, without declaring it, because the cast to the type
     * parameter is erased. The return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    public void clearBit(int index) {
        // Indices of 64 or more go to the child as index - 64. If there is no child the bit is
        // already clear, so, unlike getBit and setBit, no child is created here.
        if (index >= 64) {
            if (delegate != null) ((NestedBitSetSource) delegate).clearBit(index - 64);
        } else {
            bits &= ~(1L << index);
        }
    }

    public int countBitsBelow(int index) {
        // Counts the set bits strictly below index across the chain. For example, bits 0b1011 with
        // index 2 mask to 0b11, giving 2. Past the first word it adds all 64 bits of this word to
        // the child's count for index - 64, and with no child it counts only this word.
        if (delegate == null) {
            if (index >= 64) {
                return Long.bitCount(bits);
            } else {
                return Long.bitCount(bits & (1L << index) - 1);
            }
        }
        if (index < 64) {
            return Long.bitCount(bits & (1L << index) - 1);
        } else {
            return ((NestedBitSetSource) delegate).countBitsBelow(index - 64) + Long.bitCount(bits);
        }
    }

    public void ensureChild() {
        // The child is created on demand, so even getBit on a high index allocates one.
        if (((NestedBitSetSource) delegate) == null) delegate = new NestedBitSetSource();
    }

    public boolean getBit(int index) {
        if (index >= 64) {
            ensureChild();
            return ((NestedBitSetSource) delegate).getBit(index - 64);
        } else {
            return (bits & (1L << index)) != 0;
        }
    }

    // Stores a random 64-bit id as hex digits and the creation time in seconds.
    public void generateRandomId() {
        long random = com.mimezo.zn.d.b.a().nextLong();
        HexFormat format = HexFormat.Default;
        String digits;
        // The digit alphabet follows the format's case setting.
        if (format.upperCase) {
            digits = "0123456789ABCDEF";
        } else {
            digits = "0123456789abcdef";
        }
        NumberHexFormat numberFormat = format.number;
        String id;
        if (numberFormat.isDigitsOnly) {
            char[] chars = new char[16];
            // Emits 16 nibbles starting with the most significant, shifting by 60, 56 and so on
            // down to 0. A value starting 0x1F gives "1F" as its first two characters.
            for (int i = 0; i < 16; i++) {
                chars[i] = digits.charAt((int) (random >> (60 - 4 * i) & 0xfL));
            }
            id = new String(chars);
        } else {
            id = HexExtensionsKt.f(random, numberFormat, digits, 64);
        }
        // delegate holds the id string and bits holds wall-clock time in whole seconds. For
        // example, 12_345_678 ms becomes 12345.
        delegate = id;
        bits = System.currentTimeMillis() / 1000;
    }

    @Override
    public long getSegmentNum(long u, long minimumGranularity) {
        ChunkIndex source = (ChunkIndex) delegate;
        // The requested time is shifted by the offset in bits before the lookup over timesUs, and
        // the granularity argument is not used.
        return com.mimezo.l5.e0.e(source.timesUs, bits + u, true);
    }

    @Override
    public boolean isExplicit() {
        return true;
    }

    @Override
    public long getTimeUs(long position) {
        // Converts a stored segment time back by the offset. For example, timesUs[2] of 5000000
        // with bits 1000000 gives 4000000.
        return ((ChunkIndex) delegate).timesUs[(int) position] - bits;
    }

    @Override
    public int getNextEventTimeIndex(long seconds) {
        // Models a single event at time bits. Index 0 is returned only while that time lies
        // strictly after the given one; otherwise the result is -1.
        if (bits > seconds) {
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public long getFirstSegmentNum() {
        return 0L;
    }

    @Override
    public void d(int offset, int length, byte[] output) {
        ((ExtractorInput) delegate).d(offset, length, output);
    }

    @Override
    public boolean e(byte[] output, int startOffset, int endOffset, boolean z) {
        return ((ExtractorInput) delegate).e(output, startOffset, endOffset, z);
    }

    @Override
    public long getDurationUs(long n, long maximumGranularity) {
        return ((ChunkIndex) delegate).durationsUs[(int) n];
    }

    @Override
    public long getEventTime(int timestampOffset) {
        com.mimezo.l5.a.f(timestampOffset == 0);
        // There is one event time, and it is bits.
        return bits;
    }

    @Override
    public long getLength() {
        // Length, position and peek position are all reported relative to the offset in bits,
        // while reads and skips pass through unchanged.
        return ((ExtractorInput) delegate).getLength() - bits;
    }

    @Override
    public long getPosition() {
        return ((ExtractorInput) delegate).getPosition() - bits;
    }

    @Override
    public long getSegmentCount(long time1) {
        // Both segment counts are the chunk index length, whatever times are passed.
        return ((ChunkIndex) delegate).length;
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        ((ExtractorOutput) delegate).seekMap(new com.mimezo.x3.c(this, seekMap));
    }

    @Override
    public long getAvailableSegmentCount(long time1, long maximumGranularity) {
        return ((ChunkIndex) delegate).length;
    }

    @Override
    public int j(int length, int offset, byte[] b) {
        return ((ExtractorInput) delegate).j(length, offset, b);
    }

    @Override
    public boolean k(byte[] output, int startOffset, int endOffset, boolean z) {
        return ((ExtractorInput) delegate).k(output, startOffset, endOffset, z);
    }

    @Override
    public List getCues(long time1) {
        // The held cues apply from time bits onward. For example, with bits 2000 a query at 1999
        // gets the empty list and a query at 2000 gets the cues.
        if (time1 >= bits) {
            return (ImmutableList) delegate;
        } else {
            return RegularImmutableList.EMPTY;
        }
    }

    @Override
    public long getPeekPosition() {
        return ((ExtractorInput) delegate).getPeekPosition() - bits;
    }

    @Override
    public long getFirstAvailableSegmentNum(long position, long input) {
        return 0;
    }

    @Override
    public long getNextSegmentAvailableTimeUs(long position, long input) {
        return -9223372036854775807L;
    }

    @Override
    public void onFailure(Exception e) {
        // Every kind takes the same path: delegate must be an MlkitClientHolder, and bits is
        // stored into its lastTimestamp. The exception itself is not read.
        switch (kind) {
            default: {
                MlkitClientHolder client = ((MlkitClientHolder) delegate);
                client.lastTimestamp.set(bits);
                break;
            }
            case 4: {
                MlkitClientHolder client = ((MlkitClientHolder) delegate);
                client.lastTimestamp.set(bits);
                break;
            }
        }
    }

    @Override
    public RangedUri getSegmentUrl(long seconds) {
        // The argument is used as an index into the chunk arrays. The result has a null URI string
        // with that chunk's offset and size.
        return new RangedUri(null, ((ChunkIndex) delegate).offsets[(int) seconds], ((ChunkIndex) delegate).sizes[(int) seconds]);
    }

    @Override
    public void q(int error) {
        ((ExtractorInput) delegate).q(error);
    }

    @Override
    public int getEventTimeCount() {
        // Matches getEventTime, which works only for index 0.
        return 1;
    }

    @Override
    public int read(byte[] output, int startOffset, int endOffset) throws com.mimezo.ci.a, com.mimezo.k5.b,
            com.mimezo.k5.g, com.mimezo.k5.n0, com.mimezo.k5.s0, com.mimezo.k5.w, com.mimezo.k5.z {
        return ((ExtractorInput) delegate).read(output, startOffset, endOffset);
    }

    @Override
    public void readFully(byte[] output, int startOffset, int endOffset) {
        ((ExtractorInput) delegate).readFully(output, startOffset, endOffset);
    }

    @Override
    public int skip(int error) {
        return ((ExtractorInput) delegate).skip(error);
    }

    public void setBit(int index) {
        // Mirrors getBit: high indices create the child and recurse with index - 64.
        if (index >= 64) {
            ensureChild();
            ((NestedBitSetSource) delegate).setBit(index - 64);
        } else {
            bits |= (1L << index);
        }
    }

    // Keeps the first failure and throws it once 100 ms have passed since it was recorded.
    public void setFailure(Exception error) {
        long time = SystemClock.elapsedRealtime();
        // The first call stores the error and a deadline 100 ms ahead. Calls before the deadline
        // return quietly and their errors are dropped. For example, a first call at 5000 sets
        // 5100, a call at 5050 does nothing, and a call at 5120 with a new error adds it as
        // suppressed and throws the first.
        if (((Exception) delegate) == null) {
            delegate = error;
            bits = time + 100;
        }
        if (time >= bits) {
            Exception e1 = (Exception) delegate;
            if (e1 != error) {
                e1.addSuppressed(error);
            }
            Exception e = (Exception) delegate;
            // Clearing delegate before the throw lets the next call start a new 100 ms window.
            delegate = null;
            throw rethrow(e);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            // The bit-set form prints the child chain first, then "xx", then this word in binary
            // without leading zeros, so higher words appear to the left. Other kinds use
            // Object.toString.
            case 1: {
                if (((NestedBitSetSource) delegate) == null) {
                    return Long.toBinaryString(bits);
                }
                return this.delegate.toString() + "xx" + Long.toBinaryString(bits);
            }
            default:
                return super.toString();
        }
    }

    @Override
    public void setRetryPosition(long error, IOException output) throws IOException {
        ((ExtractorInput) delegate).setRetryPosition(error + bits, output);
    }

    @Override
    public void endTracks() {
        ((ExtractorOutput) delegate).endTracks();
    }

    @Override
    public void resetPeekPosition() {
        ((ExtractorInput) delegate).resetPeekPosition();
    }

    @Override
    public void x(int error) {
        ((ExtractorInput) delegate).x(error);
    }

    @Override
    public TrackOutput track(int length, int offset) {
        return ((ExtractorOutput) delegate).track(length, offset);
    }

    // Reads "name: value" lines until an empty line, spending the byte budget held in bits.
    public Headers readHeaders() throws EOFException {
        ArrayList<String> headers = new ArrayList<String>(20);
        do {
            // The remaining budget is passed as the line limit and then lowered by the line's
            // length. For example, "Host: x" takes 262144 down to 262137.
            String line = ((BufferedSource) delegate).readUtf8LineStrict(bits);
            bits -= line.length();
            // An empty line ends the block. The list alternates name and value, keeping order and
            // duplicates.
            if (line.length() == 0) {
                return new Headers(headers.toArray(new String[0]));
            }
            int colonIndex = StringsKt.r(line, ':', 1, 4);
            // When a split index is found, the name is the text before it, untouched, and the
            // value is the trimmed rest.
            if (colonIndex != -1) {
                String headerName = line.substring(0, colonIndex);
                String headerValue = line.substring(colonIndex + 1);
                headers.add(headerName);
                headers.add(StringsKt.trim(headerValue).toString());
            } else if (line.charAt(0) == ':') {
                // A line starting with ':' gets an empty name.
                String value = line.substring(1);
                headers.add("");
                headers.add(StringsKt.trim(value).toString());
            } else {
                // Any other line is kept whole and trimmed, as a value with an empty name.
                headers.add("");
                headers.add(StringsKt.trim(line).toString());
            }
        } while (true);
    }

    // Removes the bit at index, shifting the higher bits (and the child's first bit) down by one.
    public boolean removeBit(int index) {
        // High indices recurse into the child, creating it if it is absent.
        if (index >= 64) {
            ensureChild();
            return ((NestedBitSetSource) delegate).removeBit(index - 64);
        }
        // For example, bits 0b1101 with index 2 give existed true. Clearing leaves 0b1001, the
        // high part 0b1000 rotates to 0b100, and with low part 0b01 the word becomes 0b101.
        // Because bit index was just cleared, the rotation always brings a zero into bit 63.
        long mask = 1L << index;
        boolean existed = (bits & mask) != 0;
        bits &= ~mask;
        long highBits = ~((1L << index) - 1);
        bits = bits & (mask - 1) | Long.rotateRight(bits & highBits, 1);
        // Bit 63 is then filled from the child's bit 0, and the child shifts down in turn, so the
        // whole chain moves by one.
        NestedBitSetSource child = (NestedBitSetSource) delegate;
        if (child != null) {
            if (child.getBit(0)) setBit(63);
            child.removeBit(0);
        }
        return existed;
    }

    public void clearAll() {
        // Zeroes every word in the chain but keeps the children allocated.
        bits = 0;
        NestedBitSetSource child = (NestedBitSetSource) delegate;
        if (child != null) {
            child.clearAll();
        }
    }

    // Inserts a bit at index, shifting the higher bits up and carrying the top bit into the child.
    public void insertBit(int index, boolean value) {
        if (index >= 64) {
            ensureChild();
            ((NestedBitSetSource) delegate).insertBit(index - 64, value);
        } else {
            // carry is the old bit 63, which the left shift below pushes out of this word.
            boolean carry = (bits & (1L << 63)) != 0;
            // For example, bits 0b101 with index 1 give low 0b1 and high 0b1000. Setting bit 1
            // then yields 0b1011.
            long low = bits & ((1L << index) - 1);
            long high = (bits & ~((1L << index) - 1)) << 1;
            bits = high | low;
            if (value) {
                setBit(index);
            } else {
                clearBit(index);
            }
            // The child takes the carry at its index 0 whenever a carry exists or a child is
            // already present, so its bits shift too. With neither, no child is made.
            if (carry || delegate != null) {
                ensureChild();
                ((NestedBitSetSource) delegate).insertBit(0, carry);
            }
        }
    }

}
