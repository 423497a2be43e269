/*
 * Holds a bot command and its description, writes both as strings to an AbstractSerializedData
 * stream, and predicts the written byte count. write passes the whole object to
 * Serializer.writeObject, while writeBody emits only the two fields. getSize must stay in step
 * with writeBody's field order and string encoding.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.homecountry.Utf8Utils;

public final class BotCommand implements TlSerializable, TlObject {
    public static final ObjectCodec FACTORY = new ObjectCodec(5);
    public String description;
    public String command;

    /**
     * Command is written before description, so readers must take them in that order.
     */
    @Override
    public final void writeBody(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.command);
        tlStream.writeString(this.description);
    }

    @Override
    public final int getConstructorId() {
        return -1032140601;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this != o) {
            if (!(o instanceof BotCommand)) {
                b = false;
            }
            else {
                final BotCommand botCommand = (BotCommand)o;
                if (!Intrinsics.areEqual(this.command, botCommand.command)) {
                    b = false;
                }
                else if (!Intrinsics.areEqual(this.description, botCommand.description)) {
                    b = false;
                }
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // Both strings are dereferenced, so both must be non-null before hashing.
        return this.description.hashCode() + this.command.hashCode() * 31;
    }

    @Override
    public final void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("BotCommand(command=");
        sb.append(this.command);
        sb.append(", description=");
        return Serializer.appendClosing(sb, this.description, ')');
    }

    @Override
    public final int getSize() {
        // Each string: length prefix (1 or 4 bytes) plus bytes, padded to a multiple of 4
        int n = Utf8Utils.utf8Length(this.command);
        if (n < 254) {
            n++;
        }
        else {
            n += 4;
        }
        // Rounds the command up to a 4-byte boundary and adds a fixed 4 bytes. For example "start"
        // is 5 bytes, 6 with its prefix, and 6 & 3 = 2, so 2 padding bytes give 8 and n2 = 12.
        final int i = n & 3;
        final int n2 = n + (i == 0 ? 0 : 4 - i) + 4;
        int n3 = Utf8Utils.utf8Length(this.description);
        if (n3 < 254) {
            n3++;
        }
        else {
            n3 += 4;
        }
        final int n4 = n3 & 3;
        // A 300-byte description takes the 4-byte prefix path, and 304 is already aligned, so with
        // the command above the total is 304 + 12 = 316.
        return n3 + (n4 != 0 ? 4 - n4 : 0) + n2;
    }
}
