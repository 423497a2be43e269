/*
 * Describes one item with an id, four booleans, an accessHash, a slug string, a document object
 * and optional settings. On the wire they follow a flags word that packs the booleans and whether
 * settings is present. writeBody, getSize, equals and hashCode cover the same fields. A null
 * settings is handled in each, but writeBody, hashCode and getSize call document unconditionally.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import java.util.Objects;

public final class WallPaperItem implements Identifiable4 {
   public static final com.mimezo.ti.TlFactoryUpdates CREATOR = new com.mimezo.ti.TlFactoryUpdates(27);
   public long id;
	   public boolean creator;
	   public boolean isDefault;
	   public boolean pattern;
	   public boolean dark;
   public long accessHash;
   public String slug;
   public Identifiable2 document;
   public WallPaperSettings settings;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      // Each boolean becomes 0 or 1 so it can be shifted into its bit. For example, creator and
      // dark true with settings present give 1 | 16 | 4 = 21.
      int creatorFlag = this.creator ? 1 : 0;
      int defaultFlag = this.isDefault ? 1 : 0;
      int patternFlag = this.pattern ? 1 : 0;
      int darkFlag = this.dark ? 1 : 0;
      WallPaperSettings settings = this.settings;
      int hasSettings;
      // The settings bit is derived from whether settings is null, not from a stored boolean, so
      // the flag and the optional tail always agree.
      if (settings != null) {
         hasSettings = 1;
      } else {
         hasSettings = 0;
      }

      // flags: bit 0 creator, 1 default, 2 settings present, 3 pattern, 4 dark
      stream.writeInt32(creatorFlag | (defaultFlag << 1) | (patternFlag << 3) | (darkFlag << 4) | (hasSettings << 2));
      // After the flags come id, accessHash, slug and document, in this fixed order.
      stream.writeInt64(this.id);
      stream.writeInt64(this.accessHash);
      stream.writeString(this.slug);
      this.document.write(stream);
      // settings is appended only when its bit was set, so a null settings shortens the body
      // rather than writing anything in its place.
      if (hasSettings != 0) {
         Serializer.writeObject(settings, stream);
      }
   }

   @Override
   public int getConstructorId() {
      return -1539849235;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof WallPaperItem) {
            WallPaperItem item = (WallPaperItem)other;
            if (this.id != item.id) {
               return false;
            } else if (this.creator != item.creator) {
               return false;
			} else if (this.isDefault != item.isDefault) {
               return false;
           } else if (this.pattern != item.pattern) {
               return false;
            } else if (this.dark != item.dark) {
               return false;
            } else if (this.accessHash != item.accessHash) {
               return false;
			} else if (!Objects.equals(this.slug, item.slug)) {
               return false;
            } else if (!Objects.equals(this.document, item.document)) {
               return false;
            } else if (!Objects.equals(this.settings, item.settings)) {
               return false;
            } else {
               return true;
            }
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public long getId() {
      return this.id;
   }

   @Override
   public int hashCode() {
      long idValue = this.id;
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Each term is
      // combined with the multiplier 31.
      int hash = (((((int)(idValue ^ idValue >>> 32) * 31 + (this.creator ? 1231 : 1237)) * 31
            + (this.isDefault ? 1231 : 1237)) * 31 + (this.pattern ? 1231 : 1237)) * 31 + (this.dark ? 1231 : 1237)) * 31;
      long accessHashValue = this.accessHash;
      // accessHash is folded like id, then the running hash goes to Serializer.hashString together
      // with 31 and the slug.
      int slugHash = Serializer.hashString((hash + (int)(accessHashValue ^ accessHashValue >>> 32)) * 31, 31, this.slug);
      int documentHash = (this.document.hashCode() + slugHash) * 31;
      WallPaperSettings settings = this.settings;
      // A null settings contributes 0, mirroring its optional place on the wire.
      return documentHash + (settings == null ? 0 : settings.hashCode());
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return "WallPaperItem(id=" + this.id + ", creator=" + this.creator + ", default=" + this.isDefault + ", pattern=" + this.pattern + ", dark=" + this.dark + ", accessHash=" + this.accessHash + ", slug=" + this.slug + ", document=" + this.document + ", settings=" + this.settings + ')';
   }

   @Override
   public int getSize() {
      WallPaperSettings settings = this.settings;
      int padding = 0;
      int size;
      if (settings != null) {
         size = settings.getSize();
      } else {
         size = 0;
      }

      // 24 is the 4-byte flags word plus two 8-byte longs (20 bytes), plus the fixed 4 that each
      // getSize here adds.
      size = size + 24;
      // string length prefix, then padding to a multiple of 4 bytes
      int slugLength = Utf8Utils.utf8Length(this.slug);
      // Worked cases: a 10-byte slug becomes 11 with a one-byte prefix and pads by 1 to 12. A
      // 300-byte slug becomes 304 with the 4-byte prefix and needs no padding. Exactly 254 bytes
      // takes the long form, giving 258, padded to 260.
      if (slugLength < 254) {
         ++slugLength;
      } else {
         slugLength += 4;
      }

      int remainder = slugLength & 3;
      if (remainder != 0) {
         padding = 4 - remainder;
      }

      // Unlike settings, document is not null-checked, so a null document throws here.
      return size + (slugLength + padding) + this.document.getSize();
   }
}
