/*
 * Extends the flags, pts and optional timeout layout with four lists of TlObject elements: new
 * messages, other updates, chats and users. writeBody emits the header fields first and then each
 * list through Serializer.writeVector, which hands back an iterator that the loop uses to write
 * every element. getSize mirrors that layout, so the two must change together. equals compares all
 * seven fields and treats two null lists as equal via Objects.equals.
 */
package com.mimezo.updates;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ChannelDifferenceItem implements SchemaResult {
    public static final SchemaReader CONSTRUCTOR = new SchemaReader(1);
    public boolean isFinal;
    public int pts;
    public Integer timeout;
    /**
     * Raw lists; writeBody and getSize cast each element to TlObject, so any other element type
     * fails with ClassCastException when writing or sizing.
     */
    public ArrayList newMessages;
    public ArrayList otherUpdates;
    public ArrayList chats;
    public ArrayList users;

    @Override
    public final Integer getSortOrder() {
        // getSortOrder returns the raw timeout, so it is null whenever no timeout was set.
        return timeout;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        int finalFlag = isFinal ? 1 : 0;
        Integer timeout = this.timeout;
        boolean hasTimeout = timeout != null;
        // bit 0: final, bit 1: timeout present
        stream.writeInt32(finalFlag | (hasTimeout ? 2 : 0));
        stream.writeInt32(pts);
        if (hasTimeout) {
            Serializer.writeInteger(timeout, stream);
        }
        // The four vectors are written in a fixed order (newMessages, otherUpdates, chats, users),
        // each with the same vector constructor id; reordering these blocks changes the bytes
        // produced.
        Iterator messagesIterator = Serializer.writeVector(stream, 481674261, newMessages);
        while (messagesIterator.hasNext()) {
            ((TlObject) messagesIterator.next()).write(stream);
        }
        Iterator updatesIterator = Serializer.writeVector(stream, 481674261, otherUpdates);
        while (updatesIterator.hasNext()) {
            ((TlObject) updatesIterator.next()).write(stream);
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
        // isMuted reports isFinal, the same value that writeBody puts into bit 0 of the flags
        // word.
        return isFinal;
    }

    @Override
    public final int getConstructorId() {
        return 543450958;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelDifferenceItem)) {
            return false;
        }
        ChannelDifferenceItem that = (ChannelDifferenceItem) other;
        if (isFinal != that.isFinal) {
            return false;
        }
        if (pts != that.pts) {
            return false;
        }
        if (!Objects.equals(timeout, that.timeout)) {
            return false;
        }
        if (!Objects.equals(newMessages, that.newMessages)) {
            return false;
        }
        if (!Objects.equals(otherUpdates, that.otherUpdates)) {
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
        // Folds the fields in the order equals checks them, multiplying by 31 between steps; the
        // list steps go through ToStringAndHash.addHash, and users is added last without a
        // multiply.
        int result = ((isFinal ? 1231 : 1237) * 31 + pts) * 31;
        Integer timeout = this.timeout;
        result = (result + (timeout == null ? 0 : timeout.hashCode())) * 31;
        result = com.mimezo.schema.ToStringAndHash.addHash(newMessages, result, 31);
        result = com.mimezo.schema.ToStringAndHash.addHash(otherUpdates, result, 31);
        result = com.mimezo.schema.ToStringAndHash.addHash(chats, result, 31);
        return users.hashCode() + result;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.finishToString(new StringBuilder("ChannelDifferenceItem(final=").append(isFinal)
                .append(", pts=").append(pts).append(", timeout=").append(timeout).append(", newMessages=")
                .append(newMessages).append(", otherUpdates=").append(otherUpdates).append(", chats=").append(chats)
                .append(", users="), users, ')');
    }

    @Override
    public final int getSize() {
        // Counts bytes the way writeBody emits them: four for a present timeout, then a fixed
        // twelve, then eight per non-null list plus each element's own getSize.
        int size;
        if (timeout == null) {
            size = 0;
        } else {
            size = 4;
        }
        // constructor id, flags and pts
        size += 12;
        // each present vector adds 8 bytes of header before its items
        int messagesSize;
        // Example: timeout null with all four lists non-null and empty gives 12 + 4*8 = 44; adding
        // one 20-byte message to newMessages raises it to 64.
        if (newMessages == null) {
            messagesSize = 0;
        } else {
            messagesSize = 8;
            for (TlObject message : (Iterable<TlObject>) newMessages) {
                messagesSize += message.getSize();
            }
        }
        size += messagesSize;
        int updatesSize;
        if (otherUpdates == null) {
            updatesSize = 0;
        } else {
            updatesSize = 8;
            for (TlObject update : (Iterable<TlObject>) otherUpdates) {
                updatesSize += update.getSize();
            }
        }
        size += updatesSize;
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
