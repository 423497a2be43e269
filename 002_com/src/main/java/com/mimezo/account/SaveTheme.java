/*
 * Request with two fields, theme and unsave, which writeBody writes one after the other; write
 * wraps the whole request through Serializer.writeObject. unsave is declared as Object, but
 * writeBody and getSize cast it to TlObject, so it must hold a TlObject before either is called.
 * No constructor sets the fields, and writing, hashing, comparing and sizing all dereference them
 * directly. The reply is a boolean constructor mapped to BoolTrue or BoolFalse.
 */
package com.mimezo.account;

import com.mimezo.schema.Bool;
import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.InputReportReason;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class SaveTheme implements TlMethod {
   public static final TypeReaderFactory FACTORY = new TypeReaderFactory(2);
   public InputReportReason theme;
   public Object unsave;

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // theme is written first and unsave second, and getSize sums the parts in the same order.
      this.theme.write(stream);
      ((TlObject)this.unsave).write(stream);
   }

   @Override
   public final int getConstructorId() {
      return -229175188;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         // This calls equals on this object's own fields, so a null theme or unsave throws
         // NullPointerException instead of comparing as unequal.
         if(!(other instanceof SaveTheme) || !this.theme.equals(((SaveTheme)other).theme) || !this.unsave.equals(((SaveTheme)other).unsave)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
      Intrinsics.checkNotNullParameter(stream, "stream");
      TlObject result;
      // Only BOOL_TRUE and BOOL_FALSE are accepted as the reply's constructor id; anything else
      // throws UnknownConstructorException.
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
      // The order of the fields matters. With hashes of 2 for theme and 5 for unsave the result is
      // 67, but swapping them gives 157.
      int result = this.theme.hashCode() * 31;
      result += this.unsave.hashCode();
      return result;
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SaveTheme(theme=");
      builder.append(this.theme);
      builder.append(", unsave=");
      builder.append(this.unsave);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final int getSize() {
      // This adds 4 bytes for the constructor id to the theme size, then adds the unsave size. For
      // example, parts of 8 and 4 bytes give 16.
      int size = this.theme.getSize() + 4;
      return ((TlObject)this.unsave).getSize() + size;
   }
}
