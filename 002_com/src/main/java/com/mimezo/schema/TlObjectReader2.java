/*
 * Decodes nine schema types from their body bytes, one type per instance chosen by typeId. The
 * typeIds in getConstructorId and read must match, since each throws IllegalStateException for any
 * other. Arms read fixed fields in wire order and use flag bits for booleans and optional strings.
 * Vectors of boxed objects go through readObjectVector, which relies on readVectorHeader for the
 * header check.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlReader;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads the bodies of the types whose classes hold a TlObjectReader2 (JSON values, keyboard buttons
 * and rows, a labeled price, a language, a web file location); typeId picks the type. Each arm reads
 * the fields in the order that type's writeBody writes them; nested objects are boxed on the wire and
 * are read through TlReader. The types for the other typeIds are not in the build yet; their arms
 * come with them.
 */
public final class TlObjectReader2 implements BareFactory {
    /**
     * Word every vector must start with; readVectorHeader rejects anything else.
     */
    private static final int VECTOR_ID = 481674261;

    public final int typeId;

    /**
     * typeId is stored unchecked, so an unknown value surfaces only when a method switches on it.
     */
    public TlObjectReader2(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final int getConstructorId() {
        switch (this.typeId) {
            case 5:
                return -1625153079;
            case 10:
                return -146520221;
            case 12:
                return 736157604;
            case 15:
                return -1344716869;
            case 21:
                return 2002815875;
            case 24:
                return 280464681;
            case 25:
                return 814112961;
            case 26:
                return -886477832;
            case 28:
                return -288727837;
            default:
                throw new IllegalStateException("No type for TlObjectReader2 " + this.typeId);
        }
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
        return Serializer.create(this, constructorId, stream, exception);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        switch (this.typeId) {
            case 5: {
                // Six fields are read in wire order; the sixth int is read as the last constructor
                // argument, after zoom.
                InputChatBase geoPoint = (InputChatBase) TlReader.readObject(stream);
                long accessHash = stream.readInt64(true);
                int w = stream.readInt32(true);
                int h = stream.readInt32(true);
                int zoom = stream.readInt32(true);
                return new InputWebFileGeoPointLocation(geoPoint, accessHash, w, h, zoom, stream.readInt32(true));
            }
            case 10: {
                JsonArray array = new JsonArray();
                // The body is just the vector: a header with its count, then that many boxed
                // values.
                array.value = readObjectVector(stream);
                return array;
            }
            case 12: {
                // A JSON number is a single double.
                return new JsonNumber(stream.readDouble(true));
            }
            case 15: {
                KeyboardButtonBuy button = new KeyboardButtonBuy();
                button.text = stream.readString(true);
                return button;
            }
            case 21: {
                KeyboardButtonRow row = new KeyboardButtonRow();
                row.buttons = readObjectVector(stream);
                return row;
            }
            case 24: {
                int flags = stream.readInt32(true);
                String text = stream.readString(true);
                // Bit 1 alone decides whether fwdText is on the wire, where it sits between text
                // and url. Example: flags 0 reads text, url and the int, leaving fwdText null;
                // flags 1 reads one more string before url.
                String fwdText = (flags & 1) != 0 ? stream.readString(true) : null;
                String url = stream.readString(true);
                return new KeyboardButtonUrlAuth(text, fwdText, url, stream.readInt32(true));
            }
            case 25: {
                KeyboardButtonUserProfile button = new KeyboardButtonUserProfile();
                button.text = stream.readString(true);
                button.userId = stream.readInt64(true);
                return button;
            }
            case 26: {
                LabeledPrice price = new LabeledPrice();
                price.label = stream.readString(true);
                price.amount = stream.readInt64(true);
                return price;
            }
            case 28: {
                int flags = stream.readInt32(true);
                LangPackLanguage language = new LangPackLanguage();
                // Bits 1, 4 and 8 map to booleans and cost no bytes. Bit 2 is the only one that
                // adds a field.
                language.official = (flags & 1) != 0;
                language.rtl = (flags & 4) != 0;
                language.beta = (flags & 8) != 0;
                language.name = stream.readString(true);
                language.nativeName = stream.readString(true);
                language.langCode = stream.readString(true);
                // baseLangCode, when present, sits between langCode and pluralCode. Example: flags
                // 6 sets rtl and reads five strings before the counts; flags 0 reads four.
                if ((flags & 2) != 0) {
                    language.baseLangCode = stream.readString(true);
                }
                language.pluralCode = stream.readString(true);
                language.stringsCount = stream.readInt32(true);
                language.translatedCount = stream.readInt32(true);
                language.translationsUrl = stream.readString(true);
                return language;
            }
            default:
                throw new IllegalStateException("No type for TlObjectReader2 " + this.typeId);
        }
    }

    /** Reads a vector's constructor id and length; the id must be the vector's. */
    private static int readVectorHeader(AbstractSerializedData stream) throws UnknownConstructorException {
        int constructorId = stream.readInt32(true);
        if (constructorId != VECTOR_ID) {
            // The thrown exception carries the unexpected id and the single allowed id.
            throw new UnknownConstructorException(constructorId, new int[]{VECTOR_ID});
        }
        // Returned as is; a negative count makes the ArrayList constructor in readObjectVector
        // throw IllegalArgumentException.
        return stream.readInt32(true);
    }

    /** A vector of boxed objects, each read through TlReader. */
    private static ArrayList readObjectVector(AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        int count = readVectorHeader(stream);
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            // Each element is added uncast. An exception midway propagates, and the list is
            // discarded.
            list.add(TlReader.readObject(stream));
        }
        return list;
    }
}
