/*
 * A single click listener class serves two buttons of ProfileLinkingScreen, chosen by action.
 * Action 0 logs the link-account choice and opens the phone linking screen, handing it the host's
 * success URL, transaction hash, failure URL and flow id. Any other action shows a bottom sheet
 * holding TermsBottomSheet; the sheet is built on the first click and kept in host.pendingDialog
 * for reuse.
 */
package com.mimezo.uaepass;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.mimezo.activity.Context2;
import com.mimezo.events.AccountChoice;
import com.mimezo.events.UaePassManualLinkingChoiceEvent;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.components.Action;
import com.mimezo.tasks.DelayedAction;
import com.mimezo.login.LoginMethod;
import com.mimezo.login.UaepassAuth;
import com.mimezo.groupcall.PayloadTask;
import com.mimezo.login2.TermsBottomSheet;
import com.mimezo.clicks.ActionSheet;
import com.mimezo.clicks.Theme;
import com.mimezo.support.ScreenFactory;

public final class ClickHandler implements View.OnClickListener {
    public final ProfileLinkingScreen host;
    public final int action;

    public ClickHandler(ProfileLinkingScreen host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                AccountChoice accountChoice = AccountChoice.LinkAccount;
                Action event = new UaePassManualLinkingChoiceEvent(accountChoice);
                ProfileLinkingScreen host = this.host;
                // The flow id tags the analytics event, which is then logged for the selected
                // account.
                event.setParam(host.getFlowId());
                Logger2.logEvent(event, UserConfig.selectedAccount);
                String successUrl = host.successUrl;
                UaepassAuth auth = new UaepassAuth(successUrl, host.txHash, host.failureUrl);
                Integer flowId = host.getFlowId();
                Bundle bundle = new Bundle();
                // The same flow id is also put into the new fragment's arguments bundle.
                ScreenFactory.putFlowId(bundle, flowId);
                LoginMethod loginMethodPhone = LoginMethod.UaepassLinking;
                UaepassLinkByPhoneFragment fragment = new UaepassLinkByPhoneFragment(auth, loginMethodPhone, bundle);
                host.presentFragment(fragment);
                break;
            default:
                ProfileLinkingScreen host1 = this.host;
                Theme theme = host1.theme;
                ActionSheet pending = host1.pendingDialog;
                // The sheet is built only once; later clicks reuse the cached sheet and show it
                // again only if it is not already on screen, so repeated taps never stack dialogs.
                if (pending == null) {
                    Context2 activityContext = host1.getActivityContext();
                    Theme sheetTheme = theme;
                    ActionSheet sheet = new ActionSheet(activityContext, false, sheetTheme);
                    Context context = sheet.getContext();
                    TermsBottomSheet termsSheet = new TermsBottomSheet(context, sheetTheme);
                    // Both the terms callback and the sheet's dismiss action are bound to the
                    // host, and the callback is bound to this sheet as well.
                    termsSheet.callback = new PayloadTask(host1, 9, sheet);
                    sheet.dismissAction = new DelayedAction(9, host1);
                    sheet.setCustomView(termsSheet);
                    sheet.setCancelable(true);
                    sheet.show();
                    // Stored after show, so the next click takes the reuse branch.
                    host1.pendingDialog = sheet;
                } else if (!pending.isShowing()) {
                    pending.show();
                }
                break;
        }
    }
}
