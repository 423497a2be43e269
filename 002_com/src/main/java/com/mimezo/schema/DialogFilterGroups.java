/*
 * Represents a grouping with an id, a hide switch and an optional list of pinned peers. It is
 * encoded as a flags word, the id, and then the peer vector only when the list is present. The
 * hide switch lives only in flags bit 0 and the list's presence in bit 26, so neither adds body
 * bytes of its own. getItems hands out the pinned list itself, so callers share the same
 * ArrayList.
 */
package com.mimezo.schema;

import java.util.ArrayList;
import java.util.Iterator;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class DialogFilterGroups implements ItemList {
   public static final TypedObjectFactory CREATOR;
   public final boolean hide;
   public final int id;
   public final ArrayList pinnedPeers;

   public DialogFilterGroups(int id, ArrayList pinnedPeers, boolean hide) {
      this.hide = hide;
      this.id = id;
      this.pinnedPeers = pinnedPeers;
   }

   @Override
   public void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      ArrayList pinnedPeers = this.pinnedPeers;
      boolean hasPinnedPeers;
      if (pinnedPeers != null) {
         hasPinnedPeers = true;
      } else {
         hasPinnedPeers = false;
      }

      // Bit 26 (1 << 26 = 67108864) marks that a pinned-peers vector follows the id.
      int pinnedPeersFlag;
      if (hasPinnedPeers) {
         pinnedPeersFlag = 67108864;
      } else {
         pinnedPeersFlag = 0;
      }

      // hide is carried solely by bit 0 and adds no bytes after the flags.
      byte hideFlag;
      if (this.hide) {
         hideFlag = 1;
      } else {
         hideFlag = 0;
      }

      // e.g. hide true with a list gives 67108864 | 1 = 67108865, while hide false with no list
      // gives 0.
      stream.writeInt32(pinnedPeersFlag | hideFlag);
      stream.writeInt32(this.id);
      if (hasPinnedPeers) {
         // Writes the vector header through beginVector, then each peer in list order.
         Iterator iterator = Serializer.beginVector(pinnedPeers, stream, 481674261);

         while(iterator.hasNext()) {
            ((TlObject)iterator.next()).write(stream);
         }
      }

   }

   @Override
   public int getConstructorId() {
      return 475724845;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DialogFilterGroups)) {
         return false;
      } else {
         DialogFilterGroups that = (DialogFilterGroups)other;
         if (this.hide != that.hide) {
            return false;
         } else if (this.id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.pinnedPeers, that.pinnedPeers)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      int hideHash;
      if (this.hide) {
         // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
         hideHash = 1231;
      } else {
         hideHash = 1237;
      }

      int id = this.id;
      ArrayList pinnedPeers = this.pinnedPeers;
      int pinnedPeersHash;
      if (pinnedPeers == null) {
         pinnedPeersHash = 0;
      } else {
         pinnedPeersHash = pinnedPeers.hashCode();
      }

      // An absent list hashes as 0, while an empty ArrayList hashes as 1, so the two cases stay
      // distinct in hashCode as they are in equals.
      return (hideHash * 31 + id) * 31 + pinnedPeersHash;
   }

   @Override
   public ArrayList getItems() {
      return this.pinnedPeers;
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.serialize(this, stream);
   }

   @Override
   public String toString() {
      boolean hide = this.hide;
      int id = this.id;
      ArrayList pinnedPeers = this.pinnedPeers;
      StringBuilder builder = new StringBuilder();
      builder.append("DialogFilterGroups(hide=");
      builder.append(hide);
      builder.append(", id=");
      builder.append(id);
      builder.append(", pinnedPeers=");
      builder.append(pinnedPeers);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public int getSize() {
      ArrayList pinnedPeers = this.pinnedPeers;
      int pinnedPeersSize;
      if (pinnedPeers == null) {
         pinnedPeersSize = 0;
      } else {
         // A present list adds 8 header bytes plus each peer's size, so an empty list still costs
         // 8.
         pinnedPeersSize = 8;

         for(Iterator iterator = ((Iterable)pinnedPeers).iterator(); iterator.hasNext(); pinnedPeersSize += ((TlObject)iterator.next()).getSize()) {
         }
      }

      // The 8 fixed bytes cover the flags word and the id, plus 4 more; with no list the total is
      // 12.
      return 8 + pinnedPeersSize + 4;
   }

   static {
      CREATOR = new TypedObjectFactory(20);
   }
}
