/*
 * Builds a TL request that creates a chat from a list of users and a title, and reads the reply as
 * UpdateMarker2 through TlReader.listReader. writeBody sends the users as a vector, each element
 * written by its own write, and then the title string. getSize mirrors that layout.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class CreateChat implements TlMethod {
    public static final SchemaReader TYPE = new SchemaReader(19);
    public String title;
    public ArrayList users;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // writeVectorHeader writes the header for the users list and returns its iterator, so the
        // loop below writes only the elements.
        Iterator it = Serializer.writeVectorHeader(stream, 481674261, this.users);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
        // The title follows the whole users vector, and getSize counts the pieces in the same
        // order.
        stream.writeString(this.title);
    }

    @Override
    public final int getConstructorId() {
        return 164303470;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateChat)) {
            return false;
        }
        CreateChat createChat = (CreateChat) obj;
        if (!Intrinsics.areEqual(this.users, createChat.users)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, createChat.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (UpdateMarker2) Serializer.readObject(TlReader.listReader, stream);
    }

    @Override
    public final int hashCode() {
        // Dereferences title and users directly, so hashing an instance with either field null
        // throws NullPointerException, while equals tolerates nulls through areEqual.
        return this.title.hashCode() + (this.users.hashCode() * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.appendStringAndClose(new StringBuilder("CreateChat(users=").append(this.users).append(", title="),
                this.title, ')');
    }

    @Override
    public final int getSize() {
        ArrayList arrayList = this.users;
        int titleSize = 0;
        int usersSize;
        if (arrayList == null) {
            usersSize = 0;
        } else {
            // 8 covers the vector's constant and count ahead of the element sizes; a null list
            // counts as 0 here.
            usersSize = 8;
            for (TlObject user : (ArrayList<TlObject>) arrayList) {
                usersSize += user.getSize();
            }
        }
        // The extra 4 is a fixed word counted on top of the users vector and the title.
        int i = usersSize + 4;
        String str = this.title;
        if (str != null) {
            // 1-byte length prefix below 254 bytes, 4 bytes otherwise; padded to a multiple of 4
            int length = Utf8Utils.utf8Length(str);
            titleSize = length < 254 ? length + 1 : length + 4;
            int i2 = titleSize & 3;
            // For example, a 254-byte title takes 258 bytes, 258 & 3 = 2, and 2 padding bytes
            // bring it to 260.
            titleSize += i2 == 0 ? 0 : 4 - i2;
        }
        return titleSize + i;
    }
}
