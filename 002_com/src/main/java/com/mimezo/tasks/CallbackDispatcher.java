/*
 * Routes callbacks from many interfaces through one final class. Each instance keeps an int tag
 * and two Object fields, target and payload, all fixed in a constructor. Each method casts target
 * and payload to the types its caller expects, so a tag must be paired with matching objects or
 * the casts throw ClassCastException. Methods reached through several uses (a, g, onResult, j, k,
 * u) switch on tag, and the rest ignore it. The work ranges from click, map-marker and forward
 * handling, recorded-video results and scheduled sends to SQLite event reads and deletes, media
 * track lists and starting async work on an Executor.
 */
package com.mimezo.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.FirebaseCommonRegistrar;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.Marker;
import com.mimezo.messenger.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

// Shared callback implementation; for methods used by several callers, tag selects the behaviour.
public final class CallbackDispatcher
        implements com.mimezo.clicks.ItemClickListener,
        com.mimezo.chatui.ForwardTargetsListener,
        com.mimezo.m0.e,
        ScheduleCallback,
        com.mimezo.callbacks.ValueCallback,
        ResultCallback2,
        com.mimezo.g0.b,
        HuaweiMap.OnMarkerClickListener,
        com.mimezo.i3.b,
        com.mimezo.h3.f,
        com.mimezo.v.j,
        com.mimezo.i5.n,
        com.mimezo.l7.c,
        com.mimezo.l7.a,
        com.mimezo.l5.j,
        com.mimezo.l5.i,
        com.mimezo.v8.c,
        com.mimezo.tasks2.BooleanCallback,
        com.mimezo.l7.g {
    /**
     * Chooses the branch in the shared methods; the three-argument constructor accepts any value,
     * while the event constructor always sets 25.
     */
    public final int tag;
    /**
     * Main object of each callback, cast per method (for example a view, a store, an Executor or a
     * string name).
     */
    public final Object target;
    public final Object payload;

    /**
     * Used by u when tag is 22: locks on the requests object, so the removal is serialized with
     * any other code that locks the same object, then hands the task back unchanged so a
     * continuation chain passes it through.
     */
    private Object removeEntry(com.mimezo.l7.h task) {
        com.mimezo.k9.i requests = (com.mimezo.k9.i) this.target;
        String key = (String) this.payload;
        synchronized (requests) {
            ((com.mimezo.t.f) requests.b_3).remove(key);
        }
        return task;
    }

    /**
     * Tag 24 hands both the event and the payload info to the listener's b; every other tag,
     * including 25 from the event constructor, calls c with the event alone and ignores payload.
     */
    @Override
    public void a(Object obj) {
        switch (tag) {
            case 24:
                com.mimezo.m3.a event = (com.mimezo.m3.a) this.target;
                com.mimezo.p4.s info = (com.mimezo.p4.s) this.payload;
                ((com.mimezo.m3.b) obj).b(event, info);
                return;
            default:
                com.mimezo.m3.a event2 = (com.mimezo.m3.a) this.target;
                ((com.mimezo.m3.b) obj).c(event2);
                return;
        }
    }

    /**
     * Given an open database, loads events for the context up to the limit config.b, tops the list
     * up from other priorities, then attaches each event's metadata rows.
     */
    @Override
    public Object apply(Object obj) {
        com.mimezo.h3.h store = (com.mimezo.h3.h) this.target;
        com.mimezo.a3.j eventContext = (com.mimezo.a3.j) this.payload;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        com.mimezo.h3.a config = store.d;
        // First query gets the whole budget for the context's own priority.
        ArrayList queryEvents = store.i(database, eventContext, config.b);
        // Other priorities are tried in declaration order, each getting only what is left; with a
        // limit of 100 and 60 events found first, the next priority may add up to 40, and once the
        // count reaches 100 the loop stops.
        for (com.mimezo.x2.d priority : com.mimezo.x2.d.values()) {
            if (priority != eventContext.c) {
                int size = config.b - queryEvents.size();
                if (size <= 0) {
                    break;
                }
                com.mimezo.a3.i newBuilder = com.mimezo.a3.j.a();
                newBuilder.f0(eventContext.a_3);
                if (priority != null) {
                    newBuilder.d_2 = priority;
                    newBuilder.c_2 = eventContext.b;
                    queryEvents.addAll(store.i(database, newBuilder.v(), size));
                } else {
                    throw new NullPointerException("Null priority");
                }
            }
        }
        HashMap hashMap = new HashMap();
        // Builds one IN clause from the collected ids, with commas only between items; ids 5 and 7
        // give "event_id IN (5,7)".
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < queryEvents.size(); i++) {
            sb.append(((com.mimezo.h3.b) queryEvents.get(i)).a);
            if (i < queryEvents.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            // Groups metadata rows by event id, creating each id's set on its first row.
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                Set set = (Set) hashMap.get(eventId);
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(eventId, set);
                }
                set.add(new com.mimezo.h3.g(query.getString(1), query.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            query.close();
        }
        // Replaces events in place through the iterator, so list order is kept; events with no
        // metadata rows are left as they were.
        ListIterator listIterator = queryEvents.listIterator();
        while (listIterator.hasNext()) {
            com.mimezo.h3.b event = (com.mimezo.h3.b) listIterator.next();
            long eventId = event.a;
            if (hashMap.containsKey(eventId)) {
                com.mimezo.e8.q builder = event.c.c();
                for (com.mimezo.h3.g metadata : (Set<com.mimezo.h3.g>) hashMap.get(eventId)) {
                    builder.a(metadata.a, metadata.b);
                }
                // Rebuilds the event with the same id and second field, swapping in content that
                // now carries every metadata name/value pair.
                listIterator.set(new com.mimezo.h3.b(eventId, event.b, builder.e()));
            }
        }
        return queryEvents;
    }

    /**
     * Handles a finished recording only while the output file, the owner's parent layout and the
     * recording session all exist; otherwise nothing happens.
     */
    @Override
    public void onVideoFinished(long duration, String path) {
        VideoRecordTask task = (VideoRecordTask) this.target;
        Context context = (Context) this.payload;
        RecordingPanel panel = (RecordingPanel) task.host;
        ChatOwner owner = panel.owner;
        File file = (File) task.outputFile;
        if (file != null && owner.parentLayout != null && panel.recordingSession != null) {
            // Recordings shorter than 900 are discarded: both the output file and the file at path
            // are deleted, each in its own try so one failure does not stop the other, and a hint
            // toast is shown.
            if (duration < 900) {
                try {
                    file.delete();
                } catch (Exception e) {
                    com.mimezo.tasks2.Logger2.error(e);
                }
                try {
                    File file2 = new File(path);
                    if (file2.exists()) {
                        file2.delete();
                    }
                } catch (Exception e2) {
                    com.mimezo.tasks2.Logger2.error(e2);
                }
                Toast.makeText(context, com.mimezo.messenger.LocaleController.getString("HoldButtonToRecordVideo", R.string.HoldButtonToRecordVideo), 0).show();
                return;
            }
            // Ids come from the static counter, which is decremented after each use, so entries
            // get distinct ids; a counter of 10 gives this entry 10 and the next one 9.
            RecordingPanel.pendingFlag = false;
            int id = RecordingPanel.nextId;
            RecordingPanel.nextId = id - 1;
            com.mimezo.tasks2.MediaEntry entry = new com.mimezo.tasks2.MediaEntry(0, id, 0L, file.getAbsolutePath(), 0, true, 0, 0, 0L);
            entry.duration = (int) duration;
            entry.path = path;
            // Edit info is attached only when the owner's videoMode is non-zero and the session
            // has video enabled; it is set as flipped, not mirrored, at scale 1.
            if (owner.videoMode != 0 && panel.recordingSession.videoEnabled) {
                com.mimezo.tasks2.VideoEditInfo editInfo = new com.mimezo.tasks2.VideoEditInfo();
                entry.videoInfo = editInfo;
                editInfo.flipped = true;
                editInfo.mirrored = false;
                editInfo.scale = 1.0f;
            }
            panel.appendMessage(entry, false, false);
        }
    }

    /**
     * Passes the player, plus a new object built from the flags and collector.e, to the listener's
     * v.
     */
    @Override
    public void c(Object obj, com.mimezo.l5.f flags) {
        com.mimezo.m3.g collector = (com.mimezo.m3.g) this.target;
        com.mimezo.l3.p1 player = (com.mimezo.l3.p1) this.payload;
        ((com.mimezo.m3.b) obj).v(player, new io.sentry.internal.debugmeta.c(flags, collector.e));
    }

    /**
     * Returns false at once while clicks are disabled; in selection mode every click is passed to
     * the host's listener and reported as handled.
     */
    @Override
    public boolean onItemClick(View view, int position) {
        SharedContentView contentView = (SharedContentView) this.target;
        SharedContentPage page = (SharedContentPage) this.payload;
        SearchAdapter adapter = contentView.searchAdapter;
        if (!contentView.clicksDisabled) {
            if (contentView.selectionMode) {
                page.host.clickListener.onItemClick(view, position);
                return true;
            }
            // Each branch needs both the page's view type and the matching cell class; a mismatch
            // on either falls through to false.
            int viewType = page.viewType;
            if (viewType == 7 && view instanceof com.mimezo.ui2.MessageCell) {
                // With a filter active, the position indexes filteredPositions to find the message
                // index; filtered [3, 8] and position 1 open message 8. With no filter the
                // position is used directly.
                return contentView.openTimed(!adapter.filteredPositions.isEmpty()
                        ? (com.mimezo.tasks2.MessageItem) ((com.mimezo.tasks2.MessageGroup) adapter.source).messages.get(((Integer) adapter.filteredPositions.get(position)).intValue())
                        : (com.mimezo.tasks2.MessageItem) ((com.mimezo.tasks2.MessageGroup) adapter.source).messages.get(position), true);
            }
            if (viewType == 1 && view instanceof com.mimezo.ui2.DialogCell) {
                return contentView.openChat(((com.mimezo.ui2.DialogCell) view).item, view);
            }
            if (viewType == 3 && view instanceof com.mimezo.ui2.ProfileCell) {
                return contentView.openChat(((com.mimezo.ui2.ProfileCell) view).item, view);
            }
            if ((viewType == 2 || viewType == 4) && view instanceof ChatListCell) {
                return contentView.openChat(((ChatListCell) view).item, view);
            }
            if (viewType == 5 && view instanceof com.mimezo.ui2.ChatRowCell) {
                return contentView.openChat((com.mimezo.tasks2.ChatEntry) ((com.mimezo.ui2.ChatRowCell) view).item, view);
            }
            // A user cell with no chat attached is not handled and falls through to false.
            if (viewType == 0 && view instanceof com.mimezo.ui2.UserCell) {
                com.mimezo.tasks2.ChatEntry chat = ((com.mimezo.ui2.UserCell) view).chat;
                if (chat != null) {
                    return contentView.openChat(chat, view);
                }
            }
        }
        return false;
    }

    /**
     * A non-null uploaded file is sent with the peer as a request on the uploader's account; a
     * null result is only logged, and only when debug logging is enabled.
     */
    @Override
    public void onLogsArchived(Object obj) {
        com.mimezo.call.LogsUploader uploader = (com.mimezo.call.LogsUploader) this.target;
        com.mimezo.schema.Target peer = (com.mimezo.schema.Target) this.payload;
        com.mimezo.schema.UploadedFile uploadedFile = (com.mimezo.schema.UploadedFile) obj;
        if (uploadedFile != null) {
            com.mimezo.dns.RequestManager.getInstance(uploader.accountId).sendRequest(new com.mimezo.groupcall3.LogsRequest(peer, uploadedFile), new com.mimezo.call.UploadCallback(uploader, 2), 0);
            return;
        }
        if (com.mimezo.tasks2.DebugConfig.ENABLED) {
            com.mimezo.logs.LogCollector.of(uploader).add("Couldn't upload logs archive file");
        }
    }

    /**
     * On API 25 and later, when bit 1 of flags is set, e() is called on the content's b_3 first;
     * any exception there rejects the content by returning false.
     */
    @Override
    public boolean f(com.mimezo.ge.b content, int flags, Bundle bundle) {
        InputContentHandler handler = (InputContentHandler) this.target;
        com.mimezo.clicks.ResourcesProvider resourcesProvider = (com.mimezo.clicks.ResourcesProvider) this.payload;
        ChatComposer composer = handler.composer;
        int grantFlag = com.mimezo.g0.a.a;
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((com.mimezo.m0.h) content.b_3).e();
            } catch (Exception unused) {
                return false;
            }
        }
        // A locked composer shows the schedule dialog with a tag-3 dispatcher, whose onResult
        // later finishes the action with the chosen value; otherwise the action finishes now with
        // 0.
        if (composer.isLocked()) {
            com.mimezo.contacts2.ScheduleDialogs.show(composer.dialogs, composer.accountInfo.peerId, new CallbackDispatcher(handler, 3, content), resourcesProvider);
            return true;
        }
        handler.finishAction(content, 0);
        return true;
    }

    /**
     * Builds one entry per track in the group and returns them through x.k; tag 19 also limits
     * tracks to the viewport, and any other tag attaches the payload string instead.
     */
    @Override
    public com.mimezo.s7.j0 g(int groupIndex, com.mimezo.p4.u0 group, int[] formatSupport) {
        int kind = this.tag;
        Object obj = this.payload;
        com.mimezo.i5.i parameters = (com.mimezo.i5.i) this.target;
        switch (kind) {
            case 19: {
                // The payload is an int array indexed by group, so it must hold an entry for every
                // groupIndex passed in.
                int adaptiveSupport = ((int[]) obj)[groupIndex];
                int viewportWidth = parameters.i;
                int viewportHeight = parameters.j;
                boolean orientationMayChange = parameters.k;
                // Smallest pixel count among tracks that still cover the viewport.
                int maxPixels;
                // If either viewport dimension is Integer.MAX_VALUE there is no limit, and every
                // track later counts as within the viewport.
                if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    for (int track = 0; track < group.a_3; track++) {
                        com.mimezo.l3.k0 format = group.d[track];
                        int width = format.q;
                        int height = format.r;
                        if (width > 0 && height > 0) {
                            int viewX;
                            int viewY;
                            // When orientation may change and the track's orientation differs from
                            // the viewport's, the viewport sides are swapped; a 1920x1080 viewport
                            // checked against a 720x1280 track uses viewX 1080 and viewY 1920.
                            if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                viewY = viewportWidth;
                                viewX = viewportHeight;
                            } else {
                                viewX = viewportWidth;
                                viewY = viewportHeight;
                            }
                            // Compares aspect ratios by cross-multiplying: if width*viewY is at
                            // least height*viewX, the track is relatively wider, so the fitted
                            // point takes the full viewX and its height is derived; otherwise it
                            // takes the full viewY.
                            int scaledWidth = width * viewY;
                            int scaledHeight = height * viewX;
                            Point point;
                            if (scaledWidth >= scaledHeight) {
                                point = new Point(viewX, com.mimezo.l5.e0.f(scaledHeight, width));
                            } else {
                                point = new Point(com.mimezo.l5.e0.f(scaledWidth, height), viewY);
                            }
                            int formatWidth = format.q;
                            int pixels = formatWidth * height;
                            // A track qualifies when each side reaches 98% of the fitted point,
                            // rounded down; for a fitted width of 1280 the threshold is 1254.
                            // Among qualifying tracks the smallest width*height is kept.
                            if (formatWidth >= (int) (point.x * 0.98f) && height >= (int) (point.y * 0.98f) && pixels < maxPixels) {
                                maxPixels = pixels;
                            }
                        }
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }
                com.mimezo.s7.v emptyList = com.mimezo.s7.x.b_3;
                com.mimezo.s7.o.a(4, "initialCapacity");
                Object[] objArr = new Object[4];
                int track = 0;
                int count = 0;
                while (track < group.a_3) {
                    com.mimezo.l3.k0 format = group.d[track];
                    int pixels;
                    // Tracks with an unknown side get -1 pixels, which counts as within the
                    // viewport only when no limit was found.
                    if (format.q != -1 && format.r != -1) {
                        pixels = format.q * format.r;
                    } else {
                        pixels = -1;
                    }
                    // With maxPixels at 921600 (1280x720), an 854x480 track is within the viewport
                    // and a 1920x1080 track is not.
                    boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixels != -1 && pixels <= maxPixels;
                    com.mimezo.i5.p trackInfo = new com.mimezo.i5.p(groupIndex, group, track, parameters, formatSupport[track], adaptiveSupport, withinViewport);
                    int newCount = count + 1;
                    // The backing array grows through copyOf whenever u.e returns a capacity
                    // larger than the current length; only the first count slots are filled and
                    // passed on.
                    int capacity = com.mimezo.s7.u.e(objArr.length, newCount);
                    if (capacity > objArr.length) {
                        objArr = Arrays.copyOf(objArr, capacity);
                    }
                    objArr[count] = trackInfo;
                    track++;
                    count = newCount;
                }
                return com.mimezo.s7.x.k(count, objArr);
            }
            // Same collection loop, without any viewport check; every entry carries the payload as
            // its label.
            default: {
                String label = (String) obj;
                com.mimezo.s7.v emptyList = com.mimezo.s7.x.b_3;
                com.mimezo.s7.o.a(4, "initialCapacity");
                Object[] objArr = new Object[4];
                int track = 0;
                int count = 0;
                while (track < group.a_3) {
                    com.mimezo.i5.m trackInfo = new com.mimezo.i5.m(groupIndex, group, track, parameters, formatSupport[track], label);
                    int newCount = count + 1;
                    int capacity = com.mimezo.s7.u.e(objArr.length, newCount);
                    if (capacity > objArr.length) {
                        objArr = Arrays.copyOf(objArr, capacity);
                    }
                    objArr[count] = trackInfo;
                    track++;
                    count = newCount;
                }
                return com.mimezo.s7.x.k(count, objArr);
            }
        }
    }

    /**
     * The value is the outcome chosen by the caller and is passed along unchanged to the action
     * that tag selects.
     */
    @Override
    public void onResult(int value) {
        switch (tag) {
            // Finishes the content action deferred by f when the composer was locked.
            case 3:
                ((InputContentHandler) this.target).finishAction((com.mimezo.ge.b) this.payload, value);
                return;
            case 4:
                // Sends the text with the value in the scheduling slot, then clears the field and
                // stops the typing indicator, so the text leaves the input only after the send
                // call.
                SendTextAction sendAction = (SendTextAction) this.target;
                String text = (String) this.payload;
                ChatComposer composer = sendAction.composer;
                com.mimezo.tasks2.ChatController2.getInstance(composer.accountId).sendMessage(text, composer.dialogId, composer.topicId, null, false, null, null, null, true, value, null);
                composer.setText("", true);
                composer.typing.stop();
                return;
            // Sends the media item and then dismisses the sheet's dialog.
            case 5:
                MediaSendSheet sheet = (MediaSendSheet) this.target;
                com.mimezo.schema.MediaItem mediaItem = (com.mimezo.schema.MediaItem) this.payload;
                sheet.sender.send(mediaItem, sheet.options, true, value);
                sheet.dialog.dismiss();
                return;
            // Sends the option's value through the sheet that owns the preview, then closes its
            // dialog with true.
            default:
                com.mimezo.chatui.PreviewHolder holder = (com.mimezo.chatui.PreviewHolder) this.target;
                MediaOption option = (MediaOption) this.payload;
                MediaSendSheet sheet2 = (MediaSendSheet) holder.content;
                sheet2.sender.send(option.value, sheet2.options, true, value);
                sheet2.dialog.close(true);
                return;
        }
    }

    /**
     * Acts only on state 1: it forwards a fixed value to the wrapped callback and then runs the
     * sheet's dismiss action, in that order; other states are ignored.
     */
    @Override
    public void onStateChanged(int state) {
        ScheduleCallback callback = (ScheduleCallback) this.target;
        com.mimezo.connect.DismissAction action = (com.mimezo.connect.DismissAction) this.payload;
        if (state == 1) {
            callback.onResult(2147483646);
            ((com.mimezo.clicks.ScheduleSheet) action.sheet).onDismiss.run();
        }
    }

    /**
     * Both branches run for their effect on the store and always return null.
     */
    @Override
    public Object j() {
        switch (tag) {
            case 14:
                // Tag 14 deletes the events whose ids are in the payload iterable; an empty
                // iterable skips the statement.
                com.mimezo.g3.g uploader = (com.mimezo.g3.g) this.target;
                Iterable iterable = (Iterable) this.payload;
                com.mimezo.h3.h store = (com.mimezo.h3.h) (com.mimezo.h3.d) uploader.c;
                if (iterable.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + com.mimezo.h3.h.q(iterable);
                    store.c().compileStatement(sql).execute();
                }
                return null;
            default:
                // For each key in the payload map, its Integer count is widened to long and passed
                // to m with INVALID_PAYLOD and the key.
                com.mimezo.g3.g uploader2 = (com.mimezo.g3.g) this.target;
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.payload).entrySet()) {
                    com.mimezo.h3.c listener = (com.mimezo.h3.c) uploader2.i;
                    long count = ((Integer) entry.getValue()).intValue();
                    String key = (String) entry.getKey();
                    ((com.mimezo.h3.h) listener).m(count, com.mimezo.d3.c.INVALID_PAYLOD, key);
                }
                return null;
        }
    }

    /**
     * Starts work on the target Executor and ties it to the completer: a flag starting at false is
     * handed to the cancel listener, and to the task that is run.
     */
    @Override
    public Object k(com.mimezo.v.i completer) {
        switch (this.tag) {
            case 17: {
                Executor executor = (Executor) this.target;
                com.mimezo.r2.o work = (com.mimezo.r2.o) this.payload;
                final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                com.mimezo.i2.p cancelListener = new com.mimezo.i2.p(atomicBoolean, 0);
                // Registration happens only when the completer has a cancellation object, and it
                // happens before execute, so the listener is in place before the task can begin.
                com.mimezo.v.h cancellation = completer.c;
                if (cancellation != null) {
                    cancellation.a(cancelListener, com.mimezo.i2.l.INSTANCE);
                }
                executor.execute(new com.mimezo.tasks2.ChatTask2(atomicBoolean, completer, work, 25));
                // Tag 17 runs the task with code 25 and returns a fixed label string; any other
                // tag runs it with code 26 and returns hn.n.a.
                return "setForegroundAsync";
            }
            default: {
                Executor executor2 = (Executor) this.target;
                com.mimezo.vn.a block = (com.mimezo.vn.a) this.payload;
                final AtomicBoolean atomicBoolean2 = new AtomicBoolean(false);
                com.mimezo.i2.p cancelListener = new com.mimezo.i2.p(atomicBoolean2, 1);
                com.mimezo.v.h cancellation = completer.c;
                if (cancellation != null) {
                    cancellation.a(cancelListener, com.mimezo.i2.l.INSTANCE);
                }
                executor2.execute(new com.mimezo.tasks2.ChatTask2(atomicBoolean2, completer, block, 26));
                return com.mimezo.hn.n.a;
            }
        }
    }

    /**
     * Stores a7.e(value) in holder.c while holding the holder's lock, then returns the result of a
     * second a7.e(value) call made outside the lock.
     */
    @Override
    public com.mimezo.l7.p n(Object obj) {
        com.mimezo.o9.d holder = (com.mimezo.o9.d) this.target;
        com.mimezo.o9.f value = (com.mimezo.o9.f) this.payload;
        synchronized (holder) {
            holder.c = com.mimezo.w6.a7.e(value);
        }
        return com.mimezo.w6.a7.e(value);
    }

    /**
     * Calls d() on the signal before running the pending action.
     */
    @Override
    public void onCancel() {
        com.mimezo.b2.p signal = (com.mimezo.b2.p) this.target;
        com.mimezo.dispatch.PendingAction action = (com.mimezo.dispatch.PendingAction) this.payload;
        signal.d();
        action.run();
    }

    /**
     * Forwards the payload Intent to the target whatever the task's outcome, since the task is
     * never read.
     */
    @Override
    public void onComplete(com.mimezo.l7.h task) {
        ((com.mimezo.k9.h) this.target).a((Intent) this.payload);
    }

    /**
     * Wraps each map marker once and caches the wrapper in the controller's map, so later clicks
     * on the same marker reuse it; always returns true.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        com.mimezo.tasks2.MapController mapController = (com.mimezo.tasks2.MapController) this.target;
        com.mimezo.tasks2.MarkerClickHandler clickHandler = (com.mimezo.tasks2.MarkerClickHandler) this.payload;
        HashMap hashMap = mapController.markers;
        com.mimezo.tasks2.MarkerWrapper markerWrapper = (com.mimezo.tasks2.MarkerWrapper) hashMap.get(marker);
        if (markerWrapper == null) {
            // Throws for a null marker before any wrapper is built or stored.
            kotlin.jvm.internal.Intrinsics.checkNotNull(marker);
            markerWrapper = new com.mimezo.tasks2.MarkerWrapper(mapController, marker);
            hashMap.put(marker, markerWrapper);
        }
        clickHandler.onMarkerSelected(markerWrapper);
        return true;
    }

    /**
     * Requires a non-empty targets list, since the first element is read to pick the path.
     */
    @Override
    public void onForwardTargets(com.mimezo.ui.DialogsActivity panel, ArrayList targets, CharSequence chatId, boolean notify) {
        ForwardHost host = (ForwardHost) this.target;
        ArrayList messages = (ArrayList) this.payload;
        // Several targets, a single target equal to the user's own id, or any non-null extra text
        // all lead to a batch send, after which the panel finishes.
        if (targets.size() > 1 || ((Long) targets.get(0)).longValue() == com.mimezo.tasks2.UserConfig.getInstance(host.accountId).getSelfId() || chatId != null) {
            for (int i = 0; i < targets.size(); i++) {
                long longValue = (Long) targets.get(i);
                // When extra text is given, it is sent to each target as a message before that
                // target's forwarded messages.
                if (chatId != null) {
                    com.mimezo.tasks2.ChatController2.getInstance(host.accountId).sendMessage(chatId.toString(), longValue, null, null, true, null, null, null, true, 0, null);
                }
                com.mimezo.tasks2.ChatController2.getInstance(host.accountId).forwardMessages(messages, longValue, false, false, true, 0);
            }
            panel.finish();
            return;
        }
        // A single other target opens in a bottom sheet; a user id is stored as user_id, and any
        // other id is negated into chat_id, so -100 becomes chat_id 100.
        long longValue = (Long) targets.get(0);
        Bundle createBooleanBundle = com.mimezo.callsupport.CallUtils.createBooleanBundle("scrollToTopOnResume", true);
        if (com.mimezo.tasks2.Logger2.isUserId(longValue)) {
            createBooleanBundle.putLong("user_id", longValue);
        } else {
            createBooleanBundle.putLong("chat_id", -longValue);
        }
        com.mimezo.tasks2.NotificationCenter.getInstance(host.accountId).postNotification(com.mimezo.tasks2.NotificationCenter.NOTIFY_SCROLL);
        com.mimezo.chatui.BottomSheetLayout bottomSheetLayout = new com.mimezo.chatui.BottomSheetLayout(createBooleanBundle);
        // Messages are handed to the sheet only if it was presented; otherwise the panel just
        // finishes.
        if (host.bottomSheets.present(bottomSheetLayout, true, false)) {
            bottomSheetLayout.setMessages(messages);
        } else {
            panel.finish();
        }
    }

    /**
     * Reads a Context from the container, picks a string by extractor.a_3, and pairs it with the
     * name in a new m9.a.
     */
    @Override
    public Object q(com.mimezo.k9.t container) {
        String name = (String) this.target;
        com.mimezo.m3.f extractor = (com.mimezo.m3.f) this.payload;
        Context context = (Context) container.c(Context.class);
        String value;
        switch (extractor.a_3) {
            // Case 11 reports the app's target SDK version as text, or an empty string without
            // ApplicationInfo.
            case 11:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    value = String.valueOf(applicationInfo.targetSdkVersion);
                    break;
                }
                value = "";
                break;
            case 12:
                value = FirebaseCommonRegistrar.a(context);
                break;
            // Case 13 checks form-factor features in a fixed order (tv, watch, auto, then embedded
            // only on API 26 and later); the first match wins and no match gives an empty string.
            case 13:
                int sdkInt = Build.VERSION.SDK_INT;
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    value = "tv";
                    break;
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    value = "watch";
                    break;
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    value = "auto";
                    break;
                }
                if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    value = "embedded";
                    break;
                }
                value = "";
                break;
            // Any other value reports the installer package through FirebaseCommonRegistrar.b, or
            // an empty string when the installer is unknown.
            default:
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (installerPackageName != null) {
                    value = FirebaseCommonRegistrar.b(installerPackageName);
                    break;
                }
                value = "";
                break;
        }
        return new com.mimezo.m9.a(name, value);
    }

    /**
     * Tag 22 removes the pending entry; any other tag records the fetch outcome. Both return the
     * same task.
     */
    @Override
    public Object u(com.mimezo.l7.h task) {
        switch (this.tag) {
            case 22:
                return removeEntry(task);
            default:
                com.mimezo.o9.i fetcher = (com.mimezo.o9.i) this.target;
                Date date = (Date) this.payload;
                // A task for which i() is true stores status -1 and the payload date's time in
                // milliseconds, writing both while holding metadata.b's lock.
                if (task.i()) {
                    com.mimezo.o9.o metadata = fetcher.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    // On the other path an n9.d error calls i() on the metadata and any other
                    // error calls h(); with no exception nothing is recorded.
                    Exception error = task.e();
                    if (error != null) {
                        if (error instanceof com.mimezo.n9.d) {
                            fetcher.g.i();
                        } else {
                            fetcher.g.h();
                        }
                    }
                }
                return task;
        }
    }

    /**
     * Fixes the tag at 25, which sends a() to its default branch, where only the event is used.
     */
    public CallbackDispatcher(com.mimezo.m3.a event, Object obj, long time) {
        this.tag = 25;
        this.target = event;
        this.payload = obj;
    }

    /**
     * General form: the caller supplies the tag along with the target and payload the chosen
     * branch will cast.
     */
    public CallbackDispatcher(Object obj, int i, Object obj2) {
        this.tag = i;
        this.target = obj;
        this.payload = obj2;
    }
}
