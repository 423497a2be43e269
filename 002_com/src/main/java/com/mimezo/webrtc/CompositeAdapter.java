/*
 * Gathers several unrelated callback implementations into one class whose constructor value, kept
 * in type, changes behaviour only in parseKey and createTypeValue; every other instance method
 * ignores it. The crash-event hook works on the static InitCallDebugSender.state under
 * InitCallDebugSender.lock: it closes any open writer, reads the call-init file and attaches its
 * recent steps to the event. apply turns a SQLite database into the list of transport contexts
 * that still have events, parseKey rebuilds AES-CMAC or HMAC keys from serialized records, and the
 * static helpers are plain field access, instanceof checks and casts on platform types.
 */
package com.mimezo.webrtc;

import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BlendMode;
import android.media.AudioRecordingConfiguration;
import android.telephony.CellIdentityNr;
import android.telephony.CellInfoNr;
import android.telephony.CellSignalStrengthNr;
import android.util.Base64;
import android.window.OnBackInvokedDispatcher;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.mimezo.dispatch3.ActionRunner;
import com.mimezo.builder.Builders;
import com.mimezo.bytes.ByteArrays;
import com.mimezo.calls.CallStateMarker;
import com.mimezo.calls.IdleCallState;
import com.mimezo.calls.InitCallDebugSender;
import com.mimezo.calls.SendingCallState;
import com.mimezo.calls.WritingCallState;
import com.mimezo.components.InstallationBuilder;
import com.mimezo.concurrent.FutureCompleter;
import com.mimezo.concurrent.FutureResolver;
import com.mimezo.crypto.ParsedKey;
import com.mimezo.events.AppCrashedEvent;
import com.mimezo.events.SessionTracker;
import com.mimezo.keyparams.AesCmacSettings;
import com.mimezo.keyparams.AesCmacVariants;
import com.mimezo.keyparams.HmacMappings;
import com.mimezo.keyparams.HmacSettings;
import com.mimezo.keyparams.VariantDefaults;
import com.mimezo.keys.KeyParser;
import com.mimezo.keys.RawFields;
import com.mimezo.regex.StringMatcher;
import com.mimezo.scheduling.PriorityMapping;
import com.mimezo.schema.MessageEntityBold;
import com.mimezo.schema.MessageEntityItalic;
import com.mimezo.schema.MessageEntityStrike;
import com.mimezo.secure.SecretKeyBytes;
import com.mimezo.settings.AesCmacKeyProto;
import com.mimezo.settings.HmacKeyProto;
import com.mimezo.settings.OutputPrefixKind;
import com.mimezo.storage.StoreFunction;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.LookupTables;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.text.Messages;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.wire.ByteSequence;
import com.mimezo.wire.ParseRegistry;
import com.mimezo.wire.WireFormatException;

import io.sentry.h5;
import io.sentry.n4;
import io.sentry.u4;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.webrtc.EglThread;

public final class CompositeAdapter implements InstallationBuilder, h5, KeyParser, FutureResolver, EglThread.ReleaseMonitor, StoreFunction {

    /**
     * Fixed at construction: 2 selects the AES-CMAC branch of parseKey and any other value the
     * HMAC branch; createTypeValue maps 5, 6, 9 and 10 to their own results and everything else to
     * a strike-through entity.
     */
    public final int type;

    public CompositeAdapter(int type) { this.type = type; }

    @Override
    public Object buildInstallation(final LayoutHelper container) {
        return FirebaseInstallationsRegistrar.a(container);
    }

    // Attaches pending call debug data to foreground-service crashes; DEBUG-level events are dropped.
    public n4 a(final n4 event) {
        io.sentry.protocol.o eventId = event.q;
        String id = eventId == null ? null : eventId.a;
        // Posted for the selected account before any matching or level check, so an event this
        // method later returns as null has still been reported here.
        Logger2.postEvent(new AppCrashedEvent(id), UserConfig.selectedAccount);
        InitCallDebugSender sender = InitCallDebugSender.INSTANCE;
        Throwable throwable = event.a();
        IdleCallState idle = IdleCallState.INSTANCE;
        String message;
        if (throwable != null) {
            message = throwable.getMessage();
        } else {
            message = null;
        }
        // Defaulting message and class name to empty strings lets the checks below run without
        // null tests; an event with no throwable keeps both empty.
        if (message == null) {
            message = "";
        }
        String simpleName;
        if (throwable != null) {
            simpleName = throwable.getClass().getSimpleName();
        } else {
            simpleName = null;
        }
        String className = simpleName != null ? simpleName : "";

        // Any one of the three message fragments, or an exact match on the simple class name
        // rather than the full name, selects the attach path; otherwise control goes straight to
        // the session report.
        if (StringMatcher.contains(message, "Context.startForegroundService", false)
                || StringMatcher.contains(message, "Unable to create service", false)
                || StringMatcher.contains(message, "Bad notification for startForeground", false)
                || className.equals("CannotPostForegroundServiceNotificationException")) {
            Context context = AppContext.applicationContext;
            // With no application context there is no files directory to look in, so attaching is
            // skipped and the event still goes on to the session report and level check.
            if (context != null) {
                ReentrantLock lock = InitCallDebugSender.lock;
                // The lock is held across the state check, the file read and the state reset, and
                // the finally block releases it on every exit, including the labeled break and any
                // exception.
                lock.lock();
                attach:
                {
                    try {
                        // Three cases: a writing state has its writer closed and then the file is
                        // read; a sending state leaves the block at once; any other state goes
                        // straight to the file.
                        CallStateMarker state = InitCallDebugSender.state;
                        if (state instanceof WritingCallState) {
                            // The writer is closed before the file is read. A close failure is
                            // logged only when BuildVars.LOGS_ENABLED, and the attach still goes
                            // ahead.
                            try {
                                ((WritingCallState) state).writer.close();
                            } catch (Exception e) {
                                if (BuildVars.LOGS_ENABLED) {
                                    ToStringHelper.withTag(sender).e(e);
                                }
                            }
                        } else if (state instanceof SendingCallState) {
                            // the debug data is already being sent
                            break attach;
                        }

                        // The file is looked up in the application's private files directory; a
                        // missing file just resets state to idle, even if a writer was closed
                        // above.
                        File file = new File(context.getFilesDir(), "call_init_events.dat");
                        if (file.exists()) {
                            // State stays SendingCallState while readRecentSteps runs; if that
                            // call throws, the finally block only unlocks, so state is left as
                            // sending and later matching events take the early break.
                            InitCallDebugSender.state = new SendingCallState(file);
                            Map recentSteps = sender.readRecentSteps(file);
                            if (!recentSteps.isEmpty()) {
                                // A missing map on the event is created here; an existing one
                                // keeps its other entries, and an earlier "call_debug" value is
                                // replaced.
                                if (event.o == null) {
                                    event.o = new HashMap<>();
                                }
                                event.o.put("call_debug", recentSteps);
                            }
                            InitCallDebugSender.state = idle;
                        } else {
                            InitCallDebugSender.state = idle;
                        }
                    } finally {
                        lock.unlock();
                    }
                }
            }
        }

        // Runs for every event, whether or not it matched above and whether or not it is dropped
        // afterwards; a null tracker is skipped.
        SessionTracker tracker = (SessionTracker) Logger2.getInstance(UserConfig.selectedAccount).sessionTracker;
        if (tracker != null) {
            tracker.reportSessionDuration();
        }

        // Calling equals on the constant means a null level never throws and simply keeps the
        // event.
        return u4.DEBUG.equals(event.u) ? null : event;
    }

    @Override
    public Object apply(Object obj) {
        // The join keeps only contexts with at least one row in events, and distinct collapses a
        // context with many events to a single row; the column indexes read below follow this
        // select order. No rows gives an empty list.
        Cursor cursor = ((SQLiteDatabase)obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        ArrayList list;

        try {
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                ActionRunner builder = Builders.newBuilder();
                builder.setName(cursor.getString(1));
                builder.third = PriorityMapping.fromInt(cursor.getInt(2));
                String extras = cursor.getString(3);
                // Extras are stored as Base64 text and decoded with flag 0, the default alphabet;
                // for example "AQI=" becomes the bytes {1, 2}, and a null column stays null.
                builder.second = extras == null ? null : Base64.decode(extras, 0);
                list.add(builder.buildContext());
            }
        } finally {
            // Closing in finally releases the cursor even if a decode or build throws mid-loop;
            // the exception then propagates and no partial list is returned.
            cursor.close();
        }

        return list;
    }

    @Override
    public ParsedKey parseKey(RawFields rawFields) throws GeneralSecurityException {
        // The switch picks the key family from type, and each branch first checks the record's
        // type URL; a mismatch is thrown as IllegalArgumentException outside the try, so it
        // reaches the caller unconverted.
        return switch (type) {
            case 2 -> {
                if (((String)rawFields.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    try {
                        // Wire-format errors and any IllegalArgumentException thrown inside the
                        // try are rethrown as GeneralSecurityException with a fixed message and no
                        // cause attached.
                        AesCmacKeyProto keyProto = AesCmacKeyProto.parseFrom((ByteSequence)rawFields.value, ParseRegistry.empty());
                        // Only version 0 is accepted; this GeneralSecurityException, like the
                        // tag-size one, is not caught by the multi-catch and propagates as is.
                        if (keyProto.getVersion() == 0) {
                            ActionRunner parametersBuilder = new ActionRunner(17);
                            parametersBuilder.first = null;
                            parametersBuilder.second = null;
                            parametersBuilder.third = VariantDefaults.AES_CMAC;
                            // Key size is the byte length of the stored key, so a 32-byte key
                            // value gives a key size of 32.
                            parametersBuilder.setKeySize(keyProto.getKeyValue().size());
                            int tagSize = keyProto.getParams().getTagSize();
                            // Tag size must lie in 10 to 16 inclusive: 16 passes, while 9 or 17
                            // throws GeneralSecurityException carrying the value in its message.
                            if (tagSize < 10 || 16 < tagSize) {
                                throw new GeneralSecurityException(Messages.withValue(tagSize,
                                        "Invalid tag size for AesCmacParameters: "));
                            }
                            parametersBuilder.second = tagSize;
                            // The record's output prefix type replaces the AES_CMAC default set
                            // above.
                            parametersBuilder.third = AesCmacVariants.fromPrefix((OutputPrefixKind)rawFields.outputPrefixType);
                            AesCmacSettings parameters = parametersBuilder.buildParameters();
                            ActionRunner keyBuilder = new ActionRunner(16);
                            keyBuilder.second = null;
                            keyBuilder.third = null;
                            keyBuilder.first = parameters;
                            byte[] keyBytes = keyProto.getKeyValue().toBytes();
                            keyBuilder.second = new SecretKeyBytes(ByteArrays.copyOf(keyBytes));
                            // A null idRequirement passes the cast and reaches the builder as
                            // null.
                            keyBuilder.third = (Integer)rawFields.idRequirement;
                            yield keyBuilder.buildAesCmacKey();
                        } else {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                    } catch (WireFormatException | IllegalArgumentException e) {
                        throw new GeneralSecurityException("Parsing AesCmacKey failed");
                    }
                } else {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
            }
            default -> {
                if (((String)rawFields.typeUrl).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    try {
                        // Same flow as the AES-CMAC branch: parse with an empty registry, require
                        // version 0, build parameters, then wrap the key bytes with the record's
                        // idRequirement.
                        HmacKeyProto keyProto = HmacKeyProto.parseFrom((ByteSequence)rawFields.value, ParseRegistry.empty());
                        if (keyProto.getVersion() == 0) {
                            LayoutHelper parametersBuilder = new LayoutHelper(8, false);
                            parametersBuilder.first = null;
                            parametersBuilder.second = null;
                            parametersBuilder.third = null;
                            parametersBuilder.fourth = VariantDefaults.HMAC;
                            parametersBuilder.first = keyProto.getKeyValue().size();
                            // Tag size is passed on as stored, and the stored hash is converted
                            // through HmacMappings.toHashType before the variant is set from the
                            // output prefix type.
                            parametersBuilder.second = keyProto.getParams().getTagSize();
                            parametersBuilder.third = HmacMappings.toHashType(keyProto.getParams().getHash());
                            parametersBuilder.fourth = HmacMappings.toVariant((OutputPrefixKind)rawFields.outputPrefixType);
                            HmacSettings parameters = parametersBuilder.buildHmacParameters();
                            ActionRunner keyBuilder = new ActionRunner(18);
                            keyBuilder.second = null;
                            keyBuilder.third = null;
                            keyBuilder.first = parameters;
                            byte[] keyBytes = keyProto.getKeyValue().toBytes();
                            keyBuilder.second = new SecretKeyBytes(ByteArrays.copyOf(keyBytes));
                            keyBuilder.third = (Integer)rawFields.idRequirement;
                            yield keyBuilder.buildHmacKey();
                        } else {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                    } catch (WireFormatException | IllegalArgumentException e) {
                        throw new GeneralSecurityException("Parsing HmacKey failed");
                    }
                } else {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
            }
        };
    }

    @Override
    public Object getForegroundInfo(final FutureCompleter completer) {
        // The completer is failed before returning, so anything waiting on it sees the
        // IllegalStateException; the returned string is a fixed constant.
        completer.fail(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"));
        return "default failing getForegroundInfoAsync";
    }

    public Object createTypeValue(Integer integer) {
        return switch (type) {
            // Builds a 1-based positional format specifier from a 0-based index: 0 gives "%1$s"
            // and 2 gives "%3$s"; a null Integer throws NullPointerException when unboxed.
            case 5 -> "%" + (integer + 1) + "$s";
            case 6 -> {
                Hashtable entries = LookupTables.entries;
                yield "%s";
            }
            // From here on the argument is ignored, and each call returns a new entity built with
            // (0, 0).
            case 9 -> new MessageEntityBold(0, 0);
            case 10 -> new MessageEntityItalic(0, 0);
            default -> new MessageEntityStrike(0, 0);
        };
    }

    @Override
    public boolean onRelease(EglThread thread) {
        return EglThread.b(thread);
    }

    /**
     * Reads and writes the public colorMode field directly, with no check on the value.
     */
    public static int getColorMode(Configuration configuration) {
        return configuration.colorMode;
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    /**
     * instanceof gives false for null; the casting helpers below instead return null for null and
     * throw ClassCastException for any other unmatched type.
     */
    public static boolean isCellSignalStrengthNr(Object obj) {
        return (obj instanceof CellSignalStrengthNr);
    }

    public static boolean isCellInfoNr(Object obj) {
        return (obj instanceof CellInfoNr);
    }

    public static CellInfoNr asCellInfoNr(Object obj) {
        return (CellInfoNr) obj;
    }

    public static boolean isCellIdentityNr(Object obj) {
        return (obj instanceof CellIdentityNr);
    }

    public static CellIdentityNr asCellIdentityNr(Object obj) {
        return (CellIdentityNr) obj;
    }

    public static BlendMode asBlendMode(Object obj) {
        return (BlendMode) obj;
    }

    public static AudioRecordingConfiguration asAudioRecordingConfiguration(Object obj) {
        return (AudioRecordingConfiguration) obj;
    }

    public static OnBackInvokedDispatcher asOnBackInvokedDispatcher(Object obj) {
        return (OnBackInvokedDispatcher) obj;
    }
}
