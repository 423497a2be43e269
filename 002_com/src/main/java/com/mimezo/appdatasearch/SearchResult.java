/*
 * Parcelable search result that carries a Status, a list of entries and an array of string keys,
 * and exposes the Status as a Result through getStatus. Its fields are public and mutable, and
 * they are written as fields 1, 2 and 3.
 */
package com.mimezo.appdatasearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.mimezo.api.Result;
import com.mimezo.creators.ParcelableCreator;
import com.mimezo.parcel.ParcelableBase;
import com.mimezo.support.ParcelWriter;

import java.util.ArrayList;

public final class SearchResult extends ParcelableBase implements Result {

   public static final Parcelable.Creator<SearchResult> CREATOR = new ParcelableCreator(24);
   public ArrayList entries;
   public Status status;
   public String[] keys;

   @Override
   public final Status getStatus() {
      return this.status;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginObjectHeader(20293, parcel);
      Status statusValue = this.status;
      ParcelWriter.writeParcelable(parcel, 1, statusValue, flags);
      ArrayList entriesValue = this.entries;
      // The entries list is written as a typed list in field 2; unlike field 1, no flags are
      // passed.
      ParcelWriter.writeTypedList(parcel, 2, entriesValue);
      String[] keysValue = this.keys;
      ParcelWriter.writeStringArray(parcel, 3, keysValue);
      ParcelWriter.finishObjectHeader(header, parcel);
   }
}
