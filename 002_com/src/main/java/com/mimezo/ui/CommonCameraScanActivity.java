/*
 * Restricts a camera QR scan to links whose host is twl.ae and opens accepted links in the
 * browser. processQr checks each scanned link, records the verdict in isValidQr and reports to the
 * caller's delegate, and didFindQr then opens the link only if that flag is set. Accepted links
 * get their callbacks right away, while rejected ones are posted to the UI thread.
 */
package com.mimezo.ui;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.browser.Browser;

import java.net.URI;

public class CommonCameraScanActivity extends CameraScanActivity {
    /**
     * Written only by processQr and read by didFindQr, so a link is opened only if the most recent
     * check accepted it.
     */
    private boolean isValidQr = false;

    public CommonCameraScanActivity(CommonCameraScanActivityDelegate delegate) {
        super(1);
        setManualProcessResult(true);
        setDelegate(new CameraScanActivityDelegate() {
            @Override
            public void didFindQr(String link) {
                if (isValidQr) {
                    Browser.openUrl(getParentActivity(), link);
                }
            }

            @Override
            public boolean processQr(String link, Runnable onLoadEnd) {
                // Reset first so an earlier accepted link cannot let a later, rejected one open.
                isValidQr = false;
                try {
                    URI url = new URI(link);
                    // Host match ignores case; a hostless or unparsable link is caught and reported
                    // through the same rejection callbacks.
                    if (url.getHost().toLowerCase().equals("twl.ae")) {
                        // Set before the callbacks run, so if onProcessQr throws, the catch block
                        // sees true and does not also report the link as invalid.
                        isValidQr = true;
                        if (onLoadEnd != null) {
                            onLoadEnd.run();
                        }
                        if (delegate != null) {
                            delegate.onProcessQr(link);
                        }
                        return true;
                    } else {
                        // Rejection callbacks are posted to the UI thread, unlike the accepting
                        // branch, which runs them on the calling thread.
                        AndroidUtilities.runOnUIThread(() -> {
                            if (onLoadEnd != null) {
                                onLoadEnd.run();
                            }
                            if (delegate != null) {
                                delegate.invalidQr(link);
                            }
                        });
                        return false;
                    }
                } catch (Throwable ignore) {
                    if (!isValidQr) {
                        AndroidUtilities.runOnUIThread(() -> {
                            if (onLoadEnd != null) {
                                onLoadEnd.run();
                            }
                            if (delegate != null) {
                                delegate.invalidQr(link);
                            }
                        });
                    }
                }
                // Reached only through the catch block, so every failure counts as a rejection.
                return false;
            }
        });
    }

    public interface CommonCameraScanActivityDelegate {
        /**
         * Empty by default, so implementers only have to handle invalidQr.
         */
        default void onProcessQr(String link) {

        }

        void invalidQr(String link);
    }
}
