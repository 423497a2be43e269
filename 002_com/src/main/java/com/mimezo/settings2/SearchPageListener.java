/*
 * Refreshes the owning settings fragment's sheet state whenever a page is selected; scroll events
 * are ignored.
 */
package com.mimezo.settings2;

import com.mimezo.components.PageCallback;

public final class SearchPageListener implements PageCallback {

    public final SettingsFragment owner;

    public SearchPageListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        this.owner.updateSheetState();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
    }
    
}
