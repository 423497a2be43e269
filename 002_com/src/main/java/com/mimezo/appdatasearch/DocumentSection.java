/*
 * One section of a document: text content or a byte blob, plus a SearchSpecification and a section
 * type. The constructor accepts a type only if it is -1 or an index from 0 to 9 with a non-null
 * name in SectionTypes.TYPE_NAMES. It also refuses content and blob set together, and both
 * failures end in IllegalArgumentException. A built section is written to a Parcel as fields 1, 3,
 * 4 and 5.
 */
package com.mimezo.appdatasearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.mimezo.common.Checks;
import com.mimezo.creators.ParcelableCreator;
import com.mimezo.parcel.ParcelableBase;
import com.mimezo.support.ParcelWriter;

import java.util.ArrayList;

public final class DocumentSection extends ParcelableBase {

   /**
    * -1 marks a section with no type and skips the name lookup.
    */
   public static final int NO_SECTION_TYPE = Integer.parseInt("-1");
   public static final Parcelable.Creator<DocumentSection> CREATOR;
   public final byte[] blobContent;
   public final String content;
   public final SearchSpecification info;
   public final int type;

   static {
      ArrayList list = new ArrayList();
      BundleEntry[] entries = (BundleEntry[])list.toArray(new BundleEntry[list.size()]);
      CREATOR = new ParcelableCreator(22);
   }

   public DocumentSection(String content, SearchSpecification info, int type, byte[] blobContent) {
      boolean valid = true;
      String typeName;
      // Only types 0 to 9 are looked up. A negative type other than -1, or 10 and above, leaves
      // typeName null and is rejected; type 3, for example, is valid only if TYPE_NAMES[3] is
      // non-null.
      if(type != NO_SECTION_TYPE) {
         String[] names;
         if(type >= 0) {
            names = SectionTypes.TYPE_NAMES;
            if(type < 10) {
               typeName = names[type];
            } else {
               typeName = null;
            }
         } else {
            names = SectionTypes.TYPE_NAMES;
            typeName = null;
         }

         if(typeName == null) {
            valid = false;
         }
      }

      StringBuilder message = (new StringBuilder(32)).append("Invalid section type ").append(type);
      Checks.checkArgument(message.toString(), valid);
      this.content = content;
      this.info = info;
      this.type = type;
      this.blobContent = blobContent;
      String error;
      // The lookup runs again, so an invalid type throws an IllegalArgumentException whose message
      // names it, for example "Invalid section type 12".
      if(type != NO_SECTION_TYPE) {
         lookup: {
            String[] names;
            if(type >= 0) {
               names = SectionTypes.TYPE_NAMES;
               if(type < 10) {
                  error = names[type];
                  break lookup;
               }
            }

            names = SectionTypes.TYPE_NAMES;
            error = null;
         }

         if(error == null) {
            error = (new StringBuilder(32)).append("Invalid section type ").append(type).toString();
            throw new IllegalArgumentException(error);
         }
      }

      // Content and blob are alternatives: both null is accepted, but both set throws.
      if(content != null && blobContent != null) {
         error = "Both content and blobContent set";
      } else {
         error = null;
      }

      if(error != null) {
         throw new IllegalArgumentException(error);
      }
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginObjectHeader(20293, parcel);
      String contentValue = this.content;
      ParcelWriter.writeString(parcel, 1, contentValue);
      SearchSpecification infoValue = this.info;
      // Field 2 is never written; numbering goes from 1 to 3.
      ParcelWriter.writeParcelable(parcel, 3, infoValue, flags);
      // The type is a 4-byte int field, and -1 is written as is.
      ParcelWriter.writeFieldHeader(parcel, 4, 4);
      int typeValue = this.type;
      parcel.writeInt(typeValue);
      byte[] blobValue = this.blobContent;
      ParcelWriter.writeByteArray(parcel, 5, blobValue);
      ParcelWriter.finishObjectHeader(header, parcel);
   }
}
