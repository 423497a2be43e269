/*
 * Binds the shared list of recently opened Discover app snapshots to a recycler as BannerLayout
 * cards, and removes single entries from it. The list lives in the sheet's DiscoverController, so
 * the item count, binding and removal all read the same ArrayList. Removal also deletes the
 * snapshot's files, posts OnDiscoverSnapshotsChanged and dismisses the sheet once the list is
 * empty.
 */
package com.mimezo.bridge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.mimezo.calls.ui.SwitchCallback;
import com.mimezo.clicks.Theme;
import com.mimezo.collections.ListUtils;
import com.mimezo.content.BitmapViewHolder;
import com.mimezo.content.ChipView;
import com.mimezo.content.WebViewBase;
import com.mimezo.discover.AppSnapshot;
import com.mimezo.discover.DiscoverController;
import com.mimezo.events2.EventBus;
import com.mimezo.events2.OnDiscoverSnapshotsChanged;
import com.mimezo.recycler.EmojiEntry;
import com.mimezo.recycler.RecyclerLayoutParams;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.webview.BannerLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class DiscoverRecentAppsAdapter extends WebViewBase {
    public final DiscoverRecentAppsSheet sheet;

    public DiscoverRecentAppsAdapter(DiscoverRecentAppsSheet discoverRecentAppsSheet) {
        super();
        this.sheet = discoverRecentAppsSheet;
    }

    @Override
    public final int getItemCount() {
        return this.sheet.snapshotStore.listeners.size();
    }

    @Override
    public final void onBindViewHolder(EmojiEntry holder, int position) {
        // getOrNull gives null for a position outside the list, and the card then keeps whatever
        // it showed before.
        AppSnapshot snapshot = (AppSnapshot) ListUtils.getOrNull(position, this.sheet.snapshotStore.listeners);
        if (snapshot != null) {
            View itemView = holder.itemView;
            BannerLayout recentAppView;
            if (itemView instanceof BannerLayout) {
                recentAppView = (BannerLayout) itemView;
            } else {
                recentAppView = null;
            }
            if (recentAppView != null) {
                // Each bind resets the popup callback and the snapshot stored on the card, so a
                // reused view does not keep the previous entry.
                recentAppView.popup = new SwitchCallback(1, this);
                ChipView titleView = recentAppView.titleView;
                recentAppView.actionHandler = snapshot;
                titleView.setText(snapshot.name);
                File file = snapshot.favicon;
                if (file != null) {
                    // The favicon is decoded from its file on every bind and drawn 24 dp square; a
                    // file that fails to decode clears the start drawable, as a missing file does.
                    Drawable drawable = Drawable.createFromPath(file.getAbsolutePath());
                    if (drawable != null) {
                        drawable.setBounds(0, 0, DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(24));
                    } else {
                        drawable = null;
                    }
                    titleView.setCompoundDrawablesRelative(drawable, null, null, null);
                } else {
                    titleView.setCompoundDrawablesRelative(null, null, null, null);
                }
                File file2 = snapshot.screenshot;
                if (file2 != null) {
                    // The snapshot version is passed as a string next to the screenshot path.
                    recentAppView.screenshotView.imageReceiver.setImage(file2.getAbsolutePath(), String.valueOf(snapshot.version), null, "jpg", 1);
                }
            }
        }
    }

    @Override
    public final boolean onFailedToRecycleView(EmojiEntry emojiEntry) {
        // Returning true lets RecyclerView reuse a view even while it still holds transient state.
        return true;
    }

    @Override
    public final EmojiEntry onCreateViewHolder(ViewGroup viewGroup, int i) {
        DiscoverRecentAppsSheet discoverRecentAppsSheet = this.sheet;
        Context context = discoverRecentAppsSheet.getContext();
        Theme theme = discoverRecentAppsSheet.theme;
        BannerLayout recentAppView = new BannerLayout(context, theme);
        recentAppView.setClipToPadding(false);
        // preview scaled from half the screen width, plus room for the title row
        int height = (int) (AppUtils.getDisplaySize().x / 2.0F * 1.267F + DensityUtils.dpToPxInt(24) + DensityUtils.dpToPxInt(6));
        // For a 1080 px wide display at density 3, the height is 540 × 1.267 = 684.18, plus 72 and
        // 18 px, giving 774.18, which truncates to 774 px. The width -1 is MATCH_PARENT.
        recentAppView.setLayoutParams(new RecyclerLayoutParams(-1, height));
        return new BitmapViewHolder(recentAppView);
    }

    /**
     * Finds the entry by tag with Objects.equals, so two null tags also match, and removes only
     * the first match. After removal the files are deleted with any error swallowed, and
     * notifyItemRemoved uses the same index. The sheet is dismissed whenever the list ends up
     * empty, even if no entry matched.
     */
    public final void removeSnapshot(AppSnapshot snapshot) {
        DiscoverController discoverController = this.sheet.snapshotStore;
        ArrayList arrayList = discoverController.listeners;
        Iterator it = arrayList.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (Objects.equals(((AppSnapshot) it.next()).tag, snapshot.tag)) {
                break;
            }
            i++;
        }
        if (i >= 0) {
            arrayList.remove(i);
            EventBus.DEFAULT.post(OnDiscoverSnapshotsChanged.INSTANCE);
            try {
                File file = snapshot.favicon;
                if (file != null) {
                    file.delete();
                }
                File file2 = snapshot.screenshot;
                if (file2 != null) {
                    file2.delete();
                }
            } catch (Throwable th) {
            }
            notifyItemRemoved(i);
        }
        if (getItemCount() == 0) {
            this.sheet.dismiss();
        }
    }
}
