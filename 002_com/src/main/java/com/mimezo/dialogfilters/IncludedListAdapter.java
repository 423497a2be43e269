/*
 * Fills the included-chats page. It builds flag rows for the contacts, non-contacts, groups,
 * channels, broadcast-list and bots flags set in the FilterData, in that order, then one PeerRow
 * for each id in alwaysShow.
 */
package com.mimezo.dialogfilters;

import com.mimezo.tasks2.FilterData;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import java.util.Iterator;
import java.util.List;

public final class IncludedListAdapter extends FilterListAdapter2 {
   public final FilterEditFragment filterFragment;

   public IncludedListAdapter(FilterEditFragment fragment) {
      super(fragment, FilterListType.Included);
      this.filterFragment = fragment;
      // Must run after filterFragment is assigned, because both build methods read that field.
      this.rebuildRows();
   }

   @Override
   public final List buildFlagRows() {
      FilterData filter = this.filterFragment.dialogFilter;
      int flags = filter.flags;
      // filterNotNull drops each forFlags call that returns null, leaving zero to six flags in
      // this fixed order.
      ArrayList flagList = new ArrayList(ArraysKt.filterNotNull(new FilterFlag[]{ContactsFilter.instance.forFlags(flags), NonContactsFilter.instance.forFlags(filter.flags), GroupsFilter.instance.forFlags(filter.flags), ChannelsFilter.instance.forFlags(filter.flags), BroadcastListsFilter.instance.forFlags(filter.flags), BotsFilter.instance.forFlags(filter.flags)}));
      ArrayList rows = new ArrayList(flagList.size());

      for (FilterFlag flag : (ArrayList<FilterFlag>) flagList) {
         rows.add(new FlagRow(flag));
      }

      return rows;
   }

   @Override
   public final ArrayList buildPeerRows() {
      ArrayList peerIds = this.filterFragment.dialogFilter.alwaysShow;
      ArrayList rows = new ArrayList(peerIds.size());
      Iterator iterator = peerIds.iterator();

      while (iterator.hasNext()) {
         // Each element is unboxed through Number, so alwaysShow must hold non-null numbers.
         long peerId = ((Number) iterator.next()).longValue();
         rows.add(new PeerRow(peerId));
      }

      return rows;
   }
}
