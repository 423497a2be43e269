/*
 * Bundles many unrelated deferred actions into one Action. The integer kind, fixed at
 * construction, selects a branch in run, and that branch casts target and argument to the types it
 * expects. The branches touch group call transitions, login and passcode screens, Uaepass sheets,
 * network and tracker listeners, background work cancellation, chip views and an HTTP/2 session.
 * Builder kinds return a newly created view, and the others return Unit.INSTANCE. Kinds 14 and 15
 * work together: applying peer settings queues a kind 15 task that reports the merged settings to
 * the session listener.
 */
package com.mimezo.groupcall;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import android.app.Activity;
import com.mimezo.auth.PasswordMode;
import com.mimezo.auth2.AuthorizationItem;
import com.mimezo.auth2.AuthorizationObject;
import com.mimezo.auth2.AuthorizationSignUpRequired;
import com.mimezo.bridge.WebPermissionAction;
import com.mimezo.callbacks2.Action;
import com.mimezo.calls.ui.SwitchTask;
import com.mimezo.chips.ChipsScrollView;
import com.mimezo.chips.SelectedChipView;
import com.mimezo.clicks.ActionBarLayout;
import com.mimezo.clicks.ActionSheet;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.Theme;
import com.mimezo.collections.ArrayUtils;
import com.mimezo.concurrent.TaskScheduler;
import com.mimezo.constraintcontrollers.TrackingController;
import com.mimezo.constraintcontrollers.TrackingListener;
import com.mimezo.constraints.NetworkCallbackRegistry;
import com.mimezo.constraints.NetworkConstraintLog;
import com.mimezo.content.CheckView;
import com.mimezo.content.ChipView;
import com.mimezo.content.PasswordField;
import com.mimezo.content.TextStyle;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.core2.Unit;
import com.mimezo.datastore.RoomDatabase;
import com.mimezo.debug.DebugMenuFragment;
import com.mimezo.dialogfilters.FilterEditFragment;
import com.mimezo.dialogfilters.FilterFooterView;
import com.mimezo.dialogfilters.ListItem;
import com.mimezo.events.AccountChoice;
import com.mimezo.events.UaePassManualLinkingChoiceEvent;
import com.mimezo.header.CollapsingHeaderView;
import com.mimezo.header.InAppUpdateView;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.hpack.ConnectionReader;
import com.mimezo.hpack.DataStream;
import com.mimezo.hpack.Http2ErrorCode;
import com.mimezo.hpack.Http2Session;
import com.mimezo.hpack.Settings2;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.internal.ObjectRef;
import com.mimezo.listeners.ChipsCallback;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.login.AuthSubmitter;
import com.mimezo.login.CodeVerifyFragment;
import com.mimezo.login.ConfirmDialog;
import com.mimezo.login.FragmentViews;
import com.mimezo.login.PhoneLoginFragment;
import com.mimezo.login.SignUpCodeScreen;
import com.mimezo.login.UaepassAuth;
import com.mimezo.login2.LoadingState;
import com.mimezo.login2.TermsBottomSheet;
import com.mimezo.messenger.R;
import com.mimezo.passcode.PasscodeAdapter;
import com.mimezo.passcode.PasscodeFragment;
import com.mimezo.passcode.PasscodeItemType;
import com.mimezo.passcode.PasscodeState;
import com.mimezo.platform.LogPlatform;
import com.mimezo.schema.EmptyUpdate;
import com.mimezo.schema.GroupCallParticipant;
import com.mimezo.schema.Identifiable6;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.ScreenFactory;
import com.mimezo.tasks.AnalyticsEvent;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.trackers.StateTracker;
import com.mimezo.uaepass.ProfileLinkingScreen;
import com.mimezo.uaepass.UaepassBottomSheet;
import com.mimezo.uaepass.UaepassWebContainerView;
import com.mimezo.work.Logger;
import com.mimezo.workimpl.SchedulerHelper;
import com.mimezo.workimpl.WorkRuntime;
import com.mimezo.workutils.CancelHelper;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class PayloadTask implements Action {
    /**
     * Branch selector read by run. Values 0 to 17 have their own branch, and any other value falls
     * to the default branch, which builds a ChipsScrollView.
     */
    public final int kind;
    /**
     * Main object the branch acts on. Its required type depends on kind, and a mismatch fails with
     * ClassCastException when run casts it.
     */
    public final Object target;
    /**
     * Second input for the branch, such as a context, a listener, a view, a UUID or an ObjectRef.
     * It is cast per kind like target.
     */
    public final Object argument;

    /**
     * Parameters come in the order target, kind, argument, which differs from the order of the
     * fields.
     */
    public PayloadTask(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Detaches one listener from the controller's shared StateTracker while holding the tracker's
     * lock. Tracking stops only when this call actually removed the listener and that left the set
     * empty. Removing an absent listener, or one of several, keeps tracking running.
     */
    private final Object releaseSource() {
        TrackingController controller = (TrackingController) this.target;
        TrackingListener listener = (TrackingListener) this.argument;
        StateTracker tracker = controller.tracker;
        synchronized (tracker.lock) {
            if (((LinkedHashSet) tracker.listeners).remove(listener) && ((LinkedHashSet) tracker.listeners).isEmpty()) {
                tracker.stopTracking();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Applies peer settings to the HTTP/2 session. The writer lock is held outside the session
     * lock. The merge, the stream snapshot, the peerSettings update and the scheduling of the
     * listener task all happen while both locks are held.
     */
    private final Object applySettings() {
        ConnectionReader reader = (ConnectionReader) this.target;
        Settings2 settings2 = (Settings2) this.argument;
        ObjectRef ref = new ObjectRef();
        Http2Session session = reader.session;
        long initialWindowSize;
        DataStream[] streams;
        synchronized (session.writer) {
            synchronized (session) {
                Settings2 currentSettings = session.peerSettings;
                Settings2 mergedSettings = new Settings2();
                // Current peer settings are merged into a fresh object first, and the incoming
                // ones second; peerSettings is then replaced rather than edited.
                mergedSettings.merge(currentSettings);
                mergedSettings.merge(settings2);
                ref.element = mergedSettings;
                // Change in the initial flow-control window. For example, old 65535 and new 131070
                // give 65535 to add to each stream, and a shrink gives a negative value.
                initialWindowSize = (long) mergedSettings.getInitialWindowSize() - currentSettings.getInitialWindowSize();
                // Streams are copied into an array only when the window changed and streams exist.
                // The copy lets the per-stream adjustment below run after both locks are released.
                if (initialWindowSize != 0 && !session.streams.isEmpty()) {
                    streams = (DataStream[]) session.streams.values().toArray(new DataStream[0]);
                } else {
                    streams = null;
                }
                Settings2 newSettings = (Settings2) ref.element;
                Intrinsics.checkNotNullParameter(newSettings, "<set-?>");
                session.peerSettings = newSettings;
                // Listener notification goes onto the session's task queue as a kind 15 task that
                // shares this ObjectRef, instead of calling the listener while these locks are
                // held.
                TaskScheduler.schedule(session.taskQueue, session.connectionName + " onSettings", new PayloadTask(session, 15, ref));
            }
            try {
                // If writing the settings fails, the session is closed, with PROTOCOL_ERROR passed
                // for both error codes and the exception attached.
                session.writer.writeSettings((Settings2) ref.element);
            } catch (IOException e) {
                Http2ErrorCode errorCode = Http2ErrorCode.PROTOCOL_ERROR;
                session.close(errorCode, errorCode, e);
            }
        }
        // Each stream's write window moves by the delta under that stream's own monitor. Waiting
        // threads are woken only when the window grew, because a shrink gives them no new room.
        if (streams != null) {
            for (DataStream stream : streams) {
                synchronized (stream) {
                    stream.writeWindow += initialWindowSize;
                    if (initialWindowSize > 0) {
                        stream.notifyAll();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on kind. Branches that break reach the final return of Unit.INSTANCE, while
     * builder branches return their view directly.
     */
    @Override
    public final Object run() {
        switch (this.kind) {
            case 0:
                GroupCallLayout groupCallLayout = (GroupCallLayout) this.target;
                GroupCallParticipant groupCallParticipant = (GroupCallParticipant) this.argument;
                // Clears the controller's pending select action, then starts the layout's animated
                // transition to the given participant.
                groupCallLayout.transitionController.pendingSelectAction = null;
                GroupCallLayout.animateTransition$default(groupCallLayout, groupCallParticipant, null, null, true, 14);
                break;
            case 1:
                CollapsingHeaderView collapsingHeaderView = (CollapsingHeaderView) this.target;
                Context context = (Context) this.argument;
                Intrinsics.checkNotNullParameter(context, "context");
                // Builds the header's update view, gives it the fixed newUpdateAvailableView id,
                // and returns that view instead of Unit.
                InAppUpdateView inAppUpdateView = new InAppUpdateView(collapsingHeaderView, context);
                inAppUpdateView.setId(R.id.newUpdateAvailableView);
                return inAppUpdateView;
            case 2:
                PasscodeFragment passcodeFragment = (PasscodeFragment) this.target;
                String text = (String) this.argument;
                // Replaces the view model with a copy that carries the entered text. Mask 1 makes
                // the copy keep its first field from the current model.
                passcodeFragment.viewModel = PasscodeState.copy$default(passcodeFragment.viewModel, null, text, 1);
                PasscodeAdapter presenter = passcodeFragment.getPresenter();
                // indexOfItem returns null for a row that is not shown, so the switch-mode row is
                // removed, with a matching adapter notification, only when present.
                Number indexOfItem = presenter.indexOfItem(PasscodeItemType.SwitchModeAction);
                if (indexOfItem != null) {
                    int intValue = indexOfItem.intValue();
                    presenter.items.remove(intValue);
                    presenter.notifyItemRemoved(intValue);
                }
                // Rebinds whichever of the title, subtitle and two entry rows are present, then
                // makes the passcode cursor visible.
                for (PasscodeItemType itemType : (List<PasscodeItemType>) ArrayUtils.asList(new PasscodeItemType[]{PasscodeItemType.Title,
                        PasscodeItemType.Subtitle, PasscodeItemType.EnterPinCodeView, PasscodeItemType.EnterPasscodeView})) {
                    Number indexOfItem2 = presenter.indexOfItem(itemType);
                    if (indexOfItem2 != null) {
                        presenter.notifyItemChanged(indexOfItem2.intValue());
                    }
                }
                passcodeFragment.getPresenter().setPasscodeCursorVisible(true);
                break;
            case 3:
                Identifiable6 identifiable6 = (Identifiable6) this.target;
                CodeVerifyFragment codeVerifyFragment = (CodeVerifyFragment) this.argument;
                // Handles the change-phone response. A UserItem is stored and reported, a
                // UserEmpty or EmptyUpdate shows an error, and any other type throws
                // ParcelRuntimeException(6).
                if (identifiable6 instanceof UserItem) {
                    MessagesController controller = codeVerifyFragment.getMessagesController();
                    UserItem userItem = (UserItem) identifiable6;
                    controller.putUser(userItem, false);
                    ActionBarLayout actionBarLayout = codeVerifyFragment.parentLayout;
                    if (actionBarLayout != null) {
                        // When the stack holds more than one fragment, the entry fetched by
                        // getFromEnd(2, …) is removed if it is a PhoneLoginFragment. This happens
                        // before onPhoneChanged runs.
                        if (actionBarLayout.fragmentsStack.size() > 1) {
                            BaseFragment baseFragment = (BaseFragment) Serializer.getFromEnd(2, actionBarLayout.fragmentsStack);
                            if (baseFragment instanceof PhoneLoginFragment) {
                                actionBarLayout.removeFragmentFromStack(baseFragment);
                            }
                        }
                    }
                    codeVerifyFragment.onPhoneChanged(userItem);
                } else {
                    if (!(identifiable6 instanceof UserEmpty) && !Intrinsics.areEqual(identifiable6, EmptyUpdate.INSTANCE)) {
                        throw new ParcelRuntimeException(6);
                    }
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.of(codeVerifyFragment).log("unexpected response in ChangePhone: " + identifiable6);
                    }
                    // The error text puts the raw response after the generic message. If the views
                    // exist, the bottom view goes back to its Timer state.
                    codeVerifyFragment.showError(codeVerifyFragment.getString(R.string.ErrorOccurred) + "\n" + identifiable6);
                    FragmentViews fragmentViews = (FragmentViews) codeVerifyFragment.views;
                    if (fragmentViews != null) {
                        fragmentViews.bottomView.setState(LoadingState.Timer);
                    }
                }
                return Unit.INSTANCE;
            case 4:
                AuthorizationObject authorizationObject = (AuthorizationObject) this.target;
                SignUpCodeScreen signUpCodeScreen = (SignUpCodeScreen) this.argument;
                // A sign-up-required result shows the terms dialog, and an AuthorizationItem opens
                // the password screen in ChangeTemporaryPassword mode. Any other result does
                // nothing.
                if (authorizationObject instanceof AuthorizationSignUpRequired) {
                    Theme theme = signUpCodeScreen.theme;
                    Dialog dialog = signUpCodeScreen.dialog;
                    // If the dialog is already showing, the branch returns at once. Otherwise the
                    // dialog is built on first use and reused on later calls, then shown.
                    if (dialog == null || !dialog.isShowing()) {
                        if (signUpCodeScreen.dialog == null) {
                            Activity screenContext = signUpCodeScreen.getContext();
                            ConfirmDialog confirmDialog = new ConfirmDialog(0, screenContext, theme, false);
                            signUpCodeScreen.dialog = confirmDialog;
                            Activity sheetContext = signUpCodeScreen.getContext();
                            Intrinsics.checkNotNullExpressionValue(sheetContext, "getContext(...)");
                            TermsBottomSheet termsBottomSheet = new TermsBottomSheet(sheetContext, theme);
                            termsBottomSheet.listener = new SwitchTask(14, signUpCodeScreen);
                            // The terms sheet, whose listener is a SwitchTask of kind 14, becomes
                            // the dialog's content. The dialog is set to be neither cancelable nor
                            // closed by an outside touch.
                            confirmDialog.contentView = termsBottomSheet;
                            ConfirmDialog confirmDialog2 = signUpCodeScreen.dialog;
                            if (confirmDialog2 != null) {
                                confirmDialog2.closeOnOutsideTouch = false;
                            }
                            if (confirmDialog2 != null) {
                                confirmDialog2.setCancelable(false);
                            }
                        }
                        ActionSheet sheet = signUpCodeScreen.dialog;
                        if (sheet != null) {
                            sheet.show();
                        }
                    } else {
                        return Unit.INSTANCE;
                    }
                } else if (authorizationObject instanceof AuthorizationItem) {
                    signUpCodeScreen.openPasswordScreen((AuthorizationItem) authorizationObject, signUpCodeScreen.signUpState.phone, PasswordMode.ChangeTemporaryPassword);
                }
                return Unit.INSTANCE;
            case 5:
                WebPermissionAction webPermissionAction = (WebPermissionAction) this.target;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.argument;
                // Under the registry lock, drops this requester from the shared map. When the map
                // is then empty, the shared network callback is unregistered and lastState and
                // registered are reset, so a later request starts from scratch.
                synchronized (NetworkCallbackRegistry.lock) {
                    Map map = NetworkCallbackRegistry.requests;
                    map.remove(webPermissionAction);
                    if (map.isEmpty()) {
                        Logger logger = Logger.get();
                        String tag = NetworkConstraintLog.TAG;
                        logger.debug(tag, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(NetworkCallbackRegistry.sharedCallback);
                        NetworkCallbackRegistry.lastState = null;
                        NetworkCallbackRegistry.registered = false;
                    }
                }
                break;
            case 6:
                // Kind 6 releases a tracker listener; the work is in releaseSource.
                return releaseSource();
            case 7:
                ViewGroup viewGroup = (ViewGroup) this.target;
                View view = (View) this.argument;
                // Detaches the given view from this parent group.
                viewGroup.removeView(view);
                break;
            case 8:
                UaepassBottomSheet uaepassBottomSheet = (UaepassBottomSheet) this.target;
                Context context2 = (Context) this.argument;
                int accountIndex = uaepassBottomSheet.accountIndex;
                // Builds the web container for the sheet's account index, links it back to the
                // sheet, and returns the container.
                UaepassWebContainerView uaepassWebContainerView = new UaepassWebContainerView(accountIndex, context2);
                uaepassWebContainerView.sheet = uaepassBottomSheet;
                return uaepassWebContainerView;
            case 9:
                ProfileLinkingScreen profileLinkingScreen = (ProfileLinkingScreen) this.target;
                ActionSheet actionSheet = (ActionSheet) this.argument;
                // Records the new-account choice with the screen's flow id for the selected
                // account and dismisses the sheet. It then opens AuthSubmitter with the screen's
                // code, state and timestamp, plus a bundle that carries the flow id.
                AccountChoice accountChoice = AccountChoice.NewAccount;
                AnalyticsEvent event = new UaePassManualLinkingChoiceEvent(accountChoice);
                event.setFlowId(profileLinkingScreen.getFlowId());
                Logger2.track(event, UserConfig.selectedAccount);
                actionSheet.dismiss();
                String code = profileLinkingScreen.code;
                String state = profileLinkingScreen.state;
                long timestamp = profileLinkingScreen.timestamp;
                UaepassAuth uaepassAuth = new UaepassAuth(code, timestamp, state);
                Integer flowId = profileLinkingScreen.getFlowId();
                Bundle bundle = new Bundle();
                ScreenFactory.putFlowId(bundle, flowId);
                profileLinkingScreen.presentFragment(new AuthSubmitter(uaepassAuth, bundle, code, state, 1), false);
                break;
            case 10:
                WorkRuntime workRuntime = (WorkRuntime) this.target;
                UUID uuid = (UUID) this.argument;
                RoomDatabase roomDatabase = workRuntime.workDatabase;
                Intrinsics.checkNotNullExpressionValue(roomDatabase, "getWorkDatabase(...)");
                // Cancellation by id runs inside a database transaction. endTransaction in finally
                // commits only if setTransactionSuccessful was reached, so an exception from
                // cancelById rolls the work back. The same exception also leaves the branch before
                // the schedulers are rerun.
                roomDatabase.beginTransaction();
                try {
                    String uuidString = uuid.toString();
                    Intrinsics.checkNotNullExpressionValue(uuidString, "toString(...)");
                    CancelHelper.cancelById(workRuntime, uuidString);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                SchedulerHelper.schedule(workRuntime.configuration, workRuntime.workDatabase, workRuntime.schedulers);
                break;
            case 11:
                Context context3 = (Context) this.target;
                Theme theme2 = ((CheckView) this.argument).themeHost;
                // Builds an error-styled chip whose text size is 12 in unit 1 (dip), with a 16dp
                // line height, and returns it.
                ChipView chipView = new ChipView(context3, theme2);
                chipView.setTextStyle(TextStyle.Error);
                chipView.setTextSize(1, 12.0f);
                TextViewUtils.setLineHeight(chipView, DensityUtils.dpToPxInt(16));
                return chipView;
            case 12:
                // Hands the password field and the fragment to DebugMenuFragment's static check.
                DebugMenuFragment.checkPassword((PasswordField) this.target, (DebugMenuFragment) this.argument);
                break;
            case 13:
                Http2Session session = (Http2Session) this.target;
                DataStream stream = (DataStream) this.argument;
                try {
                    // Reports a new stream to the session listener. On IOException, the failure is
                    // logged at level 4 and the stream is closed with PROTOCOL_ERROR; any error
                    // from that close is ignored.
                    session.listener.onStream(stream);
                } catch (IOException e2) {
                    LogPlatform platform = LogPlatform.instance;
                    platform.log(4, "Http2Connection.Listener failure for " + session.connectionName, e2);
                    try {
                        stream.close(Http2ErrorCode.PROTOCOL_ERROR, e2);
                    } catch (IOException unused) {
                    }
                }
                return Unit.INSTANCE;
            case 14:
                // Kind 14 applies incoming peer settings; the work is in applySettings.
                return applySettings();
            case 15:
                Http2Session session2 = (Http2Session) this.target;
                ObjectRef settingsRef = (ObjectRef) this.argument;
                // Queued by applySettings, which fills the shared ObjectRef before scheduling, so
                // element holds the merged settings here.
                session2.listener.onSettings(session2, (Settings2) settingsRef.element);
                break;
            case 16:
                ChipsScrollView chipsScrollView = (ChipsScrollView) this.target;
                SelectedChipView selectedChipView = (SelectedChipView) this.argument;
                // After the chip view is removed, the search hint comes back once no chips remain
                // selected. If a callback exists, its owner's list is laid out again.
                chipsScrollView.getChipsLayout().removeView(selectedChipView);
                if (chipsScrollView.selectedChips.isEmpty()) {
                    chipsScrollView.getSearchField().setHintVisible(true, true);
                }
                ChipsCallback callback = chipsScrollView.callback;
                if (callback != null) {
                    ((FilterEditFragment) callback.owner).listView.requestLayout();
                }
                return Unit.INSTANCE;
            case 17:
                ChipsScrollView chipsScrollView2 = (ChipsScrollView) this.target;
                ListItem listItem = (ListItem) this.argument;
                ChipsCallback callback2 = chipsScrollView2.callback;
                if (callback2 != null) {
                    // Forwards the chosen item to the callback, and does nothing when no callback
                    // is set.
                    callback2.onItemSelected(listItem);
                }
                return Unit.INSTANCE;
            default:
                Context context4 = (Context) this.target;
                FilterFooterView filterFooterView = (FilterFooterView) this.argument;
                // Builds a ChipsScrollView with the footer's theme and messages controller, and
                // returns it to the caller.
                Theme theme3 = filterFooterView.theme;
                MessagesController messagesController = filterFooterView.messagesController;
                return new ChipsScrollView(context4, theme3, messagesController);
        }
        return Unit.INSTANCE;
    }
}
