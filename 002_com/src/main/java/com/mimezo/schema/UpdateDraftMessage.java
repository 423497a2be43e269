/*
 * Pairs a peer object with a draft object and serializes them back to back, each through its own
 * write. equals tolerates null fields via Objects.equals, and getSize counts a null field as 0.
 * writeBody and hashCode dereference both fields, so both must be set before writing or hashing.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import java.util.Objects;

public final class UpdateDraftMessage implements Update2 {
   public static final ConstructorFactory CREATOR = new ConstructorFactory(11);
   public MessageEntityBase peer;
   public BotCommandScope draft;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      // The byte order is peer, then draft. Swapping these lines changes the encoding.
      this.peer.write(stream);
      this.draft.write(stream);
   }

   @Override
   public int getConstructorId() {
      return -299124375;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UpdateDraftMessage) {
            UpdateDraftMessage update = (UpdateDraftMessage)other;
            if (!Objects.equals(this.peer, update.peer)) {
               return false;
            } else {
               return !Objects.equals(this.draft, update.draft) ? false : true;
            }
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Both fields are dereferenced, so a null peer or draft throws NullPointerException here.
      return this.peer.hashCode() * 31 + this.draft.hashCode();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return "UpdateDraftMessage(peer=" + this.peer + ", draft=" + this.draft + ')';
   }

   @Override
   public int getSize() {
      TlObject field = this.peer;
      int draftSize = 0;
      int size;
      // A null field counts as 0 bytes, so a partly filled object can still be sized without
      // throwing.
      if (field != null) {
         size = field.getSize();
      } else {
         size = 0;
      }

      size = size + 4;
      field = this.draft;
      if (field != null) {
         draftSize = field.getSize();
      }

      // Example: a 12-byte peer and a 20-byte draft give 12 + 4 + 20 = 36.
      return size + draftSize;
   }
}
