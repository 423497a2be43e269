/*
 * Builds a request carrying a single reaction string and reads a boolean-typed reply. writeBody
 * writes the string with writeString, and parseResponse returns the BoolTrue or BoolFalse
 * singleton for the two known ids. getSize computes the padded string size plus 4.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class SetDefaultReaction implements TlMethod {
   /**
    * No constructor is declared, so the implicit one leaves this null. It must be set before
    * writeBody, or before hashCode, which dereferences it.
    */
   public String reaction;

   public static final TypeReader factory = new TypeReader(16);

    @Override
    public void writeBody(AbstractSerializedData stream) {
    Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.reaction);
    }

    @Override
    public int getConstructorId() {
        return -647969580;
    }

    public boolean equals(Object other) {
    if (this == other) return true; 
         if (!(other instanceof SetDefaultReaction)) return false; 
         SetDefaultReaction tlOther = (SetDefaultReaction)other;
         if (!Intrinsics.areEqual(this.reaction, tlOther.reaction)) return false; 
         return true;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
      int __constructor = stream.readInt32(true);
      switch (__constructor) {
         case -1720552011:
            return (TlObject)BoolTrue.INSTANCE;
         case -1132882121:
            return (TlObject)BoolFalse.INSTANCE;
      } 
      // Unknown ids throw UnknownConstructorException carrying the id that was read.
      throw new UnknownConstructorException(__constructor, new int[0]);
    }

    public int hashCode() {
         int __result = 0;
         __result = __result * 31 + this.reaction.hashCode();
         return __result;
      }

      @Override
      public void write(AbstractSerializedData tlStream) {
    Serializer.writeObject(this, tlStream);
      }

      
      public String toString() {
         return "SetDefaultReaction(reaction=" + this.reaction + ')';
      }

      @Override
      public int getSize() {
         int baseSize = 0;
         int len = Utf8Utils.utf8Length(this.reaction);
         // The length prefix is 1 byte below 254 UTF-8 bytes and 4 bytes otherwise. The byte count
         // comes from Utf8Utils.utf8Length, not from the char count.
         if (len < 254) {
         baseSize += 1;
         baseSize += len;
         } else {
         baseSize += 4;
         baseSize += len;
         } 
         // Pads to a multiple of 4, then adds 4 fixed bytes. Example: "abc" gives 1 + 3 = 4 with
         // no padding, total 8; a 5-byte string gives 6, padded to 8, total 12.
         int rem = baseSize % 4;
         baseSize += (rem == 0) ? 0 : (4 - rem);
         baseSize += 4;
         return baseSize;
      }
}
