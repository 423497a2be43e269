/*
 * Runs one of twenty-nine numbered jobs (0 to 28), or a default job for any other id, against a
 * target object and two argument slots fixed at construction, so one Runnable type can carry many
 * small deferred steps between threads. Most jobs apply a finished search, network, rendering or
 * verification result to UI or controller state. Cases 2, 13 and 24 hand a value back to a blocked
 * caller by writing slot 0 of an array and then counting down a CountDownLatch. Case 6 filters
 * users against a query and posts its output as a new case 7 task to the UI thread, which merges
 * it into the search container. Any Throwable that reaches the outer catch leaves run() unchanged
 * through sneakyThrow.
 */
package com.mimezo.tasks;

import com.mimezo.messenger.LocaleController;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Toast;

import com.huawei.hms.aaid.HmsInstanceId;
import com.mimezo.adapters.LocationSearchAdapter;
import com.mimezo.adapters.SearchResultsHelper;
import com.mimezo.api2.ChatFullSource;
import com.mimezo.api2.ExportedChatInviteReplaced;
import com.mimezo.api2.FoundStickerSetsItem;
import com.mimezo.api2.RequestMarker2;
import com.mimezo.api2.SearchStickerSets;
import com.mimezo.api2.StickerSetInstallResultArchive;
import com.mimezo.backends.Backend;
import com.mimezo.callbacks2.Extractor;
import com.mimezo.credential.CanvasListener;
import com.mimezo.captcha.BeginEmpty;
import com.mimezo.captcha.BeginPayload;
import com.mimezo.captcha.BeginResult;
import com.mimezo.captcha.SendFailure;
import com.mimezo.captcha.SendResult;
import com.mimezo.captcha.SendRetry;
import com.mimezo.captcha.SendSuccess;
import com.mimezo.cct.DecoratingBackend;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.vectors.ObjectList;
import com.mimezo.common.DispatchRunnable;
import com.mimezo.common.LogHelper;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.bridge.DiscoverWebBridge;
import com.mimezo.bridge.Response;
import com.mimezo.events.CaptchaEvent;
import com.mimezo.events.CaptchaFailureType;
import com.mimezo.events.CaptchaSkipEvent;
import com.mimezo.events.CaptchaState;
import com.mimezo.events.CaptchaVerificationFailedEvent;
import com.mimezo.gestures.GestureExclusionRects;
import com.mimezo.logging.AndroidLogger;
import com.mimezo.maps.MapProjection;
import com.mimezo.messenger.R;
import com.mimezo.paint.BrushSettings;
import com.mimezo.paint.PaintView;
import com.mimezo.paint.RenderView;
import com.mimezo.persistence.EventStoreImpl;
import com.mimezo.requests.SearchRequest;
import com.mimezo.scheduling.EventScheduler;
import com.mimezo.screens.CaptchaView;
import com.mimezo.screens.ProfileScreen;
import com.mimezo.search.Describable;
import com.mimezo.search.SearchMatch;
import com.mimezo.regex.StringMatcher;
import com.mimezo.support.ChatSettingsStore;
import com.mimezo.support.DocumentHelper;
import com.mimezo.support.MediaHelper;
import com.mimezo.support.ThemeState;
import com.mimezo.tasks2.ActiveVerification;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.BackgroundQueue;
import com.mimezo.tasks2.CaptchaController;
import com.mimezo.tasks2.ChatController;
import com.mimezo.tasks2.ChatHost;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.tasks2.CompletionTask;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.DeviceInfo;
import com.mimezo.tasks2.DialogRef;
import com.mimezo.tasks2.DialogState;
import com.mimezo.tasks2.EmojiTable;
import com.mimezo.tasks2.FetchFailed;
import com.mimezo.tasks2.FetchedResult;
import com.mimezo.tasks2.FileDownloadState;
import com.mimezo.tasks2.FileUtils;
import com.mimezo.tasks2.IconLoader;
import com.mimezo.tasks2.IdFetchCallback;
import com.mimezo.tasks2.IdleVerification;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.LooperThread;
import com.mimezo.tasks2.MapProvider;
import com.mimezo.tasks2.NameFormatter;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tasks2.ReferrerDetails;
import com.mimezo.tasks2.RequestVerification;
import com.mimezo.tasks2.TileInfo;
import com.mimezo.tasks2.TimedSource;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.tasks2.VerificationState;
import com.mimezo.tasks2.WebVerification;
import com.mimezo.text.StringConcat;
import com.mimezo.tl2.RpcError;
import com.mimezo.schema.ChatFull;
import com.mimezo.tlrpc.DocumentAttribute;
import com.mimezo.schema.DocumentAttributeAudio;
import com.mimezo.schema.EmptyMarkerB;
import com.mimezo.schema.Identifiable2;
import com.mimezo.schema.MessageMediaWebPage;
import com.mimezo.tlrpc.ThemeColors;
import com.mimezo.schema.UpdateType;
import com.mimezo.schema.UserItem;
import com.mimezo.tlrpc.UserStatus;
import com.mimezo.tlrpc.UserStatusUpdate;
import com.mimezo.tlrpc.WebPage;
import com.mimezo.transport.EventData;
import com.mimezo.transport.TransportContextData;
import com.mimezo.core2.Pair2;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.ui.ProgressDialogHolder;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Logger;

import org.json.JSONObject;
import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

public final class TaskRunnable2 implements Runnable {
    /**
     * Chooses the branch in run(); ids 0 to 28 have their own case, and every other value,
     * negatives included, runs the default tile-update branch.
     */
    public final int taskId;
    /**
     * Meaning and runtime type depend on taskId: each case casts target, arg1 and arg2 to the
     * types it expects, so a wrong pairing of id and arguments fails with a ClassCastException
     * inside run().
     */
    public final Object target, arg1, arg2;

    /**
     * The parameter order is (target, arg2, arg1, taskId), with arg2 before arg1. For example,
     * case 6 builds new TaskRunnable2(factory, names, data, 7), so in case 7 names arrive as arg2
     * (results) and data as arg1 (hints).
     */
    public TaskRunnable2(Object target, Object arg2, Object arg1, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }

    /**
     * Same slot order as the four-argument constructor; the third parameter is accepted but not
     * stored.
     */
    public TaskRunnable2(Object target, Object arg2, Object ignored, Object arg1, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.arg2 = arg2;

        this.arg1 = arg1;
    }

    /**
     * Unlike the other constructors, this one puts its String in arg1 and its list in arg2.
     */
    public TaskRunnable2(PlayerHost host, String text, ArrayList list, int taskId) {
        this.taskId = taskId;
        this.target = host;
        this.arg1 = text;
        this.arg2 = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Exceptions are caught only here, around the whole switch, unless a case catches its own;
        // whatever reaches this level is rethrown with its original type by sneakyThrow.
        try {
            switch (this.taskId) {
                case 0:
                    ((PlayerFragment) this.target).processFiles((ArrayList) this.arg2, (File) this.arg1);
                    return;
                // Applies a sticker-set search response only if its query still equals the
                // adapter's latest query. A response for an older query is dropped: finish() is
                // not called, and progress and reqId are left as they are.
                case 1: {
                    SearchRequest request = (SearchRequest) this.target;
                    SearchStickerSets searchStickerSets = (SearchStickerSets) this.arg2;
                    FoundStickerSetsItem foundStickerSetsItem = (FoundStickerSetsItem) this.arg1;
                    String str = searchStickerSets.query;
                    StickerSearchAdapter adapter = (StickerSearchAdapter) request.owner;
                    if (str.equals(adapter.lastQuery)) {
                        request.finish();
                        ProgressHost progressHost = adapter.host;
                        // Progress is hidden and reqId reset to 0 before the results are attached,
                        // so the adapter no longer counts a request as in flight when refresh()
                        // runs.
                        progressHost.emptyLayout.progressView.shown = false;
                        adapter.reqId = 0;
                        ListHelper listHelper = progressHost.listView;
                        // The list switches to the search adapter only if another adapter is
                        // attached, so an adapter that is already shown is not set again.
                        if (listHelper.currentAdapter != progressHost.searchAdapter) {
                            listHelper.setListAdapter(progressHost.searchAdapter);
                        }
                        // Found sets are appended to what the adapter already holds, not swapped
                        // in.
                        adapter.results.addAll(foundStickerSetsItem.sets);
                        adapter.refresh();
                        return;
                    }
                    return;
                }
                // Reads the rendered texture back into a Bitmap for a thread waiting on the latch.
                case 2: {
                    TextureHost textureView = (TextureHost) this.target;
                    Bitmap[] bitmapArr = (Bitmap[]) this.arg2;
                    CountDownLatch countDownLatch = (CountDownLatch) this.arg1;
                    TextureRenderer renderer = textureView.renderer;
                    int[] framebuffers = renderer.framebuffers;
                    // 36160 is GL_FRAMEBUFFER. When framebuffers exist, index 1 is bound while
                    // bufferSwapped is false and index 0 while it is true; with no array, the
                    // default framebuffer 0 is bound.
                    GLES20.glBindFramebuffer(36160, framebuffers != null ? framebuffers[!renderer.bufferSwapped ? 1 : 0] : 0);
                    // 36064 is GL_COLOR_ATTACHMENT0 and 3553 is GL_TEXTURE_2D. The texture index
                    // is chosen from textureView.swapped the same way, 1 when false and 0 when
                    // true.
                    GLES20.glFramebufferTexture2D(36160, 36064, 3553, renderer.getTexture(!textureView.swapped ? 1 : 0), 0);
                    GLES20.glClear(0);
                    final Bitmap bitmap;
                    // A zero width or height skips the read and hands back null, because a
                    // zero-sized buffer or Bitmap cannot be built.
                    if (textureView.width != 0 && textureView.height != 0) {
                        // Four bytes per pixel for RGBA8: a 1080x1920 view needs 1080*1920*4 =
                        // 8,294,400 bytes. Direct allocation gives glReadPixels a native buffer to
                        // write into.
                        ByteBuffer allocateDirect = ByteBuffer.allocateDirect(textureView.width * textureView.height * 4);
                        // 6408 is GL_RGBA and 5121 is GL_UNSIGNED_BYTE, which matches the byte
                        // layout that ARGB_8888 copyPixelsFromBuffer expects.
                        GLES20.glReadPixels(0, 0, textureView.width, textureView.height, 6408, 5121, allocateDirect);
                        bitmap = Bitmap.createBitmap(textureView.width, textureView.height, Bitmap.Config.ARGB_8888);
                        bitmap.copyPixelsFromBuffer(allocateDirect);
                    } else {
                        bitmap = null;
                    }
                    // The result is stored before countDown(), so the waiting thread sees
                    // bitmapArr[0] once await() returns; the latch is released on the null path
                    // too.
                    bitmapArr[0] = bitmap;
                    countDownLatch.countDown();
                    // Restores the default framebuffer so later drawing on this context does not
                    // go into the offscreen target.
                    GLES20.glBindFramebuffer(36160, 0);
                    GLES20.glClear(0);
                    return;
                }
                // Opens the profile of the given user from the given fragment, then records on the
                // target that a profile was opened.
                case 3: {
                    PhoneCallAcceptedType acceptedType = (PhoneCallAcceptedType) this.target;
                    UserItem user = (UserItem) this.arg2;
                    BaseFragment fragment = (BaseFragment) this.arg1;

                    Bundle bundle = new Bundle();
                    bundle.putLong("user_id", user.id);
                    fragment.presentFragment(new ProfileScreen(bundle, null, null));
                    acceptedType.profileOpened = true;
                    return;
                }
                // Handles the reply to a chat-invite request. Nothing happens when an error came
                // back or when the target has no dialogRef.
                case 4: {
                    MapProjection mapProjection = (MapProjection) this.target;
                    RpcError error = (RpcError) this.arg2;
                    ChatFullSource chatFullSource = (ChatFullSource) this.arg1;

                    PhoneCallAcceptedType acceptedType = (PhoneCallAcceptedType) ((FragmentRef) mapProjection.source).fragment;
                    if (error == null) {
                        // A replaced-invite reply stores the new invite on the cached full chat.
                        // Any other successful reply counts as one removal and lowers the counter.
                        if (chatFullSource instanceof ExportedChatInviteReplaced) {
                            ExportedChatInviteReplaced chatInviteReplaced = (ExportedChatInviteReplaced) chatFullSource;
                            DialogRef dialogRef = acceptedType.dialogRef;
                            if (dialogRef != null) {
                                dialogRef.chatFull.setInvite(chatInviteReplaced.newInvite);
                            }
                        } else {
                            DialogRef dialogRef = acceptedType.dialogRef;
                            if (dialogRef != null) {
                                // The counter is lowered by one and then clamped: a count of 0
                                // becomes -1 and is reset to 0, so it never goes negative before
                                // it is pushed to the ChatController.
                                dialogRef.chatFull.getBotInfo().count = dialogRef.chatFull.getBotInfo().count - 1;
                                ChatFull chatFull = dialogRef.chatFull;
                                if (chatFull.getBotInfo().count < 0) {
                                    chatFull.getBotInfo().count = 0;
                                }
                                ChatController.getInstance(acceptedType.currentAccount).updateCounter(chatFull.getBotInfo().count, acceptedType.dialogId);
                            }
                        }
                    }
                    return;
                }
                // Publishes finished search results on the sectioned adapter.
                case 5: {
                    SectionedSearchAdapter searchAdapter = (SectionedSearchAdapter) this.target;
                    ArrayList results = (ArrayList) this.arg2;
                    ArrayList extraResults = (ArrayList) this.arg1;
                    // Clearing searchRunnable marks that no search is pending for this adapter.
                    searchAdapter.searchRunnable = null;
                    searchAdapter.items = results;
                    searchAdapter.extraItems = extraResults;
                    SearchResultsHelper resultsHelper = (SearchResultsHelper) searchAdapter.resultsHelper;
                    resultsHelper.setResults(results);
                    BaseListView listView = (SearchListView) searchAdapter.parentView;
                    // The list's section index is set to the last section (sectionCount - 1).
                    listView.setSectionIndex(searchAdapter.sectionCount - 1);
                    searchAdapter.refresh();
                    // When the helper is no longer searching and there are at most two items, the
                    // empty view stops its progress indicator.
                    if (!resultsHelper.isSearching() && searchAdapter.getItemCount() <= 2) {
                        listView.emptyView.showProgress(false, true);
                        return;
                    }
                    return;
                }
                // Filters the given sources against a query and posts two lists, aligned by index,
                // to the UI thread as a case 7 task.
                case 6: {
                    final TlFactoryScheduled factory = (TlFactoryScheduled) this.target;
                    String query = (String) this.arg1;
                    ArrayList sources = (ArrayList) this.arg2;
                    BaseFragment fragment = factory.pager.parentFragment;
                    String lowerCase = query.trim().toLowerCase();
                    // A blank or whitespace-only query posts two empty lists, and case 7 then
                    // clears the results.
                    if (lowerCase.length() == 0) {
                        AndroidUtilities.runOnUiThread(new TaskRunnable2(factory, new ArrayList(), new ArrayList(), 7));
                        return;
                    }
                    String translit = LocaleController.getInstance().transliterate(lowerCase, true);
                    // The transliterated query is kept only if it is non-empty and differs from
                    // the query, so queries has one entry or two. For example, a query whose
                    // transliteration is the same text gives queryCount 1.
                    if (lowerCase.equals(translit) || translit.length() == 0) {
                        translit = null;
                    }
                    int queryCount = translit != null ? 2 : 1;
                    String[] queries = new String[queryCount];
                    queries[0] = lowerCase;
                    if (translit != null) {
                        queries[1] = translit;
                    }
                    ArrayList names = new ArrayList();
                    ArrayList data = new ArrayList();
                    int size = sources.size();
                    int index = 0;
                    while (index < size) {
                        TimedSource source = (TimedSource) sources.get(index);
                        // The value returned by getTimestamp is the id used to look up the user.
                        long userId = source.getTimestamp();

                        UserItem user = fragment.getUserController().getUser(userId);
                        // The account's own user is skipped, so it never appears in the results.
                        if (user.id != fragment.getAccountConfig().getClientUserId()) {
                            // Names are lowercased and compared in both their plain and
                            // transliterated forms; the transliteration is dropped when it equals
                            // the name.
                            String name = Logger2.getUserName(user).toLowerCase();
                            String nameTranslit = LocaleController.getInstance().transliterate(name, true);
                            if (name.equals(nameTranslit)) {
                                nameTranslit = null;
                            }
                            // 1 = matched by name, 2 = matched by username
                            int found = 0;
                            int queryIndex = 0;
                            while (true) {
                                if (queryIndex >= queryCount) {
                                    break;
                                }
                                String part = queries[queryIndex];
                                // A name match is a prefix of the name or a
                                // ThemeColors.containsAfter hit with a space separator, tested on
                                // either form of the name. It is checked before the username, so a
                                // user matching both is highlighted by name.
                                if (name.startsWith(part) || ThemeColors.containsAfter(" ", part, name) || (nameTranslit != null && (nameTranslit.startsWith(part) || ThemeColors.containsAfter(" ", part, nameTranslit)))) {
                                    found = 1;
                                } else {
                                    String username = user.username;
                                    if (username != null && username.startsWith(part)) {
                                        found = 2;
                                    }
                                }
                                // The first query that matches ends the loop, so each user adds at
                                // most one entry. The highlight and the source data are added
                                // together, which keeps names and data the same length and
                                // aligned.
                                if (found != 0) {
                                    if (found == 1) {
                                        names.add(AndroidUtilities.highlightMatch(user.firstName, user.lastName, part));
                                    } else {
                                        // Username matches are highlighted with an "@" added to
                                        // both sides, so that "@" + part lines up with "@" +
                                        // username.
                                        names.add(AndroidUtilities.highlightMatch("@" + user.username, null, "@" + part));
                                    }
                                    data.add(source.getData());
                                    break;
                                } else {
                                    queryIndex++;
                                }
                            }
                        }
                        index++;
                    }
                    AndroidUtilities.runOnUiThread(new TaskRunnable2(factory, names, data, 7));
                    return;
                }
                // Runs on the UI thread with the output of case 6. Nothing is applied once the
                // pager is detached.
                case 7: {
                    TlFactoryScheduled containerFactory = (TlFactoryScheduled) this.target;
                    ArrayList results = (ArrayList) this.arg2;
                    ArrayList hints = (ArrayList) this.arg1;
                    SearchPager pager = containerFactory.pager;
                    if (pager.attached) {
                        containerFactory.results = results;
                        // pendingSearches counts searches still in flight. Each result lowers it
                        // by one, and the empty state is only changed when the last one arrives.
                        containerFactory.pendingSearches--;
                        // Hint items are replaced only while the container's query is non-empty;
                        // for an empty query the previous hints stay.
                        if (!Logger2.isEmpty(containerFactory.query)) {
                            ArrayList items = containerFactory.hintAdapter.items;
                            items.clear();
                            items.addAll(hints);
                        }
                        if (containerFactory.pendingSearches == 0) {
                            // Only pages of type 7 are updated: in mode 0 their empty view stops
                            // its progress, and in other modes the page's list is refreshed
                            // through updatePage.
                            for (int i = 0; i < pager.pages.length; i++) {
                                PagerItem container = pager.pages[i];
                                if (container.type == 7) {
                                    if (containerFactory.mode == 0) {
                                        container.emptyView.showProgress(false, true);
                                    } else {
                                        pager.updatePage(container.listView, 0, null);
                                    }
                                }
                            }
                        }
                        containerFactory.refresh();
                        return;
                    }
                    return;
                }
                // Filters media messages by query and hands the matches to the adapter on the UI
                // thread through a DispatchRunnable with id 24.
                case 8: {
                    MediaSearchAdapter searchAdapter = (MediaSearchAdapter) this.target;
                    String query = (String) this.arg1;
                    ArrayList messages = (ArrayList) this.arg2;
                    String lowerCase = query.trim().toLowerCase();
                    // Blank queries deliver an empty list, the same as in case 6.
                    if (lowerCase.length() == 0) {
                        AndroidUtilities.runOnUiThread(new DispatchRunnable(searchAdapter, 24, new ArrayList()));
                        return;
                    }
                    // The query is built the same way as in case 6: lowercase, plus a
                    // transliteration only when it is non-empty and different.
                    String translit = LocaleController.getInstance().transliterate(lowerCase, true);
                    if (lowerCase.equals(translit) || translit.length() == 0) {
                        translit = null;
                    }
                    int queryCount = translit != null ? 2 : 1;
                    String[] queries = new String[queryCount];
                    queries[0] = lowerCase;
                    if (translit != null) {
                        queries[1] = translit;
                    }
                    ArrayList found = new ArrayList();
                    for (int i = 0; i < messages.size(); i++) {
                        ChatItem message = (ChatItem) messages.get(i);
                        int queryIndex = 0;
                        while (true) {
                            if (queryIndex >= queryCount) {
                                break;
                            }
                            String part = queries[queryIndex];
                            String fileName = FileUtils.getFileName(message.getDocument());
                            // A message without a file name never matches, even when mediaType is
                            // 4, because the audio check sits inside this branch.
                            if (fileName != null && fileName.length() != 0) {
                                // A match on the file name adds the message and breaks out of the
                                // query loop, so a message is added at most once even when both
                                // query forms would match.
                                if (fileName.toLowerCase().contains(part)) {
                                    found.add(message);
                                    break;
                                }
                                // For media type 4, audio metadata is also searched. Type 0
                                // messages take their document from a web-page preview, and other
                                // types take it from the media.
                                if (searchAdapter.mediaType == 4) {
                                    int type = message.type;
                                    Identifiable2 document = null;
                                    if (type == 0) {
                                        EmptyMarkerB media = ChatItem.getMedia(message.messageOwner);
                                        if (media instanceof MessageMediaWebPage) {
                                            UpdateType webPage = ((MessageMediaWebPage) media).webpage;
                                            if (webPage instanceof WebPage) {
                                                document = ((WebPage) webPage).document;
                                            }
                                        }
                                    } else {
                                        document = MediaHelper.getDocument(ChatItem.getMedia(message.messageOwner));
                                    }
                                    boolean matches = false;
                                    int attributeIndex = 0;
                                    while (true) {
                                        if (attributeIndex >= DocumentHelper.getAttributes(document).size()) {
                                            break;
                                        }
                                        DocumentAttribute attribute = (DocumentAttribute) DocumentHelper.getAttributes(document).get(attributeIndex);
                                        // Only the first audio attribute is examined. The
                                        // performer is tested first and the title only when the
                                        // performer did not match; the loop then stops either way.
                                        if (attribute instanceof DocumentAttributeAudio) {
                                            DocumentAttributeAudio audio = (DocumentAttributeAudio) attribute;
                                            matches = audio.performer != null && audio.performer.toLowerCase().contains(part);
                                            if (!matches && audio.title != null) {
                                                matches = audio.title.toLowerCase().contains(part);
                                            }
                                            break;
                                        }
                                        attributeIndex++;
                                    }
                                    if (matches) {
                                        found.add(message);
                                        break;
                                    }
                                }
                            }
                            queryIndex++;
                        }
                    }
                    AndroidUtilities.runOnUiThread(new DispatchRunnable(searchAdapter, 24, found));
                    return;
                }
                // Applies the result of a sticker-set install, then reloads sticker sets of the
                // same kind.
                case 9: {
                    StickerSetSheet sheet = (StickerSetSheet) this.target;
                    RpcError error = (RpcError) this.arg2;
                    RequestMarker2 installResult = (RequestMarker2) this.arg1;

                    BaseFragment fragment = sheet.parentFragment;
                    // Mask sets use type 1 and other sets type 0; the same value goes to
                    // processArchive and loadStickers.
                    int type = ChatSettingsStore.getStickerSetInfo(sheet.stickerSet).masks ? 1 : 0;
                    try {
                        if (error == null) {
                            if (sheet.showBulletin) {
                                // The bulletin is shown only when the sheet asks for it; 1500 is
                                // passed as its duration.
                                BottomSheetController.make(fragment, new BulletinLayout(sheet.containerView.getContext(), sheet.stickerSet, 2, null, sheet.resourcesProvider), 1500).show();
                            }
                            // Archive results give the host a chance to handle the sets that were
                            // archived to make room.
                            if (installResult instanceof StickerSetInstallResultArchive) {
                                ChatHost.getInstance(sheet.currentAccount).processArchive(fragment, true, type, (StickerSetInstallResultArchive) installResult);
                            }
                        } else {
                            // An error shows a short toast (duration flag 0 is
                            // Toast.LENGTH_SHORT).
                            Toast.makeText(sheet.getContext(), LocaleController.getString("ErrorOccurred", R.string.ErrorOccurred), 0).show();
                        }
                    } catch (Exception e) {
                        Logger2.logException(e);
                    }
                    // This runs after the try, so stickers are reloaded on success, on error and
                    // after a logged exception.
                    ChatHost.getInstance(sheet.currentAccount).loadStickers(type, false, true);
                    return;
                }
                // Appends one page of text to the comments layout: it links URLs, swaps in emoji,
                // adds the page to the accumulated text and animates the new page and the optional
                // link into view.
                case 10: {
                    final CommentsCallback callback = (CommentsCallback) this.target;
                    String value = (String) this.arg2;

                    String link = (String) this.arg1;

                    final CommentsLayout commentsLayout = callback.layout;
                    final CommentsPager pager = commentsLayout.pager;

                    commentsLayout.hasContent = true;
                    SpannableStringBuilder spannedStr = new SpannableStringBuilder(value);

                    // spanned and spannedStr are the same object until emoji replacement returns a
                    // new one. If anything in the try throws, spanned keeps the builder with
                    // whatever spans were already applied.
                    Spannable spanned = spannedStr;
                    try {
                        // First pass: URLSpans created by addUrlSpans are replaced by LinkSpans
                        // with mode 0, kept over the same range.
                        ChatItem.addUrlSpans(false, spannedStr, false, 0, 0, true);
                        URLSpan[] spans = spannedStr.getSpans(0, spannedStr.length(), URLSpan.class);
                        for (int i = 0; i < spans.length; i++) {
                            URLSpan urlSpan = spans[i];
                            int start = spannedStr.getSpanStart(urlSpan);
                            int end = spannedStr.getSpanEnd(urlSpan);
                            // Spans with no position are skipped. Flag 33 is
                            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does
                            // not extend the link.
                            if (start != -1 && end != -1) {
                                spannedStr.removeSpan(urlSpan);
                                spannedStr.setSpan(new LinkSpan(commentsLayout, urlSpan, 0), start, end, 33);
                            }
                        }
                        // Second pass: URLSpans found after AndroidUtilities.addLinks are replaced
                        // by LinkSpans with mode 1.
                        AndroidUtilities.addLinks(spanned, 1, false);


                        URLSpan[] spans2 = spannedStr.getSpans(0, spannedStr.length(), URLSpan.class);
                        int spanIndex = 0;
                        while (true) {
                            if (spanIndex >= spans2.length) {
                                break;
                            }
                            URLSpan urlSpan2 = spans2[spanIndex];
                            int start2 = spannedStr.getSpanStart(urlSpan2);
                            int end2 = spannedStr.getSpanEnd(urlSpan2);
                            if (start2 != -1 && end2 != -1) {
                                spannedStr.removeSpan(urlSpan2);
                                spannedStr.setSpan(new LinkSpan(commentsLayout, urlSpan2, 1), start2, end2, 33);
                            }
                            spanIndex++;
                        }

                        // Emoji are sized from the text view's font metrics so they line up with
                        // the surrounding text.
                        Paint.FontMetricsInt fontMetricsInt = commentsLayout.textView.getPaint().getFontMetricsInt();

                        AndroidUtilities.dp(14.0f);
                        spanned = (Spannable) EmojiTable.replaceEmoji(spanned, fontMetricsInt, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    CharSequence previousText = commentsLayout.fullText;
                    if (previousText == null) {
                        previousText = "";
                    }
                    // Pages are joined with a newline only after the first one: with pageCount 0
                    // the text is appended as is, and later pages get a "\n" in front.
                    commentsLayout.fullText = new SpannableStringBuilder(previousText).append(commentsLayout.pageCount != 0 ? "\n" : "").append(spanned);
                    pager.textView.clearFocus();
                    pager.textView.setText(commentsLayout.fullText);
                    // The page view for the current pageCount is filled, laid out and faded in. If
                    // no such page exists, only the accumulated text is updated.
                    MessagePageView messagePagesView = pager.getPage(commentsLayout.pageCount);
                    if (messagePagesView != null) {
                        MessagePageItem messagePageItem = messagePagesView.textView;
                        final LayoutRunnable layoutRunnable = new LayoutRunnable(commentsLayout, 3);
                        messagePagesView.filled = true;
                        messagePageItem.setText(spanned);
                        int width = messagePagesView.contentWidth;
                        // 1073741824 is View.MeasureSpec.EXACTLY, so the header and text are
                        // measured at exactly contentWidth and then laid out inside the page's
                        // padding.
                        messagePagesView.headerView.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), CommentsLayout.heightSpec);
                        View headerView = messagePagesView.headerView;
                        headerView.layout(messagePagesView.getPaddingLeft(), messagePagesView.getPaddingTop(), messagePagesView.getPaddingLeft() + width, messagePagesView.getPaddingTop() + headerView.getMeasuredHeight());
                        messagePagesView.updateHeader();
                        messagePageItem.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), CommentsLayout.heightSpec);
                        messagePageItem.layout(messagePagesView.getPaddingLeft(), messagePagesView.getPaddingTop(), messagePagesView.getPaddingLeft() + width, messagePagesView.getPaddingTop() + messagePageItem.getMeasuredHeight());
                        messagePagesView.updateText();
                        // A running hide animation is cancelled first so it cannot fade the page
                        // out again after the show starts.
                        if (messagePagesView.hideAnimator.isRunning()) {
                            messagePagesView.hideAnimator.cancel();
                        }
                        // The show animator is created and started only once per page view; if it
                        // already exists it is not restarted.
                        if (messagePagesView.showAnimator == null) {
                            ValueAnimator showAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                            messagePagesView.showAnimator = showAnimator;
                            showAnimator.addUpdateListener(new AnimatorUpdateDispatcher(24, messagePagesView));
                            messagePagesView.showAnimator.addListener(new SwitchAnimatorListener(17, layoutRunnable));
                            messagePagesView.showAnimator.setDuration(350L);
                            messagePagesView.showAnimator.setInterpolator(AnimationInterpolator.DEFAULT);
                            messagePagesView.showAnimator.start();
                        }
                    }

                    // A null link leaves the current link state alone. A link that formatLink
                    // turns into null fades the link container out over 150 ms.
                    if (link != null) {
                        commentsLayout.link = link;
                        View linkContainer = commentsLayout.linkContainer;
                        String formattedLink = CommentsLayout.formatLink(link);
                        if (formattedLink != null) {
                            linkContainer.setAlpha(1.0f);
                            LinkView linkView = commentsLayout.linkView;
                            // The link view is shown only on its first link. Later links update
                            // commentsLayout.link but not the text that is displayed.
                            if (!linkView.shown) {
                                String linkText = CommentsLayout.formatLink(commentsLayout.link);
                                linkView.shown = true;
                                linkView.textView.setText(linkText);
                                if (linkView.hideAnimator.isRunning()) {
                                    linkView.hideAnimator.cancel();
                                }
                                if (linkView.showAnimator == null) {
                                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                                    linkView.showAnimator = valueAnimator;
                                    valueAnimator.addUpdateListener(new LinkAnimatorUpdater(linkView, 0));
                                    linkView.showAnimator.addListener(new LinkAnimatorListener());
                                    linkView.showAnimator.setDuration(350L);
                                    linkView.showAnimator.setInterpolator(AnimationInterpolator.DEFAULT);
                                    linkView.showAnimator.start();
                                }
                            }
                        } else if (commentsLayout.hasContent) {
                            linkContainer.animate().alpha(0.0f).setDuration(150L).start();
                        }
                    }
                    // Advancing pageCount makes the next call fill the next page and put a newline
                    // before its text; loading is cleared last.
                    commentsLayout.pageCount++;
                    commentsLayout.loading = false;
                    return;
                }
                // Finds, for each item, where the query words appear in its description and passes
                // the list of matches to the extractor.
                case 11: {
                    io.sentry.internal.debugmeta.c holder = (io.sentry.internal.debugmeta.c) this.target;
                    Extractor function1 = (Extractor) this.arg2;
                    String[] words = (String[]) this.arg1;
                    ArrayList items = (ArrayList) holder.b_3;
                    ArrayList matches = new ArrayList(2);
                    Iterator it = items.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Describable item = (Describable) it.next();
                        int nextIndex = index + 1;
                        // This guards the running index against int overflow.
                        if (index < 0) {
                            GestureExclusionRects.throwIndexOverflow();
                            throw null;
                        }
                        // A leading space lets " " + word match at the start of the text as well.
                        // The index found in the padded text equals the word's index in the
                        // unpadded text: for "red fox", " fox" is found at 4, and "fox" starts at
                        // 4 in the original.
                        String text = " " + item.describe();
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNull(locale, "getDefault(...)");
                        String lowerCase = text.toLowerCase(locale);
                        Intrinsics.checkNotNull(lowerCase, "toLowerCase(...)");
                        Pair2 range = null;
                        // Words are looked up in order, and the first one that is not found stops
                        // the loop. The range then covers the words found before it, and it stays
                        // null only when the first word is missing.
                        for (String word : words) {
                            int start = StringMatcher.indexOf(lowerCase, StringConcat.concat(" ", word), 0, false, 6);
                            if (start < 0) {
                                break;
                            }
                            if (range == null) {
                                range = new Pair2(start, word.length());
                            } else {
                                Object first = range.first;
                                // Each further word adds its length plus one for the space, while
                                // the start stays at the first word: "red" then "fox" in "red fox"
                                // gives start 0 and length 3 + 3 + 1 = 7.
                                int length = ((Number) range.second).intValue() + word.length() + 1;
                                range = new Pair2(first, length);
                            }
                        }
                        if (range != null) {
                            // Each match records the item's position in the list together with the
                            // character start and length.
                            matches.add(new SearchMatch(index, ((Number) range.first).intValue(), ((Number) range.second).intValue()));
                        }
                        index = nextIndex;
                    }
                    function1.extract(matches);
                    return;
                }
                // Returns a string to the web bridge as a JSON object such as {"value":"abc"} and
                // then hides the fragment's progress dialog if one exists.
                case 12: {
                    Extractor function1 = (Extractor) this.target;
                    String value = (String) this.arg2;
                    DiscoverWebBridge webViewBridge = (DiscoverWebBridge) this.arg1;

                    JSONObject jsonObject = new JSONObject().put("value", value);
                    Intrinsics.checkNotNull(jsonObject, "put(...)");
                    String json = jsonObject.toString();
                    Intrinsics.checkNotNull(json, "toString(...)");
                    function1.extract(new Response(json));
                    ProgressDialogHolder progressDialog = webViewBridge.parentFragment.progressDialog;
                    if (progressDialog != null) {
                        progressDialog.setShowing(false);
                        return;
                    }
                    return;
                }
                // Renders the whole paint canvas to a Bitmap for a thread waiting on the latch.
                case 13: {
                    final BrushSettings brushSettings = (BrushSettings) this.target;
                    Bitmap[] bitmapArr = (Bitmap[]) this.arg2;
                    CountDownLatch countDownLatch = (CountDownLatch) this.arg1;

                    PaintView paintView = brushSettings.paintView;
                    RenderView renderView = paintView.renderView;
                    Dimensions size = paintView.renderView.size;
                    CanvasListener result = renderView.getResultBitmap(new RectF(0.0f, 0.0f, size.width, size.height), false);
                    // When no result is produced, bitmapArr[0] keeps whatever it held before; the
                    // latch is released in both cases so the waiter does not block forever.
                    if (result != null) {
                        bitmapArr[0] = (Bitmap) result.bitmap;
                    }
                    countDownLatch.countDown();
                    return;
                }
                // Cases 14 to 16 only unpack their slots and hand them to static helpers of the
                // WebRTC renderers, in the order arg2 then arg1.
                case 14: {
                    EglRenderer renderer = (EglRenderer) this.target;

                    EglRenderer.f(renderer, (CountDownLatch) this.arg2, (EglRenderer.FrameListener) this.arg1);
                    return;
                }
                case 15: {
                    EglRenderer renderer = (EglRenderer) this.target;
                    EglRenderer.b(renderer, (CountDownLatch) this.arg2, (EglRenderer.RenderListener) this.arg1);
                    return;
                }
                case 16: {
                    VideoFileRenderer fileRenderer = (VideoFileRenderer) this.target;
                    VideoFileRenderer.d(fileRenderer, (VideoFrame.I420Buffer) this.arg2, (VideoFrame) this.arg1);
                    return;
                }
                // Finds the transport backend named by the context, lets it decorate the event and
                // schedules the result inside the guard's critical section as TaskRunnable job 2.
                case 17: {
                    EventScheduler scheduler = (EventScheduler) this.target;
                    TransportContextData transportContext = (TransportContextData) this.arg2;
                    String transportName = transportContext.backendName;
                    EventData event = (EventData) this.arg1;
                    Logger logger = EventScheduler.LOGGER;
                    try {
                        Backend backend = scheduler.backendRegistry.get(transportName);
                        // An unregistered backend name drops the event and logs a warning; nothing
                        // is thrown to the caller.
                        if (backend == null) {
                            String message = "Transport backend '" + transportName + "' is not registered";
                            logger.warning(message);
                            new IllegalArgumentException(message);
                            return;
                        }
                        ((EventStoreImpl) scheduler.guard).runCriticalSection(new TaskRunnable(scheduler, transportContext, ((DecoratingBackend) backend).decorate(event), 2));
                        return;
                    } catch (Exception e) {
                        logger.warning("Error scheduling event " + e.getMessage());
                        return;
                    }
                }
                // Handles the reply that begins a captcha verification. The reply is used when no
                // error came back or when handleError(error) returns true; otherwise the flow is
                // skipped with an unknown-server-error event.
                case 18: {
                    RpcError error = (RpcError) this.target;
                    CaptchaController controller = (CaptchaController) this.arg2;
                    BeginResult result = (BeginResult) this.arg1;


                    if (error == null || controller.handleError(error)) {
                        // An empty begin result means no verification is needed: a skip event is
                        // posted and the controller finishes with true.
                        if (Intrinsics.areEqual(result, BeginEmpty.INSTANCE)) {
                            LinkEvent emptyEvent = new CaptchaSkipEvent(CaptchaFailureType.VerificationEmpty, null);
                            emptyEvent.setSource(CaptchaController.getSource());
                            Logger2.postEvent(emptyEvent, UserConfig.events);
                            controller.finish(true);
                            return;
                        }
                        if (result instanceof BeginPayload) {
                            BeginPayload beginVerificationPayload = (BeginPayload) result;
                            VerificationState verificationState = controller.state;
                            // A payload is used only while the controller is in
                            // RequestVerification; in any other state it is ignored and, if logs
                            // are enabled, a debug line is written.
                            if (!(verificationState instanceof RequestVerification)) {
                                if (BuildVars.LOGS_ENABLED) {
                                    LogHelper.of(controller).debug("Unable to begin WebView verification, because captcha in wrong state: " + verificationState);
                                    return;
                                }
                                return;
                            }
                            RequestVerification requestVerification = (RequestVerification) verificationState;
                            CaptchaView captchaView = requestVerification.captchaView;
                            List list = requestVerification.pendingActions;
                            // The state changes to WebVerification, keeping the same view and
                            // pending actions, before the page starts loading.
                            controller.setState(new WebVerification(beginVerificationPayload, captchaView, list));
                            Uri.Builder builder = Uri.parse(beginVerificationPayload.url).buildUpon();
                            String lang = LocaleController.getLocaleStringIso639();
                            Intrinsics.checkNotNull(lang, "getLocaleStringIso639(...)");
                            // The payload URL gets two query parameters: lang, the ISO 639 locale
                            // code, and theme, which is "dark" or "light" depending on the current
                            // theme.
                            String captchaUrl = builder.appendQueryParameter("lang", lang).appendQueryParameter("theme", ThemeState.isDark() ? "dark" : "light").build().toString();
                            Intrinsics.checkNotNull(captchaUrl, "toString(...)");
                            captchaView.loadUrl(captchaUrl);
                            return;
                        }
                        return;
                    }
                    LinkEvent errorEvent = new CaptchaSkipEvent(CaptchaFailureType.RequestUnknownServerError, error.message);
                    errorEvent.setSource(CaptchaController.getSource());
                    Logger2.postEvent(errorEvent, UserConfig.events);
                    controller.finish(true);
                    return;
                }
                // Handles the reply to a captcha submission, using the same error gate as case 18.
                case 19: {
                    RpcError error = (RpcError) this.target;
                    CaptchaController controller = (CaptchaController) this.arg2;
                    SendResult result = (SendResult) this.arg1;

                    if (error == null || controller.handleError(error)) {
                        // Success posts a success event and finishes the controller with true.
                        if (result instanceof SendSuccess) {
                            if (BuildVars.LOGS_ENABLED) {
                                LogHelper.of(controller).debug("Verification completed successfully!");
                            }
                            LinkEvent successEvent = new CaptchaEvent(CaptchaState.Success);
                            successEvent.setSource(CaptchaController.getSource());
                            Logger2.postEvent(successEvent, UserConfig.events);
                            controller.finish(true);
                            return;
                        }
                        if (result instanceof SendRetry) {
                            LinkEvent retryEvent = new CaptchaEvent(CaptchaState.Retry);
                            retryEvent.setSource(CaptchaController.getSource());
                            Logger2.postEvent(retryEvent, UserConfig.events);
                            if (BuildVars.LOGS_ENABLED) {
                                LogHelper.of(controller).debug("Retrying verification...");
                            }
                            // On retry an active verification goes back to RequestVerification
                            // with its view and pending actions and the request is sent again. An
                            // idle controller ignores the retry, and any other state throws, which
                            // leaves run() through the outer catch.
                            VerificationState captchaState = controller.state;
                            if (captchaState instanceof ActiveVerification) {
                                ActiveVerification activeVerification = (ActiveVerification) captchaState;
                                CaptchaView captchaView = activeVerification.getCaptchaView();
                                List pendingActions = activeVerification.getPendingActions();
                                controller.setState(new RequestVerification(captchaView, pendingActions));
                                controller.retry();
                                return;
                            }
                            if (captchaState instanceof IdleVerification) {
                                return;
                            }
                            throw new ParcelRuntimeException(6);
                        }
                        // A failure posts an event carrying the server message and passes the same
                        // message to controller.fail.
                        if (result instanceof SendFailure) {
                            String message = ((SendFailure) result).message;
                            LinkEvent failedEvent = new CaptchaVerificationFailedEvent(message);
                            failedEvent.setSource(CaptchaController.getSource());
                            Logger2.postEvent(failedEvent, UserConfig.events);
                            controller.fail(message);
                            return;
                        }
                        return;
                    }
                    LinkEvent errorEvent = new CaptchaSkipEvent(CaptchaFailureType.SendUnknownServerError, error.message);
                    errorEvent.setSource(CaptchaController.getSource());
                    Logger2.postEvent(errorEvent, UserConfig.events);
                    controller.finish(true);
                    return;
                }
                // Applies user statuses fetched from the server, stores them, and posts a
                // notification.
                case 20: {
                    NameFormatter nameFormatter = (NameFormatter) this.target;
                    SharedPreferences.Editor edit = (SharedPreferences.Editor) this.arg2;
                    ObjectList statuses = (ObjectList) this.arg1;
                    // The "needGetStatuses" key is removed first, with commit() writing it
                    // synchronously; this happens even when statuses is null.
                    edit.remove("needGetStatuses").commit();
                    if (statuses != null) {
                        ArrayList users = new ArrayList();
                        Iterator it = statuses.iterator();
                        while (it.hasNext()) {
                            UserStatusUpdate statusUpdate = (UserStatusUpdate) it.next();
                            UserItem user = new UserItem();
                            // Null entries are skipped. Statuses of users already in memory are
                            // updated in place, and a UserItem holding only the id and status is
                            // collected for storage.
                            if (statusUpdate != null) {
                                UserStatus status = statusUpdate.status;
                                UserItem existingUser = nameFormatter.getUserController().getUser(statusUpdate.userId);
                                if (existingUser != null) {
                                    existingUser.status = status;
                                }
                                user.id = statusUpdate.userId;
                                user.status = status;
                                users.add(user);
                            }
                        }
                        // The stored users carry only an id and a status; true is passed to
                        // putUsers as its second argument.
                        nameFormatter.getStorage().putUsers(users, true);
                    }
                    // The notification is posted whether or not any statuses arrived.
                    nameFormatter.getNotifications().post(2, 4);
                    return;
                }
                // Installs a new sorted list and lookup map on the formatter; both fields are
                // replaced one after the other.
                case 21: {
                    NameFormatter nameFormatter = (NameFormatter) this.target;
                    ArrayList sortedList = (ArrayList) this.arg2;
                    HashMap hashMap = (HashMap) this.arg1;

                    nameFormatter.sortedList = sortedList;
                    nameFormatter.lookupMap = hashMap;
                    return;
                }
                // Runs the queued work on the current thread, then posts a CallbackRunnable with
                // id 24 and the looper thread to the UI thread. If the work throws, nothing is
                // posted.
                case 22: {
                    BackgroundQueue queue = (BackgroundQueue) this.target;
                    Runnable runnable = (Runnable) this.arg2;
                    LooperThread looperThread = (LooperThread) this.arg1;

                    runnable.run();
                    AndroidUtilities.runOnUiThread(new CallbackRunnable(queue, 24, looperThread));
                    return;
                }
                // Marks one dialog task as done and runs the completion task when the shared
                // counter reaches zero.
                case 23: {
                    DialogState taskHandler = (DialogState) this.target;
                    // The counter is a one-element array shared by all tasks of a group. Starting
                    // from {3}, the third call brings it to 0 and runs completionTask; a counter
                    // that starts at 0 goes to -1 and never triggers it.
                    int[] remaining = (int[]) this.arg2;
                    CompletionTask completionTask = (CompletionTask) this.arg1;

                    taskHandler.pendingTask = null;
                    taskHandler.ready = true;
                    int left = remaining[0] - 1;
                    remaining[0] = left;
                    if (left == 0) {
                        completionTask.run();
                        return;
                    }
                    return;
                }
                // Reports the file a download currently points to, for a thread waiting on the
                // latch.
                case 24: {
                    FileDownloadState taskHandler = (FileDownloadState) this.target;
                    File[] fileArr = (File[]) this.arg2;
                    CountDownLatch countDownLatch = (CountDownLatch) this.arg1;

                    int state = taskHandler.state;
                    // Only a download in state 3 that was not cancelled hands back finalFile;
                    // every other case hands back tempFile.
                    if (state == 3 && !taskHandler.cancelled) {
                        File file = taskHandler.finalFile;
                        fileArr[0] = file;
                    } else {
                        fileArr[0] = taskHandler.tempFile;
                    }
                    countDownLatch.countDown();
                    return;
                }
                // Fetches the HMS app id and reports the result to the callback.
                case 25: {
                    Context context = (Context) this.target;
                    IdFetchCallback callback = (IdFetchCallback) this.arg2;
                    io.sentry.internal.debugmeta.c logTag = (io.sentry.internal.debugmeta.c) this.arg1;

                    try {
                        String id = HmsInstanceId.getInstance(context).getId();
                        // A null id makes checkNotNull throw a NullPointerException, which the
                        // catch below turns into FetchFailed.
                        Intrinsics.checkNotNull(id, "getId(...)");
                        callback.onResult(new FetchedResult(id));
                    } catch (Throwable th) {
                        if (BuildVars.LOGS_ENABLED) {
                            LogHelper.of(logTag).error("Unable to fetch app id", th);
                        }
                        callback.onResult(FetchFailed.INSTANCE);
                    }
                    return;
                }
                // Reads app-market referrer details and passes them on only when they are present.
                case 26: {
                    MapProvider mapProvider = (MapProvider) this.target;
                    Context context = (Context) this.arg2;
                    ReferrerCallback referrerCallback = (ReferrerCallback) this.arg1;

                    try {
                        ReferrerDetails referrerDetails = MapProvider.readAppMarketInfo(context);
                        if (referrerDetails != null) {
                            referrerCallback.onReferrer(referrerDetails);
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        if (BuildVars.LOGS_ENABLED) {
                            AndroidLogger.defaultLogger.error(th);
                            return;
                        }
                        return;
                    }
                }
                // Passes a loaded drawable and its label to the loader's target.
                case 27: {
                    IconLoader iconLoader = (IconLoader) this.target;
                    Drawable drawable = (Drawable) this.arg2;
                    String label = (String) this.arg1;

                    iconLoader.target.onLoaded(drawable, label);
                    return;
                }
                case 28: {
                    LocationSearchAdapter locationAdapter = (LocationSearchAdapter) this.target;
                    String address = (String) this.arg2;
                    Location location = (Location) this.arg1;

                    // The adapter is removed from the pending set before its callback runs, so a
                    // request started from inside onLocationResolved is tracked as a new one.
                    DeviceInfo.pendingRequests.remove(locationAdapter);
                    locationAdapter.onLocationResolved(location, address);
                    return;
                }
                // Any taskId not listed above: replaces a tile entry, caches it by timestamp,
                // saves the tiles and posts global notification 139.
                default: {
                    DeviceInfo devAreaDebugOverlay = (DeviceInfo) this.target;
                    TileInfo tileInfo = (TileInfo) this.arg2;
                    TileInfo tileInfo2 = (TileInfo) this.arg1;

                    ArrayList tiles = devAreaDebugOverlay.tiles;
                    // A null old tile means the new tile is only appended, with nothing removed.
                    if (tileInfo != null) {
                        tiles.remove(tileInfo);
                    }
                    tiles.add(tileInfo2);
                    devAreaDebugOverlay.tileCache.put(tileInfo2.timestamp, tileInfo2);
                    DeviceInfo.saveTiles();
                    NotificationCenter.getGlobalInstance().post(139);
                    return;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. Its declared RuntimeException return type lets this line
            // be written as a throw, which tells the compiler the catch block ends here.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from run() without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so run() needs no throws clause.
        // Generic casts are erased at runtime, so the original Throwable keeps its own type and
        // stack trace; an IOException, for example, leaves run() as an IOException.
        throw (T) thrown;
    }
}
