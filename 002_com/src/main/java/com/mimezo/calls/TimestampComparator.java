/*
 * Orders Pair2 entries by their Long second value in reverse, because the arguments reach
 * compareNullable as (b, a).
 */
package com.mimezo.calls;

import com.mimezo.core2.Pair2;
import com.mimezo.homecountry.ComparableUtils;

import java.util.Comparator;

public final class TimestampComparator implements Comparator<Object> {
   @Override
   public final int compare(Object a, Object b) {
      return ComparableUtils.compareNullable((Long)((Pair2)b).second, (Long)((Pair2)a).second);
   }
}
