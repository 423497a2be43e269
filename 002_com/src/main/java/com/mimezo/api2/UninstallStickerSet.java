/*
 * Builds a request carrying one InputDialogPeer value in the stickerset field and reads a
 * boolean-typed reply. writeBody writes only that field, and getSize adds its size to 4 fixed
 * bytes. parseResponse maps the two known ids to the BoolTrue and BoolFalse singletons.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.InputDialogPeer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class UninstallStickerSet implements TlMethod {
   public InputDialogPeer stickerset;

   public static final ObjectFactory factory = new ObjectFactory(5);

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.stickerset.write(stream);
    }

    @Override
    public int getConstructorId() {
        return -110209570;
    }

    public boolean equals(Object other) {
        if (this == other) return true; 
         if (!(other instanceof UninstallStickerSet)) return false; 
         UninstallStickerSet tlOther = (UninstallStickerSet)other;
         if (!Intrinsics.areEqual(this.stickerset, tlOther.stickerset)) return false; 
         return true;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
         // Reads the 4-byte id first. Only -1720552011 and -1132882121 are accepted; any other id
         // throws UnknownConstructorException.
         int __constructor = stream.readInt32(true);
         switch (__constructor) {
            case -1720552011:
               return (TlObject)BoolTrue.INSTANCE;
            case -1132882121:
               return (TlObject)BoolFalse.INSTANCE;
         } 
         throw new UnknownConstructorException(__constructor, new int[0]);
      }

    /**
     * The only constructor rejects null, so stickerset starts out non-null. The field is public
     * and not final, so later assignments can still set it to null.
     */
    public UninstallStickerSet(InputDialogPeer stickerset) {
        Intrinsics.checkNotNullParameter(stickerset, "stickerset");
        this.stickerset = stickerset;
      }

    public int hashCode() {
        int __result = 0;
        __result = __result * 31 + this.stickerset.hashCode();
        return __result;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
      }

      
      public String toString() {
         return "UninstallStickerSet(stickerset=" + this.stickerset + ')';
      }

      @Override
      public int getSize() {
         int baseSize = 0;
         // A null stickerset adds 0, giving a size of 4, but writeBody and hashCode dereference
         // it.
         baseSize += (this.stickerset == null) ? 0 : this.stickerset.getSize();
         baseSize += 4;
         return baseSize;
      }
}
