/*
 * Routes a click to one of thirty behaviours chosen by the integer action id fixed at
 * construction. Each branch casts the stored target object to the type that id expects, then acts
 * on it. Actions include showing dialogs and menus, presenting fragments, toggling views, queueing
 * a deferred "next" step, and sending profile or username requests to the server. Request branches
 * bind each request to the fragment's classGuid and attach a cancel listener to the progress
 * dialog. The listener keeps no state of its own; any state a branch changes lives on the target
 * object.
 */
package com.mimezo.login;

import com.mimezo.messenger.LocaleController;
import android.os.Bundle;
import android.text.Editable;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.mimezo.account.UpdateProfile;
import com.mimezo.account.UpdateUsername;
import com.mimezo.autodownload.ClearCacheBottomSheet;
import com.mimezo.autodownload.SettingsDialog;
import com.mimezo.callbacks2.Action;
import com.mimezo.chatui.BottomBar;
import com.mimezo.chatui.BottomSheetHolder;
import com.mimezo.chatui.BottomSheetLayout;
import com.mimezo.chatui.ChatPermissions;
import com.mimezo.chatui.ChatPickerCallback;
import com.mimezo.chatui.ChatPickerFragment;
import com.mimezo.chatui.ChatSelectionFragment;
import com.mimezo.chatui.ContactSearchFragment;
import com.mimezo.chatui.EditBioFragment;
import com.mimezo.chatui.GroupInfoFragment;
import com.mimezo.chatui.IntRunnable;
import com.mimezo.chatui.InviteLinkHolder;
import com.mimezo.chatui.ItemHolder;
import com.mimezo.chatui.OptionSelectListener;
import com.mimezo.chatui.RequestDialog;
import com.mimezo.chatui.ShareSheet;
import com.mimezo.chatui.SheetFragment;
import com.mimezo.chatui.WelcomeFragment;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.PopupMenuItem;
import com.mimezo.contacts2.MessageDialogs;
import com.mimezo.createchat.BaseCreateFragment;
import com.mimezo.createchat.ChannelSettingsFragment;
import com.mimezo.createchat.GroupCreateFragment;
import com.mimezo.createchat.ProgressTask;
import com.mimezo.createchat.UsernameAdapter;
import com.mimezo.dispatch2.StateCallback;
import com.mimezo.dispatch2.SwitchDelegate;
import com.mimezo.events.DeferredAction;
import com.mimezo.events.EventType;
import com.mimezo.functions.MethodReference;
import com.mimezo.host.Context2;
import com.mimezo.images.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.locale.LocaleStrings;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.login2.AvatarView;
import com.mimezo.login2.CodeNumberFieldView;
import com.mimezo.login2.CodeVerificationView;
import com.mimezo.login2.TermsBottomSheet;
import com.mimezo.maps.MapProjection;
import com.mimezo.messenger.R;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.passcode.DebugScreen;
import com.mimezo.passcode.PasscodeScreen;
import com.mimezo.schema.ContentHolder;
import com.mimezo.schema.DialogItems;
import com.mimezo.schema.UserFull;
import com.mimezo.schema.UserItem;
import com.mimezo.settings2.EditNameFragment;
import com.mimezo.settings2.PopupController;
import com.mimezo.settings2.ProfileViews;
import com.mimezo.settings2.SettingsAdapter2;
import com.mimezo.settings2.SettingsFragment;
import com.mimezo.settings2.ValidUsername;
import com.mimezo.states.IdleState;
import com.mimezo.states.OpenScreenState;
import com.mimezo.states.UpdateState;
import com.mimezo.states.ViewState;
import com.mimezo.support.AppUtils;
import com.mimezo.support.ViewUtils;
import com.mimezo.tasks.AvatarPopup;
import com.mimezo.tasks.CallbackDispatcher2;
import com.mimezo.tasks.CancelDismissListener;
import com.mimezo.tasks.ChatActionHolder;
import com.mimezo.tasks.DelayedAction;
import com.mimezo.tasks.HelpClickListener;
import com.mimezo.tasks.MessageSelection;
import com.mimezo.tasks.StateViewHolder;
import com.mimezo.tasks.SwitchPanel;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.BooleanCallback;
import com.mimezo.tasks2.ChatHost;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.DialogDraft;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.NameFormatter;
import com.mimezo.tasks2.SendRequestRunnable;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.regex.StringUtils;
import com.mimezo.ui.LaunchActivity;
import com.mimezo.ui2.AnimatedViewHolder;
import com.mimezo.ui2.ToggleItem;

import java.util.ArrayList;

/**
 * One instance serves one view binding, but because both fields are final and no click state is
 * stored, the same instance can be attached to several views.
 */
public final class ActionClickListener implements View.OnClickListener
{
    /**
     * Values 0 to 28 have dedicated cases; any other value falls through to the default branch,
     * which expects a GroupInfoFragment as the target.
     */
    public final int actionId;
    /**
     * Its runtime type must match the cast in the branch selected by actionId, otherwise onClick
     * throws ClassCastException before doing anything.
     */
    public final Object target;

    public ActionClickListener(int actionId, Object target)
    {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view)
    {
        int actionId = this.actionId;
        // Shared fallback for null usernames and bios, and replacement text when a search field is
        // cleared.
        String empty = "";
        // Only case 16 sets this, and only when the create fragment already holds info.
        boolean fallback = false;
        Object target = this.target;
        switch (actionId)
        {
            case 0:
                // Builds a three-button dialog for a user who did not receive the login code,
                // using the phone number from the fragment's params.
                PhoneCodeFragment fragment17 = (PhoneCodeFragment)target;

                PhoneInfo info = fragment17.params;
                Context2 context17 = fragment17.getParentActivity();

                AlertDialog builder = new AlertDialog(0, context17, null);
                builder.title = fragment17.getStringRes(R.string.Sorry);
                // The phone number and the short app name are formatted into the string resource,
                // and the result is converted before it becomes the dialog message.
                builder.message = AndroidUtilities.toSpanned(LocaleStrings.formatArgs(R.string.DidNotGetTheCodeInfo, info.phone, LocaleStrings.getShortAppName()));
                String neutralText = fragment17.getStringRes(R.string.DidNotGetTheCodeHelpButton);
                // The help button's listener receives the same PhoneInfo, so it can use the number
                // the user entered.
                HelpClickListener neutralListener = new HelpClickListener(fragment17, 13, info);

                builder.neutralText = neutralText;
                builder.neutralListener = neutralListener;
                builder.negativeText = fragment17.getStringRes(R.string.Close);
                // The Close button has no listener of its own.
                builder.negativeListener = null;
                String positiveText = fragment17.getStringRes(R.string.DidNotGetTheCodeEditNumberButton);
                // The positive button lets the user edit the phone number, through a
                // DialogClickListener on the same fragment.
                DialogClickListener positiveListener = new DialogClickListener(fragment17, 1);
                builder.positiveText = positiveText;
                builder.positiveListener = positiveListener;

                builder.show();
                return;

            case 1:
                FillInProfileBaseFragment fragment16 = (FillInProfileBaseFragment)target;
                // The "next" step is not run here; a bound reference to onNextPressed is appended
                // to the fragment's list, so whatever drains that list runs it. Cases 2, 13 and 15
                // follow the same pattern with other fragment types.
                MethodReference methodRef16 = new MethodReference(0, fragment16, FillInProfileBaseFragment.class, "onNextPressed", "onNextPressed()V", 0, 0, 10);
                fragment16.pendingTasks.add(methodRef16);
                return;

            case 2:
                EditNameFragment fragment15 = (EditNameFragment)target;
                MethodReference methodRef15 = new MethodReference(0, fragment15, EditNameFragment.class, "onNextPressed", "onNextPressed()V", 0, 0, 11);
                fragment15.nameField.add(methodRef15);
                return;

            case 3:
                // Saves a changed username. Nothing happens when the profile views are not yet
                // created.
                PopupController controller5 = (PopupController)target;
                ProfileViews profileViews5 = (ProfileViews)controller5.views;

                if (profileViews5 != null)
                {
                    String currentText = profileViews5.editText.input.getText().toString();
                    // Only one leading "@" is removed, so "@bob" is compared as "bob" and "@@bob"
                    // as "@bob".
                    if (StringUtils.startsWith(currentText, "@", false))
                    {
                        currentText = currentText.substring(1);
                        Intrinsics.checkNotNullExpressionValue(currentText, "substring(...)");
                    }

                    // When the typed text differs from the source's current username, the
                    // validated text replaces it before the save check that follows.
                    if (!currentText.equals(controller5.usernameSource.getUsername()))
                    {
                        if (BuildVars.LOGS_ENABLED)
                        {
                            ToStringHelper.tagFor(controller5).logDebug("username changed but not checked");
                        }
                        controller5.setUsername(controller5.validate(currentText));
                    }
                    // This type check runs after any setUsername call above, so it sees the source
                    // as that call left it.
                    if (controller5.usernameSource instanceof ValidUsername)
                    {
                        UserItem currentUser = controller5.getController().getCurrentUser();

                        if (controller5.getParentActivity() != null && currentUser != null)
                        {
                            String currentUsername = currentUser.username;
                            // A user with no username is treated as having "", so an empty field
                            // matches and closes the screen without a request.
                            if (currentUsername == null)
                            {
                                currentUsername = empty;
                            }
                            // Example: stored "bob" and typed "@bob" strip to equal strings, so
                            // the fragment simply finishes.
                            if (currentUsername.equals(currentText))
                            {
                                controller5.finishFragment();
                            } else
                            {
                                AlertDialog progressDialog = new AlertDialog(3, controller5.getParentActivity(), null);
                                UpdateUsername updateUsername = new UpdateUsername();
                                updateUsername.username = currentText;

                                // The request is sent with flag 2 on the controller's connections
                                // manager; its response goes to a CallbackDispatcher2 that holds
                                // the progress dialog, the controller and the request.
                                int reqId = controller5.getConnectionsManager().sendRequest(updateUsername, new CallbackDispatcher2(progressDialog, controller5, updateUsername, 16), 2);
                                // Binding the request id to classGuid ties it to this fragment, so
                                // the manager can handle it together with the fragment's other
                                // requests.
                                controller5.getConnectionsManager().bindRequestToGuid(reqId, controller5.classGuid);

                                // The cancel listener captures reqId, so dismissing the progress
                                // dialog by cancel refers to exactly this request.
                                CancelDismissListener dismissListener = new CancelDismissListener(controller5, reqId, 1);
                                progressDialog.setOnCancelListener(dismissListener);
                                progressDialog.show();
                            }
                        }
                    }
                }
                return;

            case 4:
                // Opens the passcode screen from settings, reached through the adapter's
                // imageLoader. A null imageLoader makes the click a no-op.
                ImageLoader adapterImageLoader4 = ((SettingsAdapter2)target).imageLoader;
                ImageLoader localAdapterRef4 = adapterImageLoader4;

                if (localAdapterRef4 != null)
                {
                    // The loader's owner must be a SettingsFragment, because that fragment
                    // presents the new screen.
                    SettingsFragment localFragmentRef = (SettingsFragment)localAdapterRef4.owner;

                    PasscodeScreen passcodeScreen = new PasscodeScreen(2);

                    localFragmentRef.presentFragment(passcodeScreen);
                }
                return;

            case 5:
                // Focuses the code field, moves the caret to position 0 and raises the soft
                // keyboard, so typing starts from the first digit.
                CodeNumberFieldView field3 = (CodeNumberFieldView)target;
                field3.requestFocus();
                field3.setSelection(0);
                ViewUtils.showKeyboard(field3);
                return;

            case 6:
                // Cases 6, 7 and 8 only forward the click to an optional callback on the view or
                // sheet; a null callback means the tap does nothing.
                CodeListener listener2 = ((CodeVerificationView)target).listener;
                CodeListener fragmentRef2 = listener2;

                if (fragmentRef2 != null)
                {
                    fragmentRef2.run();
                }
                return;

            case 7:
                FocusTask task2 = ((AvatarView)target).photoListener;
                FocusTask fragmentRef3 = task2;

                if (fragmentRef3 != null)
                {
                    fragmentRef3.run();
                }
                return;

            case 8:
                Action action1 = ((TermsBottomSheet)target).callback;
                Action fragmentRef4 = action1;

                if (fragmentRef4 != null)
                {
                    fragmentRef4.run();
                }
                return;

            case 9:
                // Acts on the holder's current state: an open-screen state launches a screen, an
                // update state posts a deferred action, and any other state is ignored after
                // logging.
                StateViewHolder stateViewHolder = (StateViewHolder)target;
                if (BuildVars.LOGS_ENABLED)
                {
                    ToStringHelper logHelper2 = ToStringHelper.tagFor(stateViewHolder);
                    ViewState currentState2 = (ViewState)stateViewHolder.state;
                    logHelper2.logInfo("state = " + currentState2 + " tap button");
                }

                ViewState currentState3 = (ViewState)stateViewHolder.state;
                if (currentState3 instanceof OpenScreenState)
                {
                    // The holder moves to the idle state before the screen is requested, so the
                    // state no longer reads as open-screen while the screen is launching.
                    stateViewHolder.setState(IdleState.INSTANCE);
                    MapProjection mapInstance2 = AppContext.getMapProjection();

                    LaunchActivity activity2 = LaunchActivity.instance;
                    // LaunchActivity.instance must be set; checkNotNull throws
                    // NullPointerException if it is null.
                    Intrinsics.checkNotNull(activity2);

                    // The callback holds the view holder, so the opened screen can report back to
                    // the same holder.
                    StateCallback stateCallback = new StateCallback(stateViewHolder);
                    mapInstance2.openScreen(activity2, stateCallback);
                } else
                {
                    if (currentState3 instanceof UpdateState)
                    {
                        DeferredAction action3 = new DeferredAction(4);
                        AppUtils.post(action3);
                    }
                }
                return;

            case 10:
                ToggleItem toggleItem = (ToggleItem)target;
                // Flips the bound model's checked flag, with true requesting an animated change.
                boolean newState20 = !toggleItem.model.checked;
                toggleItem.setChecked(newState20, true);
                return;

            case 11:
                ((SettingsDialog)target).dismiss();
                return;

            case 12:
                ClearCacheBottomSheet clearCacheBottomSheet = (ClearCacheBottomSheet)target;
                // Delegates to a static handler and passes the clicked view, so that handler can
                // tell which row was tapped.
                ClearCacheBottomSheet.onStatToggled(clearCacheBottomSheet, view);
                return;

            case 13:
                BaseCreateFragment fragment12 = (BaseCreateFragment)target;
                MethodReference methodRef12 = new MethodReference(0, fragment12, BaseCreateFragment.class, "onNextPressed", "onNextPressed()V", 0, 0, 13);
                fragment12.pendingRequests.add(methodRef12);
                return;

            case 14:
                // Presents a fresh GroupCreateFragment built from an empty Bundle, passing true as
                // the second presentFragment argument.
                BaseFragment fragmentRef5 = (DebugScreen)target;
                android.os.Bundle args5 = new android.os.Bundle();

                GroupCreateFragment createFragment5 = new GroupCreateFragment(args5);
                fragmentRef5.presentFragment(createFragment5, true);
                return;

            case 15:
                ChannelSettingsFragment channelFragment4 = (ChannelSettingsFragment)target;
                MethodReference methodRef13 = new MethodReference(0, channelFragment4, ChannelSettingsFragment.class, "onNextPressed", "onNextPressed()V", 0, 0, 14);
                channelFragment4.pendingRequests.add(methodRef13);
                return;

            case 16:
                SwitchDelegate delegate3 = (SwitchDelegate)target;
                // Walks from the delegate to its adapter and on to the presenter's owner, which
                // must be a BaseCreateFragment.
                UsernameAdapter adapter3 = (UsernameAdapter)delegate3.delegate;

                BaseCreateFragment createFragment13 = (BaseCreateFragment)adapter3.presenter.owner;

                if (createFragment13.info != null)
                {
                    fallback = true;
                }
                ProgressTask progressTask3 = new ProgressTask(createFragment13, 1);
                DelayedAction delayedAction3 = new DelayedAction(10, createFragment13);
                // The flag passed to setLoading is true only when the fragment already has info;
                // the progress task and delayed action are both bound to that fragment.
                createFragment13.controller.setLoading(fallback, progressTask3, delayedAction3);
                return;

            case 17:
                ChatPickerFragment fragment9 = (ChatPickerFragment)target;
                // The picker is configured to close after one selection, return it as a result,
                // and exclude the user's own chat.
                Bundle args9 = new Bundle();
                args9.putBoolean("destroyAfterSelect", true);
                args9.putBoolean("returnAsResult", true);
                args9.putBoolean("allowSelf", false);
                args9.putBoolean("conferenceBanner", true);
                args9.putBoolean("expandableActionBar", true);

                // The picker runs on the same account as the current fragment, and its selection
                // is delivered through a ChatPickerCallback that holds this fragment.
                BottomBar chatFragment9 = new BottomBar(args9, fragment9.currentAccount);
                ChatPickerCallback listener9 = new ChatPickerCallback(fragment9);
                chatFragment9.selectListener = listener9;

                fragment9.presentFragment(chatFragment9);
                return;

            case 18:
                // Saves the edited bio of the account's own user.
                EditBioFragment fragment4 = (EditBioFragment)target;
                int accountId4 = fragment4.accountId;
                MessagesController msgController4 = MessagesController.getInstance(accountId4);
                UserConfig userConfig4 = UserConfig.getInstance(accountId4);
                UserFull userFull5 = msgController4.getFullUser(userConfig4.getClientUserId());

                // Without an attached activity or a cached full user there is no dialog host and
                // no old bio to compare, so the click is ignored.
                if (fragment4.getParentActivity() == null || userFull5 == null)
                {
                    return;
                }
                String oldBio = userFull5.about;
                if (oldBio == null)
                {
                    oldBio = empty;
                }

                ItemHolder profileFragment4 = (ItemHolder)fragment4.views;
                EditText editText4;
                Editable editable4;
                // The editable stays null when the views or the input field are not yet created.
                if (profileFragment4 != null && (editText4 = profileFragment4.fields.input) != null)
                {
                    editable4 = editText4.getText();
                } else
                {
                    editable4 = null;
                }
                String currentText3 = String.valueOf(editable4);

                // Newlines are removed before trimming, so "a\nb" is saved as "ab".
                String cleanText = StringUtils.replace(currentText3, "\n", empty);
                // Trim characters up to and including ' ' from both ends
                int start6 = 0;
                int end6 = cleanText.length() - 1;
                boolean started6 = false;
                // First start moves forward to the first kept character, then end moves back to
                // the last one. Example: "  hi \t" gives start 2 and end 3, so "hi" is kept. An
                // all-blank string ends with start past end, which yields "".
                while (start6 <= end6)
                {
                    char ch6;
                    if (!started6)
                    {
                        ch6 = cleanText.charAt(start6);
                    } else
                    {
                        ch6 = cleanText.charAt(end6);
                    }

                    // Any character at or below the space code point counts as trimmable, so tabs
                    // and other control characters are trimmed as well as spaces.
                    boolean isWhitespaceOrControl6 = Intrinsics.compare((int)ch6, 32) <= 0;
                    if (!started6)
                    {
                        if (!isWhitespaceOrControl6)
                        {
                            started6 = true;
                        } else
                        {
                            start6++;
                        }
                    } else
                    {
                        if (!isWhitespaceOrControl6)
                        {
                            break;
                        }
                        end6--;
                    }
                }
                String bioToSave = cleanText.subSequence(start6, end6 + 1).toString();

                // An unchanged bio closes the screen without contacting the server.
                if (oldBio.equals(bioToSave))
                {
                    fragment4.finishFragment();
                    return;
                } else
                {
                    AlertDialog progressDialog4 = new AlertDialog(3, fragment4.getParentActivity(), null);
                    String newBio7 = bioToSave;
                    // Only the third argument, the bio, is set; the other two profile fields are
                    // passed as null.
                    UpdateProfile updateProfile4 = new UpdateProfile(null, null, newBio7);

                    ConnectionsManager accountManager4 = ConnectionsManager.getInstance(fragment4.accountId);
                    // The response handler receives the progress dialog, the fragment, the cached
                    // full user, the new bio and the request itself.
                    SendRequestRunnable sendRequest4 = new SendRequestRunnable(progressDialog4, fragment4, userFull5, newBio7, updateProfile4);
                    int reqId5 = accountManager4.sendRequest(updateProfile4, sendRequest4, 2);

                    ConnectionsManager accountManager5 = ConnectionsManager.getInstance(fragment4.accountId);
                    // Binding to the fragment's classGuid, as in case 3, ties this request to the
                    // fragment that sent it.
                    accountManager5.bindRequestToGuid(reqId5, fragment4.classGuid);

                    int reqId6 = reqId5;
                    // The cancel listener captures this request id, using mode 2 where the
                    // username save uses mode 1.
                    CancelDismissListener dismissListener6 = new CancelDismissListener(fragment4, reqId6, 2);
                    progressDialog4.setOnCancelListener(dismissListener6);

                    progressDialog4.show();
                    return;
                }

            case 19:
                // Closes the sheet after tidying its popups: the action item's popup is dismissed
                // only if it is showing, and the avatar popup's listener is cleared before
                // dismissSheet runs.
                BottomSheetHolder sheetHolder = (BottomSheetHolder)target;
                BottomSheetLayout bottomSheetLayout = (BottomSheetLayout)sheetHolder.layout;

                PopupMenuItem popup2 = bottomSheetLayout.actionItem;
                PopupWindow popupWindow = popup2.popup;
                if (popupWindow != null && popupWindow.isShowing())
                {
                    PopupWindow popupWindow2 = popup2.popup;
                    popupWindow2.dismiss();
                }
                AvatarPopup avatarPopup = bottomSheetLayout.avatarPopup;
                if (avatarPopup != null)
                {
                    avatarPopup.setListener(null);
                }
                bottomSheetLayout.dismissSheet();
                return;

            case 20:
                SwitchPanel switchPanel6 = (SwitchPanel)target;
                switchPanel6.setExpanded(true);
                return;

            case 21:
                // Same toggle as case 10, but the item is the first element of an array target, so
                // the array must hold at least one element.
                ToggleItem toggleItem5 = ((ToggleItem[])target)[0];
                boolean newState5 = !toggleItem5.model.checked;
                toggleItem5.setChecked(newState5, true);
                return;

            case 22:
                ((SheetFragment)target).dialog.dismiss();
                return;

            case 23:
                // The clicked view's parent must be an AnimatedViewHolder; its content holder
                // supplies the item being selected.
                ChatActionHolder chatActionHolder23 = (ChatActionHolder)target;
                android.view.ViewParent viewParent23 = view.getParent();
                AnimatedViewHolder animatedViewHolder23 = (AnimatedViewHolder)viewParent23;

                ContentHolder contentHolder2 = animatedViewHolder23.contentHolder;
                ChatSelectionFragment fragment23 = (ChatSelectionFragment)chatActionHolder23.fragment;
                LongSparseArray selected23 = fragment23.selected;

                // Only an item whose id is not yet in the selection is added. A second tap on a
                // selected item does nothing, so this branch never deselects.
                if (selected23.indexOfKey(contentHolder2.getItem().id) < 0)
                {
                    selected23.put(contentHolder2.getItem().id, contentHolder2);

                    ChatHost hostInstance23 = ChatHost.getInstance(fragment23.accountId);
                    // The dialog for the newly selected item is opened through ChatHost for the
                    // fragment's account, and the row's toggle is then checked with animation.
                    hostInstance23.openDialog(fragment23.getParentActivity(), contentHolder2, 2, fragment23, false, false);

                    animatedViewHolder23.toggle.setChecked(true, true);
                }
                return;

            case 24:
                ContactSearchFragment fragment24 = (ContactSearchFragment)target;
                // The search flag and pending query are cleared before the field is emptied and
                // the results reloaded.
                fragment24.searching = false;
                fragment24.pendingSearch = null;
                fragment24.searchField.setText(empty);
                fragment24.reloadResults();
                return;

            case 25:
                // Sends an SMS invite to every selected contact and then closes the sheet.
                ShareSheet fragment18 = (ShareSheet)target;
                ArrayList selections18 = fragment18.selections;

                try
                {
                    StringBuilder phoneNumbers18 = new StringBuilder();
                    int index18 = 0;
                    int unreadSum18 = 0;
                    for (index18 = 0; index18 < selections18.size(); index18++)
                    {
                        // Each selection contributes the first entry of its draft's items, and
                        // entries are separated by ';'. Example: "111" and "222" give
                        // "smsto:111;222".
                        DialogDraft dialog18 = ((MessageSelection)selections18.get(index18)).draft;
                        if (phoneNumbers18.length() != 0)
                        {
                            char semicolon18 = ';';
                            phoneNumbers18.append(semicolon18);
                        }

                        String phone18 = (String)dialog18.items.get(0);
                        phoneNumbers18.append(phone18);
                        // The unread count is taken only when exactly one contact is selected;
                        // otherwise 0 is passed to formatMessage.
                        if (index18 == 0 && selections18.size() == 1)
                        {
                            unreadSum18 = dialog18.unreadCount;
                        }
                    }

                    // The share event is logged for the globally selected account before the SMS
                    // intent is built.
                    EventType eventType18 = EventType.SMS_SHARE;
                    int accountId18 = UserConfig.selectedAccount;
                    Logger2.logEvent(eventType18, accountId18);

                    String smsUri18 = "smsto:" + phoneNumbers18.toString();
                    android.net.Uri smsUri19 = android.net.Uri.parse(smsUri18);
                    android.content.Intent smsIntent18 = new android.content.Intent("android.intent.action.SENDTO", smsUri19);
                    String smsBody18 = NameFormatter.getInstance(fragment18.accountId).formatMessage(unreadSum18);
                    smsIntent18.putExtra("sms_body", smsBody18);
                    // The SENDTO intent carries the message text in "sms_body" and is started with
                    // request code 500.
                    fragment18.getParentActivity().startActivityForResult(smsIntent18, 500);
                }
                catch (Exception ex18)
                {
                    Logger2.logException(ex18);
                }
                fragment18.finishFragment();
                return;

            case 26:
                // Drops any pending sheet and presents the welcome screen, then dismisses the
                // activity's alert dialog if one exists and clears the reference.
                LaunchActivity activity26 = (LaunchActivity)target;
                activity26.pendingSheet = null;
                activity26.presentFragment(new WelcomeFragment());

                AlertDialog alertDialog26 = activity26.alertDialog;
                if (alertDialog26 != null)
                {
                    alertDialog26.dismiss();
                    activity26.alertDialog = null;
                }
                return;

            case 27:
                // Builds the options menu for an invite link; nothing is shown when the holder has
                // no invite.
                InviteLinkHolder inviteLinkHolder27 = (InviteLinkHolder)target;
                Integer icon27a = R.drawable.ic_trash_1_rounded_24;
                Integer icon27b = icon27a;
                ChatPermissions chatPermissions27 = inviteLinkHolder27.permissions;
                boolean adminRights27 = chatPermissions27.isAdmin;

                if (inviteLinkHolder27.invite != null)
                {
                    // labels, icons and ids grow in step, so the tapped position indexes ids to
                    // find the action code passed to OptionSelectListener.
                    ArrayList labels27 = new ArrayList();
                    ArrayList icons27 = new ArrayList();
                    ArrayList ids27 = new ArrayList();

                    int destructiveIndex27 = 1;

                    // A revoked link offers only Delete (code 4), marked destructive.
                    if (inviteLinkHolder27.invite.revoked)
                    {
                        String itemLabel2727 = "Delete";
                        DialogItems.addDestructiveItem(itemLabel2727, R.string.Delete, labels27, icons27, icon27b);
                        int actionCopy2727 = 4;
                        ids27.add(Integer.valueOf(actionCopy2727));
                        destructiveIndex27 = 1;
                    } else
                    {
                        String itemLabel2727 = "CopyLink";
                        int itemTextId2727 = R.string.CopyLink;
                        int iconId2727 = R.drawable.msg_copy;

                        DialogItems.addItem(itemLabel2727, itemTextId2727, labels27, iconId2727, icons27);
                        int actionCopy27 = 0;
                        ids27.add(Integer.valueOf(actionCopy27));

                        String shareLabel27 = LocaleController.getString("ShareLink", R.string.ShareLink);
                        labels27.add(shareLabel27);
                        int shareIcon27 = R.drawable.msg_share;
                        icons27.add(Integer.valueOf(shareIcon27));
                        int actionShare27 = 1;
                        ids27.add(Integer.valueOf(actionShare27));

                        // Edit (code 2) appears only for a non-permanent link when the user is an
                        // admin.
                        if (!inviteLinkHolder27.invite.permanent && adminRights27)
                        {
                            String itemLabel27b = "EditLink";
                            int itemTextId27b = R.string.EditLink;
                            int iconId27b = R.drawable.ic_edit_pen_1_square_24;

                            DialogItems.addItem(itemLabel27b, itemTextId27b, labels27, iconId27b, icons27);
                            int actionEdit27 = 2;
                            ids27.add(Integer.valueOf(actionEdit27));
                        }

                        int revokeDestructiveIndex27 = 0;
                        // Revoke (code 3) is added last and only for admins, and it is the only
                        // case in this branch that marks the menu as destructive. Example: an
                        // admin with a temporary link gets Copy, Share, Edit, Revoke with ids 0,
                        // 1, 2, 3; a non-admin gets only Copy and Share.
                        if (adminRights27)
                        {
                            String itemLabel27c = "RevokeLink";
                            int itemTextId27c = R.string.RevokeLink;
                            DialogItems.addDestructiveItem(itemLabel27c, itemTextId27c, labels27, icons27, icon27b);
                            int actionRevoke27 = 3;
                            ids27.add(Integer.valueOf(actionRevoke27));
                            revokeDestructiveIndex27 = 1;
                        }
                        destructiveIndex27 = revokeDestructiveIndex27;
                    }

                    Context2 context27 = chatPermissions27.getParentActivity();
                    AlertDialog dialog27 = new AlertDialog(0, context27, null);

                    CharSequence[] labelsArr27 = new CharSequence[0];
                    CharSequence[] items27 = (CharSequence[])labels27.toArray(labelsArr27);
                    int[] iconArr27 = AndroidUtilities.toIntArray(icons27);

                    int dialogMode27 = 2;
                    int optionListenerMode27 = dialogMode27;
                    OptionSelectListener optionSelectListener27 = new OptionSelectListener(inviteLinkHolder27, optionListenerMode27, ids27);

                    dialog27.items = items27;
                    dialog27.itemIcons = iconArr27;
                    dialog27.itemListener = optionSelectListener27;

                    String title27 = LocaleController.getString("InviteLink", R.string.InviteLink);
                    dialog27.title = title27;
                    dialog27.show();

                    // Both branches append the destructive entry last, so colouring the final
                    // index in red reaches Delete or Revoke and nothing else. The colours are
                    // applied after show().
                    if (destructiveIndex27 != 0)
                    {
                        int lastIndex27 = labels27.size() - 1;
                        int textColor27 = com.mimezo.clicks.ThemeColors.getColor("dialogTextRed2", false);

                        int iconColor27n = com.mimezo.clicks.ThemeColors.getColor("dialogRedIcon", false);

                        dialog27.setItemColors(lastIndex27, textColor27, iconColor27n);
                    }
                }
                return;

            case 28:
                RequestDialog requestDialog28 = (RequestDialog)target;
                // Reports acceptance once and then clears the callback, so a later click through
                // this path cannot call it again. The dialog is dismissed whether or not a
                // callback was set.
                BooleanCallback callback28 = requestDialog28.callback;

                if (callback28 != null)
                {
                    Boolean accepted28 = Boolean.TRUE;
                    callback28.onResult(accepted28);
                    requestDialog28.callback = null;
                }
                requestDialog28.dismiss();
                return;

            // Handles every id outside 0 to 28. With the fragment's sheet showing, a confirmation
            // is shown for the sheet's peer; otherwise the chat is refreshed with its current
            // status and the fragment then finishes.
            default:
                GroupInfoFragment fragment29 = (GroupInfoFragment)target;
                BottomSheetLayout sheet29 = fragment29.sheet;
                if (sheet29 != null && sheet29.isShowing())
                {
                    MessageDialogs.showConfirm(fragment29.getParentActivity(), sheet29.peerId, new IntRunnable(10, fragment29));
                } else
                {
                    fragment29.refresh(fragment29.chatId, fragment29.status, true, 0);
                    fragment29.finishFragment();
                }
                return;
        }
    }
}
