package com.mimezo.autodownload;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.mimezo.overlay.SwitchableAction;
import com.mimezo.callbacks.FragmentCallback;
import com.mimezo.calls.ui.SwitchTask;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.k1.o1;
import com.mimezo.messenger.R;
import com.mimezo.support.ViewUtils;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.tasks.FragmentContainer;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.tasks.ListLayoutManager;
import com.mimezo.tasks.SettingsActionHandler;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.viewproviders.RemoveUpdatesTask;
import com.mimezo.homecountry.c5;

import java.util.ArrayList;

/**
 * The data settings screen. Its list is filled and handled by the AutoDownloadAdapter2 read from
 * viewModel.
 */
public final class DataSettingsFragment extends ViewFragment {
    public final ArrayList items;
    public final String tag3;
    public final Object viewModel;

    public DataSettingsFragment() {
        this.viewModel = c5.a(com.mimezo.hn.e.NONE, new SwitchTask(21, this));
        this.tag3 = "DataSettingsActivity";
        this.items = AndroidUtilities.newArrayList();
    }

    @Override
    public ActionBar createDialog(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        ActionBar title = super.createDialog(context);
        ViewUtils.applySurfaceStyle(title);
        title.setTitle(getStringRes(R.string.DataSettings));
        title.setActionBarMenuOnItemClick(new SwitchableAction(new FragmentCallback(5, this)));
        return title;
    }

    @Override
    public ActionBar createHeader(Context context) {
        // The header is the same titled ActionBar that createDialog builds.
        return createDialog(context);
    }

    @Override
    public ViewProvider createViewProvider(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        FragmentContainer linearLayout = new FragmentContainer(context);
        // The header is added first. FrameLayout draws later children on top, so the list covers
        // it where they overlap.
        linearLayout.addView(headerView);
        RecyclerListView gridRecyclerView = new RecyclerListView(context);
        gridRecyclerView.r0((AutoDownloadAdapter2) ((com.mimezo.hn.d) this.viewModel).getValue());
        // 2 is View.OVER_SCROLL_NEVER.
        gridRecyclerView.setOverScrollMode(2);
        gridRecyclerView.setSelectorColor(getThemedColor("listSelectorSDK21"));
        o1 response = new com.mimezo.k1.u();
        response.g = false;
        response.f = 0L;
        gridRecyclerView.t0(response);
        gridRecyclerView.u0(new ListLayoutManager(1, false));
        AutoDownloadAdapter2 adapter = (AutoDownloadAdapter2) ((com.mimezo.hn.d) this.viewModel).getValue();
        gridRecyclerView.onItemClickListener = new SettingsActionHandler(adapter, this, gridRecyclerView, context, 3);
        // -1 is MATCH_PARENT, so the list fills the frame in both directions.
        linearLayout.addView(gridRecyclerView, new FrameLayout.LayoutParams(-1, -1));
        RemoveUpdatesTask dataSettingsFragment = new RemoveUpdatesTask();
        dataSettingsFragment.view = linearLayout;
        return dataSettingsFragment;
    }

    @Override
    public void onDismiss(Dialog dialog) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Host views are refreshed whenever a dialog shown from this screen closes.
        getHostLayout().refreshViews();
    }

    @Override
    public boolean onBackPressed() {
        super.onBackPressed();
        // After the base handling, the host is rebuilt. Returning true always marks the back press
        // as consumed.
        getHostLayout().rebuildViews(true);
        return true;
    }

    @Override
    public void onResume() {
        paused = false;
        // Only the Mobile row is updated on resume. If the adapter has no such row, nothing is
        // updated.
        Integer label = ((AutoDownloadAdapter2) ((com.mimezo.hn.d) this.viewModel).getValue()).positionOf(DataSettingsRow.Mobile);
        if (label != null) {
            int position = label;
            ((AutoDownloadAdapter2) ((com.mimezo.hn.d) this.viewModel).getValue()).B(position, 4);
        }
    }

    @Override
    public String getFragmentTag() {
        return this.tag3;
    }
}
