/*
 * Writes a flags word, an optional timeout, a GroupCallState dialog and three TlObject lists
 * (messages, chats and users). Unlike the other two SchemaResult classes here, it has no pts
 * field. writeBody and getSize walk the fields in the same order, and equals, hashCode and
 * toString cover all six fields. getSortOrder and isMuted expose timeout and isFinal as in its
 * siblings.
 */
package com.mimezo.updates;

import com.mimezo.schema.GroupCallState;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ChannelDifferenceTooLong implements SchemaResult {
    public static final SchemaReader CONSTRUCTOR = new SchemaReader(2);
    public boolean isFinal;
    public Integer timeout;
    /**
     * Must be non-null before writeBody or hashCode run, since both call it directly; only getSize
     * tolerates null, counting zero bytes for it.
     */
    public GroupCallState dialog;
    public ArrayList messages;
    public ArrayList chats;
    public ArrayList users;

    @Override
    public final Integer getSortOrder() {
        return timeout;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // Example: isFinal false and timeout 10 give flags 2, followed directly by 10 and then the
        // dialog, with no pts in between.
        int finalFlag = isFinal ? 1 : 0;
        Integer timeout = this.timeout;
        boolean hasTimeout = timeout != null;
        // bit 0: final, bit 1: timeout present
        stream.writeInt32(finalFlag | (hasTimeout ? 2 : 0));
        if (hasTimeout) {
            Serializer.writeInteger(timeout, stream);
        }
        // The dialog goes after the timeout and before the lists, so its bytes sit between the
        // header and the first vector.
        dialog.write(stream);
        // Messages, chats and users follow in that fixed order, each as a vector whose elements
        // are written one by one from the iterator Serializer.writeVector returns.
        Iterator messagesIterator = Serializer.writeVector(stream, 481674261, messages);
        while (messagesIterator.hasNext()) {
            ((TlObject) messagesIterator.next()).write(stream);
        }
        Iterator chatsIterator = Serializer.writeVector(stream, 481674261, chats);
        while (chatsIterator.hasNext()) {
            ((TlObject) chatsIterator.next()).write(stream);
        }
        Iterator usersIterator = Serializer.writeVector(stream, 481674261, users);
        while (usersIterator.hasNext()) {
            ((TlObject) usersIterator.next()).write(stream);
        }
    }

    @Override
    public final boolean isMuted() {
        return isFinal;
    }

    @Override
    public final int getConstructorId() {
        return -1531132162;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelDifferenceTooLong)) {
            return false;
        }
        ChannelDifferenceTooLong that = (ChannelDifferenceTooLong) other;
        if (isFinal != that.isFinal) {
            return false;
        }
        if (!Objects.equals(timeout, that.timeout)) {
            return false;
        }
        if (!Objects.equals(dialog, that.dialog)) {
            return false;
        }
        if (!Objects.equals(messages, that.messages)) {
            return false;
        }
        if (!Objects.equals(chats, that.chats)) {
            return false;
        }
        if (!Objects.equals(users, that.users)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Begins from the Boolean hash of isFinal, then mixes in timeout, dialog, messages and
        // chats with a factor of 31 each, and adds users last.
        int result = (isFinal ? 1231 : 1237) * 31;
        Integer timeout = this.timeout;
        result = (result + (timeout == null ? 0 : timeout.hashCode())) * 31;
        result = (dialog.hashCode() + result) * 31;
        result = com.mimezo.schema.ToStringAndHash.addHash(messages, result, 31);
        result = com.mimezo.schema.ToStringAndHash.addHash(chats, result, 31);
        return users.hashCode() + result;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.finishToString(new StringBuilder("ChannelDifferenceTooLong(final=").append(isFinal)
                .append(", timeout=").append(timeout).append(", dialog=").append(dialog).append(", messages=")
                .append(messages).append(", chats=").append(chats).append(", users="), users, ')');
    }

    @Override
    public final int getSize() {
        // constructor id and flags, plus the optional timeout
        int size = (timeout == null ? 0 : 4) + 8;
        TlObject dialog = this.dialog;
        size += dialog != null ? dialog.getSize() : 0;
        // each present vector adds 8 bytes of header before its items
        int messagesSize;
        if (messages == null) {
            messagesSize = 0;
        } else {
            messagesSize = 8;
            for (TlObject message : (Iterable<TlObject>) messages) {
                messagesSize += message.getSize();
            }
        }
        size += messagesSize;
        int chatsSize;
        if (chats == null) {
            chatsSize = 0;
        } else {
            chatsSize = 8;
            for (TlObject chat : (Iterable<TlObject>) chats) {
                chatsSize += chat.getSize();
            }
        }
        size += chatsSize;
        // A null list contributes nothing, whereas a present but empty one still counts its eight
        // header bytes.
        int usersSize = 0;
        if (users != null) {
            usersSize = 8;
            for (TlObject user : (Iterable<TlObject>) users) {
                usersSize += user.getSize();
            }
        }
        return size + usersSize;
    }
}
