/*
 * Turns the bare body of one schema object into its Java class. Each ObjectDecoder instance stands
 * for one type, chosen by typeId, and that key selects both the constructor id getConstructorId
 * reports and the arm of read that parses the body. The create methods hand the factory itself to
 * Serializer. read takes fields straight off the stream, sending boxed nested objects through
 * TlReader and vectors through readVectorHeader and readObjectVector. A typeId with no case is
 * accepted by the constructor but makes getConstructorId and read throw IllegalStateException when
 * they are first called.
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
 * Reads the bodies of the types whose classes hold an ObjectDecoder; typeId picks the type. Each arm
 * reads the fields in the order that type's writeBody writes them. Nested objects are boxed on the
 * wire and are read through TlReader, which picks their class by their constructor id. The classes
 * for typeIds 3 and 17 are not in the build yet (they hold a DataJSON, see the README); their arms
 * come with them.
 */
public final class ObjectDecoder implements BareFactory {
    /**
     * Constructor id that readVectorHeader requires ahead of every vector's length; any other
     * leading int stops the read with UnknownConstructorException.
     */
    private static final int VECTOR_ID = 481674261;

    /**
     * Selects the switch arm in both getConstructorId and read. It is fixed at construction and
     * not checked there, so an unsupported value shows up only when one of those methods runs.
     */
    public final int typeId;

    public ObjectDecoder(int typeId) {
        this.typeId = typeId;
    }

    /**
     * The cases here are exactly the cases of read, so every typeId that can be read also reports
     * an id. A type added to one switch has to be added to the other.
     */
    @Override
    public final int getConstructorId() {
        switch (this.typeId) {
            case 0:
                return 289586518;
            case 1:
                return 2137295719;
            case 4:
                return -1234857938;
            case 5:
                return -606432698;
            case 6:
                return -212740181;
            case 7:
                return -1441998364;
            case 8:
                return -774682074;
            case 10:
                return -378127636;
            case 12:
                return 981691896;
            case 13:
                return 0xCB43ACDE;
            case 14:
                return -1237848657;
            case 15:
                return 1244130093;
            case 19:
                return 1398765469;
            case 21:
                return -875679776;
            case 22:
                return 1202287072;
            case 23:
                return 313694676;
            case 24:
                return -673242758;
            case 25:
                return 1678812626;
            case 26:
                return 872932635;
            case 27:
                return 697560252;
            case 28:
                return 1964978502;
            case 29:
                return -1609668650;
            default:
                throw new IllegalStateException("No type for ObjectDecoder " + this.typeId);
        }
    }

    /**
     * Passes this factory and the caller's id, stream and exception flag to Serializer.create
     * unchanged.
     */
    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
        return Serializer.create(this, constructorId, stream, exception);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartial(this, constructorId, stream);
    }

    /**
     * Forwards to Serializer.createPartial, the same call createPartial makes.
     */
    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartial(this, constructorId, stream);
    }

    /**
     * The body has no length prefix, so each arm must consume exactly the bytes written for its
     * type. One read too many or too few shifts every later field, including the fields of any
     * enclosing object.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        // Rejects a null stream before any arm reads from it.
        Intrinsics.checkNotNullParameter(stream, "stream");
        switch (this.typeId) {
            case 0: {
                SavedPhoneContact contact = new SavedPhoneContact();
                contact.phone = stream.readString(true);
                contact.firstName = stream.readString(true);
                contact.lastName = stream.readString(true);
                contact.date = stream.readInt32(true);
                return contact;
            }
            case 1: {
                SearchResultPosition position = new SearchResultPosition();
                position.msgId = stream.readInt32(true);
                position.date = stream.readInt32(true);
                position.offset = stream.readInt32(true);
                return position;
            }
            // Single-field types are built through their constructor, with the value read inline
            // as the argument.
            case 4:
                return new SendMessageEmojiInteractionSeen(stream.readString(true));
            case 5: {
                SendMessageHistoryImportAction action = new SendMessageHistoryImportAction();
                action.progress = stream.readInt32(true);
                return action;
            }
            case 6:
                return new SendMessageUploadAudioAction(stream.readInt32(true));
            case 7:
                return new SendMessageUploadDocumentAction(stream.readInt32(true));
            case 8:
                return new SendMessageUploadPhotoAction(stream.readInt32(true));
            case 10:
                return new SendMessageUploadVideoAction(stream.readInt32(true));
            case 12: {
                // The flags word leads the body and decides which optional fields follow. The
                // optional fields are tested in wire order, not bit order: 8, 16, 4, 1, then 2
                // after message. With flags 18 = 16 + 2, the arm reads randomId, chatInvite,
                // chatInviteHash, message and entities, and leaves fromId, channelPost and
                // startParam unset.
                int flags = stream.readInt32(true);
                SponsoredMessage message = new SponsoredMessage();
                message.randomId = stream.readByteArray(true);
                if ((flags & 8) != 0) {
                    message.fromId = (MessageEntityBase) TlReader.readObject(stream);
                }
                if ((flags & 16) != 0) {
                    // Bit 16 gates two fields together: the boxed invite and its hash string are
                    // present or absent as a pair.
                    message.chatInvite = (ObjectBaseB) TlReader.readObject(stream);
                    message.chatInviteHash = stream.readString(true);
                }
                if ((flags & 4) != 0) {
                    message.channelPost = stream.readInt32(true);
                }
                if ((flags & 1) != 0) {
                    message.startParam = stream.readString(true);
                }
                // message is unconditional and sits between the optional startParam and the
                // optional entities vector.
                message.message = stream.readString(true);
                if ((flags & 2) != 0) {
                    message.entities = readObjectVector(stream);
                }
                return message;
            }
            case 13: {
                StatsAbsValueAndPrev value = new StatsAbsValueAndPrev();
                value.current = stream.readDouble(true);
                value.previous = stream.readDouble(true);
                return value;
            }
            case 14: {
                StatsDateRangeDays range = new StatsDateRangeDays();
                range.minDate = stream.readInt32(true);
                range.maxDate = stream.readInt32(true);
                return range;
            }
            case 15: {
                StatsGraphAsync graph = new StatsGraphAsync();
                graph.token = stream.readString(true);
                return graph;
            }
            case 19: {
                StatsGroupTopInviter inviter = new StatsGroupTopInviter();
                inviter.userId = stream.readInt64(true);
                inviter.invitations = stream.readInt32(true);
                return inviter;
            }
            case 21: {
                StatsPercentValue value = new StatsPercentValue();
                value.part = stream.readDouble(true);
                value.total = stream.readDouble(true);
                return value;
            }
            case 22: {
                StatsURL url = new StatsURL();
                url.url = stream.readString(true);
                return url;
            }
            case 23: {
                StickerPack pack = new StickerPack();
                pack.emoticon = stream.readString(true);
                // documents is a vector of bare longs. The header is checked as for any vector,
                // but each element is read directly as an int64 with no per-element constructor
                // id. A count of 0 gives an empty list.
                int count = readVectorHeader(stream);
                ArrayList documents = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    documents.add(stream.readInt64(true));
                }
                pack.documents = documents;
                return pack;
            }
            case 24: {
                int flags = stream.readInt32(true);
                // installedDate stays null unless bit 1 is set, so an absent date is distinct from
                // a zero date.
                Integer installedDate = (flags & 1) != 0 ? stream.readInt32(true) : null;
                long id = stream.readInt64(true);
                long accessHash = stream.readInt64(true);
                String title = stream.readString(true);
                String shortName = stream.readString(true);
                ArrayList thumbs = null;
                Integer thumbDcId = null;
                Integer thumbVersion = null;
                // Bit 16 gates three fields at once: the thumbs vector, thumbDcId and thumbVersion
                // are either all read or all left null.
                if ((flags & 16) != 0) {
                    thumbs = readObjectVector(stream);
                    thumbDcId = stream.readInt32(true);
                    thumbVersion = stream.readInt32(true);
                }
                int count = stream.readInt32(true);
                int hash = stream.readInt32(true);
                // Bits 2, 4, 8, 32 and 64 carry no payload and become the five leading boolean
                // arguments, in that order. With flags 17 = 1 + 16, the arm reads installedDate
                // and the three thumb fields, and all five booleans are false.
                return new StickerSet((flags & 2) != 0, (flags & 4) != 0, (flags & 8) != 0, (flags & 32) != 0,
                        (flags & 64) != 0, installedDate, id, accessHash, title, shortName, thumbs, thumbDcId,
                        thumbVersion, count, hash);
            }
            case 25: {
                StickerSetCoveredItem item = new StickerSetCoveredItem();
                // Both fields are boxed. Each cast throws ClassCastException if TlReader returns
                // an object of another class.
                item.set = (StickerSet) TlReader.readObject(stream);
                item.cover = (Identifiable2) TlReader.readObject(stream);
                return item;
            }
            case 26: {
                StickerSetMultiCovered item = new StickerSetMultiCovered();
                item.set = (StickerSet) TlReader.readObject(stream);
                item.covers = readObjectVector(stream);
                return item;
            }
            case 27: {
                SubscriptionOrder order = new SubscriptionOrder();
                order.id = stream.readInt32(true);
                order.activeUsers = stream.readInt32(true);
                order.plan = stream.readString(true);
                order.quantity = stream.readInt32(true);
                order.state = TlReader.readObject(stream);
                return order;
            }
            case 28: {
                TextWithEntities text = new TextWithEntities();
                text.text = stream.readString(true);
                text.entities = readObjectVector(stream);
                return text;
            }
            case 29: {
                // Bits 1, 2 and 32 only set booleans. Bits 4, 8, 64 and 16 gate fields and are
                // tested in that wire order, so installsCount (16) comes after emoticon (64). With
                // flags 72 = 8 + 64, the arm reads id, accessHash, slug, title, the settings
                // vector and emoticon.
                int flags = stream.readInt32(true);
                Theme theme = new Theme();
                theme.creator = (flags & 1) != 0;
                theme.defaultTheme = (flags & 2) != 0;
                theme.forChat = (flags & 32) != 0;
                theme.id = stream.readInt64(true);
                theme.accessHash = stream.readInt64(true);
                theme.slug = stream.readString(true);
                theme.title = stream.readString(true);
                if ((flags & 4) != 0) {
                    theme.document = (Identifiable2) TlReader.readObject(stream);
                }
                if ((flags & 8) != 0) {
                    theme.settings = readObjectVector(stream);
                }
                if ((flags & 64) != 0) {
                    theme.emoticon = stream.readString(true);
                }
                if ((flags & 16) != 0) {
                    theme.installsCount = stream.readInt32(true);
                }
                return theme;
            }
            // Reached by any typeId without an arm; this matches the fallback in getConstructorId.
            default:
                throw new IllegalStateException("No type for ObjectDecoder " + this.typeId);
        }
    }

    /** Reads a vector's constructor id and length; the id must be the vector's. */
    private static int readVectorHeader(AbstractSerializedData stream) throws UnknownConstructorException {
        // Anything other than VECTOR_ID throws, and the exception names VECTOR_ID as the expected
        // id.
        int constructorId = stream.readInt32(true);
        if (constructorId != VECTOR_ID) {
            throw new UnknownConstructorException(constructorId, new int[]{VECTOR_ID});
        }
        // The count is returned without a range check. Callers pass it to new ArrayList, which
        // throws IllegalArgumentException for a negative value; a count of 0 gives an empty list.
        return stream.readInt32(true);
    }

    /** A vector of boxed objects, each read through TlReader. */
    private static ArrayList readObjectVector(AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        // Each element carries its own constructor id, so the elements' classes are whatever
        // TlReader produces. The raw list is stored as is, with no check on element classes.
        int count = readVectorHeader(stream);
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            list.add(TlReader.readObject(stream));
        }
        return list;
    }
}
