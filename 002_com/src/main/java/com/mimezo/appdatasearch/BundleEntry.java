/*
 * Holds an integer code with an optional Bundle, gives the pair value equality and a matching
 * hash, and writes both to a Parcel as numbered fields. equals and hashCode both read the Bundle's
 * values through getString. writeToParcel opens an object header, writes field 1 (the code) and
 * field 2 (the Bundle), then closes the header with the position it got at the start.
 */
package com.mimezo.appdatasearch;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.mimezo.common.Checks;
import com.mimezo.creators.ParcelableCreator;
import com.mimezo.parcel.ParcelableBase;
import com.mimezo.support.ParcelWriter;

import java.util.ArrayList;
import java.util.Arrays;

public final class BundleEntry extends ParcelableBase {

   public static final Parcelable.Creator<BundleEntry> CREATOR = new ParcelableCreator(23);
   public final int code;
   public final Bundle extras;

   public BundleEntry(int code, Bundle extras) {
      this.code = code;
      this.extras = extras;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }

      if(!(other instanceof BundleEntry)) {
         return false;
      }

      BundleEntry entry = (BundleEntry)other;
      Bundle otherExtras = entry.extras;
      if(this.code != entry.code) {
         return false;
      }

      Bundle ownExtras = this.extras;
      // Two null Bundles are equal; one null and one present are not.
      if(ownExtras == null) {
         return otherExtras == null;
      }

      if(otherExtras == null) {
         return false;
      }

      // With sizes already equal, finding every own key in the other Bundle with an equal value
      // proves the key sets match; for example {a:"1"} against {a:"1", b:"2"} fails here on size 1
      // against 2.
      if(ownExtras.size() != otherExtras.size()) {
         return false;
      }

      for(String key : ownExtras.keySet()) {
         // getString gives null for a missing key or a non-string value, so the comparison sees
         // only string values.
         if(otherExtras.containsKey(key) && Checks.equal(ownExtras.getString(key), otherExtras.getString(key))) {
            continue;
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Builds a flat list of the code, then each key and its string value, and hashes it as one
      // array; a key whose string value is null adds only the key. For example, code 7 with
      // {a:"x"} hashes [7, "a", "x"].
      ArrayList parts = new ArrayList();
      parts.add(Integer.valueOf(this.code));
      Bundle bundle = this.extras;
      if(bundle != null) {
         for(String key : bundle.keySet()) {
            parts.add(key);
            String value = bundle.getString(key);
            if(value != null) {
               parts.add(value);
            }
         }
      }

      Object[] values = parts.toArray(new Object[0]);
      return Arrays.hashCode(values);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The position returned here must be handed to finishObjectHeader after the last field, or
      // the object is left unfinished.
      int header = ParcelWriter.beginObjectHeader(20293, parcel);
      // Field 1 is declared as a 4-byte int before its raw value is written.
      ParcelWriter.writeFieldHeader(parcel, 1, 4);
      int codeValue = this.code;
      parcel.writeInt(codeValue);
      Bundle extrasValue = this.extras;
      ParcelWriter.writeBundle(parcel, 2, extrasValue);
      ParcelWriter.finishObjectHeader(header, parcel);
   }
}
