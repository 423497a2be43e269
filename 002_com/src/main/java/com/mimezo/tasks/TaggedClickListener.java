/*
 * Click listener for an avatar popup whose kind selects the action: 0 opens the media picker, 1
 * scrolls the current page by 40, 2 either runs the close action or opens a picker screen, and any
 * other kind switches pages.
 */
package com.mimezo.tasks;

import android.view.View;

import com.mimezo.delegates.TaggedDelegate;
import com.mimezo.chatui.BottomSheetLayout;
import com.mimezo.components.MediaListView;
import com.mimezo.chatui.TabController;
import com.mimezo.pe.TaggedHolder;
import com.mimezo.dispatch.LocationHelper;

import java.util.ArrayList;
import java.util.HashMap;

public final class TaggedClickListener implements View.OnClickListener {
    public final int kind;
    public final AvatarPopup owner;

    public TaggedClickListener(AvatarPopup avatarPopup, int kind) {
        this.kind = kind;
        this.owner = avatarPopup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.mediaPicker.open(null, null);
                break;
            case 1:
                this.owner.currentPage.scrollBy(40);
                break;
            case 2:
                // A non-zero mode runs closeAction before dismissing. Mode 0 builds a
                // TabController, and both of its lists share one LocationHelper built over the
                // same map and list handed to the controller.
                if (this.owner.mode != 0) {
                    this.owner.closeAction.perform();
                    this.owner.dismiss();
                } else {
                    HashMap map = new HashMap();
                    ArrayList arrayList = new ArrayList();
                    TabController tabController = new TabController(map, arrayList, 0, true, (BottomSheetLayout) this.owner.parentFragment);
                    LocationHelper locationHelper = new LocationHelper(this.owner, map, arrayList, 1);
                    ((MediaListView) tabController.firstList).selectionListener = locationHelper;
                    ((MediaListView) tabController.secondList).selectionListener = locationHelper;
                    ((MediaListView) tabController.firstList).actionListener = new TaggedDelegate(27, tabController);
                    ((MediaListView) tabController.secondList).actionListener = new TaggedHolder(23, tabController);
                    // Both lists get the same filter type and media flag, and the controller is
                    // presented before the popup is dismissed.
                    int filterType = this.owner.filterType;
                    boolean onlyMedia = this.owner.onlyMedia;
                    ((MediaListView) tabController.firstList).configure(filterType, onlyMedia);
                    ((MediaListView) tabController.secondList).configure(filterType, onlyMedia);
                    this.owner.parentFragment.presentFragment(tabController);
                    this.owner.dismiss();
                }
                break;
            default:
                AvatarPopup avatarPopup = this.owner;
                // Passes true while a page other than firstPage is shown.
                avatarPopup.switchPage(avatarPopup.currentPage != avatarPopup.firstPage);
                break;
        }
    }
}
