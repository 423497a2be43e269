/*
 * Implements several unrelated callback interfaces in one class, choosing behavior from the kind
 * field and casting the target field to whatever that callback expects. Constructors set both
 * fields: the int one fixes kind 11 with an ObjectHolder target, the Object one stores the given
 * target, the char one leaves target null, and the byte one builds a transport object only for
 * kind 15. Kind 6 drives an ActionHost's loading state through onListUpdated, onSessionEnded and
 * isSameKind. The serializer methods write any value as JSON through Sentry's writer, recursing
 * through collections and maps and handing unknown types to the ObjectHolder target.
 */
package com.mimezo.countrysearch;

import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks.SliderDelegate;
import com.mimezo.tasks.NoticeViewHolder;
import com.mimezo.tasks.ActionHost;
import com.mimezo.util.ObjectHolder;
import com.mimezo.messenger.BuildVars;
import com.mimezo.lists.EmojiEntry;
import com.mimezo.calls.CallEndReason;
import com.mimezo.calls.RingingCallManager;
import com.mimezo.messenger.R;
import com.mimezo.connect.StackTraceFactory;
import com.mimezo.chatui.TlDraft;
import com.mimezo.chatui.BrightnessRow;
import com.mimezo.chatui.ThemeSettingsFragment;
import com.mimezo.callbacks2.Extractor;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.support.IsoDates;
import com.mimezo.encoding2.NullChecks;
import com.mimezo.ui2.WidgetUtils;
import com.mimezo.ui2.NoticeTextView;
import com.mimezo.groupcall5.VoipGroupCallSheet;
import com.mimezo.loaders.LoadedItem;
import com.mimezo.loaders.LoadCallback;
import com.mimezo.captions.TimedEntries;
import com.mimezo.components.VoipStateListener;
import com.mimezo.json.AvailabilityChecker;

import io.sentry.ILogger;
import io.sentry.SentryOptions;
import io.sentry.android.core.o;
import io.sentry.protocol.e0;
import io.sentry.u3;
import io.sentry.u4;
import io.sentry.x0;
import io.sentry.x2;
import io.sentry.y1;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerArray;

public final class SentryBridge implements CountrySelectListener, LoadCallback, TimedEntries, SliderDelegate, VoipStateListener, u3 {
    /**
     * Selects behavior in the switch-based callbacks; 6 means target is an ActionHost.
     */
    public final int kind;
    /**
     * Each callback casts this without checking, so its runtime type must match the callback
     * invoked, or a ClassCastException follows.
     */
    public Object target;

    /**
     * Kind is always 11 here; the argument only goes into the ObjectHolder that serializeValue
     * uses for unknown types.
     */
    public SentryBridge(int i) {
        this.kind = 11;
        this.target = new ObjectHolder(i, 18);
    }

    /**
     * Leaves target null; the char only selects this overload.
     */
    public SentryBridge(int kind, char marker) {
        this.kind = kind;
    }

    private final void discardList(ArrayList list) {}

    /**
     * Declines an incoming group call: logs when logging is on, reports Decline to
     * RingingCallManager only if the call has an id, then finishes the screen in both cases.
     */
    @Override
    public void onConnected() {
        VoipGroupCallSheet sheet = (VoipGroupCallSheet) this.target;
        if (BuildVars.LOGS_ENABLED) {
            sheet.getLog().debug("decline invoked for incoming group call screen");
        }
        Number number = sheet.call.callId;
        if (number != null) {
            RingingCallManager.instance.onDiscard(sheet.call.kind, number.longValue(), CallEndReason.Decline);
        }
        sheet.finishScreen();
    }

    @Override
    public int getPriorityValue() {
        return 0;
    }

    /**
     * For kind 6, appends each LoadedItem's value to the host's loadedItems, tells the delegate
     * whether requests are still pending (pendingRequests > 0) with false as the second flag, then
     * notifies; every other kind ignores the update.
     */
    @Override
    public void onListUpdated(ArrayList items) {
        switch (this.kind) {
            case 6:
                ActionHost host = (ActionHost) this.target;
                for (int i = 0; i < items.size(); i++) {
                    host.loadedItems.add(((LoadedItem) items.get(i)).value);
                }
                com.mimezo.delegates.TaggedDelegate delegate = host.delegate;
                if (delegate != null) {
                    delegate.updateVisibility(host.pendingRequests > 0, false);
                }
                host.notifyChanged();
                return;
            default:
                return;
        }
    }

    @Override
    public boolean V(String path, ILogger logger) {
        return WidgetUtils.hasCacheDir(path, logger);
    }

    /**
     * Builds one Sentry thread record per map entry and returns null for an empty map. A thread is
     * marked crashed when it is the calling thread or its id is in mechanismThreadIds, and
     * skipCrashed true marks none. Example: calling thread T1 and thread T2 listed in
     * mechanismThreadIds, with skipCrashed false, both get e set to true.
     */
    public ArrayList buildThreadInfo(Map map, ArrayList mechanismThreadIds, boolean skipCrashed, boolean attachFrames) {
        boolean crashed;
        Thread currentThread = Thread.currentThread();
        if (map.isEmpty()) {
            return null;
        }
        ArrayList threadInfos = new ArrayList();
        // Adds the calling thread with its current stack when absent, which changes the caller's
        // map.
        if (!map.containsKey(currentThread)) {
            map.put(currentThread, currentThread.getStackTrace());
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            boolean listed = false;
            if (((Thread) entry.getKey()) == currentThread && !skipCrashed) {
                crashed = true;
            } else {
                crashed = false;
            }
            // The long id is boxed to Long before contains compares, so the list must hold Long
            // values to match.
            if (mechanismThreadIds != null && mechanismThreadIds.contains(((Thread) entry.getKey()).getId())) {
                listed = true;
            }
            if (listed && !skipCrashed) {
                crashed = true;
            }
            StackTraceElement[] stackTrace = (StackTraceElement[]) entry.getValue();
            Thread thread = (Thread) entry.getKey();
            e0 threadInfo = new e0();
            threadInfo.c = thread.getName();
            threadInfo.b = thread.getPriority();
            threadInfo.a = thread.getId();
            threadInfo.g = thread.isDaemon();
            threadInfo.d = thread.getState().name();
            threadInfo.e = crashed;
            // Frames come from the StackTraceFactory target; a stack trace with c set to TRUE is
            // attached only when that list is non-null and non-empty.
            if (attachFrames) {
                ArrayList frames = ((StackTraceFactory) this.target).getStackFrames(stackTrace, false);
                if (frames != null && !frames.isEmpty()) {
                    io.sentry.protocol.c0 sentryStackTrace = new io.sentry.protocol.c0(frames);
                    sentryStackTrace.c = Boolean.TRUE;
                    threadInfo.i = sentryStackTrace;
                }
            }
            threadInfos.add(threadInfo);
        }
        return threadInfos;
    }

    @Override
    public int sizeCompare(long time) {
        // Negative times give 0, all others -1; e.g. -5 gives 0, while 0 and 7 both give -1.
        return time < 0 ? 0 : -1;
    }

    /**
     * Writes one value as JSON by testing types in a fixed order: null, scalars, Date, TimeZone,
     * y1 objects that write themselves, collections, arrays, maps, string-like types, Calendar,
     * enums and finally unknown objects. A value matching an earlier branch never reaches a later
     * one.
     */
    public void serializeValue(AvailabilityChecker writer, ILogger logger, Object value) throws IOException {
        io.sentry.vendor.gson.stream.c jsonWriter = (io.sentry.vendor.gson.stream.c) writer.jsonWriter;
        if (value == null) {
            jsonWriter.i();
        } else if (value instanceof Character) {
            writer.writeString(Character.toString(((Character) value).charValue()));
        } else if (value instanceof String) {
            writer.writeString((String) value);
        } else if (value instanceof Boolean) {
            writer.writeBoolean((Boolean) value);
        } else if (value instanceof Number) {
            writer.writeNumber((Number) value);
        } else if (value instanceof Date) {
            Date date = (Date) value;
            try {
                // A failure to format is logged at ERROR and replaced by the same jsonWriter.i()
                // call used for null, so one bad field doesn't abort the surrounding output.
                writer.writeString(IsoDates.format(date));
            } catch (Exception e) {
                logger.e(u4.ERROR, "Error when serializing Date", e);
                jsonWriter.i();
            }
        } else if (value instanceof TimeZone) {
            try {
                writer.writeString(((TimeZone) value).getID());
            } catch (Exception e) {
                logger.e(u4.ERROR, "Error when serializing TimeZone", e);
                jsonWriter.i();
            }
        } else if (value instanceof y1) {
            ((y1) value).serialize(writer, logger);
        } else if (value instanceof Collection) {
            serializeCollection(writer, logger, (Collection) value);
        } else {
            // Primitive arrays are boxed element by element into a list so serializeCollection can
            // write them; e.g. int[]{1, 2} goes out as the list [1, 2].
            int i = 0;
            if (value instanceof boolean[]) {
                boolean[] booleans = (boolean[]) value;
                ArrayList list = new ArrayList(booleans.length);
                int length = booleans.length;
                while (i < length) {
                    list.add(Boolean.valueOf(booleans[i]));
                    i++;
                }
                serializeCollection(writer, logger, list);
            } else if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                ArrayList list = new ArrayList(bytes.length);
                int length = bytes.length;
                while (i < length) {
                    list.add(Byte.valueOf(bytes[i]));
                    i++;
                }
                serializeCollection(writer, logger, list);
            } else if (value instanceof short[]) {
                short[] shorts = (short[]) value;
                ArrayList list = new ArrayList(shorts.length);
                int length = shorts.length;
                while (i < length) {
                    list.add(Short.valueOf(shorts[i]));
                    i++;
                }
                serializeCollection(writer, logger, list);
            } else if (value instanceof char[]) {
                char[] chars = (char[]) value;
                ArrayList list = new ArrayList(chars.length);
                int length = chars.length;
                while (i < length) {
                    list.add(Character.valueOf(chars[i]));
                    i++;
                }
                serializeCollection(writer, logger, list);
            } else if (value instanceof int[]) {
                int[] ints = (int[]) value;
                ArrayList list = new ArrayList(ints.length);
                int length = ints.length;
                while (i < length) {
                    list.add(Integer.valueOf(ints[i]));
                    i++;
                }
                serializeCollection(writer, logger, list);
            } else if (value instanceof long[]) {
                long[] longs = (long[]) value;
                ArrayList list = new ArrayList(longs.length);
                int length = longs.length;
                while (i < length) {
                    list.add(Long.valueOf(longs[i]));
                    i++;
                }
                serializeCollection(writer, logger, list);
            } else if (value instanceof float[]) {
                float[] floats = (float[]) value;
                ArrayList list = new ArrayList(floats.length);
                int length = floats.length;
                while (i < length) {
                    list.add(Float.valueOf(floats[i]));
                    i++;
                }
                serializeCollection(writer, logger, list);
            } else if (value instanceof double[]) {
                double[] doubles = (double[]) value;
                ArrayList list = new ArrayList(doubles.length);
                int length = doubles.length;
                while (i < length) {
                    list.add(Double.valueOf(doubles[i]));
                    i++;
                }
                serializeCollection(writer, logger, list);
            } else if (value.getClass().isArray()) {
                serializeCollection(writer, logger, Arrays.asList((Object[]) value));
            } else if (value instanceof Map) {
                serializeMap(writer, logger, (Map) value);
            } else if (value instanceof Locale) {
                writer.writeString(value.toString());
            } else if (value instanceof AtomicIntegerArray) {
                AtomicIntegerArray atomicIntegerArray = (AtomicIntegerArray) value;
                Charset charset = io.sentry.util.c.a;
                int length = atomicIntegerArray.length();
                ArrayList list = new ArrayList(length);
                while (i < length) {
                    list.add(Integer.valueOf(atomicIntegerArray.get(i)));
                    i++;
                }
                serializeCollection(writer, logger, list);
            } else if (value instanceof AtomicBoolean) {
                writer.writeBoolean(((AtomicBoolean) value).get());
            } else if (value instanceof URI) {
                writer.writeString(value.toString());
            } else if (value instanceof InetAddress) {
                writer.writeString(value.toString());
            } else if (value instanceof UUID) {
                writer.writeString(value.toString());
            } else if (value instanceof Currency) {
                writer.writeString(value.toString());
            } else if (value instanceof Calendar) {
                // The Calendar is turned into a Map by io.sentry.util.c.a and written as an
                // object.
                serializeMap(writer, logger, io.sentry.util.c.a((Calendar) value));
            } else if (value.getClass().isEnum()) {
                writer.writeString(value.toString());
            } else {
                try {
                    // Unknown types are converted by the ObjectHolder target and the result is
                    // serialized again; any exception, including a target of another type, is
                    // logged and the literal [OBJECT] is written.
                    serializeValue(writer, logger, ((ObjectHolder) this.target).serialize(logger, value));
                } catch (Exception e) {
                    logger.e(u4.ERROR, "Failed serializing unknown object.", e);
                    writer.writeString("[OBJECT]");
                }
            }
        }
    }

    /**
     * Writes a JSON array: jsonWriter.q() and c() run first, the array scope is then pushed
     * directly on the writer's stack, each element goes through serializeValue, and f(1, 2, ']')
     * closes it.
     */
    public void serializeCollection(AvailabilityChecker writer, ILogger logger, Collection collection) throws IOException {
        io.sentry.vendor.gson.stream.c jsonWriter = (io.sentry.vendor.gson.stream.c) writer.jsonWriter;
        jsonWriter.q();
        jsonWriter.c();
        // Opens a JSON array: grows the scope stack if full, pushes scope 1 and writes '['
        int size = jsonWriter.c;
        int[] stack = jsonWriter.b;
        // The stack doubles only when full; e.g. 8 slots at depth 8 become 16 before the push.
        if (size == stack.length) {
            jsonWriter.b = Arrays.copyOf(stack, size * 2);
        }
        int[] grownStack = jsonWriter.b;
        int top = jsonWriter.c;
        jsonWriter.c = top + 1;
        grownStack[top] = 1;
        jsonWriter.a.write(91);
        for (Object element : collection) {
            serializeValue(writer, logger, element);
        }
        jsonWriter.f(1, 2, ']');
    }

    /**
     * Only String keys are written; other keys and their values are skipped. E.g. a map of "a" to
     * 1 and 2 to "b" becomes an object holding just "a": 1.
     */
    public void serializeMap(AvailabilityChecker writer, ILogger logger, Map map) throws IOException {
        writer.beginObject();
        for (Object key : map.keySet()) {
            if (key instanceof String) {
                writer.writeName((String) key);
                serializeValue(writer, logger, map.get(key));
            }
        }
        writer.endObject();
    }

    public SentryBridge(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public long getOffset(int index) {
        // Only index 0 passes this check; any other index gives checkArgument false.
        com.mimezo.tl.helper.ArgumentChecks.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public CharSequence getContentDescription() {
        return " ";
    }

    @Override
    public void onCountrySelected(Country country) {
        ((Extractor) this.target).extract(country);
    }

    @Override
    public com.mimezo.state.ListState getPolicy() {
        // Returns null for every kind.
        switch (this.kind) {
        }
        return null;
    }

    @Override
    public void onSessionEnded(int type) {
        // For kind 6, marks one pending request done, records the type, clears the primary or
        // secondary list whose stored type differs, sets loaded, updates the delegate with the
        // pending state and true, notifies, then asks the delegate to refresh its count. E.g.
        // primaryType 2, secondaryType 3 and type 2 clear only secondaryItems.
        switch (this.kind) {
            case 6:
                ActionHost host = (ActionHost) this.target;
                host.pendingRequests--;
                host.currentType = type;
                if (host.primaryType != type) {
                    host.primaryItems.clear();
                }
                if (host.secondaryType != type) {
                    host.secondaryItems.clear();
                }
                host.loaded = true;
                com.mimezo.delegates.TaggedDelegate delegate = host.delegate;
                if (delegate != null) {
                    delegate.updateVisibility(host.pendingRequests > 0, true);
                }
                host.notifyChanged();
                com.mimezo.delegates.TaggedDelegate delegate2 = host.delegate;
                if (delegate2 != null) {
                    delegate2.refreshCount();
                    return;
                }
                return;
            default:
                // Other kinds treat target as a TlDraft: the layout is updated every time, but
                // reload runs only for a nonzero type.
                TlDraft chatLayout = (TlDraft) this.target;
                chatLayout.updateLayout();
                if (type != 0) {
                    chatLayout.reload();
                    return;
                }
                return;
        }
    }

    @Override
    public List getItems(long time) {
        // Non-negative times return the target list itself, not a copy; negative times return the
        // shared immutable empty list.
        return time >= 0 ? (List) this.target : Collections.EMPTY_LIST;
    }

    @Override
    public com.mimezo.tasks.SettingsActionHandler q(x0 scopes, SentryOptions options) {
        NullChecks.requireNonNull(scopes, "Scopes are required");
        NullChecks.requireNonNull(options, "SentryOptions is required");
        String outboxPath = ((o) this.target).a.getOutboxPath();
        if (outboxPath == null || !WidgetUtils.hasCacheDir(outboxPath, options.getLogger())) {
            options.getLogger().h(u4.ERROR, "No outbox dir path is defined in options.");
            return null;
        }
        x2 transport = new x2(scopes, options.getEnvelopeReader(), options.getSerializer(), options.getLogger(), options.getFlushTimeoutMillis(), options.getMaxQueueSize());
        ILogger logger = options.getLogger();
        File file = new File(outboxPath);
        return new com.mimezo.tasks.SettingsActionHandler(logger, outboxPath, transport, file, 7);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onDisconnected() {
        ((VoipGroupCallSheet) this.target).startCall();
    }

    @Override
    public void onBrightnessChanged(float brightness, boolean finished) {
        BrightnessRow holder = (BrightnessRow) this.target;
        int previousPercent = (int) (ThemeColors.autoNightBrightness * 100.0f);
        ThemeColors.autoNightBrightness = brightness;
        // Only refresh the info row when the shown percentage changes
        if (previousPercent != ((int) (brightness * 100.0f))) {
            ThemeSettingsFragment chat = (ThemeSettingsFragment) holder.parent.owner;
            EmojiEntry entry = (NoticeViewHolder) chat.listView.findHolderAtPosition(chat.brightnessInfoRow);
            // The info row text changes only when its holder is found in the list, but
            // updateAutoNight runs in both cases.
            if (entry != null) {
                ((NoticeTextView) entry.view).setNoticeText(LocaleController.formatString("AutoNightBrightnessInfo", R.string.AutoNightBrightnessInfo, (int) (ThemeColors.autoNightBrightness * 100.0f)));
            }
            ThemeColors.updateAutoNight(true);
        }
    }

    @Override
    public boolean isSameKind(int type) {
        // Kind 6 matches only the host's selectedType; every other kind accepts any type.
        switch (this.kind) {
            case 6:
                return type == ((ActionHost) this.target).selectedType;
            default:
                return true;
        }
    }

    public SentryBridge(int kind, byte marker) {
        this.kind = kind;
        // Kind 15 gets a new io.sentry.transport.n as target; every other kind gets null.
        switch (kind) {
            case 15:
                this.target = new io.sentry.transport.n();
                return;
            default:
                this.target = null;
                return;
        }
    }
}
