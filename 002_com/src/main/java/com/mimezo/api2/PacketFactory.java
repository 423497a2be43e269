/*
 * Decodes one binary message shape from an AbstractSerializedData stream, with the shape picked by
 * the instance's typeId, and reports that shape's constructor id. read() switches on typeId and
 * either reads the fields inline or hands off to one of six public static helpers. Most shapes
 * follow the same pattern: a flags int, fixed fields, optional fields gated by flag bits, and
 * lists that begin with a header int and an element count. Nested values are read through
 * Serializer with a factory or reader from the schema package, while user lists are decoded inline
 * by a four-way switch on each element's own id. A mismatched header or unknown element id throws
 * UnknownConstructorException, and the rest of the stream is then left unread.
 */
package com.mimezo.api2;

import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.ChatBannedRights;
import com.mimezo.schema.ChatInviteExported;
import com.mimezo.schema.DocumentEmpty;
import com.mimezo.schema.ObjectFactory4;
import com.mimezo.schema.GroupCallState;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.Identifiable6;
import com.mimezo.schema.InputDocument;
import com.mimezo.schema.InputDocumentEmpty;
import com.mimezo.schema.InputDocumentItem;
import com.mimezo.schema.InputMedia;
import com.mimezo.schema.InputMedia3;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.InputPrivacyRule;
import com.mimezo.schema.MessageBase;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.schema.ObjectBaseC;
import com.mimezo.schema.ObjectDecoder2;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.StickerPack;
import com.mimezo.schema.StickerSetCoveredItem;
import com.mimezo.schema.TextEntity;
import com.mimezo.schema.TlFactory;
import com.mimezo.schema.TlObjectFactory;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.TypedObject;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * One factory class covers 29 message shapes, chosen by typeId 0..28. Any other typeId decodes as
 * GetAvailableReactions. typeId is final, so an instance always handles the same shape. Adding a shape
 * means adding a matching case to read, getConstructorId, create, createPartial and readPartial.
 */
public final class PacketFactory implements BareFactory {
  /**
   * Read by all five switches in the class. The constructor stores any int without checking it, so
   * typeId 29 or -1 takes the default branch of every switch instead of failing at construction.
   */
  public final int typeId;

  public PacketFactory(int typeId) {
    this.typeId = typeId;
  }

  /**
   * Handles typeId 2. The stream holds four lists back to back, with no leading scalar fields:
   * dialogs, then messages, then chats, then users. Each list starts with a header int that must
   * equal 0x1cb5c415, followed by an int count. The method reads them strictly in that order and
   * passes them to the DialogsItem constructor in that same order. Because it is public and
   * static, code outside read() can also call it directly.
   */
  public static DialogsItem readListBundle(AbstractSerializedData stream)
      throws UnknownConstructorException {
    Intrinsics.checkNotNullParameter(stream, "stream");
    // Each dialog comes from Serializer.readObject with this reader and is cast to GroupCallState.
    // If the reader returns any other type, the cast throws ClassCastException partway through the
    // list.
    ObjectDecoder2 dialogFactory = ObjectDecoder2.fullChatReader;

    int constructorId = stream.readInt32(true);
    // The expected array passed to the exception holds the single header id accepted here. Because
    // the check comes before the count is read, a wrong header stops decoding with the stream
    // positioned just after the bad int.
    if (constructorId != 0x1cb5c415) {
      throw new UnknownConstructorException(constructorId, new int[] {0x1cb5c415});
    }
    int size = stream.readInt32(true);
    // The count comes straight from the stream and is not otherwise checked. A negative value
    // makes the ArrayList constructor throw IllegalArgumentException before any element is read. A
    // zero gives an empty list, skips the loop, and moves straight on to the next header.
    ArrayList dialogs = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      dialogs.add((GroupCallState) Serializer.readObject(dialogFactory, stream));
    }

    // The messages factory is TlFactory.TYPE_19, the same one used for message lists in
    // readSnapshotBundle and in case 5 of read(). Each element is cast to MessageBase.
    TlFactory messagesFactory = TlFactory.TYPE_19;

    constructorId = stream.readInt32(true);
    if (constructorId != 0x1cb5c415) {
      throw new UnknownConstructorException(constructorId, new int[] {0x1cb5c415});
    }
    size = stream.readInt32(true);
    ArrayList messages = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      messages.add((MessageBase) Serializer.readObject(messagesFactory, stream));
    }

    // Chats use ObjectDecoder2.idStringReader, and each element is cast to Identifiable.
    ObjectDecoder2 chatFactory = ObjectDecoder2.idStringReader;

    constructorId = stream.readInt32(true);
    if (constructorId != 0x1cb5c415) {
      throw new UnknownConstructorException(constructorId, new int[] {0x1cb5c415});
    }
    size = stream.readInt32(true);
    ArrayList chats = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      chats.add((Identifiable) Serializer.readObject(chatFactory, stream));
    }

    // Unlike the first three lists, the users list does not go through Serializer. Each element
    // carries its own leading int, and the switch below uses it to choose how to read the rest of
    // that element.
    constructorId = stream.readInt32(true);
    if (constructorId != 0x1cb5c415) {
      throw new UnknownConstructorException(constructorId, new int[] {0x1cb5c415});
    }
    size = stream.readInt32(true);
    ArrayList users = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      int userConstructor = stream.readInt32(true);
      Object user;
      switch (userConstructor) {
        case -1102610904:
          // This id leads to a full user body, parsed by UserItem.DEFAULT_INSTANCE and cast to
          // UserItem.
          user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
          break;
        // Only a 64-bit id follows this element id, so a UserEmpty is built holding that id alone.
        // For example, the stream ints -742634630 followed by the long 42 give a UserEmpty with id
        // 42.
        case -742634630:
          {
            long id = stream.readInt64(true);
            UserEmpty userEmpty = new UserEmpty();
            userEmpty.id = id;
            user = userEmpty;
            break;
          }
        // The last two known ids go to UserItemL141Parser and UserItemL139Parser. The elements are
        // stored as Object, so the list can mix all four result types.
        case -526645546:
          user = UserItemL141Parser.INSTANCE.read(stream);
          break;
        case 1073147056:
          user = UserItemL139Parser.INSTANCE.read(stream);
          break;
        default:
          // Any other element id aborts the whole bundle with an empty expected array. Dialogs,
          // messages and chats already decoded are dropped along with the partial user list.
          throw new UnknownConstructorException(userConstructor, new int[0]);
      }
      users.add(user);
    }

    return new DialogsItem(dialogs, messages, chats, users);
  }

  /**
   * Handles typeId 4. The layout matches readListBundle with one extra int in front of the dialogs
   * list, which is stored as slice.count. That count is kept as read and never compared with the
   * list sizes. For example, a count of 120 followed by a dialogs list of 20 yields count 120 and
   * 20 dialogs.
   */
  public static DialogsSlice readSnapshotBundle(AbstractSerializedData stream)
      throws UnknownConstructorException {
    Intrinsics.checkNotNullParameter(stream, "stream");
    // The count must be read before the first header. Moving this read makes the header check see
    // the count value instead, and decoding fails.
    int count = stream.readInt32(true);
    ObjectDecoder2 dialogFactory = ObjectDecoder2.fullChatReader;

    int constructorId = stream.readInt32(true);
    if (constructorId != 0x1cb5c415) {
      throw new UnknownConstructorException(constructorId, new int[] {0x1cb5c415});
    }
    int size = stream.readInt32(true);
    ArrayList dialogs = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      dialogs.add((GroupCallState) Serializer.readObject(dialogFactory, stream));
    }

    TlFactory messagesFactory = TlFactory.TYPE_19;

    constructorId = stream.readInt32(true);
    if (constructorId != 0x1cb5c415) {
      throw new UnknownConstructorException(constructorId, new int[] {0x1cb5c415});
    }
    size = stream.readInt32(true);
    ArrayList messages = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      messages.add((MessageBase) Serializer.readObject(messagesFactory, stream));
    }

    ObjectDecoder2 chatFactory = ObjectDecoder2.idStringReader;

    constructorId = stream.readInt32(true);
    if (constructorId != 0x1cb5c415) {
      throw new UnknownConstructorException(constructorId, new int[] {0x1cb5c415});
    }
    size = stream.readInt32(true);
    ArrayList chats = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      chats.add((Identifiable) Serializer.readObject(chatFactory, stream));
    }

    constructorId = stream.readInt32(true);
    if (constructorId != 0x1cb5c415) {
      throw new UnknownConstructorException(constructorId, new int[] {0x1cb5c415});
    }
    size = stream.readInt32(true);
    ArrayList users = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      int userConstructor = stream.readInt32(true);
      Object user;
      switch (userConstructor) {
        case -1102610904:
          user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
          break;
        case -742634630:
          {
            long id = stream.readInt64(true);
            UserEmpty userEmpty = new UserEmpty();
            userEmpty.id = id;
            user = userEmpty;
            break;
          }
        case -526645546:
          user = UserItemL141Parser.INSTANCE.read(stream);
          break;
        case 1073147056:
          user = UserItemL139Parser.INSTANCE.read(stream);
          break;
        default:
          throw new UnknownConstructorException(userConstructor, new int[0]);
      }
      users.add(user);
    }

    // Unlike DialogsItem, DialogsSlice is filled field by field after an empty construction.
    DialogsSlice slice = new DialogsSlice();
    slice.count = count;
    slice.dialogs = dialogs;
    slice.messages = messages;
    slice.chats = chats;
    slice.users = users;
    return slice;
  }

  /**
   * Handles typeId 15. The stream holds an invite whose id must be 179611673, then that invite's
   * body, then a users list read element by element through TlReader.hashSetReader. The result
   * carries the invite and the users.
   */
  public static ExportedChatInviteItem readEntryListBundle(AbstractSerializedData stream)
      throws UnknownConstructorException {
    Intrinsics.checkNotNullParameter(stream, "stream");
    int constructorId = stream.readInt32(true);
    // The counter is declared before the first check and reused as the loop index of the users
    // list. It starts at 0 there because nothing touches it in between.
    int i = 0;

    if (constructorId != 179611673) {
      // The expected array is empty here, while the list header checks below list their one
      // accepted value.
      throw new UnknownConstructorException(constructorId, new int[0]);
    }
    // The invite's id has already been consumed above, so TlObjectFactory.readPhotoInfo is given
    // the stream positioned at the start of the invite body.
    ChatInviteExported invite = TlObjectFactory.readPhotoInfo(stream);

    TlReader userFactory = TlReader.hashSetReader;

    constructorId = stream.readInt32(true);
    if (constructorId != 0x1cb5c415) {
      throw new UnknownConstructorException(constructorId, new int[] {0x1cb5c415});
    }
    int size = stream.readInt32(true);
    ArrayList users = new ArrayList<>(size);
    for (; i < size; i++) {
      // Each user comes from Serializer.readObject with hashSetReader and is cast to
      // Identifiable6. This differs from the four-way inline switch that the other user lists in
      // this class use.
      users.add((Identifiable6) Serializer.readObject(userFactory, stream));
    }

    ExportedChatInviteItem item = new ExportedChatInviteItem();
    item.invite = invite;
    item.users = users;
    return item;
  }

  /**
   * Handles typeId 16. The stream holds two ChatInviteExported values read through
   * ObjectDecoder2.vectorReader, then a users list decoded by the same four-way id switch as
   * readListBundle.
   */
  public static ExportedChatInviteReplaced readInvitePair(AbstractSerializedData stream)
      throws UnknownConstructorException {
    Intrinsics.checkNotNullParameter(stream, "stream");
    ObjectDecoder2 inviteFactory = ObjectDecoder2.vectorReader;

    ChatInviteExported invite = (ChatInviteExported) Serializer.readObject(inviteFactory, stream);
    // The first value read becomes invite and the second becomes newInvite, so the two reads must
    // stay in stream order.
    ChatInviteExported newInvite = (ChatInviteExported) Serializer.readObject(inviteFactory, stream);

    int constructorId = stream.readInt32(true);
    if (constructorId != 0x1cb5c415) {
      int[] iArr = new int[] {0x1cb5c415};
      throw new UnknownConstructorException(constructorId, iArr);
    }
    int size = stream.readInt32(true);
    ArrayList users = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      int userConstructor = stream.readInt32(true);
      Object user;
      switch (userConstructor) {
        case -1102610904:
          user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
          break;
        case -742634630:
          {
            long id = stream.readInt64(true);
            UserEmpty userEmpty = new UserEmpty();
            userEmpty.id = id;
            user = userEmpty;
            break;
          }
        case -526645546:
          user = UserItemL141Parser.INSTANCE.read(stream);
          break;
        case 1073147056:
          user = UserItemL139Parser.INSTANCE.read(stream);
          break;
        default:
          {
            int[] iArr = new int[0];
            throw new UnknownConstructorException(userConstructor, iArr);
          }
      }
      users.add(user);
    }

    // These null checks run only after the whole users list has been read. A null from the invite
    // reads is therefore reported after the entire shape has been consumed, and not at the point
    // where it happened.
    Intrinsics.checkNotNullParameter(invite, "invite");
    Intrinsics.checkNotNullParameter(newInvite, "newInvite");
    ExportedChatInviteReplaced replaced = new ExportedChatInviteReplaced();
    replaced.invite = invite;
    replaced.newInvite = newInvite;
    replaced.users = users;
    return replaced;
  }

  /**
   * Handles typeId 19. The stream holds an int64 hash, then a packs list read with
   * Serializer.readBareObject and StickerPack.FACTORY, then a list of sticker documents. Each
   * document is decoded by its own leading id.
   */
  public static FavedStickersItem readChannelUpdateBundle(AbstractSerializedData stream)
      throws UnknownConstructorException {
    Intrinsics.checkNotNullParameter(stream, "stream");
    long hash = stream.readInt64(true);

    int constructorId = stream.readInt32(true);
    if (constructorId != 0x1cb5c415) {
      throw new UnknownConstructorException(constructorId, new int[] {0x1cb5c415});
    }
    int size = stream.readInt32(true);
    ArrayList packs = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      // Packs use readBareObject, whereas the other nested values in this class go through
      // readObject. The factory comes from StickerPack itself, not from a shared schema reader.
      packs.add((StickerPack) Serializer.readBareObject(StickerPack.FACTORY, stream));
    }

    constructorId = stream.readInt32(true);
    if (constructorId != 0x1cb5c415) {
      throw new UnknownConstructorException(constructorId, new int[] {0x1cb5c415});
    }
    size = stream.readInt32(true);
    ArrayList stickers = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      int documentConstructor = stream.readInt32(true);
      Object sticker;
      // Two document ids are accepted. 512177195 hands the rest of the element to
      // ObjectFactory4.readContainer. 922273905 reads only an int64 id into a DocumentEmpty. Any
      // other id throws with an empty expected array, and nothing is returned.
      if (documentConstructor != 512177195) {
        if (documentConstructor != 922273905) {
          throw new UnknownConstructorException(documentConstructor, new int[0]);
        }
        long id = stream.readInt64(true);
        sticker = new DocumentEmpty(id);
      } else {
        sticker = ObjectFactory4.readContainer(stream);
      }
      stickers.add(sticker);
    }

    FavedStickersItem item = new FavedStickersItem();
    item.hash = hash;
    item.packs = packs;
    item.stickers = stickers;
    return item;
  }

  /**
   * Handles typeId 20. The stream holds an int64 hash, an int32 count, a list of covered sticker
   * sets read through TlReader.hashReader, and a list of longs that becomes unread. The hash and
   * count are stored as read, without any check against the lists.
   */
  public static FeaturedStickersItem readStateUpdateBundle(AbstractSerializedData stream)
      throws UnknownConstructorException {
    Intrinsics.checkNotNullParameter(stream, "stream");
    long hash = stream.readInt64(true);
    int count = stream.readInt32(true);
    TlReader setFactory = TlReader.hashReader;

    int constructorId = stream.readInt32(true);
    if (constructorId != 0x1cb5c415) {
      throw new UnknownConstructorException(constructorId, new int[] {0x1cb5c415});
    }
    int size = stream.readInt32(true);
    ArrayList sets = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      sets.add((StickerSetCoveredItem) Serializer.readObject(setFactory, stream));
    }

    constructorId = stream.readInt32(true);
    if (constructorId != 0x1cb5c415) {
      // This header check passes an empty expected array, while the earlier one passes the
      // accepted id.
      throw new UnknownConstructorException(constructorId, new int[0]);
    }
    size = stream.readInt32(true);
    ArrayList unread = new ArrayList<>(size);
    // The loop body is empty, and the index moves forward only through the value that readLongInto
    // returns after adding to unread. With size 0 it is never called and unread stays empty.
    for (int i = 0; i < size; i = Serializer.readLongInto(stream, true, unread, i, 1)) {}

    FeaturedStickersItem item = new FeaturedStickersItem();
    item.hash = hash;
    item.count = count;
    item.sets = sets;
    item.unread = unread;
    return item;
  }

  /**
   * Each case begins at the shape's first field and does not itself read or check the shape's own
   * constructor id. Fields are read in exact stream order, and optional fields are read only when
   * their flag bit is set, so reordering any two reads shifts every later field.
   */
  @Override
  public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
    switch (typeId) {
      // Reached for any typeId outside 0..28. It reads a single int and wraps it as the hash of a
      // GetAvailableReactions.
      default:
        {
          Intrinsics.checkNotNullParameter(stream, "stream");

          int id = stream.readInt32(true);

          return new GetAvailableReactions(id);
        }
      case 0:
        {
          Intrinsics.checkNotNullParameter(stream, "stream");

          // The layout is an int g, a byte array p, an int version and a byte array random, in
          // that order. Both arrays are null-checked only after all four reads have run.
          int g = stream.readInt32(true);

          byte[] p = stream.readByteArray(true);

          int version = stream.readInt32(true);

          byte[] random = stream.readByteArray(true);

          Intrinsics.checkNotNull(p);

          Intrinsics.checkNotNull(random);

          DhConfigItem config = new DhConfigItem();
          config.g = g;
          config.p = p;
          config.version = version;
          config.random = random;
          return config;
        }
      case 1:
        {
          Intrinsics.checkNotNullParameter(stream, "stream");

          // The stream holds only one byte array, which ends up in notModified.random.
          byte[] random = stream.readByteArray(true);

          Intrinsics.checkNotNull(random);

          DhConfigNotModified notModified = new DhConfigNotModified();
          notModified.random = random;
          return notModified;
        }
      // Typeids 2, 4, 15, 16, 19 and 20 have multi-list layouts and hand off to the static helpers
      // above. Each helper does its own null check on the stream.
      case 2:
        return readListBundle(stream);
      case 3:
        {
          Intrinsics.checkNotNullParameter(stream, "stream");

          // The stream holds only a single int count.
          int count = stream.readInt32(true);

          DialogsNotModified notModified = new DialogsNotModified();
          notModified.count = count;
          return notModified;
        }
      case 4:
        return readSnapshotBundle(stream);
      case 5:
        {
          Intrinsics.checkNotNullParameter(stream, "stream");

          // The flag bits are 1 for maxId, 2 for readInboxMaxId and 4 for readOutboxMaxId. The
          // stream holds the flags, a messages list, the optional ints, an unconditional
          // unreadCount, a chats list and a users list.
          int flags = stream.readInt32(true);

          boolean hasReadInboxMaxId = (flags & 2) != 0;

          boolean hasReadOutboxMaxId = (flags & 4) != 0;

          // Bit 1 is tested after bits 2 and 4, but its value comes first in the stream, as the
          // read order below shows. For example, flags 5 reads maxId and then readOutboxMaxId and
          // leaves readInboxMaxId null.
          boolean hasMaxId = (flags & 1) != 0;

          TlFactory messagesFactory = TlFactory.TYPE_19;

          int constructorId = stream.readInt32(true);
          if (constructorId != 0x1cb5c415) {
            int[] iArr = new int[] {0x1cb5c415};
            throw new UnknownConstructorException(constructorId, iArr);
          }
          int size = stream.readInt32(true);
          ArrayList messages = new ArrayList<>(size);
          for (int i = 0; i < size; i++) {
            messages.add((MessageBase) Serializer.readObject(messagesFactory, stream));
          }

          Integer maxId = null;
          if (hasMaxId) {
            maxId = stream.readInt32(true);
          }
          Integer readInboxMaxId = hasReadInboxMaxId ? Integer.valueOf(stream.readInt32(true)) : null;
          Integer readOutboxMaxId = hasReadOutboxMaxId ? Integer.valueOf(stream.readInt32(true)) : null;

          // unreadCount has no flag bit and is always read, right after the optional ints and
          // before the chats list.
          int unreadCount = stream.readInt32(true);

          ObjectDecoder2 chatFactory = ObjectDecoder2.idStringReader;

          constructorId = stream.readInt32(true);
          if (constructorId != 0x1cb5c415) {
            int[] iArr = new int[] {0x1cb5c415};
            throw new UnknownConstructorException(constructorId, iArr);
          }
          size = stream.readInt32(true);
          ArrayList chats = new ArrayList<>(size);
          for (int i = 0; i < size; i++) {
            chats.add((Identifiable) Serializer.readObject(chatFactory, stream));
          }

          constructorId = stream.readInt32(true);
          if (constructorId != 0x1cb5c415) {
            int[] iArr = new int[] {0x1cb5c415};
            throw new UnknownConstructorException(constructorId, iArr);
          }
          size = stream.readInt32(true);
          ArrayList users = new ArrayList<>(size);
          for (int i = 0; i < size; i++) {
            // Here the element id is named id, and the user's own 64-bit value is named userId.
            // The four-way switch matches readListBundle otherwise.
            int id = stream.readInt32(true);
            Object user;
            switch (id) {
              case -1102610904:
                user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                break;
              case -742634630:
                {
                  long userId = stream.readInt64(true);
                  UserEmpty userEmpty = new UserEmpty();
                  userEmpty.id = userId;
                  user = userEmpty;
                  break;
                }
              case -526645546:
                user = UserItemL141Parser.INSTANCE.read(stream);
                break;
              case 1073147056:
                user = UserItemL139Parser.INSTANCE.read(stream);
                break;
              default:
                {
                  int[] iArr = new int[0];
                  throw new UnknownConstructorException(id, iArr);
                }
            }
            users.add(user);
          }

          DiscussionMessage discussion = new DiscussionMessage();
          discussion.messages = messages;
          discussion.readInboxMaxId = readInboxMaxId;
          discussion.readOutboxMaxId = readOutboxMaxId;
          discussion.maxId = maxId;
          discussion.unreadCount = unreadCount;
          discussion.chats = chats;
          discussion.users = users;
          return discussion;
        }
      case 6:
        {
          Intrinsics.checkNotNullParameter(stream, "stream");

          // A peer read through TlFactory.TYPE_8 is followed by a string. The string is
          // null-checked before the result is built.
          Peer3 chatId = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);

          String about = stream.readString(true);

          Intrinsics.checkNotNull(about);

          return new EditChatAbout(chatId, about);
        }
      case 7:
        {
          Intrinsics.checkNotNullParameter(stream, "stream");

          // An int64 chat id comes first, then a value read through TlFactory.TYPE_13 and cast to
          // InputPaymentCredentialsBase, then one of two fixed ids.
          long chatId = stream.readInt64(true);

          InputPaymentCredentialsBase userId = (InputPaymentCredentialsBase)
                  Serializer.readObject(TlFactory.TYPE_13, stream);

          ObjectBaseA isAdmin;
          int constructorId = stream.readInt32(true);

          // The hex literal 0x997275b5 exceeds Integer.MAX_VALUE, so Java types it as a negative
          // int. That lets it compare directly with the int from readInt32. This id maps to
          // BoolTrue, 0xbc799737 maps to BoolFalse, and any other value throws.
          if (constructorId == 0x997275b5) {
            isAdmin = BoolTrue.INSTANCE;
          } else if (constructorId == 0xbc799737) {
            isAdmin = BoolFalse.INSTANCE;
          } else {
            int[] iArr = new int[0];
            throw new UnknownConstructorException(constructorId, iArr);
          }

          return new EditChatAdmin(chatId, userId, isAdmin);
        }
      case 8:
        {
          Intrinsics.checkNotNullParameter(stream, "stream");

          Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);

          // The rights value is read bare through ChatBannedRights.FACTORY, right after the peer.
          ChatBannedRights rights = (ChatBannedRights) Serializer.readBareObject(
              ChatBannedRights.FACTORY, stream);

          return new EditChatDefaultBannedRights(peer, rights);
        }
      case 9:
        {
          Intrinsics.checkNotNullParameter(stream, "stream");

          long chatId = stream.readInt64(true);

          // After the int64 chat id comes a value read through ObjectDecoder2.documentReader and
          // cast to InputMedia.
          InputMedia photo = (InputMedia)
                  Serializer.readObject(ObjectDecoder2.documentReader, stream);

          return new EditChatPhoto(chatId, photo);
        }
      case 10:
        {
          Intrinsics.checkNotNullParameter(stream, "stream");

          // The stream holds an int64 chat id and then a string title. The title is null-checked
          // before the result is built.
          long chatId = stream.readInt64(true);

          String title = stream.readString(true);

          Intrinsics.checkNotNull(title);

          EditChatTitle editTitle = new EditChatTitle();
          editTitle.chatId = chatId;
          editTitle.title = title;
          return editTitle;
        }
      case 11:
        {
          Intrinsics.checkNotNullParameter(stream, "stream");

          // The flag bits are 1 for expireDate, 2 for usageLimit, 4 for a data-less boolean, 8 for
          // a requestNeeded id and 0x10 for title. The peer and link are always read. For example,
          // flags 0x19 reads expireDate, the requestNeeded id and the title, and leaves usageLimit
          // null.
          int flags = stream.readInt32(true);

          // Bit 4 adds no bytes to the stream. It only becomes the first constructor argument.
          boolean bit4Set = (flags & 4) != 0;

          boolean hasExpireDate = (flags & 1) != 0;

          boolean hasUsageLimit = (flags & 2) != 0;

          boolean hasRequestNeeded = (flags & 8) != 0;

          boolean hasTitle = (flags & 0x10) != 0;

          Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);

          String link = stream.readString(true);

          Integer expireDate = hasExpireDate ? Integer.valueOf(stream.readInt32(true)) : null;

          Integer usageLimit = hasUsageLimit ? Integer.valueOf(stream.readInt32(true)) : null;

          ObjectBaseA requestNeeded;
          // When bit 8 is set, an id follows and is matched to BoolTrue or BoolFalse as in case 7.
          // When the bit is clear, requestNeeded stays null instead of defaulting to BoolFalse.
          if (hasRequestNeeded) {
            int constructorId = stream.readInt32(true);

            if (constructorId == 0x997275b5) {
              requestNeeded = BoolTrue.INSTANCE;
            } else if (constructorId == 0xbc799737) {
              requestNeeded = BoolFalse.INSTANCE;
            } else {
              int[] iArr = new int[0];
              throw new UnknownConstructorException(constructorId, iArr);
            }
          } else {
            requestNeeded = null;
          }

          String title = hasTitle ? stream.readString(true) : null;

          // The link is checked only after every optional field has been read.
          Intrinsics.checkNotNull(link);

          return new EditExportedChatInvite(bit4Set, peer, link, expireDate,
                                            usageLimit, requestNeeded, title);
        }
      case 12:
        {
          Intrinsics.checkNotNullParameter(stream, "stream");

          int flags = stream.readInt32(true);

          // Declared outside the entities branch, this counter serves only as that loop's index.
          int i = 0;

          // Bit 2 carries no data and is stored as noWebpage.
          boolean flag = (flags & 2) != 0;

          boolean hasMessage = (flags & 0x800) != 0;

          boolean hasMedia = (flags & 0x4000) != 0;

          boolean hasReplyMarkup = (flags & 4) != 0;

          boolean hasEntities = (flags & 8) != 0;

          // The message id is always read first through ObjectDecoder2.countReader, before any
          // optional field.
          ObjectBaseC id = (ObjectBaseC)
                  Serializer.readObject(ObjectDecoder2.countReader, stream);

          // entities stays null when bit 8 is clear. When the bit is set and the count is 0, it
          // becomes an empty list, so callers can tell absent apart from empty.
          ArrayList entities = null;

          String message = hasMessage ? stream.readString(true) : null;

          InputMedia3 media = hasMedia
              ? (InputMedia3) Serializer.readObject(TlFactory.TYPE_4, stream)
              : null;

          TypedObject replyMarkup = hasReplyMarkup
              ? (TypedObject) Serializer.readObject(TlReader.flagReader, stream)
              : null;

          if (hasEntities) {
            TlFactory entityFactory = TlFactory.TYPE_21;

            int constructorId = stream.readInt32(true);
            if (constructorId != 0x1cb5c415) {
              int[] iArr = new int[] {0x1cb5c415};
              throw new UnknownConstructorException(constructorId, iArr);
            }
            int size = stream.readInt32(true);
            entities = new ArrayList<>(size);
            for (; i < size; i++) {
              entities.add((TextEntity) Serializer.readObject(entityFactory, stream));
            }
          }

          // The id is null-checked after all optional fields have been read.
          Intrinsics.checkNotNullParameter(id, "id");

          EditInlineBotMessage edit = new EditInlineBotMessage();
          edit.noWebpage = flag;
          edit.messageId = id;
          edit.message = message;
          edit.media = media;
          edit.replyMarkup = replyMarkup;
          edit.entities = entities;
          return edit;
        }
      case 13:
        {
          Intrinsics.checkNotNullParameter(stream, "stream");

          int flags = stream.readInt32(true);

          int i = 0;

          // Bits 2, 0x800, 0x4000, 4 and 8 mean the same as in case 12. Bit 0x8000 adds a trailing
          // int, and the peer and an int32 id are always read. Apart from the trailing int, the
          // read order matches case 12, with the peer and id in place of countReader.
          boolean bit2Set = (flags & 2) != 0;

          boolean hasMessage = (flags & 0x800) != 0;

          boolean hasMedia = (flags & 0x4000) != 0;

          boolean hasReplyMarkup = (flags & 4) != 0;

          boolean hasEntities = (flags & 8) != 0;

          boolean hasQuickReplyShortcutId = (flags & 0x8000) != 0;

          // 0x80000000 is Integer.MIN_VALUE, so this test is true exactly when flags is negative.
          // For example, flags -2147481600 (MIN_VALUE plus 0x800) sets both signBitSet and
          // hasMessage.
          boolean signBitSet = (flags & 0x80000000) != 0;

          Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);

          int id = stream.readInt32(true);

          String message = hasMessage ? stream.readString(true) : null;

          InputMedia3 media = hasMedia
              ? (InputMedia3) Serializer.readObject(TlFactory.TYPE_4, stream)
              : null;

          TypedObject replyMarkup = hasReplyMarkup
              ? (TypedObject) Serializer.readObject(TlReader.flagReader, stream)
              : null;

          ArrayList entities;
          if (hasEntities) {
            TlFactory entityFactory = TlFactory.TYPE_21;

            int constructorId = stream.readInt32(true);
            if (constructorId != 0x1cb5c415) {
              int[] iArr = new int[] {0x1cb5c415};
              throw new UnknownConstructorException(constructorId, iArr);
            }
            int size = stream.readInt32(true);
            entities = new ArrayList<>(size);
            for (; i < size; i++) {
              entities.add((TextEntity) Serializer.readObject(entityFactory, stream));
            }
          } else {
            entities = null;
          }

          // The shortcut id is the last field of the shape, read after the entities list.
          Integer quickReplyShortcutId =
              hasQuickReplyShortcutId ? Integer.valueOf(stream.readInt32(true)) : null;

          // The constructor takes the sign bit last, even though it is decoded alongside the other
          // flags.
          return new FlaggedListRequest(bit2Set, peer, id, message, media,
                                        replyMarkup, entities, quickReplyShortcutId,
                                        signBitSet);
        }
      case 14:
        {
          Intrinsics.checkNotNullParameter(stream, "stream");

          // Bits 4 and 8 carry no data. Bits 1, 2 and 0x10 gate expireDate, usageLimit and title,
          // read in that order after the peer. For example, flags 0x11 reads expireDate and title
          // and leaves usageLimit null.
          int flags = stream.readInt32(true);

          boolean bit4Set = (flags & 4) != 0;

          boolean bit8Set = (flags & 8) != 0;

          boolean hasExpireDate = (flags & 1) != 0;

          boolean hasUsageLimit = (flags & 2) != 0;

          boolean hasTitle = (flags & 0x10) != 0;

          Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);

          Integer expireDate = hasExpireDate ? Integer.valueOf(stream.readInt32(true)) : null;

          Integer usageLimit = hasUsageLimit ? Integer.valueOf(stream.readInt32(true)) : null;

          String title = hasTitle ? stream.readString(true) : null;

          return new ExportChatInvite(bit4Set, bit8Set, peer, expireDate,
                                      usageLimit, title);
        }
      case 15:
        return readEntryListBundle(stream);
      case 16:
        return readInvitePair(stream);
      case 17:
        {
          Intrinsics.checkNotNullParameter(stream, "stream");

          // An int count comes first, then a list of invites, then a users list. The count is
          // stored as read and is independent of both list sizes.
          int count = stream.readInt32(true);

          int constructorId = stream.readInt32(true);
          if (constructorId != 0x1cb5c415) {
            int[] iArr = new int[] {0x1cb5c415};
            throw new UnknownConstructorException(constructorId, iArr);
          }
          int size = stream.readInt32(true);
          ArrayList invites = new ArrayList<>(size);
          for (int i = 0; i < size; i++) {
            // Each invite element must begin with 179611673, the same id that readEntryListBundle
            // expects. The body is then read by TlObjectFactory.readPhotoInfo.
            int inviteConstructor = stream.readInt32(true);
            if (inviteConstructor != 179611673) {
              int[] iArr = new int[0];
              throw new UnknownConstructorException(inviteConstructor, iArr);
            }
            invites.add(TlObjectFactory.readPhotoInfo(stream));
          }

          constructorId = stream.readInt32(true);
          if (constructorId != 0x1cb5c415) {
            int[] iArr = new int[] {0x1cb5c415};
            throw new UnknownConstructorException(constructorId, iArr);
          }
          size = stream.readInt32(true);
          ArrayList users = new ArrayList<>(size);
          for (int i = 0; i < size; i++) {
            int userConstructor = stream.readInt32(true);
            Object user;
            switch (userConstructor) {
              case -1102610904:
                user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                break;
              case -742634630:
                {
                  long id = stream.readInt64(true);
                  UserEmpty userEmpty = new UserEmpty();
                  userEmpty.id = id;
                  user = userEmpty;
                  break;
                }
              case -526645546:
                user = UserItemL141Parser.INSTANCE.read(stream);
                break;
              case 1073147056:
                user = UserItemL139Parser.INSTANCE.read(stream);
                break;
              default:
                {
                  int[] iArr = new int[0];
                  throw new UnknownConstructorException(userConstructor, iArr);
                }
            }
            users.add(user);
          }

          ExportedChatInvites result = new ExportedChatInvites();
          result.count = count;
          result.invites = invites;
          result.users = users;
          return result;
        }
      case 18:
        {
          Intrinsics.checkNotNullParameter(stream, "stream");

          InputDocument sticker;
          // The leading id chooses the document form. 448771445 reads two int64 values and a byte
          // array, in that order. 1928391342 reads nothing more and uses the shared
          // InputDocumentEmpty.INSTANCE. Any other id throws.
          int id = stream.readInt32(true);

          if (id == 448771445) {
            long accessHash = stream.readInt64(true);

            long hash = stream.readInt64(true);

            byte[] fileReference = stream.readByteArray(true);

            Intrinsics.checkNotNull(fileReference);

            sticker = new InputDocumentItem(accessHash, hash, fileReference);
          } else if (id == 1928391342) {
            sticker = InputDocumentEmpty.INSTANCE;
          } else {
            int[] iArr = new int[0];
            throw new UnknownConstructorException(id, iArr);
          }

          // The BoolTrue/BoolFalse id is always present, right after the document.
          ObjectBaseA unfave;
          int constructorId = stream.readInt32(true);

          if (constructorId == 0x997275b5) {
            unfave = BoolTrue.INSTANCE;
          } else if (constructorId == 0xbc799737) {
            unfave = BoolFalse.INSTANCE;
          } else {
            int[] iArr = new int[0];
            throw new UnknownConstructorException(constructorId, iArr);
          }

          FaveSticker fave = new FaveSticker();
          fave.sticker = sticker;
          fave.unfave = unfave;
          return fave;
        }
      case 19:
        return readChannelUpdateBundle(stream);
      case 20:
        return readStateUpdateBundle(stream);
      case 21:
        {
          Intrinsics.checkNotNullParameter(stream, "stream");

          int count = stream.readInt32(true);

          FeaturedStickersNotModified notModified = new FeaturedStickersNotModified();
          notModified.count = count;
          return notModified;
        }
      case 22:
        {
          // One factory serves all three peer reads in this shape: the leading peer, otherPeer and
          // the optional extraPeer.
          TlFactory peerFactory = TlFactory.TYPE_8;
          Intrinsics.checkNotNullParameter(stream, "stream");

          int flags = stream.readInt32(true);

          // Bits 0x20, 0x40, 0x800, 0x1000 and 0x4000 carry no data and only become constructor
          // flags. Bits 0x400 and 0x2000 gate the trailing int and peer.
          boolean bit32Set = (flags & 0x20) != 0;

          boolean bit64Set = (flags & 0x40) != 0;

          boolean bit2048Set = (flags & 0x800) != 0;

          boolean bit4096Set = (flags & 0x1000) != 0;

          boolean bit16384Set = (flags & 0x4000) != 0;

          boolean hasExtraInt = (flags & 0x400) != 0;

          boolean hasExtraPeer = (flags & 0x2000) != 0;

          // Just as in case 13, this is true exactly when flags is negative.
          boolean signBitSet = (flags & 0x80000000) != 0;

          Peer3 peer = (Peer3) Serializer.readObject(peerFactory, stream);

          int constructorId = stream.readInt32(true);
          if (constructorId != 0x1cb5c415) {
            int[] iArr = new int[0];
            throw new UnknownConstructorException(constructorId, iArr);
          }
          int size = stream.readInt32(true);
          ArrayList intItems = new ArrayList<>(size);
          // The loop advances only through readIntInto's returned index. A count of 0 leaves
          // intItems empty.
          for (int i = 0; i < size; i = Serializer.readIntInto(stream, true, intItems, i, 1)) {}

          constructorId = stream.readInt32(true);
          if (constructorId != 0x1cb5c415) {
            int[] iArr = new int[0];
            throw new UnknownConstructorException(constructorId, iArr);
          }
          size = stream.readInt32(true);
          ArrayList longItems = new ArrayList<>(size);
          for (int i = 0; i < size; i = Serializer.readLongInto(stream, true, longItems, i, 1)) {}

          // otherPeer has no flag bit and is always read, between the long list and the optional
          // fields.
          Peer3 otherPeer = (Peer3) Serializer.readObject(peerFactory, stream);

          // For example, flags 0x2400 reads both the int and the extra peer. Flags 0x400 reads
          // only the int, and extraPeer stays null.
          Integer extraInt = hasExtraInt ? Integer.valueOf(stream.readInt32(true)) : null;

          Peer3 extraPeer = hasExtraPeer ? (Peer3) Serializer.readObject(peerFactory, stream) : null;

          // The argument order is the five data-less flags, then the fields in stream order, with
          // the sign bit last. Keep this matching the ForwardMessages constructor.
          return new ForwardMessages(bit32Set, bit64Set, bit2048Set, bit4096Set,
                                     bit16384Set, peer, intItems, longItems,
                                     otherPeer, extraInt, extraPeer, signBitSet);
        }
      case 23:
        {
          Intrinsics.checkNotNullParameter(stream, "stream");

          // The stream holds an int64 hash, then a list of covered sticker sets read through
          // TlReader.hashReader, the same reader readStateUpdateBundle uses.
          long hash = stream.readInt64(true);

          TlReader stickerFactory = TlReader.hashReader;

          int constructorId = stream.readInt32(true);
          if (constructorId != 0x1cb5c415) {
            int[] iArr = new int[] {0x1cb5c415};
            throw new UnknownConstructorException(constructorId, iArr);
          }
          int size = stream.readInt32(true);
          ArrayList sets = new ArrayList<>(size);
          for (int i = 0; i < size; i++) {
            sets.add((StickerSetCoveredItem) Serializer.readObject(stickerFactory, stream));
          }

          FoundStickerSetsItem found = new FoundStickerSetsItem();
          found.hash = hash;
          found.sets = sets;
          return found;
        }
      case 24:
        {
          Intrinsics.checkNotNullParameter(stream, "stream");

          Peer3 peer = (Peer3) Serializer.readObject(TlFactory.TYPE_8, stream);

          // The peer, read through TlFactory.TYPE_8, is the shape's only field.
          return new GetAdminsWithInvites(peer);
        }
      case 25:
        {
          Intrinsics.checkNotNullParameter(stream, "stream");

          int constructorId = stream.readInt32(true);

          // Declared before the header check, this counter is used only by the long-list loop
          // below.
          int i = 0;
          if (constructorId != 0x1cb5c415) {
            int[] iArr = new int[0];
            throw new UnknownConstructorException(constructorId, iArr);
          }
          int count = stream.readInt32(true);

          ArrayList exceptIds = new ArrayList<>(count);
          // The loop advances only through readLongInto's returned index. A count of 0 gives an
          // empty exceptIds.
          for (; i < count; i = Serializer.readLongInto(stream, true, exceptIds, i, 1)) {}

          GetAllChats request = new GetAllChats();
          request.exceptIds = exceptIds;
          return request;
        }
      case 26:
        {
          Intrinsics.checkNotNullParameter(stream, "stream");

          // The stream holds only an int64 hash.
          long hash = stream.readInt64(true);

          return new GetAllStickers(hash);
        }
      case 27:
        {
          Intrinsics.checkNotNullParameter(stream, "stream");

          // The flags int itself is not stored, and only bit 1 survives. For example, flags 3
          // gives true, and bit 2 is dropped.
          boolean bit1Set = (stream.readInt32(true) & 1) != 0;

          long offsetId = stream.readInt64(true);

          int limit = stream.readInt32(true);

          // offsetId is read before limit, but the constructor takes limit first. Keep this
          // mapping when changing either side.
          return new GetArchivedStickers(limit, offsetId, bit1Set);
        }
      case 28:
        {
          Intrinsics.checkNotNullParameter(stream, "stream");

          // The only field is read through TlFactory.TYPE_11 and cast to InputPrivacyRule.
          InputPrivacyRule media = (InputPrivacyRule)
                  Serializer.readObject(TlFactory.TYPE_11, stream);

          return new GetAttachedStickers(media);
        }
    }
  }

  /**
   * Each typeId returns the constructor id of the shape that read() builds for that same typeId.
   * The two switches must stay paired. A typeId outside 0..28 falls to the default here, just as
   * it falls to GetAvailableReactions in read().
   */
  @Override
  public final int getConstructorId() {
    switch (typeId) {
      default:
        // The ids are returned as signed ints, so any id with the high bit set appears negative.
        // For example, typeId 1 returns -1058912715.
        return 417243308;
      case 0:
        return 740433629;
      case 1:
        return -1058912715;
      case 2:
        return 364538944;
      case 3:
        return -253500010;
      case 4:
        return 1910543603;
      case 5:
        return -1506535550;
      case 6:
        return -554301545;
      case 7:
        return -1470377534;
      case 8:
        return -1517917375;
      case 9:
        return 903730804;
      case 10:
        return 1937260541;
      case 11:
        return -1110823051;
      case 12:
        return -2091549254;
      case 13:
        return 1224152952;
      case 14:
        return -1607670315;
      case 15:
        return 410107472;
      case 16:
        return 572915951;
      case 17:
        return -1111085620;
      case 18:
        return -1174420133;
      case 19:
        return 750063767;
      case 20:
        return -2067782896;
      case 21:
        return -958657434;
      case 22:
        return -869258997;
      case 23:
        return -1963942446;
      case 24:
        return 958457583;
      case 25:
        return -2023787330;
      case 26:
        return -1197432408;
      case 27:
        return 1475442322;
      case 28:
        return -866424884;
    }
  }

  /**
   * Passes this factory together with the caller's constructorId, stream and isBoxed flag to
   * Serializer.createFrom. The result is then cast to the type that read() builds for the same
   * typeId. If createFrom returns another type, the cast throws ClassCastException.
   */
  @Override
  public final TlObject create(int constructorId, AbstractSerializedData stream, boolean isBoxed) {
    switch (typeId) {
      default:
        return (GetAvailableReactions) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 0:
        return (DhConfigItem) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 1:
        return (DhConfigNotModified) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 2:
        return (DialogsItem) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 3:
        return (DialogsNotModified) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 4:
        return (DialogsSlice) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 5:
        return (DiscussionMessage) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 6:
        return (EditChatAbout) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 7:
        return (EditChatAdmin) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 8:
        return (EditChatDefaultBannedRights) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 9:
        return (EditChatPhoto) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 10:
        return (EditChatTitle) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 11:
        return (EditExportedChatInvite) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 12:
        return (EditInlineBotMessage) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 13:
        return (FlaggedListRequest) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 14:
        return (ExportChatInvite) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 15:
        return (ExportedChatInviteItem) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 16:
        return (ExportedChatInviteReplaced) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 17:
        return (ExportedChatInvites) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 18:
        return (FaveSticker) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 19:
        return (FavedStickersItem) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 20:
        return (FeaturedStickersItem) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 21:
        return (FeaturedStickersNotModified) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 22:
        return (ForwardMessages) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 23:
        return (FoundStickerSetsItem) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 24:
        return (GetAdminsWithInvites) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 25:
        return (GetAllChats) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 26:
        return (GetAllStickers) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 27:
        return (GetArchivedStickers) Serializer.createFrom(this, constructorId, stream, isBoxed);
      case 28:
        return (GetAttachedStickers) Serializer.createFrom(this, constructorId, stream, isBoxed);
    }
  }

  /**
   * Delegates to Serializer.readPartialFrom rather than createFrom, and applies the same
   * per-typeId cast as create(). Its body is identical to readPartial() below, so a new case must
   * go into both.
   */
  @Override
  public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
    switch (typeId) {
      default:
        return (GetAvailableReactions) Serializer.readPartialFrom(this, constructorId, stream);
      case 0:
        return (DhConfigItem) Serializer.readPartialFrom(this, constructorId, stream);
      case 1:
        return (DhConfigNotModified) Serializer.readPartialFrom(this, constructorId, stream);
      case 2:
        return (DialogsItem) Serializer.readPartialFrom(this, constructorId, stream);
      case 3:
        return (DialogsNotModified) Serializer.readPartialFrom(this, constructorId, stream);
      case 4:
        return (DialogsSlice) Serializer.readPartialFrom(this, constructorId, stream);
      case 5:
        return (DiscussionMessage) Serializer.readPartialFrom(this, constructorId, stream);
      case 6:
        return (EditChatAbout) Serializer.readPartialFrom(this, constructorId, stream);
      case 7:
        return (EditChatAdmin) Serializer.readPartialFrom(this, constructorId, stream);
      case 8:
        return (EditChatDefaultBannedRights) Serializer.readPartialFrom(this, constructorId, stream);
      case 9:
        return (EditChatPhoto) Serializer.readPartialFrom(this, constructorId, stream);
      case 10:
        return (EditChatTitle) Serializer.readPartialFrom(this, constructorId, stream);
      case 11:
        return (EditExportedChatInvite) Serializer.readPartialFrom(this, constructorId, stream);
      case 12:
        return (EditInlineBotMessage) Serializer.readPartialFrom(this, constructorId, stream);
      case 13:
        return (FlaggedListRequest) Serializer.readPartialFrom(this, constructorId, stream);
      case 14:
        return (ExportChatInvite) Serializer.readPartialFrom(this, constructorId, stream);
      case 15:
        return (ExportedChatInviteItem) Serializer.readPartialFrom(this, constructorId, stream);
      case 16:
        return (ExportedChatInviteReplaced) Serializer.readPartialFrom(this, constructorId, stream);
      case 17:
        return (ExportedChatInvites) Serializer.readPartialFrom(this, constructorId, stream);
      case 18:
        return (FaveSticker) Serializer.readPartialFrom(this, constructorId, stream);
      case 19:
        return (FavedStickersItem) Serializer.readPartialFrom(this, constructorId, stream);
      case 20:
        return (FeaturedStickersItem) Serializer.readPartialFrom(this, constructorId, stream);
      case 21:
        return (FeaturedStickersNotModified) Serializer.readPartialFrom(this, constructorId, stream);
      case 22:
        return (ForwardMessages) Serializer.readPartialFrom(this, constructorId, stream);
      case 23:
        return (FoundStickerSetsItem) Serializer.readPartialFrom(this, constructorId, stream);
      case 24:
        return (GetAdminsWithInvites) Serializer.readPartialFrom(this, constructorId, stream);
      case 25:
        return (GetAllChats) Serializer.readPartialFrom(this, constructorId, stream);
      case 26:
        return (GetAllStickers) Serializer.readPartialFrom(this, constructorId, stream);
      case 27:
        return (GetArchivedStickers) Serializer.readPartialFrom(this, constructorId, stream);
      case 28:
        return (GetAttachedStickers) Serializer.readPartialFrom(this, constructorId, stream);
    }
  }

  /**
   * Matches createPartial() case for case, passing this factory, the constructorId and the stream
   * to Serializer.readPartialFrom. The cast ties each typeId to the same shape that read()
   * returns.
   */
  @Override
  public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
    switch (typeId) {
      default:
        return (GetAvailableReactions) Serializer.readPartialFrom(this, constructorId, stream);
      case 0:
        return (DhConfigItem) Serializer.readPartialFrom(this, constructorId, stream);
      case 1:
        return (DhConfigNotModified) Serializer.readPartialFrom(this, constructorId, stream);
      case 2:
        return (DialogsItem) Serializer.readPartialFrom(this, constructorId, stream);
      case 3:
        return (DialogsNotModified) Serializer.readPartialFrom(this, constructorId, stream);
      case 4:
        return (DialogsSlice) Serializer.readPartialFrom(this, constructorId, stream);
      case 5:
        return (DiscussionMessage) Serializer.readPartialFrom(this, constructorId, stream);
      case 6:
        return (EditChatAbout) Serializer.readPartialFrom(this, constructorId, stream);
      case 7:
        return (EditChatAdmin) Serializer.readPartialFrom(this, constructorId, stream);
      case 8:
        return (EditChatDefaultBannedRights) Serializer.readPartialFrom(this, constructorId, stream);
      case 9:
        return (EditChatPhoto) Serializer.readPartialFrom(this, constructorId, stream);
      case 10:
        return (EditChatTitle) Serializer.readPartialFrom(this, constructorId, stream);
      case 11:
        return (EditExportedChatInvite) Serializer.readPartialFrom(this, constructorId, stream);
      case 12:
        return (EditInlineBotMessage) Serializer.readPartialFrom(this, constructorId, stream);
      case 13:
        return (FlaggedListRequest) Serializer.readPartialFrom(this, constructorId, stream);
      case 14:
        return (ExportChatInvite) Serializer.readPartialFrom(this, constructorId, stream);
      case 15:
        return (ExportedChatInviteItem) Serializer.readPartialFrom(this, constructorId, stream);
      case 16:
        return (ExportedChatInviteReplaced) Serializer.readPartialFrom(this, constructorId, stream);
      case 17:
        return (ExportedChatInvites) Serializer.readPartialFrom(this, constructorId, stream);
      case 18:
        return (FaveSticker) Serializer.readPartialFrom(this, constructorId, stream);
      case 19:
        return (FavedStickersItem) Serializer.readPartialFrom(this, constructorId, stream);
      case 20:
        return (FeaturedStickersItem) Serializer.readPartialFrom(this, constructorId, stream);
      case 21:
        return (FeaturedStickersNotModified) Serializer.readPartialFrom(this, constructorId, stream);
      case 22:
        return (ForwardMessages) Serializer.readPartialFrom(this, constructorId, stream);
      case 23:
        return (FoundStickerSetsItem) Serializer.readPartialFrom(this, constructorId, stream);
      case 24:
        return (GetAdminsWithInvites) Serializer.readPartialFrom(this, constructorId, stream);
      case 25:
        return (GetAllChats) Serializer.readPartialFrom(this, constructorId, stream);
      case 26:
        return (GetAllStickers) Serializer.readPartialFrom(this, constructorId, stream);
      case 27:
        return (GetArchivedStickers) Serializer.readPartialFrom(this, constructorId, stream);
      case 28:
        return (GetAttachedStickers) Serializer.readPartialFrom(this, constructorId, stream);
    }
  }
}
