/*
 * Shows the user's chat folders in a list that can be reordered by dragging, with a menu for each
 * folder and a floating button to create one. The list adapter is built lazily from the messages
 * controller's dialogFilters and refreshed whenever OnDialogFiltersUpdated arrives. A drag changes
 * only the adapter's filters list until the screen pauses. On pause that list is compared with the
 * controller's list and, if the order differs, sent back as a list of ids. Any open folder menu is
 * kept in pendingDone so that pausing can close it.
 */
package com.mimezo.dialogfilters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.ActionBar.BackDrawable;
import com.mimezo.ui.Components.FabMaterial3;
import com.mimezo.ui.framework.views.RecyclerListView;
import com.mimezo.components.SwipeCallback;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.DialogFilter;
import com.mimezo.tasks2.FilterHolder;
import com.mimezo.tasks2.WallpaperType;
import com.mimezo.core2.SynchronizedLazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import com.mimezo.messenger.R;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.overlay.SwitchableAction;
import com.mimezo.callbacks.ActionCallback;
import com.mimezo.clicks.ColorPopupWindow;
import com.mimezo.clicks.NewFilterClickListener;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.events2.Event;
import com.mimezo.events2.EventKey;
import com.mimezo.events2.OnDialogFiltersUpdated;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class DialogFiltersSetupActivity extends ViewFragment {
    /**
     * Created on the first getAdapter call, which also reads the current folders from the
     * controller.
     */
    public final SynchronizedLazy adapter;
    /**
     * The folder menu currently shown, if any; set by showFilterMenu and finished and cleared in
     * onPause.
     */
    public ColorPopupWindow pendingDone;
    /**
     * Built over a SwipeCallback for this screen; attached to the list in createViewProvider and
     * started by each row's drag handle.
     */
    public final ItemTouchHelper swipeHelper;
    public final String tag5;

    public DialogFiltersSetupActivity() {
        this.tag5 = "DialogFiltersSetupActivity";
        this.adapter = new SynchronizedLazy(() -> new FilterListAdapter3(this));
        SwipeCallback swipeCallback = new SwipeCallback(this);
        this.swipeHelper = new ItemTouchHelper(swipeCallback);
    }

    @Override
    public ActionBar createDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ActionBar dialog = super.createDialog(context);
        dialog.setBackButtonDrawable(new BackDrawable(false));
        String titleString = getStringRes(R.string.ChatFilters);
        dialog.setTitle(titleString);
        ActionCallback menuListener = new ActionCallback(14, this);
        dialog.setActionBarMenuOnItemClick(new SwitchableAction(menuListener));
        return dialog;
    }

    @Override
    public ViewProvider createViewProvider(Context context) {
        FrameLayout fragmentView = new FrameLayout(context);

        RecyclerListView listView = new RecyclerListView(context, null);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(getAdapter());
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setClipToPadding(false);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Change animations are off and moves take no time, so a rebound or moved row shows in
        // place at once, without a fade or slide.
        itemAnimator.setSupportsChangeAnimations(false);
        itemAnimator.setMoveDuration(0L);
        listView.setItemAnimator(itemAnimator);
        // With clipToPadding off, rows draw into the 88dp bottom padding, so the list can scroll
        // its last row up above that space.
        listView.setPadding(0, 0, 0, DensityUtils.dpToPxInt(88));
        listView.addItemDecoration(new RecyclerView.ItemDecoration() {});

        // Without this attachment the handles' startDrag calls would have no list to act on.
        swipeHelper.attachToRecyclerView(listView);

        ViewGroup.LayoutParams lp = LayoutUtils.createFrame(-1, -1, 48);
        fragmentView.addView(listView, lp);

        return new FilterViews(fragmentView, listView);
    }

    public final FilterListAdapter3 getAdapter() {
        return (FilterListAdapter3) this.adapter.getValue();
    }

    @Override
    public ActionBar createHeader(Context context) {
        return createDialog(context);
    }

    @Override
    public View createActionButton(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FabMaterial3 chipView = new FabMaterial3(context, getResourceProvider());
        chipView.setIcon(R.drawable.ic_folder);
        String text = getStringRes(R.string.CreateNewFilter);
        chipView.setText(text);
        chipView.setOnClickListener(new NewFilterClickListener(this, context));
        return chipView;
    }

    /** The menu of a folder's row: edit or delete a folder of the user's, show or hide one the app keeps. */
    public void showFilterMenu(View anchor, DialogFilter filter) {
        ColorPopupWindow popup = new ColorPopupWindow(anchor.getContext());
        // App-kept folders get a single toggle: a hidden one offers Show (mode 1) and a visible
        // one offers Hide (mode 0). Other folders get Edit (mode 2) and Delete (mode 3), with
        // Delete in the error colour.
        if (filter instanceof WallpaperType) {
            boolean hidden = ((WallpaperType) filter).isHide();
            popup.addOption(getStringRes(hidden ? R.string.FilterShow : R.string.FilterHide), "app_onSurface", new FilterClickListener(this, filter, popup, hidden ? 1 : 0));
        } else {
            popup.addOption(getStringRes(R.string.FilterEditItem), "app_onSurface", new FilterClickListener(filter, this, popup));
            popup.addOption(getStringRes(R.string.FilterDeleteItem), "app_error", new FilterClickListener(this, filter, popup, 3));
        }
        // Kept so onPause can close the menu if the screen pauses while it is open.
        pendingDone = popup;
        popup.showAsDropDown(anchor);
    }

    @Override
    public boolean onBackPressed() {
        // Asks the controller to reload the folders before the screen is closed; returning true
        // marks the back press as handled.
        getMessagesController().loadDialogFilters();
        super.onBackPressed();
        return true;
    }

    /** The new order is saved as the screen pauses (it closes or another screen opens over it). */
    @Override
    public void onPause() {
        super.onPause();
        boolean debugOn = BuildVars.LOGS_ENABLED;

        // The order is saved only when the lists have the same size and some position holds another filter.
        ArrayList filters = getAdapter().filters;
        ArrayList dialogFilters = getMessagesController().dialogFilters;
        boolean changed = false;
        if (filters.size() == dialogFilters.size()) {
            // For n filters this covers indices 0 to n-1; with none the range is empty and changed
            // stays false.
            IntProgression indices = new IntRange(0, filters.size() - 1);
            if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                Iterator iterator = indices.iterator();
                while (iterator.hasNext()) {
                    int next = ((IntIterator) iterator).nextInt();
                    // Example: adapter order [A, B] against stored [B, A] differs at index 0, so
                    // changed becomes true and the loop stops.
                    if (((DialogFilter) filters.get(next)).getId() != ((FilterHolder) dialogFilters.get(next)).filter.getId()) {
                        changed = true;
                        break;
                    }
                }
            }
        }

        if (changed) {
            ArrayList newFilters = getAdapter().filters;
            // Ids are sent in the adapter's order, e.g. [A's id, B's id] for the example above.
            ArrayList ids = new ArrayList(newFilters.size());
            for (Object obj : newFilters) {
                DialogFilter filter = (DialogFilter) obj;
                ids.add(Integer.valueOf(filter.getId()));
            }
            getMessagesController().updateDialogFilterOrder(ids);
        }

        // Any folder menu still open is finished and then forgotten, so a later pause does not
        // finish it a second time.
        if (pendingDone != null) {
            pendingDone.finish(true);
        }

        pendingDone = null;
    }

    @Override
    public void onEvent(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof OnDialogFiltersUpdated) {
            // Rebuilds the adapter's list from the controller, which drops any unsaved drag order,
            // then redraws every row.
            FilterListAdapter3 adapter = getAdapter();
            ArrayList source = adapter.fragment.getMessagesController().dialogFilters;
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
        // The only event this screen subscribes to, matching the check in onEvent.
        return CollectionsKt.arrayListOf(new EventKey[]{OnDialogFiltersUpdated.INSTANCE});
    }

    @Override
    public String getTag() {
        return this.tag5;
    }
}
