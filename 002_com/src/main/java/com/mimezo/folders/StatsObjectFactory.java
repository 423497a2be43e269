/*
 * Decodes and constructs 30 serialized request and result types: folders, language packs, profile
 * photos, channel and group statistics and sticker sets. One factory instance serves one type,
 * chosen by its `kind`. The three creation methods hand control back to Serializer with `this`.
 * `read` then pulls each field from the stream in a fixed order and fills a new object.
 * `getConstructorId` gives the id that goes with the same kind. Two static helpers decode the
 * photo-and-user list payloads used by kinds 10 and 11.
 */
package com.mimezo.folders;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.langpack.GetDifferenceRequest;
import com.mimezo.langpack.GetLangPackRequest;
import com.mimezo.langpack.GetLanguageRequest;
import com.mimezo.langpack.GetLanguagesRequest;
import com.mimezo.langpack.GetStringsRequest;
import com.mimezo.kj.DeletePhotos;
import com.mimezo.kj.GetUserPhotos;
import com.mimezo.kj.Photo;
import com.mimezo.kj.PhotosItem;
import com.mimezo.kj.PhotosSlice;
import com.mimezo.kj.UpdateProfilePhoto;
import com.mimezo.kj.UploadProfilePhoto;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.InputDocumentEmpty;
import com.mimezo.schema.InputDocumentItem;
import com.mimezo.schema.InputDocumentWrapper;
import com.mimezo.schema.ValueSetter;
import com.mimezo.schema.InputFolderPeer;
import com.mimezo.schema.InputPhotoEmpty;
import com.mimezo.schema.InputPhotoItem;
import com.mimezo.schema.InputStickerSetItem;
import com.mimezo.schema.InputDialogPeer;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.MessageInteractionCounters;
import com.mimezo.schema.ObjectDecoder;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.PhotoEmpty;
import com.mimezo.schema.PhotoItem;
import com.mimezo.schema.Identifiable3;
import com.mimezo.schema.StatsAbsValueAndPrev;
import com.mimezo.schema.StatsDateRangeDays;
import com.mimezo.schema.StatsGroupTopAdmin;
import com.mimezo.schema.StatsGroupTopInviter;
import com.mimezo.schema.StatsGroupTopPoster;
import com.mimezo.schema.StatsPercentValue;
import com.mimezo.schema.TlFactory;
import com.mimezo.schema.InputDocument;
import com.mimezo.schema.ObjectDecoder2;
import com.mimezo.schema.StatsGraph;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.schema.Identifiable6;
import com.mimezo.stats.BroadcastStats;
import com.mimezo.stats.GetBroadcastStats;
import com.mimezo.stats.GetMegagroupStats;
import com.mimezo.stats.GetMessagePublicForwards;
import com.mimezo.stats.GetMessageStats;
import com.mimezo.stats.LoadAsyncGraph;
import com.mimezo.stats.MegagroupStats;
import com.mimezo.stats.MessageStats;
import com.mimezo.stickers.AddStickerToSet;
import com.mimezo.stickers.ChangeStickerPosition;
import com.mimezo.stickers.CheckShortName;
import com.mimezo.stickers.CreateStickerSet;
import com.mimezo.stickers.RemoveStickerFromSet;
import com.mimezo.stickers.SetStickerSetThumb;
import com.mimezo.stickers.SuggestShortName;
import com.mimezo.stickers.SuggestedShortName;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tl.helper.Serializer;

import java.util.ArrayList;

/**
 * Every method switches on the same `kind`, so the five switch tables (create, readPartial,
 * createPartial, read, getConstructorId) must list the same types in the same order. Adding a type
 * means adding a case to all five. If one is missed, the id and the decoder for a kind no longer
 * match.
 */
public final class StatsObjectFactory implements BareFactory {
    /**
     * Fixed for the life of the instance. Values 0 through 28 each select one type. Any other
     * value, including 29, negatives and large numbers, reaches every `default` branch and behaves
     * as the SuggestedShortName kind.
     */
    public final int kind;

    /**
     * The constructor takes any int without checking it, so a wrong kind only shows up later as
     * the wrong type or as a ClassCastException.
     */
    public StatsObjectFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Boxed or bare creation is left to Serializer, with this factory passed back in. The
     * per-kind cast makes a result of the wrong type fail here with ClassCastException rather than
     * later at the caller.
     */
    @Override
    public final TlObject create(int ctor, AbstractSerializedData stream, boolean boxed) {
        // Kind 0 yields DeleteFolder and kind 28 yields SuggestShortName. An out-of-range kind
        // such as 40 falls to the default and is cast to SuggestedShortName.
        switch (kind) {
            case 0:
                return (DeleteFolder) Serializer.create(this, ctor, stream, boxed);
            case 1:
                return (EditPeerFolders) Serializer.create(this, ctor, stream, boxed);
            case 2:
                return (GetDifferenceRequest) Serializer.create(this, ctor, stream, boxed);
            case 3:
                return (GetLangPackRequest) Serializer.create(this, ctor, stream, boxed);
            case 4:
                return (GetLanguageRequest) Serializer.create(this, ctor, stream, boxed);
            case 5:
                return (GetLanguagesRequest) Serializer.create(this, ctor, stream, boxed);
            case 6:
                return (GetStringsRequest) Serializer.create(this, ctor, stream, boxed);
            case 7:
                return (DeletePhotos) Serializer.create(this, ctor, stream, boxed);
            case 8:
                return (GetUserPhotos) Serializer.create(this, ctor, stream, boxed);
            case 9:
                return (Photo) Serializer.create(this, ctor, stream, boxed);
            case 10:
                return (PhotosItem) Serializer.create(this, ctor, stream, boxed);
            case 11:
                return (PhotosSlice) Serializer.create(this, ctor, stream, boxed);
            case 12:
                return (UpdateProfilePhoto) Serializer.create(this, ctor, stream, boxed);
            case 13:
                return (UploadProfilePhoto) Serializer.create(this, ctor, stream, boxed);
            case 14:
                return (BroadcastStats) Serializer.create(this, ctor, stream, boxed);
            case 15:
                return (GetBroadcastStats) Serializer.create(this, ctor, stream, boxed);
            case 16:
                return (GetMegagroupStats) Serializer.create(this, ctor, stream, boxed);
            case 17:
                return (GetMessagePublicForwards) Serializer.create(this, ctor, stream, boxed);
            case 18:
                return (GetMessageStats) Serializer.create(this, ctor, stream, boxed);
            case 19:
                return (LoadAsyncGraph) Serializer.create(this, ctor, stream, boxed);
            case 20:
                return (MegagroupStats) Serializer.create(this, ctor, stream, boxed);
            case 21:
                return (MessageStats) Serializer.create(this, ctor, stream, boxed);
            case 22:
                return (AddStickerToSet) Serializer.create(this, ctor, stream, boxed);
            case 23:
                return (ChangeStickerPosition) Serializer.create(this, ctor, stream, boxed);
            case 24:
                return (CheckShortName) Serializer.create(this, ctor, stream, boxed);
            case 25:
                return (CreateStickerSet) Serializer.create(this, ctor, stream, boxed);
            case 26:
                return (RemoveStickerFromSet) Serializer.create(this, ctor, stream, boxed);
            case 27:
                return (SetStickerSetThumb) Serializer.create(this, ctor, stream, boxed);
            case 28:
                return (SuggestShortName) Serializer.create(this, ctor, stream, boxed);
            // The default catches every kind outside 0..28, not only 29. It is the last entry in
            // the order shared with getConstructorId.
            default:
                return (SuggestedShortName) Serializer.create(this, ctor, stream, boxed);
        }
    }

    /**
     * Same dispatch as createPartial; both go through Serializer.createBare. Keep the two switch
     * tables identical.
     */
    @Override
    public final TlObject readPartial(int ctor, AbstractSerializedData stream) {
        // Unlike create, this method has no boxed flag and always goes through createBare. The
        // caller supplies `ctor` and the stream is read from the body onward.
        switch (kind) {
            case 0:
                return (DeleteFolder) Serializer.createBare(this, ctor, stream);
            case 1:
                return (EditPeerFolders) Serializer.createBare(this, ctor, stream);
            case 2:
                return (GetDifferenceRequest) Serializer.createBare(this, ctor, stream);
            case 3:
                return (GetLangPackRequest) Serializer.createBare(this, ctor, stream);
            case 4:
                return (GetLanguageRequest) Serializer.createBare(this, ctor, stream);
            case 5:
                return (GetLanguagesRequest) Serializer.createBare(this, ctor, stream);
            case 6:
                return (GetStringsRequest) Serializer.createBare(this, ctor, stream);
            case 7:
                return (DeletePhotos) Serializer.createBare(this, ctor, stream);
            case 8:
                return (GetUserPhotos) Serializer.createBare(this, ctor, stream);
            case 9:
                return (Photo) Serializer.createBare(this, ctor, stream);
            case 10:
                return (PhotosItem) Serializer.createBare(this, ctor, stream);
            case 11:
                return (PhotosSlice) Serializer.createBare(this, ctor, stream);
            case 12:
                return (UpdateProfilePhoto) Serializer.createBare(this, ctor, stream);
            case 13:
                return (UploadProfilePhoto) Serializer.createBare(this, ctor, stream);
            case 14:
                return (BroadcastStats) Serializer.createBare(this, ctor, stream);
            case 15:
                return (GetBroadcastStats) Serializer.createBare(this, ctor, stream);
            case 16:
                return (GetMegagroupStats) Serializer.createBare(this, ctor, stream);
            case 17:
                return (GetMessagePublicForwards) Serializer.createBare(this, ctor, stream);
            case 18:
                return (GetMessageStats) Serializer.createBare(this, ctor, stream);
            case 19:
                return (LoadAsyncGraph) Serializer.createBare(this, ctor, stream);
            case 20:
                return (MegagroupStats) Serializer.createBare(this, ctor, stream);
            case 21:
                return (MessageStats) Serializer.createBare(this, ctor, stream);
            case 22:
                return (AddStickerToSet) Serializer.createBare(this, ctor, stream);
            case 23:
                return (ChangeStickerPosition) Serializer.createBare(this, ctor, stream);
            case 24:
                return (CheckShortName) Serializer.createBare(this, ctor, stream);
            case 25:
                return (CreateStickerSet) Serializer.createBare(this, ctor, stream);
            case 26:
                return (RemoveStickerFromSet) Serializer.createBare(this, ctor, stream);
            case 27:
                return (SetStickerSetThumb) Serializer.createBare(this, ctor, stream);
            case 28:
                return (SuggestShortName) Serializer.createBare(this, ctor, stream);
            // As in create, any kind not listed above ends up as SuggestedShortName.
            default:
                return (SuggestedShortName) Serializer.createBare(this, ctor, stream);
        }
    }

    /**
     * Its table must match readPartial case for case, since the two are meant to give the same
     * result for the same kind.
     */
    @Override
    public final TlObject createPartial(int ctor, AbstractSerializedData stream) {
        switch (kind) {
            case 0:
                return (DeleteFolder) Serializer.createBare(this, ctor, stream);
            case 1:
                return (EditPeerFolders) Serializer.createBare(this, ctor, stream);
            case 2:
                return (GetDifferenceRequest) Serializer.createBare(this, ctor, stream);
            case 3:
                return (GetLangPackRequest) Serializer.createBare(this, ctor, stream);
            case 4:
                return (GetLanguageRequest) Serializer.createBare(this, ctor, stream);
            case 5:
                return (GetLanguagesRequest) Serializer.createBare(this, ctor, stream);
            case 6:
                return (GetStringsRequest) Serializer.createBare(this, ctor, stream);
            case 7:
                return (DeletePhotos) Serializer.createBare(this, ctor, stream);
            case 8:
                return (GetUserPhotos) Serializer.createBare(this, ctor, stream);
            case 9:
                return (Photo) Serializer.createBare(this, ctor, stream);
            case 10:
                return (PhotosItem) Serializer.createBare(this, ctor, stream);
            case 11:
                return (PhotosSlice) Serializer.createBare(this, ctor, stream);
            case 12:
                return (UpdateProfilePhoto) Serializer.createBare(this, ctor, stream);
            case 13:
                return (UploadProfilePhoto) Serializer.createBare(this, ctor, stream);
            case 14:
                return (BroadcastStats) Serializer.createBare(this, ctor, stream);
            case 15:
                return (GetBroadcastStats) Serializer.createBare(this, ctor, stream);
            case 16:
                return (GetMegagroupStats) Serializer.createBare(this, ctor, stream);
            case 17:
                return (GetMessagePublicForwards) Serializer.createBare(this, ctor, stream);
            case 18:
                return (GetMessageStats) Serializer.createBare(this, ctor, stream);
            case 19:
                return (LoadAsyncGraph) Serializer.createBare(this, ctor, stream);
            case 20:
                return (MegagroupStats) Serializer.createBare(this, ctor, stream);
            case 21:
                return (MessageStats) Serializer.createBare(this, ctor, stream);
            case 22:
                return (AddStickerToSet) Serializer.createBare(this, ctor, stream);
            case 23:
                return (ChangeStickerPosition) Serializer.createBare(this, ctor, stream);
            case 24:
                return (CheckShortName) Serializer.createBare(this, ctor, stream);
            case 25:
                return (CreateStickerSet) Serializer.createBare(this, ctor, stream);
            case 26:
                return (RemoveStickerFromSet) Serializer.createBare(this, ctor, stream);
            case 27:
                return (SetStickerSetThumb) Serializer.createBare(this, ctor, stream);
            case 28:
                return (SuggestShortName) Serializer.createBare(this, ctor, stream);
            default:
                return (SuggestedShortName) Serializer.createBare(this, ctor, stream);
        }
    }

    /**
     * Decodes the body of this kind's object directly from `stream`. It does not read this type's
     * own constructor id, so the stream must already sit at the first field. Nested values are
     * read either through Serializer helpers or inline by checking a leading int32. An unexpected
     * leading value throws UnknownConstructorException and leaves the stream part-way through the
     * object.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        switch (kind) {
            case 0: {
                // Each branch checks `stream` for null before reading, so a null stream throws
                // before any bytes are consumed.
                Intrinsics.checkNotNullParameter(stream, "stream");
                // DeleteFolder carries a single int32, stored as folderId.
                int value = stream.readInt32(true);
                DeleteFolder obj = new DeleteFolder();
                obj.folderId = value;
                return obj;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // A list is framed by the fixed marker 481674261 followed by an int32 count. A
                // different first value throws, naming the marker as the expected value.
                int magic = stream.readInt32(true);
                if (magic != 481674261) {
                    throw new UnknownConstructorException(magic, new int[]{481674261});
                }
                // A count of 0 gives an empty list. A negative count also gives an empty list,
                // because the loop condition fails at once.
                int n = stream.readInt32(true);
                ArrayList items = new ArrayList();
                for (int i = 0; i < n; i++) {
                    // Each element is decoded by Serializer.readObject with
                    // InputFolderPeer.FACTORY. A failure on any element aborts the whole read.
                    items.add((InputFolderPeer) Serializer.readObject(InputFolderPeer.FACTORY, stream));
                }
                EditPeerFolders obj = new EditPeerFolders();
                obj.folderPeers = items;
                return obj;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The order is langPack, then langCode, then an int32. Swapping these reads would
                // shift every later field.
                String langPack = stream.readString(true);
                String langCode = stream.readString(true);
                int fromVersion = stream.readInt32(true);
                // The null checks run only after all three fields have been read, so a null string
                // throws with the stream already past fromVersion.
                Intrinsics.checkNotNull(langPack);
                Intrinsics.checkNotNull(langCode);
                GetDifferenceRequest obj = new GetDifferenceRequest();
                obj.langPack = langPack;
                obj.langCode = langCode;
                obj.fromVersion = fromVersion;
                return obj;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // GetLangPackRequest is read as two strings, langPack and langCode, each of which
                // must be non-null.
                String langPack = stream.readString(true);
                String langCode = stream.readString(true);
                Intrinsics.checkNotNull(langPack);
                Intrinsics.checkNotNull(langCode);
                GetLangPackRequest obj = new GetLangPackRequest();
                obj.langPack = langPack;
                obj.langCode = langCode;
                return obj;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // GetLanguageRequest has the same two-string layout as kind 3 but builds a
                // different type.
                String langPack = stream.readString(true);
                String langCode = stream.readString(true);
                Intrinsics.checkNotNull(langPack);
                Intrinsics.checkNotNull(langCode);
                GetLanguageRequest obj = new GetLanguageRequest();
                obj.langPack = langPack;
                obj.langCode = langCode;
                return obj;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // GetLanguagesRequest holds only the langPack string.
                String langPack = stream.readString(true);
                Intrinsics.checkNotNull(langPack);
                GetLanguagesRequest obj = new GetLanguagesRequest();
                obj.langPack = langPack;
                return obj;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The two strings come first, then a string list framed by the same marker and
                // count as other lists.
                String langPack = stream.readString(true);
                String langCode = stream.readString(true);
                int magic = stream.readInt32(true);
                // A wrong marker here throws with an empty expected-values array.
                if (magic != 481674261) {
                    throw new UnknownConstructorException(magic, new int[0]);
                }
                int n = stream.readInt32(true);
                ArrayList keys = new ArrayList();
                for (int i = 0; i < n; i++) {
                    // Each key is read as a string and checked for null one at a time, so a null
                    // key throws partway through the loop.
                    String key = stream.readString(true);
                    Intrinsics.checkNotNullExpressionValue(key, "readString(...)");
                    keys.add(key);
                }
                Intrinsics.checkNotNull(langPack);
                Intrinsics.checkNotNull(langCode);
                // Unlike the other kinds, this type is built through its constructor rather than
                // by setting fields.
                return new GetStringsRequest(langPack, langCode, keys);
            }
            case 7: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int magic = stream.readInt32(true);
                if (magic != 481674261) {
                    throw new UnknownConstructorException(magic, new int[]{481674261});
                }
                int n = stream.readInt32(true);
                // Each element starts with an int32 that picks its form. 483901197 gives the
                // shared InputPhotoEmpty.INSTANCE and reads nothing more. 1001634122 reads two
                // int64 values and a byte array into a new InputPhotoItem.
                ArrayList ids = new ArrayList();
                for (int i = 0; i < n; i++) {
                    int id = stream.readInt32(true);
                    InputDocumentWrapper value;
                    if (id == 483901197) {
                        value = InputPhotoEmpty.INSTANCE;
                    } else {
                        if (id != 1001634122) {
                            // Any other leading value throws and drops the elements decoded so
                            // far. With three elements where the second has an unknown id, only
                            // the first is read before the exception.
                            throw new UnknownConstructorException(id, new int[0]);
                        }
                        long first = stream.readInt64(true);
                        long second = stream.readInt64(true);
                        byte[] bytes = stream.readByteArray(true);
                        // A null byte array from readByteArray throws here, before InputPhotoItem
                        // is built.
                        Intrinsics.checkNotNull(bytes);
                        value = new InputPhotoItem(first, second, bytes);
                    }
                    ids.add(value);
                }
                DeletePhotos result = new DeletePhotos();
                result.ids = ids;
                return result;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The read order is userId through TlFactory.INPUT_USER, then an int32, an int64
                // and an int32. The stored names follow the constructor's parameters as given.
                InputPaymentCredentialsBase userId = (InputPaymentCredentialsBase) Serializer.readBoxed(TlFactory.INPUT_USER, stream);
                int n = stream.readInt32(true);
                long higherId = stream.readInt64(true);
                int lowerId = stream.readInt32(true);
                return new GetUserPhotos(userId, n, higherId, lowerId);
            }
            case 9: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                Identifiable3 photo;
                // The leading int32 selects the photo's form. -82216347 hands the body to
                // PhotoItem.DESERIALIZER through createBare, with PhotoItem's own static id,
                // because the id has already been consumed here. 590459437 reads just an int64
                // into a PhotoEmpty. Anything else throws.
                int magic = stream.readInt32(true);
                if (magic == -82216347) {
                    photo = (PhotoItem) Serializer.createBare(PhotoItem.DESERIALIZER, PhotoItem.static_CONSTRUCTOR_ID, stream);
                } else {
                    if (magic != 590459437) {
                        throw new UnknownConstructorException(magic, new int[0]);
                    }
                    long id = stream.readInt64(true);
                    photo = new PhotoEmpty(id);
                }
                // `n` first holds the list marker and is then reused for the element count.
                int n = stream.readInt32(true);
                if (n != 481674261) {
                    throw new UnknownConstructorException(n, new int[]{481674261});
                }
                n = stream.readInt32(true);
                ArrayList users = new ArrayList();
                for (int i = 0; i < n; i++) {
                    // Users are decoded with readBoxed through TlReader.hashSetReader and cast to
                    // Identifiable6. A reader returning another type fails with
                    // ClassCastException.
                    users.add((Identifiable6) Serializer.readBoxed(TlReader.hashSetReader, stream));
                }
                Photo result = new Photo();
                result.photo = photo;
                result.users = users;
                return result;
            }
            case 10:
                // PhotosItem is decoded by readCountedStats: a photo list and a user list with no
                // leading count.
                return readCountedStats(stream);
            case 11:
                // PhotosSlice is decoded by readGraphsAndLists: an int32 count, then the same two
                // lists.
                return readGraphsAndLists(stream);
            case 12: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // This is the same input-photo decode as kind 7's elements, but for a single
                // value. 483901197 gives the empty instance and 1001634122 reads two int64 values
                // and bytes.
                int id = stream.readInt32(true);
                InputDocumentWrapper value;
                if (id == 483901197) {
                    value = InputPhotoEmpty.INSTANCE;
                } else {
                    if (id != 1001634122) {
                        throw new UnknownConstructorException(id, new int[0]);
                    }
                    long first = stream.readInt64(true);
                    long second = stream.readInt64(true);
                    byte[] bytes = stream.readByteArray(true);
                    Intrinsics.checkNotNull(bytes);
                    value = new InputPhotoItem(first, second, bytes);
                }
                // The constructor argument is passed as shown. `id` is set afterwards from the
                // decoded value.
                UpdateProfilePhoto result = new UpdateProfilePhoto(0);
                result.id = value;
                return result;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                boolean hasFile = false;
                // The flags gate three optional fields: bit 1 the first file, bit 2 the second
                // file and bit 4 the double. They are always read in that order, whatever the bit
                // values. For example, flags = 5 reads the first file and then the double, and
                // leaves secondFile null.
                int flags = stream.readInt32(true);
                boolean hasSecondFile = (flags & 2) != 0;
                boolean hasDouble = (flags & 4) != 0;
                if ((flags & 1) != 0) {
                    hasFile = true;
                }
                // Both file fields go through TlFactory.INPUT_FILE with readBoxed and are cast to
                // ValueSetter.
                ValueSetter file = hasFile ? (ValueSetter) Serializer.readBoxed(TlFactory.INPUT_FILE, stream) : null;
                ValueSetter secondFile = null;
                if (hasSecondFile) {
                    secondFile = (ValueSetter) Serializer.readBoxed(TlFactory.INPUT_FILE, stream);
                }
                Double doubleValue = null;
                if (hasDouble) {
                    // readDouble's primitive result is autoboxed into the nullable Double, so an
                    // absent value stays null rather than 0.0.
                    doubleValue = stream.readDouble(true);
                }
                // Absent optional values are passed to the constructor as null.
                return new UploadProfilePhoto(file, secondFile, doubleValue);
            }
            case 14: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // BroadcastStats is read in a fixed order: period, three StatsAbsValueAndPrev
                // values, one StatsPercentValue, nine graphs, then the interaction list. Each
                // reader has its own factory constant, and any reordering would misread every
                // later field.
                StatsDateRangeDays period = (StatsDateRangeDays) Serializer.readObject(StatsDateRangeDays.CONSTRUCTOR, stream);
                StatsAbsValueAndPrev followers = (StatsAbsValueAndPrev) Serializer.readObject(StatsAbsValueAndPrev.CREATOR, stream);
                StatsAbsValueAndPrev viewsPerPost = (StatsAbsValueAndPrev) Serializer.readObject(StatsAbsValueAndPrev.CREATOR, stream);
                StatsAbsValueAndPrev sharesPerPost = (StatsAbsValueAndPrev) Serializer.readObject(StatsAbsValueAndPrev.CREATOR, stream);
                StatsPercentValue enabledNotifications = (StatsPercentValue) Serializer.readObject(StatsPercentValue.FACTORY, stream);
                // Every graph is read through TlReader.stringReader and cast to StatsGraph. A
                // different returned type fails with ClassCastException.
                StatsGraph growthGraph = (StatsGraph) Serializer.readBoxed(TlReader.stringReader, stream);
                StatsGraph followersGraph = (StatsGraph) Serializer.readBoxed(TlReader.stringReader, stream);
                StatsGraph muteGraph = (StatsGraph) Serializer.readBoxed(TlReader.stringReader, stream);
                StatsGraph topHoursGraph = (StatsGraph) Serializer.readBoxed(TlReader.stringReader, stream);
                StatsGraph interactionsGraph = (StatsGraph) Serializer.readBoxed(TlReader.stringReader, stream);
                StatsGraph ivInteractionsGraph = (StatsGraph) Serializer.readBoxed(TlReader.stringReader, stream);
                StatsGraph viewsBySourceGraph = (StatsGraph) Serializer.readBoxed(TlReader.stringReader, stream);
                StatsGraph newFollowersBySourceGraph = (StatsGraph) Serializer.readBoxed(TlReader.stringReader, stream);
                StatsGraph languagesGraph = (StatsGraph) Serializer.readBoxed(TlReader.stringReader, stream);
                // The marker is checked, then `magic` is reused as the element count of the
                // recent-interaction list.
                int magic = stream.readInt32(true);
                if (magic != 481674261) {
                    throw new UnknownConstructorException(magic, new int[]{481674261});
                }
                magic = stream.readInt32(true);
                ArrayList recentMessageInteractions = new ArrayList();
                // Each entry is decoded through MessageInteractionCounters.CONSTRUCTOR. A count of
                // 0 or less leaves the list empty.
                for (int i = 0; i < magic; i++) {
                    recentMessageInteractions.add((MessageInteractionCounters) Serializer.readObject(MessageInteractionCounters.CONSTRUCTOR, stream));
                }
                // All fourteen scalar and graph fields are null-checked only after the whole body
                // has been consumed. The first null one throws and names the field.
                Intrinsics.checkNotNullParameter(period, "period");
                Intrinsics.checkNotNullParameter(followers, "followers");
                Intrinsics.checkNotNullParameter(viewsPerPost, "viewsPerPost");
                Intrinsics.checkNotNullParameter(sharesPerPost, "sharesPerPost");
                Intrinsics.checkNotNullParameter(enabledNotifications, "enabledNotifications");
                Intrinsics.checkNotNullParameter(growthGraph, "growthGraph");
                Intrinsics.checkNotNullParameter(followersGraph, "followersGraph");
                Intrinsics.checkNotNullParameter(muteGraph, "muteGraph");
                Intrinsics.checkNotNullParameter(topHoursGraph, "topHoursGraph");
                Intrinsics.checkNotNullParameter(interactionsGraph, "interactionsGraph");
                Intrinsics.checkNotNullParameter(ivInteractionsGraph, "ivInteractionsGraph");
                Intrinsics.checkNotNullParameter(viewsBySourceGraph, "viewsBySourceGraph");
                Intrinsics.checkNotNullParameter(newFollowersBySourceGraph, "newFollowersBySourceGraph");
                Intrinsics.checkNotNullParameter(languagesGraph, "languagesGraph");
                // The interaction list is not null-checked, since it is always the freshly built
                // ArrayList.
                BroadcastStats result = new BroadcastStats();
                result.period = period;
                result.followers = followers;
                result.viewsPerPost = viewsPerPost;
                result.sharesPerPost = sharesPerPost;
                result.enabledNotifications = enabledNotifications;
                result.growthGraph = growthGraph;
                result.followersGraph = followersGraph;
                result.muteGraph = muteGraph;
                result.topHoursGraph = topHoursGraph;
                result.interactionsGraph = interactionsGraph;
                result.ivInteractionsGraph = ivInteractionsGraph;
                result.viewsBySourceGraph = viewsBySourceGraph;
                result.newFollowersBySourceGraph = newFollowersBySourceGraph;
                result.languagesGraph = languagesGraph;
                result.recentMessageInteractions = recentMessageInteractions;
                return result;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Only bit 1 of the flags word is kept, as `dark`. Other bits are read and
                // discarded, and no optional field depends on them.
                boolean dark = (stream.readInt32(true) & 1) != 0;
                // The channel is read with ObjectDecoder2.inputPeerReader and cast to
                // GroupCallBase.
                GroupCallBase channel = (GroupCallBase) Serializer.readBoxed(ObjectDecoder2.inputPeerReader, stream);
                Intrinsics.checkNotNullParameter(channel, "channel");
                GetBroadcastStats result = new GetBroadcastStats();
                result.dark = dark;
                result.channel = channel;
                return result;
            }
            case 16: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // GetMegagroupStats has the same layout as kind 15: a flags word whose bit 1
                // becomes `dark`, then the channel.
                boolean dark = (stream.readInt32(true) & 1) != 0;
                GroupCallBase channel = (GroupCallBase) Serializer.readBoxed(ObjectDecoder2.inputPeerReader, stream);
                Intrinsics.checkNotNullParameter(channel, "channel");
                GetMegagroupStats result = new GetMegagroupStats();
                result.dark = dark;
                result.channel = channel;
                return result;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The field order is channel, msgId, offsetRate, offsetPeer, offsetId, limit. The
                // four int32 fields sit on either side of the boxed offsetPeer, so their positions
                // cannot be merged.
                GroupCallBase channel = (GroupCallBase) Serializer.readBoxed(ObjectDecoder2.inputPeerReader, stream);
                int msgId = stream.readInt32(true);
                int offsetRate = stream.readInt32(true);
                // offsetPeer is read through TlFactory.INPUT_PEER and cast to Peer3.
                Peer3 offsetPeer = (Peer3) Serializer.readBoxed(TlFactory.INPUT_PEER, stream);
                int offsetId = stream.readInt32(true);
                int limit = stream.readInt32(true);
                // Only the two object fields are null-checked. The int fields cannot be null.
                Intrinsics.checkNotNullParameter(channel, "channel");
                Intrinsics.checkNotNullParameter(offsetPeer, "offsetPeer");
                GetMessagePublicForwards result = new GetMessagePublicForwards();
                result.channel = channel;
                result.msgId = msgId;
                result.offsetRate = offsetRate;
                result.offsetPeer = offsetPeer;
                result.offsetId = offsetId;
                result.limit = limit;
                return result;
            }
            case 18: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // GetMessageStats is read as the flags word with bit 1 as `dark`, then the channel
                // through ObjectDecoder2.inputPeerReader, then an int32 msgId.
                boolean dark = (stream.readInt32(true) & 1) != 0;
                GroupCallBase channel = (GroupCallBase) Serializer.readBoxed(ObjectDecoder2.inputPeerReader, stream);
                int msgId = stream.readInt32(true);
                Intrinsics.checkNotNullParameter(channel, "channel");
                GetMessageStats result = new GetMessageStats();
                result.dark = dark;
                result.channel = channel;
                result.msgId = msgId;
                return result;
            }
            case 19: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 1 of the flags decides whether an int64 follows. It is read after the token
                // even though the flag comes first. With flags = 1 the token is followed by an
                // int64 stored as a Long in `x`. With flags = 0 nothing follows the token and `x`
                // is null.
                int flags = stream.readInt32(true);
                boolean hasX = (flags & 1) != 0;
                String token = stream.readString(true);
                Long x = hasX ? Long.valueOf(stream.readInt64(true)) : null;
                Intrinsics.checkNotNull(token);
                LoadAsyncGraph result = new LoadAsyncGraph();
                result.token = token;
                result.x = x;
                return result;
            }
            case 20: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // MegagroupStats is read in a fixed order: period, four StatsAbsValueAndPrev
                // values, eight graphs, then three framed lists (top posters, top admins, top
                // inviters) and a framed user list.
                StatsDateRangeDays period = (StatsDateRangeDays) Serializer.readObject(StatsDateRangeDays.CONSTRUCTOR, stream);
                StatsAbsValueAndPrev members = (StatsAbsValueAndPrev) Serializer.readObject(StatsAbsValueAndPrev.CREATOR, stream);
                StatsAbsValueAndPrev messages = (StatsAbsValueAndPrev) Serializer.readObject(StatsAbsValueAndPrev.CREATOR, stream);
                StatsAbsValueAndPrev viewers = (StatsAbsValueAndPrev) Serializer.readObject(StatsAbsValueAndPrev.CREATOR, stream);
                StatsAbsValueAndPrev posters = (StatsAbsValueAndPrev) Serializer.readObject(StatsAbsValueAndPrev.CREATOR, stream);
                // The graphs use TlReader.stringReader and the StatsGraph cast, as in kind 14.
                StatsGraph growthGraph = (StatsGraph) Serializer.readBoxed(TlReader.stringReader, stream);
                StatsGraph membersGraph = (StatsGraph) Serializer.readBoxed(TlReader.stringReader, stream);
                StatsGraph newMembersBySourceGraph = (StatsGraph) Serializer.readBoxed(TlReader.stringReader, stream);
                StatsGraph languagesGraph = (StatsGraph) Serializer.readBoxed(TlReader.stringReader, stream);
                StatsGraph messagesGraph = (StatsGraph) Serializer.readBoxed(TlReader.stringReader, stream);
                StatsGraph actionsGraph = (StatsGraph) Serializer.readBoxed(TlReader.stringReader, stream);
                StatsGraph topHoursGraph = (StatsGraph) Serializer.readBoxed(TlReader.stringReader, stream);
                StatsGraph weekdaysGraph = (StatsGraph) Serializer.readBoxed(TlReader.stringReader, stream);
                // Each of the three lists starts with its own marker check. `magic` is reused as
                // the marker and then as the count of the list that follows.
                int magic = stream.readInt32(true);
                if (magic != 481674261) {
                    throw new UnknownConstructorException(magic, new int[]{481674261});
                }
                magic = stream.readInt32(true);
                ArrayList topPosters = new ArrayList();
                for (int i = 0; i < magic; i++) {
                    topPosters.add((StatsGroupTopPoster) Serializer.readObject(StatsGroupTopPoster.FACTORY, stream));
                }
                // The admin list is framed independently, so a bad marker here throws after the
                // posters have already been decoded.
                magic = stream.readInt32(true);
                if (magic != 481674261) {
                    throw new UnknownConstructorException(magic, new int[]{481674261});
                }
                magic = stream.readInt32(true);
                ArrayList topAdmins = new ArrayList();
                for (int i = 0; i < magic; i++) {
                    topAdmins.add((StatsGroupTopAdmin) Serializer.readObject(StatsGroupTopAdmin.CREATOR, stream));
                }
                // The inviter list is the third framed list and uses
                // StatsGroupTopInviter.CONSTRUCTOR for each entry.
                magic = stream.readInt32(true);
                if (magic != 481674261) {
                    throw new UnknownConstructorException(magic, new int[]{481674261});
                }
                magic = stream.readInt32(true);
                ArrayList topInviters = new ArrayList();
                for (int i = 0; i < magic; i++) {
                    topInviters.add((StatsGroupTopInviter) Serializer.readObject(StatsGroupTopInviter.CONSTRUCTOR, stream));
                }
                // The user list uses `n` for both its marker and its count, separately from the
                // `magic` variable used above.
                int n = stream.readInt32(true);
                if (n != 481674261) {
                    throw new UnknownConstructorException(n, new int[]{481674261});
                }
                n = stream.readInt32(true);
                ArrayList users = new ArrayList();
                for (int i = 0; i < n; i++) {
                    // Users are decoded inline by their leading int32. -1102610904 goes to
                    // UserItem.DEFAULT_INSTANCE.read. -742634630 reads only an int64 into a new
                    // UserEmpty. -526645546 and 1073147056 go to the two versioned parsers. Any
                    // other id throws.
                    int userMagic = stream.readInt32(true);
                    Object user;
                    switch (userMagic) {
                        case -1102610904:
                            user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                            break;
                        case -742634630: {
                            long userId = stream.readInt64(true);
                            UserEmpty empty = new UserEmpty();
                            user = empty;
                            // UserEmpty's id is set after `user` already refers to the object,
                            // which gives the same result as setting it first.
                            empty.id = userId;
                            break;
                        }
                        case -526645546:
                            user = UserItemL139Parser.INSTANCE.read(stream);
                            break;
                        case 1073147056:
                            user = UserItemL141Parser.INSTANCE.read(stream);
                            break;
                        default:
                            throw new UnknownConstructorException(userMagic, new int[0]);
                    }
                    users.add(user);
                }
                // The period, counters and graphs are null-checked after the full body is read.
                // The four lists are fresh ArrayLists and are not checked.
                Intrinsics.checkNotNullParameter(period, "period");
                Intrinsics.checkNotNullParameter(members, "members");
                Intrinsics.checkNotNullParameter(messages, "messages");
                Intrinsics.checkNotNullParameter(viewers, "viewers");
                Intrinsics.checkNotNullParameter(posters, "posters");
                Intrinsics.checkNotNullParameter(growthGraph, "growthGraph");
                Intrinsics.checkNotNullParameter(membersGraph, "membersGraph");
                Intrinsics.checkNotNullParameter(newMembersBySourceGraph, "newMembersBySourceGraph");
                Intrinsics.checkNotNullParameter(languagesGraph, "languagesGraph");
                Intrinsics.checkNotNullParameter(messagesGraph, "messagesGraph");
                Intrinsics.checkNotNullParameter(actionsGraph, "actionsGraph");
                Intrinsics.checkNotNullParameter(topHoursGraph, "topHoursGraph");
                Intrinsics.checkNotNullParameter(weekdaysGraph, "weekdaysGraph");
                MegagroupStats result = new MegagroupStats();
                result.period = period;
                result.members = members;
                result.messages = messages;
                result.viewers = viewers;
                result.posters = posters;
                result.growthGraph = growthGraph;
                result.membersGraph = membersGraph;
                result.newMembersBySourceGraph = newMembersBySourceGraph;
                result.languagesGraph = languagesGraph;
                result.messagesGraph = messagesGraph;
                result.actionsGraph = actionsGraph;
                result.topHoursGraph = topHoursGraph;
                result.weekdaysGraph = weekdaysGraph;
                result.topPosters = topPosters;
                result.topAdmins = topAdmins;
                result.topInviters = topInviters;
                result.users = users;
                return result;
            }
            case 21: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // MessageStats holds a single graph, read through TlReader.stringReader like the
                // others.
                StatsGraph viewsGraph = (StatsGraph) Serializer.readBoxed(TlReader.stringReader, stream);
                Intrinsics.checkNotNullParameter(viewsGraph, "viewsGraph");
                MessageStats result = new MessageStats();
                result.viewsGraph = viewsGraph;
                return result;
            }
            case 22: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The sticker set is read boxed through TlFactory.INPUT_STICKER_SET. The sticker
                // is then read through InputStickerSetItem.CREATOR with readObject, in that order.
                InputDialogPeer stickerset = (InputDialogPeer) Serializer.readBoxed(TlFactory.INPUT_STICKER_SET, stream);
                InputStickerSetItem sticker = (InputStickerSetItem) Serializer.readObject(InputStickerSetItem.CREATOR, stream);
                Intrinsics.checkNotNullParameter(stickerset, "stickerset");
                Intrinsics.checkNotNullParameter(sticker, "sticker");
                AddStickerToSet result = new AddStickerToSet();
                result.stickerset = stickerset;
                result.sticker = sticker;
                return result;
            }
            case 23: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                InputDocument sticker;
                // An input document is decoded inline. 1928391342 gives the shared
                // InputDocumentEmpty.INSTANCE with no further bytes. 448771445 reads two int64
                // values and a byte array into InputDocumentItem. Anything else throws before
                // position is read.
                int id = stream.readInt32(true);
                if (id == 1928391342) {
                    sticker = InputDocumentEmpty.INSTANCE;
                } else {
                    if (id != 448771445) {
                        throw new UnknownConstructorException(id, new int[0]);
                    }
                    long first = stream.readInt64(true);
                    long second = stream.readInt64(true);
                    byte[] bytes = stream.readByteArray(true);
                    Intrinsics.checkNotNull(bytes);
                    sticker = new InputDocumentItem(first, second, bytes);
                }
                // The int32 position comes after the document, so an empty document is followed
                // immediately by the position.
                int position = stream.readInt32(true);
                ChangeStickerPosition result = new ChangeStickerPosition();
                result.sticker = sticker;
                result.position = position;
                return result;
            }
            case 24: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // CheckShortName carries one string, which must not be null.
                String shortName = stream.readString(true);
                Intrinsics.checkNotNull(shortName);
                CheckShortName result = new CheckShortName();
                result.shortName = shortName;
                return result;
            }
            case 25: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The flag bits map as follows: 1 masks, 2 animated, 16 videos, 4 thumbnail
                // present, 8 software present. For example, flags = 13 (8+4+1) sets masks, reads a
                // thumbnail after shortName, and reads software after the sticker list. Animated
                // and videos stay false.
                int flags = stream.readInt32(true);
                boolean masks = (flags & 1) != 0;
                boolean animated = (flags & 2) != 0;
                boolean videos = (flags & 16) != 0;
                boolean hasThumb = (flags & 4) != 0;
                boolean hasSoftware = (flags & 8) != 0;
                // The fixed reads come first: userId through TlFactory.INPUT_USER, then title and
                // shortName. The optional thumbnail sits between shortName and the sticker list.
                InputPaymentCredentialsBase userId = (InputPaymentCredentialsBase) Serializer.readBoxed(TlFactory.INPUT_USER, stream);
                String title = stream.readString(true);
                String shortName = stream.readString(true);
                InputDocument thumb;
                if (hasThumb) {
                    // The thumbnail uses the same two document ids as the sticker kinds. The empty
                    // form reads nothing more and the full form reads two int64 values and a byte
                    // array.
                    int id = stream.readInt32(true);
                    if (id == 1928391342) {
                        thumb = InputDocumentEmpty.INSTANCE;
                    } else {
                        if (id != 448771445) {
                            throw new UnknownConstructorException(id, new int[0]);
                        }
                        long first = stream.readInt64(true);
                        long second = stream.readInt64(true);
                        byte[] bytes = stream.readByteArray(true);
                        Intrinsics.checkNotNull(bytes);
                        thumb = new InputDocumentItem(first, second, bytes);
                    }
                } else {
                    // With bit 4 clear no bytes are consumed for the thumbnail, and the field
                    // stays null.
                    thumb = null;
                }
                // The sticker list is mandatory and framed by the marker and count. Each entry is
                // read through InputStickerSetItem.CREATOR.
                int n = stream.readInt32(true);
                if (n != 481674261) {
                    throw new UnknownConstructorException(n, new int[]{481674261});
                }
                n = stream.readInt32(true);
                ArrayList stickers = new ArrayList();
                for (int i = 0; i < n; i++) {
                    stickers.add((InputStickerSetItem) Serializer.readObject(InputStickerSetItem.CREATOR, stream));
                }
                // Software is the last field and is read only when bit 8 is set. Otherwise it
                // stays null.
                String software = null;
                if (hasSoftware) {
                    software = stream.readString(true);
                }
                // title, shortName and userId must be non-null. thumb and software may
                // legitimately be null when their flag bits are clear.
                Intrinsics.checkNotNull(title);
                Intrinsics.checkNotNull(shortName);
                Intrinsics.checkNotNullParameter(userId, "userId");
                CreateStickerSet result = new CreateStickerSet();
                result.masks = masks;
                result.animated = animated;
                result.videos = videos;
                result.userId = userId;
                result.title = title;
                result.shortName = shortName;
                result.thumb = thumb;
                result.stickers = stickers;
                result.software = software;
                return result;
            }
            case 26: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                InputDocument sticker;
                // RemoveStickerFromSet holds only the inline input document. The empty and full
                // forms are decoded as in kind 23, and any other id throws.
                int id = stream.readInt32(true);
                if (id == 1928391342) {
                    sticker = InputDocumentEmpty.INSTANCE;
                } else {
                    if (id != 448771445) {
                        throw new UnknownConstructorException(id, new int[0]);
                    }
                    long first = stream.readInt64(true);
                    long second = stream.readInt64(true);
                    byte[] bytes = stream.readByteArray(true);
                    Intrinsics.checkNotNull(bytes);
                    sticker = new InputDocumentItem(first, second, bytes);
                }
                RemoveStickerFromSet result = new RemoveStickerFromSet();
                result.sticker = sticker;
                return result;
            }
            case 27: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Unlike kind 25, the thumbnail here is not optional. It is always read right
                // after the sticker set, with the same two document ids.
                InputDialogPeer stickerset = (InputDialogPeer) Serializer.readBoxed(TlFactory.INPUT_STICKER_SET, stream);
                InputDocument thumb;
                int id = stream.readInt32(true);
                if (id == 1928391342) {
                    thumb = InputDocumentEmpty.INSTANCE;
                } else {
                    if (id != 448771445) {
                        throw new UnknownConstructorException(id, new int[0]);
                    }
                    long first = stream.readInt64(true);
                    long second = stream.readInt64(true);
                    byte[] bytes = stream.readByteArray(true);
                    Intrinsics.checkNotNull(bytes);
                    thumb = new InputDocumentItem(first, second, bytes);
                }
                // Only stickerset is null-checked. The thumbnail is always set by one of the two
                // branches above, or the read has already thrown.
                Intrinsics.checkNotNullParameter(stickerset, "stickerset");
                SetStickerSetThumb result = new SetStickerSetThumb();
                result.stickerset = stickerset;
                result.thumb = thumb;
                return result;
            }
            case 28: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // SuggestShortName carries one non-null title string.
                String title = stream.readString(true);
                Intrinsics.checkNotNull(title);
                SuggestShortName result = new SuggestShortName();
                result.title = title;
                return result;
            }
            default: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // SuggestedShortName carries one non-null shortName string. Any kind outside 0..28
                // is decoded this way.
                String shortName = stream.readString(true);
                Intrinsics.checkNotNull(shortName);
                SuggestedShortName result = new SuggestedShortName();
                result.shortName = shortName;
                return result;
            }
        }
    }

    @Override
    public final int getConstructorId() {
        // Each kind maps to a fixed int that must agree with the types in the other four tables.
        // The default, like theirs, covers every kind outside 0..28.
        return switch (kind) {
            case 0 -> 472471681;
            case 1 -> 1749536939;
            case 2 -> -845657435;
            case 3 -> -219008246;
            case 4 -> 1784243458;
            case 5 -> 1120311183;
            case 6 -> -269862909;
            case 7 -> -2016444625;
            case 8 -> -1848823128;
            case 9 -> 539045032;
            case 10 -> -1916114267;
            case 11 -> 352657236;
            case 12 -> 1926525996;
            case 13 -> -1980559511;
            case 14 -> -1107852396;
            case 15 -> -1421720550;
            case 16 -> -589330937;
            case 17 -> 1445996571;
            case 18 -> -1226791947;
            case 19 -> 1646092192;
            case 20 -> -276825834;
            case 21 -> -1986399595;
            case 22 -> -2041315650;
            case 23 -> -4795190;
            case 24 -> 676017721;
            case 25 -> -1876841625;
            case 26 -> -143257775;
            case 27 -> -1707717072;
            case 28 -> 1303364867;
            default -> -2046910401;
        };
    }

    /**
     * Reads two framed lists with no leading count: first photos, then users. Each list starts
     * with the marker 481674261 and an int32 length. A stream whose first int32 is not the marker
     * throws at once, so this reader cannot be used for PhotosSlice data, which begins with a
     * count.
     */
    public static PhotosItem readCountedStats(AbstractSerializedData tlStream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        int n = tlStream.readInt32(true);
        if (n != 481674261) {
            throw new UnknownConstructorException(n, new int[]{481674261});
        }
        // `n` is reused from the marker to the photo count. A count of 0 or less gives an empty
        // photo list, and decoding goes straight on to the user list.
        n = tlStream.readInt32(true);
        ArrayList photos = new ArrayList();
        for (int i = 0; i < n; i++) {
            int id = tlStream.readInt32(true);
            Identifiable3 photo;
            // PhotoItem's id is checked first and PhotoEmpty's second. readGraphsAndLists checks
            // them the other way round, which changes only the order of the tests, not the result.
            if (id == -82216347) {
                // createBare is used because the id has already been read. It passes PhotoItem's
                // own static id rather than the local `id`, which are equal on this path.
                photo = (PhotoItem) Serializer.createBare(PhotoItem.DESERIALIZER, PhotoItem.static_CONSTRUCTOR_ID, tlStream);
            } else {
                if (id != 590459437) {
                    throw new UnknownConstructorException(id, new int[0]);
                }
                long photoId = tlStream.readInt64(true);
                photo = new PhotoEmpty(photoId);
            }
            photos.add(photo);
        }
        // The user list has its own marker, so a malformed user section throws after all photos
        // have been decoded.
        int n2 = tlStream.readInt32(true);
        if (n2 != 481674261) {
            throw new UnknownConstructorException(n2, new int[]{481674261});
        }
        n2 = tlStream.readInt32(true);
        ArrayList users = new ArrayList();
        for (int i = 0; i < n2; i++) {
            int id = tlStream.readInt32(true);
            Object user;
            // This is the same four-way user dispatch as in MegagroupStats. An empty user reads
            // only an int64, the other three forms are delegated to their readers, and an unknown
            // id throws.
            switch (id) {
                case -1102610904:
                    user = (UserItem) UserItem.DEFAULT_INSTANCE.read(tlStream);
                    break;
                case -742634630: {
                    long userId = tlStream.readInt64(true);
                    UserEmpty empty = new UserEmpty();
                    empty.id = userId;
                    user = empty;
                    break;
                }
                case -526645546:
                    user = UserItemL139Parser.INSTANCE.read(tlStream);
                    break;
                case 1073147056:
                    user = UserItemL141Parser.INSTANCE.read(tlStream);
                    break;
                default:
                    throw new UnknownConstructorException(id, new int[0]);
            }
            users.add(user);
        }
        // The constructor argument is passed as shown. Both lists are then attached.
        PhotosItem result = new PhotosItem(0);
        result.photos = photos;
        result.users = users;
        return result;
    }

    /**
     * Unlike readCountedStats, this reader starts with an int32 count that is stored as-is,
     * separately from the list lengths. For example, count = 50 followed by a photo list of length
     * 2 gives count 50 and two photos in the list.
     */
    public static PhotosSlice readGraphsAndLists(AbstractSerializedData tlStream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        int count = tlStream.readInt32(true);
        // The marker must follow the count directly. If a stream without the leading count is
        // passed, the first list marker is taken as the count, and the next read usually fails the
        // marker check.
        int magic = tlStream.readInt32(true);
        if (magic != 481674261) {
            throw new UnknownConstructorException(magic, new int[]{481674261});
        }
        // `magic` becomes the photo-list length after the marker check. A non-positive length
        // skips straight to the user list.
        magic = tlStream.readInt32(true);
        ArrayList photos = new ArrayList();
        for (int i = 0; i < magic; i++) {
            int id = tlStream.readInt32(true);
            Identifiable3 photo;
            // Either order of the two id checks accepts the same two forms and rejects everything
            // else with UnknownConstructorException.
            if (id == 590459437) {
                long photoId = tlStream.readInt64(true);
                photo = new PhotoEmpty(photoId);
            } else {
                if (id != -82216347) {
                    throw new UnknownConstructorException(id, new int[0]);
                }
                photo = (PhotoItem) Serializer.createBare(PhotoItem.DESERIALIZER, PhotoItem.static_CONSTRUCTOR_ID, tlStream);
            }
            photos.add(photo);
        }
        // The second framed list holds the users, checked and counted through `n2`.
        int n2 = tlStream.readInt32(true);
        if (n2 != 481674261) {
            throw new UnknownConstructorException(n2, new int[]{481674261});
        }
        n2 = tlStream.readInt32(true);
        ArrayList users = new ArrayList();
        for (int i = 0; i < n2; i++) {
            // This is the same user dispatch as in readCountedStats and MegagroupStats. The three
            // copies must be kept in step when a user form is added.
            int id = tlStream.readInt32(true);
            Object user;
            switch (id) {
                case -1102610904:
                    user = (UserItem) UserItem.DEFAULT_INSTANCE.read(tlStream);
                    break;
                case -742634630: {
                    long userId = tlStream.readInt64(true);
                    UserEmpty empty = new UserEmpty();
                    empty.id = userId;
                    user = empty;
                    break;
                }
                case -526645546:
                    user = UserItemL139Parser.INSTANCE.read(tlStream);
                    break;
                case 1073147056:
                    user = UserItemL141Parser.INSTANCE.read(tlStream);
                    break;
                default:
                    throw new UnknownConstructorException(id, new int[0]);
            }
            users.add(user);
        }
        // count, photos and users are set on a freshly built PhotosSlice. count is not compared
        // with the photo-list length.
        PhotosSlice result = new PhotosSlice();
        result.count = count;
        result.photos = photos;
        result.users = users;
        return result;
    }
}
