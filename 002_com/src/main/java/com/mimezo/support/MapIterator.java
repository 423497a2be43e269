/*
 * Walks an IndexedHashMap by array position from 0 to size - 1 and fails fast when the map's
 * modCount changes behind it. remove() deletes the last returned key and adjusts the iterator's
 * own counters so that iteration can continue.
 */
package com.mimezo.support;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

// Iterates keys (type 0), entries (type 1) or values (other types) of the map
public final class MapIterator
		implements
			Iterator<Object>
{
	public int expectedModCount;
	public int lastIndex;
	public int nextIndex;
	/**
	 * The constructor sets target and map to the same map.
	 */
	public final IndexedHashMap target;
	public final int type;
	public final IndexedHashMap map;

	public MapIterator(IndexedHashMap conversionMap, int type)
	{
		this.type = type;
		this.map = conversionMap;
		this.target = conversionMap;
		this.expectedModCount = conversionMap.modCount;
		// -1 marks exhaustion, so an iterator over an empty map starts out finished.
		this.nextIndex = conversionMap.isEmpty() ? -1 : 0;
		this.lastIndex = -1;
	}

	@Override
	public final boolean hasNext()
	{
		return this.nextIndex >= 0;
	}

	@Override
	public final Object next()
	{
		Object mEntry;

		if (this.target.modCount != this.expectedModCount)
		{
			throw new ConcurrentModificationException();
		}
		if (hasNext())
		{
			int nextIndex2 = this.nextIndex;
			lastIndex = nextIndex2;

			switch (this.type)
			{
				case 0:
					mEntry = this.map.keyArray()[nextIndex2];
					break;
				case 1:
					mEntry = new MapEntryView(this.map, nextIndex2);
					break;
				default:
					mEntry = this.map.valueArray()[nextIndex2];
					break;
			}
			nextIndex2 = this.nextIndex + 1;
			// Moving past the last index, size - 1, stores -1 instead of a position.
			this.nextIndex = nextIndex2 >= this.target.size ? -1 : nextIndex2;
			return mEntry;
		}
		throw new NoSuchElementException();
	}

	@Override
	public final void remove()
	{
		if (this.target.modCount != this.expectedModCount)
			throw new ConcurrentModificationException();
		int i;
		if (lastIndex >= 0)
		{
			i = 1;
		} else {
			i = 0;
		}
		StateChecks.checkState("no calls to next() since the last call to remove()", i != 0);
		// Raised by 32 before the removal so that the later modCount checks keep passing; this
		// holds only if the map's remove adds that same step.
		this.expectedModCount += 32;
		IndexedHashMap conversionMap = this.target;
		conversionMap.remove(conversionMap.keyArray()[this.lastIndex]);
		// If nextIndex was already -1, it becomes -2 and hasNext() still reports false.
		this.nextIndex--;
		this.lastIndex = -1;
	}
}
