/*
 * Reads one of thirty object types from an AbstractSerializedData stream, with the type fixed by
 * the kind value given at construction. getConstructorId maps that kind to a 32-bit id. create,
 * createPartial and readPartial pass this factory to Serializer and cast the result to the kind's
 * class. read does the field-by-field decoding. Fields are read one after another in the order
 * they were written, and optional fields depend on bits of a leading flags word. Kinds 0 to 28
 * have their own branches, and every other kind value falls to RestrictionReason in all four
 * switches.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import java.util.ArrayList;
import java.util.List;

/**
 * A BareFactory whose behaviour is set by one int. The same instance supplies its id, passes
 * itself to Serializer, and decodes the body in read, so the one kind value keeps all of them in
 * agreement.
 */
public final class ConstructorDescriptorE implements BareFactory {
    /**
     * Selects the object type for every method. Values 0 to 28 match explicit cases in each
     * switch, and any other value, negative or above 28, takes the default branch, which is
     * RestrictionReason. The field is final, so an instance never changes type after construction.
     */
    public final int kind;

    /**
     * Returns the constructor id for this kind from a fixed table; for example kind 5 yields
     * -2032041631 and kind 28 yields -2049074735. The same kind indexes the cases in create,
     * createPartial, readPartial and read, so changing one table without the others pairs an id
     * with a different class.
     */
    @Override
    public final int getConstructorId() {
        // This is a plain table lookup with no side effects. Each case returns directly, so there
        // is no fall-through between kinds.
        switch (this.kind) {
            case 0: {
                return -668906175;
            }
            case 1: {
                return 236446268;
            }
            case 2: {
                return 1976012384;
            }
            case 3: {
                return -96535659;
            }
            case 4: {
                return -525288402;
            }
            case 5: {
                return -2032041631;
            }
            case 6: {
                return 1823064809;
            }
            case 7: {
                return 997055186;
            }
            case 8: {
                return -591909213;
            }
            case 9: {
                return 1558266229;
            }
            case 10: {
                return 512535275;
            }
            case 11: {
                return 1796427406;
            }
            case 12: {
                return -1198497870;
            }
            case 13: {
                return 1103656293;
            }
            case 14: {
                return -463335103;
            }
            case 15: {
                return -2120680604;
            }
            case 16: {
                return 634373212;
            }
            case 17: {
                return -767265312;
            }
            case 18: {
                return 1873957073;
            }
            case 19: {
                return -1551583367;
            }
            case 20: {
                return -1294306862;
            }
            case 21: {
                return -347535331;
            }
            case 22: {
                return -1140172836;
            }
            case 23: {
                return 1189204285;
            }
            case 24: {
                return -1188296222;
            }
            case 25: {
                return 1218642516;
            }
            case 26: {
                return -2035021048;
            }
            case 27: {
                return -1606526075;
            }
            case 28: {
                return -2049074735;
            }
        }
        // Reached for any kind outside 0 to 28, matching the RestrictionReason default in the
        // other methods.
        return -797791052;
    }

    /**
     * No range check is made here. An out-of-range kind behaves as the default type instead of
     * failing.
     */
    public ConstructorDescriptorE(int kind) {
        this.kind = kind;
    }

    /**
     * Hands the id, stream and boxed flag to Serializer.readTagged together with this factory,
     * then casts the returned object to the class for this kind. If readTagged returns an object
     * of another class, the cast throws ClassCastException; a null result passes the cast
     * unchanged.
     */
    @Override
    public final TlObject create(int id, AbstractSerializedData stream, boolean boxed) {
        switch (this.kind) {
            case 0: {
                // Each case differs only in the target class of the cast; the readTagged call is
                // the same for every kind.
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (PhotoPathSize)tlObject;
            }
            case 1: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (PhotoSizeEmpty)tlObject;
            }
            case 2: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (PhotoSizeItem)tlObject;
            }
            case 3: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (PhotoSizeProgressive)tlObject;
            }
            case 4: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (PhotoStrippedSize)tlObject;
            }
            case 5: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (Poll)tlObject;
            }
            case 6: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (PollAnswer)tlObject;
            }
            case 7: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (PollAnswerVoters)tlObject;
            }
            case 8: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (PollResults)tlObject;
            }
            case 9: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (PopularContact)tlObject;
            }
            case 10: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (PostAddress)tlObject;
            }
            case 11: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (PrivacyValueAllowChatParticipants)tlObject;
            }
            case 12: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (PrivacyValueAllowUsers)tlObject;
            }
            case 13: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (PrivacyValueDisallowChatParticipants)tlObject;
            }
            case 14: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (PrivacyValueDisallowUsers)tlObject;
            }
            case 15: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (ProductWhiteLabel)tlObject;
            }
            case 16: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (PushBody)tlObject;
            }
            case 17: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (PushNotification)tlObject;
            }
            case 18: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (ReactionCount)tlObject;
            }
            case 19: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (ReceivedNotifyMessage)tlObject;
            }
            case 20: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (RecentMeUrlChat)tlObject;
            }
            case 21: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (RecentMeUrlChatInvite)tlObject;
            }
            case 22: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (RecentMeUrlStickerSet)tlObject;
            }
            case 23: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (RecentMeUrlUnknown)tlObject;
            }
            case 24: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (RecentMeUrlUser)tlObject;
            }
            case 25: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (ReplyInlineMarkup)tlObject;
            }
            case 26: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (ReplyKeyboardForceReply)tlObject;
            }
            case 27: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (ReplyKeyboardHide)tlObject;
            }
            case 28: {
                TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
                return (ReplyKeyboardMarkup)tlObject;
            }
        }
        // Default for kinds outside 0 to 28. The cast to RestrictionReason lines up with the
        // fallback id in getConstructorId.
        TlObject tlObject = Serializer.readTagged(this, id, stream, boxed);
        return (RestrictionReason)tlObject;
    }

    /**
     * Works like create but has no boxed flag and goes through Serializer.readTaggedStrict. Each
     * case only casts the result to the kind's class, so an object of another class ends in
     * ClassCastException.
     */
    @Override
    public final TlObject createPartial(int id, AbstractSerializedData stream) {
        switch (this.kind) {
            case 0:
                return (PhotoPathSize) Serializer.readTaggedStrict(this, id, stream);
            case 1:
                return (PhotoSizeEmpty) Serializer.readTaggedStrict(this, id, stream);
            case 2:
                return (PhotoSizeItem) Serializer.readTaggedStrict(this, id, stream);
            case 3:
                return (PhotoSizeProgressive) Serializer.readTaggedStrict(this, id, stream);
            case 4:
                return (PhotoStrippedSize) Serializer.readTaggedStrict(this, id, stream);
            case 5:
                return (Poll) Serializer.readTaggedStrict(this, id, stream);
            case 6:
                return (PollAnswer) Serializer.readTaggedStrict(this, id, stream);
            case 7:
                return (PollAnswerVoters) Serializer.readTaggedStrict(this, id, stream);
            case 8:
                return (PollResults) Serializer.readTaggedStrict(this, id, stream);
            case 9:
                return (PopularContact) Serializer.readTaggedStrict(this, id, stream);
            case 10:
                return (PostAddress) Serializer.readTaggedStrict(this, id, stream);
            case 11:
                return (PrivacyValueAllowChatParticipants) Serializer.readTaggedStrict(this, id, stream);
            case 12:
                return (PrivacyValueAllowUsers) Serializer.readTaggedStrict(this, id, stream);
            case 13:
                return (PrivacyValueDisallowChatParticipants) Serializer.readTaggedStrict(this, id, stream);
            case 14:
                return (PrivacyValueDisallowUsers) Serializer.readTaggedStrict(this, id, stream);
            case 15:
                return (ProductWhiteLabel) Serializer.readTaggedStrict(this, id, stream);
            case 16:
                return (PushBody) Serializer.readTaggedStrict(this, id, stream);
            case 17:
                return (PushNotification) Serializer.readTaggedStrict(this, id, stream);
            case 18:
                return (ReactionCount) Serializer.readTaggedStrict(this, id, stream);
            case 19:
                return (ReceivedNotifyMessage) Serializer.readTaggedStrict(this, id, stream);
            case 20:
                return (RecentMeUrlChat) Serializer.readTaggedStrict(this, id, stream);
            case 21:
                return (RecentMeUrlChatInvite) Serializer.readTaggedStrict(this, id, stream);
            case 22:
                return (RecentMeUrlStickerSet) Serializer.readTaggedStrict(this, id, stream);
            case 23:
                return (RecentMeUrlUnknown) Serializer.readTaggedStrict(this, id, stream);
            case 24:
                return (RecentMeUrlUser) Serializer.readTaggedStrict(this, id, stream);
            case 25:
                return (ReplyInlineMarkup) Serializer.readTaggedStrict(this, id, stream);
            case 26:
                return (ReplyKeyboardForceReply) Serializer.readTaggedStrict(this, id, stream);
            case 27:
                return (ReplyKeyboardHide) Serializer.readTaggedStrict(this, id, stream);
            case 28:
                return (ReplyKeyboardMarkup) Serializer.readTaggedStrict(this, id, stream);
            default:
                // Any kind outside 0 to 28 lands here, as it does in the other switches.
                return (RestrictionReason) Serializer.readTaggedStrict(this, id, stream);
        }
    }

    /**
     * Uses the same readTaggedStrict call and the same kind-to-class casts as createPartial, so
     * both return the same type for a given kind and stream.
     */
    @Override
    public final TlObject readPartial(int id, AbstractSerializedData stream) {
        switch (this.kind) {
            case 0:
                return (PhotoPathSize) Serializer.readTaggedStrict(this, id, stream);
            case 1:
                return (PhotoSizeEmpty) Serializer.readTaggedStrict(this, id, stream);
            case 2:
                return (PhotoSizeItem) Serializer.readTaggedStrict(this, id, stream);
            case 3:
                return (PhotoSizeProgressive) Serializer.readTaggedStrict(this, id, stream);
            case 4:
                return (PhotoStrippedSize) Serializer.readTaggedStrict(this, id, stream);
            case 5:
                return (Poll) Serializer.readTaggedStrict(this, id, stream);
            case 6:
                return (PollAnswer) Serializer.readTaggedStrict(this, id, stream);
            case 7:
                return (PollAnswerVoters) Serializer.readTaggedStrict(this, id, stream);
            case 8:
                return (PollResults) Serializer.readTaggedStrict(this, id, stream);
            case 9:
                return (PopularContact) Serializer.readTaggedStrict(this, id, stream);
            case 10:
                return (PostAddress) Serializer.readTaggedStrict(this, id, stream);
            case 11:
                return (PrivacyValueAllowChatParticipants) Serializer.readTaggedStrict(this, id, stream);
            case 12:
                return (PrivacyValueAllowUsers) Serializer.readTaggedStrict(this, id, stream);
            case 13:
                return (PrivacyValueDisallowChatParticipants) Serializer.readTaggedStrict(this, id, stream);
            case 14:
                return (PrivacyValueDisallowUsers) Serializer.readTaggedStrict(this, id, stream);
            case 15:
                return (ProductWhiteLabel) Serializer.readTaggedStrict(this, id, stream);
            case 16:
                return (PushBody) Serializer.readTaggedStrict(this, id, stream);
            case 17:
                return (PushNotification) Serializer.readTaggedStrict(this, id, stream);
            case 18:
                return (ReactionCount) Serializer.readTaggedStrict(this, id, stream);
            case 19:
                return (ReceivedNotifyMessage) Serializer.readTaggedStrict(this, id, stream);
            case 20:
                return (RecentMeUrlChat) Serializer.readTaggedStrict(this, id, stream);
            case 21:
                return (RecentMeUrlChatInvite) Serializer.readTaggedStrict(this, id, stream);
            case 22:
                return (RecentMeUrlStickerSet) Serializer.readTaggedStrict(this, id, stream);
            case 23:
                return (RecentMeUrlUnknown) Serializer.readTaggedStrict(this, id, stream);
            case 24:
                return (RecentMeUrlUser) Serializer.readTaggedStrict(this, id, stream);
            case 25:
                return (ReplyInlineMarkup) Serializer.readTaggedStrict(this, id, stream);
            case 26:
                return (ReplyKeyboardForceReply) Serializer.readTaggedStrict(this, id, stream);
            case 27:
                return (ReplyKeyboardHide) Serializer.readTaggedStrict(this, id, stream);
            case 28:
                return (ReplyKeyboardMarkup) Serializer.readTaggedStrict(this, id, stream);
            default:
                return (RestrictionReason) Serializer.readTaggedStrict(this, id, stream);
        }
    }

    /**
     * Decodes the kind's object straight from the stream. Fields are read in wire order, optional
     * ones only when their flag bit is set, lists only after their header id is checked, and
     * nested objects through Serializer helpers. A header mismatch throws
     * UnknownConstructorException after the header has been consumed, which leaves the stream in
     * the middle of the object.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        switch (this.kind) {
            case 0: {
                // Throws at once if stream is null, before anything is read. Every branch makes
                // this check, either directly or inside readReplyKeyboardMarkup, because each
                // branch returns on its own.
                Intrinsics.checkNotNullParameter(stream, "stream");
                String type = stream.readString(true);
                byte[] bytes = stream.readByteArray(true);
                // The null checks come after both reads, so a null type or bytes is caught only
                // once both fields have been consumed from the stream.
                Intrinsics.checkNotNull(type);
                Intrinsics.checkNotNull(bytes);
                // PhotoPathSize is filled through its fields instead of a constructor. The
                // assignment order does not matter because both values have already been read.
                PhotoPathSize photoPathSize = new PhotoPathSize();
                photoPathSize.type = type;
                photoPathSize.bytes = bytes;
                return photoPathSize;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String type = stream.readString(true);
                Intrinsics.checkNotNull(type);
                PhotoSizeEmpty photoSizeEmpty = new PhotoSizeEmpty();
                photoSizeEmpty.type = type;
                return photoSizeEmpty;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String type = stream.readString(true);
                // Width, height and size are three ints read in that order after the type string,
                // and they are passed to the constructor in the same order.
                int width = stream.readInt32(true);
                int height = stream.readInt32(true);
                int size = stream.readInt32(true);
                Intrinsics.checkNotNull(type);
                return new PhotoSizeItem(type, width, height, size);
            }
            case 3: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String type = stream.readString(true);
                int width = stream.readInt32(true);
                int height = stream.readInt32(true);
                // a list starts with a fixed header id, followed by its size
                int listId = stream.readInt32(true);
                // A wrong header throws UnknownConstructorException carrying the value that was
                // found, before the count is read.
                if (listId != 481674261) {
                    throw new UnknownConstructorException(listId, new int[0]);
                }
                // A count of zero or less reads no elements and yields an empty list.
                int count = stream.readInt32(true);
                ArrayList sizes = new ArrayList();
                // The loop body is empty. The counter advances only by the value
                // Serializer.readIntInto returns for this stream, list and index, so the loop ends
                // once that value reaches count.
                for (int i = 0; i < count; i = Serializer.readIntInto(stream, true, sizes, i, 1)) {
                }
                Intrinsics.checkNotNull(type);
                return new PhotoSizeProgressive(type, width, height, sizes);
            }
            case 4: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String type = stream.readString(true);
                // Same two fields as PhotoPathSize, type string then byte array, but this type is
                // built through its constructor.
                byte[] bytes = stream.readByteArray(true);
                Intrinsics.checkNotNull(type);
                Intrinsics.checkNotNull(bytes);
                return new PhotoStrippedSize(type, bytes);
            }
            case 5: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // One flags word drives six switches. Bits 1, 2, 4 and 8 are plain booleans, while
                // 0x10 and 0x20 only say whether closePeriod and closeDate follow the answers. For
                // flags 0x29 (1 + 8 + 0x20), closed and quiz are true, and one int is read as
                // closeDate while closePeriod stays null.
                int flags = stream.readInt32(true);
                boolean closed = (flags & 1) != 0;
                boolean publicVoters = (flags & 2) != 0;
                boolean multipleChoice = (flags & 4) != 0;
                boolean quiz = (flags & 8) != 0;
                boolean hasClosePeriod = (flags & 0x10) != 0;
                boolean hasCloseDate = (flags & 0x20) != 0;
                // The id is a 64-bit value read after the flags and before the question string.
                long id = stream.readInt64(true);
                String question = stream.readString(true);
                int listId = stream.readInt32(true);
                // The exception passes the header value as its expected id, along with the value
                // actually found.
                if (listId != 481674261) {
                    throw new UnknownConstructorException(listId, new int[]{481674261});
                }
                int count = stream.readInt32(true);
                ArrayList<PollAnswer> answers = new ArrayList<>();
                // Each answer is decoded by Serializer.readItem with PollAnswer.CREATOR, in stream
                // order. A count of zero or less leaves answers empty.
                for (int i = 0; i < count; i++) {
                    answers.add((PollAnswer) Serializer.readItem(PollAnswer.CREATOR, stream));
                }
                // These trailing ints come after the answer list on the wire, so they can only be
                // read once the whole list is consumed. closePeriod comes before closeDate when
                // both bits are set.
                Integer closePeriod = hasClosePeriod ? Integer.valueOf(stream.readInt32(true)) : null;
                Integer closeDate = hasCloseDate ? Integer.valueOf(stream.readInt32(true)) : null;
                Intrinsics.checkNotNull(question);
                // question is null-checked only now, after the whole object has been read.
                return new Poll(id, closed, publicVoters, multipleChoice, quiz, question, answers, closePeriod, closeDate);
            }
            case 6: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String text = stream.readString(true);
                // The option bytes follow the text. Both are mandatory and are null-checked only
                // after reading.
                byte[] option = stream.readByteArray(true);
                Intrinsics.checkNotNull(text);
                Intrinsics.checkNotNull(option);
                return new PollAnswer(text, option);
            }
            case 7: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Only bits 1 and 2 of this flags word are used, for chosen and correct. The
                // option bytes and the voter count are always present.
                int flags = stream.readInt32(true);
                boolean chosen = (flags & 1) != 0;
                boolean correct = (flags & 2) != 0;
                byte[] option = stream.readByteArray(true);
                int voters = stream.readInt32(true);
                Intrinsics.checkNotNull(option);
                return new PollAnswerVoters(chosen, correct, option, voters);
            }
            case 8: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 1 is the min flag. Bit 2 gates the results list, 4 the totalVoters int, 8
                // the recentVoters list, and 0x10 both the solution string and its entity list,
                // read in that order. For flags 0x16, results, totalVoters, solution and entities
                // are read, and recentVoters stays null.
                int flags = stream.readInt32(true);
                boolean hasSolution = (flags & 0x10) != 0;
                boolean min = (flags & 1) != 0;
                boolean hasTotalVoters = (flags & 4) != 0;
                boolean hasRecentVoters = (flags & 8) != 0;
                ArrayList<PollAnswerVoters> results;
                // A null results means the list was absent, which differs from a list that is
                // present but empty because its count is zero.
                if ((flags & 2) != 0) {
                    int listId = stream.readInt32(true);
                    if (listId != 481674261) {
                        throw new UnknownConstructorException(listId, new int[]{481674261});
                    }
                    int count = stream.readInt32(true);
                    results = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        results.add((PollAnswerVoters) Serializer.readItem(PollAnswerVoters.FACTORY, stream));
                    }
                } else {
                    results = null;
                }
                // totalVoters sits between the two lists on the wire, so reading it anywhere else
                // would shift every later field.
                Integer totalVoters = hasTotalVoters ? Integer.valueOf(stream.readInt32(true)) : null;
                List recentVoters;
                if (hasRecentVoters) {
                    int listId = stream.readInt32(true);
                    if (listId != 481674261) {
                        throw new UnknownConstructorException(listId, new int[0]);
                    }
                    int count = stream.readInt32(true);
                    recentVoters = new ArrayList();
                    // Like the other empty-bodied loops, the counter advances only by what
                    // Serializer.readListItems returns for this stream, list and index.
                    for (int i = 0; i < count; i = Serializer.readListItems(stream, true, recentVoters, i, 1)) {
                    }
                } else {
                    recentVoters = null;
                }
                // When bit 0x10 is set, the solution string is read first and its entity list
                // right after. When the bit is clear, neither is read and both stay null.
                String solution = hasSolution ? stream.readString(true) : null;
                ArrayList<TextEntity> solutionEntities = null;
                if (hasSolution) {
                    // Each entity goes through Serializer.readBoxed with this TlFactory.TYPE_21
                    // factory, which is fetched once for the whole loop.
                    TlFactory entityFactory = TlFactory.TYPE_21;
                    int listId = stream.readInt32(true);
                    if (listId != 481674261) {
                        throw new UnknownConstructorException(listId, new int[]{481674261});
                    }
                    int count = stream.readInt32(true);
                    solutionEntities = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        solutionEntities.add((TextEntity) Serializer.readBoxed(entityFactory, stream));
                    }
                }
                // recentVoters is built as a raw ArrayList and passed through an unchecked cast to
                // List<Long>, so its elements are whatever readListItems added.
                return new PollResults(min, results, totalVoters, (List<Long>)recentVoters, solution, solutionEntities);
            }
            case 9: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Two fixed fields, a 64-bit client id and then an int importer count, with no
                // flags and no null checks.
                long clientId = stream.readInt64(true);
                int importers = stream.readInt32(true);
                PopularContact popularContact = new PopularContact();
                popularContact.clientId = clientId;
                popularContact.importers = importers;
                return popularContact;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Six mandatory strings in fixed wire order. All are read before any is checked,
                // so a null in any one throws only after the whole address is consumed.
                String streetLine1 = stream.readString(true);
                String streetLine2 = stream.readString(true);
                String city = stream.readString(true);
                String state = stream.readString(true);
                String countryCode = stream.readString(true);
                String postCode = stream.readString(true);
                Intrinsics.checkNotNull(streetLine1);
                Intrinsics.checkNotNull(streetLine2);
                Intrinsics.checkNotNull(city);
                Intrinsics.checkNotNull(state);
                Intrinsics.checkNotNull(countryCode);
                Intrinsics.checkNotNull(postCode);
                PostAddress postAddress = new PostAddress();
                postAddress.streetLine1 = streetLine1;
                postAddress.streetLine2 = streetLine2;
                postAddress.city = city;
                postAddress.state = state;
                // The country string read from the stream is stored in countryIso2.
                postAddress.countryIso2 = countryCode;
                postAddress.postCode = postCode;
                return postAddress;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Kinds 11 to 14 share one shape: a list header, a count, and items gathered by
                // readListItems. They differ only in the class built and in whether the list lands
                // in chats or users.
                int listId = stream.readInt32(true);
                if (listId != 481674261) {
                    throw new UnknownConstructorException(listId, new int[0]);
                }
                int count = stream.readInt32(true);
                ArrayList destination = new ArrayList();
                // The loop body is empty, and readListItems supplies the next index each time. A
                // count of zero or less leaves the list empty.
                for (int j = 0; j < count; j = Serializer.readListItems(stream, true, destination, j, 1)) {
                }
                PrivacyValueAllowChatParticipants value = new PrivacyValueAllowChatParticipants();
                // The list is stored as the same object that was just filled, without a copy.
                value.chats = destination;
                return value;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int listId = stream.readInt32(true);
                if (listId != 481674261) {
                    throw new UnknownConstructorException(listId, new int[0]);
                }
                int count = stream.readInt32(true);
                ArrayList destination = new ArrayList();
                for (int j = 0; j < count; j = Serializer.readListItems(stream, true, destination, j, 1)) {
                }
                PrivacyValueAllowUsers value = new PrivacyValueAllowUsers();
                value.users = destination;
                return value;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int listId = stream.readInt32(true);
                if (listId != 481674261) {
                    throw new UnknownConstructorException(listId, new int[0]);
                }
                int count = stream.readInt32(true);
                ArrayList destination = new ArrayList();
                for (int j = 0; j < count; j = Serializer.readListItems(stream, true, destination, j, 1)) {
                }
                PrivacyValueDisallowChatParticipants value = new PrivacyValueDisallowChatParticipants();
                value.chats = destination;
                return value;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int listId = stream.readInt32(true);
                if (listId != 481674261) {
                    throw new UnknownConstructorException(listId, new int[0]);
                }
                int count = stream.readInt32(true);
                ArrayList destination = new ArrayList();
                for (int j = 0; j < count; j = Serializer.readListItems(stream, true, destination, j, 1)) {
                }
                PrivacyValueDisallowUsers value = new PrivacyValueDisallowUsers();
                value.users = destination;
                return value;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // A single mandatory string, stored in the name field.
                String label = stream.readString(true);
                Intrinsics.checkNotNull(label);
                ProductWhiteLabel productWhiteLabel = new ProductWhiteLabel();
                productWhiteLabel.name = label;
                return productWhiteLabel;
            }
            case 16: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bits 1, 2 and 8 through 0x10000 each mark one optional field, and 0x20000 marks
                // the group of four read at the end. For flags 0x4001, only addr (a string) and
                // then msgId (an int) are read, and every other field stays null.
                int flags = stream.readInt32(true);
                // This highest bit is tested first, but the fields it gates come after all the
                // others on the wire.
                boolean hasUpdates = (flags & 0x20000) != 0;
                boolean hasAddr = (flags & 1) != 0;
                boolean hasCallAh = (flags & 2) != 0;
                boolean hasCallId = (flags & 8) != 0;
                boolean hasChannelId = (flags & 0x10) != 0;
                boolean hasChatFromId = (flags & 0x20) != 0;
                boolean hasChatId = (flags & 0x40) != 0;
                boolean hasContactId = (flags & 0x80) != 0;
                boolean hasGroupCallId = (flags & 0x100) != 0;
                boolean hasDc = (flags & 0x200) != 0;
                boolean hasFromId = (flags & 0x400) != 0;
                boolean hasMaxId = (flags & 0x800) != 0;
                boolean hasMention = (flags & 0x1000) != 0;
                boolean hasMessages = (flags & 0x2000) != 0;
                boolean hasMsgId = (flags & 0x4000) != 0;
                boolean hasPhoneNumber = (flags & 0x8000) != 0;
                boolean hasRandomId = (flags & 0x10000) != 0;
                // The optional fields are read in increasing bit order, as PushBody writes them.
                // callAh, callId and groupCallId are longs, addr, messages, phoneNumber and randomId
                // are strings, and the rest are ints.
                String addr = hasAddr ? stream.readString(true) : null;
                // Long and Integer wrappers let an absent field stay null instead of zero.
                Long callAh = hasCallAh ? Long.valueOf(stream.readInt64(true)) : null;
                Long callId = hasCallId ? Long.valueOf(stream.readInt64(true)) : null;
                Integer channelId = hasChannelId ? Integer.valueOf(stream.readInt32(true)) : null;
                Integer chatFromId = hasChatFromId ? Integer.valueOf(stream.readInt32(true)) : null;
                Integer chatId = hasChatId ? Integer.valueOf(stream.readInt32(true)) : null;
                Integer contactId = hasContactId ? Integer.valueOf(stream.readInt32(true)) : null;
                Long groupCallId = hasGroupCallId ? Long.valueOf(stream.readInt64(true)) : null;
                Integer dc = hasDc ? Integer.valueOf(stream.readInt32(true)) : null;
                Integer fromId = hasFromId ? Integer.valueOf(stream.readInt32(true)) : null;
                Integer maxId = hasMaxId ? Integer.valueOf(stream.readInt32(true)) : null;
                Integer mention = hasMention ? Integer.valueOf(stream.readInt32(true)) : null;
                String messages = hasMessages ? stream.readString(true) : null;
                Integer msgId = hasMsgId ? Integer.valueOf(stream.readInt32(true)) : null;
                String phoneNumber = hasPhoneNumber ? stream.readString(true) : null;
                String randomId = hasRandomId ? stream.readString(true) : null;
                // The mini-app group is all or nothing. The updates come first, then the app id, app
                // name and action url strings, and all four stay null when bit 0x20000 is clear.
                TlUpdates updates = hasUpdates ? (TlUpdates) Serializer.readBoxed(TlReader.listReader, stream) : null;
                String miniAppId = hasUpdates ? stream.readString(true) : null;
                String miniAppName = hasUpdates ? stream.readString(true) : null;
                String actionUrl = hasUpdates ? stream.readString(true) : null;
                // Fields are assigned only after every read has finished, so the assignment order
                // is free to differ from the wire order.
                PushBody pushBody = new PushBody();
                pushBody.addr = addr;
                pushBody.callAh = callAh;
                pushBody.callId = callId;
                pushBody.channelId = channelId;
                pushBody.chatFromId = chatFromId;
                pushBody.chatId = chatId;
                pushBody.contactId = contactId;
                pushBody.groupCallId = groupCallId;
                pushBody.dc = dc;
                pushBody.fromId = fromId;
                pushBody.maxId = maxId;
                pushBody.mention = mention;
                pushBody.messages = messages;
                pushBody.msgId = msgId;
                pushBody.phoneNumber = phoneNumber;
                pushBody.randomId = randomId;
                pushBody.updates = updates;
                pushBody.miniAppId = miniAppId;
                pushBody.miniAppName = miniAppName;
                pushBody.actionUrl = actionUrl;
                return pushBody;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 1 adds badge, 2 adds userId, and 4 adds sound. Each is read at its own place
                // in the sequence, not together.
                int flags = stream.readInt32(true);
                boolean hasUserId = (flags & 2) != 0;
                boolean hasSound = (flags & 4) != 0;
                // The optional badge comes before the list, so it has to be read right after the
                // flags.
                Integer badge = (flags & 1) != 0 ? Integer.valueOf(stream.readInt32(true)) : null;
                // The locArgs list header is checked after the optional badge and before the
                // count.
                int listId = stream.readInt32(true);
                if (listId != 481674261) {
                    throw new UnknownConstructorException(listId, new int[0]);
                }
                int count = stream.readInt32(true);
                ArrayList<String> locArgs = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    String arg = stream.readString(true);
                    // Each argument string is null-checked as soon as it is read, so a null aborts
                    // in the middle of the list.
                    Intrinsics.checkNotNullExpressionValue(arg, "readString(...)");
                    locArgs.add(arg);
                }
                // locKey is always present and is read between the list and the optional userId.
                PushKind pushKind = (PushKind) Serializer.readBoxed(TlReader.singletonReader, stream);
                Integer userId = hasUserId ? Integer.valueOf(stream.readInt32(true)) : null;
                // custom is always present and is read with readItem, after the userId. The
                // optional sound is the last field.
                PushBody pushBody = (PushBody) Serializer.readItem(PushBody.CREATOR, stream);
                String sound = hasSound ? stream.readString(true) : null;
                // locKey and custom are checked only after sound is read, so a null nested object
                // throws after the whole notification has been consumed.
                Intrinsics.checkNotNullParameter(pushKind, "locKey");
                Intrinsics.checkNotNullParameter(pushBody, "custom");
                PushNotification pushNotification = new PushNotification();
                pushNotification.badge = badge;
                pushNotification.locArgs = locArgs;
                pushNotification.locKey = pushKind;
                pushNotification.userId = userId;
                pushNotification.custom = pushBody;
                pushNotification.sound = sound;
                return pushNotification;
            }
            case 18: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Only bit 1 of the leading flags word is kept, as chosen, and the word itself is
                // discarded. The reaction string and the count int follow it. The constructor
                // takes them as count, reaction, chosen, the reverse of wire order.
                boolean chosen = (stream.readInt32(true) & 1) != 0;
                String reaction = stream.readString(true);
                int count = stream.readInt32(true);
                Intrinsics.checkNotNull(reaction);
                return new ReactionCount(count, reaction, chosen);
            }
            case 19: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The id int comes before the flags int on the wire.
                int id = stream.readInt32(true);
                int flags = stream.readInt32(true);
                ReceivedNotifyMessage receivedNotifyMessage = new ReceivedNotifyMessage();
                receivedNotifyMessage.id = id;
                // The flags word is stored whole instead of being split into booleans.
                receivedNotifyMessage.flags = flags;
                return receivedNotifyMessage;
            }
            case 20: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String url = stream.readString(true);
                // chatId is read as a 64-bit value here, while the id fields inside PushBody are
                // ints.
                long chatId = stream.readInt64(true);
                Intrinsics.checkNotNull(url);
                RecentMeUrlChat recentMeUrlChat = new RecentMeUrlChat();
                recentMeUrlChat.url = url;
                recentMeUrlChat.chatId = chatId;
                return recentMeUrlChat;
            }
            case 21: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String url = stream.readString(true);
                // The chat invite is a nested boxed object decoded through
                // ObjectDecoder2.chatRefReader, and it follows the url on the wire.
                ObjectBaseB objectBaseB = (ObjectBaseB) Serializer.readBoxed(ObjectDecoder2.chatRefReader, stream);
                Intrinsics.checkNotNull(url);
                // Throws if the nested reader produced null, after the url has been checked.
                Intrinsics.checkNotNullParameter(objectBaseB, "chatInvite");
                RecentMeUrlChatInvite recentMeUrlChatInvite = new RecentMeUrlChatInvite();
                recentMeUrlChatInvite.url = url;
                recentMeUrlChatInvite.chatInvite = objectBaseB;
                return recentMeUrlChatInvite;
            }
            case 22: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String url = stream.readString(true);
                // The sticker set is read boxed through TlReader.hashReader and is checked as
                // non-null once the url has been checked.
                ContentHolder contentHolder = (ContentHolder) Serializer.readBoxed(TlReader.hashReader, stream);
                Intrinsics.checkNotNull(url);
                Intrinsics.checkNotNullParameter(contentHolder, "set");
                RecentMeUrlStickerSet recentMeUrlStickerSet = new RecentMeUrlStickerSet();
                recentMeUrlStickerSet.url = url;
                recentMeUrlStickerSet.set = contentHolder;
                return recentMeUrlStickerSet;
            }
            case 23: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Only the url is present for this kind.
                String url = stream.readString(true);
                Intrinsics.checkNotNull(url);
                RecentMeUrlUnknown recentMeUrlUnknown = new RecentMeUrlUnknown();
                recentMeUrlUnknown.url = url;
                return recentMeUrlUnknown;
            }
            case 24: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String url = stream.readString(true);
                // userId is read as a 64-bit value after the url.
                long userId = stream.readInt64(true);
                Intrinsics.checkNotNull(url);
                RecentMeUrlUser recentMeUrlUser = new RecentMeUrlUser();
                recentMeUrlUser.url = url;
                recentMeUrlUser.userId = userId;
                return recentMeUrlUser;
            }
            case 25: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Same rows layout as ReplyKeyboardMarkup, but with no flags word before the
                // header and no trailing placeholder.
                int listId = stream.readInt32(true);
                if (listId != 481674261) {
                    throw new UnknownConstructorException(listId, new int[]{481674261});
                }
                int count = stream.readInt32(true);
                ArrayList<KeyboardButtonRow> destination = new ArrayList<>();
                // Rows are read one at a time by readItem with KeyboardButtonRow.FACTORY. A count
                // of zero or less gives no rows.
                for (int j = 0; j < count; ++j) {
                    destination.add((KeyboardButtonRow) Serializer.readItem(KeyboardButtonRow.FACTORY, stream));
                }
                ReplyInlineMarkup replyInlineMarkup = new ReplyInlineMarkup();
                replyInlineMarkup.rows = destination;
                return replyInlineMarkup;
            }
            case 26: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bits 2 and 4 set singleUse and selective, and bit 8 adds a trailing placeholder
                // string. For flags 0x0C, selective is true and a placeholder is read.
                int flags = stream.readInt32(true);
                boolean singleUse = (flags & 2) != 0;
                boolean selective = (flags & 4) != 0;
                String placeholder = (flags & 8) != 0 ? stream.readString(true) : null;
                ReplyKeyboardForceReply forceReply = new ReplyKeyboardForceReply();
                forceReply.singleUse = singleUse;
                forceReply.selective = selective;
                forceReply.placeholder = placeholder;
                return forceReply;
            }
            case 27: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Only bit 4 of the flags word is kept, as selective. The word itself is not
                // stored.
                boolean selective = (stream.readInt32(true) & 4) != 0;
                ReplyKeyboardHide replyKeyboardHide = new ReplyKeyboardHide();
                replyKeyboardHide.selective = selective;
                return replyKeyboardHide;
            }
            case 28: {
                // Delegated to the static reader, which makes its own null check on stream.
                return readReplyKeyboardMarkup(stream);
            }
        }
        // Default for every kind outside 0 to 28: three mandatory strings, platform, reason and
        // text, in that order, all null-checked after the last is read.
        Intrinsics.checkNotNullParameter(stream, "stream");
        String platform = stream.readString(true);
        String reason = stream.readString(true);
        String text = stream.readString(true);
        Intrinsics.checkNotNull(platform);
        Intrinsics.checkNotNull(reason);
        Intrinsics.checkNotNull(text);
        return new RestrictionReason(platform, reason, text);
    }

    /**
     * Reads a ReplyKeyboardMarkup body without needing an instance, so it can be called directly
     * as well as from read. The flags word comes first, then the row list, then the optional
     * placeholder.
     */
    public static ReplyKeyboardMarkup readReplyKeyboardMarkup(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Bits 1, 2, 4 and 0x10 are booleans, and bit 8 only says whether a placeholder string
        // follows the rows. For flags 0x19 (0x10 + 8 + 1), resize and persistent are true and the
        // placeholder is read after the last row.
        int flags = stream.readInt32(true);
        boolean resize = (flags & 1) != 0;
        boolean singleUse = (flags & 2) != 0;
        boolean selective = (flags & 4) != 0;
        boolean persistent = (flags & 0x10) != 0;
        boolean hasPlaceholder = (flags & 8) != 0;
        // A header other than the list id throws before any row is read, and the exception carries
        // the expected header.
        int listId = stream.readInt32(true);
        if (listId != 481674261) {
            throw new UnknownConstructorException(listId, new int[]{481674261});
        }
        int count = stream.readInt32(true);
        ArrayList<KeyboardButtonRow> rows = new ArrayList<>();
        // Each row is decoded by readItem with KeyboardButtonRow.FACTORY, in order. A count of
        // zero or less leaves rows empty, but the object is still built.
        for (int i = 0; i < count; i++) {
            rows.add((KeyboardButtonRow) Serializer.readItem(KeyboardButtonRow.FACTORY, stream));
        }
        // The placeholder comes after the rows even though its bit is lower than persistent's, so
        // it has to be read last.
        String placeholder = hasPlaceholder ? stream.readString(true) : null;
        ReplyKeyboardMarkup replyKeyboardMarkup = new ReplyKeyboardMarkup();
        replyKeyboardMarkup.resize = resize;
        replyKeyboardMarkup.singleUse = singleUse;
        replyKeyboardMarkup.selective = selective;
        replyKeyboardMarkup.persistent = persistent;
        replyKeyboardMarkup.rows = rows;
        replyKeyboardMarkup.placeholder = placeholder;
        return replyKeyboardMarkup;
    }
}
