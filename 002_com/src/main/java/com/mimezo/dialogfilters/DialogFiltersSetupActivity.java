package com.mimezo.dialogfilters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.components.ChipView;
import com.mimezo.ui.framework.views.RecyclerListView;
import com.mimezo.components.SwipeCallback;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.DialogFilter;
import com.mimezo.tasks2.FilterHolder;
import com.mimezo.core2.SynchronizedLazy;
import com.mimezo.listeners.OptionsMenuListener;
import com.mimezo.collections.GestureExclusionRects;
import com.mimezo.collections.IntIterator;
import com.mimezo.range.IntProgression;
import com.mimezo.range.IntRange;
import com.mimezo.range.IntRangeIterator;
import com.mimezo.recycler.DefaultItemAnimator;
import com.mimezo.recycler.ItemAnimator;
import com.mimezo.recycler.ItemDecoration;
import com.mimezo.recycler.SwipeHelper;
import com.mimezo.messenger.R;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.overlay.SwitchableAction;
import com.mimezo.chat.ChatScrollListener;
import com.mimezo.layouts.ByteArrayFormatter;
import com.mimezo.clicks.ActionClickListener;
import com.mimezo.clicks.ColorPopupWindow;
import com.mimezo.content.DispatchCallable;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.events2.Event;
import com.mimezo.events2.EventKey;
import com.mimezo.events2.OnDialogFiltersUpdated;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Lists the chat filters and lets them be reordered. The new order is sent to the controller only
 * in saveChanges.
 */
public final class DialogFiltersSetupActivity extends ViewFragment {
    public final SynchronizedLazy adapter;
    public ColorPopupWindow pendingDone;
    public final SwipeHelper swipeHelper;
    public final String tag5;

    public DialogFiltersSetupActivity() {
        this.tag5 = "DialogFiltersSetupActivity";
        // The adapter is built on the first getAdapter call and then reused.
        DispatchCallable lambdaFactory = new DispatchCallable(10, this);
        this.adapter = new SynchronizedLazy(lambdaFactory);
        SwipeCallback swipeCallback = new SwipeCallback(5, this);
        this.swipeHelper = new SwipeHelper(swipeCallback);
    }

    @Override
    public ActionBar createDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ActionBar dialog = super.createDialog(context);
        dialog.initLayout();
        String titleString = getStringRes(R.string.ChatFilters);
        dialog.setTitle(titleString);
        OptionsMenuListener menuListener = new OptionsMenuListener(14, this);
        dialog.setActionBarMenuOnItemClick(new SwitchableAction(menuListener));
        return dialog;
    }

    @Override
    public ViewProvider createViewProvider(Context context) {
        FrameLayout fragmentView = ByteArrayFormatter.createFrameLayout(context, "context", context);

        RecyclerListView listView = new RecyclerListView(context, null);
        listView.setAdapter(getAdapter());
        // 2 is OVER_SCROLL_NEVER.
        listView.setOverScrollMode(2);
        listView.setClipToPadding(false);

        ItemAnimator itemAnimator = new DefaultItemAnimator();
        // Change animations are off and moves take 0ms, so reordered rows jump straight to their
        // place.
        itemAnimator.supportsChangeAnimations = false;
        itemAnimator.moveDuration = 0L;
        listView.setItemAnimator(itemAnimator);
        // The 88dp bottom padding adds scroll room after the last row. Because clipToPadding is
        // off, rows still draw inside that padding.
        listView.setPadding(0, 0, 0, DensityUtils.dpToPxInt(88));
        listView.onScrollListener = new ChatScrollListener(18, this);
        listView.addItemDecoration(new ItemDecoration());

        swipeHelper.attach(listView);

        ViewGroup.LayoutParams lp = LayoutUtils.createFrame(-1, -1, 48);
        fragmentView.addView(listView, lp);

        return new FilterViews(fragmentView, listView);
    }

    public final FilterListAdapter3 getAdapter() {
        return (FilterListAdapter3) this.adapter.getValue();
    }

    @Override
    public ActionBar createHolderList(Context context) {
        return createDialog(context);
    }

    @Override
    public View createAddView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ChipView chipView = new ChipView(context, theme);
        chipView.setIconDrawableRes(R.drawable.ic_folder);
        String text = getStringRes(R.string.CreateNewFilter);
        chipView.setLabel(text);
        chipView.setOnClickListener(new ActionClickListener(this, 8, context));
        return chipView;
    }

    @Override
    public boolean onBackPressed() {
        // Filters are reloaded before closing. The method always returns true, so the back press
        // is always consumed.
        getController().loadDialogFilters();
        super.onBackPressed();
        return true;
    }

    @Override
    public void saveChanges() {
        super.saveChanges();
        boolean debugOn = BuildVars.LOGS_ENABLED;

        // The order is saved only when the lists have the same size and some position holds another filter.
        ArrayList filters = getAdapter().filters;
        ArrayList dialogFilters = getUserConfig().dialogFilters;
        boolean changed = false;
        // If the sizes differ (a filter was added or removed meanwhile), no order is sent at all.
        if (filters.size() == dialogFilters.size()) {
            // The range is 0..size-1. With 0 filters it is 0..-1, which is empty, so the loop
            // never runs.
            IntProgression indices = new IntRange(0, filters.size() - 1, 1);
            if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                Iterator iterator = indices.iterator();
                while (((IntRangeIterator) iterator).hasNext) {
                    int next = ((IntIterator) iterator).nextInt();
                    // Positions are compared by filter id, not by object identity.
                    if (((DialogFilter) filters.get(next)).getId() != ((FilterHolder) dialogFilters.get(next)).filter.getId()) {
                        changed = true;
                        break;
                    }
                }
            }
        }

        if (changed) {
            ArrayList newFilters = getAdapter().filters;
            // The full id list is sent in adapter order, not just the positions that moved.
            ArrayList ids = new ArrayList(newFilters.size());
            for (Object obj : newFilters) {
                DialogFilter filter = (DialogFilter) obj;
                ids.add(Integer.valueOf(filter.getId()));
            }
            getController().updateDialogFilterOrder(ids);
        }

        // pendingDone is finished at most once and then cleared, so a later save does not finish
        // it again.
        if (pendingDone != null) {
            pendingDone.finish(true);
        }

        pendingDone = null;
    }

    @Override
    public void onEvent(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof OnDialogFiltersUpdated) {
            FilterListAdapter3 adapter = getAdapter();
            // The list is rebuilt from the user config, which drops any unsaved reorder, and
            // notifyDataSetChanged rebinds every row.
            ArrayList source = adapter.fragment.getUserConfig().dialogFilters;
            Intrinsics.checkNotNullExpressionValue(source, "dialogFilters");
            ArrayList mapped = new ArrayList();
            for (Object filtersHolder : source) {
                FilterHolder filterHolder = (FilterHolder) filtersHolder;
                mapped.add(filterHolder.filter);
            }
            adapter.filters = mapped;
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public ArrayList getEventKeys() {
        // This screen receives only filter-update events.
        return GestureExclusionRects.of(new EventKey[]{OnDialogFiltersUpdated.INSTANCE});
    }

    @Override
    public String getTag() {
        return this.tag5;
    }
}
