/*
 * Holds the full-screen recent-apps sheet for one account. It takes the DiscoverController of the
 * host fragment's current account, which the adapter and click listener read through
 * snapshotStore, and uses a MultiModeView as its content view.
 */
package com.mimezo.bridge;

import android.content.Context;
import android.os.Bundle;

import com.mimezo.chatui.MultiModeView;
import com.mimezo.clicks.ActionSheet;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.discover.DiscoverController;
import com.mimezo.support.DensityUtils;
import com.mimezo.tasks2.AndroidUtilities;

public final class DiscoverRecentAppsSheet extends ActionSheet {
    public final MultiModeView container;

    public final BaseFragment host;

    public final DiscoverController snapshotStore;

    public DiscoverRecentAppsSheet(Context context, BaseFragment baseFragment) {
        super(context, true, null);
        this.host = baseFragment;
        this.snapshotStore = DiscoverController.defaultFactory.forAccount(baseFragment.currentAccount);
        MultiModeView view = new MultiModeView(this, context);
        view.setClipChildren(false);
        this.container = view;
        this.containerView = this.container;
    }

    /**
     * Neither a swipe nor a touch outside closes the sheet; it closes through its own controls,
     * such as the header close icon.
     */
    @Override
    public final boolean canDismissWithSwipe() {
        return false;
    }

    @Override
    public final boolean canDismissWithTouchOutside() {
        return false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Full-size flags, the 28 dp corner radius and the open interpolator are set before
        // super.onCreate runs, and the container height is forced to MATCH_PARENT (-1) afterwards.
        this.fullWidth = true;
        this.fullHeight = true;
        this.setCornerRadius(DensityUtils.dpToPxInt(28));
        this.openInterpolator = AndroidUtilities.defaultInterpolator;
        super.onCreate(bundle);
        this.container.getLayoutParams().height = -1;
    }
}
