/*
 * Decodes the bodies of eleven result types, picking one by the typeIndex fixed at construction.
 * The shared instances FACTORY_0 to FACTORY_10 cover indexes 0 to 10. create hands the constructor
 * id and stream to Serializer.createObject and casts the outcome to the type for this index.
 * createPartial reads the fields that follow a given constructor id and builds the concrete
 * object. Branches 0, 1, 3, 4, 5, 6 and 8 accept a full form or a not-modified form, and every
 * list is read as id 481674261, an int count, then the elements. Exceptions raised while decoding
 * are rethrown unchanged through sneakyThrow.
 */
package com.mimezo.api2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.AvailableReaction;
import com.mimezo.schema.Chat;
import com.mimezo.schema.DocumentEmpty;
import com.mimezo.schema.ObjectDecoder2;
import com.mimezo.schema.ObjectFactory4;
import com.mimezo.schema.StickerSet;
import com.mimezo.schema.StickerSetCovered;
import com.mimezo.schema.TextWithEntities;
import com.mimezo.schema.TlReader;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.Factory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;

public final class TlTypeFactory implements Factory {
    /**
     * The constant names match the index passed to the constructor, not the order in which they
     * are declared; FACTORY_10 is listed third.
     */
    public static final TlTypeFactory FACTORY_0 = new TlTypeFactory(0);
    public static final TlTypeFactory FACTORY_1 = new TlTypeFactory(1);
    public static final TlTypeFactory FACTORY_10 = new TlTypeFactory(10);
    public static final TlTypeFactory FACTORY_2 = new TlTypeFactory(2);
    public static final TlTypeFactory FACTORY_3 = new TlTypeFactory(3);
    public static final TlTypeFactory FACTORY_4 = new TlTypeFactory(4);
    public static final TlTypeFactory FACTORY_5 = new TlTypeFactory(5);
    public static final TlTypeFactory FACTORY_6 = new TlTypeFactory(6);
    public static final TlTypeFactory FACTORY_7 = new TlTypeFactory(7);
    public static final TlTypeFactory FACTORY_8 = new TlTypeFactory(8);
    public static final TlTypeFactory FACTORY_9 = new TlTypeFactory(9);
    /**
     * Selects the branch in both create and createPartial. Values 0 to 9 each have their own case,
     * and any other value, including 10 or a negative one, falls to the translate-result default.
     */
    public final int typeIndex;

    public TlTypeFactory(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    /**
     * The result cast depends only on typeIndex. If Serializer.createObject returns an object of
     * another type for this index, the cast throws ClassCastException, and nothing here catches
     * it.
     */
    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean isBoxed) {
        switch (typeIndex) {
            case 0:
                return (AllStickers) com.mimezo.tl.helper.Serializer.createObject(this, constructorId, stream, isBoxed);
            case 1:
                return (AvailableReactions) com.mimezo.tl.helper.Serializer.createObject(this, constructorId, stream, isBoxed);
            case 2:
                return (Chats) com.mimezo.tl.helper.Serializer.createObject(this, constructorId, stream, isBoxed);
            case 3:
                return (BytesResult) com.mimezo.tl.helper.Serializer.createObject(this, constructorId, stream, isBoxed);
            case 4:
                return (FoundStickerSets) com.mimezo.tl.helper.Serializer.createObject(this, constructorId, stream, isBoxed);
            case 5:
                return (SavedGifs) com.mimezo.tl.helper.Serializer.createObject(this, constructorId, stream, isBoxed);
            case 6:
                return (StickerSetBundle) com.mimezo.tl.helper.Serializer.createObject(this, constructorId, stream, isBoxed);
            case 7:
                return (StickerSetInstallResult) com.mimezo.tl.helper.Serializer.createObject(this, constructorId, stream, isBoxed);
            case 8:
                return (Stickers) com.mimezo.tl.helper.Serializer.createObject(this, constructorId, stream, isBoxed);
            case 9:
                return (TranslateLanguagesResult) com.mimezo.tl.helper.Serializer.createObject(this, constructorId, stream, isBoxed);
            default:
                return (TranslateResult) com.mimezo.tl.helper.Serializer.createObject(this, constructorId, stream, isBoxed);
        }
    }

    /**
     * Takes a constructor id that has already been read and reads only the fields that follow it,
     * in wire order. It throws UnknownConstructorException for an id the selected branch does not
     * accept, or for a list header that is not 481674261.
     */
    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        // One try wraps the whole switch, so the checked UnknownConstructorException can leave a
        // method that does not declare it.
        try {
            switch (typeIndex) {
                case 0: {
                    Intrinsics.checkNotNullParameter(stream, "stream");
                    // Full form: a 64-bit hash, then a list of StickerSet objects, each read with
                    // StickerSet.CREATOR.
                    if (constructorId == -843329861) {
                        long hash = stream.readInt64(true);
                        int count2 = stream.readInt32(true);
                        // The list header must equal 481674261 exactly. The value actually read is
                        // reported, together with the one expected id.
                        if (count2 != 481674261) {
                            throw new UnknownConstructorException(count2, new int[] { 481674261 });
                        }
                        int count = stream.readInt32(true);
                        // The count sizes the ArrayList up front. A negative count makes ArrayList
                        // throw IllegalArgumentException, which reaches the caller through the
                        // catch below.
                        ArrayList sets = new ArrayList(count);
                        for (int index = 0; index < count; index++) {
                            sets.add((StickerSet) com.mimezo.tl.helper.Serializer.readTypedObject(StickerSet.CREATOR,
                             stream));
                        }
                        AllStickersItem out = new AllStickersItem();
                        out.hash = hash;
                        out.sets = sets;
                        return out;
                    }
                    // Only these two ids are accepted. The not-modified form has no body and
                    // returns a shared instance.
                    if (constructorId != -395967805) {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                    return AllStickersNotModified.INSTANCE;
                }
                case 1: {
                    Intrinsics.checkNotNullParameter(stream, "stream");
                    if (constructorId == 1989032621) {
                        // Unlike the sticker branches, this hash is read as a 32-bit int, not a
                        // 64-bit one.
                        int hash2 = stream.readInt32(true);
                        int count4 = stream.readInt32(true);
                        if (count4 != 481674261) {
                            throw new UnknownConstructorException(count4, new int[] { 481674261 });
                        }
                        int count3 = stream.readInt32(true);
                        ArrayList reactions = new ArrayList(count3);
                        for (int index2 = 0; index2 < count3; index2++) {
                            // Each reaction is read as a typed object with AvailableReaction.TYPE.
                            reactions.add((AvailableReaction) com.mimezo.tl.helper.Serializer.readTypedObject(AvailableReaction.TYPE,
                             stream));
                        }
                        AvailableReactionsItem out2 = new AvailableReactionsItem();
                        out2.hash = hash2;
                        out2.reactions = reactions;
                        return out2;
                    }
                    if (constructorId != -1626924713) {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                    return AvailableReactionsNotModified.INSTANCE;
                }
                case 2: {
                    // Both chat forms below use this one reader for their list elements.
                    ObjectDecoder2 reader = ObjectDecoder2.idStringReader;
                    Intrinsics.checkNotNullParameter(stream, "stream");
                    if (constructorId == 1694474197) {
                        int count6 = stream.readInt32(true);
                        if (count6 != 481674261) {
                            throw new UnknownConstructorException(count6, new int[] { 481674261 });
                        }
                        int count5 = stream.readInt32(true);
                        ArrayList chats = new ArrayList(count5);
                        for (int i = 0; i < count5; i++) {
                            chats.add((Chat) com.mimezo.tl.helper.Serializer.readObject(reader,
                             stream));
                        }
                        ChatsItem out3 = new ChatsItem();
                        out3.chats = chats;
                        return out3;
                    }
                    // The slice form reads an extra int before the list and stores it as count,
                    // separate from the number of chats actually read. Example: 100 followed by a
                    // list of 20 gives a ChatsSlice with count 100 and 20 chats.
                    if (constructorId == -1663561404) {
                        int count7 = stream.readInt32(true);
                        int count8 = stream.readInt32(true);
                        if (count8 != 481674261) {
                            throw new UnknownConstructorException(count8, new int[] { 481674261 });
                        }
                        int count9 = stream.readInt32(true);
                        ArrayList slice = new ArrayList(count9);
                        for (int index3 = 0; index3 < count9; index3++) {
                            slice.add((Chat) com.mimezo.tl.helper.Serializer.readObject(reader,
                             stream));
                        }
                        ChatsSlice out4 = new ChatsSlice();
                        out4.count = count7;
                        out4.chats = slice;
                        return out4;
                    }
                    // This branch has no not-modified form, so any other id throws.
                    throw new UnknownConstructorException(constructorId, new int[0]);
                }
                case 3: {
                    Intrinsics.checkNotNullParameter(stream, "stream");
                    // Fields are read in the order g, p, version, random. Reordering these reads
                    // would misplace every field that follows.
                    if (constructorId == 740433629) {
                        int g = stream.readInt32(true);
                        byte[] p = stream.readByteArray(true);
                        int version = stream.readInt32(true);
                        byte[] random = stream.readByteArray(true);
                        // checkNotNull throws NullPointerException if readByteArray returned null
                        // for p or random, before any object is built.
                        Intrinsics.checkNotNull(p);
                        Intrinsics.checkNotNull(random);
                        DhConfigItem out5 = new DhConfigItem();
                        out5.g = g;
                        out5.p = p;
                        out5.version = version;
                        out5.random = random;
                        return out5;
                    }
                    if (constructorId != -1058912715) {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                    // Unlike the other not-modified forms, this one still carries a byte array,
                    // and that array must be non-null.
                    byte[] random2 = stream.readByteArray(true);
                    Intrinsics.checkNotNull(random2);
                    DhConfigNotModified out6 = new DhConfigNotModified();
                    out6.random = random2;
                    return out6;
                }
                case 4: {
                    Intrinsics.checkNotNullParameter(stream, "stream");
                    if (constructorId == -1963942446) {
                        long hash3 = stream.readInt64(true);
                        // hashReader decodes each StickerSetCovered in this list through
                        // readObject.
                        TlReader vector = TlReader.hashReader;
                        int count11 = stream.readInt32(true);
                        if (count11 != 481674261) {
                            throw new UnknownConstructorException(count11, new int[] { 481674261 });
                        }
                        int count10 = stream.readInt32(true);
                        ArrayList sets2 = new ArrayList(count10);
                        for (int index4 = 0; index4 < count10; index4++) {
                            sets2.add((StickerSetCovered) com.mimezo.tl.helper.Serializer.readObject(vector,
                             stream));
                        }
                        FoundStickerSetsItem out7 = new FoundStickerSetsItem();
                        out7.hash = hash3;
                        out7.sets = sets2;
                        return out7;
                    }
                    if (constructorId != 223655517) {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                    return FoundStickerSetsNotModified.INSTANCE;
                }
                case 5: {
                    Intrinsics.checkNotNullParameter(stream, "stream");
                    // The ids are checked in reverse order: the not-modified id returns early, and
                    // any id that is not the full form throws.
                    if (constructorId != -2069878259) {
                        if (constructorId != -402498398) {
                            throw new UnknownConstructorException(constructorId, new int[0]);
                        }
                        return SavedGifsNotModified.INSTANCE;
                    }
                    long hash4 = stream.readInt64(true);
                    int count13 = stream.readInt32(true);
                    if (count13 != 481674261) {
                        throw new UnknownConstructorException(count13, new int[] { 481674261 });
                    }
                    int count12 = stream.readInt32(true);
                    ArrayList gifs = new ArrayList(count12);
                    for (int index5 = 0; index5 < count12; index5++) {
                        // Each element's own id is read here and dispatched inline rather than
                        // through a factory.
                        int id2 = stream.readInt32(true);
                        // 512177195 hands the rest of the element to ObjectFactory4.readContainer.
                        // 922273905 yields a DocumentEmpty built from a single 64-bit id, and any
                        // other id aborts the whole list.
                        if (id2 == 512177195) {
                            gifs.add(ObjectFactory4.readContainer(stream));
                        } else if (id2 == 922273905) {
                            long id = stream.readInt64(true);
                            gifs.add(new DocumentEmpty(id));
                        } else {
                            throw new UnknownConstructorException(id2, new int[0]);
                        }
                    }
                    SavedGifsItem out8 = new SavedGifsItem();
                    out8.hash = hash4;
                    out8.gifs = gifs;
                    return out8;
                }
                case 6: {
                    Intrinsics.checkNotNullParameter(stream, "stream");
                    if (constructorId == -1240849242) {
                        // The full form's body is parsed entirely by TypeReader.readBundle.
                        return TypeReader.readBundle(stream);
                    }
                    if (constructorId != -738646805) {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                    return StickerSetNotModified.INSTANCE;
                }
                case 7: {
                    Intrinsics.checkNotNullParameter(stream, "stream");
                    // The archive form holds a list of covered sets; the other accepted id returns
                    // the shared empty instance.
                    if (constructorId == 904138920) {
                        TlReader vector2 = TlReader.hashReader;
                        int count15 = stream.readInt32(true);
                        if (count15 != 481674261) {
                            throw new UnknownConstructorException(count15, new int[] { 481674261 });
                        }
                        int count14 = stream.readInt32(true);
                        ArrayList sets3 = new ArrayList(count14);
                        for (int index6 = 0; index6 < count14; index6++) {
                            sets3.add((StickerSetCovered) com.mimezo.tl.helper.Serializer.readObject(vector2,
                             stream));
                        }
                        StickerSetInstallResultArchive out9 = new StickerSetInstallResultArchive();
                        out9.sets = sets3;
                        return out9;
                    }
                    if (constructorId != 946083368) {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                    return StickerSetInstallResultArchiveEmpty.INSTANCE;
                }
                case 8: {
                    Intrinsics.checkNotNullParameter(stream, "stream");
                    // Here the not-modified id is tested first. The full form then mirrors the
                    // saved-gifs branch: a hash, a list header, and per-element dispatch between a
                    // container and an empty document.
                    if (constructorId == -244016606) {
                        return StickersNotModified.INSTANCE;
                    }
                    if (constructorId != 816245886) {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                    long hash5 = stream.readInt64(true);
                    int count17 = stream.readInt32(true);
                    if (count17 != 481674261) {
                        throw new UnknownConstructorException(count17, new int[] { 481674261 });
                    }
                    int count16 = stream.readInt32(true);
                    ArrayList stickers = new ArrayList(count16);
                    for (int index7 = 0; index7 < count16; index7++) {
                        int id4 = stream.readInt32(true);
                        if (id4 == 512177195) {
                            stickers.add(ObjectFactory4.readContainer(stream));
                        } else if (id4 == 922273905) {
                            long id3 = stream.readInt64(true);
                            stickers.add(new DocumentEmpty(id3));
                        } else {
                            throw new UnknownConstructorException(id4, new int[0]);
                        }
                    }
                    StickersItem out10 = new StickersItem();
                    out10.hash = hash5;
                    out10.stickers = stickers;
                    return out10;
                }
                case 9: {
                    Intrinsics.checkNotNullParameter(stream, "stream");
                    // Only one id is accepted, and no scalar fields come before its list.
                    if (constructorId != 1787461868) {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                    int count19 = stream.readInt32(true);
                    if (count19 != 481674261) {
                        throw new UnknownConstructorException(count19, new int[] { 481674261 });
                    }
                    int count18 = stream.readInt32(true);
                    ArrayList availableLanguages = new ArrayList(count18);
                    for (int index8 = 0; index8 < count18; index8++) {
                        // Each language is read as a typed object through
                        // TranslateLanguage.reader.
                        availableLanguages.add((TranslateLanguage) com.mimezo.tl.helper.Serializer.readTypedObject(TranslateLanguage.reader,
                         stream));
                    }
                    TranslateLanguagesResult out11 = new TranslateLanguagesResult();
                    out11.availableLanguages = availableLanguages;
                    return out11;
                }
                // Reached for typeIndex 10 and for any index outside 0 to 9, matching the default
                // case in create.
                default: {
                    Intrinsics.checkNotNullParameter(stream, "stream");
                    if (constructorId != 870003448) {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                    int count21 = stream.readInt32(true);
                    if (count21 != 481674261) {
                        throw new UnknownConstructorException(count21, new int[] { 481674261 });
                    }
                    int count20 = stream.readInt32(true);
                    ArrayList result = new ArrayList(count20);
                    for (int index9 = 0; index9 < count20; index9++) {
                        // Each entry is read as a typed TextWithEntities through
                        // TextWithEntities.CONSTRUCTOR.
                        result.add((TextWithEntities) com.mimezo.tl.helper.Serializer.readTypedObject(TextWithEntities.CONSTRUCTOR,
                         stream));
                    }
                    TranslateResult out12 = new TranslateResult();
                    out12.result = result;
                    return out12;
                }
            }
        } catch (Throwable error) {
            // sneakyThrow never returns; the throw keyword is there only to satisfy the compiler.
            // The original exception, checked or unchecked, reaches the caller unwrapped.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and the thrown
        // object keeps its own type.
        throw (T) thrown;
    }
}
