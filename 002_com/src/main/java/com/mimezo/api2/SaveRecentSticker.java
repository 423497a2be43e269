/*
 * A request built from a flag, a document and a second object. It is written as the flag (a 32-bit
 * 1 or 0), then the document, then the second object. parseResponse accepts exactly two
 * constructor ids and maps them to the shared BoolTrue and BoolFalse instances; any other id
 * throws UnknownConstructorException. getSize adds the sizes of the two objects to 8 fixed bytes.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.InputDocument;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class SaveRecentSticker implements TlMethod {
   public static final ReaderFactory FACTORY = new ReaderFactory(24);
   /**
    * Fixed at construction, while id and unsave can still be reassigned.
    */
   public final boolean attached;
   public InputDocument id;
   public ObjectBaseA unsave;

   public SaveRecentSticker(boolean attached, InputDocument id, ObjectBaseA unsave) {
      this.attached = attached;
      this.id = id;
      this.unsave = unsave;
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
      // The flag takes a whole 32-bit word on the stream.
      stream.writeInt32(this.attached ? 1 : 0);
      this.id.write(stream);
      // id and unsave must be non-null here, since their write methods are called directly.
      this.unsave.write(stream);
   }

   @Override
   public int getConstructorId() {
      return 958863608;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SaveRecentSticker)) {
         return false;
      } else {
         SaveRecentSticker that = (SaveRecentSticker)other;
         if (this.attached != that.attached) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.unsave, that.unsave);
         }
      }
   }

   @Override
   public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
      int constructor = stream.readInt32(true);
      TlObject result;
      switch(constructor) {
         case -1720552011:
            result = BoolTrue.INSTANCE;
            break;
         case -1132882121:
            result = BoolFalse.INSTANCE;
            break;
         default:
            throw new UnknownConstructorException(constructor, new int[0]);
      }

      return result;
   }

   @Override
   public int hashCode() {
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false. id and unsave are
      // then mixed in with factor 31.
      return ((this.attached ? 1231 : 1237) * 31 + this.id.hashCode()) * 31 + this.unsave.hashCode();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return "SaveRecentSticker(attached=" + this.attached + ", id=" + this.id + ", unsave=" + this.unsave + ")";
   }

   @Override
   public int getSize() {
      TlObject field = this.id;
      int unsaveSize = 0;
      int size;
      if (field != null) {
         size = field.getSize();
      } else {
         size = 0;
      }

      // 8 is the 4-byte flag plus one 4-byte word, and a null object counts as 0. Example: a
      // 24-byte document and a 4-byte second object give 24 + 8 + 4 = 36.
      size += 8;
      field = this.unsave;
      if (field != null) {
         unsaveSize = field.getSize();
      }

      return size + unsaveSize;
   }
}
