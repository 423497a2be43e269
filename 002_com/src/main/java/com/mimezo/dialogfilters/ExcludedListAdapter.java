/*
 * Fills the excluded-chats page of the filter editor. It builds flag rows for the muted and read
 * flags set in the fragment's FilterData, then one PeerRow for each id in its neverShow list. The
 * base class rebuildRows places these between the add row and the hint row.
 */
package com.mimezo.dialogfilters;

import com.mimezo.tasks2.FilterData;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import java.util.Iterator;
import java.util.List;

public final class ExcludedListAdapter extends FilterListAdapter2 {
   public final FilterEditFragment filterFragment;

   public ExcludedListAdapter(FilterEditFragment fragment) {
      super(fragment, FilterListType.Excluded);
      this.filterFragment = fragment;
      // Must run after filterFragment is assigned, because both build methods read that field.
      this.rebuildRows();
   }

   @Override
   public final List buildFlagRows() {
      FilterData filter = this.filterFragment.dialogFilter;
      int flags = filter.flags;
      // filterNotNull drops each forFlags call that returns null, so the list holds zero to two
      // flags, muted before read.
      ArrayList flagList = new ArrayList(ArraysKt.filterNotNull(new FilterFlag[]{MutedFilter.instance.forFlags(flags), ReadFilter.instance.forFlags(filter.flags)}));
      ArrayList rows = new ArrayList(flagList.size());

      for (FilterFlag flag : (ArrayList<FilterFlag>) flagList) {
         rows.add(new FlagRow(flag));
      }

      return rows;
   }

   @Override
   public final ArrayList buildPeerRows() {
      ArrayList peerIds = this.filterFragment.dialogFilter.neverShow;
      ArrayList rows = new ArrayList(peerIds.size());
      Iterator iterator = peerIds.iterator();

      while (iterator.hasNext()) {
         // Each id is unboxed through Number, so neverShow must hold non-null numbers.
         long peerId = ((Number) iterator.next()).longValue();
         rows.add(new PeerRow(peerId));
      }

      return rows;
   }
}
