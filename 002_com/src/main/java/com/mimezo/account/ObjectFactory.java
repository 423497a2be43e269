/*
 * Decodes responses that either carry a hashed list of items or signal that nothing changed; the
 * instance's kind picks the family, with kind 0 for themes and any other kind for wallpapers.
 * create hands the work to Serializer.createObject and casts the result to the family's interface.
 * createPartial does the actual decoding for a given constructor id.
 */
package com.mimezo.account;

import com.mimezo.schema.Identifiable4;
import com.mimezo.schema.Theme;
import com.mimezo.schema.TlReader;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.Factory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ObjectFactory implements Factory {
    public static final ObjectFactory primaryFactory = new ObjectFactory(0);
    public static final ObjectFactory secondaryFactory = new ObjectFactory(1);
    /**
     * Selects the decoding branch: 0 for themes, any other value for wallpapers.
     */
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean partial) {
        switch (kind) {
            case 0:
                return (ObjectVariant) Serializer.createObject(this, constructorId, stream, partial);
            default:
                return (WallPapersVariant) Serializer.createObject(this, constructorId, stream, partial);
        }
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        try {
            switch (kind) {
                case 0:
                    Intrinsics.checkNotNullParameter(stream, "stream");
                    // A full theme list is an int64 hash, then a vector whose header must carry
                    // the vector constructor id, then that many Theme objects read through
                    // Theme.ADAPTER.
                    if (constructorId == -1707242387) {
                        long hash = stream.readInt64(true);

                        // vector
                        int cons = stream.readInt32(true);
                        if (cons != 481674261) {
                            throw new UnknownConstructorException(cons, new int[]{481674261});
                        }

                        // The count comes straight from the stream; a negative value makes the
                        // ArrayList constructor throw IllegalArgumentException.
                        int size = stream.readInt32(true);

                        ArrayList themes = new ArrayList(size);
                        for (int i = 0; i < size; ++i) {
                            Theme obj = (Theme)
                                    Serializer.readObject(Theme.ADAPTER, stream);
                            themes.add(obj);
                        }

                        ThemesItem response = new ThemesItem();
                        response.hash = hash;
                        response.themes = themes;
                        return response;
                    }
                    // The not-modified reply has no body, so the shared singleton is returned.
                    if (constructorId == -199313886) {
                        return ThemesNotModified.INSTANCE;
                    }
                    throw new UnknownConstructorException(constructorId, new int[0]);
                default:
                    Intrinsics.checkNotNullParameter(stream, "stream");
                    // The wallpaper list has the same layout as the theme list, but each element
                    // is read through TlReader.triggerReader and cast to Identifiable4.
                    if (constructorId == -842824308) {
                        long hash = stream.readInt64(true);

                        // vector
                        TlReader reader = TlReader.triggerReader;
                        int cons = stream.readInt32(true);
                        if (cons != 481674261) {
                            throw new UnknownConstructorException(cons, new int[]{481674261});
                        }

                        int size = stream.readInt32(true);

                        ArrayList wallpapers = new ArrayList(size);
                        for (int i = 0; i < size; ++i) {
                            Identifiable4 obj = (Identifiable4)
                                    Serializer.readWith(reader, stream);
                            wallpapers.add(obj);
                        }

                        WallPapersItem response = new WallPapersItem();
                        response.hash = hash;
                        response.wallpapers = wallpapers;
                        return response;
                    }
                    if (constructorId == 471437699) {
                        return WallPapersNotModified.INSTANCE;
                    }
                    throw new UnknownConstructorException(constructorId, new int[0]);
            }
        } catch (Throwable thrown) {
            // Every throwable, including the checked UnknownConstructorException, is rethrown
            // unchanged even though createPartial does not declare it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable escapes as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
