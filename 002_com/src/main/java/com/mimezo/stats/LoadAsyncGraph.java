/*
 * Builds a request from a token and an optional x, and getSize reproduces the same conditional
 * layout, including the padded string length.
 */
package com.mimezo.stats;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.folders.StatsObjectFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.schema.StatsGraph;
import com.mimezo.schema.TlReader;
import kotlin.jvm.internal.Intrinsics;

/**
 * Request carrying a token and an optional x, whose response is read as a StatsGraph.
 */
public final class LoadAsyncGraph implements TlMethod {
    public static final StatsObjectFactory CONSTRUCTOR = new StatsObjectFactory(19);

    /**
     * Must be non-null, because hashCode calls token.hashCode() directly.
     */
    public String token;
    /**
     * Boxed so that null means absent. A null x clears the flag bit and leaves out the 8-byte
     * value.
     */
    public Long x;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Flags: bit 0 is set when x is present
        int i = 0;
        if (this.x != null) {
            i = 1;
        }
        stream.writeInt32(i);
        stream.writeString(this.token);
        // Tests the flag rather than x again, so the flag word and the trailing value cannot
        // disagree.
        if (i != 0) {
            Serializer.writeLong(this.x, stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 1646092192;
    }

    @Override
    public final boolean equals(Object other) {
        boolean b = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadAsyncGraph)) {
            return false;
        }

        var loadAsyncGraph = (LoadAsyncGraph) other;

        if (!Intrinsics.areEqual(this.token, loadAsyncGraph.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.x, loadAsyncGraph.x)) {
            return false;
        }
        return b;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Reads through TlReader.stringReader and casts the result to StatsGraph. Any other
        // resulting type fails the cast.
        return (StatsGraph) Serializer.readAbstract(TlReader.stringReader, stream);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.token.hashCode() * 31;
        Long l = this.x;
        // A null x adds 0; for example, a token hash of 2 with x null gives 62.
        return hashCode + (l == null ? 0 : l.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "LoadAsyncGraph(token=" + this.token + ", x=" + this.x + ')';
    }

    @Override
    public final int getSize() {
        // 8 fixed bytes, plus 8 more when x is present.
        int i = (this.x == null ? 0 : 8) + 8;
        // Encoded string: 1-byte length prefix below 254 bytes, 4 bytes otherwise, padded to a multiple of 4
        int utf8Length = Utf8Utils.utf8Length(this.token);
        if (utf8Length < 254) {
            utf8Length++;
        } else {
            utf8Length += 4;
        }
        int remainder = utf8Length & 3;
        // For example, the token "hello" (5 bytes) becomes 6, leaves a remainder of 2 and pads to
        // 8. With x null the total is 8 + 8 = 16.
        return utf8Length + (remainder != 0 ? 4 - remainder : 0) + i;
    }
}
