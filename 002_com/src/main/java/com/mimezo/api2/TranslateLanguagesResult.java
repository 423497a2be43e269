/*
 * Payload that lists available translation languages as a vector of objects; writeBody writes it
 * element by element, and getSize measures it with the same layout.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranslateLanguagesResult implements TlPayload {
    /**
     * Elements are cast to TlObject; hashCode calls the list's hashCode directly, so the list must
     * be non-null there.
     */
    public ArrayList availableLanguages;

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getConstructorId() { return 1787461868; }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        Iterator j = Serializer.writeVectorHeader(stream, 481674261, this.availableLanguages);
        while (j.hasNext()) {
            ((TlObject) j.next()).write(stream);
        }
    }

    public static final ObjectFactory CREATOR = new ObjectFactory(2);
    public int getSize() {
        // A null list adds nothing; otherwise the size is 8 for the vector header plus each
        // element's size.
        int i = 0;
        ArrayList arrayList = this.availableLanguages;
        if (arrayList != null) {
            i = 0 + 8;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                TlObject language = (TlObject) obj;
                i += language.getSize();
            }
        }
        // The final 4 is fixed overhead that is present even with no list, so an empty list gives
        // 12 and a null one gives 4.
        return i + 4;
    }

    public String toString() {
        return ToStringAndHash.appendObjectAndClose(new StringBuilder("TranslateLanguagesResult(availableLanguages="), this.availableLanguages, ')');
    }

    public int hashCode() {
        return this.availableLanguages.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TranslateLanguagesResult)) return false;

        TranslateLanguagesResult other2 = (TranslateLanguagesResult) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.availableLanguages, other2.availableLanguages);
    }
}
