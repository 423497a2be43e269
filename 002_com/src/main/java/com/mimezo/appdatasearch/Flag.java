/*
 * Wraps one boolean with value equality and a matching hash. It writes the value to a Parcel as a
 * single int field, 1 for true and 0 for false.
 */
package com.mimezo.appdatasearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.mimezo.creators.ParcelableCreator;
import com.mimezo.parcel.ParcelableBase;
import com.mimezo.support.ParcelWriter;

public final class Flag extends ParcelableBase {

   public static final Parcelable.Creator<Flag> CREATOR = new ParcelableCreator(26);
   public final boolean value;

   public Flag(boolean value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      // The same reference is equal; any other object is equal only if it is a Flag holding the
      // same value.
      if(this != other) {
         boolean sameType = other instanceof Flag;
         result = false;
         if(!sameType) {
            return false;
         }

         boolean ownValue = this.value;
         boolean otherValue = ((Flag)other).value;
         if(ownValue == otherValue) {
            return true;
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // true hashes to 1 and false to 0, so equal Flags share a hash.
      if(this.value) {
         return 1;
      }

      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginObjectHeader(20293, parcel);
      // Field 1 is declared as 4 bytes, so the boolean goes out as a full int.
      ParcelWriter.writeFieldHeader(parcel, 1, 4);
      boolean flagValue = this.value;
      byte written;
      if(flagValue) {
         written = 1;
      } else {
         written = 0;
      }

      parcel.writeInt(written);
      ParcelWriter.finishObjectHeader(header, parcel);
   }
}
