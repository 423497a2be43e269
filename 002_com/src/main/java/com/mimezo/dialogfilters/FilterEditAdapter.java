/*
 * RecyclerView adapter for a chat picker with check marks. rebuildItems lays out a chat-types
 * header, then flag entries chosen by filterMode, then a chats header, then one PeerItem for each
 * dialog the MessagesController holds. At bind time the fragment's page state, read as a
 * ChatSelection, decides each check mark: a flag is checked when its mask meets the selection
 * flags, and a peer is checked when its id is among the selected dialog ids. Headers refuse
 * selection, and the list stays empty until rebuildItems runs.
 */
package com.mimezo.dialogfilters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.messenger.R;
import com.mimezo.placeholder2.TitleHeaderView;
import androidx.recyclerview.widget.RecyclerView;
import com.mimezo.net.schema.DialogItem;
import com.mimezo.selection.ChatSelection;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.support.Strings2;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.fragments.BaseFragment;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.rows.CheckRowView;
import com.mimezo.ui.rows.CheckTwoLineRowView;
import com.mimezo.views.SpacerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FilterEditAdapter extends RecyclerView.Adapter implements RecyclerListView.ISelectionAdapter {
   public final int filterMode;
   public final FilterEditFragment fragment;
   /**
    * Empty after construction; only rebuildItems fills it, and it does so by replacing the whole
    * list.
    */
   public ArrayList items;

   public FilterEditAdapter(FilterEditFragment fragment, int filterMode) {
      super();
      this.items = new ArrayList();
      this.filterMode = filterMode;
      this.fragment = fragment;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final int getItemViewType(int position) {
      // getOrNull turns an out-of-range position into view type -1 instead of throwing, and -1
      // falls to the spacer branch of onCreateViewHolder.
      ListItem item = (ListItem) CollectionsKt.getOrNull(this.items, position);
      if (item != null) {
         SectionKind type = item.getType();
         if (type != null) {
            return type.ordinal();
         }
      }

      return -1;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      FilterEditFragment fragment = this.fragment;
      // The cast assumes the fragment's page state is a ChatSelection; its flags and dialog ids
      // drive both check marks below.
      ChatSelection selection = (ChatSelection) fragment.getPageState();
      View itemView = holder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      ListItem item = (ListItem) CollectionsKt.getOrNull(this.items, position);
      if (item instanceof SectionItem) {
         // Each branch binds only when the view has the matching class, so a view of another class
         // is left as it is instead of throwing a cast error.
         TitleHeaderView header = itemView instanceof TitleHeaderView ? (TitleHeaderView) itemView : null;
         if (header != null) {
            String text = ((SectionItem) item).text;
            header.setText(text);
         }
      } else if (item instanceof FlagItem) {
         CheckRowView checkRow;
         if (itemView instanceof CheckRowView) {
            checkRow = (CheckRowView) itemView;
         } else {
            checkRow = null;
         }

         if (checkRow != null) {
            FlagItem flagItem = (FlagItem) item;
            FilterFlag flag = flagItem.flag;
            int icon = flag.icon;
            String text = Strings2.getString(flag.titleRes);
            checkRow.bindIconText(icon, text);
            CheckRowView flagRow = (CheckRowView) itemView;
            // Checked when any bit of the flag's mask is set in the selection; for example, mask 4
            // with flags 6 gives 4 & 6 = 4, so the row is checked.
            boolean checked = (flag.mask & selection.getFlags()) != 0;
            flagRow.icon.setChecked(checked, false);
         }
      } else if (item instanceof PeerItem) {
         CheckTwoLineRowView peerRow;
         if (itemView instanceof CheckTwoLineRowView) {
            peerRow = (CheckTwoLineRowView) itemView;
         } else {
            peerRow = null;
         }

         if (peerRow != null) {
            MessagesController controller = fragment.getMessagesController();
            PeerItem peerItem = (PeerItem) item;
            long peerId = peerItem.peerId;
            Object peer = controller.getPeer(peerId);
            // When getPeer returns null, the name and subtitle are not rebound, but the check
            // state below is still updated.
            if (peer != null) {
               peerRow.bind(peer);
               String subtitle = fragment.formatChatFilterNames(peer);
               peerRow.setSubtitle(subtitle);
            }

            CheckTwoLineRowView checkedRow = (CheckTwoLineRowView) itemView;
            // The long id is boxed for contains, so it must match the boxed type stored in
            // getDialogIds.
            boolean contains = selection.getDialogIds().contains(peerId);
            checkedRow.icon.setChecked(contains, false);
         }
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // All three row kinds use the fragment's theme. Headers and spacers take the parent's
      // context, while both check rows take the fragment's context.
      BaseFragment baseFragment = this.fragment;
      Theme theme = baseFragment.theme;
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view;
      // View type 0 is a header, 1 a single-line check row and 2 a two-line peer row; any other
      // value, including -1, gets an 8-unit spacer.
      if (viewType == 0) {
         Context context = parent.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         view = new TitleHeaderView(context, theme);
      } else if (viewType == 1) {
         Context context = baseFragment.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         view = new CheckRowView(context, theme);
      } else if (viewType == 2) {
         Context context = baseFragment.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         view = new CheckTwoLineRowView(context, theme);
      } else {
         Context context = parent.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         view = new SpacerView(context, 8);
      }

      return new RecyclerListView.Holder(view);
   }

   @Override
   public final boolean isEnabled(RecyclerView.ViewHolder holder) {
      boolean enabled;
      // Only view type 0, the header, refuses selection.
      if (holder.getItemViewType() != 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }

   public final ArrayList buildChatRows() {
      // Keeps the controller's dialog order and turns each dialog's peer into an id through
      // ChatItem.getPeerId.
      ArrayList<DialogItem> dialogs = this.fragment.getMessagesController().dialogs;
      ArrayList rows = new ArrayList(dialogs.size());

      for (DialogItem dialog : dialogs) {
         long peerId = ChatItem.getPeerId(dialog.getPeer());
         rows.add(new PeerItem(peerId));
      }

      return new ArrayList(rows);
   }

   /** The chats' rows, whose names the picker's search looks through. */
   public final ArrayList getSearchItems() {
      // Keeps the PeerItem entries in list order and skips headers and flags; before rebuildItems
      // runs, the result is empty.
      ArrayList peers = new ArrayList();
      for (Object item : this.items) {
         if (item instanceof PeerItem) {
            peers.add(item);
         }
      }
      return peers;
   }

   /**
    * Replaces items in one assignment and calls no notify method, so callers must refresh the list
    * themselves.
    */
   public final void rebuildItems() {
      ArrayList list = new ArrayList();
      FilterEditFragment fragment = this.fragment;
      SectionItem typesSection = new SectionItem(fragment.getStringRes(R.string.FilterChatTypes));
      list.add(typesSection);
      // Mode 0 lists the muted and read flags; every other mode lists the six chat-type flags,
      // from contacts through bots.
      switch (this.filterMode) {
      case 0:
         list.addAll((Collection) CollectionsKt.listOf(new FlagItem[]{new FlagItem(MutedFilter.instance), new FlagItem(ReadFilter.instance)}));
         break;
      default:
         List flagItems = CollectionsKt.listOf(new FlagItem[]{new FlagItem(ContactsFilter.instance), new FlagItem(NonContactsFilter.instance), new FlagItem(GroupsFilter.instance), new FlagItem(ChannelsFilter.instance), new FlagItem(BroadcastListsFilter.instance), new FlagItem(BotsFilter.instance)});
         list.addAll((Collection) flagItems);
      }

      ListItem chatsSection = new SectionItem(fragment.getStringRes(R.string.FilterChats));
      list.add(chatsSection);
      // The chat rows always come after the second header, so their positions shift with the
      // number of flag entries, which is two or six.
      list.addAll(this.buildChatRows());
      this.items = list;
   }
}
