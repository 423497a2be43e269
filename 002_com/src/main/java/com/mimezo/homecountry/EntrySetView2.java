/*
 * Read-only list that presents an EntrySetView's storage as key-value entries. Index i maps to the
 * key at items[2i] and the value at items[2i+1]; for example, index 2 reads items 4 and 5.
 */
package com.mimezo.homecountry;

import com.mimezo.support.Preconditions;

import java.util.AbstractMap;

public final class EntrySetView2 extends ImmutableIndexedList {
   public final EntrySetView storage;

   public EntrySetView2(EntrySetView storage) {
      super();
      this.storage = storage;
   }

   @Override
   public final Object get(int index) {
      EntrySetView storage = this.storage;
      Preconditions.checkElementIndex(index, storage.count);
      // keys and values are stored alternately
      int keyIndex = index + index;
      Object[] items = storage.items;
      Object key = items[keyIndex];
      // getClass() throws NullPointerException for a null key or value, so an empty slot fails
      // here before any entry is built.
      key.getClass();
      Object value = items[keyIndex + 1];
      value.getClass();
      return new AbstractMap.SimpleImmutableEntry<>(key, value);
   }

   @Override
   public final int size() {
      return this.storage.count;
   }
}
