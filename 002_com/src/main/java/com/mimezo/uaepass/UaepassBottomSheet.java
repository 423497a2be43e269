/*
 * Full-screen bottom sheet, with tap and swipe dismissal turned off, that hosts the UAE PASS web
 * login. Its content is a UaepassWebContainerView created lazily. onCreate requests the auth link
 * through that view's session, and the sheet listens on the global event bus for
 * OnUaepassUrlReceived, matching each incoming URL against the current auth page's failure and
 * success URLs. Back presses with no web history and failure URLs end in cancelLogin, which shows
 * a cancellation message through the flow fragment and dismisses; dismissal destroys the web view
 * and drops the bus subscription.
 */
package com.mimezo.uaepass;

import android.content.Context;
import android.os.Bundle;

import com.mimezo.events.UaePassCancelEvent;
import com.mimezo.events.WebViewAction;
import com.mimezo.auth2.ExportUaepassAuthLink;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.bulletin.BulletinBuilder;
import com.mimezo.components.Action;
import com.mimezo.components.CallbackTask;
import com.mimezo.tasks.DelayedAction;
import com.mimezo.tasks.DialogShowHandler;
import com.mimezo.events2.Event;
import com.mimezo.events2.EventBus;
import com.mimezo.events2.EventReceiver;
import com.mimezo.events2.OnUaepassUrlReceived;
import com.mimezo.core2.SynchronizedLazy;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.login.AdditionalAccount;
import com.mimezo.login.AuthResult;
import com.mimezo.login.PhoneLoginFragment;
import com.mimezo.messenger.R;
import com.mimezo.groupcall.PayloadTask;
import com.mimezo.clicks.ActionSheet;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.support.DensityUtils;
import com.mimezo.utils.Notifications;
import com.mimezo.support.Strings2;

public final class UaepassBottomSheet extends ActionSheet implements WebViewHost, EventReceiver, TaggedLogging {
    public final AuthResult variant;
    public final BaseFragment flow;
    public final SynchronizedLazy viewModelLazy;
    public final String tag;

    public UaepassBottomSheet(AuthResult variant, Context context, BaseFragment flow) {
        super(context, true, null);

        this.variant = variant;
        this.flow = flow;
        this.tag = "UaepassBottomSheet";

        // Created before customView is read below, because getViewModel forces the lazy value.
        this.viewModelLazy = new SynchronizedLazy(new PayloadTask(this, 8, context));

        // Only an AdditionalAccount variant overrides the sheet's account.
        if (variant instanceof AdditionalAccount) {
            account = ((AdditionalAccount) variant).account;
        }

        customView = getViewModel();
        // Tap and swipe dismissal are both off, matching canDismissWithSwipe, so closing goes
        // through back handling or cancelLogin rather than gestures.
        allowDismissOnTap = false;
        allowDismissOnSwipe = false;

        setOnShowListener(new DialogShowHandler(2, this));
        dismissAction = new DelayedAction(8, this);
        // Paired with the unsubscribe in onDismissed.
        EventBus.GLOBAL.subscribe(this, OnUaepassUrlReceived.Companion);
    }

    public final int getFlowId2() {
        Number value = this.flow.getFlowId();
        return value.intValue();
    }

    public final UaepassWebContainerView getViewModel() {
        return (UaepassWebContainerView) this.viewModelLazy.getValue();
    }

    @Override
    public final boolean canDismissWithSwipe() {
        return false;
    }

    @Override
    public final boolean isDimmingEnabled() {
        return false;
    }

    public final void cancelLogin() {
        String message = Strings2.getString(R.string.UaepassUserCancelledLogin);
        BaseFragment fragment = this.flow;
        BulletinBuilder builder = new BulletinBuilder(fragment);
        builder.text = message;
        // A PhoneLoginFragment shows the bulletin through its own showDialog; any other fragment
        // creates it directly. Either way the sheet is dismissed afterwards.
        PhoneLoginFragment login = fragment instanceof PhoneLoginFragment ? (PhoneLoginFragment) fragment : null;
        if (login != null) {
            login.showDialog(builder);
        } else {
            builder.createBulletin();
        }
        this.dismiss();
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    @Override
    public final BaseLogger asLogger() {
        return ToStringHelper.toLogger(this);
    }

    @Override
    public final void onEvent(Event event) {
        if (event instanceof OnUaepassUrlReceived) {
            UaepassWebContainerView viewModel = this.getViewModel();
            String url = ((OnUaepassUrlReceived) event).url;
            WebViewState state = viewModel.state;
            // URLs are acted on only while the page is in AuthPageState; in any other state they
            // are just logged when logging is enabled.
            if (state instanceof AuthPageState) {
                AuthPageState page = (AuthPageState) state;
                long requestId = page.requestId;
                // This is an exact string match, and the failure URL is checked first, so if both
                // URLs were equal the failure branch would win.
                if (page.failureUrl.equals(url)) {
                    viewModel.setState(new FailureState(requestId, false));
                    Action failureEvent = new UaePassCancelEvent(WebViewAction.WebViewFailureUrl);
                    failureEvent.setParam(viewModel.currentFlowId());
                    Logger2.logEvent(failureEvent, UserConfig.selectedAccount);
                    WebViewHost host = viewModel.host;
                    // The cast requires the view's host to be a UaepassBottomSheet.
                    if (host != null) {
                        ((UaepassBottomSheet) host).cancelLogin();
                    }
                } else if (page.successUrl.equals(url)) {
                    // The success state keeps the page's request id and payload, and then
                    // onAuthSuccess handles the URL.
                    viewModel.setState(new SuccessState(requestId, page.payload));
                    viewModel.onAuthSuccess(url);
                } else if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.toLogger(viewModel)
                            .log("UAEPASS URL received but none of the URLs matched: " + state + " (received URL = "
                            + url + ")");
                }
            } else if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.toLogger(viewModel).log("UAEPASS URL received, but webview in wrong state: " + state);
            }
        }
    }

    @Override
    public final void onDismissed() {
        // Clean-up runs in this order: the view's destroyWebView, then the bus unsubscribe, then
        // the base class.
        this.getViewModel().destroyWebView();
        EventBus.GLOBAL.unsubscribe(this, OnUaepassUrlReceived.Companion);
        super.onDismissed();
    }

    @Override
    public final void onBackPressed() {
        UaepassWebContainerView viewModel = this.getViewModel();
        // Back navigation in the web history takes priority; only when goBackIfPossible returns
        // false is the back press logged and treated as a cancel.
        if (!viewModel.goBackIfPossible()) {
            Action event = new UaePassCancelEvent(WebViewAction.BottomSheetBackPressed);
            event.setParam(this.getFlowId2());
            Logger2.logEvent(event, UserConfig.selectedAccount);
            this.cancelLogin();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        UaepassWebContainerView viewModel = this.getViewModel();
        // The auth-link request goes out before super.onCreate. ExportUaepassAuthLink is told
        // whether the UAE PASS app is installed, and the request is built with a CallbackTask
        // bound to the view and sent on the view's sessionId.
        viewModel.session.sendRequest(viewModel.session.buildRequest(new ExportUaepassAuthLink(viewModel.isUaepassInstalled()), new CallbackTask(18, viewModel), 10), viewModel.sessionId);
        this.fullWidth = true;
        this.fullHeight = true;
        this.setCornerRadius(DensityUtils.dpToPxInt(28));
        this.density = AndroidUtilities.density;
        super.onCreate(savedInstanceState);
        // -1 is MATCH_PARENT: after the base onCreate, both the container and the web view are
        // stretched to full height.
        this.containerView.getLayoutParams().height = -1;
        this.getViewModel().getLayoutParams().height = -1;
    }
}
