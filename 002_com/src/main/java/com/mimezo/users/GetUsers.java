/*
 * Request carrying a list of input users as a TL vector. Its reply is parsed inline as a vector of
 * user objects rather than through a factory. writeBody emits the vector header and then each
 * element's full encoding, matching getSize's 4 constructor bytes, 8 header bytes and per-element
 * sizes. parseResponse reads the vector constructor and count, then sends each element to one of
 * four decoders chosen by its constructor id.
 */
package com.mimezo.users;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.cdn.TlObjectFactory;
import com.mimezo.vectors.ObjectList;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class GetUsers implements TlMethod {
    public static final TlObjectFactory reader = new TlObjectFactory(14);

    /**
     * Raw list of TlObject elements; hashCode and getSize treat a null list as 0.
     */
    public ArrayList inputUsers;

    @Override
    public final void writeBody(final AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // writeVectorHeader returns an iterator over the elements, which are then written one by
        // one in list order.
        Iterator iterator = Serializer.writeVectorHeader(stream, Vector_ID, this.inputUsers);
        while (iterator.hasNext()) {
            TlObject obj = (TlObject) iterator.next();
            obj.write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 227648840;
    }
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GetUsers)) return false;
        GetUsers other = (GetUsers) obj;
        if (!Intrinsics.areEqual(this.inputUsers, other.inputUsers)) return false;
        return true;
    }

    @Override
    public final TlObject parseResponse(final NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");

        int constr = stream.readInt32(true);
        // Any top-level constructor other than the vector id is rejected, with no expected ids
        // listed.
        if (constr != Vector_ID)
            throw new UnknownConstructorException(constr, new int[0]);

        int count = stream.readInt32(true);
        // Capacity is capped at 1024 as in TlReader, and a count of 0 skips the loop and returns
        // an empty list.
        ObjectList obj = new ObjectList(Math.min(count, 1024));
        if (count > 0) {
            var i = 0;
            while (true) {
                TlObject user;

                int constructorId = stream.readInt32(true);

                // The element's id is already consumed here, so each branch reads only that
                // element's body.
                switch (constructorId) {
                    case -1102610904:
                        user = UserItem.DEFAULT_INSTANCE.read(stream);
                        break;
                    case -742634630:
                        // The empty user variant holds only a 64-bit id, so it is built inline.
                        long id = stream.readInt64(true);
                        UserEmpty userEmpty = new UserEmpty();
                        userEmpty.id = id;
                        user = userEmpty;
                        break;
                    case 1073147056:
                        user = UserItemL139Parser.INSTANCE.read(stream);
                        break;
                    case -526645546:
                        user = UserItemL141Parser.INSTANCE.read(stream);
                        break;
                    default:
                        // An unrecognised element aborts the whole reply, and the elements already
                        // decoded are dropped with the list.
                        throw new UnknownConstructorException(constructorId, new int[0]);
                }

                obj.add(user);

                // The loop runs exactly count times: for count 3, i takes 0, 1 and 2, and the loop
                // breaks after the third user is added, when i equals count - 1.
                if (i != count - 1) {
                    i++;
                    continue;
                }
                break;
            }
        }

        return obj;
    }

    @Override
    public final int hashCode() {
        return this.inputUsers == null ? 0 : this.inputUsers.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.closeToString(new StringBuilder("GetUsers(id="), this.inputUsers, ')');
    }

    @Override
    public final int getSize() {

        int size = 4; /* constructor */

        {
            ArrayList list = this.inputUsers;
            int bytes = 0;
            if (list != null) {
                // 8 bytes cover the vector constructor and the 32-bit count, so two 20-byte items
                // give 4 + 8 + 40 = 52.
                bytes += 8 /* Vector */;
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    TlObject item = (TlObject) iterator.next();
                    bytes += item.getSize();
                }
            }
            size += bytes;
        }
        return size;
    }

    /**
     * Same value as TlReader.Vector_ID, 481674261, written in hex.
     */
    private static final int Vector_ID = 0x1cb5c415;
}
