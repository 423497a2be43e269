/*
 * Describes a searchable corpus: its package and corpus name, enabled and flagged switches, a
 * weight, a schema string, BundleEntry sections, an owner key and a Flag for scoring. equals and
 * hashCode use every field and treat the sections array by content. writeToParcel emits a fixed
 * numbered layout with a gap, fields 1 to 7 then 11 and 12, so this class never writes fields 8 to
 * 10.
 */
package com.mimezo.appdatasearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.mimezo.common.Checks;
import com.mimezo.creators.ParcelableCreator;
import com.mimezo.parcel.ParcelableBase;
import com.mimezo.support.ParcelWriter;

import java.util.Arrays;

public final class SearchSpecification extends ParcelableBase {

   public static final Parcelable.Creator<SearchSpecification> CREATOR = new ParcelableCreator(25);


   public final String corpusName;
   public final boolean enabled;
   public final boolean flagged;
   public final String ownerKey;
   public final String packageName;
   public final Flag scoring;
   public final String schema;
   public final BundleEntry[] sections;
   public final int weight;

   /**
    * Every value is stored unchecked, so any reference may be null. The sections array is kept by
    * reference, so later changes to its elements change equals and hashCode.
    */
   public SearchSpecification(String packageName, String corpusName, boolean enabled, int weight, boolean flagged, String schema, BundleEntry[] sections, String ownerKey, Flag scoring) {
      this.packageName = packageName;
      this.corpusName = corpusName;
      this.enabled = enabled;
      this.weight = weight;
      this.flagged = flagged;
      this.schema = schema;
      this.sections = sections;
      this.ownerKey = ownerKey;
      this.scoring = scoring;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      // The primitive fields are compared first as cheap early exits, then the strings, the
      // scoring Flag and last the sections array.
      if(this != other) {
         boolean sameType = other instanceof SearchSpecification;
         result = false;
         if(!sameType) {
            return false;
         }

         SearchSpecification spec = (SearchSpecification)other;
         boolean ownEnabled = this.enabled;
         boolean otherEnabled = spec.enabled;
         if(ownEnabled != otherEnabled) {
            return false;
         }

         int ownWeight = this.weight;
         int otherWeight = spec.weight;
         if(ownWeight != otherWeight) {
            return false;
         }

         boolean ownFlagged = this.flagged;
         boolean otherFlagged = spec.flagged;
         if(ownFlagged != otherFlagged) {
            return false;
         }

         String ownPackage = this.packageName;
         String otherPackage = spec.packageName;
         if(Checks.equal(ownPackage, otherPackage)) {
            String ownCorpus = this.corpusName;
            String otherCorpus = spec.corpusName;
            if(Checks.equal(ownCorpus, otherCorpus)) {
               String ownSchema = this.schema;
               String otherSchema = spec.schema;
               if(Checks.equal(ownSchema, otherSchema)) {
                  String ownOwnerKey = this.ownerKey;
                  String otherOwnerKey = spec.ownerKey;
                  if(Checks.equal(ownOwnerKey, otherOwnerKey)) {
                     Flag ownScoring = this.scoring;
                     Flag otherScoring = spec.scoring;
                     // Sections compare element by element with Arrays.equals, which calls
                     // BundleEntry.equals on each non-null pair, so code and string values decide.
                     if(Checks.equal(ownScoring, otherScoring) && Arrays.equals(this.sections, spec.sections)) {
                        return true;
                     }
                  }
               }
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      Boolean enabledValue = Boolean.valueOf(this.enabled);
      Integer weightValue = Integer.valueOf(this.weight);
      Boolean flaggedValue = Boolean.valueOf(this.flagged);
      // Sections are hashed by content so the outer hash agrees with the element-wise equals; a
      // null scoring Flag adds 0 to the array hash.
      Integer sectionsHash = Integer.valueOf(Arrays.hashCode(this.sections));
      Object[] values = new Object[]{this.packageName, this.corpusName, enabledValue, weightValue, flaggedValue, this.schema, sectionsHash, this.ownerKey, this.scoring};
      return Arrays.hashCode(values);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginObjectHeader(20293, parcel);
      String packageValue = this.packageName;
      ParcelWriter.writeString(parcel, 1, packageValue);
      String corpusValue = this.corpusName;
      ParcelWriter.writeString(parcel, 2, corpusValue);
      // Booleans go out as 4-byte int fields holding 1 or 0. For example, enabled=true, weight=5
      // and flagged=false write field 3=1, field 4=5 and field 5=0.
      ParcelWriter.writeFieldHeader(parcel, 3, 4);
      boolean enabledFlag = this.enabled;
      byte enabledValue;
      if(enabledFlag) {
         enabledValue = 1;
      } else {
         enabledValue = 0;
      }

      parcel.writeInt(enabledValue);
      ParcelWriter.writeFieldHeader(parcel, 4, 4);
      int weightValue = this.weight;
      parcel.writeInt(weightValue);
      ParcelWriter.writeFieldHeader(parcel, 5, 4);
      boolean flaggedFlag = this.flagged;
      byte flaggedValue;
      if(flaggedFlag) {
         flaggedValue = 1;
      } else {
         flaggedValue = 0;
      }

      parcel.writeInt(flaggedValue);
      String schemaValue = this.schema;
      ParcelWriter.writeString(parcel, 6, schemaValue);
      BundleEntry[] sectionsValue = this.sections;
      ParcelWriter.writeTypedArray(parcel, 7, sectionsValue, flags);
      String ownerKeyValue = this.ownerKey;
      // Numbering jumps from 7 to 11, so a reader must expect the owner key at 11 and scoring at
      // 12.
      ParcelWriter.writeString(parcel, 11, ownerKeyValue);
      Flag scoringValue = this.scoring;
      ParcelWriter.writeParcelable(parcel, 12, scoringValue, flags);
      ParcelWriter.finishObjectHeader(header, parcel);
   }
}
