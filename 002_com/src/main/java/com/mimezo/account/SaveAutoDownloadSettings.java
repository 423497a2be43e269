/*
 * Request carrying two boolean options and an AutoDownloadSettings value. writeBody packs the
 * booleans into one int of flag bits and then writes the settings object, while write passes the
 * whole request to Serializer.writeObject. The reply is parsed as a boolean constructor and mapped
 * to the BoolTrue or BoolFalse singleton. low and high are final, but settings remains a mutable
 * public field after construction.
 */
package com.mimezo.account;

import com.mimezo.schema.Bool;
import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.AutoDownloadSettings;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class SaveAutoDownloadSettings implements TlMethod {
   public static final TypeReaderFactory FACTORY = new TypeReaderFactory(1);
   public final boolean low;
   public final boolean high;
   public AutoDownloadSettings settings;

   public SaveAutoDownloadSettings(boolean low, boolean high, AutoDownloadSettings settings) {
      // Only settings needs a null check here; the booleans are primitives.
      Intrinsics.checkNotNullParameter(settings, "settings");
      this.low = low;
      this.high = high;
      this.settings = settings;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // flags: bit 0 = low, bit 1 = high
      stream.writeInt32(0 | (low?1 << 0:0) | (high?1 << 1:0));
      AutoDownloadSettings settingsValue = this.settings;
      // The settings come after the flags, so whatever reads this body must consume the flags int
      // before the settings object.
      Serializer.writeObject(settingsValue, stream);
   }

   @Override
   public final int getConstructorId() {
      return 1995661875;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(!(other instanceof SaveAutoDownloadSettings)) {
            return false;
         }

         if(this.low != ((SaveAutoDownloadSettings)other).low) {
            return false;
         }

         if(this.high != ((SaveAutoDownloadSettings)other).high) {
            return false;
         }

         if(!Intrinsics.areEqual(this.settings, ((SaveAutoDownloadSettings)other).settings)) {
            return false;
         }
      }

      return result;
   }

   @Override
   public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
      Intrinsics.checkNotNullParameter(stream, "stream");
      TlObject result;
      // The reply's constructor id is read, and only BOOL_TRUE or BOOL_FALSE is accepted.
      int constructorId = stream.readInt32(true);
      if(constructorId != AbstractSerializedData.BOOL_TRUE) {
         if(constructorId != AbstractSerializedData.BOOL_FALSE) {
            // Any other id throws UnknownConstructorException with an empty int array.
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
      // Booleans hash to 1231 for true and 1237 for false, as Boolean.hashCode does. For example,
      // low=true and high=false give (1231*31+1237)*31 = 1221338 before the settings hash is
      // added.
      int result = ((this.low ? 1231 : 1237) * 31 + (this.high ? 1231 : 1237)) * 31;
      return this.settings.hashCode() + result;
   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public final String toString() {
      return "SaveAutoDownloadSettings(low=" + this.low + ", high=" + this.high + ", settings=" + this.settings + ")";
   }

   @Override
   public final int getSize() {
      int settingsSize;
      if(this.settings != null) {
         // A non-null settings object is counted as a fixed 24 bytes rather than being asked for
         // its size.
         settingsSize = 24;
      } else {
         // A null settings object adds nothing, giving a total of 8; otherwise the total is 32.
         settingsSize = 0;
      }

      // constructor id and flags
      return 4 + 4 + settingsSize;
   }
}
