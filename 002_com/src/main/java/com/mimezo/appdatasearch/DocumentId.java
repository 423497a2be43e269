/*
 * Identifies a document by package name, corpus name and URI. It writes the three strings to a
 * Parcel as fields 1, 2 and 3, and toString prints all three with labels inside brackets.
 */
package com.mimezo.appdatasearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.mimezo.callsupport.CallUtils;
import com.mimezo.creators.ParcelableCreator;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.parcel.ParcelableBase;
import com.mimezo.support.ParcelWriter;

public final class DocumentId extends ParcelableBase {


   public static final Parcelable.Creator<DocumentId> CREATOR = new ParcelableCreator(21);
   public final String corpusName;
   public final String packageName;
   public final String uri;

   /**
    * Argument order is package, corpus, uri; nothing is checked, so any of the three may be null.
    */
   public DocumentId(String packageName, String corpusName, String uri) {
      this.packageName = packageName;
      this.corpusName = corpusName;
      this.uri = uri;
   }

   @Override
   public final String toString() {
      // The text up to ", uri=" is built first, then the uri and a closing bracket are added,
      // giving for example DocumentId[packageName=p, corpusName=c, uri=u].
      return ByteArrayFormatter.concat(CallUtils.buildPrefix("DocumentId[packageName=", this.packageName, ", corpusName=", this.corpusName, ", uri="), this.uri, "]");
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginObjectHeader(20293, parcel);
      String packageValue = this.packageName;
      ParcelWriter.writeString(parcel, 1, packageValue);
      String corpusValue = this.corpusName;
      ParcelWriter.writeString(parcel, 2, corpusValue);
      String uriValue = this.uri;
      ParcelWriter.writeString(parcel, 3, uriValue);
      ParcelWriter.finishObjectHeader(header, parcel);
   }
}
