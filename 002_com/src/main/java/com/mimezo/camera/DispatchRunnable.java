/*
 * Routes many kinds of deferred work through one Runnable. The constructor captures a target, an
 * integer task id and a payload, and run() switches on the id, casts target and payload to the
 * types that branch expects, and performs one action. Some branches start further work: the camera
 * branch schedules another instance with id 1, each DNS branch starts the next lookup task when it
 * gets no buffer, and the link-preview and username branches send network requests whose callbacks
 * carry their own ids. State lives on the targets (request ids, cached URL lists,
 * NetworkController.currentDnsTask), and each branch reads and updates those fields directly.
 */
package com.mimezo.camera;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.mimezo.tasks.ResultCallback;
import com.mimezo.tasks.AvatarImageView;
import com.mimezo.tasks.TaskRunnable;
import com.mimezo.tasks.Action;
import com.mimezo.tasks.ComposeController;
import com.mimezo.tasks.StyledUrlSpan;
import com.mimezo.tasks.LinkSpan;
import com.mimezo.tasks.FragmentHolder;
import com.mimezo.tasks.ImageReceiverView;
import com.mimezo.tasks.SheetHolder;
import com.mimezo.contacts.StickerSet;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tasks2.AccountInstance;
import com.mimezo.tasks2.CommonUtils;
import com.mimezo.tasks2.CaptchaVerifyingState;
import com.mimezo.tasks2.CaptchaShownState;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.events.CaptchaState;
import com.mimezo.tasks2.CaptchaVerifier;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.ChatController;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.LooperThread;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.ControllerTask;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.ChatController2;
import com.mimezo.tasks2.CaptchaCallback;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.api2.WebPagePreviewRequest;
import com.mimezo.api2.IdResponse;
import com.mimezo.api2.MessagesResponse;
import com.mimezo.api2.UpdatesResponse;
import com.mimezo.api2.ChatsResponse;
import com.mimezo.api2.ApiResult;
import com.mimezo.messenger.R;
import com.mimezo.tgnet.jni.ConnectionsManagerJni;
import com.mimezo.schema.ThemeColors;
import com.mimezo.schema.Company;
import com.mimezo.schema.Peer;
import com.mimezo.schema.PeerChannel;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.schema.Config;
import com.mimezo.schema.PeerUser;
import com.mimezo.schema.MessageDeletedType;
import com.mimezo.schema.MessageItem;
import com.mimezo.schema.UserItem;
import com.mimezo.schema.ChatInfo;
import com.mimezo.connect.CallbackHolder;
import com.mimezo.chatui.RemoveLinkClickListener;
import com.mimezo.chatui.ChannelLinkFragment;
import com.mimezo.chatui.MessageListFragment;
import com.mimezo.chatui.ChatSheet;
import com.mimezo.chatui.CaptchaWebView;
import com.mimezo.chatui.ChatMenuDelegate;
import com.mimezo.chatui.ChatMessageRunnable;
import com.mimezo.chatui.BottomSheetLayout;
import com.mimezo.chatui.ChatHost;
import com.mimezo.chatui.DialogsFragment;
import com.mimezo.chatui.MessageSelection;
import com.mimezo.chatui.ChatRunnable;
import com.mimezo.chatui.MessageUpdateHandler;
import com.mimezo.homecountry.UserNameFormatter;
import com.mimezo.clicks.ChatTextView;
import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ColorResolver;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.MessageDialog;
import com.mimezo.support.ScreenFactory;
import com.mimezo.auth2.VerifyCaptchaRequest;
import com.mimezo.network.NetworkController;
import com.mimezo.network.DnsTxtLoadTask;
import com.mimezo.network.RequestHelper;
import com.mimezo.callbacks.Callback;
import com.mimezo.v4.UriLoader;
import com.mimezo.providers.LazyValueSet;
import com.mimezo.providers.DeferredValueProvider;
import com.mimezo.suppliers.ValueSupplier;
import com.mimezo.deferred.PendingHandler;
import com.mimezo.invites.InviteLinkHandler;
import com.mimezo.invites.CompanyInvite;
import com.mimezo.invites.LinkHandler;
import com.mimezo.company.CompanyInviteFragment;
import com.mimezo.utils.ListUtils;
import com.mimezo.logging.Logger;
import com.mimezo.analytics.AnalyticsEvent;
import com.mimezo.analytics.EventType;
import com.mimezo.monitor.UiMonitor;
import com.mimezo.tl2.RpcError;
import com.mimezo.contacts2.MessageDialogs;
import com.mimezo.requests.CheckUsernameRequest;
import com.mimezo.cells.AdminedChannelCell;
import com.mimezo.app.BaseActivity;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.dispatch3.ActionRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Runs one of several deferred tasks, selected by {@code taskId}, on a target with a payload.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 to 28 each have their own case, and every other value,
     * negatives included, goes to the default case.
     */
    public final int taskId;
    /**
     * Cast in each branch to the type that branch expects, so pairing an id with a target of
     * another type throws ClassCastException when run() executes.
     */
    public final Object target;
    /**
     * Second argument of the action, cast per branch like target; some branches accept null here
     * and treat it as a failed or empty result.
     */
    public final Object payload;

    /**
     * Takes target before taskId, unlike the field order, so callers pass the object first, then
     * the id, then the payload.
     */
    public DispatchRunnable(Object target, int taskId, Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Each case returns on its own, so no case falls through into the next.
        switch (this.taskId) {
            case 0:
                CameraView cameraView = (CameraView) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.payload;
                // Without a camera thread nothing can receive the session, so the branch does
                // nothing.
                LooperThread cameraThread = cameraView.cameraThread;
                if (cameraThread != null) {
                    if (BuildVars.LOGS_ENABLED) {
                        CommonUtils.logDebug("CameraView create camera session");
                    }
                    // Sizes are chosen lazily here, on first use. If chooseCameraSizes still
                    // leaves previewSize null, the branch returns before any session is built.
                    if (cameraView.previewSize == null) {
                        cameraView.chooseCameraSizes();
                    }
                    Size previewSize = cameraView.previewSize;
                    if (previewSize != null) {
                        // The texture buffer is sized to match the chosen preview size before the
                        // session that uses it is created.
                        surfaceTexture.setDefaultBufferSize(previewSize.width, previewSize.height);
                        CameraInfo cameraInfo = cameraView.cameraInfo;
                        Size sessionPreviewSize = cameraView.previewSize;
                        Size pictureSize = cameraView.pictureSize;
                        // The session is stored on the view before the rest of the setup runs, so
                        // later steps and the id-1 follow-up read it from
                        // cameraView.cameraSession.
                        CameraSession session = new CameraSession(cameraInfo, sessionPreviewSize, pictureSize, false);
                        cameraView.cameraSession = session;
                        // forceFlashOff overrides whatever flash mode the new session starts with.
                        if (cameraView.forceFlashOff) {
                            session.flashMode = "off";
                        }
                        Handler handler = cameraThread.handler;
                        if (handler != null) {
                            // The message is only queued when the thread already has a handler;
                            // otherwise the session is not posted here.
                            cameraThread.sendMessage(handler.obtainMessage(3, session));
                        }
                        cameraView.requestLayout();
                        CameraController controller = CameraController.getInstance();
                        // Reads cameraSession back from the view rather than the local variable,
                        // so the executor is given whatever session the view holds at this moment.
                        CameraSession currentSession = cameraView.cameraSession;
                        CameraViewAction onOpened = new CameraViewAction(cameraView, 2);
                        // Follow-up built with id 1 on the same view and thread; when it runs,
                        // case 1 posts the view's session to the camera thread again with message
                        // code 3.
                        DispatchRunnable onCreated = new DispatchRunnable(cameraView, 1, cameraThread);
                        if (currentSession != null) {
                            // Opening work goes to the controller's executor, with the session,
                            // the texture, the id-1 follow-up and the opened callback. The branch
                            // returns whether or not a session was present.
                            controller.executor.execute(new TaskRunnable(controller, currentSession, onCreated, surfaceTexture, onOpened, 16));
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                return;
            case 1:
                CameraView view = (CameraView) this.target;
                // The payload is the camera thread passed by case 0, cast back here.
                LooperThread thread = (CameraThread) this.payload;
                CameraSession sessionToOpen = view.cameraSession;
                Handler threadHandler = thread.handler;
                if (threadHandler != null) {
                    // Reads the view's current cameraSession when this runs, not the one captured
                    // when the runnable was built.
                    thread.sendMessage(threadHandler.obtainMessage(3, sessionToOpen));
                    return;
                }
                return;
            case 2:
                ((NetworkController) this.target).getMessagesController().putUpdateMarker((UpdateMarker2) this.payload, false);
                return;
            case 3:
                NetworkController networkController = (NetworkController) this.target;
                Config config = (Config) this.payload;
                MessagesController messagesController = networkController.getMessagesController();
                // The config is not applied on this thread; it is wrapped as controller task 27
                // and posted to the UI thread.
                AndroidUtilities.runOnUiThread(new ControllerTask(messagesController, 27, config));
                return;
            case 4:
                DnsTxtLoadTask dnsTask = (DnsTxtLoadTask) this.target;
                NativeByteBuffer dnsBuffer = (NativeByteBuffer) this.payload;
                int account = dnsTask.currentAccount;
                // The shared current-task slot is cleared before the result is used, so at most
                // the replacement task started below is recorded there.
                NetworkController.currentDnsTask = null;
                if (dnsBuffer != null) {
                    // A non-null buffer is applied through the native layer for this account,
                    // together with the account's phone and the task's response date, and the
                    // chain stops.
                    ConnectionsManagerJni.nativeApplyDnsConfig(account, dnsBuffer.address, UserConfig.getInstance(AccountInstance.getInstance(account).currentAccount).getPhone(), dnsTask.responseDate);
                    return;
                }
                if (BuildVars.LOGS_ENABLED) {
                    CommonUtils.logDebug("failed to get dns txt result");
                    CommonUtils.logDebug("start google task");
                }
                // When no buffer arrives, a fallback lookup is built with mode 1, started on the
                // shared thread pool, and recorded as the current DNS task.
                DnsTxtLoadTask googleTask = new DnsTxtLoadTask(account, 1);
                googleTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{null, null, null});
                NetworkController.currentDnsTask = googleTask;
                return;
            case 5:
                DnsTxtLoadTask googleDnsTask = (DnsTxtLoadTask) this.target;
                NativeByteBuffer googleBuffer = (NativeByteBuffer) this.payload;
                int googleAccount = googleDnsTask.currentAccount;
                // Same flow as case 4. Success applies the buffer; failure starts the next
                // fallback, which is built with mode 2.
                NetworkController.currentDnsTask = null;
                if (googleBuffer != null) {
                    ConnectionsManagerJni.nativeApplyDnsConfig(googleAccount, googleBuffer.address, UserConfig.getInstance(AccountInstance.getInstance(googleAccount).currentAccount).getPhone(), googleDnsTask.responseDate);
                    return;
                }
                if (BuildVars.LOGS_ENABLED) {
                    CommonUtils.logDebug("failed to get google result");
                    CommonUtils.logDebug("start mozilla task");
                }
                // Second fallback in the chain: case 4 starts mode 1, case 5 starts mode 2, and
                // case 6 starts nothing further.
                DnsTxtLoadTask mozillaTask = new DnsTxtLoadTask(googleAccount, 2);
                mozillaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{null, null, null});
                NetworkController.currentDnsTask = mozillaTask;
                return;
            case 6:
                DnsTxtLoadTask mozillaDnsTask = (DnsTxtLoadTask) this.target;
                NativeByteBuffer mozillaBuffer = (NativeByteBuffer) this.payload;
                mozillaDnsTask.getClass();
                // Last step of the chain: the slot is cleared and, if no buffer arrived, the
                // failure is only logged, with no further retry.
                NetworkController.currentDnsTask = null;
                if (mozillaBuffer != null) {
                    int mozillaAccount = mozillaDnsTask.currentAccount;
                    ConnectionsManagerJni.nativeApplyDnsConfig(mozillaAccount, mozillaBuffer.address, UserConfig.getInstance(AccountInstance.getInstance(mozillaAccount).currentAccount).getPhone(), mozillaDnsTask.responseDate);
                    return;
                } else if (BuildVars.LOGS_ENABLED) {
                    CommonUtils.logDebug("failed to get mozilla txt result");
                    return;
                } else {
                    return;
                }
            case 7:
                // Passes the target string and the callback straight to RequestHelper.handle.
                RequestHelper.handle((String) this.target, (Callback) this.payload);
                return;
            case 8:
                UriLoader loader = (UriLoader) this.target;
                Uri uri = (Uri) this.payload;
                // The loading flag is reset before load is called, so load runs with the flag
                // cleared.
                loader.loading = false;
                loader.load(uri);
                return;
            case 9:
                DeferredValueProvider provider = (DeferredValueProvider) this.target;
                ValueSupplier supplier = (ValueSupplier) this.payload;
                // A provider accepts a supplier only once. Any delegate other than EMPTY_PROVIDER
                // means a supplier was already set, and a second call throws.
                if (provider.delegate != DeferredValueProvider.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                PendingHandler pendingHandler;
                // The pending handler is taken and cleared, and the delegate set, inside one lock
                // on the provider. Other code synchronizing on the provider therefore sees either
                // none of these changes or all of them.
                synchronized (provider) {
                    pendingHandler = provider.handler;
                    provider.handler = null;
                    provider.delegate = supplier;
                }
                // The handler taken under the lock receives the supplied value.
                pendingHandler.handle(supplier);
                return;
            case 10:
                // Delegated to addOrDeliver, which handles the target as a lazily filled value
                // set.
                addOrDeliver();
                return;
            case 11:
                InviteLinkHandler inviteHandler = (InviteLinkHandler) this.target;
                CompanyInvite companyInvite = (CompanyInvite) this.payload;
                BaseFragment inviteFragment = inviteHandler.fragment;
                Company company = companyInvite.company;
                int companyId = company.id;
                long accessHash = company.accessHash;
                String invite = companyInvite.invite;
                String companyName = company.name;
                String companyShortname = company.shortname;
                // The invite screen receives the company id, access hash, invite string, name and
                // short name under these bundle keys.
                Bundle bundle = new Bundle();
                bundle.putInt("companyId", companyId);
                bundle.putLong("companyAccessHash", accessHash);
                bundle.putString("invite", invite);
                bundle.putString("companyName", companyName);
                bundle.putString("companyShortname", companyShortname);
                // Presents the invite screen from the handler's fragment, passing true as the
                // second argument.
                inviteFragment.presentFragment(new CompanyInviteFragment(bundle), true);
                return;
            case 12:
                StickerSet stickerSet = (StickerSet) this.target;
                BaseFragment peerFragment = ((LinkHandler) this.payload).fragment;
                Peer peer = stickerSet.peer;
                // A user peer opens that user's profile, but only if checkCanOpenChat allows it
                // for the peer's user id.
                if (peer instanceof PeerUser) {
                    if (peerFragment.getMessages().checkCanOpenChat(UserNameFormatter.getPeerUserId(peer), peerFragment)) {
                        peerFragment.presentFragment(ScreenFactory.createProfile(UserNameFormatter.getPeerUserId(peer)), true);
                        return;
                    }
                    return;
                } else if (peer instanceof PeerChannel && peerFragment.getMessages().checkCanOpenChatArgs(ThemeColors.bundleWithId(UserNameFormatter.getPeerChatId(peer), "chat_id"), peerFragment, null)) {
                    peerFragment.presentFragment(new BottomSheetLayout(ThemeColors.bundleWithId(UserNameFormatter.getPeerChatId(peer), "chat_id")), true);
                    return;
                } else {
                    return;
                }
            case 13:
                LinkHandler userLinkHandler = (LinkHandler) this.target;
                UserItem user = (UserItem) this.payload;
                BaseFragment userFragment = userLinkHandler.fragment;
                // Opens the profile for user.id only when the messages controller allows opening
                // that chat. If it refuses, nothing happens.
                if (userFragment.getMessages().checkCanOpenChat(user.id, userFragment)) {
                    userFragment.presentFragment(ScreenFactory.createProfile(user.id), true);
                    return;
                }
                return;
            case 14:
                LinkHandler peerLinkHandler = (LinkHandler) this.target;
                Peer peerPayload = (Peer) this.payload;
                BaseFragment profileFragment = peerLinkHandler.fragment;
                // Like case 13, but the user id comes from the peer through
                // UserNameFormatter.getPeerUserId.
                if (profileFragment.getMessages().checkCanOpenChat(UserNameFormatter.getPeerUserId(peerPayload), profileFragment)) {
                    profileFragment.presentFragment(ScreenFactory.createProfile(UserNameFormatter.getPeerUserId(peerPayload)), true);
                    return;
                }
                return;
            case 15:
                StickerSet channelSet = (StickerSet) this.target;
                BaseFragment channelFragment = ((LinkHandler) this.payload).fragment;
                Peer channelPeer = channelSet.peer;
                // Mirrors case 12 for user peers. For channel peers the check here is
                // checkCanOpenChat on the chat id, not the bundle-based checkCanOpenChatArgs that
                // case 12 uses.
                if (channelPeer instanceof PeerUser) {
                    if (channelFragment.getMessages().checkCanOpenChat(UserNameFormatter.getPeerUserId(channelPeer), channelFragment)) {
                        channelFragment.presentFragment(ScreenFactory.createProfile(UserNameFormatter.getPeerUserId(channelPeer)), true);
                        return;
                    }
                    return;
                } else if (channelPeer instanceof PeerChannel && channelFragment.getMessages().checkCanOpenChat(UserNameFormatter.getPeerChatId(channelPeer), channelFragment)) {
                    channelFragment.presentFragment(new BottomSheetLayout(ThemeColors.bundleWithId(UserNameFormatter.getPeerChatId(channelPeer), "chat_id")), true);
                    return;
                } else {
                    return;
                }
            case 16:
                ((DialogsFragment) this.target).processResult((ApiResult) this.payload);
                return;
            case 17:
                FragmentHolder holder = (FragmentHolder) this.target;
                MessageSelection selection = (MessageSelection) this.payload;
                ((MessageListFragment) holder.fragment).scrollToMessage(((MessageDeletedType) ListUtils.getAt(1, selection.messages)).getId(), 100);
                return;
            case 18:
                CaptchaWebView captchaView = (CaptchaWebView) this.target;
                String captchaToken = (String) this.payload;
                // If the web view reports an error, loading is stopped and the token is not sent.
                if (captchaView.getError() != null) {
                    captchaView.getWebView().stopLoading();
                    return;
                }
                CaptchaVerifier verifier = captchaView.verifier;
                if (verifier != null) {
                    CaptchaState state = verifier.state;
                    // Only a shown captcha is verified. Any other state, including one already
                    // verifying, is only logged when logging is on.
                    if (state instanceof CaptchaShownState) {
                        CaptchaShownState shownState = (CaptchaShownState) state;
                        CaptchaWebView shownView = shownState.view;
                        List results = shownState.results;
                        // The state moves to verifying, keeping the same view and results, before
                        // the request goes out. A second token that arrives after this point sees
                        // the verifying state and is dropped by the branch below.
                        verifier.setState(new CaptchaVerifyingState(shownView, results));
                        int classGuid = verifier.classGuid;
                        if (BuildVars.LOGS_ENABLED) {
                            Logger.forObject(verifier).debug("Sending verification...");
                        }
                        // Earlier requests bound to this verifier's guid are cancelled first, so
                        // only the new verification stays active under that guid.
                        verifier.getConnectionsManager().cancelRequestsForGuid(classGuid);
                        Action event = new AnalyticsEvent(EventType.SendVerification);
                        event.setSource(CaptchaVerifier.getSource());
                        CommonUtils.logEvent(event, UserConfig.selectedAccount);
                        // Sends the token with flag 8 and a CaptchaCallback in mode 1, then binds
                        // the returned request id to the guid so later cancellation by guid covers
                        // it.
                        int requestId = verifier.getConnectionsManager().sendRequest(new VerifyCaptchaRequest(captchaToken), new CaptchaCallback(verifier, 1), 8);
                        verifier.getConnectionsManager().bindRequestToGuid(requestId, classGuid);
                    } else if (BuildVars.LOGS_ENABLED) {
                        Logger.forObject(verifier).debug("Unable to process verify captcha, because captcha in wrong state: " + state);
                    }
                    return;
                }
                return;
            case 19:
                BottomSheetLayout chatLayout = (BottomSheetLayout) this.target;
                CharSequence text = (CharSequence) this.payload;
                // Any preview request still in flight is cancelled and its id reset to 0 before
                // the text is scanned again.
                if (chatLayout.linkPreviewRequestId != 0) {
                    chatLayout.getConnectionsManager().cancelRequest(chatLayout.linkPreviewRequestId, true);
                    chatLayout.linkPreviewRequestId = 0;
                }
                try {
                    Matcher matcher = AndroidUtilities.webUrlPattern.matcher(text);
                    ArrayList urls = null;
                    while (matcher.find()) {
                        // skip matches that directly follow an '@'
                        if (matcher.start() <= 0 || text.charAt(matcher.start() - 1) != '@') {
                            if (urls == null) {
                                urls = new ArrayList();
                            }
                            urls.add(text.subSequence(matcher.start(), matcher.end()));
                        }
                    }
                    if (text instanceof Spannable) {
                        // URLs from LinkSpan spans are appended after the regex matches, so the
                        // list order is pattern matches first, then span URLs.
                        LinkSpan[] spans = (LinkSpan[]) ((Spannable) text).getSpans(0, text.length(), LinkSpan.class);
                        if (spans != null) {
                            if (spans.length > 0) {
                                if (urls == null) {
                                    urls = new ArrayList();
                                }
                                for (int spanIndex = 0; spanIndex < spans.length; spanIndex++) {
                                    urls.add(spans[spanIndex].getURL());
                                }
                            }
                        }
                    }
                    boolean unchanged = true;
                    // The new list counts as unchanged only when both lists exist, have the same
                    // size and match element by element under TextUtils.equals. In that case no
                    // new request is sent. For example, ["a.com"] against a cached ["a.com"]
                    // returns here.
                    if (urls != null && chatLayout.foundUrls != null && urls.size() == chatLayout.foundUrls.size()) {
                        int urlIndex = 0;
                        while (true) {
                            if (urlIndex >= urls.size()) {
                                break;
                            } else if (!TextUtils.equals((CharSequence) urls.get(urlIndex), (CharSequence) chatLayout.foundUrls.get(urlIndex))) {
                                unchanged = false;
                                break;
                            } else {
                                urlIndex++;
                            }
                        }
                        if (unchanged) {
                            return;
                        }
                    }
                    // The cache is replaced before any request, so the next edit is compared
                    // against this scan.
                    chatLayout.foundUrls = urls;
                    if (urls == null) {
                        // With no URLs found, the cache is set to null and chat runnable 4 is
                        // posted to the UI thread instead of requesting a preview.
                        AndroidUtilities.runOnUiThread(new ChatRunnable(chatLayout, 4));
                        return;
                    }
                    // The request text becomes the URLs joined by single spaces. For example,
                    // ["a.com", "b.org"] becomes "a.com b.org".
                    text = TextUtils.join(" ", urls);
                } catch (Exception e) {
                    CommonUtils.logError(e);
                    String lowerCase = text.toString().toLowerCase();
                    if (text.length() < 13 || (!lowerCase.contains("http://") && !lowerCase.contains("https://"))) {
                        AndroidUtilities.runOnUiThread(new ChatRunnable(chatLayout, 5));
                        return;
                    }
                }
                WebPagePreviewRequest previewRequest = new WebPagePreviewRequest();
                previewRequest.message = "";
                previewRequest.entities = null;
                // message is first set to "" and then replaced with the text, so the request
                // always carries a non-null string.
                previewRequest.message = text instanceof String ? (String) text : text.toString();
                // Sends with flags 0 and a ResultCallback in mode 25 that keeps the request
                // object. The returned id is stored so the next scan can cancel it, and is bound
                // to the screen's guid.
                chatLayout.linkPreviewRequestId = chatLayout.getConnectionsManager().sendRequestWithFlags(previewRequest, new ResultCallback(chatLayout, 25, previewRequest), 0);
                chatLayout.getConnectionsManager().bindRequestToGuid(chatLayout.linkPreviewRequestId, chatLayout.classGuid);
                return;
            case 20:
                BottomSheetLayout editLayout = (BottomSheetLayout) this.target;
                UpdatesResponse editResponse = (UpdatesResponse) this.payload;
                // The edit request id is cleared whatever the outcome, marking no edit request as
                // pending.
                editLayout.editRequestId = 0;
                // A null response means the edit failed. When the screen still has an activity, an
                // error dialog is shown and editing ends. A non-null response needs nothing
                // further here.
                if (editResponse == null && editLayout.getParentActivity() != null) {
                    MessageDialog dialog = new MessageDialog(0, editLayout.getParentActivity(), editLayout.themeDelegate);
                    dialog.title = LocaleController.getString("AppName", R.string.AppName);
                    dialog.message = LocaleController.getString("EditMessageError", R.string.EditMessageError);
                    dialog.positiveButtonText = LocaleController.getString("OK", R.string.OK);
                    dialog.positiveButtonListener = null;
                    editLayout.showDialog(dialog);
                    ComposeController composeController = editLayout.composeController;
                    if (composeController != null) {
                        // Clears the message being edited and hides the field panel, but only when
                        // a compose controller exists.
                        composeController.setEditingMessage(null, false);
                        editLayout.hideFieldPanel(true);
                        return;
                    }
                    return;
                }
                return;
            case 21:
                BottomSheetLayout notifyLayout = (BottomSheetLayout) this.target;
                NotificationCenter notificationCenter = NotificationCenter.getInstance(notifyLayout.currentAccount);
                // Posts notification 5 for the screen's account, with the loaded messages, the
                // negated dialog id, TRUE and the dialog id as arguments.
                notificationCenter.postNotification(5, ((MessagesResponse) this.payload).messages, -notifyLayout.dialogId, Boolean.TRUE, notifyLayout.dialogId);
                return;
            case 22:
                BottomSheetLayout errorLayout = (BottomSheetLayout) this.target;
                String errorText = ((RpcError) this.payload).text;
                // Any error text starting with this prefix, such as "SLOWMODE_WAIT_30", maps to
                // the slow-mode message. Only an exact "CHAT_SEND_MEDIA_FORBIDDEN" maps to the
                // media-restriction message, and every other text is shown as it is.
                if (errorText.startsWith("SLOWMODE_WAIT_")) {
                    MessageDialogs.showAlert(errorLayout, LocaleController.getString("SlowmodeSendError", R.string.SlowmodeSendError));
                    return;
                } else if (errorText.equals("CHAT_SEND_MEDIA_FORBIDDEN")) {
                    MessageDialogs.showAlert(errorLayout, LocaleController.getString("AttachMediaRestrictedForever", R.string.AttachMediaRestrictedForever));
                    return;
                } else {
                    MessageDialogs.showAlert(errorLayout, errorText);
                    return;
                }
            case 23:
                MessageUpdateHandler updateHandler = (MessageUpdateHandler) this.target;
                ChatItem chatItem = (ChatItem) this.payload;
                BottomSheetLayout updateLayout = updateHandler.chatActivity;
                // Looks up the first message dictionary by the incoming item's id to find an
                // instance the screen already holds.
                ChatItem existingItem = (ChatItem) updateLayout.messagesDict[0].get(chatItem.messageOwner.getId());
                // When a different instance with the same id is already stored, its media is
                // replaced with the new one's, as long as both owners are MessageItem. The stored
                // instance is then used in place of the incoming one, so the screen keeps its
                // existing object.
                if (existingItem != null && existingItem != chatItem) {
                    ChatItem currentItem = (ChatItem) updateLayout.messagesDict[0].get(chatItem.messageOwner.getId());
                    MessageDeletedType currentOwner = currentItem.messageOwner;
                    if (currentOwner instanceof MessageItem) {
                        MessageItem messageItem = (MessageItem) currentOwner;
                        MessageDeletedType newOwner = chatItem.messageOwner;
                        if (newOwner instanceof MessageItem) {
                            messageItem.media = ((MessageItem) newOwner).media;
                        }
                    }
                    chatItem = currentItem;
                }
                // The update is queued only when the chat adapter exists. UiMonitor.tick runs
                // either way.
                if (updateLayout.chatAdapter != null) {
                    updateLayout.getUpdateQueue().post(new ChatMessageRunnable(updateLayout, chatItem, 3));
                }
                UiMonitor.tick();
                return;
            case 24:
                CallbackHolder sendHolder = (CallbackHolder) this.target;
                ChatItem forwardItem = (ChatItem) this.payload;
                ChatMenuDelegate menuDelegate = (ChatMenuDelegate) sendHolder.owner;
                ChatController2 sendController = menuDelegate.chatActivity.getSendController();
                String messageText = forwardItem.getMessageText();
                BottomSheetLayout menuLayout = menuDelegate.chatActivity;
                // Sends the item's text to the current dialog as a reply to the screen's
                // replyingMessage. Every other optional argument is null, false or 0, except a
                // true flag.
                sendController.sendMessage(messageText, menuLayout.dialogId, menuLayout.replyingMessage, null, false, null, null, null, true, 0, null);
                return;
            case 25:
                ChatHost chatHost = (ChatHost) this.target;
                IdResponse idResponse = (IdResponse) this.payload;
                // A null response leaves the settings, the controller and the rows untouched.
                if (idResponse != null) {
                    chatHost.settings.state.getData().value = idResponse.value;
                    ChatController chatController = chatHost.getChatController();
                    long dialogId = chatHost.dialogId;
                    // The stored value is written into the settings, read back from them, passed
                    // to the chat controller for this dialog, and the rows are then redrawn.
                    chatController.updateDialogValue(chatHost.settings.state.getData().value, dialogId);
                    chatHost.refreshRows(false);
                    return;
                }
                return;
            case 26:
                ChannelLinkFragment linkFragment = (ChannelLinkFragment) this.target;
                RpcError linkError = (RpcError) this.payload;
                // Public creation stays allowed for a null error and for any error other than
                // "CHANNELS_ADMIN_PUBLIC_TOO_MUCH".
                boolean canCreatePublic = true;
                if (linkError != null) {
                    linkFragment.getClass();
                    if (linkError.text.equals("CHANNELS_ADMIN_PUBLIC_TOO_MUCH")) {
                        canCreatePublic = false;
                    }
                }
                // The flag is always written. The too-many-links alert is shown only when the flag
                // turns false.
                linkFragment.canCreatePublic = canCreatePublic;
                if (!canCreatePublic) {
                    linkFragment.showTooManyLinksAlert();
                    return;
                }
                return;
            case 27:
                ChannelLinkFragment checkFragment = (ChannelLinkFragment) this.target;
                String username = (String) this.payload;
                CheckUsernameRequest checkRequest = new CheckUsernameRequest();
                checkRequest.username = username;
                checkRequest.channel = checkFragment.getMessages().getInputChannel(checkFragment.chatId);
                // The request id is stored on the fragment. The ResultCallback in mode 28 keeps
                // the username checked, so the reply can be matched to it. The request is sent
                // with flag 2.
                checkFragment.checkRequestId = checkFragment.getConnectionsManager().sendRequest(checkRequest, new ResultCallback(checkFragment, 28, username), 2);
                return;
            case 28:
                ChannelLinkFragment adminedFragment = (ChannelLinkFragment) this.target;
                ChatsResponse chatsResponse = (ChatsResponse) this.payload;
                ArrayList cells = adminedFragment.adminedChannelCells;
                // The loading flag is cleared even when the response is null or the screen has no
                // activity. In that case the existing cells stay as they are.
                adminedFragment.loadingAdminedChannels = false;
                if (chatsResponse != null && adminedFragment.getParentActivity() != null) {
                    // Old cell views are removed from the layout and the list is emptied first, so
                    // each response rebuilds the whole list from scratch.
                    for (int index = 0; index < cells.size(); index++) {
                        adminedFragment.adminedChannelsLayout.removeView((View) cells.get(index));
                    }
                    cells.clear();
                    for (int position = 0; position < chatsResponse.getChats().size(); position++) {
                        BaseActivity context = adminedFragment.getParentActivity();
                        RemoveLinkClickListener removeListener = new RemoveLinkClickListener(adminedFragment, 0);
                        AdminedChannelCell cell = new AdminedChannelCell(context);
                        int selectedAccount = UserConfig.selectedAccount;
                        AvatarImageView avatarDrawable = new AvatarImageView((Theme) null);
                        cell.avatarDrawable = avatarDrawable;
                        ImageReceiverView imageView = new ImageReceiverView(context);
                        cell.imageView = imageView;
                        // A radius of 24 dp on a 48-by-48 frame, half its size, draws the avatar
                        // as a circle.
                        imageView.setRoundRadius(AndroidUtilities.dp(24.0f));
                        boolean imageRtl = LocaleController.isRTL;
                        // Gravity 3 is left, 5 is right, and 48 is top. In RTL layouts the avatar
                        // moves to the right with a 12 right margin, instead of the left with a 12
                        // left margin.
                        cell.addView(imageView, LayoutHelper.createFrame(48, 48.0f, (imageRtl ? 5 : 3) | 48, imageRtl ? 0.0f : 12.0f, 12.0f, imageRtl ? 12.0f : 0.0f, 0.0f));
                        ChatTextView nameTextView = new ChatTextView(context);
                        nameTextView.setTextColor(ColorResolver.getColor("windowBackgroundWhiteBlackText", false));
                        nameTextView.setTextSize(17);
                        boolean nameRtl = LocaleController.isRTL;
                        nameTextView.gravity = (nameRtl ? 5 : 3) | 48;
                        // Name and status text use the same mirrored margins: 73 on the avatar
                        // side and 62 on the button side, swapped when isRTL is true.
                        cell.addView(nameTextView, LayoutHelper.createFrame(-1, 20.0f, (nameRtl ? 5 : 3) | 48, nameRtl ? 62.0f : 73.0f, 15.5f, nameRtl ? 73.0f : 62.0f, 0.0f));
                        ChatTextView statusTextView = new ChatTextView(context);
                        statusTextView.setTextSize(14);
                        statusTextView.setTextColor(ColorResolver.getColor("windowBackgroundWhiteGrayText", false));
                        int linkColor = ColorResolver.getColor("windowBackgroundWhiteLinkText", false);
                        statusTextView.textPaint.linkColor = linkColor;
                        statusTextView.invalidate();
                        boolean statusRtl = LocaleController.isRTL;
                        statusTextView.gravity = (statusRtl ? 5 : 3) | 48;
                        cell.addView(statusTextView, LayoutHelper.createFrame(-1, 20.0f, (statusRtl ? 5 : 3) | 48, statusRtl ? 62.0f : 73.0f, 38.5f, statusRtl ? 73.0f : 62.0f, 0.0f));
                        ImageView deleteButton = new ImageView(context);
                        deleteButton.setScaleType(ImageView.ScaleType.CENTER);
                        deleteButton.setImageResource(R.drawable.msg_panel_clear);
                        deleteButton.setOnClickListener(removeListener);
                        deleteButton.setColorFilter(new PorterDuffColorFilter(ColorResolver.getColor("windowBackgroundWhiteGrayText", false), PorterDuff.Mode.MULTIPLY));
                        boolean buttonRtl = LocaleController.isRTL;
                        // The delete button takes the side opposite the avatar: right in
                        // left-to-right layouts, left in RTL, with a 7 margin on its outer edge.
                        cell.addView(deleteButton, LayoutHelper.createFrame(48, 48.0f, (buttonRtl ? 3 : 5) | 48, buttonRtl ? 7.0f : 0.0f, 12.0f, buttonRtl ? 0.0f : 7.0f, 0.0f));
                        ChatInfo channel = (ChatInfo) chatsResponse.getChats().get(position);
                        // Only the final channel in the response is marked as the last cell.
                        boolean last = position == chatsResponse.getChats().size() - 1;
                        String linkPrefix = MessagesController.getInstance(selectedAccount).linkPrefix + "/";
                        cell.currentChannel = channel;
                        avatarDrawable.setInfo(channel);
                        nameTextView.setText(CommonUtils.getTitle(channel), false);
                        StringBuilder sb = new StringBuilder(linkPrefix);
                        sb.append(CommonUtils.getPublicUsername(channel));
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sb.toString());
                        // The link span starts after the prefix, so only the username part is
                        // styled. For example, prefix "ab/" and username "chan" give a span from 3
                        // to 7. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                        spannableStringBuilder.setSpan(new StyledUrlSpan("", null), linkPrefix.length(), spannableStringBuilder.length(), 33);
                        statusTextView.setText(spannableStringBuilder, false);
                        imageView.setForChat(channel, avatarDrawable);
                        cell.isLast = last;
                        cells.add(cell);
                        adminedFragment.adminedChannelsLayout.addView(cell, LayoutHelper.createLinear(-1, 72));
                    }
                    // Called once after every cell is added, not once per cell.
                    adminedFragment.updateLinksViews();
                    return;
                }
                return;
            default:
                CallbackHolder sheetOwner = (CallbackHolder) this.target;
                UserItem sheetUser = (UserItem) this.payload;
                ChatSheet sheet = (ChatSheet) ((SheetHolder) sheetOwner.owner).sheet;
                // Any task id outside 0 to 28 arrives here. The sheet action runs for the user's
                // username only while ActionRunner reports the sheet as active.
                if (ActionRunner.isActive(sheet)) {
                    ActionRunner.forUser(sheet, sheetUser.username).execute();
                }
                return;
        }
    }

    private final void addOrDeliver() {
        LazyValueSet valueSet = (LazyValueSet) this.target;
        ValueSupplier supplier = (ValueSupplier) this.payload;
        // The null check and the add happen under one lock on the set, so other code synchronizing
        // on the same set cannot change values between them. While values is null, suppliers are
        // queued in providers. After that, each supplier's value is fetched at once and added to
        // values.
        synchronized (valueSet) {
            // values are collected lazily until the set is initialized
            if (valueSet.values == null) {
                valueSet.providers.add(supplier);
            } else {
                valueSet.values.add(supplier.get());
            }
        }
    }
}
