/*
 * Handles the recent-apps sheet's buttons, choosing what to do from the action code given at
 * construction. Code 0 deletes every snapshot's favicon and screenshot files, empties the shared
 * list, posts OnDiscoverSnapshotsChanged and closes the dialog. Code 2 opens the Discover tab
 * unless Discover is already on top. Code 1 and every other code just dismiss the host's current
 * dialog, which is how the header's close icon, built with code 3, works.
 */
package com.mimezo.bridge;

import android.os.Bundle;
import android.view.View;

import com.mimezo.clicks.ActionBarLayout;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.discover.AppSnapshot;
import com.mimezo.discover.DiscoverController;
import com.mimezo.events2.EventBus;
import com.mimezo.events2.OnDiscoverSnapshotsChanged;
import com.mimezo.tabbar.TabNavigator;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class DiscoverRecentAppsClickListener implements View.OnClickListener {

    public final int action;
    public final DiscoverRecentAppsSheet sheet;

    public DiscoverRecentAppsClickListener(DiscoverRecentAppsSheet discoverRecentAppsSheet, int i) {
        this.action = i;
        this.sheet = discoverRecentAppsSheet;
    }

    @Override
    public final void onClick(View view) {
        DiscoverRecentAppsSheet discoverRecentAppsSheet = this.sheet;
        switch (this.action) {
            case 0: {
                DiscoverController discoverController = discoverRecentAppsSheet.snapshotStore;
                ArrayList arrayList = discoverController.listeners;
                if (!arrayList.isEmpty()) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        AppSnapshot appSnapshot = (AppSnapshot) it.next();
                        // Deletion errors are caught per snapshot, so one failure does not stop
                        // the other files from being deleted.
                        try {
                            File file = appSnapshot.favicon;
                            if (file != null) {
                                file.delete();
                            }
                            File file2 = appSnapshot.screenshot;
                            if (file2 != null) {
                                file2.delete();
                            }
                        } catch (Throwable th) {
                        }
                    }
                    // The list is cleared and the event posted only if it had entries; the dialog
                    // is closed either way.
                    arrayList.clear();
                    EventBus.DEFAULT.post(OnDiscoverSnapshotsChanged.INSTANCE);
                }
                discoverRecentAppsSheet.host.dismissCurrentDialog();
                return;
            }
            case 1:
                discoverRecentAppsSheet.host.dismissCurrentDialog();
                return;
            case 2: {
                BaseFragment baseFragment = discoverRecentAppsSheet.host;
                ActionBarLayout actionBarLayout = baseFragment.parentLayout;
                if (actionBarLayout != null) {
                    // If Discover is already the top fragment, only the dialog is closed.
                    // Otherwise tab 3 is opened with source multitasking in the bundle, and this
                    // branch does not dismiss the dialog. Nothing happens without a parent layout,
                    // and no tab opens without a TabNavigator instance.
                    if (actionBarLayout.getLastFragment() instanceof DiscoverFragment) {
                        baseFragment.dismissCurrentDialog();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "multitasking");
                        TabNavigator tabNavigator = TabNavigator.instance;
                        if (tabNavigator != null) {
                            tabNavigator.openTab(3, actionBarLayout, true, bundle);
                        }
                    }
                }
                return;
            }
            default:
                discoverRecentAppsSheet.host.dismissCurrentDialog();
                return;
        }
    }
}
