package com.mimezo.login;

import com.mimezo.bridge.DiscoverFragment;
import com.mimezo.ui.DialogsActivity;
import com.mimezo.support.ScreenFactory;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.ui.LaunchActivity;

import java.util.function.Supplier;

/**
 * The result depends on value. 0 builds a dialog screen with createDialogScreen(false, null). Any
 * other value returns DiscoverFragment or DialogsActivity, depending on
 * UserConfig.isDiscoverEnabled().
 */
public final class ProviderFactory implements Supplier {
    public final int value;

    public ProviderFactory(int value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        switch (this.value) {
            case 0:
                return ScreenFactory.createDialogScreen(false, null);
            default:
                int count = LaunchActivity.activityCount;
                return UserConfig.isDiscoverEnabled() ? new DiscoverFragment(null) : new DialogsActivity(null);
        }
    }
}
