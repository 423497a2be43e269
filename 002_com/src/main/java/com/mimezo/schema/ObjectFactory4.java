/*
 * Decodes one group of TL objects from an AbstractSerializedData stream, with one instance per
 * constructor and the final typeId choosing which of thirty constructors it handles.
 * getConstructorId and read use the same case numbers, so case n in each describes the same
 * object; values 0 to 28 select a case and any other value falls to the default branch. read
 * consumes fields in wire order: usually a flags word first, then fixed fields, then optional
 * fields gated by flag bits, with vectors checked against a header constant before their count.
 * The four largest constructors (typeId 2, 4, 11 and 21) are decoded by public static helpers that
 * read can call and other code can call directly. create, createPartial and readPartial hand this
 * factory, together with their arguments, to Serializer.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/** Reads the TL objects of this group; {@code typeId} selects the constructor. */
public final class ObjectFactory4 implements BareFactory {
    /**
     * Set once in the constructor and read by every switch in the class; it is never changed
     * afterwards, so one instance always decodes the same constructor.
     */
    public final int typeId;

    /**
     * Any int is accepted without a check; a value outside 0 to 28, including a negative one,
     * silently selects the default branch everywhere, meaning constructor id 1008755359 and an
     * InlineBotSwitchPM result.
     */
    public ObjectFactory4(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final int getConstructorId() {
        // Each case must stay aligned with the case of the same number in read, for example typeId
        // 10 reports -994444869 and read case 10 builds an Error; reordering one switch without
        // the other would pair a constructor id with the wrong field layout.
        switch (typeId) {
            case 0: return 250621158;
            case 1: return 922273905;
            case 2: return 512177195;
            case 3: return 453805082;
            case 4: return -40996577;
            case 5: return 594408994;
            case 6: return -709641735;
            case 7: return 1556570557;
            case 8: return -1275374751;
            case 9: return -1519029347;
            case 10: return -994444869;
            case 11: return -2007809496;
            case 12: return 1103040667;
            case 13: return 1571494644;
            case 14: return 1648543603;
            case 15: return -11252123;
            case 16: return -373643672;
            case 17: return -1297942941;
            case 18: return -1096616924;
            case 19: return -1690536963;
            case 20: return 2004925620;
            case 21: return -849356135;
            case 22: return -122602299;
            case 23: return 739135234;
            case 24: return -341428482;
            case 25: return 1735736008;
            case 26: return -592373577;
            case 27: return -2132064081;
            case 28: return -1052885936;
            default: return 1008755359;
        }
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        // No case reads a constructor id for its own object; each starts at the object's first
        // field, and nested boxed values are read through Serializer or checked inline.
        switch (typeId) {
            case 0: {
                // Every case repeats this Kotlin runtime null check, so a null stream throws
                // before any byte is consumed.
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bits 1 and 2 carry no payload of their own; they only become booleans, so flags
                // = 3 yields both true and the next read is still duration.
                int flags = stream.readInt32(true);
                boolean roundMessage = (flags & 1) != 0;
                boolean supportsStreaming = (flags & 2) != 0;
                // Duration, width and height are read in this fixed order whatever the flags hold,
                // while the constructor below takes the two booleans after them.
                int duration = stream.readInt32(true);
                int width = stream.readInt32(true);
                int height = stream.readInt32(true);
                return new DocumentAttributeVideo(
                    duration,
                    width,
                    height,
                    roundMessage,
                    supportsStreaming);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long id = stream.readInt64(true);
                // The object is just the 64-bit id read above, with no flags word.
                return new DocumentEmpty(id);
            }
            case 2:
                // The document layout, with two optional vectors and one mandatory vector, is long
                // enough to live in readContainer.
                return readContainer(stream);
            case 3: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int flags = stream.readInt32(true);
                // The date is read only when bit 1 is set; with flags = 0 it stays null and the
                // case consumes nothing after the flags word.
                Integer date = (flags & 1) != 0 ? stream.readInt32(true) : null;
                return new DraftMessageEmpty(date);
            }
            case 4:
                // The draft layout, with its optional entity vector, is decoded in readConfig.
                return readConfig(stream);
            case 5: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The keyword string always precedes the vector, so swapping these reads would
                // misparse the whole object.
                String name = stream.readString(true);
                // vector header: constructor id, then element count
                int magic = stream.readInt32(true);
                // The header is verified before the count is read; a mismatch throws with an empty
                // expected-id array and leaves the list unread.
                if (magic != 481674261) throw new UnknownConstructorException(magic, new int[0]);
                // The count is used as read: zero or any negative value skips the loop and yields
                // an empty list.
                int count = stream.readInt32(true);
                ArrayList<String> values = new ArrayList();
                for (int i = 0; i < count; ++i) {
                    String value = stream.readString(true);
                    // Each element is null-checked as it is read, so a null string fails at that
                    // element rather than after the vector.
                    Intrinsics.checkNotNullExpressionValue(value, "readString(...)");
                    values.add(value);
                }
                // The name is checked only after the whole vector has been consumed, so a null
                // name throws with the stream already past the list.
                Intrinsics.checkNotNull(name);
                // The wire shape read here is identical to case 6, yet the result is an
                // EmojiKeywordDeleted rather than an EmojiKeywordItem; only typeId separates the
                // two.
                EmojiKeywordDeleted item = new EmojiKeywordDeleted();
                item.keyword = name;
                item.emoticons = values;
                return item;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Same layout as case 5: one keyword string, then a vector of plain strings.
                String keyword = stream.readString(true);
                int magic = stream.readInt32(true);
                if (magic != 481674261) throw new UnknownConstructorException(magic, new int[0]);
                int count = stream.readInt32(true);
                ArrayList<String> emoticons = new ArrayList();
                for (int i = 0; i < count; ++i) {
                    String value = stream.readString(true);
                    Intrinsics.checkNotNullExpressionValue(value, "readString(...)");
                    emoticons.add(value);
                }
                Intrinsics.checkNotNull(keyword);
                EmojiKeywordItem item = new EmojiKeywordItem();
                item.keyword = keyword;
                item.emoticons = emoticons;
                return item;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String langCode = stream.readString(true);
                // fromVersion is read before version, and both are fixed fields that always come
                // before the keyword vector.
                int fromVersion = stream.readInt32(true);
                int version = stream.readInt32(true);
                int magic = stream.readInt32(true);
                // Unlike cases 5 and 6, this exception carries the expected vector header in its
                // array.
                if (magic != 481674261) throw new UnknownConstructorException(magic, new int[]{481674261});
                int count = stream.readInt32(true);
                ArrayList<EmojiKeyword> keywords = new ArrayList();
                for (int i = 0; i < count; ++i) {
                    // Each element is a boxed object decoded by Serializer.readObject with
                    // ObjectDecoder2.stringArrayReader; the cast throws ClassCastException if that
                    // reader returns something other than an EmojiKeyword.
                    EmojiKeyword value = (EmojiKeyword) Serializer.readObject(ObjectDecoder2.stringArrayReader, stream);
                    keywords.add(value);
                }
                // The language code is checked only after every keyword has been read.
                Intrinsics.checkNotNull(langCode);
                EmojiKeywordsDifference item = new EmojiKeywordsDifference();
                item.langCode = langCode;
                item.fromVersion = fromVersion;
                item.version = version;
                item.keywords = keywords;
                return item;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String langCode = stream.readString(true);
                // A single required string; the check turns a null read into an immediate throw.
                Intrinsics.checkNotNull(langCode);
                EmojiLanguage item = new EmojiLanguage();
                item.langCode = langCode;
                return item;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The URL is the only field, and it must not be null.
                String url = stream.readString(true);
                Intrinsics.checkNotNull(url);
                EmojiURL item = new EmojiURL();
                item.url = url;
                return item;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The numeric code is read before the text, and only the text is null-checked.
                int errorCode = stream.readInt32(true);
                String errorText = stream.readString(true);
                Intrinsics.checkNotNull(errorText);
                Error item = new Error();
                item.errorCode = errorCode;
                item.errorText = errorText;
                return item;
            }
            case 11:
                // The invite layout, with two optional counters, is decoded in readSettings.
                return readSettings(stream);
            case 12: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                String url = stream.readString(true);
                // Expiry follows the URL as a plain 32-bit value with no flag gating.
                int expires = stream.readInt32(true);
                Intrinsics.checkNotNull(url);
                ExportedContactToken item = new ExportedContactToken();
                item.url = url;
                item.expires = expires;
                return item;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Link then html, both mandatory and both null-checked after reading.
                String link = stream.readString(true);
                String html = stream.readString(true);
                Intrinsics.checkNotNull(link);
                Intrinsics.checkNotNull(html);
                ExportedMessageLink item = new ExportedMessageLink();
                item.link = link;
                item.html = html;
                return item;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // offset and limit precede the byte array, which is the last field and must be
                // non-null.
                int offset = stream.readInt32(true);
                int limit = stream.readInt32(true);
                byte[] hash = stream.readByteArray(true);
                Intrinsics.checkNotNull(hash);
                FileHash item = new FileHash();
                item.offset = offset;
                item.limit = limit;
                item.hash = hash;
                return item;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bits 1, 2 and 4 are payload-free booleans; only bit 8 gates extra data, and that
                // data comes last.
                int flags = stream.readInt32(true);
                boolean autofillNewBroadcasts = (flags & 1) != 0;
                boolean autofillPublicGroups = (flags & 2) != 0;
                boolean autofillNewCorrespondents = (flags & 4) != 0;
                // id and title are always present and sit between the flags word and the optional
                // trailing object.
                int id = stream.readInt32(true);
                String title = stream.readString(true);
                // With bit 8 set, a boxed object is read through ObjectDecoder2.bytesPayloadReader
                // and cast to MessagesFilter; with it clear the constructor receives null for that
                // argument.
                MessagesFilter photo = (flags & 8) != 0 ? (MessagesFilter) Serializer.readObject(ObjectDecoder2.bytesPayloadReader, stream) : null;
                Intrinsics.checkNotNull(title);
                return new Folder(
                    autofillNewBroadcasts,
                    autofillPublicGroups,
                    autofillNewCorrespondents,
                    id,
                    title,
                    photo);
            }
            case 16: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                MessageEntityBase peer; {
                // The peer is a boxed object read through Serializer.readObject with
                // TlFactory.TYPE_26, and it comes before folderId on the wire.
                peer = (MessageEntityBase) Serializer.readObject(TlFactory.TYPE_26, stream); }
                int folderId = stream.readInt32(true);
                // The peer is null-checked only after folderId has been consumed.
                Intrinsics.checkNotNullParameter(peer, "peer");
                FolderPeer item = new FolderPeer();
                item.peer = peer;
                item.folderId = folderId;
                return item;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int flags = stream.readInt32(true);
                // Longitude is read before latitude, so the two doubles must not be swapped; the
                // access hash follows them.
                double longitude = stream.readDouble(true);
                double latitude = stream.readDouble(true);
                long accessHash = stream.readInt64(true);
                // The accuracy radius is the last field and exists only when bit 1 is set;
                // otherwise it is null.
                Integer accuracyRadius = (flags & 1) != 0 ? stream.readInt32(true) : null;
                return new GeoPointItem(
                    longitude,
                    latitude,
                    accessHash,
                    accuracyRadius);
            }
            case 18: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                BoolType archiveAndMuteNewNoncontactPeers;
                // Bit 1 decides whether a boxed bool follows; with it clear nothing more is read
                // and the setting stays null, meaning neither true nor false.
                int flags = stream.readInt32(true);
                if ((flags & 1) != 0) {
                    int magic = stream.readInt32(true);
                    // Only two constructor ids are accepted here: -1720552011 yields BoolTrue and
                    // -1132882121 yields BoolFalse; any other id throws with an empty expected-id
                    // array.
                    if (magic != -1720552011) {
                        if (magic != -1132882121) {
                            throw new UnknownConstructorException(magic, new int[0]);
                        }
                        archiveAndMuteNewNoncontactPeers = BoolFalse.INSTANCE;
                    } else {
                        archiveAndMuteNewNoncontactPeers = BoolTrue.INSTANCE;
                    }
                } else archiveAndMuteNewNoncontactPeers = null;
                GlobalPrivacySettings item = new GlobalPrivacySettings();
                item.archiveAndMuteNewNoncontactPeers = archiveAndMuteNewNoncontactPeers;
                return item;
            }
            case 19: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // A single 64-bit id, with no flags word.
                long id = stream.readInt64(true);
                GroupCallApprovalPending item = new GroupCallApprovalPending();
                item.id = id;
                return item;
            }
            case 20: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Read order is id, accessHash, then duration, each mandatory.
                long id = stream.readInt64(true);
                long accessHash = stream.readInt64(true);
                int duration = stream.readInt32(true);
                GroupCallDiscarded item = new GroupCallDiscarded();
                item.id = id;
                item.accessHash = accessHash;
                item.duration = duration;
                return item;
            }
            case 21:
                // The group call layout, with its large flags word, is decoded in
                // readPeerSettings.
                return readPeerSettings(stream);
            case 22: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Request id, first name, last name and date are read in this order; both names
                // are null-checked afterwards.
                long requestId = stream.readInt64(true);
                String firstName = stream.readString(true);
                String lastName = stream.readString(true);
                int date = stream.readInt32(true);
                Intrinsics.checkNotNull(firstName);
                Intrinsics.checkNotNull(lastName);
                GroupCallJoinRequestGuest item = new GroupCallJoinRequestGuest();
                item.requestId = requestId;
                item.firstName = firstName;
                item.lastName = lastName;
                item.date = date;
                return item;
            }
            case 23: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                MessageEntityBase peer; {
                // The peer is read the same way as in case 16, and it precedes the date.
                peer = (MessageEntityBase) Serializer.readObject(TlFactory.TYPE_26, stream); }
                int date = stream.readInt32(true);
                Intrinsics.checkNotNullParameter(peer, "peer");
                GroupCallJoinRequestUser item = new GroupCallJoinRequestUser();
                item.peer = peer;
                item.date = date;
                return item;
            }
            case 24: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Ten bits become payload-free booleans; bits 8, 128, 2048, 8192, 64 and 16384
                // gate optional fields, which are read in the order below rather than in bit
                // order. For example, flags = 72 (8 + 64) reads peer, date, activeDate, volume,
                // then video.
                int flags = stream.readInt32(true);
                boolean muted = (flags & 1) != 0;
                boolean left = (flags & 2) != 0;
                boolean canSelfUnmute = (flags & 4) != 0;
                boolean justJoined = (flags & 16) != 0;
                boolean versioned = (flags & 32) != 0;
                boolean min = (flags & 256) != 0;
                boolean mutedByYou = (flags & 512) != 0;
                boolean volumeByAdmin = (flags & 1024) != 0;
                boolean self = (flags & 4096) != 0;
                // Bit 32768 is written with the mask first but tests the same way as the others.
                boolean videoJoined = (32768 & flags) != 0;
                MessageEntityBase peer; {
                peer = (MessageEntityBase) Serializer.readObject(TlFactory.TYPE_26, stream); }
                // The peer and date are always present, before any optional field.
                int date = stream.readInt32(true);
                Integer activeDate = (flags & 8) != 0 ? stream.readInt32(true) : null;
                // Volume is mandatory even though it sits between the optional activeDate and
                // raiseHandRating.
                int volume = stream.readInt32(true);
                Integer raiseHandRating = (flags & 128) != 0 ? stream.readInt32(true) : null;
                String about = (flags & 2048) != 0 ? stream.readString(true) : null;
                Long source = (flags & 8192) != 0 ? stream.readInt64(true) : null;
                // Both video descriptors are read through Serializer.readKnownObject with
                // ParticipantSsrc.FACTORY, video first, and only after all scalar fields.
                ParticipantSsrc video = (flags & 64) != 0 ? (ParticipantSsrc) Serializer.readKnownObject(ParticipantSsrc.FACTORY, stream) : null;
                ParticipantSsrc presentation = (flags & 16384) != 0 ? (ParticipantSsrc) Serializer.readKnownObject(ParticipantSsrc.FACTORY, stream) : null;
                // Bit 65536 carries no payload, so deriving it after the reads does not change
                // what is consumed.
                boolean guest = (65536 & flags) != 0;
                // Argument order follows the constructor's signature, not the wire order above.
                return new GroupCallParticipant(
                    muted,
                    left,
                    canSelfUnmute,
                    justJoined,
                    versioned,
                    min,
                    mutedByYou,
                    volumeByAdmin,
                    self,
                    videoJoined,
                    peer,
                    date,
                    activeDate,
                    volume,
                    raiseHandRating,
                    about,
                    source,
                    video,
                    presentation,
                    guest);
            }
            case 25: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int flags = stream.readInt32(true);
                // Bit 1 is a payload-free boolean, stored below in the paused field.
                boolean enabled = (flags & 1) != 0;
                String endpoint = stream.readString(true);
                int magic = stream.readInt32(true);
                // The endpoint string comes before this vector, and this check carries the
                // expected header in its array.
                if (magic != 481674261) throw new UnknownConstructorException(magic, new int[]{481674261});
                int count = stream.readInt32(true);
                ArrayList<GroupCallParticipantVideoSourceGroup> groups = new ArrayList();
                for (int i = 0; i < count; ++i) {
                    // Each source group is read through Serializer.readKnownObject with
                    // GroupCallParticipantVideoSourceGroup.CREATOR, with no per-element check
                    // here.
                    GroupCallParticipantVideoSourceGroup value = (GroupCallParticipantVideoSourceGroup) Serializer.readKnownObject(GroupCallParticipantVideoSourceGroup.CREATOR, stream);
                    groups.add(value);
                }
                Integer ssrc; {
                // The optional 32-bit value comes after the vector, is gated by bit 2 and ends up
                // in audioSource.
                ssrc = (flags & 2) != 0 ? stream.readInt32(true) : null; }
                Intrinsics.checkNotNull(endpoint);
                ParticipantSsrc item = new ParticipantSsrc();
                item.paused = enabled;
                item.endpoint = endpoint;
                item.sourceGroups = groups;
                item.audioSource = ssrc;
                return item;
            }
            case 26: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The semantics string precedes a vector of 32-bit integers.
                String semantics = stream.readString(true);
                int magic = stream.readInt32(true);
                if (magic != 481674261) throw new UnknownConstructorException(magic, new int[0]);
                int count = stream.readInt32(true);
                ArrayList<Integer> sources = new ArrayList();
                // The loop body is empty: Serializer.readIntToList appends to sources and returns
                // the next index, and the loop ends once that returned index reaches count.
                for (int i = 0; i < count; i = Serializer.readIntToList(stream, true, sources, i, 1)) {
                }
                Intrinsics.checkNotNull(semantics);
                GroupCallParticipantVideoSourceGroup item = new GroupCallParticipantVideoSourceGroup();
                item.semantics = semantics;
                item.sources = sources;
                return item;
            }
            case 27: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Read order is channel, scale, then the 64-bit timestamp, all mandatory.
                int channel = stream.readInt32(true);
                int scale = stream.readInt32(true);
                long lastTimestampMs = stream.readInt64(true);
                GroupCallStreamChannel item = new GroupCallStreamChannel();
                item.channel = channel;
                item.scale = scale;
                item.lastTimestampMs = lastTimestampMs;
                return item;
            }
            case 28: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Two mandatory 64-bit values, userId then clientId.
                long userId = stream.readInt64(true);
                long clientId = stream.readInt64(true);
                ImportedContact item = new ImportedContact();
                item.userId = userId;
                item.clientId = clientId;
                return item;
            }
            default: {
                // Reached for typeId 29 and for every value outside 0 to 28.
                Intrinsics.checkNotNullParameter(stream, "stream");
                // text then startParam, both required to be non-null.
                String text = stream.readString(true);
                String startParam = stream.readString(true);
                Intrinsics.checkNotNull(text);
                Intrinsics.checkNotNull(startParam);
                InlineBotSwitchPM item = new InlineBotSwitchPM();
                item.text = text;
                item.startParam = startParam;
                return item;
            }
        }
    }

    @Override
    public final TlObject create(int magic, AbstractSerializedData stream, boolean boxed) {
        // Every case makes the same Serializer.createObject call with this factory; only the
        // trailing type name differs by typeId.
        switch (typeId) {
            case 0:return Serializer.createObject(this, magic, stream, boxed); // DocumentAttributeVideo
            case 1:return Serializer.createObject(this, magic, stream, boxed); // DocumentEmpty
            case 2:return Serializer.createObject(this, magic, stream, boxed); // DocumentItem
            case 3:return Serializer.createObject(this, magic, stream, boxed); // DraftMessageEmpty
            case 4:return Serializer.createObject(this, magic, stream, boxed); // DraftMessageItem
            case 5:return Serializer.createObject(this, magic, stream, boxed); // NamedStringList
            case 6:return Serializer.createObject(this, magic, stream, boxed); // EmojiKeywordItem
            case 7:return Serializer.createObject(this, magic, stream, boxed); // EmojiKeywordsDifference
            case 8:return Serializer.createObject(this, magic, stream, boxed); // EmojiLanguage
            case 9:return Serializer.createObject(this, magic, stream, boxed); // EmojiURL
            case 10:return Serializer.createObject(this, magic, stream, boxed); // Error
            case 11:return Serializer.createObject(this, magic, stream, boxed); // ExportedCompanySignUpInviteItem
            case 12:return Serializer.createObject(this, magic, stream, boxed); // ExportedContactToken
            case 13:return Serializer.createObject(this, magic, stream, boxed); // ExportedMessageLink
            case 14:return Serializer.createObject(this, magic, stream, boxed); // FileHash
            case 15:return Serializer.createObject(this, magic, stream, boxed); // Folder
            case 16:return Serializer.createObject(this, magic, stream, boxed); // FolderPeer
            case 17:return Serializer.createObject(this, magic, stream, boxed); // GeoPointItem
            case 18:return Serializer.createObject(this, magic, stream, boxed); // GlobalPrivacySettings
            case 19:return Serializer.createObject(this, magic, stream, boxed); // GroupCallApprovalPending
            case 20:return Serializer.createObject(this, magic, stream, boxed); // GroupCallDiscarded
            case 21:return Serializer.createObject(this, magic, stream, boxed); // GroupCallItem
            case 22:return Serializer.createObject(this, magic, stream, boxed); // GroupCallJoinRequestGuest
            case 23:return Serializer.createObject(this, magic, stream, boxed); // GroupCallJoinRequestUser
            case 24:return Serializer.createObject(this, magic, stream, boxed); // GroupCallParticipant
            case 25:return Serializer.createObject(this, magic, stream, boxed); // ParticipantSsrc
            case 26:return Serializer.createObject(this, magic, stream, boxed); // GroupCallParticipantVideoSourceGroup
            case 27:return Serializer.createObject(this, magic, stream, boxed); // GroupCallStreamChannel
            case 28:return Serializer.createObject(this, magic, stream, boxed); // ImportedContact
            default:return Serializer.createObject(this, magic, stream, boxed); // InlineBotSwitchPM
        }
    }

    @Override
    public final TlObject createPartial(int magic, AbstractSerializedData stream) {
        // Like create, every case passes this factory to Serializer.createPartialObject, so the
        // outcome depends on this instance and the arguments.
        switch (typeId) {
            case 0:return Serializer.createPartialObject(this, magic, stream); // DocumentAttributeVideo
            case 1:return Serializer.createPartialObject(this, magic, stream); // DocumentEmpty
            case 2:return Serializer.createPartialObject(this, magic, stream); // DocumentItem
            case 3:return Serializer.createPartialObject(this, magic, stream); // DraftMessageEmpty
            case 4:return Serializer.createPartialObject(this, magic, stream); // DraftMessageItem
            case 5:return Serializer.createPartialObject(this, magic, stream); // NamedStringList
            case 6:return Serializer.createPartialObject(this, magic, stream); // EmojiKeywordItem
            case 7:return Serializer.createPartialObject(this, magic, stream); // EmojiKeywordsDifference
            case 8:return Serializer.createPartialObject(this, magic, stream); // EmojiLanguage
            case 9:return Serializer.createPartialObject(this, magic, stream); // EmojiURL
            case 10:return Serializer.createPartialObject(this, magic, stream); // Error
            case 11:return Serializer.createPartialObject(this, magic, stream); // ExportedCompanySignUpInviteItem
            case 12:return Serializer.createPartialObject(this, magic, stream); // ExportedContactToken
            case 13:return Serializer.createPartialObject(this, magic, stream); // ExportedMessageLink
            case 14:return Serializer.createPartialObject(this, magic, stream); // FileHash
            case 15:return Serializer.createPartialObject(this, magic, stream); // Folder
            case 16:return Serializer.createPartialObject(this, magic, stream); // FolderPeer
            case 17:return Serializer.createPartialObject(this, magic, stream); // GeoPointItem
            case 18:return Serializer.createPartialObject(this, magic, stream); // GlobalPrivacySettings
            case 19:return Serializer.createPartialObject(this, magic, stream); // GroupCallApprovalPending
            case 20:return Serializer.createPartialObject(this, magic, stream); // GroupCallDiscarded
            case 21:return Serializer.createPartialObject(this, magic, stream); // GroupCallItem
            case 22:return Serializer.createPartialObject(this, magic, stream); // GroupCallJoinRequestGuest
            case 23:return Serializer.createPartialObject(this, magic, stream); // GroupCallJoinRequestUser
            case 24:return Serializer.createPartialObject(this, magic, stream); // GroupCallParticipant
            case 25:return Serializer.createPartialObject(this, magic, stream); // ParticipantSsrc
            case 26:return Serializer.createPartialObject(this, magic, stream); // GroupCallParticipantVideoSourceGroup
            case 27:return Serializer.createPartialObject(this, magic, stream); // GroupCallStreamChannel
            case 28:return Serializer.createPartialObject(this, magic, stream); // ImportedContact
            default:return Serializer.createPartialObject(this, magic, stream); // InlineBotSwitchPM
        }
    }

    @Override
    public final TlObject readPartial(int magic, AbstractSerializedData stream) {
        // For every typeId this makes exactly the call that createPartial makes.
        switch (typeId) {
            case 0:return Serializer.createPartialObject(this, magic, stream); // DocumentAttributeVideo
            case 1:return Serializer.createPartialObject(this, magic, stream); // DocumentEmpty
            case 2:return Serializer.createPartialObject(this, magic, stream); // DocumentItem
            case 3:return Serializer.createPartialObject(this, magic, stream); // DraftMessageEmpty
            case 4:return Serializer.createPartialObject(this, magic, stream); // DraftMessageItem
            case 5:return Serializer.createPartialObject(this, magic, stream); // NamedStringList
            case 6:return Serializer.createPartialObject(this, magic, stream); // EmojiKeywordItem
            case 7:return Serializer.createPartialObject(this, magic, stream); // EmojiKeywordsDifference
            case 8:return Serializer.createPartialObject(this, magic, stream); // EmojiLanguage
            case 9:return Serializer.createPartialObject(this, magic, stream); // EmojiURL
            case 10:return Serializer.createPartialObject(this, magic, stream); // Error
            case 11:return Serializer.createPartialObject(this, magic, stream); // ExportedCompanySignUpInviteItem
            case 12:return Serializer.createPartialObject(this, magic, stream); // ExportedContactToken
            case 13:return Serializer.createPartialObject(this, magic, stream); // ExportedMessageLink
            case 14:return Serializer.createPartialObject(this, magic, stream); // FileHash
            case 15:return Serializer.createPartialObject(this, magic, stream); // Folder
            case 16:return Serializer.createPartialObject(this, magic, stream); // FolderPeer
            case 17:return Serializer.createPartialObject(this, magic, stream); // GeoPointItem
            case 18:return Serializer.createPartialObject(this, magic, stream); // GlobalPrivacySettings
            case 19:return Serializer.createPartialObject(this, magic, stream); // GroupCallApprovalPending
            case 20:return Serializer.createPartialObject(this, magic, stream); // GroupCallDiscarded
            case 21:return Serializer.createPartialObject(this, magic, stream); // GroupCallItem
            case 22:return Serializer.createPartialObject(this, magic, stream); // GroupCallJoinRequestGuest
            case 23:return Serializer.createPartialObject(this, magic, stream); // GroupCallJoinRequestUser
            case 24:return Serializer.createPartialObject(this, magic, stream); // GroupCallParticipant
            case 25:return Serializer.createPartialObject(this, magic, stream); // ParticipantSsrc
            case 26:return Serializer.createPartialObject(this, magic, stream); // GroupCallParticipantVideoSourceGroup
            case 27:return Serializer.createPartialObject(this, magic, stream); // GroupCallStreamChannel
            case 28:return Serializer.createPartialObject(this, magic, stream); // ImportedContact
            default:return Serializer.createPartialObject(this, magic, stream); // InlineBotSwitchPM
        }
    }

    /** Reads the fields of a {@link DocumentItem}, including its three vectors. */
    public static DocumentItem readContainer(AbstractSerializedData stream) throws UnknownConstructorException {
        // Bits 1 and 2 gate the thumbs and videoThumbs vectors; the six fields from id through
        // size are always present and come first.
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean hasThumbs = (flags & 1) != 0;
        boolean hasVideoThumbs = (flags & 2) != 0;
        long id = stream.readInt64(true);
        long accessHash = stream.readInt64(true);
        byte[] fileReference = stream.readByteArray(true);
        int date = stream.readInt32(true);
        String mimeType = stream.readString(true);
        int size = stream.readInt32(true);
        ArrayList thumbs;
        if (hasThumbs) {
            // Thumb elements are decoded through Serializer.readObject with
            // TlReader.stringBytesReader and cast to Thumb.
            TlReader reader = TlReader.stringBytesReader;
            int magic = stream.readInt32(true);
            // The header is checked before the count, so a bad header throws before any thumb is
            // read.
            if (magic != 481674261) {
                throw new UnknownConstructorException(magic, new int[]{481674261});
            }
            int count = stream.readInt32(true);
            thumbs = new ArrayList();
            for (int i = 0; i < count; i++) {
                thumbs.add((Thumb) Serializer.readObject(reader, stream));
            }
        } else {
            // An absent vector is null, which callers can tell apart from a present but empty
            // list.
            thumbs = null;
        }

        ArrayList videoThumbs;
        if (hasVideoThumbs) {
            int magic = stream.readInt32(true);
            if (magic != 481674261) {
                throw new UnknownConstructorException(magic, new int[]{481674261});
            }
            int count = stream.readInt32(true);
            videoThumbs = new ArrayList();
            for (int i = 0; i < count; i++) {
                // Video thumbnails use Serializer.readKnownObject with VideoSize.CREATOR, so no
                // boxed id is checked here per element.
                videoThumbs.add((VideoSize) Serializer.readKnownObject(VideoSize.CREATOR, stream));
            }
        } else {
            videoThumbs = null;
        }

        // dcId follows both optional vectors, so where it sits on the wire depends on bits 1 and
        // 2.
        int dcId = stream.readInt32(true);
        // The attributes vector is mandatory, and its elements are read through
        // ObjectDecoder2.pollReader and cast to DocumentAttribute.
        ObjectDecoder2 reader = ObjectDecoder2.pollReader;
        int magic = stream.readInt32(true);
        if (magic != 481674261) {
            throw new UnknownConstructorException(magic, new int[]{481674261});
        }
        int count = stream.readInt32(true);
        ArrayList items = new ArrayList();
        for (int i = 0; i < count; i++) {
            items.add((DocumentAttribute) Serializer.readObject(reader, stream));
        }

        // Both checks run only after every field has been read.
        Intrinsics.checkNotNull(fileReference);
        Intrinsics.checkNotNull(mimeType);
        // With flags = 0 the read order is id, accessHash, fileReference, date, mimeType, size,
        // dcId, then the attributes vector, and both thumbnail lists are null.
        return new DocumentItem(id, accessHash, fileReference, date, mimeType, size, thumbs, videoThumbs, dcId, items);
    }

    /** Reads the fields of a {@link DraftMessageItem}. */
    public static DraftMessageItem readConfig(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Bit 1 gates the reply id, bit 2 is a payload-free noWebpage, and bit 8 gates the entity
        // vector.
        int flags = stream.readInt32(true);
        boolean noWebpage = (flags & 2) != 0;
        boolean hasEntities = (flags & 8) != 0;
        // The reply id comes before the message text, so it must be read first when bit 1 is set.
        Integer replyToMsgId = (flags & 1) != 0 ? stream.readInt32(true) : null;
        String message = stream.readString(true);
        ArrayList entities;
        if (hasEntities) {
            // Entities are boxed objects decoded through TlFactory.FACTORY and cast to
            // MessageEntity.
            TlFactory reader = TlFactory.FACTORY;
            int magic = stream.readInt32(true);
            if (magic != 481674261) {
                throw new UnknownConstructorException(magic, new int[]{481674261});
            }
            int count = stream.readInt32(true);
            entities = new ArrayList();
            for (int i = 0; i < count; i++) {
                entities.add((MessageEntity) Serializer.readObject(reader, stream));
            }
        } else {
            // Without bit 8 the list is null rather than empty.
            entities = null;
        }

        // The date is always the last field, after the optional vector.
        int date = stream.readInt32(true);
        Intrinsics.checkNotNull(message);
        return new DraftMessageItem(noWebpage, replyToMsgId, message, entities, date);
    }

    /** Reads the fields of an {@link ExportedCompanySignUpInviteItem}. */
    public static ExportedCompanySignUpInviteItem readSettings(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Bits 1 and 8 are payload-free; bits 2 and 4 gate two trailing counters. For example,
        // flags = 6 reads link, adminId, date, usage, then requested.
        int flags = stream.readInt32(true);
        boolean approvalNeeded = (flags & 1) != 0;
        boolean hasUsage = (flags & 2) != 0;
        boolean hasRequested = (flags & 4) != 0;
        boolean revoked = (flags & 8) != 0;
        String link = stream.readString(true);
        long adminId = stream.readInt64(true);
        int date = stream.readInt32(true);
        // The usage counter is read before the requested counter, matching bit order 2 then 4.
        Integer usage = hasUsage ? stream.readInt32(true) : null;
        Integer requested = hasRequested ? stream.readInt32(true) : null;
        // The link is checked only after both optional counters have been consumed.
        Intrinsics.checkNotNull(link);
        ExportedCompanySignUpInviteItem item = new ExportedCompanySignUpInviteItem();
        item.approvalNeeded = approvalNeeded;
        item.link = link;
        item.adminId = adminId;
        item.date = date;
        item.usage = usage;
        item.requested = requested;
        item.revoked = revoked;
        return item;
    }

    /** Reads the fields of a {@link GroupCallItem}. */
    public static GroupCallItem readPeerSettings(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The flags word mixes payload-free booleans with presence bits for six optional fields;
        // masks such as 134217728, 268435456, 536870912 and 1073741824 are bits 27 to 30.
        int flags = stream.readInt32(true);
        boolean joinMuted = (flags & 2) != 0;
        boolean canChangeJoinMuted = (flags & 4) != 0;
        boolean joinDateAsc = (flags & 64) != 0;
        boolean scheduleStartSubscribed = (flags & 256) != 0;
        boolean canStartVideo = (flags & 512) != 0;
        boolean recordVideoActive = (flags & 2048) != 0;
        boolean rtmpStream = (flags & 4096) != 0;
        boolean listenersHidden = (flags & 8192) != 0;
        boolean hasTitle = (flags & 8) != 0;
        boolean hasStreamDcId = (flags & 16) != 0;
        boolean hasRecordStartDate = (flags & 32) != 0;
        boolean hasScheduleDate = (flags & 128) != 0;
        boolean hasUnmutedVideoCount = (flags & 1024) != 0;
        boolean guests = (flags & 134217728) != 0;
        boolean hasPendingApprovals = (flags & 268435456) != 0;
        boolean canDiscard = (flags & 536870912) != 0;
        boolean left = (flags & 1073741824) != 0;
        // Integer.MIN_VALUE is the top bit, so ringing is true exactly when flags is negative as a
        // signed int.
        boolean ringing = (flags & Integer.MIN_VALUE) != 0;
        // id, accessHash and participantsCount are always present and are read before any optional
        // field.
        long id = stream.readInt64(true);
        long accessHash = stream.readInt64(true);
        int participantsCount = stream.readInt32(true);
        // The optional fields are read in this fixed order, gated by bits 8, 16, 32, 128 and 1024;
        // for example, flags = 24 reads title then streamDcId, then goes on to unmutedVideoLimit.
        String title = hasTitle ? stream.readString(true) : null;
        Integer streamDcId = hasStreamDcId ? stream.readInt32(true) : null;
        Integer recordStartDate = hasRecordStartDate ? stream.readInt32(true) : null;
        Integer scheduleDate = hasScheduleDate ? stream.readInt32(true) : null;
        Integer unmutedVideoCount = hasUnmutedVideoCount ? stream.readInt32(true) : null;
        // These three fields are mandatory and sit between the optional video count and
        // pendingApprovals.
        int unmutedVideoLimit = stream.readInt32(true);
        int version = stream.readInt32(true);
        int startDate = stream.readInt32(true);
        // pendingApprovals is the last field, present only when bit 28 is set.
        Integer pendingApprovals = hasPendingApprovals ? stream.readInt32(true) : null;
        GroupCallItem item = new GroupCallItem();
        item.joinMuted = joinMuted;
        item.canChangeJoinMuted = canChangeJoinMuted;
        item.joinDateAsc = joinDateAsc;
        item.scheduleStartSubscribed = scheduleStartSubscribed;
        item.canStartVideo = canStartVideo;
        item.recordVideoActive = recordVideoActive;
        item.rtmpStream = rtmpStream;
        item.listenersHidden = listenersHidden;
        // The 64-bit id read above is stored in groupCallId.
        item.groupCallId = id;
        item.accessHash = accessHash;
        item.participantsCount = participantsCount;
        item.title = title;
        item.streamDcId = streamDcId;
        item.recordStartDate = recordStartDate;
        item.scheduleDate = scheduleDate;
        item.unmutedVideoCount = unmutedVideoCount;
        item.unmutedVideoLimit = unmutedVideoLimit;
        item.version = version;
        item.startDate = startDate;
        item.guests = guests;
        item.pendingApprovals = pendingApprovals;
        item.canDiscard = canDiscard;
        item.left = left;
        item.ringing = ringing;
        return item;
    }
}
