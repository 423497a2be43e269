/*
 * Request made of a wallpaper location, an unsave value and WallPaperSettings. writeBody emits
 * them in that order: the first two through their own write methods and settings through
 * Serializer.writeObject. write hands the whole request to Serializer.writeObject, and getSize
 * sums the same three parts plus 4 bytes for the constructor id. No constructor sets the fields,
 * so all three must be assigned before writing, sizing, hashing or comparing, and unsave must be a
 * TlObject for the casts to succeed. The reply is decoded as BoolTrue or BoolFalse.
 */
package com.mimezo.account;

import com.mimezo.schema.Bool;
import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.InputFileLocation;
import com.mimezo.schema.WallPaperSettings;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class SaveWallPaper implements TlMethod {
   public static final TypeReaderFactory FACTORY = new TypeReaderFactory(3);
   public InputFileLocation wallpaper;
   public Object unsave;
   public WallPaperSettings settings;

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The write order of wallpaper, unsave, then settings has to stay in step with getSize,
      // which sums the same three parts.
      this.wallpaper.write(stream);
      ((TlObject)this.unsave).write(stream);
      Serializer.writeObject(this.settings, stream);
   }

   @Override
   public final int getConstructorId() {
      return 1817860919;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         // This calls equals on this object's own fields directly, so a null field throws
         // NullPointerException rather than comparing as unequal.
         if(!(other instanceof SaveWallPaper) || !this.wallpaper.equals(((SaveWallPaper)other).wallpaper) || !this.unsave.equals(((SaveWallPaper)other).unsave) || !this.settings.equals(((SaveWallPaper)other).settings)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
      Intrinsics.checkNotNullParameter(stream, "stream");
      TlObject result;
      // The reply's constructor id selects BoolTrue or BoolFalse; any other value throws
      // UnknownConstructorException with an empty int array.
      int constructorId = stream.readInt32(true);
      if(constructorId != AbstractSerializedData.BOOL_TRUE) {
         if(constructorId != AbstractSerializedData.BOOL_FALSE) {
            throw new UnknownConstructorException(constructorId, new int[0]);
         }

         result = BoolFalse.INSTANCE;
      } else {
         result = BoolTrue.INSTANCE;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // The fields are folded in declaration order with a multiplier of 31. For example, hashes of
      // 1, 2 and 3 give (1*31+2)*31+3 = 1026.
      int result = this.wallpaper.hashCode() * 31;
      result = (result + this.unsave.hashCode()) * 31;
      result += this.settings.hashCode();
      return result;
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SaveWallPaper(wallpaper=");
      builder.append(this.wallpaper);
      builder.append(", unsave=");
      builder.append(this.unsave);
      builder.append(", settings=");
      builder.append(this.settings);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final int getSize() {
      // The size starts from the wallpaper size plus 4 for the constructor id. For example, parts
      // of 12, 4 and 20 bytes give a total of 40.
      int size = this.wallpaper.getSize() + 4;
      size = ((TlObject)this.unsave).getSize() + size;
      return this.settings.getSize() + size;
   }
}
