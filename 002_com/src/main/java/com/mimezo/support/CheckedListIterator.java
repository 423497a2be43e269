/*
 * Wraps a list iterator for a CheckedList so each operation first runs the base class's
 * comodification check and then delegates to the underlying ListIterator. The indexed constructor
 * starts the underlying iterator at the given index of the wrapped list. add reports to the
 * CheckedList when an insert turns it from empty to non-empty.
 */
package com.mimezo.support;

import com.mimezo.collect.CheckedList;
import java.util.List;
import java.util.ListIterator;

public final class CheckedListIterator extends CheckedIteratorBase implements ListIterator {
    public final CheckedList delegate;

    public CheckedListIterator(CheckedList checkedList) {
      super(checkedList);
      this.delegate = checkedList;
    }

    public CheckedListIterator(CheckedList checkedList, int i) {
      super(checkedList, ((List) checkedList.list).listIterator(i));
      this.delegate = checkedList;
    }

    @Override
    public final void add(Object obj) {
      CheckedList checkedList = this.delegate;
      // Emptiness is read before the insert, because afterwards the list is never empty and
      // onFirstAdded could not tell the first element apart.
      boolean isEmpty = checkedList.isEmpty();
      checkForComodification();
      ((ListIterator) this.iterator).add(obj);
      // The backing list is told when it stops being empty
      if (isEmpty) {
        checkedList.onFirstAdded();
      }
    }

    @Override
    public final boolean hasPrevious() {
      checkForComodification();
      return ((ListIterator) this.iterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
      checkForComodification();
      return ((ListIterator) this.iterator).nextIndex();
    }

    @Override
    public final Object previous() {
      checkForComodification();
      return ((ListIterator) this.iterator).previous();
    }

    @Override
    public final int previousIndex() {
      checkForComodification();
      return ((ListIterator) this.iterator).previousIndex();
    }

    @Override
    public final void set(Object obj) {
      checkForComodification();
      ((ListIterator) this.iterator).set(obj);
    }
}
