/*
 * Decodes one TL-serialized object from an AbstractSerializedData stream, with the object's layout
 * fixed by the integer type given at construction. Values 0 to 28 each pick one layout, and any
 * other value falls to the DeleteHistory layout. read consumes the fields in wire order and builds
 * the result, handing three of the longer layouts to the static helpers readVectorBundle,
 * readTypedPayload and readCompoundUpdate. create, createPartial and readPartial pass this factory
 * back into Serializer and cast what comes back to the class that matches type, while
 * getConstructorId reports the id tied to the same type. The only state is the final type field,
 * so one instance serves one layout for its whole life, and the switches in all five methods must
 * stay in step.
 */
package com.mimezo.cdn;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.channels.AdminLogResult;
import com.mimezo.channels.ChannelParticipantsItem;
import com.mimezo.channels.CheckUsername;
import com.mimezo.channels.ConvertToGigagroup;
import com.mimezo.channels.CreateChannel;
import com.mimezo.channels.DeleteChannel;
import com.mimezo.channels.DeleteHistory;
import com.mimezo.channels.RequestResult;
import com.mimezo.botapi.AnswerWebhookJsonQuery;
import com.mimezo.botapi.GetBotCommands;
import com.mimezo.botapi.ResetBotCommands;
import com.mimezo.botapi.SendCustomRequest;
import com.mimezo.botapi.SetBotCommands;
import com.mimezo.filetype.FileGif;
import com.mimezo.filetype.FileJpeg;
import com.mimezo.filetype.FileMov;
import com.mimezo.filetype.FileMp3;
import com.mimezo.filetype.FileMp4;
import com.mimezo.filetype.FilePartial;
import com.mimezo.filetype.FilePdf;
import com.mimezo.filetype.FilePng;
import com.mimezo.filetype.FileType;
import com.mimezo.filetype.FileUnknown;
import com.mimezo.filetype.FileWebp;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.BotCommandScope;
import com.mimezo.schema.ChannelAdminLogEvent;
import com.mimezo.schema.ChannelParticipant;
import com.mimezo.schema.FileHash;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.InputChatBase;
import com.mimezo.schema.InputChatPhoto;
import com.mimezo.schema.InputNotifyPeer;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.ObjectDecoder2;
import com.mimezo.schema.DataJSON;
import com.mimezo.schema.TlFactory;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserFull;
import com.mimezo.schema.UserItem;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Reads and creates TL objects; {@code type} selects which object this factory handles.
 */
public final class TlObjectFactory implements BareFactory {

   /**
    * Selects the layout for every method. Values 0 to 28 are handled explicitly, and any other
    * value, negative or above 28, lands in the default branch of all five switches and so means
    * DeleteHistory. Being final, it cannot change after construction.
    */
   public final int type;

    /**
     * Stores the selector without a range check, so a value such as 99 builds a factory that
     * reads, creates and identifies DeleteHistory.
     */
    public TlObjectFactory(int type) {
        this.type = type;
    }

    /**
     * Reads the fields of the selected layout in the exact order they sit on the wire; every
     * readInt32, readString, readByteArray or readObject advances the stream, so a misplaced read
     * shifts every later field. Vectors are read as the vector id named in the existing comment,
     * then a count, then that many elements. A mismatched vector id, or an element id no branch
     * recognises, throws UnknownConstructorException carrying the id found and the ids expected.
     * Kotlin Intrinsics checks throw when the stream argument or a required decoded value is null.
     */
    @Override
    public final TlObject read(AbstractSerializedData  stream) throws UnknownConstructorException {
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The whole payload is one byte buffer, stored on the new CdnFileItem as read;
                // disableFree is set to false explicitly on the item.
                NativeByteBuffer bytes = stream.readByteBuffer();
                CdnFileItem item = new CdnFileItem();
                item.bytes = bytes;
                
                item.disableFree = false;
                return item;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // A length-prefixed byte array is the only field, and checkNotNull rejects a null
                // result before it becomes the request token.
                byte[] requestToken = stream.readByteArray(true);
                Intrinsics.checkNotNull(requestToken);
                CdnFileReuploadNeeded reuploadNeed = new CdnFileReuploadNeeded();
                reuploadNeed.requestToken  = requestToken;
                return reuploadNeed;
            }
            case 2:
                // Layout 2 is decoded by readVectorBundle, which returns a FileCdnRedirect.
                return readVectorBundle(stream);
            case 3:
                // Layout 3 is decoded by readTypedPayload, which returns a FileItem.
                return readTypedPayload(stream);
            case 4: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Wire order is token, offset, limit, while the GetCdnFile constructor takes
                // offset, limit, token; keep that reordering in step if either side changes.
                byte[] fileToken = stream.readByteArray(true);
                int offset = stream.readInt32(true);
                int limit = stream.readInt32(true);

                // The token is checked only after both ints are consumed, so a null token still
                // leaves the stream past the limit field.
                Intrinsics.checkNotNull(fileToken);
                GetCdnFile requestFile = new GetCdnFile(offset, limit, fileToken);
              
                return requestFile;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Starts with the same token and offset as layout 4 but has no limit field, and
                // the request is filled through its fields rather than a constructor.
                byte[] fileToken = stream.readByteArray(true);
                int offset = stream.readInt32(true);
                Intrinsics.checkNotNull(fileToken);
                GetCdnFileHashes fileRequest = new GetCdnFileHashes();
                fileRequest.fileToken = fileToken;
                fileRequest.offset = offset;

                return fileRequest;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The flags word only supplies booleans here; no later field depends on it. For
                // flags = 3 both cdnSupported and precise are true, for flags = 2 only precise is,
                // and all higher bits are ignored.
                int flags = stream.readInt32(true);
                boolean cdnSupported = (flags & 1) != 0;
                boolean precise = (flags & 2) != 0;
                // The location is decoded through the INPUT_FILE_LOCATION factory and cast to
                // InputChatPhoto, so an object of another class fails with ClassCastException
                // before offset and limit are read.
                InputChatPhoto location = (InputChatPhoto) Serializer.readObject(TlFactory.INPUT_FILE_LOCATION, stream);
                int offset = stream.readInt32(true);
                int limit = stream.readInt32(true);
                return new GetFile(cdnSupported, precise, location, offset,  limit);
            }
            case 7: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Unlike layout 6 there are no flags or limit: the location comes first, then one
                // offset, and the null check on the location runs only after the offset is
                // consumed.
                InputChatPhoto location = (InputChatPhoto)Serializer.readObject(TlFactory.INPUT_FILE_LOCATION, stream);
                int offset = stream.readInt32(true);
                Intrinsics.checkNotNullParameter(location, "location");
                GetFileHashes getFileHashes = new GetFileHashes();
                getFileHashes.location = location;
                getFileHashes.offset = offset;
                return getFileHashes;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The location uses the INPUT_WEB_FILE_LOCATION factory and is cast to
                // InputNotifyPeer; offset and limit follow as two int32 values and go straight to
                // the constructor.
                InputNotifyPeer location = (InputNotifyPeer) Serializer.readObject(TlFactory.INPUT_WEB_FILE_LOCATION, stream);
                int offset = stream.readInt32(true);
                int limit = stream.readInt32(true);
                return new GetWebFile(location,offset,limit);
            }
            case 9: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Two byte arrays in a row, file token then request token, in the same order as
                // they are stored on ReuploadCdnFile.
                byte[] fileToken =stream.readByteArray(true);
                byte[] requestToken = stream.readByteArray(true);
                Intrinsics.checkNotNull(fileToken);
                // Both tokens are null-checked only after both have been read, so either failure
                // leaves the stream past the second array.
                Intrinsics.checkNotNull(requestToken);
                ReuploadCdnFile reuploadCdnFile = new ReuploadCdnFile();
                reuploadCdnFile.fileToken = fileToken;
                reuploadCdnFile.requestToken = requestToken;
                return reuploadCdnFile;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The 64-bit file id precedes the part index and the total part count, then the
                // part's bytes as a buffer; all four go to the SaveBigFilePart constructor in wire
                // order.
                long fileId = stream.readInt64(true);
                int filePart = stream.readInt32(true);
                int fileTotalParts = stream.readInt32(true);
                NativeByteBuffer bytes = stream.readByteBuffer();
                return new SaveBigFilePart(fileId, filePart, fileTotalParts, bytes);
            }
            case 11: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Same shape as layout 10 without the total-parts field.
                long fileId = stream.readInt64(true);
                int filePart = stream.readInt32(true);
                NativeByteBuffer bytes = stream.readByteBuffer();
                return new SaveFilePart(fileId, filePart, bytes);
            }
            case 12: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Fields arrive as size, MIME string, file type id, mtime and bytes; the type id
                // is resolved by the switch below before mtime is read.
                int size = stream.readInt32(true);
                String mimeType = stream.readString(true);
                FileType fileType = null;
                // The file type id selects one of ten FileType singletons. readTypedPayload maps
                // the same ten ids to the same singletons, so an added or changed type has to be
                // made in both switches.
                int magic = stream.readInt32(true);
                switch (magic) {
                    case -1432995067: {
                        fileType  = FileUnknown.INSTANCE;
                        break;
                    }
                    case -1373745011: {
                        fileType  = FilePdf.INSTANCE;
                        break;
                    }
                    case -1278304028: {
                        fileType  = FileMp4.INSTANCE;
                        break;
                    }
                    case -891180321: {
                        fileType  = FileGif.INSTANCE;
                        break;
                    }
                    case 8322574: {
                        fileType  = FileJpeg.INSTANCE;
                        break;
                    }
                    case 172975040: {
                        fileType  = FilePng.INSTANCE;
                        break;
                    }
                    case 276907596: {
                        fileType  = FileWebp.INSTANCE;
                        break;
                    }
                    case 1086091090: {
                        fileType  = FilePartial.INSTANCE;
                        break;
                    }
                    case 1258941372: {
                        fileType  = FileMov.INSTANCE;
                        break;
                    }
                    case 1384777335: {
                        fileType  = FileMp3.INSTANCE;
                        break;
                    }
                    // An id outside the ten throws before mtime and bytes are read, with an empty
                    // expected list.
                    default: {
                        throw new UnknownConstructorException(magic, new int[0]);
                    }
                }
                int mtime = stream.readInt32(true);
                NativeByteBuffer bytes = stream.readByteBuffer();
                // The MIME string is checked only after the whole object has been consumed, so a
                // null string is reported with the stream already past the bytes.
                Intrinsics.checkNotNull(mimeType);
                WebFile webFile = new WebFile();
                webFile.size = size;
                webFile.mimeType = mimeType;
                webFile.fileType = fileType;
                webFile.mtime = mtime;
                webFile.bytes = bytes;
                // disableFree is cleared on the WebFile, matching how layout 0 treats its
                // CdnFileItem.
                webFile.disableFree = false;
                return webFile;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // A single object decoded with the INPUT_PAYMENT_CREDENTIALS factory and cast to
                // InputPaymentCredentialsBase is the only field and the only argument of
                // GetFullUser.
                InputPaymentCredentialsBase id = (InputPaymentCredentialsBase) Serializer.readObject(TlFactory.INPUT_PAYMENT_CREDENTIALS, stream);
                return new com.mimezo.users.GetFullUser(id);
            }
            case 14: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // List elements use the same factory as layout 13 and are stored as returned,
                // without a cast.
                TlFactory lf = TlFactory.INPUT_PAYMENT_CREDENTIALS;
                ArrayList list = null;
                // 481674261 is the vector constructor id
                int m = stream.readInt32(true);
                // Any id other than the vector id stops parsing before the count is read.
                if (m != 481674261) {
                    int[] expected = new int[]{481674261};
                    throw new UnknownConstructorException(m, expected);
                }

                // A count of zero or a negative count skips the loop and leaves an empty, non-null
                // list; for r = 3 exactly three objects are read.
                int r = stream.readInt32(true);
               list = new ArrayList();
                for (int k = 0; k < r; k++) {
                    list.add(Serializer.readObject(lf, stream));
                }

                com.mimezo.users.GetUsers getUsers = new com.mimezo.users.GetUsers();
                getUsers.inputUsers = list;
                return getUsers;
            }

            case 15: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The full user comes first via UserFull.FACTORY, then a chats vector, then a
                // users vector, always in that order.
                UserFull fullUser = (UserFull) Serializer.readWithFactory(UserFull.FACTORY, stream);
                ArrayList chats = null;
                ObjectDecoder2 cR = ObjectDecoder2.idStringReader;
                int chatsVector = stream.readInt32(true);
                // 0x1CB5C415 is 481674261 written in hex, so this test and the expected array in
                // the else branch agree.
                if (chatsVector == 0x1CB5C415) {
                    int chatCount = stream.readInt32(true);
                    chats  = new ArrayList();

                    for (int chatIndex = 0; chatIndex < chatCount; chatIndex++) {
                        // Each chat is decoded by the idStringReader decoder and kept as a plain
                        // Object.
                        Object chat = Serializer.readObject(cR, stream);

                    chats.add(chat);
                    }
                }
                else {
                    int[] expected = new int[]{481674261};
                    throw new UnknownConstructorException(chatsVector, expected);
                }

                int m = stream.readInt32(true);
                ArrayList users = null;
                // Same vector check as for chats, written as an equality test with the throw in
                // the else branch; the effect is the same as the inequality tests used elsewhere.
                if (m == 0x1CB5C415) {
                    int r = stream.readInt32(true);
                    users  = new ArrayList();

                    for (int k = 0; k < r; k++) {
                        Object user;
                        // Each user element starts with its own constructor id, which picks one of
                        // four decoders. The same four-way choice is repeated in layouts 22 and 23
                        // and in readCompoundUpdate, so a new user form has to be added in all
                        // four places.
                        int it = stream.readInt32(true);
                        switch (it) {
                            case -742634630: {
                                // The empty-user form carries only a 64-bit id after its
                                // constructor id.
                                long id = stream.readInt64(true);
                                UserEmpty userEmpty = new UserEmpty();
                                userEmpty.id = id;
                                user = userEmpty;
                                break;
                            }
                            case -526645546: {
                                user = UserItemL141Parser.INSTANCE.read(stream);
                                break;
                            }
                            case -1102610904: {
                                // This branch alone reads through UserItem.DEFAULT_INSTANCE and
                                // casts the result to UserItem; the other two full forms go
                                // through their parser singletons.
                                user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                                break;
                            }
                            case 1073147056: {
                                user = UserItemL139Parser.INSTANCE.read(stream);
                                break;
                            }

                            // An unknown user id aborts the whole read with an empty expected
                            // list, and the partly filled list is dropped with it.
                            default: {
                                throw new UnknownConstructorException(it, new int[0]);
                            }
                        }


                        users.add(user);
                    }
                }
                else {
                    int[] expected = new int[]{481674261};
                    throw new UnknownConstructorException(m, expected);
                }


                // fullUser is checked only after chats and users are consumed, so a null full user
                // is reported with the stream already past both vectors.
                Intrinsics.checkNotNullParameter(fullUser, "fullUser");
                com.mimezo.users.UserFull userFull = new com.mimezo.users.UserFull();
                userFull.fullUser = fullUser;
                userFull.chats = chats;
                userFull.users = users;
                return userFull;
            }
            case 16:{
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Only bit 1 of the leading flags word is kept, as success; for a flags word of 3,
                // success is true and bit 2 is dropped.
                boolean success = (stream.readInt32(true) & 1) != 0;
                long queryId = stream.readInt64(true);
                // Endpoint string and timeout sit between the query id and the DataJSON method on
                // the wire, while the constructor takes success last.
                String endpoint = stream.readString(true);
                int timeout = stream.readInt32(true);
                DataJSON method = (DataJSON) Serializer.readWithFactory(DataJSON.FACTORY, stream);
                Intrinsics.checkNotNull(endpoint);
                return new com.mimezo.webhook.WebhookAnswer(queryId, endpoint, timeout, method, success);
            }
            case 17 : {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // A 64-bit query id then one DataJSON object decoded with DataJSON.FACTORY, which
                // must not be null.
                long queryId = stream.readInt64(true);
                DataJSON data = (DataJSON) Serializer.readWithFactory(DataJSON.FACTORY, stream);
                Intrinsics.checkNotNullParameter(data, "data");
                AnswerWebhookJsonQuery AnswerWebhookJsonQuery = new AnswerWebhookJsonQuery();
                AnswerWebhookJsonQuery.queryId = queryId;
                AnswerWebhookJsonQuery.data = data;
                return AnswerWebhookJsonQuery;
            }
            case 18: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The scope is decoded with peerEventReader and cast to BotCommandScope, and the
                // language code string follows. Layouts 18 and 19 share this exact wire shape and
                // differ only in the class built.
                BotCommandScope scope = (BotCommandScope)Serializer.readObject(ObjectDecoder2.peerEventReader, stream);
                String langCode = stream.readString(true);
                Intrinsics.checkNotNull(langCode);
                Intrinsics.checkNotNullParameter(scope, "scope");
                GetBotCommands getBotCommands = new GetBotCommands();
                getBotCommands.scope = scope;
                getBotCommands.langCode = langCode;
                return getBotCommands;
            }
            case 19: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Reads the same two fields as layout 18 and builds ResetBotCommands instead.
                BotCommandScope scope = (BotCommandScope)Serializer.readObject(ObjectDecoder2.peerEventReader, stream);
                String langCode = stream.readString(true);
                Intrinsics.checkNotNull(langCode);
                Intrinsics.checkNotNullParameter(scope, "scope");
                ResetBotCommands resetBotCommands = new ResetBotCommands();
                resetBotCommands.scope = scope;
                resetBotCommands.langCode = langCode;
                return resetBotCommands;
            }
            case 20 : {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Method name string first, then its DataJSON parameters; both are required.
                String customMethod = stream.readString(true);
                DataJSON params = (DataJSON) Serializer.readWithFactory(DataJSON.FACTORY, stream);
                Intrinsics.checkNotNull(customMethod);
                Intrinsics.checkNotNullParameter(params, "params");
                SendCustomRequest sendCustomRequest = new SendCustomRequest();
                sendCustomRequest.customMethod = customMethod;
                sendCustomRequest.params = params;
                return sendCustomRequest;
            }
            case 21 : {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Starts like layouts 18 and 19, then adds a vector of BotCommand objects.
                BotCommandScope scope = (BotCommandScope)Serializer.readObject(ObjectDecoder2.peerEventReader, stream);
                String langCode = stream.readString(true);
                int readInt32 = stream.readInt32(true);
                // The language code is read before this check but null-checked only after the
                // command vector, so a null code surfaces late.
                if (readInt32 != 481674261) {
                    int[] expected = new int[]{481674261};
                    throw new UnknownConstructorException(readInt32, expected);
                }
                // For n = 2 exactly two BotCommand objects are read with BotCommand.FACTORY; n of
                // zero or below gives an empty command list.
                int n = stream.readInt32(true);
                ArrayList commands = new ArrayList();
                for (int j = 0; j < n; j++) {
                    commands.add(Serializer.readWithFactory(com.mimezo.schema.BotCommand.FACTORY, stream));
                }
                Intrinsics.checkNotNull(langCode);
                Intrinsics.checkNotNullParameter(scope, "scope");
                SetBotCommands setBotCommands = new SetBotCommands();
                setBotCommands.scope = scope;
                setBotCommands.langCode = langCode;
                setBotCommands.commands = commands;
                return setBotCommands;
            }
            case 22 : {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Three vectors follow back to back with no other fields: admin log events via
                // ChannelAdminLogEvent.CREATOR, chats via idStringReader, then users.
                int readInt32 = stream.readInt32(true);
                if (readInt32 != 481674261) {
                    int[] expected = new int[]{481674261};
                    throw new UnknownConstructorException(readInt32, expected);
                }
                int n = stream.readInt32(true);
                ArrayList events = new ArrayList();
                for (int j = 0; j < n; j++) {
                    events.add(Serializer.readWithFactory(ChannelAdminLogEvent.CREATOR, stream));
                }
                // chats and users start as null but are either assigned a fresh list or the branch
                // throws, so a returned AdminLogResult never holds a null list.
                int m = stream.readInt32(true);
                ArrayList chats = null;
                if (m == 481674261) {
                    int k = stream.readInt32(true);
                    chats = new ArrayList();
                    int u = 0;
                    while (u < k) {
                        // Each chat is stored as the decoded Object without a cast.
                        Object peer = Serializer.readObject(ObjectDecoder2.idStringReader, stream);
                        chats.add(peer);
                        u = u
                                             + 1;
                    }
                }
                else {
                    throw new UnknownConstructorException(m, new int[]{481674261});
                }
                int readInt322 = stream.readInt32(true);
                ArrayList users = null;
                if (readInt322 == 481674261) {
                    int readInt323 = stream.readInt32(true);
                    users = new ArrayList();
                    int w = 0;
                    // The counter w advances inside each matching case rather than at the end of
                    // the loop; the default case throws, which ends the loop, and a case that
                    // skipped the increment would keep reading past the declared count.
                    while (w < readInt323) {
                         Object userItem = null;
           
           // Each user element is preceded by its own constructor id, decoded with the same
           // four-way choice as layout 15.
           int id1 = stream.readInt32(true);
           switch (id1) {
               case -742634630:{
                   long id = stream.readInt64(true);
                   userItem = new UserEmpty();
                   ((UserEmpty)userItem).id = id;
                   users.add(userItem);
                    w = w
                                             + 1;
                   break;
               }
              
               case 1073147056: {
                   Object user = UserItemL139Parser.INSTANCE.read(stream);
                   userItem = user;
                   users.add(userItem);
                    w = w
                                             + 1;
                   break;
               }
                case -526645546: {
                   Object user = UserItemL141Parser.INSTANCE.read(stream);
                   userItem = user;
                   users.add(userItem);
                    w = w
                                             + 1;
                   break;
               }
               case -1102610904: {
                   UserItem user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                   userItem = user;
                   users.add(userItem);
                   w = w + 1;
                   break;
               }
               default:{
                   throw new UnknownConstructorException(id1, new int[0]);
               }
           }} 
                } else {
                    throw new UnknownConstructorException(readInt322, new int[]{481674261});
                }
                AdminLogResult adminLogResult = new AdminLogResult();
                adminLogResult.events = events;
                adminLogResult.chats = chats;
                adminLogResult.users = users;
                return adminLogResult;
            }
            case 23 :{
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The participant is decoded with chatAdminReader and cast to ChannelParticipant;
                // chats and users vectors then follow as in layout 22.
                ChannelParticipant participant = (ChannelParticipant)Serializer.readObject(ObjectDecoder2.chatAdminReader, stream);
                int l = stream.readInt32(true);
                  ArrayList chats = null;
                if (l == 481674261) {
                    int k = stream.readInt32(true);
                chats = new ArrayList();

                int u = 0;
                while (u < k) { 
                // Chats are decoded with idStringReader and stored as plain Objects.
                Object peer = Serializer.readObject(ObjectDecoder2.idStringReader, stream);
                chats.add(peer);
                u = u
                + 1;
                }
                } 
                else {

                    int[] expected = new int[]{481674261};
                    throw new UnknownConstructorException(l, expected);
                }

                // The users vector repeats the four-way user decoding of layout 22, including the
                // per-case increment of w and the throw on an unrecognised id.
                int gh = stream.readInt32(true);
                ArrayList users = null;
                if (gh == 481674261) {
                    int m  = stream.readInt32(true);   
                    users = new ArrayList();
                    int w = 0;
                    while (w < m) { 
                        Object userItem = null;
          
          int id1 = stream.readInt32(true);
          switch (id1) {
              case -742634630:{
                  long id = stream.readInt64(true);
                  userItem = new UserEmpty();
                  ((UserEmpty)userItem).id = id;
                  users.add(userItem);
                   w = w
                                            + 1;
                  break;
              }
             
              case 1073147056: {
                  Object user = UserItemL139Parser.INSTANCE.read(stream);
                  userItem = user;
                  users.add(userItem);
                   w = w
                                            + 1;
                  break;
              }
                case -526645546: {
                   Object user = UserItemL141Parser.INSTANCE.read(stream);
                   userItem = user;
                   users.add(userItem);
                    w = w
                                             + 1;
                   break;
               }
               case -1102610904: {
                   UserItem user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                   userItem = user;
                   users.add(userItem);
                   w = w + 1;
                   break;
               }
              default:{
                  throw new UnknownConstructorException(id1, new int[0]);
              }
          }
                    
                }
            }
                else {
                    int[] expected = new int[]{481674261};
                    throw new UnknownConstructorException(gh, expected);
                }

                // The participant null check runs only after both vectors have been consumed.
                Intrinsics.checkNotNullParameter(participant, "participant");
                RequestResult requestResult = new RequestResult();
                requestResult.participant = participant;
                requestResult.chats = chats;
                requestResult.users = users;
                return requestResult;
            }
            case 24: {
                // Layout 24 is decoded by readCompoundUpdate into a ChannelParticipantsItem.
                return readCompoundUpdate(stream);
            }
            case 25 : {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The channel is decoded with inputPeerReader and cast to GroupCallBase; layouts
                // 25, 26, 28 and the default branch all begin this way.
                GroupCallBase channel = (GroupCallBase)Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                String username = stream.readString(true);
                // The username is required and checked before CheckUsername is built; the channel
                // gets no null check here.
                Intrinsics.checkNotNull(username);
                return new CheckUsername(channel,username);
            }
            case 26: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                GroupCallBase channel = (GroupCallBase)Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                Intrinsics.checkNotNullParameter(channel, "channel");
                ConvertToGigagroup convertToGigagroup = new ConvertToGigagroup();
                convertToGigagroup.channel = channel;
                return convertToGigagroup;
            }
            case 27:{
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bits of the flags word: 1 broadcast, 2 megagroup, 4 geo present, 8 for import,
                // and the sign bit Integer.MIN_VALUE call requests disabled. For flags = 5 the
                // channel is a broadcast with geo data; for flags = 2 it is a megagroup without
                // it.
                int flags = stream.readInt32(true);
                int hasGeo = (flags & 4) != 0 ? 1:0;
                boolean broadcast = (flags & 1) != 0;
                boolean megagroup = (flags & 2) != 0;
                boolean _for_import = (flags & 8) != 0;
                boolean call_requests_disabled = (flags & Integer.MIN_VALUE) != 0;
                String title = stream.readString(true);
                String about = stream.readString(true);
                // Geo point and address are on the wire only when bit 4 is set; otherwise neither
                // is read and both reach the constructor as null, which keeps the stream aligned
                // for whatever follows.
                InputChatBase geoPoint = (hasGeo != 0) ? (InputChatBase)Serializer.readObject(TlFactory.INPUT_GEO_POINT, stream):null;
                String address = (hasGeo != 0) ? stream.readString(true):null;
                // Title and about are required, while the geo values may be null.
                Intrinsics.checkNotNull(title);
                Intrinsics.checkNotNull(about);
                return new CreateChannel(broadcast,megagroup,_for_import,title,about,geoPoint,address,call_requests_disabled);
            }
            case 28: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                GroupCallBase channel = (GroupCallBase)Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                // The decoded channel is passed on without a null check.
                return new DeleteChannel(channel);
            }
            // Any type outside 0 to 28 reads a peer via inputPeerReader followed by an int32 maxId
            // and builds DeleteHistory.
            default:{
                Intrinsics.checkNotNullParameter(stream, "stream");
                GroupCallBase peer = (GroupCallBase)Serializer.readObject(ObjectDecoder2.inputPeerReader, stream);
                int maxId = stream.readInt32(true);
                return new DeleteHistory(peer,maxId);
            }

        }
    }

    /**
     * Passes creation back to Serializer.createObject with this factory, the constructor id, the
     * stream and the exception flag, then casts the result to the class that matches type; a
     * result of another class throws ClassCastException. The pairing of case to class mirrors
     * read, including DeleteHistory for every unlisted type.
     */
    @Override
    public final TlObject create(int constructor,  AbstractSerializedData  stream, boolean exception) {
        switch (type) {
            case 0: {
                return (CdnFileItem) Serializer.createObject(this, constructor, stream, exception);
            }
            case 1: {
                return (CdnFileReuploadNeeded) Serializer.createObject(this, constructor, stream, exception);
            }
            case 2: {
                return (FileCdnRedirect) Serializer.createObject(this, constructor, stream, exception);
            }
            case 3: {
                return (FileItem) Serializer.createObject(this, constructor, stream, exception);
            }
            case 4: {
                return (GetCdnFile) Serializer.createObject(this, constructor, stream, exception);
            }
            case 5: {
                return (GetCdnFileHashes) Serializer.createObject(this, constructor, stream, exception);
            }
            case 6: {
                return (GetFile) Serializer.createObject(this, constructor, stream, exception);
            }
            case 7: {
                return (GetFileHashes) Serializer.createObject(this, constructor, stream, exception);
            }
            case 8: {
                return (GetWebFile) Serializer.createObject(this, constructor, stream, exception);
            }
            case 9: {
                return (ReuploadCdnFile) Serializer.createObject(this, constructor, stream, exception);
            }
            case 10: {
                return (SaveBigFilePart) Serializer.createObject(this, constructor, stream, exception);
            }
            case 11: {
                return (SaveFilePart) Serializer.createObject(this, constructor, stream, exception);
            }
            case 12: {
                return (WebFile) Serializer.createObject(this, constructor, stream, exception);
            }
            case 13: {
                return (com.mimezo.users.GetFullUser) Serializer.createObject(this, constructor, stream, exception);
            }
            case 14: {
                return (com.mimezo.users.GetUsers) Serializer.createObject(this, constructor, stream, exception);
            }
            case 15: {
                return (com.mimezo.users.UserFull) Serializer.createObject(this, constructor, stream, exception);
            }
            case 16: {
                return (com.mimezo.webhook.WebhookAnswer) Serializer.createObject(this, constructor, stream, exception);
            }
            case 17: {
                return (AnswerWebhookJsonQuery) Serializer.createObject(this, constructor, stream, exception);
            }
            case 18: {
                return (GetBotCommands) Serializer.createObject(this, constructor, stream, exception);
            }
            case 19: {
                return (ResetBotCommands) Serializer.createObject(this, constructor, stream, exception);
            }
            case 20: {
                return (SendCustomRequest) Serializer.createObject(this, constructor, stream, exception);
            }
            case 21: {
                return (SetBotCommands) Serializer.createObject(this, constructor, stream, exception);
            }
            case 22: {
                return (AdminLogResult) Serializer.createObject(this, constructor, stream, exception);
            }
            case 23: {
                return (RequestResult) Serializer.createObject(this, constructor, stream, exception);
            }
            case 24: {
                return (ChannelParticipantsItem) Serializer.createObject(this, constructor, stream, exception);
            }
            case 25: {
                return (CheckUsername) Serializer.createObject(this, constructor, stream, exception);
            }
            case 26: {
                return (ConvertToGigagroup) Serializer.createObject(this, constructor, stream, exception);
            }
            case 27: {
                return (CreateChannel) Serializer.createObject(this, constructor, stream, exception);
            }
            case 28: {
                return (DeleteChannel) Serializer.createObject(this, constructor, stream, exception);
            }
            default:{
                return (DeleteHistory) Serializer.createObject(this, constructor, stream, exception);
            }
        }
    }

    /**
     * Uses the same pairing of type to class as create, but through
     * Serializer.createPartialObject, which takes no exception flag.
     */
    @Override
    public final TlObject createPartial(int constructor,  AbstractSerializedData stream) {
        switch (type) {
            case 0: {
                 return (CdnFileItem) Serializer.createPartialObject(this, constructor, stream);
            }
            case 1:{
                 return (CdnFileReuploadNeeded) Serializer.createPartialObject(this, constructor, stream);
            }
            case 2: {
                return (FileCdnRedirect) Serializer.createPartialObject(this, constructor, stream);
            }
            case 3: {
                 return (FileItem) Serializer.createPartialObject(this, constructor, stream);
            }
            case 4: {
                 return (GetCdnFile) Serializer.createPartialObject(this, constructor, stream);
            }
            case 5: {
                 return (GetCdnFileHashes)  Serializer.createPartialObject(this, constructor, stream);
            }
            case 6:{
                 return (GetFile) Serializer.createPartialObject(this, constructor, stream);
            }
            case 7: {
                return (GetFileHashes) Serializer.createPartialObject(this, constructor, stream);
            }
            case 8: {
                return (GetWebFile) Serializer.createPartialObject(this, constructor, stream);
            }
            case 9:{
                 return (ReuploadCdnFile)Serializer.createPartialObject(this, constructor, stream);
            }
            case 10:{
                 return (SaveBigFilePart) Serializer.createPartialObject(this, constructor, stream);
            }
            case 11:{
                 return (SaveFilePart) Serializer.createPartialObject(this, constructor, stream);
            }
            case 12: {
                return (WebFile) Serializer.createPartialObject(this, constructor, stream);
            }
            case 13: {
                return  (com.mimezo.users.GetFullUser) Serializer.createPartialObject(this, constructor, stream);
            }
            case 14: {
                return  (com.mimezo.users.GetUsers) Serializer.createPartialObject(this, constructor, stream);
            }

            case 15: {
                return  (com.mimezo.users.UserFull) Serializer.createPartialObject(this, constructor, stream);
            }
            case 16: {
                return  (com.mimezo.webhook.WebhookAnswer) Serializer.createPartialObject(this, constructor, stream);
            }
            case 17: {
                return  (AnswerWebhookJsonQuery) Serializer.createPartialObject(this, constructor, stream);
            }
            case 18: {
                return  (GetBotCommands) Serializer.createPartialObject(this, constructor, stream);
            }
            case 19: {
                return  (ResetBotCommands) Serializer.createPartialObject(this, constructor, stream);
            }
            case 20: {
                return  (SendCustomRequest) Serializer.createPartialObject(this, constructor, stream);
            }
            case 21: {
                return  (SetBotCommands) Serializer.createPartialObject(this, constructor, stream);
            }
            case 22: {
                return  (AdminLogResult) Serializer.createPartialObject(this, constructor, stream);
            }
           case 23: {
                return  (RequestResult) Serializer.createPartialObject(this, constructor, stream);
            }
            case 24: {
                return  (ChannelParticipantsItem) Serializer.createPartialObject(this, constructor, stream);
            }
            case 25: {
                return  (CheckUsername) Serializer.createPartialObject(this, constructor, stream);
            }
            case 26: {
                return  (ConvertToGigagroup) Serializer.createPartialObject(this, constructor, stream);
            }
            case 27: {
                return  (CreateChannel) Serializer.createPartialObject(this, constructor, stream);
            }
            case 28: {
                return  (DeleteChannel) Serializer.createPartialObject(this, constructor, stream);
            }
            default:{
                return  (DeleteHistory) Serializer.createPartialObject(this, constructor, stream);
            }
        }
    }

    /**
     * Makes the same createPartialObject call as createPartial with the same arguments, the
     * constructor id here named m.
     */
    @Override
    public final TlObject readPartial(int m, AbstractSerializedData stream) {
        switch (type) {
            case 0: {
                return (CdnFileItem) Serializer.createPartialObject(this, m, stream);
            }
            case 1:{
                return (CdnFileReuploadNeeded) Serializer.createPartialObject(this, m, stream);
            }
            case 2: {
                return (FileCdnRedirect) Serializer.createPartialObject(this, m, stream);
            }
            case 3: {
                return (FileItem) Serializer.createPartialObject(this, m, stream);
            }
            case 4: {
                return (GetCdnFile) Serializer.createPartialObject(this, m, stream);
            }
            case 5: {
                return (GetCdnFileHashes)  Serializer.createPartialObject(this, m, stream);
            }
            case 6:{
                return (GetFile) Serializer.createPartialObject(this, m, stream);
            }
            case 7: {
                return (GetFileHashes) Serializer.createPartialObject(this, m, stream);
            }
            case 8: {
                return (GetWebFile) Serializer.createPartialObject(this, m, stream);
            }
            case 9:{
                return (ReuploadCdnFile)Serializer.createPartialObject(this, m, stream);
            }
            case 10:{
                return (SaveBigFilePart) Serializer.createPartialObject(this, m, stream);
            }
            case 11:{
                return (SaveFilePart) Serializer.createPartialObject(this, m, stream);
            }
            case 12: {
                return (WebFile) Serializer.createPartialObject(this, m, stream);
            }
            case 13: {
                return  (com.mimezo.users.GetFullUser) Serializer.createPartialObject(this, m, stream);
            }
            case 14: {
                return  (com.mimezo.users.GetUsers) Serializer.createPartialObject(this, m, stream);
            }

            case 15: {
                return  (com.mimezo.users.UserFull) Serializer.createPartialObject(this, m, stream);
            }
            case 16: {
                return  (com.mimezo.webhook.WebhookAnswer) Serializer.createPartialObject(this, m, stream);
            }
            case 17: {
                return  (AnswerWebhookJsonQuery) Serializer.createPartialObject(this, m, stream);
            }
            case 18: {
                return  (GetBotCommands) Serializer.createPartialObject(this, m, stream);
            }
            case 19: {
                return  (ResetBotCommands) Serializer.createPartialObject(this, m, stream);
            }
            case 20: {
                return  (SendCustomRequest) Serializer.createPartialObject(this, m, stream);
            }
            case 21: {
                return  (SetBotCommands) Serializer.createPartialObject(this, m, stream);
            }
            case 22: {
                return  (AdminLogResult) Serializer.createPartialObject(this, m, stream);
            }
            case 23: {
                return  (RequestResult) Serializer.createPartialObject(this, m, stream);
            }
            case 24: {
                return  (ChannelParticipantsItem) Serializer.createPartialObject(this, m, stream);
            }
            case 25: {
                return  (CheckUsername) Serializer.createPartialObject(this, m, stream);
            }
            case 26: {
                return  (ConvertToGigagroup) Serializer.createPartialObject(this, m, stream);
            }
            case 27: {
                return  (CreateChannel) Serializer.createPartialObject(this, m, stream);
            }
            case 28: {
                return  (DeleteChannel) Serializer.createPartialObject(this, m, stream);
            }
            default:{
                return  (DeleteHistory) Serializer.createPartialObject(this, m, stream);
            }
        }
    }

    /**
     * Returns a fixed id per type, using the same case numbering as read, so each layout reports
     * its own id; the default again covers every type outside 0 to 28.
     */
    @Override
    public final int getConstructorId() {
        switch (type) {
            case 0:{
                return -1449145777;
            }
            case 1: {
                return -290921362;
            }
            case 2: {
                return -242427324;
            }
            case 3: {
                return 157948117;
            }
            case 4:{
                return 536919235;
            }
            case 5: {
                return 1302676017;
            }
            case 6: {
                return -1319462148;
            }
            case 7: {
                return -956147407;
            }
            case 8: {
                return 619086221;
            }
            case 9: {
                return -1691921240;
            }
            case 10:{
                return -562337987;
            }
            case 11: {
                return -1291540959;
            }
            case 12: {
                return 568808380;
            }
            case 13: {
                return -1240508136;
            }
            case 14: {
                return 227648840;
            }
            case 15: {
                return 997004590;
            }
            case 16: {
                return -1644496661;
            }
            case 17: {
                return -434028723;
            }
            case 18: {
                return -481554986;
            }
            case 19: {
                return 1032708345;
            }
            case 20: {
                return -1440257555;
            }
            case 21: {
                return 85399130;
            }
            case 22: {
                return -309659827;
            }
           case 23: {
                return -541588713;
            }
            case 24: {
                return -1699676497;
            }
            case 25: {
                return 283557164;
            }
            case 26: {
                return 187239529;
            }
            case 27: {
                return 1029681423;
            }
            case 28: {
                return -1072619549;
            }
            default:{
                return -1355375294;
            }
        }
    }

    /**
     * Decodes layout 2: an int32 stored as dcId, three byte arrays (file token, encryption key,
     * encryption IV) in that order, then a vector of FileHash objects read with FileHash.CREATOR.
     */
    public static FileCdnRedirect readVectorBundle(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int readInt32 = stream.readInt32(true);
        byte[] fileToken = stream.readByteArray(true);
        byte[] encryptionKey = stream.readByteArray(true);
        byte[] encryptionIv = stream.readByteArray(true);
        // 481674261 is the vector constructor id
        int readInt322 = stream.readInt32(true);
        if (readInt322 != 481674261) {
            int[] expected = new int[]{481674261};
            throw new UnknownConstructorException(readInt322, expected);
        }
        int n = stream.readInt32(true);
        ArrayList fileHashes = new ArrayList();
        // Each element is cast to FileHash as it is added, so a decoder returning another class
        // fails with ClassCastException; a count of zero or less gives an empty list.
        for (int j = 0; j < n; j++) {
            Object hash = Serializer.readWithFactory(FileHash.CREATOR, stream);

            fileHashes.add((FileHash) hash);
        }
        // The three arrays are null-checked only after the hash vector has been consumed, so a
        // failure here leaves the stream past the whole object.
        Intrinsics.checkNotNull(fileToken);
        Intrinsics.checkNotNull(encryptionKey);
        Intrinsics.checkNotNull(encryptionIv);
        FileCdnRedirect fileCdnRedirect = new  FileCdnRedirect();
        fileCdnRedirect.dcId = readInt32;
        fileCdnRedirect.fileToken = fileToken;
        fileCdnRedirect.encryptionKey = encryptionKey;
        fileCdnRedirect.encryptionIv = encryptionIv;
        fileCdnRedirect.fileHashes = fileHashes;
        return fileCdnRedirect;
    }

    /**
     * Decodes layout 3: a file type id mapped to one of ten FileType singletons, then an int32
     * mtime and a byte buffer, passed to the FileItem constructor in that order.
     */
    public static FileItem readTypedPayload(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int m = stream.readInt32(true);
       FileType fileType = null;
        switch (m) {
            case -891180321: {
                fileType  = FileGif.INSTANCE;
                break;
            }
            case 8322574: {
                fileType  = FileJpeg.INSTANCE;
                break;
            }
            case 1258941372:
            {
                fileType  = FileMov.INSTANCE;
                break;
            }
            case 1384777335: {
                fileType  = FileMp3.INSTANCE;
                break;
            }
            case -1278304028: {
                fileType  = FileMp4.INSTANCE;
                break;
            }
            case 1086091090: {
                fileType  = FilePartial.INSTANCE;
                break;
            }
            case -1373745011: {
                fileType  = FilePdf.INSTANCE;
                break;
            }
            case 172975040: {
                fileType  = FilePng.INSTANCE;
                break;
            }
            case -1432995067: {
                fileType  = FileUnknown.INSTANCE;
                break;
            }
            case 276907596: {
                fileType  = FileWebp.INSTANCE;
                break;
            }
            // An unrecognised type id throws with an empty expected list before mtime or bytes are
            // read.
            default:{
                throw new UnknownConstructorException(m, new int[0]);
            }
        }
        int mtime = stream.readInt32(true);
        NativeByteBuffer bytes = stream.readByteBuffer();
        return new FileItem(fileType,mtime,bytes);
    }

    /**
     * Decodes layout 24: an int32 count, then three vectors in fixed order, namely participants
     * via chatAdminReader, chats via idStringReader and users via the four-way user decoding. The
     * count is stored as read and is never compared with the number of participants actually
     * decoded.
     */
    public static ChannelParticipantsItem readCompoundUpdate(AbstractSerializedData stream) throws UnknownConstructorException {

        Intrinsics.checkNotNullParameter(stream, "stream");
        int count = stream.readInt32(true);
         // The decoder variable is reused: it holds chatAdminReader for participants here and is
         // reassigned to idStringReader before the chats vector.
         ObjectDecoder2 v   = ObjectDecoder2.chatAdminReader;
        int n = stream.readInt32(true);
        if (n != 481674261) {
            throw new UnknownConstructorException(n, new int[]{481674261});
        }
        int j = stream.readInt32(true);
        ArrayList participants = new ArrayList();
        int k = 0;
        while (k < j) {
            Object participant = Serializer.readObject(v, stream);
            // Elements are cast to ChannelParticipant as they are added, and chats below are cast
            // to Identifiable, so a decoder returning another class fails with ClassCastException.
            participants.add((ChannelParticipant) participant);
            k = k
                                 + 1;
        }
        v  = ObjectDecoder2.idStringReader;
        int m = stream.readInt32(true);
        if (m != 481674261) {
            throw new UnknownConstructorException(m, new int[]{481674261});
        }
        int u = stream.readInt32(true);
        ArrayList chats = new ArrayList();
        int q = 0;
        while (q < u) {
            Object peer = Serializer.readObject(v, stream);
            chats.add((Identifiable) peer);
            q = q
                                 + 1;
        }
        int readInt32 = stream.readInt32(true);
        if (readInt32 != 481674261) {
            throw new UnknownConstructorException(readInt32, new int[]{481674261});
        }
        int gh = stream.readInt32(true);
        ArrayList users = new ArrayList();
        int w = 0;
        // As in layouts 22 and 23, w advances inside each matching case, and the default case
        // throws, ending the loop.
        while (w < gh) {
            Object userItem = null;
            int id1 = stream.readInt32(true);
            switch (id1) {
                case -742634630:
                {
                    // The empty-user form carries only a 64-bit id after its constructor id.
                    long id = stream.readInt64(true);
                    userItem = new UserEmpty();
                    ((UserEmpty)userItem).id = id;
                    users.add(userItem);
                     w = w
                                              + 1;
                    break;
                }

                case 1073147056: {
                    Object user = UserItemL139Parser.INSTANCE.read(stream);
                    userItem = user;
                    users.add(userItem);
                    w  = w
                                              + 1;
                    break;
                }
                case -526645546: {
                    Object user = UserItemL141Parser.INSTANCE.read(stream);
                    userItem = user;
                    users.add(userItem);
                    w  = w
                                              + 1;
                    break;
                }
                case -1102610904: {
                    UserItem user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                    userItem = user;
                    users.add(userItem);
                    w  = w
                                              + 1;
                    break;
                }
                default: {
                    throw new UnknownConstructorException(id1, new int[0]);
                }
            }

        }
        // All three lists are created before their loops, even when a count is zero, so none of
        // the list fields on the result is null.
        ChannelParticipantsItem channelParticipantsItem = new ChannelParticipantsItem();
        channelParticipantsItem.count = count;
        channelParticipantsItem.participants = participants;
        channelParticipantsItem.chats = chats;
        channelParticipantsItem.users = users;
        return channelParticipantsItem;
    }

}
