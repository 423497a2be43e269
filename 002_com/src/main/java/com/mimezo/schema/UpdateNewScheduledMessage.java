/*
 * Wraps a single message object. The body is that message's own write output, and equality,
 * hashing and printing all defer to it.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import java.util.Objects;

public final class UpdateNewScheduledMessage implements Update2 {
   public static final TlFactoryScheduled CREATOR = new TlFactoryScheduled(4);
   public MessageBase message;

   @Override
   public void writeBody(AbstractSerializedData stream) {
      this.message.write(stream);
   }

	public MessageBase getMessage() {
		return this.message;
	}

   @Override
   public int getConstructorId() {
      return 967122427;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UpdateNewScheduledMessage) {
            return !Objects.equals(this.message, ((UpdateNewScheduledMessage)other).message) ? false : true;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Requires message to be non-null, while equals and getSize both accept null.
      return this.message.hashCode();
   }

   @Override
   public void write(AbstractSerializedData stream) {
      Serializer.writeObject(this, stream);
   }

   @Override
   public String toString() {
      return "UpdateNewScheduledMessage(message=" + this.message + ')';
   }

   @Override
   public int getSize() {
      TlObject field = this.message;
      int size;
      if (field != null) {
         size = field.getSize();
      } else {
         size = 0;
      }

      // The message's size plus the fixed 4: a 40-byte message gives 44, and a null one gives 4.
      return size + 4;
   }
}
