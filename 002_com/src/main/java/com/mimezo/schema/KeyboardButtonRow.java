/*
 * Holds one row of keyboard buttons as a list and serializes it. getSize predicts the byte count,
 * and writeBody emits the list as a vector whose elements each write themselves. equals compares
 * the two lists, and toString renders the list through ArrayToString.appendList.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardButtonRow implements TlSerializable, TlObject {
    public static final TlObjectReader2 FACTORY = new TlObjectReader2(21);
    public ArrayList buttons;

    public final ArrayList getButtons() {
        return this.buttons;
    }

    @Override
    public final String toString() {
        return ArrayToString.appendList(new StringBuilder("KeyboardButtonRow(buttons="), this.buttons, ')');
    }

    @Override
    public final int getSize() {
        // A null list adds nothing beyond the fixed 4 bytes. For two buttons of 12 bytes each the
        // total is 4 + 8 + 24 = 36.
        Iterable iterable = this.buttons;
        int size;
        if (iterable == null) {
            size = 0;
        } else {
            // vector header plus the size of every button
            size = 8;
            for (TlObject button : (Iterable<TlObject>) iterable) {
                size += button.getSize();
            }
        }
        return 4 + size;
    }

    @Override
    public final int getConstructorId() {
        return 2002815875;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Serializer.writeVector receives a fixed int and the list and returns an iterator. The
        // loop then writes every button in list order.
        Iterator it = Serializer.writeVector(stream, 481674261, this.buttons);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof KeyboardButtonRow)) {
            return false;
        }
        KeyboardButtonRow keyboardButtonRow = (KeyboardButtonRow) object;
        if (!Intrinsics.areEqual(this.buttons, keyboardButtonRow.buttons)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the list directly, so buttons must be set here.
        return this.buttons.hashCode();
    }
}
