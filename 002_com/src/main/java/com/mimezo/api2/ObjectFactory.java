/*
 * Maps an int chosen at construction to one of thirteen TL types and parses that type's fields
 * straight from an AbstractSerializedData. create, createPartial and readPartial hand this factory
 * back to Serializer and cast what it returns to the variant's type. read does the field parsing
 * itself, and getConstructorId reports the matching id. Every vector in read is the id 481674261,
 * an int32 count, then that many elements, and each branch leaves the stream just after the last
 * field it consumed.
 */
package com.mimezo.api2;

import com.mimezo.schema.InputDialogPeer;
import com.mimezo.schema.InputMedia3;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TextSpanBlockquote;
import com.mimezo.schema.TextWithEntities;
import com.mimezo.schema.ItemList;
import com.mimezo.schema.TlFactory;
import com.mimezo.schema.TypedObject;
import com.mimezo.schema.TypedObjectFactory;
import com.mimezo.schema.UserItem;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Reader for thirteen layouts chosen by variant. Values 0 to 11 each have their own type,
 * constructor id and read branch, and any other value, negative included, means VotesList.
 * The same variant index must pick matching types in create, createPartial, createInstance,
 * getConstructorId and read.
 */
public final class ObjectFactory implements BareFactory {
   /**
    * Final, so one factory instance always produces, reads and identifies the same type for its
    * whole life.
    */
   public final int variant;

   public ObjectFactory(int variant) {
      this.variant = variant;
   }

   /**
    * The exception flag goes to Serializer.createObject unchanged, and each cast throws
    * ClassCastException if that call returns an object of another class.
    */
   @Override
   public TlObject create(int constructor, AbstractSerializedData stream, boolean exception) {
      switch(this.variant) {
      case 0:
         return (TranscribedAudio)Serializer.createObject(this, constructor, stream, exception);
      case 1:
         return (TranslateLanguage)Serializer.createObject(this, constructor, stream, exception);
      case 2:
         return (TranslateLanguagesResult)Serializer.createObject(this, constructor, stream, exception);
      case 3:
         return (TranslateResult)Serializer.createObject(this, constructor, stream, exception);
      case 4:
         return (TranslateText)Serializer.createObject(this, constructor, stream, exception);
      case 5:
         return (UninstallStickerSet)Serializer.createObject(this, constructor, stream, exception);
      case 6:
         return (UnpinAllMessages)Serializer.createObject(this, constructor, stream, exception);
      case 7:
         return (UpdateDialogFilter)Serializer.createObject(this, constructor, stream, exception);
      case 8:
         return (UpdateDialogFiltersOrder)Serializer.createObject(this, constructor, stream, exception);
      case 9:
         return (UpdatePinnedMessage)Serializer.createObject(this, constructor, stream, exception);
      case 10:
         return (UploadImportedMedia)Serializer.createObject(this, constructor, stream, exception);
      case 11:
         return (UploadMedia)Serializer.createObject(this, constructor, stream, exception);
      default:
         return (VotesList)Serializer.createObject(this, constructor, stream, exception);
      }
   }

   /**
    * Same dispatch as create, but through Serializer.createPartialObject, which is called without
    * an exception flag.
    */
   @Override
   public TlObject createPartial(int constructor, AbstractSerializedData stream) {
      switch(this.variant) {
      case 0:
         return (TranscribedAudio)Serializer.createPartialObject(this, constructor, stream);
      case 1:
         return (TranslateLanguage)Serializer.createPartialObject(this, constructor, stream);
      case 2:
         return (TranslateLanguagesResult)Serializer.createPartialObject(this, constructor, stream);
      case 3:
         return (TranslateResult)Serializer.createPartialObject(this, constructor, stream);
      case 4:
         return (TranslateText)Serializer.createPartialObject(this, constructor, stream);
      case 5:
         return (UninstallStickerSet)Serializer.createPartialObject(this, constructor, stream);
      case 6:
         return (UnpinAllMessages)Serializer.createPartialObject(this, constructor, stream);
      case 7:
         return (UpdateDialogFilter)Serializer.createPartialObject(this, constructor, stream);
      case 8:
         return (UpdateDialogFiltersOrder)Serializer.createPartialObject(this, constructor, stream);
      case 9:
         return (UpdatePinnedMessage)Serializer.createPartialObject(this, constructor, stream);
      case 10:
         return (UploadImportedMedia)Serializer.createPartialObject(this, constructor, stream);
      case 11:
         return (UploadMedia)Serializer.createPartialObject(this, constructor, stream);
      default:
         return (VotesList)Serializer.createPartialObject(this, constructor, stream);
      }
   }

   /**
    * Same delegation as createPartial for every variant.
    */
   @Override
   public TlObject readPartial(int constructor, AbstractSerializedData stream) {
      switch(this.variant) {
      case 0:
         return (TranscribedAudio)Serializer.createPartialObject(this, constructor, stream);
      case 1:
         return (TranslateLanguage)Serializer.createPartialObject(this, constructor, stream);
      case 2:
         return (TranslateLanguagesResult)Serializer.createPartialObject(this, constructor, stream);
      case 3:
         return (TranslateResult)Serializer.createPartialObject(this, constructor, stream);
      case 4:
         return (TranslateText)Serializer.createPartialObject(this, constructor, stream);
      case 5:
         return (UninstallStickerSet)Serializer.createPartialObject(this, constructor, stream);
      case 6:
         return (UnpinAllMessages)Serializer.createPartialObject(this, constructor, stream);
      case 7:
         return (UpdateDialogFilter)Serializer.createPartialObject(this, constructor, stream);
      case 8:
         return (UpdateDialogFiltersOrder)Serializer.createPartialObject(this, constructor, stream);
      case 9:
         return (UpdatePinnedMessage)Serializer.createPartialObject(this, constructor, stream);
      case 10:
         return (UploadImportedMedia)Serializer.createPartialObject(this, constructor, stream);
      case 11:
         return (UploadMedia)Serializer.createPartialObject(this, constructor, stream);
      default:
         return (VotesList)Serializer.createPartialObject(this, constructor, stream);
      }
   }

   @Override
   public int getConstructorId() {
      // Each id belongs to the type cast for the same variant in create, so changing one without
      // the other puts them out of step.
      switch(this.variant) {
      case 0:
         return -1317499558;
      case 1:
         return 438838784;
      case 2:
         return 1787461868;
      case 3:
         return 870003448;
      case 4:
         return 1662529584;
      case 5:
         return -110209570;
      case 6:
         return -606007236;
      case 7:
         return -1777045771;
      case 8:
         return 13497196;
      case 9:
         return -760547348;
      case 10:
         return 713433234;
      case 11:
         return 1369162417;
      default:
         return 136574537;
      }
   }

   // 481674261 is the constructor id of a vector
   @Override
   public TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
      // Each branch reads fields strictly in wire order, and moving one read shifts every later
      // field. A vector id mismatch throws before any element is read.
      switch(this.variant) {
      case 0: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         // Only bit 0 of the leading word is kept, and the other bits are read and dropped.
         boolean flag = (stream.readInt32(true) & 1) != 0;
         String text = stream.readString(true);
         // checkNotNull throws NullPointerException when readString returned null, before any
         // object is built.
         Intrinsics.checkNotNull(text);
         TranscribedAudio settings = new TranscribedAudio();
         settings.pending = flag;
         settings.text = text;
         return settings;
      }
      case 1: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         // first is read before second.
         String first = stream.readString(true);
         String second = stream.readString(true);
         Intrinsics.checkNotNull(first);
         Intrinsics.checkNotNull(second);
         TranslateLanguage language = new TranslateLanguage();
         // The first string read becomes code and the second becomes name, so swapping these
         // assignments would flip them without any error.
         language.code = first;
         language.name = second;
         return language;
      }
      case 2: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         // The header word must be the vector id, and anything else throws with the stream already
         // past that word.
         int vectorId = stream.readInt32(true);
         // The exception lists the vector id as the only expected value.
         if (vectorId != 481674261) {
            int[] expected = {481674261};
            throw new UnknownConstructorException(vectorId, expected);
         }

         int count = stream.readInt32(true);
         // A negative count makes the ArrayList constructor throw IllegalArgumentException, and
         // zero yields an empty list.
         ArrayList languages = new ArrayList(count);

         for(int index = 0; index < count; index++) {
            // Each element goes through Serializer.readBareObject with TranslateLanguage.reader. A
            // count of 3 means exactly three such reads before the result is built.
            languages.add((TranslateLanguage)Serializer.readBareObject(TranslateLanguage.reader, stream));
         }

         TranslateLanguagesResult parser = new TranslateLanguagesResult();
         parser.availableLanguages = languages;
         return parser;
      }
      // Same vector layout as case 2, but the elements are TextWithEntities and the list lands in
      // TranslateResult.result.
      case 3: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         int vectorId = stream.readInt32(true);
         if (vectorId != 481674261) {
            int[] expected = {481674261};
            throw new UnknownConstructorException(vectorId, expected);
         }

         int count = stream.readInt32(true);
         ArrayList texts = new ArrayList(count);

         for(int index = 0; index < count; index++) {
            texts.add((TextWithEntities)Serializer.readBareObject(TextWithEntities.CONSTRUCTOR, stream));
         }

         TranslateResult result = new TranslateResult();
         result.result = texts;
         return result;
      }
      case 4: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         // Example: flags 2 skips the peer and the int vector, leaving both null, reads the texts
         // vector, then the string. Flags 0 reads only the string.
         int flags = stream.readInt32(true);
         // index is used only by the texts loop below, so it is still 0 when that loop starts.
         int index = 0;
         // Bit 0 gates the peer and also the vector read right after it, and bit 1 gates the texts
         // vector. Absent parts stay null, not empty.
         boolean hasPeer = (flags & 1) != 0;
         boolean hasTexts = (flags & 2) != 0;
         ArrayList texts = null;
         // The peer is a boxed Peer3 read through TlFactory.TYPE_8, the same factory that cases 6,
         // 9, 10 and 11 use for their peer.
         Peer3 peer = hasPeer ? (Peer3)Serializer.readObject(TlFactory.TYPE_8, stream) : null;
         ArrayList values;
         if (hasPeer) {
            int vectorId = stream.readInt32(true);
            if (vectorId != 481674261) {
               int[] expected = new int[0];
               throw new UnknownConstructorException(vectorId, expected);
            }

            int count = stream.readInt32(true);
            values = new ArrayList(count);

            for(int position = 0; position < count; position++) {
                // Each int32 is boxed to Integer when added to the list.
                values.add(stream.readInt32(true));
            }
         } else {
            values = null;
         }

         if (hasTexts) {
            int vectorId = stream.readInt32(true);
            if (vectorId != 481674261) {
               int[] expected = {481674261};
               throw new UnknownConstructorException(vectorId, expected);
            }

            int count = stream.readInt32(true);
            texts = new ArrayList(count);

            for(; index < count; index++) {
               texts.add((TextWithEntities)Serializer.readBareObject(TextWithEntities.CONSTRUCTOR, stream));
            }
         }

         // The trailing string is read whatever the flags say.
         String text = stream.readString(true);
         Intrinsics.checkNotNull(text);
         // Arguments go in the order peer, values, texts, text. values is null when bit 0 was
         // clear and texts is null when bit 1 was clear.
         return new TranslateText(peer, values, texts, text);
      }
      case 5: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         // A single boxed InputDialogPeer is the whole body, and nothing else is read.
         InputDialogPeer dialogPeer = (InputDialogPeer)Serializer.readObject(TlFactory.TYPE_10, stream);
         return new UninstallStickerSet(dialogPeer);
      }
      case 6: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         Peer3 peer = (Peer3)Serializer.readObject(TlFactory.TYPE_8, stream);
         // Throws, naming peer, if readObject returned null, before the result object exists.
         Intrinsics.checkNotNullParameter(peer, "peer");
         UnpinAllMessages result = new UnpinAllMessages();
         result.peer = peer;
         return result;
      }
      case 7: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         // The id is read here, so each TypedObjectFactory reader receives the stream already past
         // it.
         int constructor = stream.readInt32(true);
         ItemList value;
         // Each of the six ids selects one reader. A new filter constructor needs its own case
         // here, or it reaches the throw below.
         switch(constructor) {
         case -1404681406:
            value = TypedObjectFactory.readDialogFilterBroadcasts(stream);
            break;
         case -347973046:
            value = TypedObjectFactory.readDialogFilter(stream);
            break;
         case 344326045:
            value = TypedObjectFactory.readDialogFilterBroadcastLists(stream);
            break;
         case 475724845:
            value = TypedObjectFactory.readDialogFilterGroups(stream);
            break;
         case 1635466116:
            value = TypedObjectFactory.readDialogFilterChats(stream);
            break;
         case 1877191454:
            value = TypedObjectFactory.readDialogFilterAll(stream);
            break;
         default: {
            int[] expected = new int[0];
            // Any id outside the six listed throws, with nothing past the id consumed.
            throw new UnknownConstructorException(constructor, expected);
         }
         }

         UpdateDialogFilter role = new UpdateDialogFilter();
         role.filter = value;
         return role;
      }
      case 8: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         int vectorId = stream.readInt32(true);
         // index starts at 0 before the header check, and only the element loop advances it.
         int index = 0;
         if (vectorId != 481674261) {
            int[] expected = new int[0];
            throw new UnknownConstructorException(vectorId, expected);
         }

         int count = stream.readInt32(true);
         ArrayList values = new ArrayList(count);

         // Example: count 2 followed by 5 and 9 gives order [5, 9], kept in wire order.
         for(; index < count; index++) {
             values.add(stream.readInt32(true));
         }

         UpdateDialogFiltersOrder settings = new UpdateDialogFiltersOrder();
         settings.order = values;
         return settings;
      }
      case 9: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         // Example: flags 5 sets first and third and leaves second false, and bits above 2 are
         // ignored.
         int flags = stream.readInt32(true);
         // Bits 0 to 2 of flags become three booleans, and peer and number are read regardless of
         // them.
         boolean first = (flags & 1) != 0;
         boolean second = (flags & 2) != 0;
         boolean third = (flags & 4) != 0;
         Peer3 peer = (Peer3)Serializer.readObject(TlFactory.TYPE_8, stream);
         int number = stream.readInt32(true);
         // Arguments are the three flag booleans in bit order, then peer, then number.
         return new UpdatePinnedMessage(first, second, third, peer, number);
      }
      case 10: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         Peer3 peer = (Peer3)Serializer.readObject(TlFactory.TYPE_8, stream);
         // Read order is peer, 64-bit importId, fileName, then media. The checks on these values
         // run only after all four are read.
         long importId = stream.readInt64(true);
         String fileName = stream.readString(true);
         InputMedia3 media = (InputMedia3)Serializer.readObject(TlFactory.TYPE_4, stream);
         Intrinsics.checkNotNull(fileName);
         Intrinsics.checkNotNullParameter(peer, "peer");
         Intrinsics.checkNotNullParameter(media, "media");
         UploadImportedMedia settings = new UploadImportedMedia();
         settings.peer = peer;
         settings.importId = importId;
         settings.fileName = fileName;
         settings.media = media;
         return settings;
      }
      case 11: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         // Peer comes before media on the wire, both are boxed objects read with their own
         // factories, and no null check runs on either here.
         Peer3 peer = (Peer3)Serializer.readObject(TlFactory.TYPE_8, stream);
         InputMedia3 media = (InputMedia3)Serializer.readObject(TlFactory.TYPE_4, stream);
         return new UploadMedia(peer, media);
      }
      default: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         // Bit 0 decides whether the string at the very end is read, and everything between is
         // always present.
         boolean hasText = (stream.readInt32(true) & 1) != 0;
         // number sits right after the flags word and is read before either vector.
         int number = stream.readInt32(true);
         // The block factory is fetched once and reused for every block.
         TlFactory factory = TlFactory.TYPE_23;
         int vectorId = stream.readInt32(true);
         if (vectorId != 481674261) {
            int[] expected = {481674261};
            throw new UnknownConstructorException(vectorId, expected);
         }

         int blockCount = stream.readInt32(true);
         // A negative blockCount makes the ArrayList constructor throw. Zero gives an empty list,
         // and the items vector header follows at once.
         ArrayList blocks = new ArrayList(blockCount);

         for(int index = 0; index < blockCount; index++) {
            // Blocks go through Serializer.readObject with the factory, unlike the items below,
            // whose constructor ids are read and switched on here.
            blocks.add((TextSpanBlockquote)Serializer.readObject(factory, stream));
         }

         // The second vector header is checked only after every block has been read.
         int itemsVectorId = stream.readInt32(true);
         if (itemsVectorId != 481674261) {
            int[] expected = {481674261};
            throw new UnknownConstructorException(itemsVectorId, expected);
         }

         int itemCount = stream.readInt32(true);
         ArrayList items = new ArrayList(itemCount);

         for(int index = 0; index < itemCount; index++) {
            // Each item carries its own constructor id that picks one of four readers, so the list
            // may mix item types.
            int constructor = stream.readInt32(true);
            // Typed Object so that the result of any of the four branches can be stored.
            Object item;
            switch(constructor) {
            case -1102610904:
               // Each reader receives the stream already past the id read above, so only the
               // item's own fields remain.
               item = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
               break;
            case -742634630: {
               // This item type is read inline, with only a 64-bit id following the constructor
               // id.
               long id = stream.readInt64(true);
               // The UserEmpty is built with only id set, and its other fields keep their
               // defaults.
               UserEmpty user = new UserEmpty();
               user.id = id;
               item = user;
               break;
            }
            case -526645546:
               item = UserItemL141Parser.INSTANCE.read(stream);
               break;
            case 1073147056:
               item = UserItemL139Parser.INSTANCE.read(stream);
               break;
            default: {
               int[] expected = new int[0];
               // An unknown item id aborts the whole read, and items already read are dropped with
               // the list.
               throw new UnknownConstructorException(constructor, expected);
            }
            }

            // Items keep wire order, so index i of the list holds the i-th item read.
            items.add(item);
         }

         // text stays null when bit 0 was clear.
         String text = hasText ? stream.readString(true) : null;
         // Arguments go in the order number, blocks, items, text. Example: flags 1 with no blocks
         // and no items still reads both empty vector headers, then the string.
         return new VotesList(number, blocks, items, text);
      }
      }
   }
}
