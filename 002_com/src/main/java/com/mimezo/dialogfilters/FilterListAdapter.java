package com.mimezo.dialogfilters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mimezo.animation.SpacerView;
import com.mimezo.ui.rows.FolderRowView;
import com.mimezo.clicks.Theme;
import com.mimezo.content.ChipView;
import com.mimezo.content.TextStyle;
import com.mimezo.eo.e;
import com.mimezo.eo.g;
import com.mimezo.eo.h;
import com.mimezo.in.j;
import com.mimezo.k1.l1;
import com.mimezo.k1.w0;
import com.mimezo.messenger.R;
import com.mimezo.sessions.SessionDetailsFragment;
import com.mimezo.searchheader.CallbackHandler;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.FilterFactory;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.support.TypefaceHelper;
import com.mimezo.tasks.ListHolder;
import com.mimezo.tasks.SelectionAdapter;
import com.mimezo.tasks2.DialogFilter;
import com.mimezo.ui.widgets.PropertyExtractor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FilterListAdapter extends w0 implements SelectionAdapter {
    public final SessionDetailsFragment fragment;
    /**
     * Rows in display order; h and G index into it by adapter position, and f reports its size.
     */
    public ArrayList filterItems;

    public FilterListAdapter(SessionDetailsFragment sessionDetailsFragment) {
        this.fragment = sessionDetailsFragment;
        this.filterItems = new ArrayList();
        List filters = buildFilterItems();
        // title row, the filters, then the "add" action row
        ArrayList list = new ArrayList(filters.size() + 2);
        list.add(TitleItem.instance);
        // Filter rows sit between the title at position 0 and the add row at the end, so with n
        // filters they occupy positions 1 to n.
        list.addAll((Collection) buildFilterItems());
        list.add(AddActionItem.instance);
        this.filterItems = list;
    }

    @Override
    public final void G(l1 holder, int i) {
        View itemView = holder.a;
        FilterListItem filterListItem = (FilterListItem) j.s(i, this.filterItems);
        // Only folder rows need data for each position; the title and add rows get their fixed
        // content when they are created in I.
        if ((filterListItem instanceof DialogFilterItem) && (itemView instanceof FolderRowView)) {
            FolderRowView folderRowView = (FolderRowView) itemView;
            DialogFilter dialogFilter = ((DialogFilterItem) filterListItem).filter.dialogFilter;
            String text = FilterFactory.getTitle(dialogFilter, true);
            // Every folder row shows the same default icon; only the title text differs between
            // filters.
            folderRowView.icon.setImageResource(R.drawable.ic_folder_default_rounded_24);
            folderRowView.title.setText(text);
        }
    }

    @Override
    public final l1 I(ViewGroup parent, int i) {
        final View folderRowView;
        SessionDetailsFragment sessionDetailsFragment = this.fragment;
        // Types match the ItemType ordinals from h: 0 Title, 1 DialogFilter, 2 ActionAdd. Anything
        // else, such as -1 when h finds no item, gets an 8-unit SpacerView.
        if (i == 0) {
            Context context = sessionDetailsFragment.getContext();
            Theme theme = sessionDetailsFragment.resourcesProvider;
            ChipView chipView = new ChipView(context, theme);
            chipView.setLayoutParams(LayoutUtils.createLinear(-1, -2, 1, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16)));
            final String str = Strings2.getString(R.string.FilterChoose);
            chipView.setText(str);
            chipView.setTextStyle(TextStyle.Subtitle1);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the heading is 18 sp.
            chipView.setTextSize(2, 18.0f);
            chipView.setTypeface(TypefaceHelper.getTypeface());
            folderRowView = chipView;
        } else if (i == 1) {
            Context context = parent.getContext();
            Theme theme = sessionDetailsFragment.resourcesProvider;
            // Left empty here; G sets its icon and title for the bound position.
            folderRowView = new FolderRowView(context, theme);
        } else if (i == 2) {
            Context context = parent.getContext();
            Theme theme = sessionDetailsFragment.resourcesProvider;
            FolderRowView folderRowView2 = new FolderRowView(context, theme);
            final FolderRowView view = folderRowView2;
            final String str = Strings2.getString(R.string.CreateNewFilter);
            // Icon and label are set only once, because G never rebinds the add row.
            folderRowView2.icon.setImageResource(R.drawable.ic_folder_add_rounded_filled_24);
            folderRowView2.title.setText(str);
            folderRowView = view;
        } else {
            Context context = parent.getContext();
            folderRowView = new SpacerView(context, 8);
        }
        return new ListHolder(folderRowView);
    }

    public final List buildFilterItems() {
        SessionDetailsFragment sessionDetailsFragment = this.fragment;
        ArrayList dialogFilters = sessionDetailsFragment.accountInstance.getMessagesController().dialogFilters;
        // Starts from the controller's dialogFilters and runs them through chained wrappers built
        // with PropertyExtractor and a CallbackHandler tied to the fragment; the final List fills
        // the rows between title and add.
        return g.b(new e(new e(new e(new h(2, dialogFilters), new PropertyExtractor(3), 0), new CallbackHandler(3, sessionDetailsFragment), 0), new PropertyExtractor(4), 1));
    }

    @Override
    public final boolean isEnabled(l1 holder) {
        return holder.f != 0;
    }

    @Override
    public final int f() {
        return this.filterItems.size();
    }

    @Override
    public final int h(int i) {
        FilterListItem filterListItem = (FilterListItem) j.s(i, this.filterItems);
        if (filterListItem == null) {
            return -1;
        }
        ItemType type = filterListItem.getType();
        if (type == null) {
            return -1;
        }
        // For example, TitleItem at position 0 gives 0 and AddActionItem gives 2.
        return type.ordinal();
    }
}
