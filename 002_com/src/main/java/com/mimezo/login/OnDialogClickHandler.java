/*
 * Dialog click listener whose value picks one of four actions on the fragment held in target, with
 * argument as its integer input. Value 0 switches account or closes a PhoneLoginFragment. Value 1
 * applies a setting on a BottomSheetLayout and shows a sheet. Value 2 copies text from a
 * ChatFragment row to the clipboard, and any other value saves the chosen contacts sort order.
 * Each branch casts target to the type it needs, so the constructor must be given the matching
 * fragment.
 */
package com.mimezo.login;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mimezo.dispatch3.ActionRunner;
import android.app.Activity;
import com.mimezo.chatui.BottomSheetLayout;
import com.mimezo.chatui.ChatFragment;
import com.mimezo.chatui.ContactsFragment;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.messenger.R;
import com.mimezo.recycler.Adapter;
import com.mimezo.schema.ChannelEventBase;
import com.mimezo.schema.ChannelFull;
import com.mimezo.schema.ChannelLocationItem;
import com.mimezo.schema.ChatFull;
import com.mimezo.schema.UserFull;
import com.mimezo.tasks.BottomSheetController;
import com.mimezo.tasks.LayoutRunnable;
import com.mimezo.tasks.SheetState2;
import com.mimezo.tasks.SimpleLayout;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.DialogRef;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.ui.LaunchActivity;

public final class OnDialogClickHandler implements DialogInterface.OnClickListener {
    public final int value;
    public final BaseFragment target;
    public final int argument;

    /**
     * This constructor always builds the value 0 variant, so target is a PhoneLoginFragment here.
     */
    public OnDialogClickHandler(int argument, PhoneLoginFragment phoneLoginFragment) {
        this.value = 0;
        this.argument = argument;
        this.target = phoneLoginFragment;
    }

    public OnDialogClickHandler(int argument, int value, BaseFragment fragment) {
        this.value = value;
        this.target = fragment;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.value) {
            case 0: {
                BaseFragment phoneLoginFragment = (PhoneLoginFragment) this.target;
                int selectedAccount = UserConfig.selectedAccount;

                int argument = this.argument;
                // argument is an account index here; when it differs from the selected account,
                // the app switches to it instead of closing the screen.
                if (selectedAccount != argument) {
                    Activity parentActivity = phoneLoginFragment.getParentActivity();
                    LaunchActivity launchActivity = parentActivity instanceof LaunchActivity ? (LaunchActivity) parentActivity : null;
                    // Outside a LaunchActivity the click does nothing; prepareAccountSwitch runs
                    // before switchToAccount, which is given ProviderFactory(0) as a Supplier.
                    if (launchActivity != null) {
                        launchActivity.prepareAccountSwitch();
                        launchActivity.switchToAccount(argument, false, new ProviderFactory(0));
                        return;
                    }
                    return;
                }
                phoneLoginFragment.finishFragment();
                return;
            }
            case 1: {
                BottomSheetLayout bottomSheetLayout = (BottomSheetLayout) this.target;
                // argument is passed as the setting value for this dialog and thread before the
                // sheet is built.
                bottomSheetLayout.getDialogController().applySetting(bottomSheetLayout.dialogId, bottomSheetLayout.threadId, this.argument, false);
                BottomSheetController controller = ActionRunner.create(bottomSheetLayout, true, null, null, bottomSheetLayout.resourcesProvider);
                controller.show();
                SheetState2 sheetState2 = controller.layout;
                // The LayoutRunnable is posted on the shown controller's layout with a delay of
                // 550, so it is scheduled only after show().
                sheetState2.postDelayed(new LayoutRunnable(sheetState2, 2), 550L);
                return;
            }
            case 2: {
                ChatFragment chatFragment = (ChatFragment) this.target;
                int locationRow;
                // Reading locationRow can throw; the exception is logged and the click is ignored.
                try {
                    locationRow = chatFragment.locationRow;
                } catch (Exception e) {
                    Logger2.error(e);
                    return;
                }

                int argument = this.argument;
                try {
                    String str;
                    // Row selection: locationRow copies the channel location address, aboutRow
                    // copies chatInfo's about text, and any other row copies the user's about
                    // text. Each of these yields null when its source is missing.
                    if (argument == locationRow) {
                        DialogRef dialogRef = chatFragment.chatInfo;
                        ChatFull chatFull;
                        ChannelEventBase channelEventBase;
                        if (dialogRef != null && (chatFull = dialogRef.info) instanceof ChannelFull
                                && (channelEventBase = ((ChannelFull) chatFull).location) instanceof ChannelLocationItem) {
                            str = ((ChannelLocationItem) channelEventBase).address;
                        } else {
                            str = null;
                        }
                    } else if (argument == chatFragment.aboutRow) {
                        DialogRef dialogRef2 = chatFragment.chatInfo;
                        if (dialogRef2 != null) {
                            str = dialogRef2.info.getAbout();
                        } else {
                            str = null;
                        }
                    } else {
                        UserFull userFull = chatFragment.userInfo;
                        if (userFull != null) {
                            str = userFull.about;
                        } else {
                            str = null;
                        }
                    }
                    // Null or empty text ends the click with nothing copied and no bulletin shown.
                    if (TextUtils.isEmpty(str)) {
                        return;
                    }
                    AndroidUtilities.copyToClipboard(str);

                    // Only bioRow gets the BioCopied message; every other copied row, location and
                    // about included, shows TextCopied, both built with a duration argument of
                    // 1500.
                    if (argument == chatFragment.bioRow) {
                        String bioCopied = LocaleController.getString("BioCopied", R.string.BioCopied);
                        SimpleLayout layout = new SimpleLayout(0, chatFragment.getParentActivity(), null);
                        layout.textView.setText(bioCopied);
                        BottomSheetController.make(chatFragment, layout, 1500).show();
                        return;
                    }
                    String textCopied = LocaleController.getString("TextCopied", R.string.TextCopied);
                    SimpleLayout layout2 = new SimpleLayout(0, chatFragment.getParentActivity(), null);
                    layout2.textView.setText(textCopied);
                    BottomSheetController.make(chatFragment, layout2, 1500).show();
                    return;
                } catch (Exception e) {
                    Logger2.error(e);
                }
                return;
            }
            default: {
                ContactsFragment contactsFragment = (ContactsFragment) this.target;
                SharedPreferences.Editor edit = MessagesController.getPreferences().edit();
                // which, the clicked item index from DialogInterface, is stored as the sort mode;
                // commit writes it synchronously before the list is refreshed.
                edit.putInt("sortContactsBy", which);
                edit.commit();
                Adapter adapter = contactsFragment.adapter;
                // With no adapter yet the preference is still saved; only the refresh of the row
                // at argument is skipped.
                if (adapter != null) {
                    adapter.notifyItemChanged(this.argument);
                    return;
                }
                return;
            }
        }
    }
}
