/*
 * Describes an update carrying a peer object, a 64-bit bot id and a list of command objects.
 * writeBody writes the peer through its own write, then the id, then a vector header from
 * Serializer.writeVectorHeader followed by each command. getSize sums the same parts in the same
 * way. equals and hashCode combine all three fields in this order.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class UpdateBotCommands implements Update2 {
   public static final ObjectFactory CONSTRUCTOR;
   public MessageEntityBase peer;
   public long botId;
   public ArrayList commands;

   static {
      CONSTRUCTOR = new ObjectFactory(6);
   }

   @Override
   public final int getConstructorId() {
      return 1299263278;
   }

   @Override
   public final void writeBody(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // The peer comes first and is encoded by its own write; reordering peer, botId and commands
      // would change the byte layout a reader sees.
      this.peer.write(stream);
      stream.writeInt64(this.botId);
      // 481674261 is the vector constructor
      Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, this.commands);

      while(iterator.hasNext()) {
         ((TlObject)iterator.next()).write(stream);
      }

   }

   @Override
   public final void write(AbstractSerializedData stream) {
      Serializer.writeBoxed(this, stream);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdateBotCommands)) {
         return false;
      } else {
         UpdateBotCommands that = (UpdateBotCommands)other;
         if (!Intrinsics.areEqual(this.peer, that.peer)) {
            return false;
         } else if (this.botId != that.botId) {
            return false;
         } else {
            return Intrinsics.areEqual(this.commands, that.commands);
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.peer.hashCode() * 31;
      long id = this.botId;
      // botId is folded by XOR of its halves, then peer, id and commands are mixed with multiplier
      // 31; peer and commands must be non-null here.
      return this.commands.hashCode() + (result + (int)(id ^ id >>> 32)) * 31;
   }

   @Override
   public final int getSize() {
      TlObject peerObject = this.peer;
      int size;
      if (peerObject != null) {
         size = peerObject.getSize();
      } else {
         size = 0;
      }

      // 12 is 8 for botId plus 4 not written by writeBody; the peer adds its own getSize, or 0 if
      // it is null.
      size += 12;
      ArrayList commandList = this.commands;
      int commandsSize;
      if (commandList == null) {
         commandsSize = 0;
      } else {
         // 8 covers the vector prefix. Example: a 12-byte peer and two 20-byte commands give 12 +
         // 12 + 8 + 40 = 72.
         commandsSize = 8;
         Iterator iterator = commandList.iterator();

         while(iterator.hasNext()) {
            commandsSize += ((TlObject)iterator.next()).getSize();
         }
      }

      return size + commandsSize;
   }

   @Override
   public final String toString() {
      return ArrayToString.appendAndFinish(new StringBuilder("UpdateBotCommands(peer=").append(this.peer).append(", botId=").append(this.botId)
            .append(", commands="), this.commands, ')');
   }
}
