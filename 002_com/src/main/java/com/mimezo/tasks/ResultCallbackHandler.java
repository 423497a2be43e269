/*
 * A single DnsResultCallback whose kind, fixed at construction, picks how onResult handles the
 * response and error; the four generic slots hold the objects that case needs. Kinds 0, 1, 7 and
 * the default only forward the response to a TaskRunnable on the UI thread. Kind 2 retries an
 * attached-stickers request, kind 3 opens an invite, kind 4 stores a chat update, kind 5 resolves
 * a short invite link, and kind 6 derives the password hash and sends sign-up. The slots are cast
 * without checks, so each kind must be built with objects of the types and order its case reads.
 */
package com.mimezo.tasks;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.LongSparseArray;
import android.widget.Toast;

import com.mimezo.actions.FragmentAction;
import com.mimezo.events.QrScanEvent;
import com.mimezo.events.QrScanType;
import com.mimezo.api2.GetAttachedStickers;
import com.mimezo.api2.GetStickers;
import com.mimezo.api2.InviteBase;
import com.mimezo.api2.TlRequest;
import com.mimezo.auth2.InputSignUpInviteInfo;
import com.mimezo.auth2.SignUp;
import com.mimezo.chatui.AttachedStickersView;
import com.mimezo.chatui.SignUpErrorTask;
import com.mimezo.chatui.SignUpResponseHandler;
import com.mimezo.clicks.AccountBound;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.collections.ListState;
import com.mimezo.dns.DnsResultCallback;
import com.mimezo.callbacks2.Extractor;
import com.mimezo.links.FailureResult;
import com.mimezo.invitelink.ShortLinkProcessor;
import com.mimezo.vectors.ObjectList;
import com.mimezo.loaders.StickerProvider;
import com.mimezo.media.StickerRepository;
import com.mimezo.messenger.R;
import com.mimezo.contacts.StickerSet;
import com.mimezo.packs.PackLoader;
import com.mimezo.core2.Pair2;
import com.mimezo.tl2.RpcError;
import com.mimezo.auth.FormCell;
import com.mimezo.auth.SignUpFragment;
import com.mimezo.support.AppUtils;
import com.mimezo.support.InviteResolver;
import com.mimezo.support.Strings2;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.ByteUtils;
import com.mimezo.tasks2.ChatController;
import com.mimezo.tasks2.ChatController2;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.tasks2.ChatOpenRunnable;
import com.mimezo.tasks2.ChatTask2;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.FileReferenceRefresher;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.tl.BundleFactory;
import com.mimezo.schema.ChatInviteItem;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.ObjectBaseB;
import com.mimezo.schema.PasswordKdfAlgoSHA256PBKDF2HMACSHA512;
import com.mimezo.schema.PasswordKdfAlgo;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.utils.jni.CryptoUtilsJni;

import java.util.ArrayList;

public final class ResultCallbackHandler implements DnsResultCallback {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The kind is the last argument; the four objects follow the order each case casts them in.
     */
    public ResultCallbackHandler(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // com.mimezo.dns.DnsResultCallback
    public final void onResult(Object response, RpcError error) {
        int i = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0: {
                StickerProvider stickerProvider = (StickerProvider) first;
                GetStickers getStickers = (GetStickers) second;
                ArrayList arrayList = (ArrayList) third;
                LongSparseArray longSparseArray = (LongSparseArray) fourth;
                TlRequest tlRequest = (TlRequest) response;
                // Kinds 0 and 1 differ only in the TaskRunnable type passed (0 or 1). The error is
                // not forwarded, so the runnable sees only the possibly null response.
                AndroidUtilities.runOnUIThread(new TaskRunnable(stickerProvider, getStickers, tlRequest, arrayList, longSparseArray, 0));
                return;
            }
            case 1: {
                StickerProvider stickerProvider = (StickerProvider) first;
                GetStickers getStickers = (GetStickers) second;
                ArrayList arrayList = (ArrayList) third;
                LongSparseArray longSparseArray = (LongSparseArray) fourth;
                TlRequest tlRequest = (TlRequest) response;
                AndroidUtilities.runOnUIThread(new TaskRunnable(stickerProvider, getStickers, tlRequest, arrayList, longSparseArray, 1));
                return;
            }
            case 2: {
                AccountBound stickersView = (AttachedStickersView) first;
                GetAttachedStickers getAttachedStickers = (GetAttachedStickers) third;
                ResultCallback resultCallback = (ResultCallback) fourth;
                ObjectList objectList = (ObjectList) response;
                // A retry happens only when the error message is one FileReferenceRefresher treats
                // as retryable and the second slot is non-null. That slot is passed with the same
                // request and callback. In every other case, including non-retryable errors, the
                // callback gets the response and error unchanged.
                if (error != null && FileReferenceRefresher.isRetryableError(error.message) && second != null) {
                    FileReferenceRefresher.getInstance(stickersView.currentAccount).retryRequest(second, getAttachedStickers, resultCallback);
                    return;
                } else {
                    resultCallback.onResult(objectList, error);
                    return;
                }
            }
            case 3: {
                MessagesController messagesController = (MessagesController) first;
                AlertDialog alertDialogBuilder = (AlertDialog) second;
                BaseFragment baseFragment = (BaseFragment) third;
                Bundle bundle = (Bundle) fourth;
                InviteBase inviteBase = (InviteBase) response;
                // A null response, as on error, is dropped here, and nothing is shown.
                if (inviteBase != null) {
                    AndroidUtilities.runOnUIThread(new TaskRunnable(messagesController, alertDialogBuilder, inviteBase, baseFragment, bundle, 6));
                    return;
                }
                return;
            }
            case 4: {
                ChatController2 chatController2 = (ChatController2) first;
                ChatItem chatItem = (ChatItem) second;
                String str = (String) third;
                Runnable runnable = (Runnable) fourth;
                UpdateMarker2 updateMarker2 = (UpdateMarker2) response;
                ListState listState = chatController2.lastUpdateTimes;
                // On success, the chat's entry in lastUpdateTimes is set to 0 before the update is
                // applied and to the current elapsedRealtime after it. On error, the map and
                // storage are left alone, but the ChatTask2 runs on the UI thread either way.
                if (error == null) {
                    listState.put(chatItem.getKey(), 0L);
                    chatController2.getStorage().applyUpdate(updateMarker2, false);
                    listState.put(chatItem.getKey(), SystemClock.elapsedRealtime());
                }
                AndroidUtilities.runOnUIThread(new ChatTask2(chatController2, str, runnable, 22));
                return;
            }
            case 5: {
                String linkText = (String) first;
                Extractor extractor = (Extractor) second;
                ShortLinkProcessor shortLinkProcessor = (ShortLinkProcessor) third;
                // The account used for the chat lookups below is the processor's sourceId.
                int account = shortLinkProcessor.sourceId;
                BaseFragment fragment = shortLinkProcessor.fragment;
                String inviteHash = (String) fourth;
                ObjectBaseB invite = (ObjectBaseB) response;
                String message = null;
                if (invite != null) {
                    // A ChatInviteItem logs a QR scan event as Channel or Chat, based on its
                    // channel flag, and hands the invite and hash pair to the extractor without
                    // any chat checks.
                    if (invite instanceof ChatInviteItem) {
                        ChatInviteItem chatInviteItem = (ChatInviteItem) invite;
                        QrScanEvent qrScanEvent = new QrScanEvent(chatInviteItem.channel ? QrScanType.Channel : QrScanType.Chat, linkText);
                        UserConfig userConfig = UserConfig.instance;
                        Logger2.logEvent(qrScanEvent, userConfig);
                        extractor.extract(shortLinkProcessor.toResult(new Pair2(invite, inviteHash)));
                        return;
                    }
                    // When no chat resolves from the invite, message is still null here, so the
                    // failure carries a null message and no toast is shown.
                    Identifiable chat = InviteResolver.resolveChat(invite);
                    if (chat != null) {
                        // Blocked or inaccessible chats are rejected with a fixed toast and a
                        // failure before the chat is stored anywhere.
                        if (Logger2.isBlocked(chat) || Logger2.isInaccessible(chat)) {
                            Toast.makeText(fragment.getContext(), "Unable to open chat", 0).show();
                            extractor.extract(new FailureResult("Unable to open chat"));
                            return;
                        }
                        // The chat is stored in both controllers before the open check, so it is
                        // stored even when the check then fails.
                        MessagesController.getInstance(account).putChat(chat, false);
                        ArrayList chats = new ArrayList<>();
                        chats.add(chat);
                        ChatController.getInstance(account).putChats(null, chats, false, true);
                        if (!fragment.getController().checkCanOpen(BundleFactory.create(chat.getId(), "chat_id"), fragment, null)) {
                            String errorText = Strings2.getString(R.string.JoinToGroupErrorNotExist);
                            // An empty error text skips the toast but still reports the failure.
                            if (errorText.length() > 0) {
                                Toast.makeText(fragment.getContext(), errorText, 0).show();
                            }
                            extractor.extract(new FailureResult(errorText));
                            return;
                        }
                        AppUtils.post(new ChatOpenRunnable(shortLinkProcessor, chat, linkText, extractor, invite, inviteHash, 4));
                        return;
                    }
                    extractor.extract(new FailureResult(message));
                    return;
                }
                // With no response, the error's message, if any, is shown as a toast when
                // non-empty, and it is also the failure text. With neither a response nor an
                // error, the failure carries null.
                if (error != null) {
                    message = error.message;
                }
                if (message != null && message.length() > 0) {
                    Toast.makeText(fragment.getContext(), message, 0).show();
                }
                extractor.extract(new FailureResult(message));
                return;
            }
            case 6: {
                SignUpFragment signUpFragment = (SignUpFragment) first;
                String password = (String) second;
                String inviteCode = (String) third;
                String inviteSecret = (String) fourth;
                PasswordKdfAlgo passwordKdfAlgo = (PasswordKdfAlgo) response;
                // A server error is handed to SignUpErrorTask, and no hashing is done.
                if (error != null) {
                    AppUtils.post(new SignUpErrorTask(signUpFragment, inviteCode, error, 18));
                    return;
                } else if (!(passwordKdfAlgo instanceof PasswordKdfAlgoSHA256PBKDF2HMACSHA512)) {
                    String errorText = "unexpected response in GetPasswordSalt: " + passwordKdfAlgo;
                    boolean debug = BuildVars.LOGS_ENABLED;
                    AppUtils.post(new FragmentAction(signUpFragment, 11, errorText));
                    return;
                } else {
                    PasswordKdfAlgoSHA256PBKDF2HMACSHA512 passwordKdfAlgoSHA256PBKDF2HMACSHA512 = (PasswordKdfAlgoSHA256PBKDF2HMACSHA512) passwordKdfAlgo;
                    byte[] bytes = password.getBytes(com.mimezo.fo.a.a);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    byte[] salt1 = passwordKdfAlgoSHA256PBKDF2HMACSHA512.salt1;
                    byte[] salt2 = passwordKdfAlgoSHA256PBKDF2HMACSHA512.salt2;
                    int iterations = passwordKdfAlgoSHA256PBKDF2HMACSHA512.iterations;
                    // The hash is built in three stages: computeSHA256 over salt1, password bytes,
                    // salt1; then over salt2, that result, salt2; then nativePbkdf2 fills the
                    // 64-byte buffer from it using salt1 and the iteration count from the
                    // response; finally computeSHA256 over salt2, derived, salt2.
                    byte[] saltedHash = ByteUtils.computeSHA256(salt2, ByteUtils.computeSHA256(salt1, bytes, salt1), salt2);
                    byte[] derived = new byte[64];
                    CryptoUtilsJni.nativePbkdf2(saltedHash, salt1, derived, iterations);
                    byte[] computeSHA256 = ByteUtils.computeSHA256(salt2, derived, salt2);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(computeSHA256, "computeSHA256(...)");
                    // The request carries the first and last name field texts, a null third field,
                    // the invite code and secret, the algorithm and the final hash. The plain
                    // password is not among these fields and goes only to the response handler.
                    SignUp signUp = new SignUp(new InputSignUpInviteInfo(signUpFragment.getState().getText(FormCell.FirstNameEditText), signUpFragment.getState().getText(FormCell.LastNameEditText), null, inviteCode, inviteSecret, passwordKdfAlgo, computeSHA256));
                    int requestId = signUpFragment.getRequestManager().sendRequest(signUp, new SignUpResponseHandler(signUpFragment, password, inviteCode, 1), 10);
                    signUpFragment.getRequestManager().bindRequest(requestId, signUpFragment.guid);
                    return;
                }
            }
            case 7: {
                PackLoader packLoader = (PackLoader) first;
                String name = (String) second;
                MessagesController messagesController = (MessagesController) third;
                ChatController chatController = (ChatController) fourth;
                StickerSet stickerSet = (StickerSet) response;
                // The sticker set is forwarded even when null, and the error is not passed on.
                AndroidUtilities.runOnUIThread(new TaskRunnable(packLoader, name, stickerSet, messagesController, chatController, 23));
                return;
            }
            // The default branch handles every kind not listed above, including values above 7,
            // and casts the first slot to StickerRepository.
            default: {
                StickerRepository stickerRepository = (StickerRepository) first;
                GetStickers getStickers = (GetStickers) second;
                ArrayList arrayList = (ArrayList) third;
                LongSparseArray longSparseArray = (LongSparseArray) fourth;
                TlRequest tlRequest = (TlRequest) response;
                AndroidUtilities.runOnUIThread(new TaskRunnable(stickerRepository, getStickers, tlRequest, arrayList, longSparseArray, 24));
                return;
            }
        }
    }
}
