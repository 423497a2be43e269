package com.mimezo.pe;

import com.mimezo.messenger.LocaleController;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.util.SparseArray;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.location.LocationResult;
import com.huawei.hms.location.entity.activity.ActivityRecognitionResult;
import com.huawei.hms.location.entity.activity.DetectedActivity;
import com.huawei.location.base.activity.callback.ARCallback;
import com.mimezo.tasks.ActionPopup;
import com.mimezo.tasks.ChatActionHolder;
import com.mimezo.tasks.ChatInfoCallback;
import com.mimezo.tasks.ChipView;
import com.mimezo.tasks.SlidingPanel;
import com.mimezo.tasks.fu;
import com.mimezo.tasks.j7;
import com.mimezo.tasks.xg;
import com.mimezo.d4.e;
import com.mimezo.callsupport.CallUtils;
import com.mimezo.work.f;
import com.mimezo.contacts2.MessageDialogs;
import com.mimezo.tasks2.AccountInstance;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.ChannelRules;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.tasks2.LocalFileItem;
import com.mimezo.tasks2.LocationResultConsumer;
import com.mimezo.tasks2.MediaAlbum;
import com.mimezo.tasks2.MediaItem;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.TimedSource;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.tasks2.a2;
import com.mimezo.passcode.DebugScreen;
import com.mimezo.k5.e0;
import com.mimezo.k5.i0;
import com.mimezo.k5.j0;
import com.mimezo.k5.l;
import com.mimezo.k5.m;
import com.mimezo.k5.m0;
import com.mimezo.k5.o;
import com.mimezo.k5.y;
import com.mimezo.l3.h1;
import com.mimezo.messenger.R;
import com.mimezo.p4.a0;
import com.mimezo.qo.x;
import com.mimezo.s4.g;
import com.mimezo.s4.h;
import com.mimezo.s4.i;
import com.mimezo.t4.j;
import com.mimezo.tgnet.jni.ConnectionsManagerJni;
import com.mimezo.schema.Channel;
import com.mimezo.schema.ChannelFull;
import com.mimezo.schema.ChannelParticipantBanned;
import com.mimezo.schema.ChatBannedRights;
import com.mimezo.schema.ChatFull;
import com.mimezo.schema.EmptyNodeA;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.PeerChannel;
import com.mimezo.schema.PeerUser;
import com.mimezo.ui.PopupNotificationActivity;
import com.mimezo.connect.b0;
import com.mimezo.connect.g0;
import com.mimezo.connect.k;
import com.mimezo.chatui.BottomBar;
import com.mimezo.chatui.BottomSheetLayout;
import com.mimezo.chatui.ChatInfoScreen;
import com.mimezo.chatui.ConferenceFragment;
import com.mimezo.chatui.GroupInfoFragment;
import com.mimezo.chatui.ListSnapshot;
import com.mimezo.chatui.MediaPickerFragment;
import com.mimezo.chatui.NewChatFragment;
import com.mimezo.chatui.StateConfiguration;
import com.mimezo.chatui.StateConfigurationSource;
import com.mimezo.chatui.TabController;
import com.mimezo.chatui.TaggedRunnable;
import com.mimezo.chatui.TextSizeCell;
import com.mimezo.chatui.TextSizeScreen;
import com.mimezo.chatui.a5;
import com.mimezo.chatui.hd;
import com.mimezo.chatui.id;
import com.mimezo.homecountry.u8;
import com.mimezo.clicks.SearchViewBinding;
import com.mimezo.support.MessageFlags;
import com.mimezo.support.ScreenFactory;
import com.mimezo.support.x1;
import com.mimezo.ui2.SelectableCell;
import com.mimezo.ui2.SelectionListener;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every interface method takes its receiver from target, so one class serves many unrelated
 * listeners; which methods are meaningful depends entirely on what target holds.
 */
public final class TaggedHolder implements ARCallback, e0, k, i, g0, a5, xg, hd, SelectionListener, id, j7, StateConfigurationSource, fu {
    /**
     * After construction only toString reads the tag, which gives tag 9 its certificate header;
     * the constructors use it to choose what target becomes.
     */
    public final int tag;
    /**
     * Not final and untyped: the (int, boolean) constructor leaves it null, and every callback
     * below casts it without checking the type first.
     */
    public Object target;

    public TaggedHolder(int tag) {
        this.tag = tag;
        switch (tag) {
            case 11:
                // The third argument true makes the map access-ordered, so a get moves an entry to
                // the end and iteration runs from least to most recently used.
                this.target = new LinkedHashMap(0, 0.75f, true);
                return;
            case 12:
                this.target = new SparseArray();
                return;
            case 13:
                this.target = new LinkedHashSet();
                return;
            case 27:
                this.target = new AtomicBoolean();
                return;
            default:
                // Any tag not listed above, including 9, gets a com.mimezo.ga.b built with 15.
                this.target = new com.mimezo.ga.b(15);
                return;
        }
    }

    /**
     * Stores the target exactly as passed, with no type or null check; the caller must match the
     * tag to the callbacks it will use.
     */
    public TaggedHolder(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * The flag is not stored and target stays null.
     */
    public TaggedHolder(int tag, boolean flag) {
        this.tag = tag;
    }

    @Override
    public final boolean A() {
        return true;
    }

    /**
     * Runs after a manifest load finishes. It counts how many old periods the new manifest drops,
     * rejects out-of-sync or stale dynamic manifests with a delayed retry, and otherwise installs
     * the manifest and records load times. On a first load it then resolves a clock offset or
     * calls u() or v(true).
     */
    @Override
    public final void B(com.mimezo.k5.g0 loadable, long elapsedRealtimeMs, long loadDurationMs) {
        m0 manifestLoadable = (m0) loadable;
        h mediaSource = (h) this.target;
        Object eventInfoIds = com.mimezo.p4.k.a;
        long loadTaskId = manifestLoadable.a_3;
        Uri loadedUri = manifestLoadable.d.c;
        com.mimezo.p4.k loadEventInfo = new com.mimezo.p4.k();
        mediaSource.n.getClass();
        mediaSource.q.f(loadEventInfo, manifestLoadable.c);
        com.mimezo.t4.c newManifest = (com.mimezo.t4.c) manifestLoadable.f;
        com.mimezo.t4.c oldManifest = mediaSource.a0;
        // With no previous manifest the count is 0, which later sends control to the first-load
        // branch at the end of this method.
        int oldPeriodCount = oldManifest == null ? 0 : oldManifest.m.size();
        long newPeriodStart = newManifest.b(0).b;
        int removedPeriodCount = 0;
        // Counts leading old periods that start before the new first period: old starts 0, 10, 20
        // and a new first start of 10 give removedPeriodCount 1.
        while (removedPeriodCount < oldPeriodCount && mediaSource.a0.b(removedPeriodCount).b < newPeriodStart) {
            removedPeriodCount++;
        }
        // Only manifests with d set are checked for sync and staleness; others are installed
        // directly.
        if (newManifest.d) {
            boolean accepted = false;
            // Rejects the manifest when more old periods remain than the new one holds: 3 old
            // periods minus 1 removed leaves 2, so a new manifest with 1 period is rejected.
            if (oldPeriodCount - removedPeriodCount > newManifest.m.size()) {
                com.mimezo.l5.a.K("DashMediaSource", "Loaded out of sync manifest");
            } else {
                long expiredPublishTime = mediaSource.g0;
                // A g0 of -9223372036854775807L (Long.MIN_VALUE + 1) means no limit is set and any
                // manifest passes; otherwise h scaled by 1000 must exceed g0. Acceptance resets
                // the retry counter f0.
                if (expiredPublishTime == -9223372036854775807L || newManifest.h * 1000L > expiredPublishTime) {
                    mediaSource.f0 = 0;
                    accepted = true;
                } else {
                    com.mimezo.l5.a.K("DashMediaSource", "Loaded stale dynamic manifest: " + newManifest.h + ", " + mediaSource.g0);
                }
            }
            if (!accepted) {
                // Retry loading the manifest with a growing delay until the retry limit is reached
                if (mediaSource.f0++ < mediaSource.n.t(manifestLoadable.c)) {
                    // f0 is already incremented here, so the first retry waits 0 ms, the second
                    // 1000 ms, and from the sixth on the delay stays at 5000 ms.
                    long delay = Math.min((mediaSource.f0 - 1) * 1000, 5000);
                    mediaSource.W.postDelayed(mediaSource.v, delay);
                    return;
                }
                // Past the retry limit, V gets a new com.mimezo.ci.a and the loaded manifest is
                // not stored.
                mediaSource.V = new com.mimezo.ci.a();
                return;
            }
        }
        // The manifest is stored before the timing fields are updated, and the methods called
        // below read it back through a0.
        mediaSource.a0 = newManifest;
        boolean wasDynamic = mediaSource.b0;
        // b0 stays true only if it was already true and the new manifest also has d set.
        mediaSource.b0 = newManifest.d & wasDynamic;
        // c0 becomes the moment the load started (completion time minus duration) and d0 the
        // completion time, which the direct UTC schemes below subtract to get an offset.
        mediaSource.c0 = elapsedRealtimeMs - loadDurationMs;
        mediaSource.d0 = elapsedRealtimeMs;
        // Under lock t, Y is replaced only if it is still the same Uri object this load requested
        // (== compares references). The new value is the manifest's own location k, or else the
        // URI that was actually loaded.
        synchronized (mediaSource.t) {
            if (manifestLoadable.b.a_3 == mediaSource.Y) {
                Uri location = mediaSource.a0.k;
                if (location == null) {
                    location = manifestLoadable.d.c;
                }
                mediaSource.Y = location;
            }
        }
        // On a refresh, h0 accumulates the dropped periods and the clock is not resolved again.
        if (oldPeriodCount != 0) {
            mediaSource.h0 += removedPeriodCount;
            mediaSource.v(true);
            return;
        }
        com.mimezo.t4.c manifest = mediaSource.a0;
        // A first load with d set resolves a clock offset from the UTC timing element i; a
        // manifest without one goes to u().
        if (manifest.d) {
            a2 utcTiming = manifest.i;
            if (utcTiming == null) {
                mediaSource.u();
                return;
            }
            String scheme = utcTiming.b;
            // For the direct schemes the value c is itself a time string: e0_2 becomes the parsed
            // time minus d0. A parse error is logged, e0_2 is left unchanged, and v(true) still
            // runs.
            if (com.mimezo.l5.e0.a(scheme, "urn:mpeg:dash:utc:direct:2014") || com.mimezo.l5.e0.a(scheme, "urn:mpeg:dash:utc:direct:2012")) {
                try {
                    mediaSource.e0_2 = com.mimezo.l5.e0.I(utcTiming.c) - mediaSource.d0;
                    mediaSource.v(true);
                } catch (h1 parseError) {
                    com.mimezo.l5.a.p("DashMediaSource", "Failed to resolve time offset.", parseError);
                    mediaSource.v(true);
                }
                return;
            }
            // The http-iso and http-xsdate schemes both fetch c as a URI with type 5 and differ
            // only in the parser, g or f(16). Unknown schemes are logged as an IOException and
            // fall through to v(true).
            if (!com.mimezo.l5.e0.a(scheme, "urn:mpeg:dash:utc:http-iso:2014") && !com.mimezo.l5.e0.a(scheme, "urn:mpeg:dash:utc:http-iso:2012")) {
                if (!com.mimezo.l5.e0.a(scheme, "urn:mpeg:dash:utc:http-xsdate:2014") && !com.mimezo.l5.e0.a(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                    if (com.mimezo.l5.e0.a(scheme, "urn:mpeg:dash:utc:ntp:2014") || com.mimezo.l5.e0.a(scheme, "urn:mpeg:dash:utc:ntp:2012")) {
                        mediaSource.u();
                        return;
                    }
                    com.mimezo.l5.a.p("DashMediaSource", "Failed to resolve time offset.", new IOException("Unsupported UTC timing scheme"));
                    mediaSource.v(true);
                    return;
                }
                // The timing load is queued on A with an s4.f callback bound to this source and
                // count 1, then reported to q with -9223372036854775807L for both time arguments.
                f xsDateParser = new f(16);
                l dataSource = mediaSource.z;
                Uri timingUri = Uri.parse(utcTiming.c);
                m0 timingLoadable = new m0(dataSource, timingUri, 5, xsDateParser);
                com.mimezo.s4.f timingCallback = new com.mimezo.s4.f(mediaSource);
                mediaSource.A.f(timingLoadable, timingCallback, 1);
                a0 eventDispatcher = mediaSource.q;
                o dataSpec = timingLoadable.b;
                eventDispatcher.l(new com.mimezo.p4.k(dataSpec), timingLoadable.c, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
                return;
            }
            g isoParser = new g();
            l dataSource = mediaSource.z;
            Uri timingUri = Uri.parse(utcTiming.c);
            m0 timingLoadable = new m0(dataSource, timingUri, 5, isoParser);
            com.mimezo.s4.f timingCallback = new com.mimezo.s4.f(mediaSource);
            mediaSource.A.f(timingLoadable, timingCallback, 1);
            a0 eventDispatcher = mediaSource.q;
            o dataSpec = timingLoadable.b;
            eventDispatcher.l(new com.mimezo.p4.k(dataSpec), timingLoadable.c, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
            return;
        }
        mediaSource.v(true);
    }

    @Override
    public final void C(int index, int count) {
    }

    @Override
    public final void D() {
    }

    @Override
    public final void E() {
    }

    @Override
    public final long F(long timeUs, long periodDurationUs) {
        return 0L;
    }

    @Override
    public final void G(long timeUs) {
    }

    @Override
    public final int H() {
        return 18;
    }

    /**
     * Chooses what to do after a manifest load fails. Errors of type h1, FileNotFoundException, y
     * or i0, or a cause chain that contains an m with code 2008, get the no-retry action j0.f.
     * Other errors retry after min((errorCount - 1) * 1000, 5000) ms, so errorCount 3 waits 2000
     * ms.
     */
    @Override
    public final e I(com.mimezo.k5.g0 loadable, IOException error, int errorCount) {
        m0 manifestLoadable = (m0) loadable;
        h mediaSource = (h) this.target;
        Object eventInfoIds = com.mimezo.p4.k.a;
        long loadTaskId = manifestLoadable.a_3;
        Uri loadedUri = manifestLoadable.d.c;
        com.mimezo.p4.k loadEventInfo = new com.mimezo.p4.k();
        int dataType = manifestLoadable.c;
        mediaSource.n.getClass();
        long retryDelayMs;
        findDelay:
        {
            if (!(error instanceof h1) && !(error instanceof FileNotFoundException) && !(error instanceof y)
                    && !(error instanceof i0)) {
                int sourceErrorField = m.b_3;
                Throwable cause = error;
                // Walks getCause() until null; reaching the end without a code-2008 m means the
                // error is retryable.
                while (true) {
                    if (cause == null) {
                        retryDelayMs = Math.min((errorCount - 1) * 1000, 5000);
                        break findDelay;
                    }
                    // A source error with reason 2008 is not retried
                    if (cause instanceof m && ((m) cause).a == 2008) {
                        break;
                    }
                    cause = cause.getCause();
                }
            }
            retryDelayMs = -9223372036854775807L;
        }
        e action;
        // -9223372036854775807L serves as the no-retry marker produced by the labeled block above.
        if (retryDelayMs == -9223372036854775807L) {
            action = j0.f;
        } else {
            action = new e(0, retryDelayMs, false);
        }
        // The flag sent to q.j with the error is the negation of action.b(), so it follows
        // whichever action was chosen.
        boolean wasCanceled = !action.b();
        mediaSource.q.j(loadEventInfo, dataType, error, wasCanceled);
        return action;
    }

    /**
     * Puts text into the search field and moves the cursor to its end. setSelection must come
     * after setText, or the index could exceed the old text length; a null text fails at length().
     */
    @Override
    public final void J(String text) {
        TabController tabController = (TabController) this.target;
        ((SearchViewBinding) tabController.Z).e.setText(text);
        ((SearchViewBinding) tabController.Z).e.setSelection(text.length());
        tabController.searchHelper.s();
    }

    @Override
    public final void K() {
    }

    /**
     * Forwards the flag only when BottomBar has created its chip view o0.
     */
    @Override
    public final void L(boolean enabled) {
        ChipView chipView = ((BottomBar) this.target).o0;
        if (chipView != null) {
            chipView.w(enabled);
        }
    }

    @Override
    public final void M(int index) {
    }

    @Override
    public final void N(int index, float progress) {
    }

    @Override
    public final void O() {
    }

    @Override
    public final void P() {
    }

    /**
     * Rejects every call with IllegalStateException, whatever the argument.
     */
    @Override
    public final com.mimezo.v5.e Q(com.mimezo.v5.e call) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public final boolean R() {
        return false;
    }

    @Override
    public final void S(int index) {
    }

    /**
     * Disconnects every client in i, then sets p.p to an empty set.
     */
    @Override
    public final void T() {
        com.mimezo.v5.i0 client = (com.mimezo.v5.i0) this.target;
        Iterator it = client.i.values().iterator();
        while (it.hasNext()) {
            com.mimezo.u5.c apiClient = (com.mimezo.u5.c) it.next();
            apiClient.disconnect();
        }
        client.p.p = Collections.emptySet();
    }

    /**
     * Used by the interpolating constructor below, which reads two configurations through this
     * method.
     */
    @Override
    public final StateConfiguration U() {
        return (StateConfiguration) this.target;
    }

    /**
     * Does nothing when the popup has no current message r0; otherwise calls U2 on the controller
     * for that message's account, using its dialog id and l0.
     */
    @Override
    public final void V() {
        PopupNotificationActivity popupNotificationActivity = (PopupNotificationActivity) this.target;
        ChatItem chatItem = popupNotificationActivity.r0;
        if (chatItem != null) {
            MessagesController.w1(chatItem.p0).U2(0, ChatItem.L(popupNotificationActivity.r0.message), null, popupNotificationActivity.l0);
        }
    }

    /**
     * Drops the current entry from B0 and calls f2 for the current message, then clears r0 and
     * calls F(). The index and text arguments are not read.
     */
    @Override
    public final void W(int index, CharSequence text) {
        PopupNotificationActivity popupNotificationActivity = (PopupNotificationActivity) this.target;
        ArrayList arrayList = popupNotificationActivity.B0;
        if (popupNotificationActivity.r0 == null) {
            return;
        }
        int currentIndex = popupNotificationActivity.t0;
        // The range check guards remove() when t0 is negative or lies beyond the list after
        // earlier removals.
        if (currentIndex >= 0 && currentIndex < arrayList.size()) {
            arrayList.remove(popupNotificationActivity.t0);
        }
        MessagesController messagesController = MessagesController.w1(popupNotificationActivity.r0.p0);
        long dialogId = ChatItem.L(popupNotificationActivity.r0.message);
        int messageId = popupNotificationActivity.r0.message.getId();
        Math.max(0, popupNotificationActivity.r0.message.getId());
        messagesController.f2(dialogId, messageId, MessageFlags.b(popupNotificationActivity.r0.message), true, 0, true, 0);
        popupNotificationActivity.r0 = null;
        popupNotificationActivity.F();
    }

    @Override
    public final boolean X() {
        return true;
    }

    @Override
    public final void Y(com.mimezo.t5.a result, com.mimezo.u5.e api, boolean optional) {
    }

    @Override
    public final void Z() {
    }

    @Override
    public final long a(long segmentNum) {
        return 0L;
    }

    /**
     * Toggles selection of the cell's item; the cell tag must hold an Integer position. Album
     * items from h0 are used when an album is open, otherwise local files from A, and either way
     * the item's key in w tells whether it was selected.
     */
    @Override
    public final void a0(SelectableCell cell) {
        int position = (Integer) cell.getTag();
        MediaPickerFragment picker = (MediaPickerFragment) ((ChatActionHolder) this.target).e;
        MediaAlbum album = picker.h0;
        int noOrder = -1;
        int selectedState = 1;
        boolean selected;
        if (album != null) {
            MediaItem mediaItem = (MediaItem) album.e.get(position);
            boolean wasSelected = picker.w.containsKey(mediaItem.u);
            selected = !wasSelected;
            // A limit f0 above 0 blocks new selections once w holds that many: with f0 = 10 and 10
            // selected, the 11th tap shows the slowmode notice and nothing changes. Deselecting is
            // never blocked.
            if (!wasSelected && picker.f0 > 0 && picker.w.size() >= picker.f0) {
                showSlowmodeError();
                return;
            }
            // In ordered mode z, a newly selected cell shows x.size() as its number, and -1
            // otherwise; the cell is updated before D1 receives the position and item.
            cell.b(picker.z && !wasSelected ? picker.x.size() : noOrder, selected, true);
            picker.D1(position, mediaItem);
        } else {
            // Only the file branch passes the current focus view to AndroidUtilities.r0 before
            // toggling.
            AndroidUtilities.r0(picker.y0().getCurrentFocus());
            LocalFileItem localFileItem = (LocalFileItem) picker.A.get(position);
            boolean wasSelected = picker.w.containsKey(localFileItem.t);
            selected = !wasSelected;
            if (!wasSelected && picker.f0 > 0 && picker.w.size() >= picker.f0) {
                showSlowmodeError();
                return;
            }
            cell.b(picker.z && !wasSelected ? picker.x.size() : noOrder, selected, true);
            picker.D1(position, localFileItem);
        }
        // N1 receives 1 when the item is now selected and 2 when it was deselected, and M0.j()
        // then runs.
        picker.N1(!selected ? 2 : selectedState);
        picker.M0.j();
    }

    @Override
    public final void b() {
    }

    @Override
    public final void b0(Editable editable) {
    }

    @Override
    public final void c(Bundle bundle) {
    }

    @Override
    public final long c0() {
        return 0L;
    }

    /**
     * Both picker fragments X and Y receive E1, in that order.
     */
    @Override
    public final void d() {
        TabController tabController = (TabController) this.target;
        ((MediaPickerFragment) tabController.X).E1();
        ((MediaPickerFragment) tabController.Y).E1();
    }

    @Override
    public final boolean d0() {
        return true;
    }

    @Override
    public final void e(CharSequence text, boolean notify) {
    }

    @Override
    public final void e0(int index) {
    }

    /**
     * f returns the period duration unchanged; a, n and F return 0, h0 and i0 return 1, and o
     * returns -9223372036854775807L, all regardless of their arguments.
     */
    @Override
    public final long f(long segmentNum, long periodDurationUs) {
        return periodDurationUs;
    }

    @Override
    public final void f0() {
    }

    /**
     * Reports the loadable's event info and data type to q.d with -9223372036854775807L for both
     * times; the released flag is not read.
     */
    @Override
    public final void g(com.mimezo.k5.g0 loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        m0 manifestLoadable = (m0) loadable;
        h mediaSource = (h) this.target;
        Object eventInfoIds = com.mimezo.p4.k.a;
        long loadTaskId = manifestLoadable.a_3;
        Uri loadedUri = manifestLoadable.d.c;
        com.mimezo.p4.k loadEventInfo = new com.mimezo.p4.k();
        mediaSource.n.getClass();
        mediaSource.q.d(loadEventInfo, manifestLoadable.c, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    @Override
    public final void g0(boolean enabled) {
    }

    /**
     * Maps the seek bar fraction to a whole size from 12 to 30 by round(a() * 18 + 12): 0.5 gives
     * 21. z uses the same mapping.
     */
    @Override
    public final CharSequence getContentDescription() {
        return String.valueOf(Math.round(((TextSizeCell) this.target).seekBar.a() * 18.0f + 12.0f));
    }

    @Override
    public final void h() {
    }

    @Override
    public final long h0(long periodDurationUs) {
        return 1L;
    }

    @Override
    public final void i(float progress) {
    }

    @Override
    public final long i0(long periodDurationUs, long nowUnixTimeUs) {
        return 1L;
    }

    /**
     * When w is empty, l0's pivot is reset to the origin and E1 gets false; otherwise l0 is
     * redrawn and E1 gets true.
     */
    @Override
    public final void j() {
        GroupInfoFragment groupInfoFragment = (GroupInfoFragment) this.target;
        if (groupInfoFragment.w.size() == 0) {
            groupInfoFragment.l0.setPivotX(0.0f);
            groupInfoFragment.l0.setPivotY(0.0f);
            groupInfoFragment.E1(false);
            return;
        }
        groupInfoFragment.l0.invalidate();
        groupInfoFragment.E1(true);
    }

    @Override
    public final void j0() {
    }

    /**
     * Keeps the latest editable in v and then passes it on to the panel h0.
     */
    @Override
    public final void k(Editable editable) {
        GroupInfoFragment groupInfoFragment = (GroupInfoFragment) this.target;
        SlidingPanel h0 = groupInfoFragment.h0;
        groupInfoFragment.v = editable;
        h0.k(editable);
    }

    /**
     * Closes the action popup if it is showing, then opens a screen chosen by option: 0
     * ScreenFactory.e(), 1 a conference fragment, 2 a new chat, 3 posts TaggedRunnable(7) through
     * Y0, 4 DebugScreen(1); any other value does nothing after the popup closes.
     */
    @Override
    public final void k0(int option) {
        BottomBar bottomBar = (BottomBar) this.target;
        ActionPopup actionPopup = bottomBar.p0;
        if (actionPopup != null && actionPopup.e) {
            actionPopup.b();
        }
        Bundle bundle = new Bundle();
        if (option != 0) {
            if (option != 1) {
                if (option != 2) {
                    if (option != 3) {
                        if (option != 4) {
                            return;
                        }
                        bottomBar.l1(new DebugScreen(1));
                        return;
                    }
                    AndroidUtilities.Y0(new TaggedRunnable(7, bottomBar));
                    return;
                }
                bottomBar.l1(new NewChatFragment());
                return;
            }
            // The bundle is used only by option 1, which sets newConference to false.
            bundle.putBoolean("newConference", false);
            bottomBar.l1(new ConferenceFragment(bundle, null));
            return;
        }
        bottomBar.l1(ScreenFactory.e());
    }

    @Override
    public final void l(boolean enabled) {
    }

    @Override
    public final void l0() {
    }

    @Override
    public final void m() {
    }

    /**
     * Adds a synthetic banned entry for peerId unless i0 already has one. If wrapAdapter returns
     * non-null, it bumps the channel's m count, adds the entry to d0 and i0, and refreshes the
     * list.
     */
    @Override
    public final void m0(long peerId) {
        ChatInfoCallback callback = (ChatInfoCallback) this.target;
        if (((ChatInfoScreen) callback.b).i0.f(peerId) == null) {
            // The snapshot is taken before anything changes, so R1 receives the list as it was
            // before the insertion.
            ListSnapshot listSnapshot = ((ChatInfoScreen) callback.b).N1();
            ChatBannedRights bannedRights = new ChatBannedRights();
            EmptyNodeA emptyNode = EmptyNodeA.a;
            ChannelParticipantBanned channelParticipantBanned = new ChannelParticipantBanned(false, emptyNode, 0L, 0, bannedRights);
            // A negative peerId is a chat or channel: -5 gives PeerChannel(5), 5 gives PeerUser(5).
            if (peerId > 0) {
                channelParticipantBanned.payload = new PeerUser(peerId);
            } else {
                channelParticipantBanned.payload = new PeerChannel(-peerId);
            }
            // d is the current time from the native connection layer for b0().kind, and c is the m
            // of the current account's user config.
            channelParticipantBanned.d = ConnectionsManagerJni.nativeGetCurrentTime(((ChatInfoScreen) callback.b).b0().kind);
            channelParticipantBanned.c = UserConfig.x0(AccountInstance.b(((ChatInfoScreen) callback.b).currentAccount).kind).m;
            TimedSource wrapAdapter = CallUtils.wrapAdapter(channelParticipantBanned);
            if (wrapAdapter != null) {
                ChatFull chatFull = ((ChatInfoScreen) callback.b).X.a;
                if (chatFull instanceof ChannelFull) {
                    ChannelFull channelFull = (ChannelFull) chatFull;
                    // A null count becomes 0 rather than 1; any existing count is incremented by
                    // one.
                    Integer num = channelFull.m;
                    if (num == null) {
                        channelFull.m = 0;
                    } else {
                        channelFull.m = Integer.valueOf(num.intValue() + 1);
                    }
                }
                ((ChatInfoScreen) callback.b).d0.add(wrapAdapter);
                ((ChatInfoScreen) callback.b).i0.k(peerId, wrapAdapter);
                ChatInfoScreen chatInfoScreen = (ChatInfoScreen) callback.b;
                chatInfoScreen.Q1(chatInfoScreen.d0);
                ((ChatInfoScreen) callback.b).R1(listSnapshot);
            }
        }
    }

    @Override
    public final long n(long timeUs, long periodDurationUs) {
        return 0L;
    }

    @Override
    public final void n0() {
    }

    @Override
    public final long o(long segmentNum, long nowUnixTimeUs) {
        return -9223372036854775807L;
    }

    /**
     * Shows the slowmode alert only when g0 is set, the sheet r0 exists, its v is a Channel with l
     * true that fails ChannelRules.O, and t0 is not 2.
     */
    public final void showSlowmodeError() {
        MediaPickerFragment picker = (MediaPickerFragment) ((ChatActionHolder) this.target).e;
        if (picker.g0) {
            BottomSheetLayout sheetLayout = picker.r0;
            if (sheetLayout != null) {
                Identifiable chat = sheetLayout.v;
                if (chat instanceof Channel) {
                    Channel channel = (Channel) chat;
                    if (!ChannelRules.O(channel) && channel.l && picker.t0 != 2) {
                        MessageDialogs.B(picker, LocaleController.P(R.string.Slowmode, "Slowmode"), LocaleController.P(R.string.SlowmodeSelectSendError, "SlowmodeSelectSendError"));
                        // t0 moves from 1 to 2, so the alert appears once in that state and is
                        // then suppressed; when t0 is 0 it stays 0 and the alert repeats.
                        if (picker.t0 == 1) {
                            picker.t0 = 2;
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the most probable activity type into a of the target; when that type is 2 and a
     * second activity exists, the second one's type replaces it. Null or empty results leave a
     * unchanged.
     */
    @Override
    public final void onActivityRecognition(ActivityRecognitionResult activityRecognitionResult) {
        c recognitionState = (c) this.target;
        com.mimezo.rd.b.e("SDMSupportManager", "onActivityRecognition");
        if (activityRecognitionResult != null && activityRecognitionResult.getProbableActivities() != null && activityRecognitionResult.getProbableActivities().size() > 0) {
            DetectedActivity detectedActivity = (DetectedActivity) activityRecognitionResult.getProbableActivities().get(0);
            if (detectedActivity != null) {
                recognitionState.a = detectedActivity.getType();
            }
            if (recognitionState.a == 2 && activityRecognitionResult.getProbableActivities().size() > 1) {
                DetectedActivity detectedActivity2 = (DetectedActivity) activityRecognitionResult.getProbableActivities().get(1);
                if (detectedActivity != null) {
                    recognitionState.a = detectedActivity2.getType();
                }
            }
        }
    }

    /**
     * Returns the same target for every segment number.
     */
    @Override
    public final j p(long segmentNum) {
        return (j) this.target;
    }

    /**
     * Synchronized on this instance; it expects the LinkedHashSet from tag 13, and a null route is
     * rejected by checkNotNullParameter.
     */
    public final synchronized void removeRoute(x route) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(route, "route");
        ((LinkedHashSet) this.target).remove(route);
    }

    @Override
    public final void q(View view, boolean visible, CharSequence text) {
    }

    @Override
    public final void r(boolean pressed) {
    }

    /**
     * Under lock a, replaces n with a new b0 built from the client's fields, calls T() on it, and
     * signals all waiters on b. The finally block releases a even if the constructor throws.
     */
    @Override
    public final void s() {
        com.mimezo.v5.i0 client = (com.mimezo.v5.i0) this.target;
        client.a.lock();
        try {
            client.n = new b0(client, client.k, client.l, client.g, client.m, client.a, client.f);
            client.n.T();
            client.b.signalAll();
        } finally {
            client.a.unlock();
        }
    }

    @Override
    public final void t(int index, int count) {
    }

    /**
     * Only tag 9 is special: it builds a JSON header with alg, cty, an x5c array and a kid, each
     * encoded with x1.b. Any JSON, pg.b or certificate-encoding failure is logged and gives an
     * empty string.
     */
    @Override
    public final String toString() {
        switch (this.tag) {
            case 9:
                Certificate[] certificateArr = (Certificate[]) this.target;
                try {
                    JSONObject jSONObject = new JSONObject();
                    JSONArray jSONArray = new JSONArray();
                    jSONObject.put("alg", "PS256");
                    jSONObject.put("cty", "AndroidKS");
                    // At most the first three certificates are included: a chain of five yields
                    // three x5c entries.
                    int min = Math.min(3, certificateArr.length);
                    for (int index = 0; index < min; index++) {
                        jSONArray.put(x1.b(2, certificateArr[index].getEncoded()));
                    }
                    jSONObject.put("x5c", jSONArray);
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("len", 32);
                    jSONObject.put("kid", x1.b(10, jSONObject2.toString().getBytes(StandardCharsets.UTF_8)));
                    return x1.b(10, jSONObject.toString().getBytes(StandardCharsets.UTF_8));
                } catch (JSONException | com.mimezo.pg.b | CertificateEncodingException exception) {
                    u8.b("CredentialJws", "generate TAHeader exception: {0}", exception.getMessage());
                    return "";
                }
            default:
                return super.toString();
        }
    }

    @Override
    public final void u() {
    }

    /**
     * Same insertion as m0, but the given participant is wrapped directly, with no synthetic
     * record and no change to the channel count.
     */
    @Override
    public final void v(long peerId, com.mimezo.qi.k participant) {
        ChatInfoCallback callback = (ChatInfoCallback) this.target;
        if (((ChatInfoScreen) callback.b).i0.f(peerId) == null) {
            TimedSource wrapAdapter = CallUtils.wrapAdapter(participant);
            if (wrapAdapter != null) {
                ListSnapshot listSnapshot = ((ChatInfoScreen) callback.b).N1();
                ((ChatInfoScreen) callback.b).d0.add(wrapAdapter);
                ((ChatInfoScreen) callback.b).i0.k(peerId, wrapAdapter);
                ChatInfoScreen chatInfoScreen = (ChatInfoScreen) callback.b;
                chatInfoScreen.Q1(chatInfoScreen.d0);
                ((ChatInfoScreen) callback.b).R1(listSnapshot);
            }
        }
    }

    /**
     * p1 always runs; D1 with w and x runs only when skipUpdate is false.
     */
    @Override
    public final void w(int index, boolean skipUpdate, boolean animated) {
        GroupInfoFragment groupInfoFragment = (GroupInfoFragment) this.target;
        groupInfoFragment.p1();
        if (!skipUpdate) {
            groupInfoFragment.D1(groupInfoFragment.w, groupInfoFragment.x, animated, index);
        }
    }

    /**
     * Hands the stored LocationResult to the consumer.
     */
    @Override
    public final void x(LocationResultConsumer consumer) {
        consumer.a((LocationResult) this.target);
    }

    @Override
    public final boolean y() {
        return true;
    }

    /**
     * Passes the rounded size 12 to 30 to TextSizeScreen.E1: progress 0 gives 12 and 1 gives 30.
     */
    @Override
    public final void z(float progress, boolean stop) {
        TextSizeScreen.E1(((TextSizeCell) this.target).e, Math.round(progress * 18.0f + 12.0f));
    }

    /**
     * The callbacks argument is not stored; only target is kept, under tag 15.
     */
    public TaggedHolder(com.mimezo.gh.e target, com.mimezo.v5.j callbacks) {
        this.tag = 15;
        this.target = target;
    }

    public TaggedHolder(WorkDatabase workDatabase) {
        this.tag = 3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        this.target = workDatabase;
    }

    /**
     * A pool with no core threads, no thread limit and a 60 s keep-alive; the SynchronousQueue
     * holds no tasks, so each task goes to an idle thread or a new one.
     */
    public TaggedHolder(com.mimezo.ro.e threadFactory) {
        this.tag = 10;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    /**
     * Both sources must be non-null; the check for next reports its name as "target".
     */
    public TaggedHolder(StateConfigurationSource current, StateConfigurationSource next, float fraction) {
        this.tag = 25;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(current, "current");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(next, "target");
        // Reads both sides through U(), so any StateConfigurationSource can be blended, including
        // another tag-25 holder whose U() returns its target.
        StateConfiguration from = current.U();
        StateConfiguration to = next.U();
        // Interpolates between the two configurations by the given fraction
        this.target = new StateConfiguration(new RectF(), com.mimezo.x6.jd.a(from.b, to.b, fraction), com.mimezo.x6.jd.a(from.c, to.c, fraction),
                com.mimezo.x6.jd.a(from.d, to.d, fraction), com.mimezo.x6.jd.d(fraction, from.e, to.e), 32);
    }
}
