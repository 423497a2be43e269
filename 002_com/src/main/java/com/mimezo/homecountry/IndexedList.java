/*
 * Single-element list view over an array, with the count fixed at one.
 */
package com.mimezo.homecountry;

import com.mimezo.support.fe;

public final class IndexedList extends h9 {
  public final transient Object[] elements;
  public final transient int offset;
  public final transient int count;

  public IndexedList(int offset, Object[] elements) {
    this.elements = elements;
    this.offset = offset;
    this.count = 1;
  }

  @Override public final Object get(int i) {
    fe.a(i, count);
    // Elements sit at even steps from offset, so index 0 reads elements[offset]; a null slot
    // throws.
    Object element = elements[i + i + offset];
    if (element == null) {
      throw null;
    }
    return element;
  }

  @Override public final int size() {
    return count;
  }
}
