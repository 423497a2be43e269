/*
 * A search request made of document sections, a query string, a global switch and an Account.
 * equals and hashCode cover all four, and writeToParcel writes them as fields 1 to 4.
 */
package com.mimezo.appdatasearch;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.mimezo.common.Checks;
import com.mimezo.creators.ParcelableCreator;
import com.mimezo.parcel.ParcelableBase;
import com.mimezo.support.ParcelWriter;

import java.util.Arrays;

public final class SearchRequest extends ParcelableBase {

   public static final Parcelable.Creator<SearchRequest> CREATOR = new ParcelableCreator(20);
   public final Account account;
   public final boolean global;
   public final String query;
   public final DocumentSection[] sections;


   public SearchRequest(DocumentSection[] sections, String query, boolean global, Account account) {
      this.sections = sections;
      this.query = query;
      this.global = global;
      this.account = account;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(other instanceof SearchRequest) {
         SearchRequest request = (SearchRequest)other;
         // Sections compare element by element with Arrays.equals, so two requests holding
         // different arrays with equal contents still match.
         if(Checks.equal(this.query, request.query) && Checks.equal(Boolean.valueOf(this.global), Boolean.valueOf(request.global)) && Checks.equal(this.account, request.account) && Arrays.equals(this.sections, request.sections)) {
            result = true;
            return result;
         }
      }

      result = false;
      return result;
   }

   @Override
   public final int hashCode() {
      Boolean globalValue = Boolean.valueOf(this.global);
      // The sections array is reduced to one Integer with Arrays.hashCode, so it hashes by content
      // in step with the element-wise equals.
      Integer sectionsHash = Integer.valueOf(Arrays.hashCode(this.sections));
      Object[] values = new Object[]{this.query, globalValue, this.account, sectionsHash};
      return Arrays.hashCode(values);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginObjectHeader(20293, parcel);
      // Field 1 holds the sections array, written with the caller's flags.
      ParcelWriter.writeTypedArray(parcel, 1, this.sections, flags);
      ParcelWriter.writeString(parcel, 2, this.query);
      // global is written as a 4-byte int field 3, 1 for true and 0 for false.
      ParcelWriter.writeFieldHeader(parcel, 3, 4);
      int globalValue;
      if(this.global) {
         globalValue = 1;
      } else {
         globalValue = 0;
      }

      parcel.writeInt(globalValue);
      ParcelWriter.writeParcelable(parcel, 4, this.account, flags);
      ParcelWriter.finishObjectHeader(header, parcel);
   }
}
