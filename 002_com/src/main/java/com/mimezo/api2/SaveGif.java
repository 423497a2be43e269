/*
 * Builds a request carrying an input document and an ObjectBaseA value, and reads a boolean-typed
 * reply. writeBody writes id and then unsave. parseResponse maps two constructor ids to the
 * BoolTrue and BoolFalse singletons and throws for any other id.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.InputDocumentEmpty;
import com.mimezo.schema.InputDocument;
import com.mimezo.schema.NullValueType;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class SaveGif implements TlMethod {
   public InputDocument id;

   /**
    * Typed as ObjectBaseA; the no-argument constructor defaults it to NullValueType.INSTANCE.
    */
   public ObjectBaseA unsave;

   public static final ReaderFactory factory = new ReaderFactory(23);

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.id.write(stream);
        this.unsave.write(stream);
    }

    @Override
    public int getConstructorId() {
            return 846868683;
      }

      /**
       * Fills both fields with placeholder singletons, so writeBody and hashCode can run before
       * the caller assigns real values.
       */
      public SaveGif() {
         this.id = (InputDocument)InputDocumentEmpty.INSTANCE;
         this.unsave = (ObjectBaseA)NullValueType.INSTANCE;
        }

    public boolean equals(Object other) {
        if (this == other) return true; 
           if (!(other instanceof SaveGif)) return false; 
           SaveGif tlOther = (SaveGif)other;
           if (!Intrinsics.areEqual(this.id, tlOther.id)) return false; 
           if (!Intrinsics.areEqual(this.unsave, tlOther.unsave)) return false; 
         return true;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int __constructor = stream.readInt32(true);
            switch (__constructor) {
               case -1720552011:
                  // Returns shared singletons, so callers can compare the result by identity.
                  return (TlObject)BoolTrue.INSTANCE;
               case -1132882121:
                  return (TlObject)BoolFalse.INSTANCE;
            } 
            throw new UnknownConstructorException(__constructor, new int[0]);
    }

    public int hashCode() {
        int __result = 0;
        __result = __result * 31 + this.id.hashCode();
        __result = __result * 31 + this.unsave.hashCode();
      return __result;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
            Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        return "SaveGif(id=" + this.id + ", unsave=" + this.unsave + ')';
    }

    @Override
    public int getSize() {
        int baseSize = 0;
           baseSize += (this.id == null) ? 0 : this.id.getSize();
           // 4 fixed bytes between the two nested sizes; with both fields null the size is 4.
           baseSize += 4;
           baseSize += (this.unsave == null) ? 0 : this.unsave.getSize();
         return baseSize;
    }

    /**
     * Leaves id and unsave null. Both must be assigned before writeBody or hashCode, which
     * dereference them; getSize counts a null as 0.
     */
    public SaveGif(int i) {
    }
}
