/*
 * Full-screen bottom sheet that hosts a web layer and tries to save a snapshot of the shown page
 * when it closes. Dismissing reads the web view's current URL, title, saved state and favicon and
 * hands them to a screenshot capture. It then tells the parent fragment the dialog is gone and
 * lets the sheet close, and dismissInternal destroys the web layer. Swipes and outside touches
 * cannot close it, and back first walks the page's history.
 */
package com.mimezo.bridge;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebHistoryItem;

import com.mimezo.app.Context2;
import com.mimezo.clicks.ActionSheet;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.content.SuccessState;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.BuildVars;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.UrlUtils;
import com.mimezo.tasks.DelayedAction;
import com.mimezo.tasks.DialogShowHandler;
import com.mimezo.tgnet.jni.ConnectionsManagerJni;
import com.mimezo.webview.MiniApp;
import com.mimezo.webview.SnapshotCallback;
import com.mimezo.webview.WebLayer;

public final class DiscoverDialog extends ActionSheet {
    public final BaseFragment parentFragment;
    public final WebLayer webLayer;

    public DiscoverDialog(Context2 activity, BaseFragment parentFragment) {
        super(activity, true, null);

        this.parentFragment = parentFragment;
        MiniApp miniApp = new MiniApp(this);
        this.webLayer = new WebLayer(parentFragment, miniApp, activity);
        // The web layer is the sheet's whole content, so the sheet's own padding is turned off.
        this.customView = this.webLayer;
        this.applyTopPadding = false;
        this.applyBottomPadding = false;
        setOnShowListener(new DialogShowHandler(1, this));
        this.dismissCallback = new DelayedAction(3, this);
    }

    @Override
    public final void dismiss() {
        WebLayer webLayer = this.webLayer;

        WebHistoryItem currentItem = webLayer.getWebView().copyBackForwardList().getCurrentItem();
        Bitmap bitmap = null;
        // With no current history item, String.valueOf yields the text "null" rather than a null
        // reference.
        String currentUrl = String.valueOf(currentItem != null ? currentItem.getUrl() : null);
        long now = ConnectionsManagerJni.nativeGetCurrentTimeMillis(webLayer.parentFragment.getConnectionsManager().currentAccount);
        // Saves at most one snapshot of the current page per second.
        if (now - webLayer.lastSnapshotTime < 1000L) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(webLayer).warn("Snapshot already captured.");
            }
        } else {
            // The timestamp is stored before any of the checks below, so an attempt that ends
            // without a snapshot also starts the one-second window.
            webLayer.lastSnapshotTime = now;
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(webLayer)
                        .debug(ToStringHelper.startBuilder("Saving snapshot for page ", currentUrl, " (").append(webLayer.pageState).append(')')
                        .toString());
            }
            if (webLayer.pageState instanceof SuccessState && !UrlUtils.isBlank(currentUrl)) {
                try {
                    // A null key or a null page title ends the attempt without a snapshot, and
                    // both cases are only logged.
                    String key = UrlUtils.getSnapshotKey(Uri.parse(currentUrl));
                    if (key == null) {
                        if (BuildVars.LOGS_ENABLED) {
                            ToStringHelper.logger(webLayer).debug("Unable to save snapshot, because key is null.");
                        }
                    } else {
                        String title = webLayer.getWebView().getTitle();
                        if (title == null) {
                            if (BuildVars.LOGS_ENABLED) {
                                ToStringHelper.logger(webLayer).debug("Unable to save snapshot, because title is null.");
                            }
                        } else {
                            Bundle state = new Bundle();
                            // The web view's back-forward state is written into the bundle so the
                            // snapshot carries it along with the title and favicon.
                            webLayer.getWebView().saveState(state);
                            Bitmap favicon = webLayer.getWebView().getFavicon();
                            if (favicon != null) {
                                Bitmap.Config config = favicon.getConfig();
                                // Copying gives the snapshot its own mutable bitmap, and ARGB_8888
                                // is used when the favicon reports no config.
                                bitmap = favicon.copy(config == null ? Bitmap.Config.ARGB_8888 : config, true);
                            }
                            webLayer.captureScreenshot(new SnapshotCallback(webLayer, key, currentUrl, title, state, bitmap));
                        }
                    }
                } catch (Throwable e) {
                    // Any failure while building the snapshot is caught here, so the dialog still
                    // goes on to close below.
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.logger(webLayer).reportException("Unable to create snapshot", e);
                    }
                }
            } else if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.logger(webLayer)
                        .debug("Unable to save snapshot (isLoadedSuccessfully = " + (webLayer.pageState instanceof SuccessState) + ", isBlank = "
                        + UrlUtils.isBlank(currentUrl) + ")");
            }
        }
        BaseFragment fragment = this.parentFragment;
        // The fragment is notified only while it still tracks this sheet as its visible dialog.
        if (Intrinsics.areEqual(fragment.visibleDialog, this)) {
            fragment.onDialogDismissed(Boolean.TRUE);
        }
        super.dismiss();
    }

    @Override
    public final boolean canDismissWithSwipe() {
        return false;
    }

    @Override
    public final boolean canDismissWithTouchOutside() {
        return false;
    }

    @Override
    public final void dismissInternal() {
        // The web layer is destroyed before the base class finishes its own teardown.
        this.webLayer.destroy();
        super.dismissInternal();
    }
    @Override
    public final void onBackPressed() {
        // The sheet closes only when goBack reports false, that is, when there is no page history
        // left to step back through.
        if (!this.webLayer.goBack()) {
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Size, corner radius (28 dp) and a top inset equal to the status bar height are set
        // before super.onCreate runs.
        this.fullWidth = true;
        this.fullHeight = true;
        setTopRadius(DensityUtils.dpToPxInt(28));
        this.topInset = AndroidUtilities.statusBarHeight;
        super.onCreate(savedInstanceState);
        // -1 is MATCH_PARENT, so the container and the web layer both fill the sheet's full
        // height.
        this.containerView.getLayoutParams().height = -1;
        this.webLayer.getLayoutParams().height = -1;
    }
}
