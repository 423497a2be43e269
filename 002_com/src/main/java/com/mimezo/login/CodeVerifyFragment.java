/*
 * Verifies the code typed for a new phone number and finishes a phone-number change. onCodeEntered
 * sends a ChangePhone request built from the stored phone, code hash and typed code.
 * onCodeVerified then stores the returned user and shows a success dialog.
 */
package com.mimezo.login;

import android.os.Bundle;

import com.mimezo.account.ChangePhone;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.fragments.BaseFragment;
import com.mimezo.login2.LoadingState;
import com.mimezo.messenger.R;
import com.mimezo.schema.UserItem;
import com.mimezo.tasks.ResponseHandler;
import com.mimezo.tasks.ShowScreenRunnable;
import com.mimezo.tasks2.ChatController;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tasks2.UserConfig;

import java.util.ArrayList;

public class CodeVerifyFragment extends PhoneCodeFragment {
    public CodeVerifyFragment(PhoneInfo phoneInfo, LoginVariant variant, Bundle args) {
        super(phoneInfo, variant, args);
    }

    @Override
    public final void onCodeEntered(String code) {
        FragmentViews views = (FragmentViews)this.viewHolder;
        if (views != null) {
            // The bottom view shows Loading only while view holder views exist; the request below
            // is sent either way.
            views.bottomView.setState(LoadingState.Loading);
        }
        ChangePhone request = new ChangePhone(this.params.phone, this.params.codeHash, code);
        // The request is registered through addTask, and the reply goes to ResponseHandler with
        // selector 10 and this fragment.
        this.addTask(this.getConnectionsManager().sendRequest(request, new ResponseHandler(10, this), 2));
    }

    public void onCodeVerified(UserItem response) {
        // The account id is read once so every singleton below updates the same account.
        final int currentAccountId = this.currentAccount;
        UserConfig.getInstance(currentAccountId).setCurrentUser(response);
        UserConfig.getInstance(currentAccountId).saveConfig(true);
        // The user is wrapped in a one-item list because putUsersAndChats takes a collection; no
        // chats are passed.
        ArrayList list = new ArrayList();
        list.add(response);
        ChatController.getInstance(currentAccountId).putUsersAndChats(list, null, true, true);
        MessagesController.getInstance(currentAccountId).putUser(response, false);
        // userInfoChanged is posted only after the config and both controllers hold the new user,
        // so listeners see the updated data.
        NotificationCenter.getInstance(currentAccountId).postNotification(NotificationCenter.userInfoChanged);

        AlertDialog builder = new AlertDialog(0, getParentActivity(), resourcesProvider);
        builder.title = getStringRes(R.string.Success);
        String val1 = this.params.formattedPhone;
        builder.message = BaseFragment.formatArgs(R.string.ChangePhoneNumberSuccess, val1);
        builder.negativeText = getStringRes(R.string.OK);
        // Only the negative button exists; pressing it runs ShowScreenRunnable with selector 20.
        // Outside taps cannot dismiss the dialog.
        builder.negativeListener = new ShowScreenRunnable(20, this);
        builder.setCanceledOnTouchOutside(false);
        builder.show();
    }
}
