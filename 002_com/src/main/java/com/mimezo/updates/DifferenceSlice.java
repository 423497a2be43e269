/*
 * Has the same layout as DifferenceItem: four TlObject lists written as vectors, then an
 * UpdatesState, here held as intermediateState. writeBody, getSize, equals, hashCode and toString
 * follow DifferenceItem step for step, differing only in the state field's name and the
 * constructor id. Because equals requires the other object to be a DifferenceSlice, a slice and a
 * DifferenceItem with identical fields are never equal.
 */
package com.mimezo.updates;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class DifferenceSlice implements Difference {
    public static final SchemaReader CONSTRUCTOR = new SchemaReader(5);
    public ArrayList newMessages;
    public ArrayList otherUpdates;
    public ArrayList chats;
    public ArrayList users;
    /**
     * Written last through Serializer.writeObject; hashCode calls it directly, so it needs a value
     * before hashing.
     */
    public UpdatesState intermediateState;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // The vector order (newMessages, otherUpdates, chats, users) is fixed and matches the
        // order in which getSize sums and equals compares.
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
        Serializer.writeObject(intermediateState, stream);
    }

    @Override
    public final int getConstructorId() {
        // Returns a different id from DifferenceItem, while writeBody produces the same bytes for
        // the same field values.
        return -974636620;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DifferenceSlice)) {
            return false;
        }
        DifferenceSlice that = (DifferenceSlice) other;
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
        if (!Objects.equals(intermediateState, that.intermediateState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash order matches equals: newMessages seeds the value, the other lists go through
        // addHash with factor 31, and intermediateState is added last.
        int result = newMessages.hashCode() * 31;
        result = com.mimezo.schema.ToStringAndHash.addHash(otherUpdates, result, 31);
        result = com.mimezo.schema.ToStringAndHash.addHash(chats, result, 31);
        result = com.mimezo.schema.ToStringAndHash.addHash(users, result, 31);
        return intermediateState.hashCode() + result;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "DifferenceSlice(newMessages=" + newMessages + ", otherUpdates=" + otherUpdates + ", chats=" + chats
                + ", users=" + users + ", intermediateState=" + intermediateState + ")";
    }

    @Override
    public final int getSize() {
        // each present vector adds 8 bytes of header before its items
        int messagesSize;
        // A null list adds nothing; a present one adds eight bytes plus each element's getSize.
        if (newMessages == null) {
            messagesSize = 0;
        } else {
            messagesSize = 8;
            for (TlObject message : (Iterable<TlObject>) newMessages) {
                messagesSize += message.getSize();
            }
        }
        // constructor id
        int size = 4 + messagesSize;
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
        int usersSize = 8;
        if (users == null) {
            usersSize = 0;
        } else {
            for (TlObject user : (Iterable<TlObject>) users) {
                usersSize += user.getSize();
            }
        }
        // intermediateState counts as a fixed 24 bytes when present; example: one 30-byte chat,
        // three other empty lists and a state give 4 + 8 + 8 + 38 + 8 + 24 = 90.
        return size + usersSize + (intermediateState != null ? 24 : 0);
    }
}
