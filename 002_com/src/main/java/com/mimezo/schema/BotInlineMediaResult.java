/*
 * Models one inline bot media result and encodes it for the wire. writeBody emits a flags word
 * built from which optional fields are set, then id and type, then each present optional field in
 * flag-bit order, and finally sendMessage. getSize has to predict the bytes writeBody produces, so
 * both methods branch on the same null checks; changing the field order or a flag in one means
 * changing the other. equals, hashCode and toString read the same seven fields, and getPayload
 * exposes sendMessage to callers typed against TitledItem.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.homecountry.Utf8Utils;

public final class BotInlineMediaResult implements TitledItem {
   public static final ObjectCodec CREATOR;
   /**
    * id and type are always written and sized, and hashCode dereferences both directly, so they
    * must be set before hashing.
    */
   public String id;
   /**
    * Required: writeBody, hashCode and getSize all call it without a null check, so a null here
    * throws.
    */
   public ActionBase sendMessage;
   /**
    * Optional fields photo, document, title and description: null means absent, which clears the
    * matching flag bit and skips the field both on the wire and in getSize.
    */
   public Identifiable3 photo;
   public String type;
   public TlDocument document;
   public String title;
   public String description;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      // Fields are read once into locals, so the flags computed here and the values written below
      // come from the same reads.
      String description = this.description;
      String title = this.title;
      TlDocument document = this.document;
      Intrinsics.checkNotNullParameter(stream, "stream");
      Identifiable3 photo = this.photo;
      int hasPhoto;
      if (photo != null) {
         hasPhoto = 1;
      } else {
         hasPhoto = 0;
      }

      boolean hasDocument;
      if (document != null) {
         hasDocument = true;
      } else {
         hasDocument = false;
      }

      boolean hasTitle;
      if (title != null) {
         hasTitle = true;
      } else {
         hasTitle = false;
      }

      boolean hasDescription;
      if (description != null) {
         hasDescription = true;
      } else {
         hasDescription = false;
      }

      // Description contributes bit 3 (value 8); e.g. photo, title and description set with no
      // document gives 1 | 4 | 8 = 13 in the word written below.
      byte descriptionFlag;
      if (hasDescription) {
         descriptionFlag = 8;
      } else {
         descriptionFlag = 0;
      }

      // flags: bit 0 photo, bit 1 document, bit 2 title, bit 3 description
      stream.writeInt32(hasPhoto | (hasDocument ? 2 : 0) | (hasTitle ? 4 : 0) | descriptionFlag);
      // id and type follow the flags unconditionally, before any optional field.
      stream.writeString(this.id);
      stream.writeString(this.type);
      // Optional fields are written in flag-bit order, each only when its bit was set in the flags
      // word above.
      if (hasPhoto != 0) {
         Intrinsics.checkNotNull(photo);
         photo.write(stream);
      }

      if (hasDocument) {
         Intrinsics.checkNotNull(document);
         document.write(stream);
      }

      if (hasTitle) {
         Intrinsics.checkNotNull(title);
         stream.writeString(title);
      }

      if (hasDescription) {
         Intrinsics.checkNotNull(description);
         stream.writeString(description);
      }

      // sendMessage is written last and unconditionally.
      this.sendMessage.write(stream);
   }

   @Override
   public ActionBase getPayload() {
      return this.sendMessage;
   }

   @Override
   public int getConstructorId() {
      return 400266251;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BotInlineMediaResult)) {
         return false;
      } else {
         BotInlineMediaResult that = (BotInlineMediaResult)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.photo, that.photo)) {
            return false;
         } else if (!Intrinsics.areEqual(this.document, that.document)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.sendMessage, that.sendMessage);
         }
      }
   }

   @Override
   public String getDescription() {
      return this.description;
   }

   @Override
   public String getId() {
      return this.id;
   }

   @Override
   public String getTitle() {
      return this.title;
   }

   @Override
   public String getType() {
      return this.type;
   }

   @Override
   public int hashCode() {
      // Combines with the 31 multiplier in the order id, type, photo, document, title,
      // description, sendMessage; absent optionals hash as 0, while id, type and sendMessage are
      // dereferenced directly.
      int idHash = this.id.hashCode();
      int typeHash = this.type.hashCode();
      Identifiable3 photo = this.photo;
      int photoHash;
      if (photo == null) {
         photoHash = 0;
      } else {
         photoHash = photo.hashCode();
      }

      TlDocument document = this.document;
      int documentHash = document == null ? 0 : document.hashCode();
      String title = this.title;
      int titleHash = title == null ? 0 : title.hashCode();
      String description = this.description;
      int descriptionHash = description == null ? 0 : description.hashCode();

      return ((((((idHash * 31 + typeHash) * 31 + photoHash) * 31 + documentHash) * 31 + titleHash) * 31 + descriptionHash) * 31 + this.sendMessage.hashCode());
   }

   @Override
   public void write(AbstractSerializedData stream) {
      // Hands this object and the stream to Serializer.serialize; the field encoding itself lives
      // in writeBody.
      Serializer.serialize(this, stream);
   }

   @Override
   public String toString() {
      String id = this.id;
      String type = this.type;
      Identifiable3 photo = this.photo;
      TlDocument document = this.document;
      String title = this.title;
      String description = this.description;
      ActionBase sendMessage = this.sendMessage;
      StringBuilder builder = new StringBuilder();
      builder.append("BotInlineMediaResult(id=");
      builder.append(id);
      builder.append(", type=");
      builder.append(type);
      builder.append(", photo=");
      builder.append(photo);
      builder.append(", document=");
      builder.append(document);
      builder.append(", title=");
      builder.append(title);
      builder.append(", description=");
      builder.append(description);
      builder.append(", sendMessage=");
      builder.append(sendMessage);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public int getSize() {
      // Starts from 8 fixed bytes, 4 of which are the flags word from writeBody, then adds the
      // nested photo size when present.
      int size;
      if (this.photo != null) {
         size = 8 + this.photo.getSize();
      } else {
         size = 8;
      }

      int documentSize;
      if (this.document != null) {
         documentSize = this.document.getSize();
      } else {
         documentSize = 0;
      }

      // strings take a length prefix and are padded to a multiple of four bytes
      int titleSize;
      if (this.title == null) {
         titleSize = 0;
      } else {
         titleSize = Utf8Utils.utf8Length(this.title);
         // Lengths under 254 take a 1-byte prefix, others 4; e.g. a 5-byte title becomes 6,
         // remainder 2, padded to 8, while 254 bytes becomes 258, padded to 260.
         if (titleSize < 254) {
            ++titleSize;
         } else {
            titleSize += 4;
         }

         int remainder = titleSize & 3;
         if (remainder != 0) {
            titleSize += 4 - remainder;
         }
      }

      int descriptionSize;
      if (this.description == null) {
         descriptionSize = 0;
      } else {
         descriptionSize = Utf8Utils.utf8Length(this.description);
         if (descriptionSize < 254) {
            ++descriptionSize;
         } else {
            descriptionSize += 4;
         }

         int remainder = descriptionSize & 3;
         if (remainder != 0) {
            descriptionSize += 4 - remainder;
         }
      }

      // id and type are sized without a null check, unlike title and description, matching
      // writeBody writing them always.
      int idSize = Utf8Utils.utf8Length(this.id);
      if (idSize < 254) {
         ++idSize;
      } else {
         idSize += 4;
      }

      int idRemainder = idSize & 3;
      if (idRemainder != 0) {
         idSize += 4 - idRemainder;
      }

      int typeSize = Utf8Utils.utf8Length(this.type);
      if (typeSize < 254) {
         ++typeSize;
      } else {
         typeSize += 4;
      }

      int typeRemainder = typeSize & 3;
      if (typeRemainder != 0) {
         typeSize += 4 - typeRemainder;
      }

      // The total must match what writeBody emits plus the fixed base, so any new field has to be
      // counted here too.
      return size + documentSize + titleSize + descriptionSize + idSize + typeSize + this.sendMessage.getSize();
   }

   static {
      CREATOR = new ObjectCodec(10);
   }
}
