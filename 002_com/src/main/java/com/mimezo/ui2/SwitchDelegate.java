/*
 * Acts as a callback for several app and Sentry SDK interfaces at once. The integer kind, fixed at
 * construction, picks a branch in c, k and run, and any unlisted value takes the default branch.
 * Each branch casts target to the type it expects, so kind and target must be paired correctly or
 * the cast throws ClassCastException. b, d, e and i do not read kind and each behave in a single
 * way.
 */
package com.mimezo.ui2;

import android.content.Context;
import android.view.View;

import com.mimezo.dispatch3.ActionRunner;
import com.mimezo.clicks.ColorPopupWindow;
import com.mimezo.clicks.Theme;
import com.mimezo.collections.ListUtils;
import android.app.Activity;
import com.mimezo.countrysearch.SentryBridge;
import com.mimezo.groupcall4.GroupCallManager;
import com.mimezo.groupcall5.GroupCallFragment;
import com.mimezo.groupcall5.PopupDismissListener;
import com.mimezo.homecountry.SignHandlerParams;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.loader.ClassLoaderUtils;
import com.mimezo.math.PositionMath;
import com.mimezo.notify.NotificationHelper;
import com.mimezo.participants.ParticipantItem;
import com.mimezo.schema.GroupCallParticipant;
import com.mimezo.schema.MessageEntityBase;
import com.mimezo.schema.PeerUser;
import com.mimezo.support.DensityUtils;
import com.mimezo.tasks.ResultCallback2;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.BooleanCallback;
import com.mimezo.tracing.ScopeCallback;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.b6;
import io.sentry.c6;
import io.sentry.e6;
import io.sentry.l6;
import io.sentry.y5;
import io.sentry.z5;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class SwitchDelegate implements BooleanCallback, ResultCallback2, e6, io.sentry.o3, io.sentry.util.runtime.a, io.sentry.util.d, io.sentry.j3 {
    /**
     * Branch selector: c handles 10, 11 and a default; k handles 3, 7, 8 and a default; run
     * handles 4, 5 and a default.
     */
    public final int kind;
    public final Object target;

    public SwitchDelegate(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public SwitchDelegate(Object owner, int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Passes the incoming span to transaction.q when that is non-null, then decides between
     * calling m, calling q, or doing nothing, based on fields of transaction.r and transaction.f.
     */
    @Override
    public void b(c6 span) {
        z5 transaction = (z5) this.target;
        io.sentry.k listener = transaction.q;
        if (listener != null) {
            listener.b(span);
        }
        y5 finishStatus = transaction.f;
        l6 transactionOptions = transaction.r;
        if (transactionOptions.i != null) {
            if (transactionOptions.h) {
                // The early return means m runs only once every entry in transaction.c has f set
                // or a non-null b; otherwise nothing further happens on this call.
                ListIterator iterator = transaction.c.listIterator();
                while (iterator.hasNext()) {
                    c6 child = (c6) iterator.next();
                    if (!child.f && child.b == null) {
                        return;
                    }
                }
            }
            transaction.m();
            return;
        }
        // Reached only when transaction.r.i is null; q then gets f.b and a null second argument.
        if (finishStatus.a) {
            transaction.q(finishStatus.b, null);
        }
    }

    @Override
    public Object c() {
        switch (this.kind) {
            case 10:
                // Kind 10 returns the serializer of the options held by the target's a_3.
                return ((io.sentry.cache.b) this.target).a_3.getSerializer();
            case 11: {
                io.sentry.cache.f scopeCache = (io.sentry.cache.f) this.target;
                SentryOptions options = scopeCache.a_3;
                // Kind 11 stores breadcrumbs in "breadcrumbs.json" under the ".scope-cache"
                // directory resolved from the options.
                File cacheDir = io.sentry.cache.a.b(options, ".scope-cache");
                io.sentry.cache.tape.e queue;
                if (cacheDir == null) {
                    options.getLogger().h(SentryLevel.INFO, "Cache dir is not set, cannot store in scope cache");
                    // With no cache directory, a tape.b instance is returned and no file is
                    // touched.
                    queue = new io.sentry.cache.tape.b();
                } else {
                    File file = new File(cacheDir, "breadcrumbs.json");
                    io.sentry.cache.tape.h queueFile;
                    try {
                        int maxBreadcrumbs = options.getMaxBreadcrumbs();
                        // The capacity comes from getMaxBreadcrumbs, and it is read again on the
                        // retry.
                        RandomAccessFile randomAccessFile = io.sentry.cache.tape.h.n(file);
                        try {
                            queueFile = new io.sentry.cache.tape.h(file, randomAccessFile, maxBreadcrumbs);
                        } catch (Throwable th) {
                            // Closes the file handle if the queue constructor fails, so it is not
                            // left open; any non-IOException then propagates out of c.
                            randomAccessFile.close();
                            throw th;
                        }
                    } catch (IOException unused) {
                        // The file may be corrupt: delete it and try once more
                        try {
                            // The delete result is ignored; if the file stays, the second open can
                            // fail too and end in the ERROR log below.
                            file.delete();
                            int maxBreadcrumbs2 = options.getMaxBreadcrumbs();
                            RandomAccessFile randomAccessFile2 = io.sentry.cache.tape.h.n(file);
                            try {
                                queueFile = new io.sentry.cache.tape.h(file, randomAccessFile2, maxBreadcrumbs2);
                            } catch (Throwable th2) {
                                randomAccessFile2.close();
                                throw th2;
                            }
                        } catch (IOException e) {
                            options.getLogger().e(SentryLevel.ERROR, "Failed to create breadcrumbs queue", e);
                            // The fallback is returned directly and skips the tape.d wrapper
                            // applied on success.
                            return new io.sentry.cache.tape.b();
                        }
                    }
                    // Only a successfully opened queue file is wrapped in tape.d, with a
                    // SentryBridge built from code 14 and the scope cache.
                    SentryBridge converter = new SentryBridge(14, scopeCache);
                    queue = new io.sentry.cache.tape.d(queueFile, converter);
                }
                return queue;
            }
            default:
                // Every other kind reports whether androidx FrameMetricsAggregator can be loaded,
                // using target as the ILogger.
                return ClassLoaderUtils.isClassAvailable("androidx.core.app.FrameMetricsAggregator", (ILogger) this.target);
        }
    }

    @Override
    public boolean d(View view, int i) {
        GroupCallFragment fragment = (GroupCallFragment) this.target;
        // ListUtils.getOrNull may yield null for position i, and a null item leaves the method
        // with nothing done.
        ParticipantItem item = (ParticipantItem) ListUtils.getOrNull(i, (List) fragment.listAdapter.items);
        if (item != null) {
            MessageEntityBase messageEntityBase = item.getParticipant().peer;
            PeerUser peerUser = messageEntityBase instanceof PeerUser ? (PeerUser) messageEntityBase : null;
            // Peers that are not PeerUser count as user id 0; no popup is shown for the account's
            // own user.
            if ((peerUser != null ? peerUser.userId : 0L) != fragment.getAccountConfig().clientUserId) {
                Intrinsics.checkNotNull(view);
                GroupCallParticipant participant = item.getParticipant();
                // While a popup is still held in participantPopup, no second one is created.
                if (fragment.participantPopup == null) {
                    Activity context = fragment.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    Theme theme = fragment.theme;
                    GroupCallManager groupCallManager = fragment.groupCallManager;
                    ActionRunner actionRunner = new ActionRunner(context, theme, groupCallManager);
                    ColorPopupWindow popup = actionRunner.createParticipantPopup(participant, fragment);
                    popup.setOnDismissListener(new PopupDismissListener(fragment, 0));
                    fragment.participantPopup = popup;
                    // The popup position is computed from the row's on-screen coordinates and the
                    // popup content's measured size.
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    int viewX = location[0];
                    int viewY = location[1];
                    int width = view.getWidth();
                    int height = view.getHeight();
                    View contentView = popup.getContentView();
                    int measuredWidth = contentView.getMeasuredWidth();
                    int measuredHeight = contentView.getMeasuredHeight();
                    // PositionMath.centered combines the row size, the popup's measured size, 2
                    // and the row's screen coordinate on each axis.
                    int popupX = PositionMath.centered(width, measuredWidth, 2, viewX);
                    int popupY = PositionMath.centered(height, measuredHeight, 2, viewY);
                    // Gravity 0 treats the coordinates as offsets from the window's top-left; the
                    // popup is shifted a further 10dp down.
                    popup.showAtLocation(fragment.fragmentView, 0, popupX, DensityUtils.dpToPxInt(10) + popupY);
                }
            }
        }
        // Always true, even when no popup was shown, so the event counts as handled.
        return true;
    }

    @Override
    public void e(Object obj) {
        Context context = AppContext.applicationContext;
        // Before the application context is set, this is a no-op.
        if (context == null) {
            return;
        }
        // The argument is ignored; only notification id 691 is cancelled.
        new NotificationHelper(context).cancel(691);
    }

    /**
     * Ignores its argument and hands the target a new SignHandlerParams built from 15 through H.
     */
    @Override
    public void i(SignHandlerParams signHandlerParams) {
        ((io.sentry.v0) this.target).H(new SignHandlerParams(15));
    }

    @Override
    public void k(io.sentry.v0 scope) {
        switch (this.kind) {
            // Kinds 3 and the default both post a ScopeCallback back to the same scope through C,
            // differing only in target type and code (22 or 26).
            case 3: {
                io.sentry.g1 owner = (io.sentry.g1) this.target;
                scope.C(new ScopeCallback(owner, 22, scope));
                return;
            }
            case 7: {
                AtomicLong startTime = ((io.sentry.android.core.s0) this.target).a;
                // Only the first non-null time is recorded; once startTime is non-zero, later
                // calls leave it unchanged.
                if (startTime.get() == 0L) {
                    b6 item = scope.p();
                    if (item != null && item.c() != null) {
                        startTime.set(item.c().getTime());
                    }
                }
                return;
            }
            case 8: {
                // Sets the flag once scope.p() returns an item whose c() is non-null; nothing here
                // ever clears it.
                AtomicBoolean started = (AtomicBoolean) this.target;
                b6 item = scope.p();
                if (item != null && item.c() != null) {
                    started.set(true);
                }
                return;
            }
            default: {
                io.sentry.android.core.internal.gestures.f gestureListener = (io.sentry.android.core.internal.gestures.f) this.target;
                scope.C(new ScopeCallback(gestureListener, 26, scope));
                return;
            }
        }
    }

    @Override
    public Object run() {
        // Each kind passes one field of its target type to q0.a and returns that result.
        switch (this.kind) {
            case 4:
                return io.sentry.android.core.q0.a(((io.sentry.android.core.e0) this.target).a_3);
            case 5:
                return io.sentry.android.core.q0.a(((io.sentry.android.core.j0) this.target).a);
            default:
                return io.sentry.android.core.q0.a(((io.sentry.android.core.l0) this.target).a);
        }
    }
}
