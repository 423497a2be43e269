/*
 * A key built from an id and a timestamp. Two keys are equal only when both values match.
 */
package com.mimezo.chatui;

public final class TimedKey {
   public long timestamp;
   public int id;

   public TimedKey(final int id, final long timestamp) {
      this.timestamp = timestamp;
      this.id = id;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o == null) {
         return false;
      } else if (TimedKey.class != o.getClass()) {
         return false;
      } else {
         TimedKey other = (TimedKey)o;
         return this.timestamp == other.timestamp && this.id == other.id;
      }
   }

   @Override
   public final int hashCode() {
      // Equal keys always share an id, so hashing on the id alone is consistent with equals. The
      // id must not change while the key is stored in a hash-based collection.
      return this.id;
   }
}
