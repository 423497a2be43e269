/*
 * Turns bytes from an AbstractSerializedData stream into one of thirty request objects, choosing
 * the shape from the typeIndex fixed at construction. read walks the stream field by field in a
 * fixed order. In some shapes a leading flags word decides which optional fields are present, and
 * before each list read checks a fixed header word. getConstructorId reports the number that
 * belongs to the current index. create, createPartial and readPartial pass this reader to
 * Serializer.deserialize and cast the result to the class read builds for the same index. The only
 * state is typeIndex, which is final and so never changes after construction.
 */
package com.mimezo.api2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.ObjectDecoder2;
import com.mimezo.schema.InputChatBase;
import com.mimezo.schema.Peer;
import com.mimezo.schema.InputObject;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TlFactory;

import java.util.ArrayList;

/**
 * One reader serves thirty request shapes, chosen by typeIndex. read, getConstructorId and
 * create, createPartial and readPartial each switch on the same index, so an index must mean the same
 * shape in all five switches. Adding a shape means adding a case with the same number to every one
 * of them.
 */
public final class TlObjectReader implements com.mimezo.tl2.BareFactory {
    /**
     * Every method switches on this value, so one instance decodes the same shape for its whole
     * lifetime.
     */
    public final int typeIndex;

    /**
     * The index is not checked here. Any value outside 0 to 28, negative ones included, falls into
     * the default branches and behaves as the GetPeerSettings shape.
     */
    public TlObjectReader(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    /**
     * Reads fields in the exact order they sit on the stream. Each read call consumes bytes, so
     * swapping two reads shifts every later field. Every branch first null-checks stream, and
     * every stream read and list helper call passes true as its flag.
     */
    @Override
    public final com.mimezo.tl2.TlObject read(com.mimezo.tgnet.AbstractSerializedData stream) throws com.mimezo.tl2.UnknownConstructorException {
        switch (this.typeIndex) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 2 is the plain flag and bit 1 says whether a byte array follows the number.
                // With flags 3 the flag is true and the data is read; with flags 2 the flag is
                // true and data stays null.
                int flags = stream.readInt32(true);
                boolean flag = (flags & 2) != 0;
                boolean hasData = (flags & 1) != 0;
                // The peer comes through the PEER3 factory and is cast to Peer3. It sits between
                // the flags word and the number.
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
                int number = stream.readInt32(true);
                // When present, the byte array comes after the number rather than next to the
                // flags word, so the number must be read first.
                byte[] data = hasData ? stream.readByteArray(true) : null;
                return new GetBotCallbackAnswer(flag, peer, number, data);
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 1 is the plain flag, bit 2 gates the first text and bit 4 gates the second.
                // Flags 5 gives flag true, firstText null and secondText read from the stream.
                int flags = stream.readInt32(true);
                boolean flag = (flags & 1) != 0;
                boolean hasFirstText = (flags & 2) != 0;
                boolean hasSecondText = (flags & 4) != 0;
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
                // Both optional texts sit between the peer and the first number. A missing text is
                // simply not read, and the stream moves on to the next field.
                String firstText = hasFirstText ? stream.readString(true) : null;
                String secondText = hasSecondText ? stream.readString(true) : null;
                int firstNumber = stream.readInt32(true);
                // The credentials lie between the two mandatory ints and are read through the
                // TYPE_13 factory.
                InputPaymentCredentialsBase credentials = (InputPaymentCredentialsBase) Serializer.readObject(TlFactory.TYPE_13, stream);
                int secondNumber = stream.readInt32(true);
                return new GetChatInviteImporters(flag, peer, firstText, secondText, firstNumber, credentials, secondNumber);
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // every list starts with the vector header, followed by its size
                int header = stream.readInt32(true);
                if (header != 481674261) {
                    // The expected-constructor array here is empty, unlike cases 23 and 28, which
                    // pass the header value they expected.
                    throw new com.mimezo.tl2.UnknownConstructorException(header, new int[0]);
                }
                // A count of zero or less skips the loop and leaves items empty.
                int count = stream.readInt32(true);
                ArrayList<Object> items = new ArrayList<>();
                // The loop body is empty. The counter advances only through the value readLongItem
                // returns, and that call also appends to items, so the loop relies on it returning
                // a larger index each time.
                for (int i = 0; i < count; i = Serializer.readLongItem(stream, true, items, i, 1)) {
                }
                // The list is assigned after construction instead of being passed to the
                // constructor.
                GetChats request = new GetChats(0);
                request.id = items;
                return request;
            }
            case 3: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // The stream order is credentials, long, int, but the constructor takes them
                // reversed as number, longValue, credentials. Keep the reads in stream order when
                // editing.
                InputPaymentCredentialsBase credentials = (InputPaymentCredentialsBase) Serializer.readObject(TlFactory.TYPE_13, stream);
                long longValue = stream.readInt64(true);
                int number = stream.readInt32(true);
                return new GetCommonChats(number, longValue, credentials);
            }
            case 4: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // The two ints become the first and second constructor arguments in stream order.
                int first = stream.readInt32(true);
                int second = stream.readInt32(true);
                return new GetDhConfig(first, second);
            }
            case 5: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 1 is the plain flag, the sign bit 0x80000000 is highFlag, and bit 2 gates an
                // optional int read straight after flags. With flags 0x80000003, which is
                // -2147483645 as an int, all three apply. With flags 0, both flags are false and
                // optionalNumber is null.
                int flags = stream.readInt32(true);
                boolean flag = (flags & 1) != 0;
                boolean highFlag = (flags & 0x80000000) != 0;
                // The nested conditional reduces to testing bit 2. When it is set the next int is
                // boxed; when it is clear nothing is read and null is passed.
                Integer optionalNumber = ((flags & 2) != 0 ? 1 : 0) != 0 ? Integer.valueOf(stream.readInt32(true)) : null;
                int firstNumber = stream.readInt32(true);
                int secondNumber = stream.readInt32(true);
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
                int thirdNumber = stream.readInt32(true);
                long longValue = stream.readInt64(true);
                // The constructor order differs from the stream order: highFlag comes third, after
                // optionalNumber.
                return new GetDialogs(flag, optionalNumber, highFlag, firstNumber, secondNumber, peer, thirdNumber, longValue);
            }
            case 6: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
                int id = stream.readInt32(true);
                GetDiscussionMessage request = new GetDiscussionMessage();
                // The peer is null-checked before it is stored, so a null from Serializer makes
                // this branch throw instead of building a request with no peer.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
                request.peer = peer;
                request.msgId = id;
                return request;
            }
            case 7: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // There is no flags word here: the byte array, the int and the string are all
                // mandatory. The two null checks below throw before either value is stored if the
                // stream gave null.
                byte[] data = stream.readByteArray(true);
                int number = stream.readInt32(true);
                String text = stream.readString(true);
                GetDocumentByHash request = new GetDocumentByHash();
                kotlin.jvm.internal.Intrinsics.checkNotNull(data);
                request.sha256 = data;
                request.size = number;
                kotlin.jvm.internal.Intrinsics.checkNotNull(text);
                request.mimeType = text;
                return request;
            }
            case 8: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // A single mandatory string. A null from the stream fails the null check before it
                // is stored.
                String text = stream.readString(true);
                GetEmojiKeywords request = new GetEmojiKeywords();
                kotlin.jvm.internal.Intrinsics.checkNotNull(text);
                request.langCode = text;
                return request;
            }
            case 9: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // The string comes first and the int second; they are stored as langCode and
                // fromVersion.
                String text = stream.readString(true);
                int number = stream.readInt32(true);
                EmojiKeywordsDifferenceRequest request = new EmojiKeywordsDifferenceRequest();
                kotlin.jvm.internal.Intrinsics.checkNotNull(text);
                request.langCode = text;
                request.fromVersion = number;
                return request;
            }
            case 10: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                int header = stream.readInt32(true);
                if (header != 481674261) {
                    throw new com.mimezo.tl2.UnknownConstructorException(header, new int[0]);
                }
                // A count of zero or less reads no strings and leaves texts empty.
                int count = stream.readInt32(true);
                ArrayList texts = new ArrayList();
                // Unlike case 2, this is a plain counted loop. Each element is null-checked, so a
                // null string throws rather than entering the list.
                for (int i = 0; i < count; i++) {
                    String text = stream.readString(true);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "readString(...)");
                    texts.add(text);
                }
                EmojiKeywordsLanguagesResult request = new EmojiKeywordsLanguagesResult();
                request.langCodes = texts;
                return request;
            }
            case 11: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Same layout as case 8, one mandatory string, but the result is a GetEmojiURL.
                String text = stream.readString(true);
                GetEmojiURL request = new GetEmojiURL();
                kotlin.jvm.internal.Intrinsics.checkNotNull(text);
                request.langCode = text;
                return request;
            }
            case 12: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Peer, then string. Both are null-checked before they are stored in peerField and
                // linkField.
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
                String text = stream.readString(true);
                GetExportedChatInvite request = new GetExportedChatInvite();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
                request.peerField = peer;
                kotlin.jvm.internal.Intrinsics.checkNotNull(text);
                request.linkField = text;
                return request;
            }
            case 13: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 4 gates two fields at once, the optional int and the optional text, so they
                // are both present or both absent. Bit 8 is the plain flag. Flags 12 reads both
                // and sets flag; flags 8 sets flag and leaves both null.
                int flags = stream.readInt32(true);
                boolean hasOptionalFields = (flags & 4) != 0;
                boolean flag = (flags & 8) != 0;
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
                InputPaymentCredentialsBase credentials = (InputPaymentCredentialsBase) Serializer.readObject(TlFactory.TYPE_13, stream);
                // The optional pair comes after peer and credentials but before the mandatory int,
                // so where that int sits on the stream depends on bit 4.
                Integer optionalNumber = hasOptionalFields ? Integer.valueOf(stream.readInt32(true)) : null;
                String optionalText = hasOptionalFields ? stream.readString(true) : null;
                int number = stream.readInt32(true);
                return new GetExportedChatInvites(flag, peer, credentials, optionalNumber, optionalText, number);
            }
            case 14: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Cases 14, 15, 16 and 19 share this layout, one long and nothing else. They
                // differ only in the class built.
                long longValue = stream.readInt64(true);
                return new GetFavedStickers(longValue);
            }
            case 15: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                long longValue = stream.readInt64(true);
                return new GetFeaturedStickers(longValue);
            }
            case 16: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                long longValue = stream.readInt64(true);
                return new GetFullChat(longValue);
            }
            case 17: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Fixed layout: peer, six ints, then one long, passed to the constructor in the
                // same order.
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
                int first = stream.readInt32(true);
                int second = stream.readInt32(true);
                int third = stream.readInt32(true);
                int fourth = stream.readInt32(true);
                int fifth = stream.readInt32(true);
                int sixth = stream.readInt32(true);
                long longValue = stream.readInt64(true);
                return new GetHistory(peer, first, second, third, fourth, fifth, sixth, longValue);
            }
            case 18: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // The flags word is tested for bit 1 and not kept. When bit 1 is clear, no chat
                // object is read and chat is null.
                boolean hasChat = (stream.readInt32(true) & 1) != 0;
                InputPaymentCredentialsBase credentials = (InputPaymentCredentialsBase) Serializer.readObject(TlFactory.TYPE_13, stream);
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
                // The optional chat lies after credentials and peer but before the two mandatory
                // strings. It is read with the INPUT_GEO_POINT factory and cast to InputChatBase.
                InputChatBase chat = hasChat ? (InputChatBase) Serializer.readObject(TlFactory.INPUT_GEO_POINT, stream) : null;
                String firstText = stream.readString(true);
                String secondText = stream.readString(true);
                // Both strings are required. A null from the stream throws here, before the
                // request is built.
                kotlin.jvm.internal.Intrinsics.checkNotNull(firstText);
                kotlin.jvm.internal.Intrinsics.checkNotNull(secondText);
                return new GetInlineBotResults(credentials, peer, chat, firstText, secondText);
            }
            case 19: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                long longValue = stream.readInt64(true);
                // Same one-long layout as cases 14 to 16.
                return new GetMaskStickers(longValue);
            }
            case 20: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
                // The peer is read first, but the constructor takes the number before the peer.
                int number = stream.readInt32(true);
                return new GetMessageEditData(number, peer);
            }
            case 21: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 1 gates firstText and bit 2 gates secondText. Flags 2 reads only secondText
                // and leaves firstText null.
                int flags = stream.readInt32(true);
                boolean hasFirstText = (flags & 1) != 0;
                boolean hasSecondText = (flags & 2) != 0;
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
                int firstNumber = stream.readInt32(true);
                // The optional texts sit between the two mandatory ints, so with both bits clear
                // the second int directly follows the first.
                String firstText = hasFirstText ? stream.readString(true) : null;
                String secondText = hasSecondText ? stream.readString(true) : null;
                int secondNumber = stream.readInt32(true);
                return new GetMessageReactionsList(peer, firstNumber, firstText, secondText, secondNumber);
            }
            case 22: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
                int count = stream.readInt32(true);
                GetMessageReadParticipants request = new GetMessageReadParticipants();
                // The peer is null-checked before it is stored, and the int read above is stored
                // as msgId.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
                request.peer = peer;
                request.msgId = count;
                return request;
            }
            case 23: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
                // List elements are read with TlFactory.PEER and cast to Peer, while the leading
                // peer uses PEER3.
                TlFactory tlFactory = TlFactory.PEER;
                int header = stream.readInt32(true);
                if (header != 481674261) {
                    // Here the exception carries the expected header value, whereas cases 2, 10,
                    // 24 and 25 pass an empty array.
                    throw new com.mimezo.tl2.UnknownConstructorException(header, new int[]{481674261});
                }
                int count = stream.readInt32(true);
                ArrayList peers = new ArrayList();
                // A counted loop. A count of zero or less yields an empty list.
                for (int i = 0; i < count; i++) {
                    peers.add((Peer) Serializer.readObject(tlFactory, stream));
                }
                return new GetMessages(peer, peers);
            }
            case 24: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
                int header = stream.readInt32(true);
                if (header != 481674261) {
                    throw new com.mimezo.tl2.UnknownConstructorException(header, new int[0]);
                }
                // A count of zero or less skips the loop below and leaves items empty.
                int count = stream.readInt32(true);
                ArrayList<Object> items = new ArrayList<>();
                // As in case 2, the counter moves only by the value the helper returns, but here
                // readIntItem fills the list (ints) rather than readLongItem. Case 25 uses the same loop.
                for (int i = 0; i < count; i = Serializer.readIntItem(stream, true, items, i, 1)) {
                }
                GetMessagesReactions request = new GetMessagesReactions();
                // The peer is null-checked before the request takes it, and the ids list holds
                // whatever readIntItem appended.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
                request.peer = peer;
                request.ids = items;
                return request;
            }
            case 25: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
                int header = stream.readInt32(true);
                if (header != 481674261) {
                    throw new com.mimezo.tl2.UnknownConstructorException(header, new int[0]);
                }
                int count = stream.readInt32(true);
                ArrayList<Object> items = new ArrayList<>();
                // The ids must be fully read before the trailing boolean word, since that word
                // follows the last list element on the stream.
                for (int i = 0; i < count; i = Serializer.readIntItem(stream, true, items, i, 1)) {
                }
                int valueConstructor = stream.readInt32(true);
                ObjectBaseA toggle;
                // The word after the list must be one of the two values shown. The first yields
                // BoolTrue and the second BoolFalse; anything else throws
                // UnknownConstructorException with an empty expected list.
                if (valueConstructor == -1720552011) {
                    toggle = BoolTrue.INSTANCE;
                } else {
                    if (valueConstructor != -1132882121) {
                        throw new com.mimezo.tl2.UnknownConstructorException(valueConstructor, new int[0]);
                    }
                    toggle = BoolFalse.INSTANCE;
                }
                return new GetMessagesViews(peer, items, toggle);
            }
            case 26: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Two ints, then a long, stored as offset, limit and hash in that order, whatever
                // the local names suggest.
                int start = stream.readInt32(true);
                int end = stream.readInt32(true);
                long hash = stream.readInt64(true);
                GetOldFeaturedStickers request = new GetOldFeaturedStickers();
                request.offset = start;
                request.limit = end;
                request.hash = hash;
                return request;
            }
            case 27: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
                // The peer is the only field in this shape.
                return new GetOnlines(peer);
            }
            case 28: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Elements come from ObjectDecoder2 (its dialog-peer kind) rather than TlFactory and
                // are cast to InputObject.
                ObjectDecoder2 extraFactory = ObjectDecoder2.photoSizeReader;
                int header = stream.readInt32(true);
                if (header != 481674261) {
                    // As in case 23, the exception carries the expected header value.
                    throw new com.mimezo.tl2.UnknownConstructorException(header, new int[]{481674261});
                }
                int count = stream.readInt32(true);
                ArrayList inputObjects = new ArrayList();
                // A counted loop. A non-null element of another type fails the cast with
                // ClassCastException and ends the read.
                for (int i = 0; i < count; i++) {
                    inputObjects.add((InputObject) Serializer.readObject(extraFactory, stream));
                }
                // As in case 2, the list is set on the request after construction.
                GetPeerDialogs request = new GetPeerDialogs(0);
                request.items = inputObjects;
                return request;
            }
            // Reached for any index other than 0 to 28, negative ones included. It reads a single
            // peer and builds GetPeerSettings.
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
                return new GetPeerSettings(peer);
            }
        }
    }

    /**
     * Returns the constructor number paired with typeIndex. It must stay paired with the shape
     * read builds for the same index, including the default branch.
     */
    @Override // com.mimezo.tl2.TlDeserializer
    public final int getConstructorId() {
        // For example, typeIndex 25 returns 1468322785, and read for index 25 builds
        // GetMessagesViews. typeIndex 40 falls to the default and returns -270948702, the number
        // that matches read's GetPeerSettings branch.
        switch (this.typeIndex) {
            case 0:
                return -2130010132;
            case 1:
                return -553329330;
            case 2:
                return 1240027791;
            case 3:
                return -468934396;
            case 4:
                return 651135312;
            case 5:
                return -1594569905;
            case 6:
                return 1147761405;
            case 7:
                return 864953444;
            case 8:
                return 899735650;
            case 9:
                return 352892591;
            case 10:
                return 1318675378;
            case 11:
                return -709817306;
            case 12:
                return 1937010524;
            case 13:
                return -1565154314;
            case 14:
                return 82946729;
            case 15:
                return 1685588756;
            case 16:
                return -1364194508;
            case 17:
                return 1143203525;
            case 18:
                return 1364105629;
            case 19:
                return 1678738104;
            case 20:
                return -39416522;
            case 21:
                return -521245833;
            case 22:
                return 745510839;
            case 23:
                return 2096953366;
            case 24:
                return -1950707482;
            case 25:
                return 1468322785;
            case 26:
                return 2127598753;
            case 27:
                return 1848369232;
            case 28:
                return -462373635;
            default:
                return -270948702;
        }
    }

    /**
     * Passes this reader to Serializer together with the caller's exception flag. The cast names
     * the class each index yields; if read built a different class for that index, the cast
     * would throw ClassCastException.
     */
    @Override // com.mimezo.tl2.TlDeserializer
    public final com.mimezo.tl2.TlObject create(int i, com.mimezo.tgnet.AbstractSerializedData stream, boolean exception) {
        // The int i is passed through to Serializer unchanged; this method does not look at it.
        // With typeIndex 7 the result is cast to GetDocumentByHash, the class read builds for
        // index 7.
        switch (this.typeIndex) {
            case 0:
                return (GetBotCallbackAnswer) Serializer.deserialize(this, i, stream, exception);
            case 1:
                return (GetChatInviteImporters) Serializer.deserialize(this, i, stream, exception);
            case 2:
                return (GetChats) Serializer.deserialize(this, i, stream, exception);
            case 3:
                return (GetCommonChats) Serializer.deserialize(this, i, stream, exception);
            case 4:
                return (GetDhConfig) Serializer.deserialize(this, i, stream, exception);
            case 5:
                return (GetDialogs) Serializer.deserialize(this, i, stream, exception);
            case 6:
                return (GetDiscussionMessage) Serializer.deserialize(this, i, stream, exception);
            case 7:
                return (GetDocumentByHash) Serializer.deserialize(this, i, stream, exception);
            case 8:
                return (GetEmojiKeywords) Serializer.deserialize(this, i, stream, exception);
            case 9:
                return (EmojiKeywordsDifferenceRequest) Serializer.deserialize(this, i, stream, exception);
            case 10:
                return (EmojiKeywordsLanguagesResult) Serializer.deserialize(this, i, stream, exception);
            case 11:
                return (GetEmojiURL) Serializer.deserialize(this, i, stream, exception);
            case 12:
                return (GetExportedChatInvite) Serializer.deserialize(this, i, stream, exception);
            case 13:
                return (GetExportedChatInvites) Serializer.deserialize(this, i, stream, exception);
            case 14:
                return (GetFavedStickers) Serializer.deserialize(this, i, stream, exception);
            case 15:
                return (GetFeaturedStickers) Serializer.deserialize(this, i, stream, exception);
            case 16:
                return (GetFullChat) Serializer.deserialize(this, i, stream, exception);
            case 17:
                return (GetHistory) Serializer.deserialize(this, i, stream, exception);
            case 18:
                return (GetInlineBotResults) Serializer.deserialize(this, i, stream, exception);
            case 19:
                return (GetMaskStickers) Serializer.deserialize(this, i, stream, exception);
            case 20:
                return (GetMessageEditData) Serializer.deserialize(this, i, stream, exception);
            case 21:
                return (GetMessageReactionsList) Serializer.deserialize(this, i, stream, exception);
            case 22:
                return (GetMessageReadParticipants) Serializer.deserialize(this, i, stream, exception);
            case 23:
                return (GetMessages) Serializer.deserialize(this, i, stream, exception);
            case 24:
                return (GetMessagesReactions) Serializer.deserialize(this, i, stream, exception);
            case 25:
                return (GetMessagesViews) Serializer.deserialize(this, i, stream, exception);
            case 26:
                return (GetOldFeaturedStickers) Serializer.deserialize(this, i, stream, exception);
            case 27:
                return (GetOnlines) Serializer.deserialize(this, i, stream, exception);
            case 28:
                return (GetPeerDialogs) Serializer.deserialize(this, i, stream, exception);
            default:
                return (GetPeerSettings) Serializer.deserialize(this, i, stream, exception);
        }
    }

    /**
     * Uses the same index-to-class casts as create, but calls the three-argument
     * Serializer.deserialize, which takes no exception flag.
     */
    @Override // com.mimezo.tl2.TlDeserializer
    public final com.mimezo.tl2.TlObject createPartial(int i, com.mimezo.tgnet.AbstractSerializedData stream) {
        switch (this.typeIndex) {
            case 0:
                return (GetBotCallbackAnswer) Serializer.deserialize(this, i, stream);
            case 1:
                return (GetChatInviteImporters) Serializer.deserialize(this, i, stream);
            case 2:
                return (GetChats) Serializer.deserialize(this, i, stream);
            case 3:
                return (GetCommonChats) Serializer.deserialize(this, i, stream);
            case 4:
                return (GetDhConfig) Serializer.deserialize(this, i, stream);
            case 5:
                return (GetDialogs) Serializer.deserialize(this, i, stream);
            case 6:
                return (GetDiscussionMessage) Serializer.deserialize(this, i, stream);
            case 7:
                return (GetDocumentByHash) Serializer.deserialize(this, i, stream);
            case 8:
                return (GetEmojiKeywords) Serializer.deserialize(this, i, stream);
            case 9:
                return (EmojiKeywordsDifferenceRequest) Serializer.deserialize(this, i, stream);
            case 10:
                return (EmojiKeywordsLanguagesResult) Serializer.deserialize(this, i, stream);
            case 11:
                return (GetEmojiURL) Serializer.deserialize(this, i, stream);
            case 12:
                return (GetExportedChatInvite) Serializer.deserialize(this, i, stream);
            case 13:
                return (GetExportedChatInvites) Serializer.deserialize(this, i, stream);
            case 14:
                return (GetFavedStickers) Serializer.deserialize(this, i, stream);
            case 15:
                return (GetFeaturedStickers) Serializer.deserialize(this, i, stream);
            case 16:
                return (GetFullChat) Serializer.deserialize(this, i, stream);
            case 17:
                return (GetHistory) Serializer.deserialize(this, i, stream);
            case 18:
                return (GetInlineBotResults) Serializer.deserialize(this, i, stream);
            case 19:
                return (GetMaskStickers) Serializer.deserialize(this, i, stream);
            case 20:
                return (GetMessageEditData) Serializer.deserialize(this, i, stream);
            case 21:
                return (GetMessageReactionsList) Serializer.deserialize(this, i, stream);
            case 22:
                return (GetMessageReadParticipants) Serializer.deserialize(this, i, stream);
            case 23:
                return (GetMessages) Serializer.deserialize(this, i, stream);
            case 24:
                return (GetMessagesReactions) Serializer.deserialize(this, i, stream);
            case 25:
                return (GetMessagesViews) Serializer.deserialize(this, i, stream);
            case 26:
                return (GetOldFeaturedStickers) Serializer.deserialize(this, i, stream);
            case 27:
                return (GetOnlines) Serializer.deserialize(this, i, stream);
            case 28:
                return (GetPeerDialogs) Serializer.deserialize(this, i, stream);
            default:
                return (GetPeerSettings) Serializer.deserialize(this, i, stream);
        }
    }

    /**
     * The body matches createPartial case for case. Changing one of these two switches needs the
     * same change in the other, or the two methods will return different classes for the same
     * index.
     */
    @Override // com.mimezo.tl2.TlDeserializer
    public final com.mimezo.tl2.TlObject readPartial(int i, com.mimezo.tgnet.AbstractSerializedData stream) {
        switch (this.typeIndex) {
            case 0:
                return (GetBotCallbackAnswer) Serializer.deserialize(this, i, stream);
            case 1:
                return (GetChatInviteImporters) Serializer.deserialize(this, i, stream);
            case 2:
                return (GetChats) Serializer.deserialize(this, i, stream);
            case 3:
                return (GetCommonChats) Serializer.deserialize(this, i, stream);
            case 4:
                return (GetDhConfig) Serializer.deserialize(this, i, stream);
            case 5:
                return (GetDialogs) Serializer.deserialize(this, i, stream);
            case 6:
                return (GetDiscussionMessage) Serializer.deserialize(this, i, stream);
            case 7:
                return (GetDocumentByHash) Serializer.deserialize(this, i, stream);
            case 8:
                return (GetEmojiKeywords) Serializer.deserialize(this, i, stream);
            case 9:
                return (EmojiKeywordsDifferenceRequest) Serializer.deserialize(this, i, stream);
            case 10:
                return (EmojiKeywordsLanguagesResult) Serializer.deserialize(this, i, stream);
            case 11:
                return (GetEmojiURL) Serializer.deserialize(this, i, stream);
            case 12:
                return (GetExportedChatInvite) Serializer.deserialize(this, i, stream);
            case 13:
                return (GetExportedChatInvites) Serializer.deserialize(this, i, stream);
            case 14:
                return (GetFavedStickers) Serializer.deserialize(this, i, stream);
            case 15:
                return (GetFeaturedStickers) Serializer.deserialize(this, i, stream);
            case 16:
                return (GetFullChat) Serializer.deserialize(this, i, stream);
            case 17:
                return (GetHistory) Serializer.deserialize(this, i, stream);
            case 18:
                return (GetInlineBotResults) Serializer.deserialize(this, i, stream);
            case 19:
                return (GetMaskStickers) Serializer.deserialize(this, i, stream);
            case 20:
                return (GetMessageEditData) Serializer.deserialize(this, i, stream);
            case 21:
                return (GetMessageReactionsList) Serializer.deserialize(this, i, stream);
            case 22:
                return (GetMessageReadParticipants) Serializer.deserialize(this, i, stream);
            case 23:
                return (GetMessages) Serializer.deserialize(this, i, stream);
            case 24:
                return (GetMessagesReactions) Serializer.deserialize(this, i, stream);
            case 25:
                return (GetMessagesViews) Serializer.deserialize(this, i, stream);
            case 26:
                return (GetOldFeaturedStickers) Serializer.deserialize(this, i, stream);
            case 27:
                return (GetOnlines) Serializer.deserialize(this, i, stream);
            case 28:
                return (GetPeerDialogs) Serializer.deserialize(this, i, stream);
            default:
                // Out-of-range indexes end here, as in each of the other four switches in the
                // class.
                return (GetPeerSettings) Serializer.deserialize(this, i, stream);
        }
    }
}
