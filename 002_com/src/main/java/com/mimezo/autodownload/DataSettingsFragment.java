package com.mimezo.autodownload;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mimezo.overlay.SwitchableAction;
import com.mimezo.adapters2.ItemHolder;
import com.mimezo.core2.Lazy;
import com.mimezo.core2.SynchronizedLazy;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.R;
import com.mimezo.messenger.SharedConfig;
import com.mimezo.placeholder2.SwitchTwoLineTextView;
import com.mimezo.placeholder2.ToggleRowView;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.ui.ActionBar.BackDrawable;
import com.mimezo.tasks.FragmentContainer;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.tasks2.AutoDownloadPreset;
import com.mimezo.tasks2.CallSettingsProvider;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.ui.framework.navigation.NavigationKt;

import java.util.ArrayList;

/**
 * The data settings screen. Its list is filled and handled by the AutoDownloadAdapter2 read from
 * viewModel.
 */
public final class DataSettingsFragment extends ViewFragment {
    public final ArrayList<java.io.File> items;
    public final String tag3;
    public final Object viewModel;

    public DataSettingsFragment() {
        this.viewModel = new SynchronizedLazy(() -> new AutoDownloadAdapter2(this));
        this.tag3 = "DataSettingsActivity";
        this.items = new ArrayList<>();
    }

    @Override
    public ActionBar createDialog(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        ActionBar title = super.createDialog(context);
        title.setBackButtonDrawable(new BackDrawable(false));
        title.setTitle(getStringRes(R.string.DataSettings));
        // The back button (-1) closes the screen.
        title.setActionBarMenuOnItemClick(new SwitchableAction(id -> {
            if ((Integer) id == -1) {
                finishFragment();
            }
            return null;
        }));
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
        RecyclerListView gridRecyclerView = new RecyclerListView(context);
        gridRecyclerView.setAdapter((AutoDownloadAdapter2) ((Lazy) this.viewModel).getValue());
        // 2 is View.OVER_SCROLL_NEVER.
        gridRecyclerView.setOverScrollMode(2);
        gridRecyclerView.setSelectorDrawableColor(getThemedColor("listSelectorSDK21"));
        DefaultItemAnimator response = new DefaultItemAnimator();
        response.setSupportsChangeAnimations(false);
        response.setChangeDuration(0L);
        gridRecyclerView.setItemAnimator(response);
        gridRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        AutoDownloadAdapter2 adapter = (AutoDownloadAdapter2) ((Lazy) this.viewModel).getValue();
        gridRecyclerView.setOnItemClickListener((view, position, x, y) -> onItemClick(adapter, gridRecyclerView, view, position, x));
        // -1 is MATCH_PARENT, so the list fills the frame in both directions.
        linearLayout.addView(gridRecyclerView, new FrameLayout.LayoutParams(-1, -1));
        return () -> linearLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Mobile row and the three after it (Wi-Fi, roaming, reset) are updated on resume. If
        // the adapter has no such row, nothing is updated.
        Integer label = ((AutoDownloadAdapter2) ((Lazy) this.viewModel).getValue()).indexOfItem(AutoDownloadItem.MobilePreset);
        if (label != null) {
            int position = label;
            ((AutoDownloadAdapter2) ((Lazy) this.viewModel).getValue()).notifyItemRangeChanged(position, 4);
        }
    }

    @Override
    public String getTag() {
        return this.tag3;
    }

    /** The account's auto-download settings. */
    public final CallSettingsProvider getCallSettings() {
        return CallSettingsProvider.getInstance(getCurrentAccount());
    }

    /**
     * A tap on a row. The switches of autoplay and streaming flip and are saved at once. On a
     * network's row, a tap on the switch's side turns auto-download on that network on or off (a
     * switch off while the preset is on, as when it fetches nothing, gets its level's media back),
     * saved as the user's own preset; elsewhere on the row it opens that network's settings. The storage row opens the
     * storage usage screen; the reset row, while some preset was changed, asks and resets them.
     */
    public final void onItemClick(AutoDownloadAdapter2 adapter, RecyclerListView listView, View view, int position, float x) {
        AutoDownloadItem item = (AutoDownloadItem) adapter.items.get(position);
        switch (item) {
            case StreamMedia:
                SharedConfig.streamMedia = !SharedConfig.streamMedia;
                saveFlag("streamMedia", SharedConfig.streamMedia, view);
                break;
            case AutoplayGif:
                SharedConfig.autoplayGifs = !SharedConfig.autoplayGifs;
                saveFlag("autoplay_gif", SharedConfig.autoplayGifs, view);
                break;
            case AutoplayVideo:
                SharedConfig.autoplayVideo = !SharedConfig.autoplayVideo;
                saveFlag("autoplay_video", SharedConfig.autoplayVideo, view);
                break;
            case MobilePreset:
            case WifiPreset:
            case RoamingPreset: {
                SwitchTwoLineTextView row = (SwitchTwoLineTextView) view;
                View toggle = row.toggle;
                int type = item == AutoDownloadItem.WifiPreset ? 1 : item == AutoDownloadItem.MobilePreset ? 0 : 2;
                if (LocaleController.isRTL ? x > toggle.getRight() : x < toggle.getLeft()) {
                    presentFragment(NavigationKt.activityDataAutoDownload(type));
                    break;
                }
                boolean changed = adapter.hasChangedPresets();
                CallSettingsProvider settings = getCallSettings();
                AutoDownloadPreset own = type == 0 ? settings.mobilePreset : type == 1 ? settings.wifiPreset : settings.roamingPreset;
                boolean checked = row.toggle.isChecked();
                if (checked || !own.enabled) {
                    own.enabled = !own.enabled;
                } else {
                    own.copyFrom(type == 0 ? settings.mediumPreset : type == 1 ? settings.highPreset : settings.lowPreset);
                }
                if (type == 0) {
                    settings.currentMobileLevel = CallSettingsProvider.CUSTOM;
                } else if (type == 1) {
                    settings.currentWifiLevel = CallSettingsProvider.CUSTOM;
                } else {
                    settings.currentRoamingLevel = CallSettingsProvider.CUSTOM;
                }
                settings.saveChanges();
                adapter.bindItem((ItemHolder) listView.getChildViewHolder(view));
                if (changed != adapter.hasChangedPresets()) {
                    Integer index = adapter.indexOfItem(AutoDownloadItem.ResetDownloads);
                    if (index != null) {
                        adapter.notifyItemChanged(index);
                    }
                }
                break;
            }
            case StorageNum:
                presentFragment(new CacheSettingsFragment());
                break;
            case ResetDownloads:
                if (getParentActivity() != null && view.isEnabled()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
                    builder.setTitle(getStringRes(R.string.ResetAutomaticMediaDownloadAlertTitle));
                    builder.setMessage(getStringRes(R.string.ResetAutomaticMediaDownloadAlert));
                    builder.setPositiveButton(getStringRes(R.string.Reset), (dialog, which) -> {
                        CallSettingsProvider settings = getCallSettings();
                        settings.reset();
                        settings.saveChanges();
                        adapter.notifyDataSetChanged();
                    });
                    builder.setNegativeButton(getStringRes(R.string.Cancel), null);
                    showDialog(builder.create());
                }
                break;
            default:
                break;
        }
    }

    /** Keeps an autoplay or streaming switch in the app's settings and shows it. */
    private void saveFlag(String key, boolean value, View view) {
        MessagesController.getGlobalMainSettings().edit().putBoolean(key, value).commit();
        ((ToggleRowView) view).setToggled(value, true);
    }
}
