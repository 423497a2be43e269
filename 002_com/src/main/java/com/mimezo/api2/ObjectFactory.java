package com.mimezo.api2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.schema.InputDialogPeer;
import com.mimezo.schema.InputMedia3;
import com.mimezo.schema.ItemList;
import com.mimezo.schema.Peer3;
import com.mimezo.tl2.TlReader;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads the bodies of the types whose classes in this package hold an ObjectFactory (translation
 * results and requests, transcribed audio, pinned-message, dialog-filter, upload and sticker-set
 * requests, a vote list); typeId picks the type. Each arm reads the fields in the order that type's
 * writeBody writes them; nested objects are boxed on the wire and are read through TlReader.
 */
public final class ObjectFactory implements BareFactory {
    private static final int VECTOR_ID = 481674261;

    public final int typeId;

    public ObjectFactory(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final int getConstructorId() {
        switch (this.typeId) {
            case 0:
                return -1317499558;
            case 1:
                return 438838784;
            case 2:
                return 1787461868;
            case 3:
                return 870003448;
            case 5:
                return -110209570;
            case 12:
                return 136574537;
            default:
                throw new IllegalStateException("No type for ObjectFactory " + this.typeId);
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
            case 0: {
                int flags = stream.readInt32(true);
                TranscribedAudio audio = new TranscribedAudio();
                audio.pending = (flags & 1) != 0;
                audio.text = stream.readString(true);
                return audio;
            }
            case 1: {
                TranslateLanguage language = new TranslateLanguage();
                language.name = stream.readString(true);
                language.code = stream.readString(true);
                return language;
            }
            case 2: {
                TranslateLanguagesResult result = new TranslateLanguagesResult();
                result.availableLanguages = readObjectVector(stream);
                return result;
            }
            case 3: {
                TranslateResult result = new TranslateResult();
                result.result = readObjectVector(stream);
                return result;
            }
            case 5: {
                return new UninstallStickerSet((InputDialogPeer) TlReader.readObject(stream));
            }
            case 12: {
                int flags = stream.readInt32(true);
                int count = stream.readInt32(true);
                ArrayList votes = readObjectVector(stream);
                ArrayList users = readObjectVector(stream);
                String nextOffset = (flags & 1) != 0 ? stream.readString(true) : null;
                return new VotesList(count, votes, users, nextOffset);
            }
            default:
                throw new IllegalStateException("No type for ObjectFactory " + this.typeId);
        }
    }

    /** Reads a vector's constructor id and length; the id must be the vector's. */
    private static int readVectorHeader(AbstractSerializedData stream) throws UnknownConstructorException {
        int constructorId = stream.readInt32(true);
        if (constructorId != VECTOR_ID) {
            throw new UnknownConstructorException(constructorId, new int[]{VECTOR_ID});
        }
        return stream.readInt32(true);
    }

    /** A vector of boxed objects, each read through TlReader. */
    private static ArrayList readObjectVector(AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        int count = readVectorHeader(stream);
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            list.add(TlReader.readObject(stream));
        }
        return list;
    }

    /** A vector of 64-bit ints. */
    private static ArrayList readLongVector(AbstractSerializedData stream) throws UnknownConstructorException {
        int count = readVectorHeader(stream);
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            list.add(stream.readInt64(true));
        }
        return list;
    }
}
