/*
 * Holds a 64-bit user id, a description string and a list of nested TlObject items, and serializes
 * them in that order. write hands the object to Serializer.writeObject, writeBody emits the three
 * fields, and getSize predicts the byte count from the same fields. equals, hashCode and toString
 * all use the same three fields.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import java.util.ArrayList;
import java.util.Iterator;

public final class BotInfo implements TlSerializable, TlObject {
    public static final ObjectCodec DEFAULT_INSTANCE = new ObjectCodec(9);

    public ArrayList commands;
    public long userId;
    public String description;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.userId);
        stream.writeString(this.description);
        // beginVectorStream receives the stream, the 481674261 tag and the list, and returns an
        // iterator; each command then writes itself, in list order.
        Iterator iterator = Serializer.beginVectorStream(stream, 481674261, this.commands);

        while (iterator.hasNext()) {
            TlObject command = (TlObject) iterator.next();
            command.write(stream);
        }

    }

    @Override
    public int getConstructorId() {
        return 460632885;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BotInfo)) {
            return false;
        } else {
            BotInfo info = (BotInfo) other;
            if (this.userId != info.userId) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, info.description)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.commands, info.commands);
            }
        }
    }

    @Override
    public int hashCode() {
        // Seeds the hash with the id's hash times 31, mixes in the description through
        // Serializer.mixHash, then adds the list's own hash.
        int result = Serializer.mixHash(Long.hashCode(this.userId) * 31, 31, this.description);
        return this.commands.hashCode() + result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "BotInfo(userId=" + this.userId + ", description=" + this.description + ", commands=" + this.commands + ")";
    }

    // Serialized size; the string takes a length prefix and is padded to 4 bytes.
    @Override
    public int getSize() {
        // Example: a 3-byte description gets a 1-byte prefix, making 4 with no padding, and adds 8
        // for userId, so size is 12. An empty list leaves commandsSize at its base of 8, so the
        // total is 12 + 4 + 8 = 24. A description of 254 UTF-8 bytes or more takes a 4-byte prefix
        // instead.
        int length = Utf8Utils.utf8Length(this.description);
        if (length < 254) {
            length += 1;
        } else {
            length += 4;
        }

        int remainder = length & 3;
        int size = length + (remainder == 0 ? 0 : 4 - remainder) + 8;
        Iterator iterator = this.commands.iterator();
        // Starts at 8 before each item's own getSize is added, so an empty list still costs 8
        // bytes.
        int commandsSize = 8;

        while (iterator.hasNext()) {
            TlObject command = (TlObject) iterator.next();
            commandsSize += command.getSize();
        }

        return size + 4 + commandsSize;
    }
}
