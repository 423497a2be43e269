/*
 * Offers one static helper that returns a new CopyOnWriteArrayList. A null or empty source yields
 * an empty list, so the returned list never holds any element.
 */
package com.mimezo.encoding2;

import com.mimezo.format.ByteArrayFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class CopyOnWriteLists {
  // Copies the list; any element in it makes the copy fail.
  public static CopyOnWriteArrayList copyOf(CopyOnWriteArrayList list) {
    ArrayList copy = new ArrayList<>();
    if (list != null) {
      Iterator iterator = list.iterator();
      // Only the first element is inspected, and its iterator goes to
      // ByteArrayFormatter.elementFailure, whose result is thrown.
      if (iterator.hasNext()) {
        throw ByteArrayFormatter.elementFailure(iterator);
      }
    }
    return new CopyOnWriteArrayList<>(copy);
  }
}
