/*
 * Packs one deferred action into a Runnable that can be posted to a queue, an executor or the UI
 * thread. The constructor stores a task id, a target and an argument, and run() switches on the
 * id, casts both objects to the types that branch expects and performs the action. Several
 * branches schedule follow-up work as new TaskRunner, LongValueTask or FloatPairTask instances; an
 * authorization submit, for example, is followed by a separate location-processing task on the
 * global queue. Callers must pair each id with matching target and argument types, because no cast
 * is checked until run() executes.
 */
package com.mimezo.tl.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;

import com.mimezo.audio.AudioDevice;
import com.mimezo.auth.PasswordMode;
import com.mimezo.auth2.AuthorizationItem;
import com.mimezo.auth2.AuthorizationObject;
import com.mimezo.call.ActiveCallState;
import com.mimezo.call.CallEndReason;
import com.mimezo.call.CallManager2;
import com.mimezo.call.NativeCallInstance;
import com.mimezo.th.ImageDownloadTask;
import com.mimezo.th.SelectionState;
import com.mimezo.th.SessionEntry;
import com.mimezo.clicks.ActionItem;
import com.mimezo.countrysearch.Country;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.events2.OnAudioOutputSourceChanged;
import com.mimezo.filelog.FileLogger;
import com.mimezo.location4.FileLocation;
import com.mimezo.groupcall3.GroupParticipantsResult;
import com.mimezo.groupcall3.SendSignalingDataRequest;
import com.mimezo.groupcall4.ConnectionState;
import com.mimezo.groupcall4.ContactsCache;
import com.mimezo.groupcall4.GroupCallManager;
import com.mimezo.header.CollapsingHeaderView;
import com.mimezo.header.ExpandableLayout;
import com.mimezo.k1.m1;
import com.mimezo.logger.Loggers;
import com.mimezo.login.AuthSubmitter;
import com.mimezo.login.PhoneLoginFragment;
import com.mimezo.login.SignUpPhoneEditScreen;
import com.mimezo.p4.g0;
import com.mimezo.photos.Photo;
import com.mimezo.account.CheckUsername;
import com.mimezo.tl2.RpcError;
import com.mimezo.schema.Identifiable3;
import com.mimezo.schema.Identifiable6;
import com.mimezo.schema.InputPhoneCall;
import com.mimezo.schema.PhotoItem;
import com.mimezo.schema.TypedObject3;
import com.mimezo.schema.UpdateBase;
import com.mimezo.schema.UserItem;
import com.mimezo.schema.UserProfilePhotoItem;
import com.mimezo.settings2.PopupController;
import com.mimezo.settings2.ResultActionHandler;
import com.mimezo.settings2.SettingsAdapter;
import com.mimezo.settings2.SettingsFragment;
import com.mimezo.settings2.UsernameCheck;
import com.mimezo.settings2.UsernameState;
import com.mimezo.settings2.ViewsHolder;
import com.mimezo.support.AppUtils;
import com.mimezo.support.CloseUtils;
import com.mimezo.support.ViewUtils;
import com.mimezo.tasks.CallbackDispatcher;
import com.mimezo.tasks.FloatPairTask;
import com.mimezo.tasks.ResultCallback;
import com.mimezo.tasks.StaticInitializer;
import com.mimezo.tasks2.AccountInstance;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.ByteUtils;
import com.mimezo.tasks2.ChatController;
import com.mimezo.tasks2.FileUtils;
import com.mimezo.tasks2.LogConfig;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.LongValueTask;
import com.mimezo.tasks2.MessagesController;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Runnable that performs one of several small tasks, selected by taskId,
 * on the given target and argument.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(). Ids 0 to 28 each have a case, and any other value, including a
     * negative one, falls through to the camera flash-mode default.
     */
    public final int taskId;
    /**
     * The object the action works on. Its runtime type must match the cast in the selected branch,
     * or run() throws ClassCastException.
     */
    public final Object target;
    /**
     * Second input for the selected branch. Case 27 accepts a null latch, while most other
     * branches use the value without a null check.
     */
    public final Object argument;

    /**
     * The id is the middle parameter here, so the argument order differs from the field order.
     */
    public TaskRunner(Object target, int taskId, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes the id at 19 and keeps the float array as the argument, matching the casts in case 19,
     * where the array is read by index.
     */
    public TaskRunner(NativeCallInstance target, int[] ints, float[] floats, boolean[] flags) {
        taskId = 19;
        this.target = target;
        this.argument = floats;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0 -> {
                com.mimezo.l5.u handler = (com.mimezo.l5.u) target;
                com.mimezo.k5.q factory = (com.mimezo.k5.q) argument;
                factory.a(handler.d());
            }
            case 1 -> {
                GroupCallManager manager = (GroupCallManager) target;
                ConnectionState state = (ConnectionState) argument;
                manager.onConnectionStateChanged2(state);
            }
            case 2 -> {
                GroupCallManager manager = (GroupCallManager) target;
                AudioDevice device = (AudioDevice) argument;
                // Wraps the device in an OnAudioOutputSourceChanged event and posts it on the
                // manager's bus. Case 18 does the same for CallManager2 through its event center.
                manager.getEventBus().post(new OnAudioOutputSourceChanged(device));
            }
            case 3 -> {
                ((ContactsCache) target).applyParticipants((((GroupParticipantsResult) argument).participants));
            }
            case 4 -> {
                ((PhoneLoginFragment) target).applyCountryCode((Country) argument);
            }
            case 5 -> {
                // Hides the soft keyboard from whichever view holds focus inside the content view
                // before submitting. Both null checks cover a screen whose view is gone or has no
                // focused child.
                SignUpPhoneEditScreen settings = (SignUpPhoneEditScreen) target;
                AuthorizationObject object = (AuthorizationObject) argument;
                View view = settings.contentView;
                if (view != null) {
                    View focus = view.findFocus();
                    if (focus != null) {
                        ViewUtils.hideKeyboard(focus);
                    }
                }
                AuthorizationItem authObject = (AuthorizationItem) object;
                // The object must be an AuthorizationItem at runtime. The enabled flag from params
                // is passed through, unlike case 23, which always passes true.
                settings.submitAuthorization(authObject, settings.params.enabled, PasswordMode.ChangeTemporaryPassword);
                FileLocation location = settings.pendingLocation;
                // A pending location is processed afterwards as its own task 6 on the global queue
                // rather than inline within the submit.
                if (location != null)
                    ByteUtils.globalQueue.postRunnable(new TaskRunner(settings, 6, location));
            }
            case 6 -> {
                SignUpPhoneEditScreen settings = (SignUpPhoneEditScreen) target;
                FileLocation location = (FileLocation) argument;
                // The controller is looked up by the screen's account when the task executes, not
                // when it was queued.
                MessagesController.getInstance(settings.currentAccount).processLocation(location);
            }
            case 7 -> {
                PopupController scope = (PopupController) target;
                String username = (String) argument;
                // Only a UsernameCheck state triggers a request; in any other state this task does
                // nothing.
                UsernameState state = scope.usernameState;
                if (state instanceof UsernameCheck) {
                    // The previous in-flight check is cancelled first, and the new request's id is
                    // stored back on the state so the next run can cancel it in turn. This way
                    // only the latest username keeps a live request.
                    scope.getAccounts().cancelRequest(((UsernameCheck) state).checkReqId, true);
                    CheckUsername request = new CheckUsername();
                    request.username = username;
                    ((UsernameCheck) state).checkReqId = scope.getAccounts().sendRequest(request, new ResultCallback(scope, 22, username), 2);
                }
            }
            case 8 -> {
                SettingsAdapter adapter = (SettingsAdapter) target;
                ArrayList items = (ArrayList) argument;
                // Nothing happens when the adapter has no data. Otherwise that data must be a
                // ResultActionHandler, which receives the item list.
                ResultActionHandler callbacks = (ResultActionHandler) adapter.data;
                if (callbacks != null) {
                    callbacks.extract(items);
                }
            }
            case 9 -> {
                Photo settings = (Photo) target;
                SettingsFragment loader = (SettingsFragment) argument;
                // A null photo makes the task a no-op. Otherwise the value returned for users at
                // position 0 is used only when it is a non-null UserItem.
                if (settings != null) {
                    Identifiable3 media = settings.photo;
                    Identifiable6 userId = (Identifiable6) com.mimezo.in.j.s(0, settings.users);
                    if (userId != null) {
                        if (userId instanceof UserItem user) {
                            // Two sizes are requested: 150 for the small location and 800 for the
                            // big one. Each is applied only when its size object exists and the
                            // user's photo is a UserProfilePhotoItem.
                            TypedObject3 item1 = FileUtils.getPhotoSize(media, 150, false, false);
                            TypedObject3 item2 = FileUtils.getPhotoSize(media, 800, false, false);
                            UpdateBase userPhoto = user.photo;
                            if (userPhoto instanceof UserProfilePhotoItem) {
                                if (item1 != null) {
                                    String type = item1.getType();
                                    FileLocation location;
                                    // An empty size type leaves the location null, which clears
                                    // photoSmall. Otherwise the location takes dc id and access
                                    // data from a PhotoItem, the negated media id as its owner,
                                    // and the first character of the type. For example, type "s"
                                    // with media id 42 gives owner -42 and size 's'.
                                    if (TextUtils.isEmpty(type)) {
                                        location = null;
                                    } else {
                                        location = new FileLocation(0);
                                        if (media instanceof PhotoItem) {
                                            PhotoItem photoItem = (PhotoItem) media;
                                            location.dcId = photoItem.dcId;
                                            location.accessData = photoItem.accessData;
                                        }
                                        location.ownerId = -media.getId();
                                        location.sizeType = type.charAt(0);
                                    }
                                    ((UserProfilePhotoItem) userPhoto).imageSettings.photoSmall = location;
                                }
                                // Same construction as above, but the result goes to photoBig.
                                if (item2 != null) {
                                    String type = item2.getType();
                                    FileLocation location;
                                    if (TextUtils.isEmpty(type)) {
                                        location = null;
                                    } else {
                                        location = new FileLocation(0);
                                        if (media instanceof PhotoItem) {
                                            PhotoItem photoItem = (PhotoItem) media;
                                            location.dcId = photoItem.dcId;
                                            location.accessData = photoItem.accessData;
                                        }
                                        location.ownerId = -media.getId();
                                        location.sizeType = type.charAt(0);
                                    }
                                    ((UserProfilePhotoItem) userPhoto).imageSettings.photoBig = location;
                                }
                            }
                            // After the photo fields are set, the user id is posted to the
                            // controller's queue and the updated user is stored. The header is
                            // rebound only when the views holder exists.
                            ChatController controller = loader.getChatController();
                            controller.queue.postRunnable(new LongValueTask(controller, user.id, 0));
                            loader.getChatController().putUsers(com.mimezo.in.k.a(new UserItem[]{user}), null, false, true);
                            ViewsHolder holder = (ViewsHolder) loader.viewsHolder;
                            if (holder != null) {
                                loader.bindUserInfo(holder.baseLayout, user);
                            }
                        }
                    }
                }
            }
            case 10 -> {
                UserItem user = (UserItem) target;
                SettingsFragment fragment = (SettingsFragment) argument;
                String username = user.username;
                // A non-empty username shows sub item 9 of the other-actions item, and a null or
                // empty one hides it. Both paths skip silently when the holder or the item is
                // absent.
                if (username != null && username.length() > 0) {
                    ViewsHolder holder = (ViewsHolder) fragment.viewsHolder;
                    if (holder != null) {
                        ActionItem item = holder.otherItem;
                        if (item != null) {
                            item.showSubItem(9);
                        }
                    }
                } else {
                    ViewsHolder holder = (ViewsHolder) fragment.viewsHolder;
                    if (holder != null) {
                        ActionItem item = holder.otherItem;
                        if (item != null) {
                            item.hideSubItem(9);
                        }
                    }
                }
            }
            case 11 -> {
                com.mimezo.oe.c dispatcher = (com.mimezo.oe.c) target;
                com.mimezo.m5.u result = (com.mimezo.m5.u) argument;
                // Cases 11 to 14 all reach the same l3.z listener. It is cast from the target's c
                // field in cases 11 to 13 and from the holder's b field in case 14, and any other
                // type there throws ClassCastException.
                com.mimezo.l3.z listener = (com.mimezo.l3.z) dispatcher.c;
                int ignored = com.mimezo.l5.e0.a;
                listener.a.m.e(25, new com.mimezo.l3.x(result));
            }
            case 12 -> {
                com.mimezo.oe.c dispatcher = (com.mimezo.oe.c) target;
                String filename = (String) argument;
                com.mimezo.l3.z listener = (com.mimezo.l3.z) dispatcher.c;
                int ignored = com.mimezo.l5.e0.a;
                com.mimezo.m3.g reporter = listener.a.r;
                com.mimezo.m3.a eventInfo = reporter.B();
                // Cases 12 to 14 differ only in the value wrapped into the m3.d object and in the
                // two integer codes passed along with it.
                reporter.H(eventInfo, 1019, new com.mimezo.m3.d(eventInfo, filename, 25));
            }
            case 13 -> {
                com.mimezo.oe.c dispatcher = (com.mimezo.oe.c) target;
                Exception e = (Exception) argument;
                com.mimezo.l3.z listener = (com.mimezo.l3.z) dispatcher.c;
                int ignored = com.mimezo.l5.e0.a;
                com.mimezo.m3.g reporter = listener.a.r;
                com.mimezo.m3.a eventInfo = reporter.B();
                reporter.H(eventInfo, 1030, new com.mimezo.m3.d(eventInfo, e, 11));
            }
            case 14 -> {
                com.mimezo.n3.l holder4 = (com.mimezo.n3.l) target;
                String name2 = (String) argument;
                com.mimezo.n3.m listener = holder4.b;
                int ignored = com.mimezo.l5.e0.a;
                com.mimezo.m3.g reporter = ((com.mimezo.l3.z) listener).a.r;
                com.mimezo.m3.a eventInfo = reporter.B();
                reporter.H(eventInfo, 1012, new com.mimezo.m3.d(eventInfo, name2, 20));
            }
            case 15 -> {
                AudioTrack track = (AudioTrack) target;
                com.mimezo.l5.d manager1 = (com.mimezo.l5.d) argument;
                // Flush and release are attempted first. The finally block runs the rest even when
                // either of them throws, so the shared counter is still decremented.
                try {
                    track.flush();
                    track.release();
                } finally {
                    manager1.f();
                    // Holding d0 makes the decrement and the zero check one step. The release that
                    // takes f0 from 1 to 0 calls shutdown on e0 and clears the field.
                    synchronized (com.mimezo.n3.i0.d0) {
                        com.mimezo.n3.i0.f0--;
                        if (com.mimezo.n3.i0.f0 == 0) {
                            com.mimezo.n3.i0.e0.shutdown();
                            com.mimezo.n3.i0.e0 = null;
                        }
                    }
                }
            }
            case 16 -> {
                RpcError error = (RpcError) target;
                CallManager2 manager1 = (CallManager2) argument;
                // Only a non-null error ends the call with ReceivedCallFailed; a null one leaves
                // the call untouched.
                if (error != null) {
                    manager1.endCall(CallEndReason.ReceivedCallFailed);
                }
            }
            case 17 -> {
                // Zips the call's log files and uploads the archive.
                CallManager2 manager1 = (CallManager2) target;
                InputPhoneCall call = (InputPhoneCall) argument;
                long callId = manager1.getCallId();
                String logPath = null;
                Context context = AppContext.context;
                // Without an application context no archive is attempted, logPath stays null and
                // nothing is uploaded.
                File path = context == null ? null : new File(context.getCacheDir(), "webrtc_zip");
                if (path != null) {
                    if (!path.exists()) {
                        path.mkdirs();
                    }
                    FileLogger.deleteOldFiles(path, 2);
                    File file = new File(path, callId + "_webrtc.zip");
                    archive:
                    {
                        try {
                            // A leftover archive for the same call id is deleted so the stream
                            // starts a new file.
                            if (file.exists()) {
                                file.delete();
                            }
                            // Three candidate paths are gathered: the call log and two call data
                            // files, with the boolean choosing which data path is returned.
                            ArrayList filelist = com.mimezo.in.i.n(new String[]{
                                    FileLogger.getCallLogPath(callId),
                                    FileLogger.getCallDataPath(callId, false),
                                    FileLogger.getCallDataPath(callId, true)
                            });
                            Iterable<String> iterable = filelist;
                            ArrayList<File> result = new ArrayList<>(com.mimezo.in.l.k(iterable));
                            for (String item : iterable) {
                                result.add(new File(item));
                            }
                            List frozenList = (List) result;
                            // An empty candidate list exits the labelled block before any zip is
                            // created, leaving logPath null.
                            if (frozenList.isEmpty()) {
                                break archive;
                            }
                            ZipOutputStream output = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
                            try {
                                // All files are copied through one 64 KiB buffer. Paths that do
                                // not exist on disk are filtered out first, so a call with only a
                                // log yields a one-entry archive.
                                byte[] data = new byte[65536];
                                List files = new ArrayList<>();
                                for (Object o : frozenList) {
                                    if (((File) o).exists()) files.add(o);
                                }
                                Iterator iterator = files.iterator();
                                while (iterator.hasNext()) {
                                    File f = (File) iterator.next();
                                    String name;
                                    // The first of the three checks that passes picks a fixed
                                    // entry name (stats.json, eventlogs.pb.bin or logs.txt). If
                                    // none passes, the entry keeps the file's own name.
                                    if (com.mimezo.fo.u.e(f.getName(), ".json")) {
                                        name = "stats.json";
                                    } else if (com.mimezo.fo.u.e(f.getName(), ".pb.bin")) {
                                        name = "eventlogs.pb.bin";
                                    } else if (com.mimezo.fo.u.e(f.getName(), ".log")) {
                                        name = "logs.txt";
                                    } else {
                                        name = f.getName();
                                    }
                                    FileInputStream inputStream = new FileInputStream(f);
                                    try {
                                        BufferedInputStream inputStream1 = new BufferedInputStream(inputStream);
                                        try {
                                            ZipEntry entry = new ZipEntry(name);
                                            output.putNextEntry(entry);
                                            // read returns -1 at end of stream; each chunk of
                                            // bytesRead bytes is written into the current entry.
                                            while (true) {
                                                int bytesRead = inputStream1.read(data);
                                                if (bytesRead == -1) break;
                                                output.write(data, 0, bytesRead);
                                            }
                                        } catch (Throwable throwable1) {
                                            // On failure, each stream is closed with the pending
                                            // throwable and the throwable is rethrown, so inner
                                            // streams close before outer ones. On success, each
                                            // stream is closed explicitly after its block.
                                            CloseUtils.closeFinally(inputStream1, throwable1);
                                            throw throwable1;
                                        }
                                        inputStream1.close();
                                    } catch (Throwable throwable3) {
                                        CloseUtils.closeFinally(inputStream, throwable3);
                                        throw throwable3;
                                    }
                                    inputStream.close();
                                }
                            } catch (Throwable throwable4) {
                                CloseUtils.closeFinally(output, throwable4);
                                throw throwable4;
                            }
                            output.close();
                        } catch (Exception ex) {
                            // Any exception while archiving prints its trace and skips the
                            // assignment below, so the upload step sees a null logPath.
                            ex.printStackTrace();
                            break archive;
                        }
                        // Reached only when the archive was written and closed without an
                        // exception.
                        logPath = file.getAbsolutePath();
                    }
                }
                if (logPath != null) {
                    File logFile = new File(logPath);
                    // The archive is uploaded for the call's account with the limit 67108864.
                    // Completion goes to a CallbackDispatcher that carries id 27 and the call.
                    FileUtils.forAccount(AccountInstance.getInstance(manager1.account).index).uploadFile(logFile.toString(), true, 0, 67108864, new CallbackDispatcher(manager1, 27, call));
                } else if (LogConfig.enabled) {
                    Loggers.of(manager1).info("There is no logs archive file");
                }
            }
            case 18 -> {
                CallManager2 manager1 = (CallManager2) target;
                AudioDevice device = (AudioDevice) argument;
                manager1.getEventCenter().post(new OnAudioOutputSourceChanged(device));
            }
            case 19 -> {
                NativeCallInstance instance = (NativeCallInstance) target;
                float[] floatdata = (float[]) argument;
                CallManager2 manager1 = (CallManager2) instance.listener;
                // Each of the first two floats is clamped to the range 0 to 1, and a null lookup
                // result is taken as 0. For example, 1.4 becomes 1.0 and -0.2 becomes 0.0.
                Float fl = com.mimezo.in.i.o(0, floatdata);
                float first = Math.max(Math.min(fl != null ? fl : 0.0f, 1.0f), 0.0f);
                fl = com.mimezo.in.i.o(1, floatdata);
                float second = Math.max(Math.min(fl != null ? fl : 0.0f, 1.0f), 0.0f);
                // The clamped pair is delivered on the UI thread through a FloatPairTask with id
                // 1.
                AppUtils.runOnUiThread(new FloatPairTask(manager1, first, second, 1));
            }
            case 20 -> {
                NativeCallInstance instance = (NativeCallInstance) target;
                byte[] data = (byte[]) argument;
                CallManager2 manager1 = (CallManager2) instance.listener;
                // Signaling data is forwarded only while the call is in an ActiveCallState and has
                // an input call. In every other case the bytes are dropped, with a log line when
                // logging is enabled.
                if (!(manager1.state instanceof ActiveCallState)) {
                    if (LogConfig.enabled) {
                        Loggers.of(manager1).warn("Signaling data received, but call is not active: " + manager1.state);
                    }
                } else {
                    InputPhoneCall call = manager1.inputCall;
                    if (call == null) {
                        if (LogConfig.enabled) {
                            Loggers.of(manager1).debug("Input call is null, return");
                        }
                    } else {
                        if (LogConfig.enabled) {
                            Loggers.of(manager1).debug("Received signaling data of " + data.length + " bytes!");
                        }
                        // The id returned by performRequest is passed to trackRequest, and the
                        // reply goes to a StaticInitializer with id 17.
                        manager1.trackRequest(ConnectionsManager.getInstance(manager1.account).performRequest(new SendSignalingDataRequest(call, data), new StaticInitializer(17), 0));
                    }
                }
            }
            case 21 -> {
                List<com.mimezo.n2.a> listeners = (List<com.mimezo.n2.a>) target;
                com.mimezo.o2.f trackSelect = (com.mimezo.o2.f) argument;
                // Every listener in the list receives the argument's d field, in list order.
                for (com.mimezo.n2.a update : listeners) {
                    update.a(trackSelect.d);
                }
            }
            case 22 -> {
                CollapsingHeaderView headerView = (CollapsingHeaderView) target;
                m1 collapsingView = (m1) argument;
                ExpandableLayout layout = headerView.expandableView;
                if (layout != null) {
                    int offset;
                    // The scroll offset depends on the header state's ordinal. Ordinal 0 scrolls
                    // by the expanded height; 1 by the current height minus the collapsed height;
                    // 2 by the current height minus the top offset plus 40% of the expanded width;
                    // 3 returns without scrolling; any other ordinal throws. For example, with
                    // current height 300, top offset 50 and expanded width 200, state 2 scrolls by
                    // 300 - (50 + 80) = 170.
                    switch (headerView.state.ordinal()) {
                        case 0 -> offset = layout.expandedHeight();
                        case 1 -> offset = headerView.getCurrentHeight() - layout.collapsedHeight();
                        case 2 ->
                                offset = headerView.getCurrentHeight() - (layout.topOffset() + (int) (ExpandableLayout.expandedWidth() * 0.4f));
                        case 3 -> {
                            return;
                        }
                        default -> throw new ParcelRuntimeException(6);
                    }
                    collapsingView.scrollBy(0, offset);
                    headerView.applyScrollProgress(layout, collapsingView);
                }
            }
            case 23 -> {
                AuthSubmitter submitter = (AuthSubmitter) target;
                AuthorizationObject authObj = (AuthorizationObject) argument;
                View focused = submitter.contentView;
                if (focused != null) {
                    View current = focused.findFocus();
                    if (current != null) {
                        ViewUtils.hideKeyboard(current);
                    }
                }
                // Same flow as case 5, except that authorization is always submitted with true and
                // the pending location follows as task 24.
                AuthorizationItem holder = (AuthorizationItem) authObj;
                submitter.submitAuthorization(holder, true, PasswordMode.ChangeTemporaryPassword);
                FileLocation location = submitter.pendingLocation;
                if (location != null)
                    ByteUtils.globalQueue.postRunnable(new TaskRunner(submitter, 24, location));
            }
            case 24 -> {
                AuthSubmitter submitter = (AuthSubmitter) target;
                FileLocation location = (FileLocation) argument;
                MessagesController.getInstance(submitter.currentAccount).processLocation(location);
            }
            case 25 -> {
                g0 manager = (g0) target;
                com.mimezo.s3.v timeline = (com.mimezo.s3.v) argument;
                // x receives the timeline only when q is null. Otherwise it receives a new s3.q
                // built from the same constant that the duration is compared with below.
                manager.x = manager.q == null ? timeline : new com.mimezo.s3.q(-9223372036854775807L);
                long durationUs = timeline.getDurationUs();
                manager.y = durationUs;
                // z is true only when X is false and the timeline's duration equals that constant;
                // A is then 7, otherwise 1.
                manager.z = !manager.X && timeline.getDurationUs() == -9223372036854775807L;
                manager.A = manager.z ? 7 : 1;
                manager.g.u(manager.y, timeline.isSeekable(), manager.z);
                // l() runs only while u is false, after g has been given the new duration,
                // seekability and z.
                if (!manager.u) manager.l();
            }
            case 26 -> {
                com.mimezo.vn.l callback = (com.mimezo.vn.l) target;
                Bitmap bitmap = (Bitmap) argument;
                callback.a(bitmap);
            }
            case 27 -> {
                SelectionState state = (SelectionState) target;
                CountDownLatch latch = (CountDownLatch) argument;
                SessionEntry sessionEntry = state.session;
                Camera camera = sessionEntry.camera;
                if (camera != null) {
                    // Stopping the preview and releasing the camera are in separate try blocks, so
                    // a failed stop still lets release run. Both kinds of failure are only logged.
                    try {
                        camera.stopPreview();
                        sessionEntry.camera.setPreviewCallbackWithBuffer(null);
                    } catch (Exception e) {
                        Logger2.logException(e);
                    }
                    try {
                        sessionEntry.camera.release();
                    } catch (Exception e) {
                        Logger2.logException(e);
                    }
                    // The session's camera is cleared even when release threw, so later code sees
                    // no camera.
                    sessionEntry.camera = null;
                }
                // The latch is counted down whether or not a camera was open, which releases any
                // thread waiting for this cleanup. A null latch is allowed.
                if (latch != null) latch.countDown();
            }
            case 28 -> {
                ImageDownloadTask session = (ImageDownloadTask) target;
                Runnable r = (Runnable) argument;
                session.postTask(r, true);
            }
            default -> {
                Camera camera = (Camera) target;
                SelectionState state = (SelectionState) argument;
                // Every id outside 0 to 28 lands here. The state's flash mode is written back
                // through the camera parameters, and any exception is only logged.
                try {
                    Camera.Parameters parameters = camera.getParameters();
                    parameters.setFlashMode(state.flashMode);
                    camera.setParameters(parameters);
                } catch (Exception e) {
                    Logger2.logException(e);
                }
            }
        }
    }
}
