/*
 * Opens a mini-app URL for a fragment, either straight away in a DiscoverWebView dialog or, when a
 * prompt is requested, after an AlertDialog that shows the URL and offers Open and Cancel. The
 * Open button's DialogClickListener receives the same fragment, URL and bot id. The direct path
 * sets the bot id on the web view before loading the URL and showing the dialog.
 */
package com.mimezo.miniapp;

import android.net.Uri;

import android.app.Activity;
import com.mimezo.bridge.DialogClickListener;
import com.mimezo.bridge.DiscoverDialog;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.messenger.R;
import com.mimezo.support.MessageFormatter;
import com.mimezo.support.Strings2;
import com.mimezo.support.UrlUtils;
import com.mimezo.tasks.DialogAction;
import com.mimezo.webview.DiscoverWebView;
import kotlin.jvm.internal.Intrinsics;

public abstract class UrlOpener {
    public static void openLink(BaseFragment parentFragment, boolean externalLinkPrompt, String url, String botId) {
        Intrinsics.checkNotNullParameter(parentFragment, "parentFragment");
        Intrinsics.checkNotNullParameter(url, "url");
        if (!externalLinkPrompt) {
            openInWebView(parentFragment, url, botId);
            return;
        }
        String openedUrl;
        try {
            // Any parse or formatting failure, including a malformed URL, leaves the dialog
            // showing the URL exactly as it was passed in.
            openedUrl = UrlUtils.toDisplayUrl(Uri.parse(url));
        } catch (Throwable e) {
            // Fall back to the raw url
            openedUrl = url;
        }
        Activity context = parentFragment.getContext();
        AlertDialog dialog = new AlertDialog(0, context, null);
        dialog.title = Strings2.getString(R.string.DiscoverOpenMiniAppTitle);
        // The display URL is inserted into the localized message before MessageFormatter processes
        // the result.
        dialog.message = MessageFormatter.format(Strings2.formatString(R.string.DiscoverOpenMiniAppMessage, openedUrl), null);

        String string = Strings2.getString(R.string.Open);
        DialogClickListener clickListener = new DialogClickListener(parentFragment, url, botId);
        dialog.positiveText = string;
        dialog.positiveListener = clickListener;

        String string2 = Strings2.getString(R.string.Cancel);
        DialogAction value = new DialogAction(4);
        dialog.negativeText = string2;
        dialog.negativeListener = value;
        dialog.show();
    }
    public static final void openInWebView(BaseFragment fragment, String url, String botId) {
        Activity context = fragment.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        DiscoverDialog webDialog = new DiscoverDialog(context, fragment);
        Intrinsics.checkNotNullParameter(url, "url");
        DiscoverWebView webView = webDialog.webLayer;
        webView.getClass();
        // The bot id is stored in pageUrl before loadUrl2 runs, so it is already set when loading
        // starts.
        webView.pageUrl = botId;
        webView.loadUrl2(url);
        // The dialog is shown through the fragment only after the load has been started.
        fragment.showDialog(webDialog);
    }
}
