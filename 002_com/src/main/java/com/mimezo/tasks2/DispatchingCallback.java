/*
 * Holds an int kind and an untyped target and implements many listener and provider interfaces.
 * Each interface method casts target to the type it expects, and methods that serve several uses
 * switch on kind. A caller must pair the kind with a target of the matching type, or the cast
 * throws ClassCastException. The second constructor fixes kind 29 and keeps only the playback
 * event, so dispatch() falls to its default branch and delivers that event to an EventSink.
 */
package com.mimezo.tasks2;

import com.mimezo.messenger.BuildVars;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.mimezo.animation.ScrollState;
import com.mimezo.async.CompletionCallback;
import com.mimezo.async.EventCallback;
import com.mimezo.async.FailureCallback;
import com.mimezo.async.PendingTask;
import com.mimezo.bulletin.BulletinView;
import com.mimezo.collections.IntIterator;
import com.mimezo.collections.ListUtils;
import com.mimezo.content.ContentInfoWrapper;
import com.mimezo.debug.DebugMenuFragment;
import com.mimezo.dispatch2.EventSink;
import com.mimezo.dispatch2.EventSource;
import com.mimezo.effects.RecycleDrawable;
import com.mimezo.effects.SpreadCallback;
import com.mimezo.effects.SpreadEnd;
import com.mimezo.effects.SpreadView;
import com.mimezo.events.ListenerEvent;
import com.mimezo.eventstore.EventListener;
import com.mimezo.eventstore.EventRepository;
import com.mimezo.eventstore.EventStore;
import com.mimezo.imaging.ImageItem;
import com.mimezo.inject.ValueProvider;
import com.mimezo.inputcompat.CommitContentListener;
import com.mimezo.inputcompat.ContentInfoImpl;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.login.PhoneLoginFragment;
import com.mimezo.mediasource.SourceFactory;
import com.mimezo.messenger.ImageReceiver;
import com.mimezo.messenger.MusicPlayerService;
import com.mimezo.messenger.R;
import com.mimezo.metrics.ClientMetrics;
import com.mimezo.metrics.DropReason;
import com.mimezo.numbers.RangeUtils;
import com.mimezo.phone.PhoneFormat;
import com.mimezo.player.DeviceDetails;
import com.mimezo.player.PlaybackEvent;
import com.mimezo.player.PlayerConfig;
import com.mimezo.player.PlayerHolder;
import com.mimezo.player.PlayerInfo;
import com.mimezo.player.PlayerListener;
import com.mimezo.player.PlayerParts;
import com.mimezo.player.PlayerSnapshot;
import com.mimezo.playermeta.MetaEntry;
import com.mimezo.playertext.TextGroup;
import com.mimezo.playervideo.VideoFormat;
import com.mimezo.range.IntRangeIterator;
import com.mimezo.schema.UserItem;
import com.mimezo.settings2.InputKind;
import com.mimezo.settings2.SettingsFragment;
import com.mimezo.support.IntentHelper;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.support.TaskHolder;
import com.mimezo.syncguard.GuardedWork;
import com.mimezo.tasks.CursorMapper;
import com.mimezo.tasks.ImageHolder;
import com.mimezo.tasks.ImageStateListener;
import com.mimezo.tasks.ItemClickListener;
import com.mimezo.tasks.Notice;
import com.mimezo.tasks.NoticeLayout;
import com.mimezo.transport.Destination;
import com.mimezo.transport.Scheduler;
import com.mimezo.uploader.Uploader;
import com.mimezo.viewcompat.ContentInfoBuilder;
import com.mimezo.viewcompat.InsetsListener;
import com.mimezo.viewcompat.LegacyContentBuilder;
import com.mimezo.viewcompat.PlatformContentBuilder;
import com.mimezo.viewcompat.ViewSupport;
import com.mimezo.viewcompat.WindowInsetsHelper;
import com.mimezo.webrtc.CompositeAdapter;
import com.mimezo.widget.ContentEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

// One callback object serving many listener roles; the kind chosen at creation decides how the target is used.
public final class DispatchingCallback implements HuaweiApiClient.OnConnectionFailedListener, EventCallback, FailureCallback, ImageListener, GuardedWork, ImageStateListener, SpreadCallback, CompletionCallback, ValueProvider, ListenerEvent, InsetsListener, ItemClickListener, CommitContentListener {
    /**
     * Branch selector read by onImageSet, dispatch, onComplete, get and execute. The remaining
     * methods do not branch on it.
     */
    public final int kind;
    /**
     * Its runtime type must match what both the kind and the called method expect.
     */
    public final Object target;

    public DispatchingCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void detachReceiver(ImageReceiver imageReceiver) {
    }

    private final void attachReceiver(ImageReceiver imageReceiver) {
    }

    @Override
    public void onImageSet(ImageReceiver imageReceiver, boolean z, boolean z2, boolean z3) {
        int i = this.kind;
        Object obj = this.target;
        // Kind 3 treats target as the music service; any other kind treats it as an ImageItem.
        switch (i) {
            case 3:
                MusicPlayerService musicPlayerService = (MusicPlayerService) obj;
                if (!z) {
                    if (MusicPlayerService.active) {
                        return;
                    }
                    return;
                } else {
                    // This runs only when an image was set and artwork is pending. The current
                    // item, if any, is pushed to the player again with true. pendingArtwork is
                    // then cleared even when nothing is playing, so the push is not retried for
                    // that artwork.
                    if (!TextUtils.isEmpty(musicPlayerService.pendingArtwork)) {
                        PlayingItem item = ChatState.getInstance().currentItem;
                        if (item != null) {
                            musicPlayerService.updatePlayer(item, true);
                        }
                        musicPlayerService.pendingArtwork = null;
                    }
                    return;
                }
            default:
                ImageItem imageItem = (ImageItem) obj;
                // The holder is copied only when z is true and z2 is false. A null holder leaves
                // the item's existing one in place.
                if (z && !z2) {
                    ImageHolder holder = imageReceiver.getImageHolder();
                    if (holder != null) {
                        imageItem.setImageHolder(holder);
                    }
                }
                return;
        }
    }

    @Override
    public void dispatch(Object obj) {
        // Kinds 17 to 23 each forward target to one PlayerListener callback. Any other kind,
        // including the 29 set by the second constructor, passes target as a PlaybackEvent to an
        // EventSink.
        switch (this.kind) {
            case 17:
                PlayerInfo info = (PlayerInfo) this.target;
                ((PlayerListener) obj).onInfoChanged(info);
                break;
            case 18:
                TextGroup textGroup = (TextGroup) this.target;
                ((PlayerListener) obj).onTextChanged(textGroup);
                break;
            case 19:
                List list = (List) this.target;
                ((PlayerListener) obj).onListChanged(list);
                break;
            case 20:
                MetaEntry entry = (MetaEntry) this.target;
                ((PlayerListener) obj).onMetaChanged(entry);
                break;
            case 21:
                PlayerSnapshot snapshot = (PlayerSnapshot) this.target;
                ((PlayerListener) obj).onInfoChanged(snapshot.state.info);
                break;
            case 22:
                VideoFormat format = (VideoFormat) this.target;
                ((PlayerListener) obj).onVideoChanged(format);
                break;
            case 23:
                DeviceDetails details = (DeviceDetails) this.target;
                ((PlayerListener) obj).onDeviceChanged(details);
                break;
            default:
                PlaybackEvent event = (PlaybackEvent) this.target;
                ((EventSink) obj).onEvent(event);
                break;
        }
    }

    /**
     * Redraws the whole overlay container of the ScrollState target, whatever the kind.
     */
    @Override
    public void refresh() {
        ((ScrollState) this.target).overlay.container.invalidate();
    }

    @Override
    public boolean onItemClick(View view, int i) {
        SettingsFragment fragment = (SettingsFragment) this.target;
        // Finds the tapped row by position. A null row ends in false, so the click is not
        // consumed.
        InputKind inputKind = (InputKind) ListUtils.getOrNull(i, fragment.getListAdapter().items);
        if (inputKind != null) {
            // Only ordinals 11 and 35 are handled; every other row returns false.
            int ordinal = inputKind.ordinal();
            // Ordinal 11 copies the user's phone to the clipboard, formatted with a "+" prefix,
            // and shows a 1500 ms notice. The click counts as handled even when there is no user
            // or no clipboard service.
            if (ordinal == 11) {
                UserItem user = fragment.getUser();
                if (user != null) {
                    Object systemService = fragment.getHostContext().getSystemService("clipboard");
                    ClipboardManager manager;
                    if (systemService instanceof ClipboardManager) {
                        manager = (ClipboardManager) systemService;
                    } else {
                        manager = null;
                    }
                    if (manager != null) {
                        try {
                            String phone = user.phone;
                            manager.setPrimaryClip(ClipData.newPlainText("PhoneNumber",
                                    phone == null ? null : PhoneFormat.getInstance().format("+".concat(phone))));
                            String text = fragment.getLocalizedString(R.string.PhoneCopied);
                            NoticeLayout layout = new NoticeLayout(0, fragment.getHostContext(), null);
                            layout.textView.setText(text);
                            Notice.make(fragment, layout, 1500).show();
                        } catch (Exception e) {
                            if (BuildVars.LOGS_ENABLED) {
                                ToStringHelper.loggerFor(fragment).error(e);
                            }
                        }
                    }
                }
                return true;
            }
            if (ordinal == 35) {
                // A second tap opens the debug menu.
                int tapCount = fragment.debugTapCount;
                // The first tap raises debugTapCount to 1 and shows a toast. Any later tap opens
                // the menu, and the count is not reset, so every tap after that opens it again.
                if (tapCount >= 1) {
                    fragment.presentFragment(new DebugMenuFragment(null));
                    return true;
                }
                fragment.debugTapCount = tapCount + 1;
                // A duration of 0 is the short toast length.
                Toast.makeText(fragment.getHostContext(), "\ud83e\udd14\ud83e\udd14\ud83e\udd14", 0).show();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSpread(RecycleDrawable recycleDrawable, float f, float f2) {
        SpreadView spreadView = (SpreadView) this.target;
        // While the view is disabled nothing starts, and no end callback is attached.
        if (spreadView.disabled) {
            return;
        }
        recycleDrawable.onEnd = new SpreadEnd(spreadView, 0);
        // The radius is the view's diagonal, sqrt(width² + height²), so a spread from any touch
        // point reaches every corner. For example, 300 by 400 gives 500.
        double pow = Math.pow(spreadView.getWidth(), 2.0);
        float radius = (float) Math.sqrt(Math.pow(spreadView.getHeight(), 2.0) + pow);
        // Every drawable starts from the same point (f, f2) with that radius. The end callback is
        // set only on the drawable passed in.
        for (RecycleDrawable drawable : (ArrayList<RecycleDrawable>) spreadView.drawables) {
            drawable.start(f, f2, radius, false);
        }
    }

    @Override
    public void onComplete(PendingTask task) {
        // Kind 11 finishes the held Intent and kind 12 completes the holder's completion with a
        // null result. Any other kind cancels the scheduled future without interrupting it if it
        // is already running. The finished task is never inspected.
        switch (this.kind) {
            case 11:
                IntentHelper.finish((Intent) this.target);
                break;
            case 12:
                ((TaskHolder) this.target).completion.setResult(null);
                break;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                break;
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Once deviceInfo is resolved, later failures are ignored. Otherwise available becomes
        // false, and logTraffic44 runs only while pending is set. pending is cleared first, so a
        // second failure does not repeat the call.
        DeviceInfo deviceInfo = (DeviceInfo) this.target;
        if (deviceInfo.resolved) {
            return;
        }
        deviceInfo.available = Boolean.FALSE;
        if (deviceInfo.pending) {
            deviceInfo.pending = false;
            deviceInfo.logTraffic44();
        }
    }

    /**
     * Any exception reruns the RetryTask target; the exception itself is not examined.
     */
    @Override
    public void onFailure(Exception exc) {
        ((RetryTask) this.target).run();
    }

    /**
     * The result must be a String, or the cast throws ClassCastException.
     */
    @Override
    public void onSuccess(Object obj) {
        ((TokenHandler) this.target).onToken((String) obj);
    }

    @Override
    public Object get() {
        // Kinds 14 to 16 return target itself, and the casts only check its type. Any other kind
        // returns the handle held by a PlayerHolder target.
        switch (this.kind) {
            case 14:
                return (PlayerParts) this.target;
            case 15:
                return (SourceFactory) this.target;
            case 16:
                return (PlayerConfig) this.target;
            default:
                return ((PlayerHolder) this.target).handle;
        }
    }

    @Override
    public Object execute() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Kind 5 maps every row of log_event_dropped through a CursorMapper that shares map
            // and helper, and returns the ClientMetrics it builds.
            case 5:
                EventListener eventListener = (EventListener) obj;
                int defaultCount = ClientMetrics.defaultCount;
                LayoutHelper helper = new LayoutHelper(4, false);
                helper.first = null;
                helper.second = new ArrayList();
                helper.third = null;
                helper.text = "";
                HashMap map = new HashMap();
                EventStore eventStore = (EventStore) eventListener;
                SQLiteDatabase db = eventStore.getDatabase();
                db.beginTransaction();
                try {
                    ClientMetrics metrics = (ClientMetrics) EventStore.withCursor(db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new CursorMapper(eventStore, map, helper, 7));
                    // The transaction is marked successful only if mapping returned without
                    // throwing. endTransaction in finally always runs, and without the mark it
                    // rolls back.
                    db.setTransactionSuccessful();
                    return metrics;
                } finally {
                    db.endTransaction();
                }
            case 6:
                // Kind 6 purges events older than the retention window, cutoff = now − retention.
                // For example, now 10,000 ms and retention 3,000 gives 7,000, so rows with
                // timestamp_ms below 7,000 go.
                EventStore eventStore2 = (EventStore) ((EventRepository) obj);
                long cutoff = eventStore2.clock.getTime() - eventStore2.config.retention;
                SQLiteDatabase db2 = eventStore2.getDatabase();
                db2.beginTransaction();
                try {
                    String[] strArr = {String.valueOf(cutoff)};
                    // Counts per transport are taken before the delete and inside the same
                    // transaction. This way each purged row is recorded as dropped with
                    // MESSAGE_TOO_OLD.
                    Cursor cursorRawQuery = db2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    try {
                        Cursor cursor = cursorRawQuery;
                        while (cursor.moveToNext()) {
                            int i2 = cursor.getInt(0);
                            String string = cursor.getString(1);
                            eventStore2.recordDropped(i2, DropReason.MESSAGE_TOO_OLD, string);
                        }
                    } finally {
                        // The cursor is closed before the delete, even if recording throws.
                        cursorRawQuery.close();
                    }
                    // The delete reuses the same cutoff argument, so it removes the rows that were
                    // counted. The number deleted is returned boxed as the result.
                    int iDelete = db2.delete("events", "timestamp_ms < ?", strArr);
                    db2.setTransactionSuccessful();
                    return iDelete;
                } finally {
                    db2.endTransaction();
                }
            case 7:
                // Kind 7 reaches the EventStore through the uploader's metricsStore. It then
                // clears all dropped-event rows and stamps last_metrics_upload_ms with the current
                // clock time, both in one transaction so neither change is kept alone.
                EventStore eventStore3 = (EventStore) ((EventListener) ((Uploader) obj).metricsStore);
                SQLiteDatabase db3 = eventStore3.getDatabase();
                db3.beginTransaction();
                try {
                    db3.compileStatement("DELETE FROM log_event_dropped").execute();
                    db3.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore3.clock.getTime()).execute();
                    db3.setTransactionSuccessful();
                    return null;
                } finally {
                    db3.endTransaction();
                }
            default:
                // Other kinds treat target as a pair: first is the event repository and second is
                // the scheduler. Each destination the query returns is scheduled with arguments 1
                // and false.
                LayoutHelper layoutHelper = (LayoutHelper) obj;
                for (Destination destination : (Iterable<Destination>) ((EventStore) ((EventRepository) layoutHelper.first)).query(new CompositeAdapter(25))) {
                    ((Scheduler) layoutHelper.second).schedule(destination, 1, false);
                }
                return null;
        }
    }

    @Override
    public boolean onCommitContent(ContentInfoWrapper wrapper, int i, Bundle bundle) {
        ContentEditText editText = (ContentEditText) this.target;
        int sdk = Build.VERSION.SDK_INT;
        // On API 25 and later, when flag bit 0 is set, read permission for the content is
        // requested first. If that throws, the commit is refused with false.
        if (sdk >= 25 && (i & 1) != 0) {
            try {
                ((ContentInfoImpl) wrapper.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((ContentInfoImpl) wrapper.impl).getInfo();
            // The caller's bundle is copied rather than changed, and the copy carries the content
            // info under the androidx extra key.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ContentInfoImpl contentInfo = (ContentInfoImpl) wrapper.impl;
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentInfoBuilder builder;
        // API 31 and later use the platform builder; older levels fill the legacy builder's fields
        // directly. Both get the same source value 2.
        if (sdk >= 31) {
            builder = new PlatformContentBuilder(clipData, 2);
        } else {
            LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        // Returns true only when receiveContent hands back null, which is read as all content
        // consumed.
        return ViewSupport.receiveContent(editText, builder.build()) == null;
    }

    @Override
    public WindowInsetsHelper onApplyInsets(View view, WindowInsetsHelper windowInsetsHelper) {
        PhoneLoginFragment phoneLoginFragment = (PhoneLoginFragment) this.target;
        // Takes the bottom of the inset of type 8, which the debug message logs as the keyboard
        // inset.
        int i = windowInsetsHelper.impl.getInsets(8).bottom;
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(phoneLoginFragment).debug("keyboardInset changed: " + i);
        }
        ViewGroup rootLayout = phoneLoginFragment.getRootLayout();
        if (rootLayout != null) {
            // The shift is never positive. An inset of 300 gives −300, and an inset of zero or
            // less gives 0.
            int iMin = Math.min(0, -i);
            java.util.Iterator it = RangeUtils.range(0, rootLayout.getChildCount()).iterator();
            while (((IntRangeIterator) it).hasRemaining) {
                View childAt = rootLayout.getChildAt(((IntIterator) it).nextInt());
                if (childAt instanceof BulletinView) {
                    BulletinView bulletinView = (BulletinView) childAt;
                    // Each bulletin's own offset is subtracted as well. With an inset of 300 and
                    // an offset of 20, the bulletin sits at translationY −320.
                    bulletinView.setTranslationY(iMin - bulletinView.bulletin.offset);
                }
            }
        }
        // The insets are returned unconsumed, so the keyboard inset is only observed here.
        return windowInsetsHelper;
    }

    @Override
    public void onReceiverEvent(ImageReceiver imageReceiver) {
        int i = this.kind;
    }

    public DispatchingCallback(EventSource eventSource, PlaybackEvent playbackEvent) {
        // The eventSource argument is not stored; only the event is kept, under kind 29.
        this.kind = 29;
        this.target = playbackEvent;
    }
}
