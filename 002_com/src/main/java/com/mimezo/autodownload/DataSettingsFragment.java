/*
 * Shows the data and storage settings list and acts on taps in it. The fragment builds a titled
 * ActionBar and a full-screen RecyclerListView whose adapter, an AutoDownloadAdapter2, is held
 * behind a Lazy and fetched through getValue by the list setup, the click handler and onResume.
 * onItemClick works by the tapped row's AutoDownloadItem. Boolean switches go to SharedConfig and
 * the global settings, and network presets go to the account's CallSettingsProvider. The choosers
 * write their pick and refresh only the tapped row. Leaving the screen by back, or any dialog's
 * dismissal, rebuilds the parent layout's fragment views.
 */
package com.mimezo.autodownload;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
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
import com.mimezo.ui.Components.AlertsCreator;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AutoDownloadPreset;
import com.mimezo.tasks2.CallSettingsProvider;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.ui.framework.navigation.NavigationKt;

import java.util.ArrayList;

public final class DataSettingsFragment extends ViewFragment {
    /**
     * Storage directories read once at construction; their absolute paths, in this order, become
     * the options of the storage path chooser.
     */
    public final ArrayList<java.io.File> items;
    public final String tag3;
    /**
     * Typed as Object and cast to Lazy at each use; the factory passes this fragment to
     * AutoDownloadAdapter2.
     */
    public final Object viewModel;

    public DataSettingsFragment() {
        this.viewModel = new SynchronizedLazy(() -> new AutoDownloadAdapter2(this));
        this.tag3 = "DataSettingsActivity";
        this.items = AndroidUtilities.getStorageDirs();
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
        gridRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        gridRecyclerView.setSelectorDrawableColor(getThemedColor("listSelectorSDK21"));
        DefaultItemAnimator response = new DefaultItemAnimator();
        // Change animations are off with zero duration, so a row rebound after a toggle or a
        // chooser pick is redrawn in place rather than cross-faded.
        response.setSupportsChangeAnimations(false);
        response.setChangeDuration(0L);
        gridRecyclerView.setItemAnimator(response);
        gridRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        AutoDownloadAdapter2 adapter = (AutoDownloadAdapter2) ((Lazy) this.viewModel).getValue();
        // The touch's x goes along so a network preset row can tell a tap on its switch from a tap
        // on its text; y is dropped.
        gridRecyclerView.setOnItemClickListener((view, position, x, y) -> onItemClick(adapter, gridRecyclerView, view, position, x));
        // The list fills the frame in both directions.
        linearLayout.addView(gridRecyclerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The provider hands back the same container on every call.
        return () -> linearLayout;
    }

    @Override
    public void onDismiss(Dialog dialog) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The parent layout rebuilds every fragment view it holds, here with both flags false.
        getParentLayout().rebuildAllFragmentViews(false, false);
    }

    @Override
    public boolean onBackPressed() {
        super.onBackPressed();
        // The superclass handles the press first; the rebuild then uses true as its second flag,
        // unlike onDismiss, and returning true reports the press as handled.
        getParentLayout().rebuildAllFragmentViews(false, true);
        return true;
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
        // Looked up on each call from the fragment's current account, not cached.
        return CallSettingsProvider.getInstance(getCurrentAccount());
    }

    /**
     * A tap on a row. The switches of autoplay and streaming flip and are saved at once. On a
     * network's row, a tap on the switch's side turns auto-download on that network on or off (a
     * switch off while the preset is on, as when it fetches nothing, gets its level's media back),
     * saved as the user's own preset; elsewhere on the row it opens that network's settings. The storage row opens the
     * storage usage screen; the storage path and the calls' data saving each open a chooser whose pick is kept and
     * shown in the row; the reset row, while some preset was changed, asks and resets them.
     */
    public final void onItemClick(AutoDownloadAdapter2 adapter, RecyclerListView listView, View view, int position, float x) {
        // The row kind is the adapter's entry at the tapped position; the cast relies on every
        // entry of adapter.items being an AutoDownloadItem.
        AutoDownloadItem item = (AutoDownloadItem) adapter.items.get(position);
        switch (item) {
            case StreamMedia:
                // Each switch row flips the SharedConfig field first, so saveFlag receives and
                // stores the new value.
                SharedConfig.streamMedia = !SharedConfig.streamMedia;
                saveFlag("streamMedia", SharedConfig.streamMedia, view);
                break;
            case StreamAllVideo:
                SharedConfig.streamAllVideo = !SharedConfig.streamAllVideo;
                saveFlag("streamAllVideo", SharedConfig.streamAllVideo, view);
                break;
            case StreamMkv:
                SharedConfig.streamMkv = !SharedConfig.streamMkv;
                saveFlag("streamMkv", SharedConfig.streamMkv, view);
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
                // Network index: Mobile 0, Wi-Fi 1, roaming 2; it selects the preset, its fallback
                // level and the screen to open.
                int type = item == AutoDownloadItem.WifiPreset ? 1 : item == AutoDownloadItem.MobilePreset ? 0 : 2;
                // Left-to-right, a tap left of the switch's left edge opens the network's screen;
                // right-to-left, a tap right of its right edge does. Example: switch spanning x
                // 900 to 1000 in LTR, a tap at 400 opens the screen, a tap at 950 goes on to the
                // toggle logic.
                if (LocaleController.isRTL ? x > toggle.getRight() : x < toggle.getLeft()) {
                    presentFragment(NavigationKt.activityDataAutoDownload(type));
                    break;
                }
                // The adapter's changed-presets answer is taken before the edit so it can be
                // compared afterwards.
                boolean changed = adapter.hasChangedPresets();
                CallSettingsProvider settings = getCallSettings();
                AutoDownloadPreset own = type == 0 ? settings.mobilePreset : type == 1 ? settings.wifiPreset : settings.roamingPreset;
                boolean checked = row.toggle.isChecked();
                // A checked switch, or a preset that is off, just flips enabled; only an unchecked
                // switch over an enabled preset copies the level's media instead: mobile from
                // medium, Wi-Fi from high, roaming from low.
                if (checked || !own.enabled) {
                    own.enabled = !own.enabled;
                } else {
                    own.copyFrom(type == 0 ? settings.mediumPreset : type == 1 ? settings.highPreset : settings.lowPreset);
                }
                // Every switch tap marks that network's level CUSTOM, even when it only flipped
                // enabled.
                if (type == 0) {
                    settings.currentMobileLevel = CallSettingsProvider.CUSTOM;
                } else if (type == 1) {
                    settings.currentWifiLevel = CallSettingsProvider.CUSTOM;
                } else {
                    settings.currentRoamingLevel = CallSettingsProvider.CUSTOM;
                }
                settings.saveChanges();
                // Only this row is rebound, straight from its ViewHolder, instead of notifying the
                // adapter.
                adapter.bindItem((ItemHolder) listView.getChildViewHolder(view));
                // The reset row is refreshed only when this tap changed the changed-presets
                // answer.
                if (changed != adapter.hasChangedPresets()) {
                    Integer index = adapter.indexOfItem(AutoDownloadItem.ResetDownloads);
                    if (index != null) {
                        adapter.notifyItemChanged(index);
                    }
                }
                break;
            }
            case StoragePath: {
                // Option 0 is preselected unless some path starts with the saved storage folder;
                // when several do, the last one wins.
                int selected = 0;
                String[] names = new String[items.size()];
                for (int index = 0; index < names.length; index++) {
                    names[index] = items.get(index).getAbsolutePath();
                    if (!TextUtils.isEmpty(SharedConfig.storageCacheDir) && names[index].startsWith(SharedConfig.storageCacheDir)) {
                        selected = index;
                    }
                }
                // The pick is kept as the storage of the app's files and its cache folders.
                showDialog(AlertsCreator.createSingleChoiceDialog2(getParentActivity(), names, getStringRes(R.string.StoragePath), selected, (dialog, which) -> {
                    // which indexes names, so the picked directory's full absolute path is stored.
                    SharedConfig.storageCacheDir = names[which];
                    SharedConfig.saveConfig();
                    adapter.notifyItemChanged(position);
                }));
                break;
            }
            case UseLessData: {
                // When nothing has been stored yet, the calls read 0 (never).
                int preset = MessagesController.getGlobalMainSettings().getInt("VoipDataSaving", 0);
                // Maps the stored preset to the position of its option in the dialog
                int selected = preset == 1 ? 2 : preset == 2 ? 3 : preset == 3 ? 1 : 0;
                String[] options = {
                        getStringRes(R.string.UseLessDataNever),
                        getStringRes(R.string.UseLessDataOnRoaming),
                        getStringRes(R.string.UseLessDataOnMobile),
                        getStringRes(R.string.UseLessDataAlways)
                };
                // Inverse of the mapping above: option which stores presets[which]. Example:
                // stored 3 preselects option 1 (roaming), and picking option 1 stores 3 again;
                // picking option 2 (mobile) stores 1.
                int[] presets = {0, 3, 1, 2};
                showDialog(AlertsCreator.createSingleChoiceDialog2(getParentActivity(), options, getStringRes(R.string.VoipUseLessData), selected, (dialog, which) -> {
                    // commit writes the preference synchronously, before the row is refreshed to
                    // show it.
                    MessagesController.getGlobalMainSettings().edit().putInt("VoipDataSaving", presets[which]).commit();
                    adapter.notifyItemChanged(position);
                }));
                break;
            }
            case StorageNum:
                presentFragment(new CacheSettingsFragment());
                break;
            case ResetDownloads:
                // With no activity no dialog is built, and a disabled reset row ignores taps, so
                // nothing happens in either case.
                if (getParentActivity() != null && view.isEnabled()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
                    builder.setTitle(getStringRes(R.string.ResetAutomaticMediaDownloadAlertTitle));
                    builder.setMessage(getStringRes(R.string.ResetAutomaticMediaDownloadAlert));
                    builder.setPositiveButton(getStringRes(R.string.Reset), (dialog, which) -> {
                        CallSettingsProvider settings = getCallSettings();
                        // Presets are reset and saved only after the user confirms; Cancel leaves
                        // them untouched.
                        settings.reset();
                        settings.saveChanges();
                        // The whole list is rebound because a reset can change every network row
                        // and the reset row itself.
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
        // commit writes synchronously; value is already the flipped state, and the same value is
        // shown on the row.
        MessagesController.getGlobalMainSettings().edit().putBoolean(key, value).commit();
        ((ToggleRowView) view).setToggled(value, true);
    }
}
