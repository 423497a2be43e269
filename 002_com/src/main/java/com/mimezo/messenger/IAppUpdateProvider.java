package com.mimezo.messenger;

import android.app.Activity;

/**
 * The app store's in-app update, as the update cell and the blocking update screen use it.
 */
public interface IAppUpdateProvider {

    interface AppUpdateDelegate {
        /** An update is offered; downloaded when it only needs installing. */
        void available(boolean downloaded);
    }

    interface OptionalAppUpdateDelegate {
        void downloading(long downloadedBytes, long totalBytes);

        void downloaded();
    }

    void checkAppUpdateInStore(Activity activity, AppUpdateDelegate delegate);

    void startMandatoryAppUpdate(Activity activity, int appUpdateType);

    void startOptionalAppUpdate(Activity activity, int appUpdateType, OptionalAppUpdateDelegate delegate);

    void completeOptionalAppUpdate();

    boolean isAppUpdateAvailableInStore();
}
