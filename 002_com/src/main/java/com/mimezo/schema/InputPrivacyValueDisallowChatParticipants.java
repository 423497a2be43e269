/*
 * Holds a list of chat ids and writes it as a vector of 64-bit longs. writeBody starts the vector
 * through Serializer with the list, then writes each element's long value. getSize counts the same
 * layout: a fixed vector header plus 8 bytes per id.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;

public final class InputPrivacyValueDisallowChatParticipants implements InputPrivacyValue {

    public static final SchemaDeserializer CREATOR = new SchemaDeserializer(14);

    public ArrayList chats;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Every element must be a Number and is narrowed to long; any other type fails the cast
        // with ClassCastException.
        Iterator iterator = Serializer.startVector(stream, 481674261, chats);
        while (iterator.hasNext()) {
            stream.writeInt64(((Number) iterator.next()).longValue());
        }
    }

    @Override
    public int getConstructorId() {
        return -380694650;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputPrivacyValueDisallowChatParticipants)) {
            return false;
        }
        return Intrinsics.areEqual(chats, ((InputPrivacyValueDisallowChatParticipants) other).chats);
    }

    public int hashCode() {
        return chats.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public String toString() {
        return ToStringAndHash.appendList(new StringBuilder("InputPrivacyValueDisallowChatParticipants(chats="), chats, ')');
    }

    @Override
    public int getSize() {
        // Example: three ids give 8 + 3 * 8 = 32, plus 4, for a total of 36. A null list counts
        // only the 4.
        int chatsSize = 0;
        if (chats != null) {
            chatsSize = 8;
            for (Number chatId : (Iterable<Number>) chats) {
                chatId.longValue();
                chatsSize += 8;
            }
        }
        return 4 + chatsSize;
    }
}
