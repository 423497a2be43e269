/*
 * Acts as one implementation object for many unrelated callback and policy interfaces, most of
 * whose methods return fixed values or do nothing, and also hosts static helpers that stand on
 * their own. The helpers binary-search a sorted newline-separated byte table for a dot-joined
 * label sequence, build a settings row list, open and close a single group-call screen, pick retry
 * fallbacks and delays from a load error, and cancel a registered location callback over a binder
 * service. showGroupCall and destroyGroupCall share the static GroupCallFragment.instance,
 * replacing a fragment bound to another call id before presenting. The static instance field is
 * filled lazily by VisionInitializer.
 */
package com.mimezo.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;

import com.huawei.wisesecurity.ucs.credential.outer.HACapability;
import com.mimezo.clicks.ActionBarLayout;
import com.mimezo.analytics.EventReporter;
import com.mimezo.animation.ModuleSelection;
import com.mimezo.apicall.ApiCall;
import com.mimezo.apicall.BaseApiCall;
import com.mimezo.bytes.ByteBlock;
import com.mimezo.collections.ArrayUtils;
import com.mimezo.components.ComponentLookup;
import com.mimezo.connect.ListenerHolderUnsupportedFgsTypeContent;
import com.mimezo.connect.ListenerKey;
import com.mimezo.dispatch2.PlayerIdentity;
import com.mimezo.drm.DrmSessionHandle;
import com.mimezo.drm.SessionException;
import com.mimezo.drm.SessionManager;
import com.mimezo.drm.SessionReference;
import com.mimezo.drm.UnsupportedSchemeException;
import com.mimezo.events.EventDispatcher;
import com.mimezo.features.ApiFeature;
import com.mimezo.formats.FormatSupport;
import com.mimezo.groupcall4.GroupCallManager;
import com.mimezo.groupcall5.ControllerHost;
import com.mimezo.groupcall5.GroupCallFragment;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.lifecycle.Resettable;
import com.mimezo.util.ObjectHolder;
import com.mimezo.location3.LocationCallbackStub;
import com.mimezo.location3.LocationClient;
import com.mimezo.location3.LocationRequestUpdate;
import com.mimezo.location3.LocationServiceProxy;
import com.mimezo.location3.LocationUpdatesRequest;
import com.mimezo.location3.ParcelUtils;
import com.mimezo.location3.RemovalCallbackStub;
import com.mimezo.location3.StatusCallbackStub;
import com.mimezo.logging.AndroidLogger;
import com.mimezo.maps.MapMarker;
import com.mimezo.media.MediaParseException;
import com.mimezo.media.TrackFormat;
import com.mimezo.modules.ModuleVersionPolicy;
import com.mimezo.modules.ModuleVersions;
import com.mimezo.net.SuffixDatabase;
import com.mimezo.paint.BrushTool;
import com.mimezo.playback.PlaybackComponent;
import com.mimezo.reporting.EventCallback;
import com.mimezo.schema.UserItem;
import com.mimezo.selection.FallbackChoice;
import com.mimezo.sessions.FailedSession;
import com.mimezo.autodownload.AutoDownloadItem2;
import com.mimezo.sqlite.SqlDatabase;
import com.mimezo.tasks.PendingTask;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BuildVars;
import com.mimezo.text.TextCharsets;
import com.mimezo.ui2.ProgressListener;
import com.mimezo.ui2.ProgressTask;
import com.mimezo.upstream.BadResponseCodeException;
import com.mimezo.upstream.CleartextBlockedException;
import com.mimezo.upstream.DataSourceError;
import com.mimezo.upstream.TrackGroupStats;
import com.mimezo.upstream.UnexpectedLoadException;
import com.mimezo.util.ByteUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class AppHelper implements PlaybackComponent, BrushTool, ModuleVersionPolicy, FormatSupport, Resettable, SessionManager, HACapability, EventCallback, ProgressListener, io.sentry.util.runtime.b {
    /**
     * Shared instance with type 16; toString gives the default Object text for it, since only 21
     * is special-cased.
     */
    public static final AppHelper defaultInstance = new AppHelper(16);
    /**
     * Set lazily by the VisionInitializer constructor under a lock on AppHelper.class, holding
     * type 0.
     */
    public static AppHelper instance;

    public AppHelper(int type) {
        this.type = type;
    }

    /**
     * Within this class it is read only by toString, where 21 yields "EmptyAction".
     */
    public final int type;

    /**
     * Returns the whole matched line decoded with TextCharsets.DEFAULT, or null when no entry
     * equals labels[labelIndex..] joined by dots. The table must be sorted bytewise for the
     * halving to work, and every entry, including the last, must end with a newline, because the
     * end scan reads forward until it finds one.
     */
    public static final String indexOfBytes(ByteBlock bytes, ByteBlock[] labels, int labelIndex) {
        ByteBlock wildcard = SuffixDatabase.WILDCARD;
        int high = bytes.size();
        int low = 0;
        // Binary search over newline (10) separated entries; labels are joined with '.' (46).
        while (low < high) {
            int mid;
            // Walks left from the midpoint to the newline before it, or to -1 at the table start,
            // so start lands on the first byte of the entry containing mid.
            for (mid = (low + high) / 2; mid > -1 && bytes.byteAt(mid) != 10; mid--) {
            }
            int start = mid + 1;
            // The end scan begins one byte past start, so every entry is taken to hold at least
            // one byte before its newline.
            int offset = 1;
            int end;
            while (true) {
                end = start + offset;
                if (bytes.byteAt(end) == 10) {
                    break;
                }
                offset++;
            }
            // lineLength excludes the newline; for a table "a.b\n" with start 0, end is 3 and
            // lineLength is 3.
            int lineLength = end - start;
            int currentLabel = labelIndex;
            // The joined key is never built: this flag makes the next pass compare a '.' between
            // two labels instead of reading a label byte.
            boolean expectDot = false;
            int labelByteIndex = 0;
            int lineByteIndex = 0;
            int compareResult;
            while (true) {
                int labelByte;
                if (expectDot) {
                    labelByte = 46;
                    expectDot = false;
                } else {
                    byte rawLabelByte = labels[currentLabel].byteAt(labelByteIndex);
                    byte[] sharedBytes = ByteUtils.SHARED_BYTES;
                    labelByte = rawLabelByte & 0xff;
                }
                byte rawLineByte = bytes.byteAt(start + lineByteIndex);
                byte[] sharedBytes = ByteUtils.SHARED_BYTES;
                // Unsigned difference of key byte and line byte; negative means the key sorts
                // before this line, positive after it.
                compareResult = labelByte - (rawLineByte & 0xff);
                if (compareResult != 0) {
                    break;
                }
                lineByteIndex++;
                labelByteIndex++;
                // Stops once the line is consumed; the length comparison further down then decides
                // whether the key also ended.
                if (lineByteIndex == lineLength) {
                    break;
                }
                if (labels[currentLabel].size() != labelByteIndex) {
                    continue;
                }
                // The last label is used up, so the key has ended; the remaining-length check
                // decides the outcome.
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                // -1 offsets the increment that follows the dot pass, so the first byte of the
                // next label is read at index 0.
                labelByteIndex = -1;
                expectDot = true;
            }
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    // The key is larger than this entry, so the search continues after the entry's
                    // newline.
                    low = end + 1;
                    continue;
                }
                // After a full prefix match, counts the unread bytes of the line and of the key's
                // remaining labels; equal counts mean an exact match. Tracing labels {"b","c"}
                // against the line "b.c" leaves 0 and 0, so "b.c" is returned.
                int lineRemaining = lineLength - lineByteIndex;
                int labelRemaining = labels[currentLabel].size() - labelByteIndex;
                currentLabel++;
                int labelCount = labels.length;
                for (; currentLabel < labelCount; currentLabel++) {
                    labelRemaining += labels[currentLabel].size();
                }
                // A key with fewer unread bytes than the line is a proper prefix and sorts
                // earlier, which falls through to high = mid.
                if (labelRemaining >= lineRemaining) {
                    if (labelRemaining <= lineRemaining) {
                        return bytes.slice(start, lineLength + start).decode(TextCharsets.DEFAULT);
                    }
                    // The key runs past the end of the entry, so it sorts after it.
                    low = end + 1;
                    continue;
                }
            }
            // The key sorts before this entry; mid lies inside it, so the upper bound drops to mid
            // and the entry leaves the range.
            high = mid;
        }
        return null;
    }

    /**
     * Returns the storage, media download, autoplay, stream and calls rows in a fixed order,
     * passed through ArrayUtils.filterNotNull. StorageNum is included only when more than one
     * storage directory exists; otherwise its slot is null, like the two literal null slots after
     * EnableStream.
     */
    public static final ArrayList buildSettingsList() {
        AutoDownloadItem2 storageNumItem = null;
        if (AndroidUtilities.getStorageDirs().size() > 1) {
            storageNumItem = AutoDownloadItem2.StorageNum;
        }
        boolean logsEnabled = BuildVars.LOGS_ENABLED;
        return ArrayUtils.filterNotNull(new AutoDownloadItem2[]{AutoDownloadItem2.UsageSection, AutoDownloadItem2.StorageUsage, AutoDownloadItem2.DataUsage, storageNumItem, AutoDownloadItem2.UsageDivider,
                AutoDownloadItem2.MediaDownloadSection, AutoDownloadItem2.Mobile, AutoDownloadItem2.Wifi, AutoDownloadItem2.Roaming, AutoDownloadItem2.ResetDownloads, AutoDownloadItem2.MediaDownloadDivider, AutoDownloadItem2.AutoplaySection, AutoDownloadItem2.AutoplayGifs, AutoDownloadItem2.AutoplayVideo, AutoDownloadItem2.AutoplayDivider,
                AutoDownloadItem2.StreamSection, AutoDownloadItem2.EnableStream, null, null, AutoDownloadItem2.EnableAllStreamInfo, AutoDownloadItem2.StreamDivider, AutoDownloadItem2.CallsSection, AutoDownloadItem2.UseLessDataForCalls, AutoDownloadItem2.CallsDivider});
    }

    /**
     * Closes the group-call screen only if GroupCallFragment.instance belongs to the manager's
     * call id; a fragment bound to another call is left alone.
     */
    public static void destroyGroupCall(GroupCallManager groupCallManager, boolean forceFinish, boolean allowReplace) {
        long callId = groupCallManager.callId;
        boolean logsEnabled = BuildVars.LOGS_ENABLED;
        if (logsEnabled) {
            AndroidLogger.defaultLogger.debug("Destroying GroupCallActivity...");
        }
        GroupCallFragment groupCallFragment = GroupCallFragment.instance;
        if (groupCallFragment != null && groupCallFragment.callManager.callId == callId) {
            // Clearing the static singleton first lets the next showGroupCall build a new
            // fragment.
            GroupCallFragment.instance = null;
            groupCallFragment.isReadyToShow = true;
            ActionBarLayout actionBarLayout = groupCallFragment.parentLayout;
            // Intrinsics.areEqual tolerates a null parentLayout, which then counts as the fragment
            // not being on top.
            if (Intrinsics.areEqual(actionBarLayout != null ? actionBarLayout.getLastFragment() : null, groupCallFragment)) {
                UserItem currentUser = groupCallFragment.getUserConfig().getCurrentUser();
                // When on top, the fragment is finished for a guest user, when forceFinish is set,
                // or when allowReplace is false; otherwise it is replaced in place by a
                // ControllerHost for the same call id.
                if ((currentUser != null && currentUser.guest) || forceFinish || !allowReplace) {
                    groupCallFragment.finishFragment();
                    return;
                } else {
                    groupCallFragment.presentFragment(new ControllerHost(callId), true);
                    return;
                }
            }
            // A fragment that is not the top of its stack is removed without presenting anything
            // in its place.
            groupCallFragment.removeSelfFromStack();
        }
    }

    /**
     * Picks a fallback from the status code of a BadResponseCodeException: for the listed codes it
     * prefers option 1 with 300000, then option 2 with 60000, whichever trackGroupStats reports
     * available. Other error types, other codes, or no available option give null.
     */
    public static FallbackChoice getRetryPolicy(TrackGroupStats trackGroupStats, ObjectHolder objectHolder) {
        // The payload must be an IOException or null; anything else fails this cast with
        // ClassCastException.
        Throwable error = (IOException) objectHolder.payload;
        if (error instanceof BadResponseCodeException) {
            int responseCode = ((BadResponseCodeException) error).responseCode;
            if (responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416 || responseCode == 500 || responseCode == 503) {
                if (trackGroupStats.isAvailable(1)) {
                    return new FallbackChoice(1, 300000L);
                }
                if (trackGroupStats.isAvailable(2)) {
                    return new FallbackChoice(2, 60000L);
                }
            }
        }
        return null;
    }

    /**
     * Returns a delay that grows by 1000 per unit of objectHolder.size past 1 and is capped at
     * 5000, or Long.MIN_VALUE + 1 for the errors excluded from retrying.
     */
    public static long getRetryDelay(ObjectHolder objectHolder) {
        Throwable error = (IOException) objectHolder.payload;
        // These errors are not retried.
        if ((error instanceof MediaParseException) || (error instanceof FileNotFoundException) || (error instanceof CleartextBlockedException) || (error instanceof UnexpectedLoadException)) {
            return -9223372036854775807L;
        }
        int baseCode = DataSourceError.CODE;
        // Walks the whole cause chain, so a DataSourceError with reason 2008 nested at any depth
        // also stops retries.
        while (error != null) {
            if (!(error instanceof DataSourceError) || ((DataSourceError) error).reason != 2008) {
                error = error.getCause();
            } else {
                return -9223372036854775807L;
            }
        }
        // Sizes 1, 3 and 7 give 0, 2000 and 5000; a size of 0 gives -1000, since only the upper
        // bound is clamped.
        return (long) Math.min((objectHolder.size - 1) * 1000, 5000);
    }

    /**
     * Presents the group-call fragment for groupCallManager on actionBarLayout, reusing
     * GroupCallFragment.instance when it holds the same call id.
     */
    public static void showGroupCall(ActionBarLayout actionBarLayout, GroupCallManager groupCallManager, boolean removeLast, boolean forceWithoutAnimation) {
        GroupCallFragment groupCallFragment = GroupCallFragment.instance;
        if (groupCallFragment == null) {
            groupCallFragment = new GroupCallFragment(groupCallManager);
        }
        GroupCallManager currentManager = groupCallFragment.callManager;
        // A singleton bound to another call is closed first; destroyGroupCall clears the
        // singleton, so the recursive call builds a fresh fragment for the new manager and stops
        // there.
        if (currentManager.callId != groupCallManager.callId) {
            destroyGroupCall(currentManager, false, true);
            showGroupCall(actionBarLayout, groupCallManager, removeLast, forceWithoutAnimation);
            return;
        }
        // The singleton is set only after the id check, so a newly built fragment is registered
        // before it is presented.
        GroupCallFragment.instance = groupCallFragment;
        actionBarLayout.presentFragment(groupCallFragment, removeLast, forceWithoutAnimation, true);
    }

    /**
     * A nonzero local version sets choice -1 and skips the remote query; otherwise the remote
     * version is recorded and a nonzero one sets choice 1. When both are 0, choice keeps whatever
     * ModuleSelection(1) set.
     */
    @Override
    public ModuleSelection checkModule(Context context, String moduleId, ModuleVersions versions) {
        ModuleSelection selection = new ModuleSelection(1);
        int localVersion = versions.getLocalVersion(context, moduleId);
        selection.localVersion = localVersion;
        if (localVersion != 0) {
            selection.choice = -1;
        } else {
            int remoteVersion = versions.getRemoteVersion(context, moduleId, true);
            selection.remoteVersion = remoteVersion;
            if (remoteVersion != 0) {
                selection.choice = 1;
            }
        }
        return selection;
    }

    @Override
    public void onIdle(long time) {
    }

    @Override
    public void release() {
    }

    @Override
    public void reset() {
    }

    /**
     * Runs the callback on the caller's thread and returns its result directly.
     */
    @Override
    public Object j(io.sentry.util.runtime.a callback) {
        return callback.run();
    }

    /**
     * Runs the task synchronously on the calling thread instead of queuing it.
     */
    @Override
    public void execute(PendingTask task) {
        task.run();
    }

    /**
     * Ignores the container and returns a new SharedThreadPool on every call.
     */
    @Override
    public Object createComponent(ComponentLookup container) {
        return new com.mimezo.mlkit.support.SharedThreadPool();
    }

    @Override
    public void initLooper(Looper looper, PlayerIdentity playerIdentity) {
    }

    /**
     * Returns the shared SessionReference.EMPTY for every format.
     */
    @Override
    public SessionReference getPolicy(EventDispatcher eventDispatcher, TrackFormat format) {
        return SessionReference.EMPTY;
    }

    /**
     * 1 for formats carrying DRM data, 0 otherwise; createPolicy follows the same split.
     */
    @Override
    public int getSupportLevel(TrackFormat format) {
        return format.drmData == null ? 0 : 1;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Formats without DRM data get no session; formats with DRM data get a session already in the
     * failed state, wrapping an UnsupportedSchemeException, so every DRM format here ends in a
     * failed session.
     */
    @Override
    public DrmSessionHandle createPolicy(EventDispatcher eventDispatcher, TrackFormat format) {
        if (format.drmData == null) {
            return null;
        }
        return new FailedSession(28, new SessionException(new UnsupportedSchemeException(), 6001));
    }

    /**
     * A null provider falls back to Cipher.getInstance(transformation), letting the JCA pick the
     * first installed provider that supports the transformation.
     */
    @Override
    public Object getCipher(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        if (provider == null) {
            return Cipher.getInstance(transformation);
        }
        return Cipher.getInstance(transformation, provider);
    }

    /**
     * The context is ignored; apiCall must be a BaseApiCall or the cast throws, and its params are
     * reported under type 1 with eventName.
     */
    @Override
    public void onEvent(Context context, String eventName, ApiCall apiCall) {
        EventReporter.getInstance().report(1, eventName, ((BaseApiCall) apiCall).params);
    }

    /**
     * Fixed brush values: this getter and the three after loadBrushBitmap return alpha 0.7,
     * baseline 0, height ratio 0.07 and line height 1.45.
     */
    @Override
    public float getAlpha() {
        return 0.7f;
    }

    @Override
    public Bitmap loadBrushBitmap() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inScaled false keeps the bitmap at the drawable's pixel size instead of scaling it for
        // screen density.
        options.inScaled = false;
        return BitmapFactory.decodeResource(AppContext.appContext.getResources(), com.mimezo.messenger.R.drawable.paint_neon_brush, options);
    }

    @Override
    public float getBaseline() {
        return 0.0f;
    }

    @Override
    public float getHeightRatio() {
        return 0.07f;
    }

    @Override
    public float getLineHeight() {
        return 1.45f;
    }

    /**
     * Maps 7 to 6 and every other code to 3.
     */
    public int mapErrorCode(int code) {
        if (code == 7) {
            return 6;
        }
        return 3;
    }

    /**
     * Progress callbacks are accepted and ignored.
     */
    @Override
    public void onDone(ProgressTask task) {
    }

    @Override
    public void onError(ProgressTask task, int code) {
    }

    @Override
    public void onProgress(ProgressTask task, float first, float second) {
    }

    /**
     * Unregisters the location callback stored under listenerKey and reports through resultMarker.
     * A missing key yields FALSE at once and a local-only removal yields TRUE at once. A remote
     * removal hands resultMarker to a binder callback stub and issues one transaction, chosen by
     * whether the service advertises location_updates_with_callback at version 1 or higher.
     */
    public void removeLocationUpdates(LocationClient locationClient, ListenerKey listenerKey, boolean removeRemotely, MapMarker resultMarker) {
        // The map lock is held across lookup, listener cleanup and the binder transaction, so
        // other callers locking pendingIntents wait for the whole removal.
        synchronized (locationClient.pendingIntents) {
            LocationCallbackStub locationCallbackStub = (LocationCallbackStub) locationClient.pendingIntents.remove(listenerKey);
            if (locationCallbackStub != null) {
                // Nulling the listener and key detaches the holder before any remote call is made.
                ListenerHolderUnsupportedFgsTypeContent content = locationCallbackStub.listenerHolder.getContent();
                content.listener = null;
                content.listenerKey = null;
                if (!removeRemotely) {
                    resultMarker.setResult(Boolean.TRUE);
                } else {
                    // A null feature list is treated like a missing feature, which selects the
                    // older transaction.
                    ApiFeature[] features = locationClient.getAvailableFeatures();
                    ApiFeature feature = null;
                    if (features != null) {
                        int index = 0;
                        while (true) {
                            if (index >= features.length) {
                                break;
                            }
                            ApiFeature candidate = features[index];
                            if ("location_updates_with_callback".equals(candidate.name)) {
                                feature = candidate;
                                break;
                            }
                            index++;
                        }
                    }
                    if (feature == null || feature.getVersion() < 1L) {
                        LocationServiceProxy service = (LocationServiceProxy) locationClient.getService();
                        RemovalCallbackStub removalCallback = new RemovalCallbackStub(resultMarker);
                        // Older path: transaction 59 carrying a LocationRequestUpdate that points
                        // at the callback stub, with a RemovalCallbackStub holding resultMarker.
                        LocationRequestUpdate requestUpdate = new LocationRequestUpdate(2, null, null, locationCallbackStub, null, removalCallback, null);
                        Parcel data = service.obtainData();
                        ParcelUtils.writeTo(data, requestUpdate);
                        service.transact(59, data);
                    } else {
                        LocationServiceProxy service = (LocationServiceProxy) locationClient.getService();
                        // Newer path: the request is tagged "ILocationCallback@" plus the stub's
                        // identity hash code, e.g. "ILocationCallback@12345"; the builder capacity
                        // adds 18, the length of that prefix.
                        int identityHashCode = System.identityHashCode(locationCallbackStub);
                        String valueOf = String.valueOf(identityHashCode);
                        StringBuilder sb = new StringBuilder(valueOf.length() + 18);
                        sb.append("ILocationCallback@");
                        sb.append(valueOf);
                        LocationUpdatesRequest locationUpdatesRequest = new LocationUpdatesRequest(2, null, locationCallbackStub, null, sb.toString());
                        StatusCallbackStub statusCallbackStub = new StatusCallbackStub(Boolean.TRUE, resultMarker);
                        Parcel data = service.obtainData();
                        ParcelUtils.writeTo(data, locationUpdatesRequest);
                        // The status callback binder is written after the parceled request, so the
                        // receiving side reads them in that order.
                        data.writeStrongBinder(statusCallbackStub);
                        service.transact(89, data);
                    }
                }
            } else {
                // Nothing was registered under this key.
                resultMarker.setResult(Boolean.FALSE);
            }
        }
    }

    /**
     * Flags 10 are URL_SAFE | NO_WRAP: '-' and '_' replace '+' and '/', no line breaks are
     * inserted, and padding is kept.
     */
    @Override
    public String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, 10);
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 21:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }

    /**
     * Rewrites every WorkSpec row whose last_enqueue_time is 0 to -1; other rows, including those
     * already at -1, are untouched, so running it twice changes nothing more.
     */
    @Override
    public void reset(SqlDatabase db) {
        db.execute("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0");
    }
}
