/*
 * Gathers many small, unrelated roles into one final class. Each instance carries a kind code and
 * two untyped slots, first and second, and each constructor fills those slots for a single role.
 * The roles include fragment lifecycle dispatch, location task executors, a map circle wrapper,
 * SVG style lookup, transport stream table parsing, codec creation, crypto registries, view-record
 * bookkeeping and gradient stops. Methods cast first and second to the types their role expects,
 * so an instance works only with the methods that match how it was built; among the methods, only
 * get() branches on kind. Some roles pair methods over shared state: the view-record methods share
 * a map and a list state, tryBlock and unblock share a counter and a flag, and the token-registry
 * methods share one lock object.
 */
package com.mimezo.core3;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Choreographer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.huawei.hms.maps.model.Circle;
import com.huawei.hms.maps.model.LatLng;
import com.mimezo.tasks.DefaultAdapter;
import com.mimezo.tasks.ListContainerView;
import com.mimezo.tasks.ChatActionHolder;
import com.mimezo.tasks.ProgressHost;
import com.mimezo.tasks.PresenterHolder;
import com.mimezo.tasks.SearchResultsAdapter;
import com.mimezo.tasks.ListHelper;
import com.mimezo.tasks.PhoneCallAcceptedType;
import com.mimezo.tasks.LinkActionDelegate;
import com.mimezo.tasks.CopyableItem;
import com.mimezo.backend.BackendContextFactory;
import com.mimezo.sync.SyncToken;
import com.mimezo.tsextractor.SectionConsumer;
import com.mimezo.tsextractor.SectionPacketReader;
import com.mimezo.tsextractor.TransportStreamReader;
import com.mimezo.tsextractor.TrackIdSource;
import com.mimezo.util.CodecAdapterFactory;
import com.mimezo.util.CodecConfiguration;
import com.mimezo.util.HandlerThreadSupplier;
import com.mimezo.registry.PrimitiveFactory;
import com.mimezo.registry.PrimitiveKey;
import com.mimezo.registry.RegistryBuilder;
import com.mimezo.tasks2.AccountInstance;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.StyleRule;
import com.mimezo.tasks2.SvgParser;
import com.mimezo.tasks2.MapCircle;
import com.mimezo.tasks2.ResultListener;
import com.mimezo.tasks2.MapController;
import com.mimezo.tasks2.GeoCoordinate;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.events.ItemModel;
import com.mimezo.api2.ExportChatInvite;
import com.mimezo.recycler.EmojiEntry;
import com.mimezo.recycler.ViewRecord;
import com.mimezo.recycler.Adapter;
import com.mimezo.source.ControllerFactory;
import com.mimezo.source.TlNullBase;
import com.mimezo.tl.helper.BitReader;
import com.mimezo.tl.helper.ByteReader;
import com.mimezo.tl.helper.TimeOffsetTracker;
import com.mimezo.tl.helper.TraceHelper;
import com.mimezo.dispatch.DispatchRunnable;
import com.mimezo.extractor.ConstructorLoader;
import com.mimezo.extractor.ContainerExtractor;
import com.mimezo.extractor.ExtractorOutputSink;
import com.mimezo.collection.HashArrayMap;
import com.mimezo.collection.ListState;
import com.mimezo.collection.LongSparseMap;
import com.mimezo.collection.MapMarkers;
import com.mimezo.schema.ChatAdminRights;
import com.mimezo.schema.ChatBannedRights;
import com.mimezo.schema.ChannelParticipant;
import com.mimezo.schema.SessionInfo;
import com.mimezo.schema.ChatInviteExported;
import com.mimezo.schema.ChannelParticipantBanned;
import com.mimezo.schema.ChannelParticipantCreator;
import com.mimezo.chatui.InviteLinksScreen;
import com.mimezo.chatui.ChatInfoScreen;
import com.mimezo.chatui.RightsChangeListener;
import com.mimezo.chatui.PaymentCredentialsType;
import com.mimezo.lang.ParameterChecks;
import com.mimezo.support.ByteArrays;
import com.mimezo.listing.AlternateAdapter;
import com.mimezo.tables.ProgramTableReader;
import com.mimezo.threads.NamedThreadFactory;
import com.mimezo.log.Logger;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.xml.sax.Attributes;

/**
 * Implements ten unrelated callback interfaces. Each interface's methods make sense only on an
 * instance built by the constructor that put the matching objects into first and second.
 */
public final class ObjectHolder
        implements MapCircle, com.mimezo.di.InstanceFactory, SectionConsumer, ControllerFactory, CodecAdapterFactory,
        ResultListener, VideoSink, com.mimezo.pending.ResultContinuation, RightsChangeListener, LinkActionDelegate {

    /* Selects which of the merged roles this instance plays. */
    public final int kind;
    /**
     * Role payload whose type depends on the constructor. It is a CopyOnWriteArrayList for
     * fragment dispatch, a ThreadPoolExecutor for kind 26, an int[] of gradient colors for kind 1,
     * a BitReader for table parsing, and so on. Every method casts it without checking kind, so
     * calling a method that does not match the construction throws ClassCastException.
     */
    public Object first;
    /**
     * Partner payload to first. Examples: the FragmentManager for dispatch, the float[] of stop
     * positions that match the colors index for index, the lock object for the token registry, and
     * the TransportStreamReader for table parsing.
     */
    public Object second;

    /**
     * Leaves first and second null. The caller must assign the public fields before calling any
     * method that dereferences them.
     */
    public ObjectHolder(int kind, char unused_filler) {
        this.kind = kind;
    }

    /**
     * Reports whether the file at SdmConfig.filePath exists, logging the answer through Logger
     * first. exists() is queried twice, once for the log and once for the return value.
     */
    public static boolean isFileExist() {
        File file = new File(com.mimezo.sdm.SdmConfig.filePath);
        Logger.e("SdmFileManager", "the file isFileExist is " + file.exists());
        return file.exists();
    }

    /* Fragment lifecycle dispatch: the parent manager is notified first, then the registered callbacks. */
    public void dispatchPreCreated(boolean recursive) {
        FragmentManager manager = (FragmentManager) this.second;
        Fragment parent = manager.v;
        // For a nested fragment, the parent fragment's manager dispatches the same event first,
        // always with recursive set to true. The event therefore climbs the chain of parent
        // managers before this manager's own callback list is walked.
        if (parent != null) {
            parent.getParentFragmentManager().l.dispatchPreCreated(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            Object callback = iterator.next();
            if (callback != null) throw new ClassCastException();
            if (recursive) throw null;
            throw null;
        }
    }

    public void dispatchCreated(boolean recursive) {
        FragmentManager manager = (FragmentManager) this.second;
        Fragment parent = manager.v;
        // Same upward forwarding as dispatchPreCreated, for the created event; the parent call
        // passes true whatever recursive is here.
        if (parent != null) {
            parent.getParentFragmentManager().l.dispatchCreated(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            Object callback = iterator.next();
            if (callback != null) throw new ClassCastException();
            if (recursive) throw null;
            throw null;
        }
    }

    public void dispatchActivityCreated(boolean recursive) {
        FragmentManager manager = (FragmentManager) this.second;
        Fragment parent = manager.v;
        // Forwards activity-created to the parent manager before the local list, again with
        // recursive forced to true.
        if (parent != null) {
            parent.getParentFragmentManager().l.dispatchActivityCreated(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            Object callback = iterator.next();
            if (callback != null) throw new ClassCastException();
            if (recursive) throw null;
            throw null;
        }
    }

    public void dispatchViewCreated(boolean recursive) {
        FragmentManager manager = (FragmentManager) this.second;
        Fragment parent = manager.v;
        // View-created follows the same parent-first order.
        if (parent != null) {
            parent.getParentFragmentManager().l.dispatchViewCreated(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            Object callback = iterator.next();
            if (callback != null) throw new ClassCastException();
            if (recursive) throw null;
            throw null;
        }
    }

    public void dispatchStarted(boolean recursive) {
        FragmentManager manager = (FragmentManager) this.second;
        Fragment parent = manager.v;
        // Started is forwarded to the parent's manager first.
        if (parent != null) {
            parent.getParentFragmentManager().l.dispatchStarted(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            Object callback = iterator.next();
            if (callback != null) throw new ClassCastException();
            if (recursive) throw null;
            throw null;
        }
    }

    public void dispatchResumed(boolean recursive) {
        FragmentManager manager = (FragmentManager) this.second;
        Fragment parent = manager.v;
        // Resumed is forwarded to the parent's manager first.
        if (parent != null) {
            parent.getParentFragmentManager().l.dispatchResumed(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            Object callback = iterator.next();
            if (callback != null) throw new ClassCastException();
            if (recursive) throw null;
            throw null;
        }
    }

    /**
     * Runs proc on the pool held in first, which the kind 26 constructor sets. Any Throwable from
     * submission, such as a rejection after shutdown, is logged and swallowed, so the task is
     * dropped and the caller never learns of it.
     */
    public void execute(Runnable proc) {
        try {
            ((ThreadPoolExecutor) this.first).execute(proc);
        } catch (Throwable e) {
            Logger.d("ExecutorUtil", "ExecutorUtil fatal error");
        }
    }

    /**
     * Builds and seeds a DRBG from the engine in first and the optional nonce in second. The
     * 384-bit seed length equals the 32-byte key plus the 16-byte value (48 bytes). That is why
     * deriveSeed is asked for 384 bits before update runs against freshly zeroed key and value
     * buffers of exactly those sizes.
     */
    public com.mimezo.drbg.SeededDrbg initDrbg(com.mimezo.location.RemoveUpdatesTask entropySource) {
        Object initMarker = com.mimezo.drbg.SeededDrbg.INIT_MARKER;
        com.mimezo.crypto.CipherEngine engine = (com.mimezo.crypto.CipherEngine) this.first;
        byte[] nonce = (byte[]) this.second;
        com.mimezo.drbg.SeededDrbg drbg = new com.mimezo.drbg.SeededDrbg();
        drbg.reseedCounter = 0L;
        drbg.predictionResistant = false;
        drbg.entropySource = entropySource;
        drbg.engine = engine;
        drbg.securityStrength = 384;
        drbg.predictionResistant = false;
        // Dereferences entropySource, so a null source fails with NullPointerException before any
        // entropy is requested.
        entropySource.getClass();
        byte[] seedMaterial;
        byte[] entropy = entropySource.getEntropy();
        // Requires at least 32 bytes of entropy. A 16-byte return, for example, throws
        // IllegalStateException here, before any seed is derived.
        if (entropy.length < 32) throw new IllegalStateException("Insufficient entropy provided by entropy source");
        // Without a nonce, the seed material is a copy of the entropy alone. Otherwise it is the
        // entropy followed by the nonce: 32 entropy bytes plus a 16-byte nonce give a 48-byte
        // array with the nonce at offsets 32 to 47.
        if (nonce == null) {
            seedMaterial = ByteArrays.copyOf(entropy);
        } else {
            byte[] combined = new byte[entropy.length + nonce.length];
            System.arraycopy(entropy, 0, combined, 0, entropy.length);
            System.arraycopy(nonce, 0, combined, entropy.length, nonce.length);
            seedMaterial = combined;
        }
        byte[] seed = drbg.deriveSeed(384, seedMaterial);
        drbg.key = new byte[32];
        drbg.value = new byte[16];
        drbg.update(seed, drbg.key, drbg.value);
        // A counter of 1 marks the instance as freshly seeded; the 0 written at the start holds
        // only while construction is in progress.
        drbg.reseedCounter = 1L;
        return drbg;
    }

    /**
     * Returns the first non-null value for name across the rules in first, in the order the
     * constructor added them (the inline style, or class rules in class-attribute order). Falls
     * back to the element's own attribute in second when no rule defines the name or first is
     * null.
     */
    public String lookupStyle(String name) {
        ArrayList rules = (ArrayList) this.first;
        String value = null;
        if (rules != null && !rules.isEmpty()) {
            int size = rules.size();
            for (int i = 0; i < size; i++) {
                value = (String) ((StyleRule) rules.get(i)).properties.get(name);
                if (value != null) {
                    break;
                }
            }
        }
        if (value == null) return SvgParser.getAttribute(name, (Attributes) second);
        return value;
    }

    /**
     * Creates an extractor through a lazily resolved constructor, using the flag in second as the
     * lock. Once a ClassNotFoundException is seen, the flag is set to true and every later call
     * returns null at once without asking the loader again. Any other loading failure is rethrown
     * wrapped, and the flag stays false, so the next call retries.
     */
    public ContainerExtractor newExtractor(Object... args) {
        AtomicBoolean lock = (AtomicBoolean) this.second;
        Constructor constructor;
        synchronized (lock) {
            if (!((AtomicBoolean) this.second).get()) {
                try {
                    constructor = ((ConstructorLoader) this.first).getConstructor();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.second).set(true);
                    constructor = null;
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            } else {
                constructor = null;
            }
        }
        // The constructor is invoked outside the lock, so concurrent callers can build extractors
        // in parallel; an instantiation failure becomes IllegalStateException.
        if (constructor == null) {
            return null;
        }
        try {
            return (ContainerExtractor) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    /**
     * Resolves a color attribute. A value starting with '#' is parsed as hexadecimal, so "#00ff00"
     * gives 65280. Anything else is matched case-insensitively against nine color names. An
     * unknown name or a missing value gives null.
     */
    public Integer parseColor(String str) {
        String colorStr = lookupStyle(str);
        Integer color = null;
        if (colorStr == null) {
            return null;
        }
        // Starts at 1 so that "red", whose case sets nothing, selects index 1.
        int colorIndex = 1;
        try {
            // A value without '#' is sent to the name lookup by throwing NumberFormatException.
            // Hex too large for an int, such as "#ffffffff", also lands there, matches no name and
            // returns null. An empty value throws StringIndexOutOfBoundsException from charAt,
            // which this catch does not handle.
            if (colorStr.charAt(0) != '#') throw new NumberFormatException();
            return Integer.parseInt(colorStr.substring(1), 16);
        } catch (NumberFormatException unused) {
            double[] scaleFactors = SvgParser.scaleFactors;
            String lowerCase = colorStr.toLowerCase();
            switch (lowerCase) {
                case "yellow":
                    colorIndex = 0;
                    break;
                case "red":
                    break;
                case "blue":
                    colorIndex = 2;
                    break;
                case "cyan":
                    colorIndex = 3;
                    break;
                case "gray":
                    colorIndex = 4;
                    break;
                case "black":
                    colorIndex = 5;
                    break;
                case "green":
                    colorIndex = 6;
                    break;
                case "white":
                    colorIndex = 7;
                    break;
                case "magenta":
                    colorIndex = 8;
                    break;
                default:
                    colorIndex = -1;
                    break;
            }
            // Maps each index to a fixed packed color int; index -1 leaves color null.
            switch (colorIndex) {
                case 0:
                    color = -256;
                    break;
                case 1:
                    color = -65536;
                    break;
                case 2:
                    color = -16776961;
                    break;
                case 3:
                    color = -16711681;
                    break;
                case 4:
                    color = -7829368;
                    break;
                case 5:
                    color = -16777216;
                    break;
                case 6:
                    color = -16711936;
                    break;
                case 7:
                    color = -1;
                    break;
                case 8:
                    color = -65281;
                    break;
                default:
                    break;
            }
            return color;
        }
    }

    /**
     * Reads the height from the default adapter, whichever adapter the list is currently showing.
     */
    public int getSheetHeight() {
        PresenterHolder presenterHolder = (PresenterHolder) this.second;
        return presenterHolder.defaultAdapter.height;
    }

    /**
     * Takes one phase's info out of the record for key: flag 4 selects preInfo and flag 8 selects
     * postInfo. When neither bit remains (mask 12 = 4|8), the record leaves the map and returns to
     * the pool, even if bit 1 is still set. Example: flags 9 (8|1) with flag 8 becomes flags 1,
     * and 1 & 12 == 0, so the record is recycled and its postInfo returned.
     */
    public com.mimezo.animation.ItemInfo consumeFlag(EmojiEntry key, int flag) {
        LongSparseMap records = (HashArrayMap) this.first;
        int index = records.indexOfKey(key);
        if (index >= 0) {
            ViewRecord record = (ViewRecord) records.valueAt(index);
            // A missing record, or one without this bit, yields null and changes nothing.
            if (record == null || (record.flags & flag) == 0) {
                return null;
            }

            record.flags &= ~flag;
            com.mimezo.animation.ItemInfo info;
            if (flag == 4) {
                info = record.preInfo;
            } else {
                // Reached only when the record had this bit, which has already been cleared above.
                if (flag != 8) {
                    throw new IllegalArgumentException("Must provide flag PRE or POST");
                }
                info = record.postInfo;
            }

            // The info was read into a local before the record's fields are wiped, so the caller
            // still receives it after recycling.
            if ((record.flags & 12) == 0) {
                records.removeAt(index);
                record.flags = 0;
                record.preInfo = null;
                record.postInfo = null;
                ViewRecord.POOL.release(record);
            }
            return info;
        }

        return null;
    }

    /**
     * Registers a factory under the pair (its key class, DefaultPrimitive). Registering again is
     * allowed only with an object equal in both directions, and then the existing entry is kept. A
     * non-equal object throws GeneralSecurityException and leaves the map unchanged.
     */
    public void registerPrimitive(PrimitiveFactory factory) throws GeneralSecurityException {
        HashMap factories = (HashMap) this.first;
        PrimitiveKey key = new PrimitiveKey(factory.keyClass, com.mimezo.primitives.DefaultPrimitive.class);
        if (factories.containsKey(key)) {
            PrimitiveFactory existing = (PrimitiveFactory) factories.get(key);
            if (!existing.equals(factory) || !factory.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + key);
            }
        } else {
            factories.put(key, factory);
        }
    }

    @Override
    public void updateFields(int type, ChatAdminRights adminRights, ChatBannedRights bannedRights, String rank) {
        // Applies edited rights to the participant in first. Admin and creator participants take
        // adminRights and rank; a banned participant takes only bannedRights. Any other
        // ChannelParticipant subtype is left unchanged but is still reported to the screen in
        // second. Objects that are not participants are ignored with no notification.
        com.mimezo.tl2.TlSerializable object = (com.mimezo.tl2.TlSerializable) this.first;
        if (object instanceof ChannelParticipant) {
            ChannelParticipant participant = (ChannelParticipant) object;
            if (participant instanceof SessionInfo) {
                SessionInfo admin = (SessionInfo) participant;
                ParameterChecks.checkNotNull(adminRights, "<set-?>");
                admin.adminRights = adminRights;
                admin.rank = rank;
            } else if (participant instanceof ChannelParticipantCreator) {
                ChannelParticipantCreator creator = (ChannelParticipantCreator) participant;
                ParameterChecks.checkNotNull(adminRights, "<set-?>");
                creator.adminRights = adminRights;
                creator.rank = rank;
            } else if (participant instanceof ChannelParticipantBanned) {
                ChannelParticipantBanned banned = (ChannelParticipantBanned) participant;
                ParameterChecks.checkNotNull(bannedRights, "<set-?>");
                banned.bannedRights = bannedRights;
            }

            ChatInfoScreen.onParticipantUpdated((ChatInfoScreen) this.second, participant, adminRights, bannedRights);
        }
    }

    /**
     * Same duplicate rule as registerPrimitive, but keyed by the wrapper's input class in the
     * second map. A null wrapper is rejected before its input class is read.
     */
    public void registerWrapper(com.mimezo.wrappers.WrapperDefinition wrapper) throws GeneralSecurityException {
        HashMap wrappers = (HashMap) this.second;
        if (wrapper == null) throw new NullPointerException("wrapper must be non-null");
        Class inputClass = wrapper.getInputClass();
        if (wrappers.containsKey(inputClass)) {
            com.mimezo.wrappers.WrapperDefinition existing = (com.mimezo.wrappers.WrapperDefinition) wrappers.get(inputClass);
            if (existing.equals(wrapper) && wrapper.equals(existing)) return;

            String message = "Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" + inputClass;
            throw new GeneralSecurityException(message);
        }
        wrappers.put(inputClass, wrapper);
    }

    /**
     * This method, removeValue and containsEntry all lock the Object placed in second by the kind
     * 15 constructor, so the three never interleave on the same holder.
     */
    public com.mimezo.work.WorkToken getEntryOrNull(com.mimezo.workkey.WorkId id) {
        com.mimezo.work.WorkToken token;
        ParameterChecks.checkNotNull(id, "id");
        synchronized (this.second) {
            token = ((com.mimezo.tokens.TokenRegistry) this.first).obtain(id);
        }
        return token;
    }

    /**
     * Clears bit 1 of the record for key, if there is one. Unlike consumeFlag, it never removes or
     * recycles the record, even when flags drop to 0.
     */
    public void clearLowestFlag(EmojiEntry key) {
        ViewRecord record = (ViewRecord) ((HashArrayMap) this.first).get(key);
        if (record != null) {
            record.flags &= ~1;
        }
    }

    /**
     * Removes key from both structures. The list state is scanned backward by identity, and only
     * the match with the highest index is tombstoned. That slot is marked DELETED and the garbage
     * flag is set, instead of shifting the remaining values.
     */
    public void removeEntry(EmojiEntry key) {
        LongSparseMap records = (HashArrayMap) this.first;
        ListState oldEntries = (ListState) this.second;
        int index = oldEntries.size() - 1;
        while (index >= 0) {
            if (key != oldEntries.valueAt(index)) {
                --index;
                continue;
            }

            Object[] values = oldEntries.values;
            Object current = values[index];
            Object deleted = MapMarkers.DELETED;
            // A slot that is already deleted is left as is, and garbage is not set again.
            if (current != deleted) {
                values[index] = deleted;
                oldEntries.garbage = true;
            }
            break;
        }

        // The record is wiped before release, so a pooled record carries no stale infos or flags
        // into its next use.
        ViewRecord record = (ViewRecord) records.get(key);
        if (record != null) {
            records.remove(key);
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            ViewRecord.POOL.release(record);
        }
    }

    /**
     * Switches the list to the alternate adapter when scroll is true, or to the default adapter
     * when false, then scrolls to the top offset. If the requested adapter is already attached, it
     * returns without scrolling. The offset is topOffset minus the list's top padding: padding 24
     * and topOffset 100 give 76.
     */
    public void updateScroll(boolean scroll) {
        PresenterHolder presenterHolder;
        ListContainerView listView;
        label40:
        {
            presenterHolder = (PresenterHolder) this.second;
            listView = presenterHolder.listView;
            if (scroll) {
                Adapter current = listView.adapter;
                AlternateAdapter alternate = presenterHolder.alternateAdapter;
                if (current != alternate) {
                    listView.setListAdapter(alternate);
                    break label40;
                }
            }
            if (!scroll) {
                Adapter current = listView.adapter;
                DefaultAdapter defaultAdapter = presenterHolder.defaultAdapter;
                if (current == defaultAdapter) return;
                listView.setListAdapter(defaultAdapter);
            } else return;
        }
        // Scrolling is skipped when the newly attached adapter has no items.
        if (listView.adapter.getItemCount() > 0) {
            presenterHolder.layoutManager.scrollToOffset(0, -listView.getPaddingTop() + presenterHolder.topOffset, false);
        }
    }

    /**
     * Removes and returns the token for id under the same lock as getEntryOrNull.
     */
    public com.mimezo.work.WorkToken removeValue(com.mimezo.workkey.WorkId id) {
        com.mimezo.work.WorkToken token;
        synchronized (this.second) {
            token = ((com.mimezo.tokens.TokenRegistry) this.first).remove(id);
        }
        return token;
    }

    /**
     * Lowers the counter that tryBlock raises. Dropping below zero throws IllegalStateException
     * with the counter left at -1, so later unblock calls keep throwing until tryBlock raises it
     * again.
     */
    public void unblock() {
        synchronized (this) {
            ((AtomicInteger) this.first).decrementAndGet();
            if (((AtomicInteger) this.first).get() >= 0) return;

            throw new IllegalStateException("Unbalanced call to unblock() detected.");
        }
    }

    /**
     * Does nothing; all the work happens per section in onSectionData.
     */
    @Override
    public void onTracks(TimeOffsetTracker timestamps, ExtractorOutputSink output, TrackIdSource trackIds) {
    }

    @Override
    public void onSectionData(ByteReader section) {
        // Parses a program association section. It is read only when the first byte is 0 and the
        // second byte has its top bit (128) set. After the next 6 header bytes are skipped, the
        // rest is read as 4-byte program entries, so 12 remaining bytes give 3 entries.
        TransportStreamReader reader = (TransportStreamReader) this.second;
        SparseArray readers = reader.readers;
        BitReader bits = (BitReader) this.first;
        if (section.readUnsignedByte() == 0 && (section.readUnsignedByte() & 128) != 0) {
            section.skipBytes(6);
            int programCount = section.bytesLeft() / 4;

            for (int i = 0; i < programCount; ++i) {
                // Each entry is copied into the 4-byte buffer of the BitReader in first and read
                // from bit 0: a 16-bit program number, 3 skipped bits, then a 13-bit PID in the
                // range 0 to 8191.
                section.readBytes(0, 4, bits.data);
                bits.setPosition(0);
                int programNumber = bits.readBits(16);
                bits.skipBits(3);
                // Program number 0 has its 13 PID bits skipped and gets no reader.
                if (programNumber == 0) {
                    bits.skipBits(13);
                } else {
                    int pid = bits.readBits(13);
                    // A PID that already has a reader is left alone, so duplicate entries neither
                    // replace readers nor raise remainingPmtCount twice.
                    if (readers.get(pid) == null) {
                        readers.put(pid, new SectionPacketReader(new ProgramTableReader(reader, pid)));
                        reader.remainingPmtCount++;
                    }
                }
            }

            // Unless mode is 2, the reader registered under key 0 is removed once the section has
            // been handled.
            if (reader.mode != 2) {
                readers.remove(0);
            }
        }
    }

    @Override
    public void setCenter(GeoCoordinate geoCoordinate) {
        // Converts the coordinate into the map library's LatLng and moves the circle held in
        // first.
        final Circle circle = (Circle) this.first;
        final LatLng latLng = new LatLng(geoCoordinate.latitude, geoCoordinate.longitude);
        circle.setCenter(latLng);
    }

    @Override
    public void onResult(String str, ArrayList arrayList) {
        // Applies a page of results only while the query in second still equals the adapter's
        // current query. A result for an older query is dropped without touching the adapter or
        // the progress view.
        String query = (String) this.second;
        SearchResultsAdapter adapter = (SearchResultsAdapter) ((com.mimezo.vdr.ResultHolder) this.first).adapter;
        if (query.equals(adapter.query)) {
            adapter.nextOffset = str;
            ProgressHost host = (ProgressHost) adapter.host;
            host.emptyView.progressDrawable.visible = false;
            adapter.loaded = true;
            ListHelper listHelper = host.listView;
            if (listHelper.adapter != host.resultsAdapter) {
                listHelper.setListAdapter(host.resultsAdapter);
            }
            adapter.results = arrayList;
            adapter.refresh();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public Object get() {
        // Only kind 4 builds a BackendContextFactory, from the held context and the runner
        // produced by the adapter in second. Every other kind builds an EventStore from a fresh
        // clock source, the schema resolved from the provider in first, DEFAULT priority, and the
        // provider in second passed unresolved. Each call constructs new objects; nothing is
        // cached.
        switch (this.kind) {
            default: {
                com.mimezo.time.SystemClockSource wallClock = new com.mimezo.time.SystemClockSource(0);
                io.sentry.hints.j monotonicClock = new io.sentry.hints.j(8);
                Object schemaObject = ((com.mimezo.provider.LazyProvider) this.first).get();
                com.mimezo.provider.LazyProvider nameProvider = (com.mimezo.provider.LazyProvider) this.second;
                com.mimezo.persistence.DatabaseSchema schema = (com.mimezo.persistence.DatabaseSchema) schemaObject;
                com.mimezo.persistence.EventPriority priority = com.mimezo.persistence.EventPriority.DEFAULT;
                return new com.mimezo.persistence.EventStore(wallClock, monotonicClock, priority, schema, nameProvider);
            }
            case 4:
                Context context = (Context) ((com.mimezo.di.ContextHolder) this.first).context;
                com.mimezo.dispatch3.ActionRunner runner = (com.mimezo.dispatch3.ActionRunner) ((com.mimezo.adapters.ComponentAdapter) this.second).get();
                return new BackendContextFactory(context, runner);
        }
    }

    @Override
    public double getRadius() {
        return ((Circle) this.first).getRadius();
    }

    @Override
    public TlNullBase createController() {
        // Builds a new data source on each call, from the context in first and a fresh source
        // created by the factory in second. When built by the Context constructor, that factory
        // carries the user agent and the 8000 ms timeouts.
        return new com.mimezo.cipher.ContextDataSource((Context) this.first, ((com.mimezo.http.HttpSourceFactory) this.second).createSource(), 0);
    }

    /**
     * Stores value as the record's postInfo and sets bit 8, obtaining a pooled record the first
     * time key is seen; a later consumeFlag(key, 8) hands value back.
     */
    public void setFlagValue(EmojiEntry key, com.mimezo.animation.ItemInfo value) {
        LongSparseMap records = (HashArrayMap) this.first;
        ViewRecord record = (ViewRecord) records.get(key);
        if (record == null) {
            record = ViewRecord.obtain();
            records.put(key, record);
        }

        record.postInfo = value;
        record.flags |= 8;
    }

    /**
     * Raises the counter in first unless the flag in second is true, and reports whether it did;
     * each true return must be balanced by exactly one unblock. Both methods lock this, so the
     * flag check and the increment happen as one step relative to unblock.
     */
    public boolean tryBlock() {
        synchronized (this) {
            if (!((AtomicBoolean) second).get()) {
                ((AtomicInteger) first).incrementAndGet();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAction() {
        // When the current account's user is the link's admin, the link is revoked by a request.
        // Otherwise the revoke dialog is shown for the same invite.
        InviteLinksScreen screen = (InviteLinksScreen) ((ChatActionHolder) this.second).screen;
        if (screen.adminId == UserConfig.getInstance(AccountInstance.getInstance(screen.currentAccount).currentAccount).clientUserId) {
            ExportChatInvite request = new ExportChatInvite();
            // The peer is looked up by the negated chat id, so chat 123 is requested as -123.
            request.peer = screen.getMessagesController().getInputPeer(-screen.chatId);
            request.legacyRevokePermanent = true;
            // The invite is captured before the field and the link view are cleared, so the
            // response callback still receives the link being revoked.
            ChatInviteExported invite = screen.invite;
            screen.invite = null;
            screen.headerCell.linkView.setLink(null);
            int requestId = screen.getConnectionsManager().sendRequest(request, new PaymentCredentialsType(screen, invite, 2), 0);
            AndroidUtilities.hideKeyboard(screen.inputField);
            screen.getConnectionsManager().bindRequestToGuid(requestId, screen.classGuid);
            return;
        }
        screen.showRevokeDialog(screen.invite);
    }

    public boolean containsEntry(com.mimezo.workkey.WorkId id) {
        boolean contains;
        synchronized (this.second) {
            // Reads the registry's entries map directly, under the same lock, rather than calling
            // obtain as getEntryOrNull does.
            contains = ((LinkedHashMap) ((com.mimezo.tokens.TokenRegistry) this.first).entries).containsKey(id);
        }
        return contains;
    }

    @Override
    public ItemModel createCodec(CodecConfiguration configuration) throws IOException {
        // Creates the named platform codec and wraps it with one thread from each supplier (first,
        // then second), then configures it with the format, surface and crypto. On any failure,
        // the most complete object built so far is released (the adapter if it exists, otherwise
        // the raw codec) and the exception is rethrown.
        String codecName = configuration.codecInfo.name;
        ItemModel adapter = null;
        MediaCodec codec = null;
        try {
            TraceHelper.beginSection("createCodec:" + codecName);
            codec = MediaCodec.createByCodecName(codecName);
            adapter = new ItemModel(codec, (HandlerThread) ((HandlerThreadSupplier) this.first).get(),
                    (HandlerThread) ((HandlerThreadSupplier) this.second).get());
            // The trace section covers only creation; configuration runs outside it.
            TraceHelper.endSection();
            ItemModel.configure(adapter, configuration.mediaFormat, configuration.surface, configuration.crypto);
            return adapter;
        } catch (Exception e) {
            if (adapter == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
    }

    public void postTask(com.mimezo.decoder.DecoderStats task) {
        synchronized (task) {
        }
        // Posts a DispatchRunnable for task on the handler in first; with no handler, the task is
        // not run.
        Handler handler = (Handler) this.first;
        if (handler != null) {
            handler.post(new DispatchRunnable(this, task, 0));
        }
    }

    /**
     * Collects registrar class names from the meta-data of the service class held in second's
     * payload. Flag 128 is PackageManager.GET_META_DATA, without which metaData is not filled in.
     * A missing PackageManager, service info, package or metadata yields an empty list rather than
     * an exception.
     */
    public ArrayList discoverComponents() {
        ArrayList registrars = new ArrayList();

        List names;
        com.mimezo.pe.TaggedHolder taggedHolder = (com.mimezo.pe.TaggedHolder) this.second;
        Context context = (Context) this.first;
        Class serviceClass = (Class) taggedHolder.payload;

        Bundle metaData = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            } else {
                ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, serviceClass), 128);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", serviceClass + " has no service info.");
                } else {
                    metaData = serviceInfo.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }

        if (metaData == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            names = Collections.EMPTY_LIST;
        } else {
            names = new ArrayList();

            for (String key : metaData.keySet()) {
                // An entry counts only if its value is the registrar marker string and its key
                // starts with the 31-character prefix. substring(31) strips exactly that prefix,
                // leaving the class name.
                if ("com.google.firebase.components.ComponentRegistrar".equals(metaData.get(key)) && key.startsWith("com.google.firebase.components:")) {
                    names.add(key.substring(31));
                }
            }
        }

        // Each name becomes a RegistrarEntry tagged 1, in the key-set order of the bundle.
        for (String name : (List<String>) names) {
            registrars.add(new com.mimezo.components.RegistrarEntry(1, name));
        }

        return registrars;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        // Fans each frame out to the sink in first and then the sink in second, skipping whichever
        // is null; both receive the same frame object.
        VideoSink firstSink = (VideoSink) this.first;
        if (firstSink != null) {
            firstSink.onFrame(frame);
        }

        VideoSink secondSink = (VideoSink) this.second;
        if (secondSink != null) {
            secondSink.onFrame(frame);
        }
    }

    public void dispatchPaused(boolean recursive) {
        FragmentManager manager = (FragmentManager) this.second;
        Fragment parent = manager.v;
        // Paused is forwarded to the parent's manager before the local list.
        if (parent != null) {
            parent.getParentFragmentManager().l.dispatchPaused(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            Object callback = iterator.next();
            if (callback != null) throw new ClassCastException();
            if (recursive) throw null;
            throw null;
        }
    }

    public void dispatchPreAttached(boolean recursive) {
        FragmentManager manager = (FragmentManager) this.second;
        androidx.fragment.app.k host = manager.t.b;
        Fragment parent = manager.v;
        // Pre-attach is forwarded to the parent's manager first, with recursive forced to true.
        if (parent != null) {
            parent.getParentFragmentManager().l.dispatchPreAttached(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            Object callback = iterator.next();
            if (callback != null) throw new ClassCastException();
            if (recursive) throw null;
            throw null;
        }
    }

    @Override
    public void showDialog() {
        // Builds the link sheet from the context of the item in first and the screen's current
        // invite, header, users and chat settings. It stores the sheet on the screen, then shows
        // it, so the screen keeps the reference.
        ChatActionHolder holder = (ChatActionHolder) this.second;
        InviteLinksScreen screen;
        ((InviteLinksScreen) holder.screen).linkSheet = new PhoneCallAcceptedType(((CopyableItem) this.first).getContext(),
                (screen = (InviteLinksScreen) holder.screen).invite, screen.headerCell, screen.users, screen, screen.chatId, true,
                screen.isChannel);
        ((InviteLinksScreen) holder.screen).linkSheet.show();
    }

    @Override
    public void remove() {
        // Removes the circle from the map and from the controller's list in second, so the
        // controller no longer tracks it.
        Circle circle = (Circle) this.first;
        circle.remove();
        ((MapController) this.second).circles.remove(circle);
    }

    public void dispatchStopped(boolean recursive) {
        FragmentManager manager = (FragmentManager) this.second;
        Fragment parent = manager.v;
        if (parent != null) {
            // Stopped is forwarded to the parent's manager first.
            parent.getParentFragmentManager().l.dispatchStopped(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            Object callback = iterator.next();
            if (callback != null) throw new ClassCastException();
            if (recursive) throw null;
            throw null;
        }
    }

    /**
     * This setter and the two below forward straight to the Circle in first with no conversion.
     */
    @Override
    public void setFillColor(int color) {
        ((Circle) this.first).setFillColor(color);
    }

    @Override
    public void setRadius(double radius) {
        ((Circle) this.first).setRadius(radius);
    }

    @Override
    public void setStrokeColor(int color) {
        ((Circle) this.first).setStrokeColor(color);
    }

    public void dispatchSaveInstanceState(boolean recursive) {
        FragmentManager manager = (FragmentManager) this.second;
        Fragment parent = manager.v;
        // Save-state is forwarded to the parent's manager first.
        if (parent != null) {
            parent.getParentFragmentManager().l.dispatchSaveInstanceState(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            Object callback = iterator.next();
            if (callback != null) throw new ClassCastException();
            if (recursive) throw null;
            throw null;
        }
    }

    @Override
    public Object processResult(com.mimezo.pending.PendingResult result) {
        // Continues a pending result. Failures are returned unchanged, and so are successes whose
        // bundle is null or lacks the checked key. When the key is present, the request in second
        // is sent through the client, and its result, mapped on a direct executor, replaces the
        // original.
        com.mimezo.messenger2.MessengerClient client = (com.mimezo.messenger2.MessengerClient) this.first;
        Bundle request = (Bundle) this.second;
        // getClass() makes a null client fail at once with NullPointerException.
        client.getClass();
        if (!result.isSuccessful()) {
            return result;
        } else {
            Bundle response = (Bundle) result.getResult();
            if (response != null && response.containsKey("google.messenger")) {
                return client.send(request).continueWith(com.mimezo.messenger2.DirectExecutors.DIRECT, com.mimezo.messenger2.ResultMapper.INSTANCE);
            }

        }
        return result;
    }

    @Override
    public void onDestroy() {
    }

    public void dispatchViewDestroyed(boolean recursive) {
        FragmentManager manager = (FragmentManager) this.second;
        Fragment parent = manager.v;
        // View-destroyed is forwarded to the parent's manager first.
        if (parent != null) {
            parent.getParentFragmentManager().l.dispatchViewDestroyed(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            Object callback = iterator.next();
            if (callback != null) throw new ClassCastException();
            if (recursive) throw null;
            throw null;
        }
    }

    public void dispatchDestroyed(boolean recursive) {
        FragmentManager manager = (FragmentManager) this.second;
        Fragment parent = manager.v;
        // Destroyed is forwarded to the parent's manager first.
        if (parent != null) {
            parent.getParentFragmentManager().l.dispatchDestroyed(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            Object callback = iterator.next();
            if (callback != null) throw new ClassCastException();
            if (recursive) throw null;
            throw null;
        }
    }

    public void dispatchAttached(boolean recursive) {
        FragmentManager manager = (FragmentManager) this.second;
        androidx.fragment.app.k host = manager.t.b;
        Fragment parent = manager.v;
        // Attached is forwarded to the parent's manager first, with recursive forced to true.
        if (parent != null) {
            parent.getParentFragmentManager().l.dispatchAttached(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            Object callback = iterator.next();
            if (callback != null) throw new ClassCastException();
            if (recursive) throw null;
            throw null;
        }
    }

    public void dispatchDetached(boolean recursive) {
        FragmentManager manager = (FragmentManager) this.second;
        Fragment parent = manager.v;
        // Detached is forwarded to the parent's manager first.
        if (parent != null) {
            parent.getParentFragmentManager().l.dispatchDetached(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            Object callback = iterator.next();
            if (callback != null) throw new ClassCastException();
            if (recursive) throw null;
            throw null;
        }
    }

    public ObjectHolder(Context context) {
        // Kind 8 setup for createController. The HTTP source factory gets a fixed user-agent
        // string and 8000 ms connect and read timeouts. Only the application context is kept, so
        // the holder does not retain a shorter-lived context such as an activity.
        this.kind = 8;
        com.mimezo.http.HttpSourceFactory sourceFactory = new com.mimezo.http.HttpSourceFactory();
        sourceFactory.properties = new io.sentry.internal.debugmeta.c(17);
        // The emptiness check throws IllegalArgumentException for an empty user agent before it is
        // stored.
        if (TextUtils.isEmpty("Mozilla/5.0 (X11; Linux x86_64; rv:10.0) Gecko/20150101 Firefox/47.0 (Chrome)")) {
            throw new IllegalArgumentException();
        }
        sourceFactory.userAgent = "Mozilla/5.0 (X11; Linux x86_64; rv:10.0) Gecko/20150101 Firefox/47.0 (Chrome)";
        sourceFactory.connectTimeoutMs = 8000;
        sourceFactory.readTimeoutMs = 8000;
        this.first = context.getApplicationContext();
        this.second = sourceFactory;
    }

    /**
     * Stores both slots as given, in argument order first, kind, second.
     */
    public ObjectHolder(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes second before first; the boolean is never read and only separates this signature from
     * the one above.
     */
    public ObjectHolder(Object second, Object first, boolean unused_filler, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public ObjectHolder(SyncToken eventStoreHelper) {
        // Kind 18 state for tryBlock and unblock: a counter starting at 0 and an open flag. The
        // token argument is not stored.
        this.kind = 18;
        this.first = new AtomicInteger(0);
        this.second = new AtomicBoolean(false);
    }

    /**
     * Builds per-kind state; the byte is never read and only selects this overload.
     */
    public ObjectHolder(int kind, byte unused_filler) {
        this.kind = kind;
        switch (kind) {
            // Kind 16 is the view-record role used by consumeFlag, setFlagValue, clearLowestFlag
            // and removeEntry.
            case 16:
                this.first = new HashArrayMap(0);
                this.second = new ListState(null);
                return;
            case 26:
                // Kind 26 pools for execute. Because the LinkedBlockingQueue is unbounded, queued
                // tasks wait instead of growing the pool past its 10 core threads.
                // allowCoreThreadTimeOut lets even core threads exit after 60 idle seconds.
                ThreadPoolExecutor taskExecutor = new ThreadPoolExecutor(10, 100, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory("Location-Task", 1));
                this.first = taskExecutor;
                taskExecutor.allowCoreThreadTimeOut(true);
                // The scheduled pool in second gets the same 60-second keep-alive and core
                // timeout.
                ScheduledThreadPoolExecutor delayExecutor = new ScheduledThreadPoolExecutor(10, new NamedThreadFactory("Loc-Task-Delay", 1));
                this.second = delayExecutor;
                delayExecutor.setKeepAliveTime(60L, TimeUnit.SECONDS);
                delayExecutor.allowCoreThreadTimeOut(true);
                return;
            case 29:
                // Choreographer.getInstance() is per thread and throws IllegalStateException on a
                // thread without a Looper. Kind 29 must therefore be built on a looper thread, and
                // that thread's Looper is stored alongside.
                this.first = Choreographer.getInstance();
                this.second = Looper.myLooper();
                return;
            default:
                // Every other kind gets two empty maps, the shapes that registerPrimitive (first)
                // and registerWrapper (second) cast to.
                this.first = new HashMap();
                this.second = new HashMap();
                return;
        }
    }

    public ObjectHolder(RegistryBuilder builder) {
        this.kind = 10;
        // Copies the builder's constructor and wrapper maps into new HashMaps, so registrations
        // made here do not change the builder's maps; the entries themselves are shared.
        this.first = new HashMap(builder.constructors);
        this.second = new HashMap(builder.wrappers);
    }

    public ObjectHolder(FragmentManager manager) {
        this.kind = 6;
        // A CopyOnWriteArrayList lets callbacks be added or removed while a dispatch is iterating,
        // without ConcurrentModificationException.
        this.first = new CopyOnWriteArrayList();
        this.second = manager;
    }

    public ObjectHolder(int n) {
        this.kind = 9;
        // Supplies the two handler threads that createCodec passes to each adapter; both suppliers
        // take the same n and differ only in their second argument.
        HandlerThreadSupplier callbackThreads = new HandlerThreadSupplier(n, 0);
        HandlerThreadSupplier queueingThreads = new HandlerThreadSupplier(n, 1);
        this.first = callbackThreads;
        this.second = queueingThreads;
    }

    public ObjectHolder(com.mimezo.tokens.TokenRegistry registry) {
        this.kind = 15;
        this.first = registry;
        // A fresh Object that the synchronized registry methods lock on.
        this.second = new Object();
    }

    public ObjectHolder(ArrayList<Integer> colors, ArrayList<Float> positions) {
        this.kind = 1;
        // Copies colors and positions by index into parallel arrays sized by colors. positions
        // must have at least that many entries, or get throws IndexOutOfBoundsException; extra
        // positions are ignored, and a null element fails when unboxed.
        int size = colors.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.first)[i] = colors.get(i);
            ((float[]) this.second)[i] = positions.get(i);
        }
    }

    public ObjectHolder(int color1, int color2) {
        this.kind = 1;
        this.first = new int[]{color1, color2};
        // Two colors spread evenly, with stops at 0 and 1; the three-color form below adds a
        // middle stop at 0.5.
        this.second = new float[]{0.0f, 1.0f};
    }

    public ObjectHolder(int color1, int color2, int color3) {
        this.kind = 1;
        this.first = new int[]{color1, color2, color3};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    public ObjectHolder(TransportStreamReader reader) {
        this.kind = 7;
        this.second = reader;
        // The 4-byte buffer fits exactly one program entry and is reused for every entry
        // onSectionData reads.
        this.first = new BitReader(4, new byte[4]);
    }

    public ObjectHolder(ConstructorLoader loader) {
        this.kind = 22;
        this.first = loader;
        // The flag starts false, so the first newExtractor call consults the loader.
        this.second = new AtomicBoolean(false);
    }

    public ObjectHolder(Attributes attributes, HashMap hashMap) {
        this.kind = 13;
        this.second = attributes;
        // An inline style attribute wins outright: its single rule is the only one, and class
        // rules are not consulted. Without it, each space-separated class name is trimmed and
        // looked up in hashMap, skipping unknown names. With neither attribute, first stays null
        // and lookupStyle reads the attributes alone.
        String style = SvgParser.getAttribute("style", attributes);
        if (style != null) {
            ArrayList rules = new ArrayList();
            this.first = rules;
            rules.add(new StyleRule(style));
        } else {
            String classNames = SvgParser.getAttribute("class", attributes);
            if (classNames != null) {
                this.first = new ArrayList();
                String[] parts = classNames.split(" ");

                for (int i = 0; i < parts.length; ++i) {
                    StyleRule rule = (StyleRule) hashMap.get(parts[i].trim());
                    if (rule != null) {
                        ((ArrayList) this.first).add(rule);
                    }
                }
            }
        }

    }

    public ObjectHolder(com.mimezo.http.HttpSourceFactory sourceFactory) {
        this.kind = 5;
        this.second = sourceFactory;
        this.first = new short[768];
    }
}
