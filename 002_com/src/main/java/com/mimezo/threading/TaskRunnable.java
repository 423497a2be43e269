/*
 * Packs a task code and two objects into one Runnable, and run() switches on the code to decide
 * what happens. Each case casts target and argument to the types it expects, so a wrong pairing
 * fails with ClassCastException. Some cases start further work by building new TaskRunnable or
 * callback objects: snapshot saving hands off to a type 4 apply step, and NamedThreadFactory wraps
 * each thread body in type 0. Any throwable that escapes a case is rethrown unchanged through
 * sneakyThrow, so checked exceptions leave run() without being wrapped.
 */
package com.mimezo.threading;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Process;
import android.os.StrictMode;
import android.text.TextWatcher;
import android.view.Choreographer;
import android.view.View;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.auth.SignUpFragment;
import com.mimezo.auth.PasswordCellType;
import com.mimezo.auth.PasswordFragment;
import com.mimezo.auth2.AuthorizationItem;
import com.mimezo.auth2.AuthorizationObject;
import com.mimezo.callbacks.DispatchCallback;
import com.mimezo.chatui.TlDraft;
import com.mimezo.clicks.ActionBarLayout;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.config.ConfigItem;
import com.mimezo.config.ConfigMessage;
import com.mimezo.config.ConfigNotModified;
import com.mimezo.contacts4.SortOrder;
import com.mimezo.content.EditTextField;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.database.SqlStatement;
import com.mimezo.discover.AppPendingSnapshot;
import com.mimezo.discover.AppSnapshot;
import com.mimezo.discover.DiscoverConfig;
import com.mimezo.discover.DiscoverController;
import com.mimezo.discover.DiscoverState;
import com.mimezo.discover.Idle;
import com.mimezo.discover.Loaded;
import com.mimezo.discover.OauthUrlLoading;
import com.mimezo.discover.Refreshing;
import com.mimezo.files.FileIterator;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.futures.ResultFuture;
import com.mimezo.hashtags.ChatLookupTask;
import com.mimezo.hashtags.HashtagEntry;
import com.mimezo.hashtags.HashtagSaveTask;
import com.mimezo.pe.TaggedHolder;
import com.mimezo.homecountry.AccountSwitch;
import com.mimezo.invitelink.ParseResult;
import com.mimezo.invitelink.ParseSuccess;
import com.mimezo.groupcall4.GroupCallManager;
import com.mimezo.groupcall4.JoinRequest;
import com.mimezo.groupcall4.JoinRequestInvite;
import com.mimezo.groupcall5.JoinCallFragment;
import com.mimezo.groupcall5.OverlayContainer;
import com.mimezo.groupcall5.VoipGroupCallSheet;
import com.mimezo.messenger.R;
import com.mimezo.regex.FileWalker;
import com.mimezo.reporting.Envelope;
import com.mimezo.result3.Error;
import com.mimezo.result3.Mappable;
import com.mimezo.result3.Ok;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tasks.ChipView;
import com.mimezo.tasks.DialogAction;
import com.mimezo.tasks.TextChangeListener;
import com.mimezo.tasks2.ChatController;
import com.mimezo.tasks2.ChatHost;
import com.mimezo.tasks2.ContactsUpdateTask;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.NameFormatter;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.tasks2.ByteUtils;
import com.mimezo.tgnet.jni.ConnectionsManagerJni;
import com.mimezo.ui2.CellAction;
import com.mimezo.ui2.RecycleCell;
import com.mimezo.vision.AppHelper;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.SpotlightIntegration;
import io.sentry.a1;
import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.e1;
import io.sentry.p;
import io.sentry.r3;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * Runs one of several small tasks, chosen by {@link #taskType}, on {@link #target} and {@link #argument}.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Picks the branch in run(). Codes 0 to 28 have their own case, and any other value falls into
     * the default branch, which expects a scope cache target and a Runnable argument.
     */
    public final int taskType;
    /**
     * The object the task acts on; its expected type depends on taskType. Only case 7 checks it
     * for null before use.
     */
    public final Object target;
    /**
     * The second input, typed per case like target. Cases 26 and 28 take a separate path when it
     * is null instead of serializing it.
     */
    public final Object argument;

    @Override
    public final void run() {
        // Every throwable raised in a case, checked or not, reaches the outer catch and is
        // rethrown as the same object, so callers see the original exception type.
        try {
            switch (taskType) {
                case 0:
                    // This case runs as the body of a thread made by NamedThreadFactory, so
                    // Process.setThreadPriority, which affects the calling thread, changes the
                    // worker thread and not the thread that created it.
                    NamedThreadFactory namedThreadFactory = (NamedThreadFactory) target;
                    Runnable runnable = (Runnable) argument;
                    Process.setThreadPriority(namedThreadFactory.priority);
                    StrictMode.ThreadPolicy threadPolicy = namedThreadFactory.threadPolicy;
                    // With a null policy the thread keeps whatever StrictMode policy it already
                    // had.
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    runnable.run();
                    break;
                case 1:
                    Callable callable = (Callable) target;
                    // The future is read from the holder's payload field. The callable's result
                    // completes it; an Exception thrown by the callable completes it exceptionally
                    // instead of escaping run(), while an Error still propagates.
                    ResultFuture future = (ResultFuture) ((TaggedHolder) argument).payload;
                    try {
                        future.complete(callable.call());
                        break;
                    } catch (Exception e) {
                        future.completeExceptionally(e);
                        break;
                    }
                case 2:
                    DiscoverController discoverController = (DiscoverController) target;
                    AppPendingSnapshot appPendingSnapshot = (AppPendingSnapshot) argument;
                    File snapshotsDir = discoverController.getSnapshotsDir();
                    // The encoded tag prefixes both image file names, so a tag containing a slash
                    // becomes %2F instead of naming a subdirectory. The UTF-8 name can raise a
                    // checked exception, which the outer catch passes on.
                    String encodedTag = URLEncoder.encode(appPendingSnapshot.tag, "UTF-8");
                    boolean debugEnabled = BuildVars.LOGS_ENABLED;
                    if (debugEnabled) {
                        ToStringHelper.logFor(discoverController).debug("Saving snapshot images...");
                    }
                    // Each file reference stays null when its bitmap is absent, and that null is
                    // passed into the AppSnapshot as is.
                    File file = null;
                    Bitmap bitmap = appPendingSnapshot.favicon;
                    if (bitmap != null) {
                        file = new File(snapshotsDir, ToStringAndHash.concat(encodedTag, "-favicon.png"));
                        // The favicon is scaled to a square of 24 dp on each side and written as
                        // PNG.
                        DiscoverController.saveScaledBitmap(bitmap, DensityUtils.dp(24), DensityUtils.dp(24), Bitmap.CompressFormat.PNG, file);
                    }
                    File file2 = null;
                    Bitmap bitmap2 = appPendingSnapshot.screenshot;
                    if (bitmap2 != null) {
                        file2 = new File(snapshotsDir, ToStringAndHash.concat(encodedTag, "-screenshot.jpg"));
                        // The screenshot is halved in each dimension with integer division and
                        // written as JPEG; for example, 1080 by 2341 becomes 540 by 1170.
                        DiscoverController.saveScaledBitmap(bitmap2, bitmap2.getWidth() / 2, bitmap2.getHeight() / 2, Bitmap.CompressFormat.JPEG, file2);
                    }
                    if (debugEnabled) {
                        ToStringHelper.logFor(discoverController).debug("Snapshot images saved! (" + file + ", " + file2 + ")");
                    }
                    // The snapshot's timestamp is the native current time for the controller's
                    // account, not the device clock.
                    AppSnapshot appSnapshot = new AppSnapshot(appPendingSnapshot.tag, appPendingSnapshot.url, appPendingSnapshot.name, appPendingSnapshot.state, file, file2, ConnectionsManagerJni.nativeGetCurrentTime(discoverController.getAccountInstance().currentAccount));
                    // Applying the snapshot is handed to AppUtils.runOnUiThread as a type 4 task,
                    // so the controller is updated there and not on the thread that wrote the
                    // files.
                    AppUtils.runOnUiThread(new TaskRunnable(discoverController, 4, appSnapshot));
                    break;
                case 3:
                    DiscoverController discoverController2 = (DiscoverController) target;
                    File file3 = (File) argument;
                    try {
                        boolean loggingEnabled = BuildVars.LOGS_ENABLED;
                        if (loggingEnabled) {
                            ToStringHelper.logFor(discoverController2).debug("Deleting snapshots at " + file3);
                        }
                        // Every file the walker yields is deleted in turn, starting from the given
                        // snapshot root.
                        FileIterator fileIterator = new FileIterator(new FileWalker(file3));
                        boolean allDeleted = true;
                        while (fileIterator.hasNext()) {
                            File file4 = (File) fileIterator.next();
                            if (!file4.delete()) {
                                // A failed delete counts against the result only if the file still
                                // exists, so a file that disappeared in the meantime still counts
                                // as deleted.
                                allDeleted = file4.exists() ? false : allDeleted;
                            }
                        }
                        if (loggingEnabled) {
                            ToStringHelper.logFor(discoverController2).debug("Snapshots deleted = " + allDeleted + " at " + file3);
                            break;
                        } else {
                            break;
                        }
                    } catch (Throwable throwable) {
                        if (BuildVars.LOGS_ENABLED) {
                            ToStringHelper.logFor(discoverController2).error("Unable to delete snapshots at " + file3, throwable);
                            return;
                        }
                        return;
                    }
                case 4:
                    DiscoverController.applySnapshot((DiscoverController) target, (AppSnapshot) argument);
                    return;
                case 5:
                    DiscoverController discoverController4 = (DiscoverController) target;
                    ConfigMessage configMessage = (ConfigMessage) argument;
                    if (BuildVars.LOGS_ENABLED) {
                        if (configMessage instanceof ConfigItem) {
                            ToStringHelper.logFor(discoverController4).debug("Config loaded successfully!");
                        } else if (configMessage instanceof ConfigNotModified) {
                            ToStringHelper.logFor(discoverController4).debug("Config is not modified!");
                        }
                    }
                    // This value holds seconds, not milliseconds, plus 300, which is five minutes
                    // ahead: at 1,700,000,000 seconds it holds 1,700,000,300. Every new state
                    // built below receives it.
                    int currentTimeMillis = ((int) (System.currentTimeMillis() / 1000)) + 300;
                    if (configMessage instanceof ConfigItem) {
                        ConfigItem configItem = (ConfigItem) configMessage;
                        String optString = "";
                        try {
                            // Only the url key is read. A missing key also yields the empty
                            // string, and that empty url is stored just like a real one.
                            optString = new JSONObject(configItem.config.json).optString("url", "");
                        } catch (Throwable ignored) {
                            // an unreadable config leaves the url empty
                        }
                        // The new url and hash go into the controller's fields and are mirrored
                        // into preferences under discoverConfigUrl and discoverConfigHash. apply()
                        // writes them to disk in the background.
                        discoverController4.configUrl = optString;
                        discoverController4.configHash = configItem.hash;
                        SharedPreferences.Editor edit2 = discoverController4.prefs.edit();
                        edit2.putString("discoverConfigUrl", discoverController4.configUrl);
                        edit2.putInt("discoverConfigHash", discoverController4.configHash);
                        edit2.apply();
                    } else if (!(configMessage instanceof ConfigNotModified)) {
                        throw new ParcelRuntimeException(6);
                    }
                    // The current state picks the next one. Loaded and Refreshing become Loaded,
                    // with the config copied and its url replaced. Idle moves to OauthUrlLoading
                    // and starts the OAuth url request. OauthUrlLoading is rebuilt with the new
                    // url but no new request. Any other state is left unchanged and only logged.
                    DiscoverState discoverState2 = discoverController4.state;
                    if (discoverState2 instanceof Loaded) {
                        discoverController4.setState(new Loaded(DiscoverConfig.copy(((Loaded) discoverState2).config, discoverController4.configUrl, null, 2), currentTimeMillis));
                        return;
                    } else if (discoverState2 instanceof Idle) {
                        discoverController4.setState(new OauthUrlLoading(discoverController4.configUrl, currentTimeMillis));
                        discoverController4.requestOauthUrl();
                        return;
                    } else {
                        if (discoverState2 instanceof Refreshing) {
                            discoverController4.setState(new Loaded(DiscoverConfig.copy(((Refreshing) discoverState2).config, discoverController4.configUrl, null, 2), currentTimeMillis));
                            return;
                        }
                        if (discoverState2 instanceof OauthUrlLoading) {
                            discoverController4.setState(new OauthUrlLoading(discoverController4.configUrl, currentTimeMillis));
                            return;
                        }
                        if (BuildVars.LOGS_ENABLED) {
                            ToStringHelper.logFor(discoverController4).debug("Unable to update config state, because it's in unexpected state: " + discoverState2);
                            return;
                        }
                        return;
                    }
                case 6:
                    ActionBarLayout layout = (ActionBarLayout) target;
                    layout.removeFragment((BaseFragment) argument);
                    // 8 is View.GONE, so once the fragment is removed, the layout is hidden, and
                    // so is its background view when present.
                    layout.setVisibility(8);
                    View backgroundView = layout.backgroundView;
                    if (backgroundView != null) {
                        backgroundView.setVisibility(8);
                    }
                    break;
                case 7:
                    BaseFragment baseFragment = (BaseFragment) target;
                    BaseFragment baseFragment2 = (BaseFragment) argument;
                    // The target fragment may be null. In that case only the argument fragment
                    // gets onTransitionEnd, with true as its first flag, followed by onShown.
                    if (baseFragment != null) {
                        baseFragment.onTransitionEnd(false, false);
                    }
                    baseFragment2.onTransitionEnd(true, false);
                    baseFragment2.onShown();
                    break;
                case 8:
                    EditTextField editTextField = (EditTextField) target;
                    editTextField.editText.removeTextChangedListener((TextChangeListener) argument);
                    break;
                case 9:
                    EditTextField editTextField2 = (EditTextField) target;
                    TextWatcher textWatcher = (TextWatcher) argument;
                    // The error is cleared first, then the watcher is detached so later edits no
                    // longer reach it.
                    editTextField2.hideError();
                    editTextField2.editText.removeTextChangedListener(textWatcher);
                    break;
                case 10:
                    ParseResult parseResult = (ParseResult) target;
                    SignUpFragment signUpFragment = (SignUpFragment) argument;
                    // The cast requires a ParseSuccess target; any other ParseResult throws
                    // ClassCastException through the outer catch. A null value skips applyInput
                    // entirely.
                    String parsedValue = ((ParseSuccess) parseResult).value;
                    if (parsedValue != null) {
                        signUpFragment.applyInput("", parsedValue);
                        break;
                    } else {
                        return;
                    }
                case 11:
                    SignUpFragment signUpFragment2 = (SignUpFragment) target;
                    String errorMessage = (String) argument;
                    // Shows an error dialog whose message is the argument string, with a single OK
                    // button bound to DialogAction(8).
                    AlertDialog alertDialogBuilder = new AlertDialog(0, signUpFragment2.getHostContext(), signUpFragment2.theme);
                    alertDialogBuilder.title = signUpFragment2.getString(R.string.SomethingWentWrong);
                    alertDialogBuilder.message = errorMessage;
                    String okText = signUpFragment2.getString(R.string.OK);
                    DialogAction dialogAction = new DialogAction(8);
                    alertDialogBuilder.positiveButtonText = okText;
                    alertDialogBuilder.positiveButtonListener = dialogAction;
                    alertDialogBuilder.show();
                    View view = signUpFragment2.fragmentView;
                    // The loading indicator is switched off only when the fragment view is a
                    // ChipView; otherwise the dialog is the only visible effect.
                    ChipView chipView = view instanceof ChipView ? (ChipView) view : null;
                    if (chipView != null) {
                        chipView.setLoading(false);
                        break;
                    }
                    break;
                case 12:
                    ((PasswordFragment) target).selectCell((PasswordCellType) argument);
                    break;
                case 13:
                    TlDraft tlDraft = (TlDraft) target;
                    String query = (String) argument;
                    // Message search runs only when enabled, using the draft's chat, bot and peer
                    // filters. The contact search below runs in every case.
                    if (tlDraft.searchMessages) {
                        tlDraft.searchHelper.search(query, true, false, tlDraft.searchChats, tlDraft.searchBots, false, 0, tlDraft.searchPeerId, -1, 1, null);
                    }
                    // The selected account is read once here and passed to both the contacts cache
                    // lookup and the background task, together with the query.
                    int currentAccount = UserConfig.selectedAccount;
                    ArrayList sortedContacts = NameFormatter.getInstance(currentAccount).contactsCache.getSorted(SortOrder.ByName);
                    // The sorted contacts are copied into a new ArrayList before posting, so the
                    // queued task receives its own list rather than the cache's list object.
                    ArrayList arrayList = new ArrayList(sortedContacts);
                    tlDraft.searching = true;
                    // Each search takes the next id and marks it active. For example, with
                    // nextRequestId at 5, this search posts id 5, activeRequestId becomes 5, and
                    // nextRequestId becomes 6.
                    int requestId = tlDraft.nextRequestId;
                    tlDraft.nextRequestId = requestId + 1;
                    tlDraft.activeRequestId = requestId;
                    ByteUtils.searchQueue.postRunnable(new ContactsUpdateTask(tlDraft, query, requestId, arrayList, currentAccount));
                    break;
                case 14:
                    HashtagSaveTask hashtagSaveTask = (HashtagSaveTask) target;
                    ArrayList arrayList2 = (ArrayList) argument;
                    int account = hashtagSaveTask.currentAccount;
                    try {
                        // All writes share one transaction, and the commit is reached only after
                        // every insert and delete has stepped without an exception. Any exception
                        // is logged and the case ends without committing.
                        ChatController.getInstance(account).database.beginTransaction();
                        SqlStatement statement = ChatController.getInstance(account).database.prepare("REPLACE INTO hashtag_recent_v2 VALUES(?, ?)");
                        // only the first 100 hashtags are kept, the rest are removed below
                        for (int index = 0; index < arrayList2.size() && index != 100; index++) {
                            HashtagEntry hashtagEntry = (HashtagEntry) arrayList2.get(index);
                            // The prepared statement is reset before each bind so it can be
                            // stepped again with the next entry's values.
                            statement.reset();
                            statement.bindString(1, hashtagEntry.tag);
                            statement.bindInt(2, hashtagEntry.date);
                            statement.step();
                        }
                        statement.close();
                        // Entries beyond the first 100 are deleted, matching their tag against the
                        // id column. With 130 entries, indexes 0 to 99 are written and 100 to 129
                        // are removed.
                        if (arrayList2.size() > 100) {
                            SqlStatement deleteStatement = ChatController.getInstance(account).database.prepare("DELETE FROM hashtag_recent_v2 WHERE id = ?");
                            for (int index = 100; index < arrayList2.size(); index++) {
                                deleteStatement.reset();
                                deleteStatement.bindString(1, ((HashtagEntry) arrayList2.get(index)).tag);
                                deleteStatement.step();
                            }
                            deleteStatement.close();
                        }
                        ChatController.getInstance(account).database.commitTransaction();
                        break;
                    } catch (Exception e2) {
                        Logger2.logException(e2);
                        break;
                    }
                case 15:
                    ChatLookupTask chatLookupTask = (ChatLookupTask) target;
                    String lookupQuery = (String) argument;
                    // Resolves the query for the task's peer on its account, and delivers the
                    // outcome through a DispatchCallback of type 17 that carries the same query.
                    ChatHost.getInstance(chatLookupTask.currentAccount).resolve(chatLookupTask.peer, lookupQuery, true, new DispatchCallback(chatLookupTask, 17, lookupQuery));
                    break;
                case 16:
                    RecycleCell recycleCell = (RecycleCell) target;
                    RecycleCell recycleCell2 = (RecycleCell) argument;
                    // The CellAction is posted on the target cell but acts on the argument cell.
                    recycleCell.post(new CellAction(recycleCell2, 2));
                    break;
                case 17:
                    Mappable mappable = (Mappable) target;
                    VoipGroupCallSheet voipGroupCallSheet = (VoipGroupCallSheet) argument;
                    // An Ok result opens the group call with the returned manager only when the
                    // sheet has a parent layout, and otherwise does nothing. An Error is logged
                    // and triggers onJoinFailed. Any other Mappable throws.
                    if (mappable instanceof Ok) {
                        if (BuildVars.LOGS_ENABLED) {
                            ToStringHelper.logFor(voipGroupCallSheet).debug("Joined from incoming group call screen successfully. Switching to group call activity... (createOrJoin)");
                        }
                        GroupCallManager manager = (GroupCallManager) ((Ok) mappable).value;
                        ActionBarLayout actionBarLayout = voipGroupCallSheet.parentLayout;
                        if (actionBarLayout != null) {
                            AppHelper.openGroupCall(actionBarLayout, manager, true, false);
                            break;
                        }
                    } else if (mappable instanceof Error) {
                        if (BuildVars.LOGS_ENABLED) {
                            ToStringHelper.logFor(voipGroupCallSheet).severe("createOrJoin returned error! " + ((Error) mappable).error);
                        }
                        voipGroupCallSheet.onJoinFailed();
                        break;
                    } else {
                        throw new ParcelRuntimeException(6);
                    }
                    break;
                case 18:
                    JoinCallFragment joinCallFragment = (JoinCallFragment) target;
                    AuthorizationObject authorizationObject = (AuthorizationObject) argument;
                    // The account switch always comes first. After that, only an invite request is
                    // joined; any other request is logged as a warning when logs are enabled.
                    AccountSwitch.apply(joinCallFragment.host, ((AuthorizationItem) authorizationObject).account, false);
                    JoinRequest joinRequest = joinCallFragment.request;
                    if (!(joinRequest instanceof JoinRequestInvite)) {
                        if (BuildVars.LOGS_ENABLED) {
                            ToStringHelper.logFor(joinCallFragment).warn("invalid state for " + joinRequest);
                            break;
                        }
                    } else {
                        joinCallFragment.join(((JoinRequestInvite) joinRequest).invite);
                        break;
                    }
                    break;
                case 19:
                    // The target must be a JoinCallFragment. Nothing is removed when its overlay
                    // is null.
                    ViewFragment viewFragment = (JoinCallFragment) target;
                    View view2 = (View) argument;
                    OverlayContainer overlayContainer = (OverlayContainer) viewFragment.overlay;
                    if (overlayContainer != null) {
                        overlayContainer.rootLayout.removeView(view2);
                        break;
                    }
                    break;
                // Passes the shutdown timeout in milliseconds, read from target's g(), to the
                // argument's a.
                case 20:
                    ((a1) argument).a(((r3) target).g().getShutdownTimeoutMillis());
                    break;
                case 21:
                    SpotlightIntegration spotlightIntegration = (SpotlightIntegration) target;
                    Envelope envelope = (Envelope) argument;
                    try {
                        SentryOptions sentryOptions = spotlightIntegration.a;
                        if (sentryOptions == null) {
                            throw new IllegalArgumentException("SentryOptions are required to send envelopes.");
                        }
                        // When the options give no spotlight connection url, one of two fixed
                        // local stream addresses is used, chosen by the io.sentry.util.g.a flag.
                        HttpURLConnection connection = SpotlightIntegration.g(sentryOptions.getSpotlightConnectionUrl() == null ? io.sentry.util.g.a ? "http://10.0.2.2:8969/stream" : "http://localhost:8969/stream" : spotlightIntegration.a.getSpotlightConnectionUrl());
                        // The envelope is serialized straight into a GZIP stream over the
                        // connection. Try-with-resources closes both streams before the finally
                        // block reads the response.
                        try (OutputStream outputStream = connection.getOutputStream();
                             GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream)) {
                            spotlightIntegration.a.getSerializer().a(envelope, gzipStream);
                        } catch (Throwable sendError) {
                            // A failure while writing is logged at error level and does not
                            // prevent the response code from being read below.
                            spotlightIntegration.b.log(SentryLevel.ERROR, "An exception occurred while submitting the envelope to the Sentry server.", sendError);
                        } finally {
                            // The response code is read and logged whether or not the write
                            // succeeded. An exception from this read goes to the outer catch and
                            // is logged as a connection error.
                            int responseCode = connection.getResponseCode();
                            spotlightIntegration.b.log(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", Integer.valueOf(responseCode));
                            SpotlightIntegration.c(connection);
                        }
                    } catch (Exception e4) {
                        spotlightIntegration.b.log(SentryLevel.ERROR, "An exception occurred while creating the connection to spotlight.", e4);
                    }
                    return;
                case 22:
                    // Both spans are passed unchanged to ActivityLifecycleIntegration.g; the
                    // constructor that takes the integration builds tasks of this type.
                    ActivityLifecycleIntegration.g((e1) target, (e1) argument);
                    break;
                case 23:
                    AnrIntegration anrIntegration = (AnrIntegration) target;
                    SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) argument;
                    // The lock token from c.a() is held while b is checked and c is called, and
                    // try-with-resources releases it even if c throws.
                    try (p lockToken = anrIntegration.c.a()) {
                        if (!anrIntegration.b) {
                            anrIntegration.c(sentryAndroidOptions);
                        }
                    }
                    break;
                case 24:
                    ((io.sentry.android.core.c0) target).f((ILogger) argument);
                    break;
                case 25:
                    io.sentry.android.core.internal.util.p frameCollector = (io.sentry.android.core.internal.util.p) target;
                    ILogger iLogger = (ILogger) argument;
                    try {
                        // Choreographer.getInstance() throws on a thread that has no Looper. That
                        // failure is logged and j is left unchanged.
                        frameCollector.j = Choreographer.getInstance();
                        break;
                    } catch (Throwable choreographerError) {
                        iLogger.log(SentryLevel.ERROR, "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.", choreographerError);
                        break;
                    }
                case 26:
                    io.sentry.cache.f scopeCache = (io.sentry.cache.f) target;
                    io.sentry.protocol.j0 user = (io.sentry.protocol.j0) argument;
                    // A null user is passed by file name to a, instead of being serialized under
                    // the scope cache directory.
                    if (user == null) {
                        scopeCache.a("user.json");
                        break;
                    } else {
                        io.sentry.cache.a.d(scopeCache.a_3, user, ".scope-cache", "user.json");
                        break;
                    }
                case 27:
                    io.sentry.cache.f scopeCache2 = (io.sentry.cache.f) target;
                    io.sentry.e breadcrumb = (io.sentry.e) argument;
                    try {
                        ((io.sentry.cache.tape.e) scopeCache2.b.a()).n(breadcrumb);
                        break;
                    } catch (IOException e5) {
                        scopeCache2.a_3.getLogger().log(SentryLevel.ERROR, "Failed to add breadcrumb to file queue", e5);
                        break;
                    }
                case 28:
                    io.sentry.cache.f scopeCache3 = (io.sentry.cache.f) target;
                    String transaction = (String) argument;
                    // Works like the user case: a null transaction goes to a, and any other name
                    // is serialized as transaction.json in the scope cache directory.
                    if (transaction == null) {
                        scopeCache3.a("transaction.json");
                        break;
                    } else {
                        io.sentry.cache.a.d(scopeCache3.a_3, transaction, ".scope-cache", "transaction.json");
                        break;
                    }
                default:
                    // Any code without its own case lands here. The argument is run, and any
                    // throwable it raises is logged at error level instead of leaving run().
                    io.sentry.cache.f scopeCache4 = (io.sentry.cache.f) target;
                    try {
                        ((Runnable) argument).run();
                        break;
                    } catch (Throwable taskError) {
                        scopeCache4.a_3.getLogger().log(SentryLevel.ERROR, "Serialization task failed", taskError);
                        break;
                    }
            }
        } catch (Throwable thrown) {
            // This throw is never reached because sneakyThrow always throws; writing it lets the
            // catch block end without falling through.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Ignores the integration argument and builds a type 22 task from the two spans.
     */
    public TaskRunnable(ActivityLifecycleIntegration activityLifecycleIntegration, e1 ttfdSpan, e1 ttidSpan) {
        this.taskType = 22;
        this.target = ttfdSpan;
        this.argument = ttidSpan;
    }

    /**
     * The caller must pair taskType with a target and argument of the exact types that case casts
     * to, or run() fails with ClassCastException.
     */
    public TaskRunnable(Object target, int taskType, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    // Lets run() pass on checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at run time and the original
        // throwable is thrown as is.
        throw (T) thrown;
    }
}
