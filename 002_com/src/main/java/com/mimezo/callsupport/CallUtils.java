/*
 * Static helpers for call ringing and a few small jobs. For a RingingCall, paired schedule and
 * cancel methods post a CallTimeoutTask and store it on the call: kind 0 (push wait) in its
 * waiting-push slot and kind 1 (auto-decline) in its timeout slot, so the cancel methods can find
 * and remove it later. The rest are separate stateless helpers: string-builder appends that log,
 * result rewrapping, size and flag arithmetic, divider drawing for dialog cells, and choosing an
 * audio device. The drawing and logging helpers change the Paint or StringBuilder they are given.
 */
package com.mimezo.callsupport;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.maps.utils.LogM;
import com.huawei.hms.support.api.location.common.HMSLocationLog;
import com.mimezo.audio.AudioDevice;
import com.mimezo.audio.AudioRouter;
import com.mimezo.calls.CallTimeoutTask;
import com.mimezo.calls.RingingCall;
import com.mimezo.calls.RingingCallManager;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.encoding.CodedSizes;
import com.mimezo.errorlog.ErrorLog;
import com.mimezo.eventlog.EventLog;
import com.mimezo.groupcall4.SettingUpdateCallback;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.placeholder2.DialogCellContract;
import com.mimezo.result3.Error;
import com.mimezo.result3.Mappable;
import com.mimezo.result3.Ok;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ChannelParticipant;
import com.mimezo.schema.InputMediaUploadedDocument;
import com.mimezo.schema.LongValueSource;
import com.mimezo.schema.MessageItem;
import com.mimezo.schema.StringBuilders;
import com.mimezo.support.AppUtils;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.ChannelParticipantAdapter;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.FileLog;
import com.mimezo.tasks2.LongValueAdapter;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.TimedSource;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class CallUtils {

    /**
     * Appends the four strings in order into the caller's builder; a null string is appended as
     * "null".
     */
    public static void appendAll(StringBuilder sb, String s, String s1, String s2, String s3) {
        sb.append(s);
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
    }

    /**
     * Changes the caller's builder by appending the int, then logs the whole builder text under
     * the tag.
     */
    public static void logIntError(StringBuilder sb, int value, String tag) {
        sb.append(value);
        ErrorLog.log(tag, sb.toString());
    }

    /**
     * Does nothing unless a push-wait task is pending, so calling it twice is harmless; clearing
     * the slot afterwards makes the next call a no-op.
     */
    public static void cancelPushTimeout(RingingCall call) {
        if (call.hasWaitingPushRunnable()) {
            AppUtils.cancelCallbacks(call.getWaitingPushRunnable());
            call.setWaitingPushRunnable(null);

            RingingCallManager manager = RingingCallManager.instance;
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.of(manager).debug("canceled wait push timeout for call " + call.getId());
            }

        }
    }

    /**
     * Unlike cancelPushTimeout, this does not check that a timeout runnable is stored before
     * cancelling it and clearing the slot.
     */
    public static void cancelTimeout(RingingCall call) {
        AppUtils.cancelCallbacks(call.getTimeoutRunnable());
        call.setTimeoutRunnable(null);

        RingingCallManager manager = RingingCallManager.instance;
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.of(manager).debug("canceled timeout for call " + call.getId());
        }

    }

    /**
     * An Ok input is replaced by a new Ok that carries callback.call, not the input's own value;
     * an Error is rebuilt around the same error object; any other Mappable subtype throws.
     */
    public static Mappable copyWrapper(Mappable result, SettingUpdateCallback callback) {
        if (result instanceof Ok) {
            return new Ok(callback.call);
        }
        if (!(result instanceof Error)) {
            throw new ParcelRuntimeException(6);
        }
        return new Error(((Error) result).error);
    }

    /**
     * Adds the two ints to CodedSizes.tagSize of the first argument; int overflow wraps.
     */
    public static int sumHash(int hashedValue, int multiplier, int offset) {
        return CodedSizes.tagSize(hashedValue) + multiplier + offset;
    }

    /**
     * If the divider alpha is not exactly 1, the paint's alpha is scaled for this one draw and
     * then put back, so later draws with the same paint start from the original value; for
     * example, paint alpha 200 and divider alpha 0.5 draw at 100 and leave 200 afterwards.
     */
    public static void drawWithAlpha(DialogCellContract cell, FrameLayout frameLayout, Canvas canvas) {
        if (!cell.isDividerVisible()) {
            return;
        }
        if (cell.getDividerAlpha() != 1.0f) {
            int alpha = cell.getDividerPaint().getAlpha();
            cell.getDividerPaint().setAlpha((int) ((float) alpha * cell.getDividerAlpha()));
            drawStroke(cell, frameLayout, canvas);
            cell.getDividerPaint().setAlpha(alpha);
            return;
        }
        drawStroke(cell, frameLayout, canvas);
    }

    /**
     * Draws a horizontal line, since both ends use the same y, centred half a stroke above the
     * last pixel row; for example, a height of 100 and a stroke of 2 give y = 99 - 1 = 98.
     */
    public static void drawStroke(DialogCellContract cell, FrameLayout frameLayout, Canvas canvas) {
        float bottom = (float) (frameLayout.getMeasuredHeight() - 1);
        float strokeWidth = bottom - (cell.getDividerPaint().getStrokeWidth() / 2.0f);
        // Start and end paddings swap sides in right-to-left layouts.
        float startX = !LocaleController.isRTL ? cell.getDividerStartPadding() : cell.getDividerEndPadding();
        float endPadding = !LocaleController.isRTL ? cell.getDividerEndPadding() : cell.getDividerStartPadding();
        // The line ends at the measured width minus the end-side padding, so the padding on each
        // side is kept clear.
        canvas.drawLine(startX, bottom - (cell.getDividerPaint().getStrokeWidth() / 2.0f), (float) frameLayout.getMeasuredWidth() - endPadding, strokeWidth, cell.getDividerPaint());
    }

    /**
     * The 128 bit is always set whatever the inputs; for example, 1, 2 and 4 give 135.
     */
    public static int combineFlags(int intListHint, int floatListHint, int booleanQvListHint) {
        return intListHint | floatListHint | booleanQvListHint | 128;
    }

    /**
     * Returns null for any source that is neither a LongValueSource nor a ChannelParticipant, so
     * callers must handle null.
     */
    public static TimedSource wrapAdapter(TlSerializable source) {
        if (source instanceof LongValueSource) {
            return new LongValueAdapter((LongValueSource) source);
        }
        if (source instanceof ChannelParticipant) {
            return new ChannelParticipantAdapter((ChannelParticipant) source);
        }
        return null;
    }

    /**
     * Multiplies before dividing; for example, 10, 3, 2 and 1 give 10 * 3 / 2 + 1 = 16, and a
     * divisor of 0 gives infinity or NaN rather than an exception.
     */
    public static float scaleAndOffset(float value, float scale, float divisor, float offset) {
        return ((value * scale) / divisor) + offset;
    }

    /**
     * Same pattern as sumHash, but it uses CodedSizes.varint32Size and adds three ints.
     */
    public static int sumHashes(int hash, int multiplier, int offset, int divisor) {
        return CodedSizes.varint32Size(hash) + multiplier + offset + divisor;
    }

    public static void scheduleAutoDecline(RingingCall call) {
        CallTimeoutTask task = new CallTimeoutTask(1, call);
        // The delay comes from the call's own account settings, so calls on different accounts can
        // time out after different delays.
        long timeout = MessagesController.getInstance(call.getAccount()).callRingTimeout;
        RingingCallManager manager = RingingCallManager.instance;
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.of(manager).debug(StringBuilders.create("Scheduled auto decline timeout ", timeout, " for call ").append(call.getId()).toString());
        }
        // The task must be stored on the call as well as posted, because cancelTimeout finds it
        // only through getTimeoutRunnable.
        AppUtils.postDelayed(task, timeout);
        call.setTimeoutRunnable(task);
    }

    public static void schedulePushTimeout(RingingCall call) {
        CallTimeoutTask task = new CallTimeoutTask(0, call);
        RingingCallManager manager = RingingCallManager.instance;
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.of(manager).debug("Scheduled waiting for push timeout for call " + call.getId());
        }
        // Fixed wait of 3000 ms; the stored task is what cancelPushTimeout later removes.
        AppUtils.postDelayed(task, 3000L);
        call.setWaitingPushRunnable(task);
    }

    // Picks the device with the lowest type value.
    public static AudioDevice findPreferredAudioDevice(AudioRouter audioRouter,
                                                       List<AudioDevice> list) {
        AudioDevice audioDevice;
        // Throws at once if the list is null; an empty list is logged and gives null instead of
        // throwing.
        Intrinsics.checkNotNullParameter(list, "availableDevices");
        if (list.isEmpty()) {
            if (BuildVars.LOGS_ENABLED) {
                audioRouter.getLogger().debug("Unable to find preferred audio device.");
            }
            return null;
        }
        Iterator<AudioDevice> it = list.iterator();
        if (it.hasNext()) {
            AudioDevice best = it.next();
            if (it.hasNext()) {
                int lowestType = best.getType();
                do {
                    AudioDevice candidate = it.next();
                    int type = candidate.getType();
                    // The strict comparison keeps the earlier device on a tie, so with types 2, 1
                    // and 1 the first device of type 1 wins.
                    if (lowestType > type) {
                        best = candidate;
                        lowestType = type;
                    }
                } while (it.hasNext());
            }
            audioDevice = best;
        } else {
            throw new NoSuchElementException();
        }
        if (BuildVars.LOGS_ENABLED) {
            audioRouter.getLogger().debug("Found preferred audio device: " + ((Object) audioDevice));
        }
        return audioDevice;
    }

    public static Bundle createBooleanBundle(String key, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(key, value);
        return bundle;
    }

    /**
     * Builds prefix, then the value, then the suffix; for example, 5, "a" and "b" give "a5b".
     */
    public static String newStringBuilderWith(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * Changes the caller's builder and returns its full text, not just the appended message.
     */
    public static String appendField(MessageItem messageItem, StringBuilder sb) {
        sb.append(messageItem.message);
        return sb.toString();
    }

    public static String appendClassName(Class<?> c, StringBuilder sb) {
        sb.append(c.getCanonicalName());
        return sb.toString();
    }

    /**
     * For example, true and 'x' appended to an empty builder give "truex".
     */
    public static String appendBoolAndChar(StringBuilder sb, boolean z, char c) {
        sb.append(z);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String string) {
        return new StringBuilder().append(string);
    }

    public static StringBuilder newStringBuilderWith(String s1, int value1, String s2, int value2, String s3) {
        return new StringBuilder(s1).append(value1).append(s2).append(value2).append(s3);
    }

    public static StringBuilder newStringBuilderWith(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s1).append(s2).append(s3).append(s4).append(s5);
    }

    /**
     * The exception message may be null, in which case the text "null" is appended before logging.
     */
    public static void logApiError(ApiException apiException, StringBuilder sb, String tag1, String tag2) {
        sb.append(apiException.getMessage());
        HMSLocationLog.e(tag1, tag2, sb.toString());
    }

    public static void logRemoteError(RemoteException remoteException, StringBuilder sb, String str) {
        sb.append(remoteException.toString());
        LogM.e(str, sb.toString());
    }

    public static void logRemoteDebug(RemoteException remoteException, StringBuilder sb, String str) {
        sb.append(remoteException.toString());
        LogM.d(str, sb.toString());
    }

    /**
     * The int is boxed on insertion; if both keys are equal, the second put overwrites the first.
     */
    public static void putBoth(int value, Integer intValue, String key1, String key2, HashMap map) {
        map.put(key1, value);
        map.put(key2, intValue);
    }

    /**
     * Int arithmetic wraps on overflow; for example, an empty list hashes to 1, so a = 2 and b = 3
     * give 9.
     */
    public static int hashList(ArrayList list, int a, int b) {
        return (list.hashCode() + a) * b;
    }

    /**
     * The value is appended after str, so the logged text starts with str.
     */
    public static void logWithKey(int value, String str, String key) {
        EventLog.record(key, new StringBuilder(str).append(value).toString());
    }

    public static void logBuilder(int value, StringBuilder sb) {
        sb.append(value);
        FileLog.log(sb.toString());
    }

    public static boolean isNotNull(InputMediaUploadedDocument document) {
        return document != null;
    }

    /**
     * The key is the prefix with the id appended, so "limit" and 42 read "limit42", falling back
     * to defaultValue when that key is absent.
     */
    public static int getIntPref(String keyPrefix, long id, SharedPreferences sharedPreferences, int defaultValue) {
        return sharedPreferences.getInt(new StringBuilder(keyPrefix).append(id).toString(), defaultValue);
    }
}
