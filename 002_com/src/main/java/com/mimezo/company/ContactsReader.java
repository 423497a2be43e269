/*
 * Turns a constructor id and the bytes after it into a contacts result. create defers to
 * Serializer.create with this reader as the factory, while createPartial does the actual decoding.
 * The not-modified id yields the shared ContactsNotModified. The ContactsItem id reads a hash,
 * checks for the expected vector id, reads a count and decodes each user by its own id. Any
 * unrecognised id stops decoding with UnknownConstructorException, which is rethrown unchecked.
 */
package com.mimezo.company;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl2.Factory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ContactsReader implements Factory {
    public static final ContactsReader INSTANCE = new ContactsReader();

    @Override
    public final TlObject create(int cix, AbstractSerializedData stream, boolean readContents) {
        return (ContactsResult) Serializer.create(this, cix, stream, readContents);
    }

    @Override
    public final TlObject createPartial(int cix, AbstractSerializedData stream) {
        try {
            Intrinsics.checkNotNullParameter(stream, "stream");
            switch (cix) {
                // Same id that ContactsNotModified.getConstructorId returns, and no bytes follow
                // it.
                case 1636266994: {
                    return ContactsNotModified.INSTANCE;
                }
                // Same id that ContactsItem.getConstructorId returns. The reads below mirror
                // ContactsItem.writeBody: hash, vector id, count, then the elements.
                case -1363172495: {
                    int hash = stream.readInt32(true);
                    int vId = stream.readInt32(true);

                    int n3 = 481674261;
                    // Only the vector id that ContactsItem writes is accepted. The exception lists
                    // it as the single expected id.
                    if (vId != n3) {
                        throw new UnknownConstructorException(vId, new int[]{n3});
                    }

                    int vLen = stream.readInt32(true);
                    // vLen comes straight from the stream. A negative count makes the ArrayList
                    // constructor throw IllegalArgumentException, and zero yields an empty list
                    // without further reads.
                    ArrayList users = new ArrayList<>(vLen);
                    for (int i = 0; i < vLen; i++) {
                        int cid = stream.readInt32(true);
                        Object user;
                        // Each element starts with its own id, which picks how the rest is
                        // decoded. UserEmpty needs only a 64-bit id.
                        switch (cid) {
                            case -1102610904:
                                user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                                break;
                            case -742634630:
                                long id = stream.readInt64(true);
                                var user1 = new UserEmpty();
                                user1.id = id;
                                user = user1;
                                break;
                            case -526645546:
                                user = UserItemL141Parser.INSTANCE.read(stream);
                                break;
                            case 1073147056:
                                user = UserItemL139Parser.INSTANCE.read(stream);
                                break;
                            default:
                                // A single unknown element aborts the whole list, and no partial
                                // ContactsItem is returned.
                                throw new UnknownConstructorException(cid, new int[0]);
                        }

                        users.add(user);
                    }

                    ArrayList list = users;
                    var contactsItem = new ContactsItem();
                    contactsItem.hash = hash;
                    contactsItem.users = list;
                    return contactsItem;
                }
                default: {
                    throw new UnknownConstructorException(cix, new int[0]);
                }
            }
        } catch (Throwable thrown) {
            // Catching Throwable and handing it to sneakyThrow lets the checked
            // UnknownConstructorException leave a method that declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at run time and the original throwable propagates
        // unchanged. The RuntimeException return type exists only so callers can write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
