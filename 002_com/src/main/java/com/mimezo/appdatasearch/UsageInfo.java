/*
 * Records one use of a document: its DocumentId, a long timestamp, a usage type, the calling
 * package, a SearchRequest, a foreground switch, a count, a status and an extra string. The
 * constructor only stores the values. toString shows the document, timestamp, usage type and
 * status, and writeToParcel writes all nine in constructor order as fields 1 to 9.
 */
package com.mimezo.appdatasearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.mimezo.creators.ParcelableCreator;
import com.mimezo.parcel.ParcelableBase;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.support.ParcelWriter;

import java.util.Locale;

public final class UsageInfo extends ParcelableBase {


   public static final Parcelable.Creator<UsageInfo> CREATOR = new ParcelableCreator(27);
   public final String callerPackage;
   public final int count;
   public final DocumentId documentId;
   public final String extra;
   public final boolean foreground;
   public final SearchRequest request;
   public final int status;
   public final long timestamp;
   public final int usageType;

   public UsageInfo(DocumentId documentId, long timestamp, int usageType, String callerPackage, SearchRequest request, boolean foreground, int count, int status, String extra) {
      this.documentId = documentId;
      this.timestamp = timestamp;
      this.usageType = usageType;
      this.callerPackage = callerPackage;
      this.request = request;
      this.foreground = foreground;
      this.count = count;
      this.status = status;
      this.extra = extra;
   }

   @Override
   public final String toString() {
      Locale locale = Locale.US;
      StringBuilder builder = new StringBuilder("UsageInfo[documentId=");
      // The document id prints through DocumentId.toString, nesting its bracketed form; a null id
      // prints as "null".
      builder.append(this.documentId);
      builder.append(", timestamp=");
      builder.append(this.timestamp);
      // Only usageType and status follow the timestamp, so callerPackage, request, foreground,
      // count and extra are left out of the text.
      ToStringHelper.appendPairs(builder, ", usageType=", this.usageType, ", status=", this.status);
      return builder.append("]").toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginObjectHeader(20293, parcel);
      DocumentId documentValue = this.documentId;
      // Nested parcelables, here the DocumentId and later the SearchRequest, receive the caller's
      // flags.
      ParcelWriter.writeParcelable(parcel, 1, documentValue, flags);
      // The timestamp is the only long field, so its header declares 8 bytes instead of 4.
      ParcelWriter.writeFieldHeader(parcel, 2, 8);
      long timestampValue = this.timestamp;
      parcel.writeLong(timestampValue);
      ParcelWriter.writeFieldHeader(parcel, 3, 4);
      int usageTypeValue = this.usageType;
      parcel.writeInt(usageTypeValue);
      String callerValue = this.callerPackage;
      ParcelWriter.writeString(parcel, 4, callerValue);
      SearchRequest requestValue = this.request;
      ParcelWriter.writeParcelable(parcel, 5, requestValue, flags);
      // foreground is written as a 4-byte int, 1 for true and 0 for false.
      ParcelWriter.writeFieldHeader(parcel, 6, 4);
      boolean foregroundFlag = this.foreground;
      byte foregroundValue;
      if(foregroundFlag) {
         foregroundValue = 1;
      } else {
         foregroundValue = 0;
      }

      parcel.writeInt(foregroundValue);
      ParcelWriter.writeFieldHeader(parcel, 7, 4);
      int countValue = this.count;
      parcel.writeInt(countValue);
      ParcelWriter.writeFieldHeader(parcel, 8, 4);
      int statusValue = this.status;
      parcel.writeInt(statusValue);
      String extraValue = this.extra;
      ParcelWriter.writeString(parcel, 9, extraValue);
      ParcelWriter.finishObjectHeader(header, parcel);
   }
}
