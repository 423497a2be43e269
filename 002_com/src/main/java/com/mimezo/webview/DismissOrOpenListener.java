/*
 * Click listener that takes an action code at construction and uses it to choose between
 * dismissing the hosting mini app and opening a settings screen from the host's parent fragment.
 */
package com.mimezo.webview;

import android.view.View;

import com.mimezo.settings2.SettingsFragment;

public final class DismissOrOpenListener implements View.OnClickListener {
    public final int action;
    public final DiscoverWebView host;

    public DismissOrOpenListener(DiscoverWebView host, int mode) {
        this.action = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ((MiniApp) host.displayMode).delegate.dismiss();
                return;
            }
            // Every code other than 0 opens settings.
            default: {

                SettingsFragment settingsFragment = new SettingsFragment();
                host.parentFragment.presentFragment(settingsFragment);
                return;
            }
        }
    }
}
