/*
 * Base adapter for the include and exclude pages of the filter editor. rebuildRows lays out an
 * add-chats row, the subclass's flag rows, its peer rows and then a hint row. getItemViewType
 * turns each row's HintKind ordinal into a view type, and onCreateViewHolder builds the matching
 * view; the hint text depends on mode. Subclasses supply buildFlagRows and buildPeerRows from the
 * fragment's filter data, and they must call rebuildRows after their own fields are set.
 */
package com.mimezo.dialogfilters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.messenger.R;
import com.mimezo.placeholder2.HintTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.rows.CheckRowView;
import com.mimezo.ui.rows.CheckTwoLineRowView;
import com.mimezo.ui.rows.ImageRowView;
import com.mimezo.views.SpacerView;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterListAdapter2 extends RecyclerView.Adapter implements RecyclerListView.ISelectionAdapter {
   public final FilterEditFragment fragment;
   public final FilterListType mode;
   /**
    * Empty after construction and replaced whole on each rebuildRows call.
    */
   public ArrayList items;

   public FilterListAdapter2(FilterEditFragment fragment, FilterListType mode) {
      super();
      this.fragment = fragment;
      this.mode = mode;
      this.items = new ArrayList();
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final int getItemViewType(int position) {
      // An out-of-range position yields -1, which onCreateViewHolder turns into a spacer.
      ListRow row = (ListRow) CollectionsKt.getOrNull(this.items, position);
      if (row != null) {
         HintKind type = row.getType();
         if (type != null) {
            return type.ordinal();
         }
      }

      return -1;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      View itemView = holder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      ListRow row = (ListRow) CollectionsKt.getOrNull(this.items, position);
      if (row instanceof AddAction) {
         // The add row shows a divider only when items holds more than the add and hint rows; for
         // example, 2 items gives no divider and 3 items gives one.
         if (itemView instanceof ImageRowView) {
            ((ImageRowView) itemView).needDivider = this.items.size() > 2;
         }
      } else if (row instanceof FlagRow) {
         CheckRowView checkRow;
         if (itemView instanceof CheckRowView) {
            checkRow = (CheckRowView) itemView;
         } else {
            checkRow = null;
         }

         // Flag rows here get only an icon and a title, with no check state, unlike
         // FilterEditAdapter.
         if (checkRow != null) {
            FlagRow flagRow = (FlagRow) row;
            FilterFlag flag = flagRow.flag;
            int icon = flag.icon;
            String text = Strings2.getString(flag.titleRes);
            checkRow.bindIconText(icon, text);
         }
      } else if (row instanceof PeerRow) {
         CheckTwoLineRowView peerView;
         if (itemView instanceof CheckTwoLineRowView) {
            peerView = (CheckTwoLineRowView) itemView;
         } else {
            peerView = null;
         }

         if (peerView != null) {
            FilterEditFragment fragment = this.fragment;
            // The peer is looked up by id on every bind; when the lookup returns null, the row is
            // left unbound.
            Object peer = fragment.getMessagesController().getPeer(((PeerRow) row).peerId);
            if (peer != null) {
               peerView.bind(peer);
               String subtitle = fragment.formatPeerSubtitle(peer);
               peerView.setSubtitle(subtitle);
            }
         }
      }

   }

   @Override
   public final boolean isEnabled(RecyclerView.ViewHolder holder) {
      boolean enabled;
      // Only view type 3, the hint text, refuses selection.
      if (holder.getItemViewType() != 3) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }

   /**
    * Returns rows for the flags set in the filter; it must not return null, because rebuildRows
    * passes the result to addAll.
    */
   public abstract List buildFlagRows();

   public abstract ArrayList buildPeerRows();

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      FilterEditFragment fragment = this.fragment;
      Theme theme = fragment.theme;
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view;
      // The add row's icon and title are set here once, since onBindViewHolder only updates its
      // divider.
      if (viewType == 0) {
         Context context = parent.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         ImageRowView addRow = new ImageRowView(context, theme);
         view = addRow;
         String text = fragment.getStringRes(R.string.FilterAddChats);
         addRow.icon.setImageResource(R.drawable.ic_message_add_rounded_24);
         addRow.title.setText(text);
      } else if (viewType == 1) {
         Context context = parent.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         view = new CheckRowView(context, theme);
      } else if (viewType == 2) {
         Context context = parent.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         view = new CheckTwoLineRowView(context, theme);
      } else if (viewType == 3) {
         Context context = parent.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         HintTextView hintView = new HintTextView(context, theme);
         view = hintView;
         hintView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 17, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), 0));
         FilterListType mode = this.mode;
         String hint;
         // Included pages get the include explanation, and any other mode gets the exclude
         // explanation.
         if (mode == FilterListType.Included) {
            hint = fragment.getStringRes(R.string.FilterIncludeInfo);
         } else {
            hint = fragment.getStringRes(R.string.FilterExcludeInfo);
         }

         hintView.setText(hint);
      } else {
         Context context = parent.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         view = new SpacerView(context, 8);
      }

      return new RecyclerListView.Holder(view);
   }

   /**
    * The add row always comes first and the hint row always last, so every flag or peer row has a
    * row before it; FolderUpdateTask notifies that neighbouring row at position - 1.
    */
   public final void rebuildRows() {
      ArrayList list = new ArrayList();
      AddAction addAction = AddAction.INSTANCE;
      list.add(addAction);
      list.addAll(this.buildFlagRows());
      list.addAll(this.buildPeerRows());
      HintItem hint = HintItem.INSTANCE;
      list.add(hint);
      this.items = list;
   }
}
