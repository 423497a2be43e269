/*
 * Adapts one object to many callback and provider interfaces. Each instance keeps an untyped
 * delegate and an integer kind set by its constructor, and most methods cast the delegate to the
 * one type they need, so only the methods that match the object passed in can run without a
 * ClassCastException. Methods that share a delegate type form groups. The ViewState getters turn
 * stored percentages into floats. The MessagesController methods send dialog-filter requests
 * through its ConnectionsManager. The location methods work on a LocationState2 that initClients
 * installs, and do nothing while the delegate is null. Other groups write parcels to a remote
 * service or drive chat UI pieces such as input fields, sliding panels, bottom sheets and fragment
 * permission results.
 */
package com.mimezo.adapters;

import com.mimezo.messenger.LocaleController;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.WorkSource;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.location.LocationRequest;
import com.huawei.hms.maps.Projection;
import com.huawei.hms.maps.model.LatLng;
import com.mimezo.api.ApiClientHandle;
import com.mimezo.api.ApiClientRegistry;
import com.mimezo.api.ApiDescriptor;
import com.mimezo.api.ApiSettings;
import com.mimezo.api.ClientDefaults;
import com.mimezo.api.DefaultSettings;
import com.mimezo.api.GoogleApiBase;
import com.mimezo.api2.DeleteDialogFilter;
import com.mimezo.api2.FilterResult;
import com.mimezo.api2.GetDialogFilters;
import com.mimezo.api2.UpdateDialogFilter;
import com.mimezo.api2.UpdateDialogFiltersOrder;
import com.mimezo.availability.AvailabilityChecker;
import com.mimezo.binder.ParcelEnvelope;
import com.mimezo.binders.RemoteBinder;
import com.mimezo.cache.WifiCache;
import com.mimezo.camera.CameraState;
import com.mimezo.credential.CanvasListener;
import com.mimezo.cells.CellScanner;
import com.mimezo.chatui.ChatHost;
import com.mimezo.chatui.ChatMenuHost;
import com.mimezo.chatui.ChatScreen;
import com.mimezo.chatui.InputHolder;
import com.mimezo.checks.Checks;
import com.mimezo.checks.ClientConnection;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.client.ClientBinder;
import com.mimezo.client.ClientFactory;
import com.mimezo.client.ClientParams;
import com.mimezo.client.ResultBinder;
import com.mimezo.client.ServiceClient;
import com.mimezo.client.ServiceProxy;
import com.mimezo.codec.ParcelWriter;
import com.mimezo.collections.IndexedMap;
import com.mimezo.collections.ItemStore;
import com.mimezo.collections.KeyIterator;
import com.mimezo.collections.KeySetView;
import com.mimezo.config.ClientConfig;
import com.mimezo.connect.ApiCall;
import com.mimezo.connect.ApiCallTask;
import com.mimezo.connect.ApiCallback;
import com.mimezo.connect.ApiMessage;
import com.mimezo.connect.ConnectedClient;
import com.mimezo.connect.ConnectionCallbacks;
import com.mimezo.connect.ListenerHolder;
import com.mimezo.connect.ListenerKey;
import com.mimezo.connect.ListenerRegistry;
import com.mimezo.connect.PairHolder;
import com.mimezo.connect.RequestBuilder;
import com.mimezo.tasks2.AccountInstance;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.ByteUtils;
import com.mimezo.tasks2.ChatActionListener;
import com.mimezo.tasks2.ChatController;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.core.ChatListItem;
import com.mimezo.tasks2.ChatState;
import com.mimezo.tasks2.ConnectionListener;
import com.mimezo.messenger.BuildVars;
import com.mimezo.core.DeleteCallback;
import com.mimezo.tasks2.DeviceInfo;
import com.mimezo.tasks2.DialogFilter;
import com.mimezo.tasks2.EmojiTable;
import com.mimezo.core.ErrorLog;
import com.mimezo.core.FilterCallback;
import com.mimezo.tasks2.FilterData;
import com.mimezo.tasks2.FilterHolder;
import com.mimezo.core.FilterListener;
import com.mimezo.tasks2.GeoCoordinate;
import com.mimezo.tasks2.LocalFileItem;
import com.mimezo.core.LocationCallback;
import com.mimezo.core.LocationListener;
import com.mimezo.core.LocationRequestWrapper;
import com.mimezo.tasks2.LocationState2;
import com.mimezo.core.LocationWrapper;
import com.mimezo.core.MediaItem;
import com.mimezo.tasks2.MessageData;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.PointProjector;
import com.mimezo.core.RemovalListener;
import com.mimezo.core.ResetRunnable;
import com.mimezo.core.ResultListener;
import com.mimezo.tasks2.TileListener;
import com.mimezo.core.TlDocument;
import com.mimezo.core.TranscribedUpdate;
import com.mimezo.core.ViewState;
import com.mimezo.creation.CreationArgs;
import com.mimezo.creation.InitializerEntry;
import com.mimezo.delegates.DelegateHost;
import com.mimezo.delegates.SlideDelegate;
import com.mimezo.delegates.TaggedDelegate;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.dispatch.ContextTask;
import com.mimezo.dispatch3.TypedDispatcher;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.events.ItemModel;
import com.mimezo.events2.EventBus;
import com.mimezo.events2.OnUpdateTranscribedAudio;
import com.mimezo.calls.ui.SwitchTask;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.fragments.FragmentIntentSender;
import com.mimezo.futures.ResultTask;
import com.mimezo.futures.TaskCompletion;
import com.mimezo.holders.ViewHolderCallback;
import com.mimezo.mlkit.support.ModelHolder;
import com.mimezo.lists.PlayerController;
import com.mimezo.location.LocationApiClient;
import com.mimezo.locationapi.LocationApis;
import com.mimezo.locationapi.LocationFeatures;
import com.mimezo.locationapi.LocationRequestParams;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.logs.Logger2;
import com.mimezo.maps.MapProjection;
import com.mimezo.messenger.R;
import com.mimezo.models.ComponentOwner;
import com.mimezo.models.DialogResult;
import com.mimezo.models.ViewModelFactory;
import com.mimezo.models.ViewModelInitializer;
import com.mimezo.models.ViewModelInstance;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.optional.OptionalApis;
import com.mimezo.optional.OptionalSettings;
import com.mimezo.parcels.ParcelHelper;
import com.mimezo.permissions.PermissionHolder;
import com.mimezo.providers.ContextHolder;
import com.mimezo.providers.ContextSource;
import com.mimezo.push.GooglePushProvider;
import com.mimezo.queue.QueueOwner;
import com.mimezo.queue.QueueTask;
import com.mimezo.queue.TaskQueue;
import com.mimezo.registration.ListenerRegistration;
import com.mimezo.remote.ParcelOutput;
import com.mimezo.requests.RequestConstants;
import com.mimezo.results.ActivityResultListener;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.scheduling.Scheduler;
import com.mimezo.schema.ArrayToString;
import com.mimezo.schema.ChatInviteExported;
import com.mimezo.schema.ContentHolder;
import com.mimezo.schema.Identifiable2;
import com.mimezo.schema.InputDialogPeer;
import com.mimezo.schema.ItemList;
import com.mimezo.schema.StickerSet;
import com.mimezo.schema.TitledItem;
import com.mimezo.schema.UpdateTranscribedAudio;
import com.mimezo.schema.UserItem;
import com.mimezo.sources.DefaultSource;
import com.mimezo.pe.TaggedHolder;
import com.mimezo.tasks.AvatarPopup;
import com.mimezo.tasks.BottomSheetController;
import com.mimezo.tasks.ChatFragmentHost;
import com.mimezo.tasks.FloatPoint;
import com.mimezo.tasks.GestureHandler;
import com.mimezo.tasks.ImmersiveModeHelper;
import com.mimezo.tasks.InputField;
import com.mimezo.tasks.ItemListener;
import com.mimezo.tasks.ListController;
import com.mimezo.tasks.ListHost;
import com.mimezo.tasks.MessageHost;
import com.mimezo.tasks.PendingTask;
import com.mimezo.tasks.PhoneCallAcceptedType;
import com.mimezo.tasks.PresenterHolder;
import com.mimezo.tasks.ProgressHost;
import com.mimezo.tasks.ResultCallback;
import com.mimezo.tasks.ScrollCallback;
import com.mimezo.tasks.SelectionController;
import com.mimezo.tasks.SlidingPanel;
import com.mimezo.tasks.StateListener;
import com.mimezo.tasks.TouchListener;
import com.mimezo.tasks.ValueCallback;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlPayload;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.ui2.ListItemView;
import com.mimezo.support.AppUtils;

import j$.util.DesugarCollections;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public final class ComponentAdapter implements ScrollCallback, StateListener, GestureHandler, TouchListener, ItemListener,
        ChatMenuHost, ValueCallback, DelegateHost, ChatHost, ContextSource, ViewModelFactory, ActivityResultListener,
        ViewHolderCallback, ConnectionCallbacks, PermissionHolder, TlDocument, TileListener, PointProjector, TaggedLogging, ComponentOwner {
    /**
     * Untyped target of every delegating method; each method casts it to the type it expects, so a
     * method called on an adapter built around another type fails with ClassCastException. It is
     * public and not final because initClients replaces it with a new LocationState2.
     */
    public Object delegate;
    public static volatile ComponentAdapter instance;
    /**
     * Tag chosen by the constructor; within this class it is read by the int constructor's switch
     * and by isReady, getDuration and isLoading, which return the same value for every kind.
     */
    public final int kind;

    /**
     * General form: stores the delegate as given, without a null check, so later casts decide
     * whether it fits.
     */
    public ComponentAdapter(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Uses kind 20 and keeps the binder as delegate; accept later casts it back to ClientBinder
     * and writes it into the outgoing parcel.
     */
    public ComponentAdapter(ClientParams params, ClientBinder client) {
        this.kind = 20;
        this.delegate = client;
    }

    /**
     * Rejects a null binder up front through Checks.checkNotNull, so a bad argument fails at
     * construction rather than at first use.
     */
    public ComponentAdapter(RemoteBinder client) {
        this.kind = 21;
        Checks.checkNotNull(client);
        this.delegate = client;
    }

    /**
     * Kind 25 leaves the delegate null; any other kind gets a fresh empty HashSet, which
     * getSelectedItems reads. With kind 25, getSelectedItems would synchronize on null and throw
     * NullPointerException.
     */
    public ComponentAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 25:
                return;
            default:
                this.delegate = new HashSet<>();
                return;
        }
    }

    /**
     * The array is kept as is, without a copy, and create scans it on each call; the parameter
     * name goes into the message of the null check.
     */
    public ComponentAdapter(InitializerEntry[] initializers) {
        this.kind = 29;
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.delegate = initializers;
    }

    /**
     * Kind 1; the UUID becomes the delegate.
     */
    public ComponentAdapter(UUID manager, int date, byte[] thread) {
        this.kind = 1;
        this.delegate = manager;
    }

    /**
     * Kind 26; the dispatcher is what onStart, onStop and onDestroy cast the delegate back to
     * before reaching its remote target.
     */
    public ComponentAdapter(TypedDispatcher uiSettings) {
        this.kind = 26;
        Intrinsics.checkNotNullParameter(uiSettings, "uiSettings");
        this.delegate = uiSettings;
    }

    /**
     * Clears loadingFilters before calling loadDialogFilters, because that method returns at once
     * while the flag is set; without the reset, a reload during an unfinished load would send
     * nothing. The ResetRunnable is posted first, so it runs later and separately from the new
     * request.
     */
    public static final void reloadDialogFilters(ComponentAdapter adapter) {
        AppUtils.post(new ResetRunnable(adapter, 0));
        ((MessagesController) adapter.delegate).loadingFilters = false;
        adapter.loadDialogFilters();
    }

    @Override
    public boolean isExpanded() {
        return false;
    }

    @Override
    public void onSeek(long position) { }

    @Override
    public void onItemBound(TlPayload request, Object response, int requestCode) { }

    /**
     * Sends transaction code 1 with a parcel holding one int 0; onDestroy uses code 2 and onStart
     * code 3, each with the same payload and error handling.
     */
    @Override
    public void onStop() {
        TypedDispatcher dispatcher = (TypedDispatcher) this.delegate;
        try {
            // The target must be a ParcelOutput; obtain supplies the parcel that transact then
            // sends.
            ParcelEnvelope args = (ParcelOutput) dispatcher.target;
            Parcel data = args.obtain();
            int version = ParcelWriter.VERSION;
            data.writeInt(0);
            args.transact(1, data);
        } catch (RemoteException e) {
            throw new ParcelRuntimeException(e, 4);
        }
    }

    @Override
    public boolean isReady() {
        // Every kind, including 12, yields false.
        return switch (this.kind) {
            case 12 -> false;
            default -> false;
        };
    }

    @Override
    public long getDuration() {
        return switch (this.kind) {
            case 12 -> 0L;
            default -> 0L;
        };
    }

    @Override
    public float getCallbackValue() {
        return 0.0F;
    }

    @Override
    public void onSelect(InputDialogPeer id, boolean inclusive) { }

    @Override
    public boolean isDisabled() {
        return false;
    }

    /**
     * Registers a location listener with the provider client by building a listener registration
     * and queueing it on the API registry's handler. A null delegate, as before initClients runs,
     * makes this a no-op. The result only reaches taskCompletionSource, which is not returned, so
     * callers get no success or failure signal.
     */
    @Override
    public void requestLocationUpdates(ChatActionListener request, TypedDispatcher locationListener) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(locationListener, "locationListener");
        LocationState2 client = (LocationState2) this.delegate;
        if (client != null) {
            LocationApiClient googleApi = client.locationProviderClient;
            LocationRequest locationRequest = ((LocationRequestWrapper) request).request;
            LocationWrapper listener = new LocationWrapper(locationListener, 1);
            // Prefers the main looper and falls back to the calling thread's looper; if that is
            // null as well, checkNotNull fails with "invalid null looper".
            Looper looper = Looper.getMainLooper();
            if (looper == null) {
                looper = Looper.myLooper();
                Checks.checkNotNull(looper, "invalid null looper");
            }
            // The listener type string is the simple class name of LocationFeatures;
            // removeLocationCallback builds its ListenerKey from the same name.
            String simpleName = LocationFeatures.class.getSimpleName();
            ListenerHolder listenerKey = new ListenerHolder(looper, listener, simpleName);
            ListenerRegistration unregisterListenerMethod = new ListenerRegistration(googleApi, listenerKey);
            CanvasListener registerListenerMethod = new CanvasListener(unregisterListenerMethod, locationRequest, false, 24);
            // The builder collects the register and unregister operations, the listener holder and
            // feature id 2436; the checks below then validate what was set.
            ItemModel builder = new ItemModel(5);
            builder.needsResult = true;
            builder.registration = registerListenerMethod;
            builder.unregister = unregisterListenerMethod;
            builder.holder = listenerKey;
            builder.featureId = 2436;
            // These checks fail when the unregister function or the holder is missing, or when the
            // holder's key is null.
            Checks.checkArgument("Must set unregister function", (ListenerRegistration) builder.unregister != null);
            Checks.checkArgument("Must set holder", (ListenerHolder) builder.holder != null);
            ListenerKey key = ((ListenerHolder) builder.holder).key;
            Checks.checkNotNull(key, "Key must not be null");
            ListenerHolder holder;
            int featureId;
            // The inline assignments capture holder and featureId from the builder so the same
            // values are reused below.
            ListenerRegistration resultHolder = new ListenerRegistration(builder, holder = (ListenerHolder) builder.holder, builder.needsResult, featureId = builder.featureId);
            TaggedHolder key2 = new TaggedHolder(builder, key);
            // A holder whose key was cleared is taken as already released and fails here, before
            // anything is registered.
            Checks.checkNotNull(holder.key, "Listener has already been released.");
            ListenerRegistry apiInstance = googleApi.manager;
            TaskCompletion taskCompletionSource = new TaskCompletion();
            // The completion source is registered with the registry before the message is sent, so
            // the registry already knows it when the handler processes the call.
            apiInstance.register(taskCompletionSource, featureId, googleApi);
            ApiCallTask registrationMethods = new ApiCallTask(new PairHolder(resultHolder, key2), taskCompletionSource);
            AtomicInteger sequence = apiInstance.sequence;
            // Stamps the message with the registry's current sequence value, read with get and not
            // incremented.
            ApiMessage resolveMethodArgs = new ApiMessage(registrationMethods, sequence.get(), googleApi);
            Handler handler = apiInstance.handler;
            // The call runs later on the registry handler's looper as message 8, not on the
            // calling thread.
            handler.sendMessage(handler.obtainMessage(8, resolveMethodArgs));
        }
    }

    @Override
    public String getSummary(boolean withAttribution) {
        return null;
    }

    /**
     * When recent emojis exist, page 0 is handled without clearing: tab 1 is selected if the host
     * is refreshing, tab 0 if not. Any other case clears the adapter, maps the page to a tab
     * through the SparseIntArray and refreshes. SparseIntArray.get returns 0 for a missing key, so
     * an unmapped page 5 selects tab 0.
     */
    @Override
    public void selectPage(int index) {
        ProgressHost host = (ProgressHost) this.delegate;
        PlayerController stickersTabController = host.controller;
        if (!EmojiTable.recentEmojis.isEmpty() && index == 0) {
            stickersTabController.setSelected(host.refreshing ? 1 : 0, 0);
            return;
        }
        host.adapter.clear();
        stickersTabController.setSelected(((SparseIntArray) host.mapping.indexes).get(index), 0);
        host.refresh(null, 0);
    }

    @Override
    public void onCallback(TlSerializable update) { }

    @Override
    public void onPageChanged(int page) { }

    @Override
    public boolean isCurrentPage(int page) {
        // True only for the page number equal to the controller's current index.
        return page == ((ListController) this.delegate).index;
    }

    /**
     * Locks the set only while wrapping it; the result is a read-only view, not a copy, so later
     * changes to the set show through and iterating the view is not guarded by this lock.
     */
    public Set getSelectedItems() {
        synchronized ((HashSet) this.delegate) {
            return DesugarCollections.unmodifiableSet((HashSet) this.delegate);
        }
    }

    /**
     * Asks the provider client, through an API call with feature id 2414, to remove updates. The
     * callback is wrapped in a RemovalListener that runs only on success. A null task or a null
     * delegate means the callback never runs.
     */
    @Override
    public void removeUpdates(LocationCallback locationCallback) {
        LocationState2 client = (LocationState2) this.delegate;
        if (client != null) {
            GoogleApiBase apiClient = client.locationProviderClient;
            RequestBuilder builder = ApiCall.builder();
            builder.method = RequestConstants.DEFAULT_CALLBACK;
            builder.featureId = 2414;
            ResultTask task = apiClient.doWrite(0, builder.build());
            if (task != null) {
                task.addOnSuccessListener(new RemovalListener(locationCallback));
            }
        }
    }

    @Override
    public String getTag() {
        // Fixed logging tag, independent of kind and delegate.
        return "MessagesController2";
    }

    @Override
    public BaseLogger asLogger() {
        return ToStringHelper.of(this);
    }

    @Override
    public float getSpacing() {
        // Stored values are percentages, so a stored 50 yields 0.5; the float divisor keeps the
        // fraction.
        return ((ViewState) this.delegate).spacing / 100.0F;
    }

    @Override
    public float getSubtitleAlpha() {
        return ((ViewState) this.delegate).subtitleAlpha / 100.0F;
    }

    @Override
    public void onDestroy() {
        TypedDispatcher dispatcher = (TypedDispatcher) this.delegate;
        try {
            ParcelEnvelope args = (ParcelOutput) dispatcher.target;
            Parcel data = args.obtain();
            int version = ParcelWriter.VERSION;
            data.writeInt(0);
            args.transact(2, data);
        } catch (RemoteException e) {
            throw new ParcelRuntimeException(e, 4);
        }
    }

    /**
     * An empty field returns false and sends no event. Otherwise one key-down event with key code
     * 67, the delete key, goes through the field's own key handling, so the usual editing rules
     * remove the character before the cursor. True means the event was sent, not that text
     * changed.
     */
    @Override
    public boolean deleteCharacter() {
        InputField input = ((InputHolder) this.delegate).input;
        if (input.length() == 0) {
            return false;
        }
        input.dispatchKeyEvent(new KeyEvent(0, 67));
        return true;
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public void hideKeyboard() {
        // Hides the keyboard for whichever view in the fragment's root currently has focus.
        AndroidUtilities.hideKeyboard(((BottomSheetController) this.delegate).fragment.rootView.findFocus());
    }

    @Override
    public void onAttach() { }

    /**
     * A null or empty list only logs a warning and returns, leaving the scanning flag as it was. A
     * non-empty list is turned into a result by the scanner, stored in the shared WifiCache
     * singleton, and then scanning is cleared.
     */
    @Override
    public void onCellScanResult(List res) {
        CellScanner scanner = (CellScanner) this.delegate;
        if (res == null || res.isEmpty()) {
            Logger2.warn("WifiAndCell", "cellInfoList is empty");
            return;
        }
        Logger2.info("WifiAndCell", "cell scan success, result size is " + res.size());
        WifiCache.getInstance().put(scanner.buildResult(res));
        scanner.scanning = false;
    }

    @Override
    public boolean isFilterTab(int position) {
        SlideDelegate presenter = ((ImmersiveModeHelper) this.delegate).slide;
        FrameLayout root = presenter.container;
        // When the panel has a header and the camera state is muted, positions shift down by one.
        // For example, position 3 reads item 2. The container must be a CameraState for these
        // casts to hold.
        int pos = presenter.hasHeader && ((CameraState) root).isMuted() ? position - 1 : position;
        MediaItem tab = ((CameraState) root).getItemAt(pos);
        // A tab counts only if an item exists at that index and its key is in the static itemsById
        // map.
        return tab != null && ImmersiveModeHelper.itemsById.containsKey(tab.key);
    }

    /**
     * Only the casts and getClass run, so a wrong delegate type throws ClassCastException and a
     * null adapter throws NullPointerException; nothing else changes.
     */
    @Override
    public void notifyChanged(ChatInviteExported holder, TlSerializable item) {
        ((PhoneCallAcceptedType) ((ListHost) ((MapProjection) this.delegate).target).adapter).getClass();
    }

    @Override
    public void onDetached() { }

    @Override
    public void onEvent(View v, Identifiable2 content, String value, Object format, MessageData data, boolean event, int cursor) { }

    @Override
    public boolean isFeatureEnabled() {
        // Ignores the delegate and asks the push provider singleton whether it is enabled.
        return GooglePushProvider.INSTANCE.isEnabled();
    }

    @Override
    public int getMaxLines() {
        return ((ViewState) this.delegate).maxLines;
    }

    @Override
    public void onSubmit(UserItem item) { }

    @Override
    public void postRunnable(PendingTask runnable) {
        // Runs the task at once on the calling thread instead of posting it.
        runnable.run();
    }

    /**
     * Sends the filter request at index to the account connection. Once index reaches the list
     * size, callback.finish runs instead, so an empty list finishes at once. FilterCallback
     * receives the list, index and callback, so continuing with the next request is left to it.
     */
    public void processNextFilter(ArrayList filters, int index, SwitchTask callback) {
        if (index >= filters.size()) {
            callback.finish();
            return;
        }
        Object current = filters.get(index);
        // A null element fails this check with the message "get(...)", not a cast error.
        Intrinsics.checkNotNullExpressionValue(current, "get(...)");
        TlMethod currentMethod = (TlMethod) current;
        ((MessagesController) this.delegate).getAccounts().send(currentMethod, new FilterCallback(this, filters, index, callback, currentMethod), 0);
    }

    @Override
    public void onRegistered(int id) { }

    public EventBus getAnalytics() {
        // The controller's account must be an AccountInstance; processTranscribedAudio posts its
        // event through this bus.
        return ((AccountInstance) ((MessagesController) this.delegate).account).getEventBus();
    }

    /**
     * Inserts text at the end of the selection, with emoji replaced using the field's current font
     * metrics. editing is true for the whole change and reset in finally, even after an exception.
     * Exceptions are logged, not thrown.
     */
    @Override
    public void insertText(String text) {
        InputHolder holder = (InputHolder) this.delegate;
        InputField input = holder.input;
        int cursorPosition = input.getSelectionEnd();
        // getSelectionEnd gives a negative value when there is no selection, so it is clamped to 0
        // and the text goes at the start.
        if (cursorPosition < 0) {
            cursorPosition = 0;
        }
        try {
            holder.editing = true;
            Paint.FontMetricsInt fontMetrics = input.getPaint().getFontMetricsInt();
            AndroidUtilities.dp(20.0F);
            CharSequence newText = EmojiTable.replaceEmoji(text, fontMetrics, null);
            input.setText(input.getText().insert(cursorPosition, newText));
            // The caret moves past the inserted emoji-processed sequence, not the raw text. For
            // example, cursor 4 and a 2-char result give selection 6.
            int newPosition = cursorPosition + newText.length();
            input.setSelection(newPosition, newPosition);
        } catch (Exception e) {
            ErrorLog.log(e);
        } finally {
            holder.editing = false;
        }
    }

    @Override
    public boolean isLoading() {
        return switch (this.kind) {
            case 12 -> false;
            default -> false;
        };
    }

    /**
     * Only one filter load runs at a time: the flag is set before sending and makes later calls
     * return. The flag is reset by the response path or by reloadDialogFilters. FilterListener
     * with 0 handles the reply.
     */
    public void loadDialogFilters() {
        if (BuildVars.DEBUG_VERSION) {
            ToStringHelper.of(this).debug("loadDialogFilters");
        }
        MessagesController controller = (MessagesController) this.delegate;
        if (controller.loadingFilters) {
            return;
        }
        controller.loadingFilters = true;
        ConnectionsManager accounts = controller.getAccounts();
        FilterListener callback = new FilterListener(this, 0);
        accounts.send(GetDialogFilters.INSTANCE, callback, 0);
    }

    public void onPageSlide(float position) {
        SlidingPanel panel = (SlidingPanel) this.delegate;
        // Only exactly 1.0F finishes the slide. The incoming view is cached under keys[1] and
        // removed from the panel, views[0] translation is reset, and the slot is cleared so
        // repeated calls at 1.0 do nothing.
        if (position == 1.0F) {
            if (panel.views[1] != null) {
                panel.prepare();
                panel.cachedViews.put(panel.keys[1], panel.views[1]);
                panel.removeView(panel.views[1]);
                panel.views[0].setTranslationX(0.0F);
                panel.views[1] = null;
            }
            return;
        }
        View[] viewArray = panel.views;
        // Both views move by the first view's width. Reversed with width 1000 at position 0.25
        // puts views[1] at 750 and views[0] at -250; not reversed gives -750 and 250. A null
        // views[1] makes this a no-op.
        if (viewArray[1] != null) {
            if (panel.reversed) {
                viewArray[1].setTranslationX((1.0F - position) * viewArray[0].getMeasuredWidth());
                panel.views[0].setTranslationX(-panel.views[0].getMeasuredWidth() * position);
            } else {
                viewArray[1].setTranslationX((1.0F - position) * (-viewArray[0].getMeasuredWidth()));
                panel.views[0].setTranslationX(panel.views[0].getMeasuredWidth() * position);
            }
        }
    }

    @Override
    public int getMinimumCount() {
        return 0;
    }

    @Override
    public boolean hasNoItems() {
        // Negates the buffer's hasItems, so a non-empty buffer gives false.
        return !((ViewState) this.delegate).buffer.hasItems();
    }

    /**
     * Builds an API client for the location API alone. The context argument is only null-checked;
     * the application context from AppContext.CONTEXT, which must not be null, supplies the
     * looper, package and class name. The built client is added to the shared registry and
     * returned wrapped in a TypedDispatcher of kind 25.
     */
    @Override
    public TypedDispatcher buildApiClient(Context context, DeviceInfo connectionCallbacks, DeviceInfo onConnectionFailedListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context appContext = AppContext.CONTEXT;
        Intrinsics.checkNotNull(appContext);
        Set scopes = new HashSet<>();
        Set requiredScopes = new HashSet<>();
        IndexedMap settingsMap = new IndexedMap(0);
        IndexedMap apis = new IndexedMap(0);
        Object availability = AvailabilityChecker.INSTANCE;
        ClientFactory optionalFactory = OptionalApis.FACTORY;
        ArrayList callbacks = new ArrayList<>();
        ArrayList failureListeners = new ArrayList<>();
        Looper mainLooper = appContext.getMainLooper();
        String packageName = appContext.getPackageName();
        String name = appContext.getClass().getName();
        ApiDescriptor locationApi = LocationApis.API;
        Checks.checkNotNull(locationApi, "Api must not be null");
        ApiDescriptor exclusiveApi = null;
        apis.put(locationApi, null);
        ClientFactory factory = locationApi.factory;
        Checks.checkNotNull(factory, "Base client builder must not be null");
        List defaultScopes;
        // Both branches give an empty list, so the scope sets stay empty and equal.
        switch (factory.type) {
            case 4:
                defaultScopes = Collections.EMPTY_LIST;
                break;
            default:
                defaultScopes = Collections.EMPTY_LIST;
                break;
        }
        requiredScopes.addAll(defaultScopes);
        scopes.addAll(defaultScopes);
        // The callbacks are wrapped once each and handed to the ConnectedClient built below.
        callbacks.add(new ConnectionListener(connectionCallbacks));
        failureListeners.add(new ResultListener(onConnectionFailedListener));
        Checks.checkArgument("must call addApi() to add at least one API", !apis.isEmpty());
        OptionalSettings defaultOptions = OptionalSettings.DEFAULT;
        ApiDescriptor optionalApi = OptionalApis.API;
        // Uses the options stored for the optional API when that API was added, and
        // OptionalSettings.DEFAULT otherwise.
        OptionalSettings options = apis.containsKey(optionalApi) ? (OptionalSettings) apis.get(optionalApi) : defaultOptions;
        ClientConfig clientConfig = new ClientConfig(scopes, settingsMap, packageName, name, options);
        Map optionalApiSettings = (Map) clientConfig.optionalApiSettings;
        IndexedMap apiFlags = new IndexedMap(0);
        IndexedMap clients = new IndexedMap(0);
        ArrayList apiCallbacks = new ArrayList<>();
        Iterator iterator = ((KeySetView) apis.keySet()).iterator();
        while (true) {
            KeyIterator keys = (KeyIterator) iterator;
            if (!keys.hasNext()) {
                break;
            }
            ApiDescriptor api = (ApiDescriptor) keys.next();
            Object apiOptions = apis.get(api);
            boolean required;
            // An API counts as required when the client config holds settings for it; the flag
            // goes into apiFlags and its ApiCallback.
            if (optionalApiSettings.get(api) != null) {
                required = true;
            } else {
                required = false;
            }
            apiFlags.put(api, required);
            ApiCallback apiCallback = new ApiCallback(api, required);
            apiCallbacks.add(apiCallback);
            ClientFactory apiFactory = api.factory;
            Checks.checkNotNull(apiFactory);
            // The same ApiCallback serves as both connection and failure callback for that API's
            // client.
            ApiClientHandle client = apiFactory.buildClient(appContext, mainLooper, clientConfig, apiOptions, apiCallback, apiCallback);
            clients.put(api.key, client);
            // At most one exclusive client is allowed; a second throws IllegalStateException
            // naming both APIs. With only the location API added, the loop runs once.
            if (client.isExclusive()) {
                if (exclusiveApi != null) {
                    String message = ArrayToString.concat(api.name, " cannot be used with ", exclusiveApi.name);
                    throw new IllegalStateException(message);
                }
                exclusiveApi = api;
            }
        }
        // An exclusive API also needs the scopes to equal the required scopes. The empty sets
        // built above always pass.
        if (exclusiveApi != null) {
            boolean equals = scopes.equals(requiredScopes);
            String apiName = exclusiveApi.name;
            if (!equals) {
                String message = ByteArrayFormatter.concat("Must not set scopes in GoogleApiClient.Builder when using ", apiName,
                        ". Set account in GoogleSignInOptions.Builder instead.");
                throw new IllegalStateException(message);
            }
        }
        // The mode is derived from all built clients and passed to ConnectedClient with the lock,
        // looper, flags and callbacks.
        int mode = ConnectedClient.selectMode(clients.values(), true);
        ReentrantLock lock = new ReentrantLock();
        ConnectedClient apiClient = new ConnectedClient(appContext, lock, mainLooper, clientConfig, apiFlags, callbacks, failureListeners, clients, mode, apiCallbacks);
        Set allClients = ApiClientRegistry.CLIENTS;
        // The registry set is shared, so it is changed only while holding its own monitor.
        synchronized (allClients) {
            allClients.add(apiClient);
        }
        return new TypedDispatcher(25, apiClient);
    }

    @Override
    public float getTextAlpha() {
        // Maps the stored value to a factor of 1 or more for non-negative input: 0 gives 1.0 and
        // 40 gives (30 + 100) / 100 = 1.3.
        return (((ViewState) this.delegate).textAlpha * 0.75F + 100.0F) / 100.0F;
    }

    @Override
    public ByteBuffer getBuffer() {
        ViewState state = (ViewState) this.delegate;
        // prepare runs before the byte buffer is handed out, so callers get the buffer in its
        // prepared state.
        state.buffer.prepare();
        return (ByteBuffer) state.buffer.byteBuffer;
    }

    /**
     * Does nothing when the content is null or h_2 is false. A view that already has a parent
     * throws IllegalStateException. When l is non-null, the required view becomes its content
     * view, with a debug log if o.F(3) allows it.
     */
    @Override
    public void setDialogContent(Object content) {
        DialogResult view = (DialogResult) content;
        androidx.fragment.app.g dialogFragment = (androidx.fragment.app.g) this.delegate;
        if (view == null || !dialogFragment.h_2) {
            return;
        }
        View requireView = dialogFragment.requireView();
        if (requireView.getParent() != null) {
            throw new IllegalStateException("DialogFragment can not be attached to a container view");
        }
        if (dialogFragment.l != null) {
            if (androidx.fragment.app.o.F(3)) {
                Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.l);
            }
            dialogFragment.l.setContentView(requireView);
        }
    }

    /**
     * Sends a delete request for the id; DeleteCallback gets this adapter, the id and mode 1 to
     * handle the reply.
     */
    public void deleteDialogFilter(int id) {
        if (BuildVars.DEBUG_VERSION) {
            ToStringHelper.of(this).debug("deleteDialogFilter");
        }
        ((MessagesController) this.delegate).getAccounts().send(new DeleteDialogFilter(id), new DeleteCallback(this, id, 1), 0);
    }

    @Override
    public float getTextScale() {
        // Positive percentages are boosted by 5 percent and negative ones pass through: 20 gives 1
        // + 0.21 = 1.21, and -20 gives 0.8.
        float scale = ((ViewState) this.delegate).textScale / 100.0F;
        return 1.0F + (scale > 0.0F ? scale * 1.05F : scale);
    }

    @Override
    public void closeMenu() {
        ((BottomSheetController) this.delegate).dismiss();
    }

    @Override
    public void onStart() {
        TypedDispatcher dispatcher = (TypedDispatcher) this.delegate;
        try {
            ParcelEnvelope args = (ParcelOutput) dispatcher.target;
            Parcel data = args.obtain();
            int version = ParcelWriter.VERSION;
            data.writeInt(0);
            args.transact(3, data);
        } catch (RemoteException e) {
            throw new ParcelRuntimeException(e, 4);
        }
    }

    /**
     * Keeps at most one task from this path queued: a pending task is cancelled and cleared, then
     * a fresh QueueTask of type 2 is posted with argument 1L and stored as pending. A null queue
     * makes this a no-op.
     */
    public void reschedule() {
        TaskQueue queue = ((QueueOwner) this.delegate).queue;
        if (queue != null) {
            QueueTask pending = queue.pendingTask;
            if (pending != null) {
                queue.cancel(pending);
                queue.pendingTask = null;
            }
            queue.post(queue.pendingTask = new QueueTask(queue, 2), 1L);
        }
    }

    /**
     * Scans every entry and invokes each initializer whose class equals modelClass, so with
     * duplicates the last match is returned. No match throws IllegalArgumentException naming the
     * class. Each call produces a new instance.
     */
    @Override
    public ViewModelInstance create(Class modelClass, CreationArgs extras) {
        InitializerEntry[] initializers = (InitializerEntry[]) this.delegate;
        ViewModelInitializer initializer = null;
        for (InitializerEntry initializerEntry : initializers) {
            if (initializerEntry.clazz.equals(modelClass)) {
                initializer = (ViewModelInitializer) initializerEntry.initializer.invoke(extras);
            }
        }
        if (initializer == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
        }
        return initializer;
    }

    @Override
    public void onViewAttached(View owner, Object item, String index, Object view, long position, int section) { }

    @Override
    public float getStrokeWidth() {
        // No padding means no stroke; any non-zero padding gives 0.5.
        return ((ViewState) this.delegate).padding == 0 ? 0.0F : 0.5F;
    }

    /**
     * Builds a FilterResult from the filter's flag bits 1, 2, 4, 8, 512, 16, 32, 64 and 128, read
     * one by one through hasFlag, plus its name. Included peers are resolved through getChatsFor,
     * pinned and excluded ones through getItemsFor. The id is random on each call, so two results
     * for the same filter differ.
     */
    public FilterResult createDialogFilterInfo(FilterData filter) {
        boolean isContacts = filter.hasFlag(1);
        boolean isNonContacts = filter.hasFlag(2);
        boolean isGroups = filter.hasFlag(4);
        boolean isBroadcasts = filter.hasFlag(8);
        boolean isBots = filter.hasFlag(512);
        boolean excludeMuted = filter.hasFlag(16);
        boolean excludeRead = filter.hasFlag(32);
        boolean excludeArchived = filter.hasFlag(64);
        boolean flag128 = filter.hasFlag(128);
        String name = filter.name;
        MessagesController controller = (MessagesController) this.delegate;
        ArrayList included = controller.getChatsFor(filter.included);
        ArrayList pinned = controller.getItemsFor(filter.pinned);
        ArrayList excluded = controller.getItemsFor(filter.excluded);
        int id = ByteUtils.random.nextInt();
        return new FilterResult(id, name, null, included, pinned, excluded, isContacts, isNonContacts, isGroups, isBroadcasts, isBots, excludeMuted, excludeRead, excludeArchived, flag128);
    }

    @Override
    public void onDestroy2() { }

    @Override
    public float getElevation() {
        return ((ViewState) this.delegate).elevation;
    }

    @Override
    public ViewModelInstance createDefault(Class modelClass) {
        // Always throws; this factory works only through create with CreationArgs.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    /**
     * Returns early when the fragment or its parent view is missing or no popup exists. Slides 7
     * and 8 rebuild the popup list; any other slide only sets the popup mode, and slide 0 also
     * resets the controller.
     */
    @Override
    public void refreshChats(int slideName, boolean hasHeader, boolean isMuted, int mediaId, boolean callback) {
        BottomSheetController controller = (BottomSheetController) this.delegate;
        BaseFragment fragment = controller.fragment;
        if (fragment == null || fragment.getParentView() == null) {
            return;
        }
        AvatarPopup popup = controller.popup;
        if (popup == null) {
            return;
        }
        if (slideName == 8 || slideName == 7) {
            popup.filterSource.getClass();
            HashMap itemsById = ImmersiveModeHelper.itemsById;
            controller.popup.filterSource.getClass();
            ArrayList itemOrder = ImmersiveModeHelper.itemOrder;
            ArrayList<ChatListItem> allItems = new ArrayList<>();
            // One ChatListItem is added per ordered id, even when the lookup finds neither item
            // type, in which case its fields keep their defaults.
            for (int i = 0; i < itemOrder.size(); i++) {
                Object item = itemsById.get(itemOrder.get(i));
                ChatListItem newItem = new ChatListItem(0);
                allItems.add(newItem);
                if (item instanceof MediaItem) {
                    MediaItem mediaItem = (MediaItem) item;
                    // A null title falls back to fallbackTitle; labels are turned into plain
                    // strings, or null when absent.
                    if (mediaItem.title != null) {
                        newItem.title = mediaItem.title;
                    } else {
                        newItem.title = mediaItem.fallbackTitle;
                    }
                    newItem.id = mediaItem.id;
                    newItem.pinned = mediaItem.pinned;
                    newItem.archived = mediaItem.archived;
                    CharSequence label = mediaItem.label;
                    newItem.subtitle = label != null ? label.toString() : null;
                    newItem.unread = mediaItem.unread;
                    newItem.muted = mediaItem.muted;
                    newItem.count = mediaItem.count;
                } else if (item instanceof LocalFileItem) {
                    LocalFileItem localFileItem = (LocalFileItem) item;
                    // Without a local path, the file item itself is attached in place of a title.
                    if (localFileItem.localPath != null) {
                        newItem.title = localFileItem.localPath;
                    } else {
                        newItem.item = localFileItem;
                    }
                    newItem.pinned = localFileItem.pinned;
                    CharSequence caption = localFileItem.caption;
                    newItem.subtitle = caption != null ? caption.toString() : null;
                    newItem.unread = localFileItem.unread;
                    newItem.muted = localFileItem.muted;
                    newItem.count = localFileItem.count;
                    TitledItem photo = localFileItem.photo;
                    // A photo and its attributes are copied only when the file item has size 1.
                    if (photo != null && localFileItem.size == 1) {
                        newItem.photo = photo;
                        newItem.thumbCaption = localFileItem.attributes;
                    }
                    System.currentTimeMillis();
                }
            }
            BottomSheetController.submit(controller, allItems);
            // After submitting, slide 7 also closes the popup, while slide 8 leaves it open.
            if (slideName != 8) {
                controller.popup.setClosing(true);
            }
            return;
        }
        popup.setMode(slideName);
        if (slideName == 0) {
            controller.reset();
        }
    }

    public void updateFilterFromCard(FilterHolder dialogFilter) {
        Intrinsics.checkNotNullParameter(dialogFilter, "dialogFilter");
        // Unwraps the card's filter, which must not be null, and sends it through
        // updateDialogFilter.
        DialogFilter filter = dialogFilter.filter;
        Intrinsics.checkNotNullExpressionValue(filter, "dialogFilter");
        updateDialogFilter(filter);
    }

    @Override
    public float getTitleAlpha() {
        return ((ViewState) this.delegate).titleAlpha / 100.0F;
    }

    @Override
    public ItemStore getItemStore() {
        return null;
    }

    /**
     * Converts the filter to a request list with the controller, then sends an update;
     * ResultCallback with 12 receives the original filter with the reply.
     */
    public void updateDialogFilter(DialogFilter dialogFilter) {
        MessagesController controller = (MessagesController) this.delegate;
        Intrinsics.checkNotNullParameter(dialogFilter, "dialogFilter");
        if (BuildVars.DEBUG_VERSION) {
            ToStringHelper.of(this).debug("updateDialogFilter");
        }
        ItemList itemList = dialogFilter.toItemList(controller);
        UpdateDialogFilter method = new UpdateDialogFilter();
        method.filter = itemList;
        controller.getAccounts().send(method, new ResultCallback(this, 12, dialogFilter), 0);
    }

    @Override
    public void setActive(boolean isActive) {
        ImmersiveModeHelper helper = (ImmersiveModeHelper) this.delegate;
        // Mode becomes 1 when active and 0 otherwise; the list is set animating in both cases.
        helper.mode = isActive ? 1 : 0;
        helper.listView.setAnimating(true);
    }

    @Override
    public void onItemChanged(Identifiable2 holder, String content, Object filter, boolean hasChange, int entryIndex) {
        ((MessageHost) this.delegate).eventHost.sink.emit(filter, holder, true);
    }

    /**
     * Sends the new filter order as given; the reply goes to FilterListener with 1, where
     * loadDialogFilters uses 0.
     */
    public void updateDialogFilterOrder(ArrayList items) {
        if (BuildVars.DEBUG_VERSION) {
            ToStringHelper.of(this).debug("updateDialogFilterOrder");
        }
        ConnectionsManager accounts = ((MessagesController) this.delegate).getAccounts();
        UpdateDialogFiltersOrder method = new UpdateDialogFiltersOrder();
        method.order = items;
        accounts.send(method, new FilterListener(this, 1), 0);
    }

    @Override
    public void clearFilter(int mode) {
        ListController controller = (ListController) this.delegate;
        SelectionController selection = controller.selection;
        // A non-zero mode empties the item list first.
        if (mode != 0) {
            controller.items.clear();
        }
        int selectedCount = controller.count;
        // The clear button hides only when nothing is left, the pager is idle and nothing is
        // loading; otherwise the counter shows the selected count, read after any clearing.
        if (controller.getSize() == 0 && !controller.pager.isBusy() && !controller.loading) {
            selection.clearButton.hide();
        } else {
            selection.counter.setCount(selectedCount);
        }
        controller.reset();
        int maxCount = SelectionController.MAX_COUNT;
        selection.setVisible(true);
    }

    /**
     * Replaces the delegate with a LocationState2 holding two location clients built with the same
     * API, settings and options; the location methods need this first and do nothing while the
     * delegate is null.
     */
    @Override
    public void initClients(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ApiDescriptor locationApi = LocationApis.API;
        ClientDefaults options = ClientDefaults.DEFAULT_OPTIONS;
        ApiDescriptor api = LocationApiClient.API;
        ApiSettings settings = DefaultSettings.INSTANCE;
        LocationApiClient lastLocationClient = new LocationApiClient(context, api, settings, options);
        LocationApiClient locationProvider = new LocationApiClient(context, api, settings, options);
        this.delegate = new LocationState2(lastLocationClient, locationProvider);
    }

    @Override
    public ChatActionListener createLocationRequest() {
        // Each call creates a new request with an empty WorkSource, wrapped so the other location
        // methods can unwrap it.
        LocationRequest mLocationRequest = new LocationRequest(102, 3600000L, 600000L, 0L, Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, 0.0F, true, 3600000L, 0, 0, false, new WorkSource(), null);
        return new LocationRequestWrapper(mLocationRequest);
    }

    /**
     * Sends the single request through the settings client, with feature id 2426. locationCallback
     * is wrapped in a LocationListener and runs only when a task is returned and succeeds.
     */
    @Override
    public void requestLocation(ChatActionListener request, LocationCallback locationCallback) {
        Intrinsics.checkNotNullParameter(request, "request");
        ArrayList requests = new ArrayList<>();
        requests.add(((LocationRequestWrapper) request).request);
        LocationState2 client = (LocationState2) this.delegate;
        if (client != null) {
            GoogleApiBase googleApi = client.settingsClient;
            LocationRequestParams requestParams = new LocationRequestParams(requests, false, false);
            RequestBuilder builder = ApiCall.builder();
            builder.method = new TaggedDelegate(7, requestParams);
            builder.featureId = 2426;
            ResultTask task = googleApi.doWrite(0, builder.build());
            if (task != null) {
                task.addOnSuccessListener(new LocationListener(locationCallback));
            }
        }
    }

    /**
     * Unregisters with a ListenerKey built from the wrapped listener and the LocationFeatures
     * simple name, with feature id 2418. The completion listener runs on the main scheduler.
     */
    @Override
    public void removeLocationCallback(TypedDispatcher locationListener) {
        Intrinsics.checkNotNullParameter(locationListener, "locationListener");
        LocationState2 client = (LocationState2) this.delegate;
        if (client != null) {
            GoogleApiBase googleApi = client.locationProviderClient;
            LocationWrapper listener = new LocationWrapper(locationListener, 0);
            String simpleName = LocationFeatures.class.getSimpleName();
            Checks.checkNotEmpty(simpleName, "Listener type must not be empty");
            googleApi.doUnregister(new ListenerKey(listener, simpleName), 2418).addOnCompleteListener(Scheduler.MAIN, ModelHolder.FIRST_MODEL);
        }
    }

    @Override
    public void onChanged(ContentHolder view) { }

    /**
     * Turns a permission map into parallel arrays. keySet and values of the same unmodified map
     * iterate in the same order, so names and results line up. true becomes 0 (granted) and false
     * becomes -1 (denied); a null value would fail on unboxing.
     */
    @Override
    public void onPermissionsResult(Object permissions) {
        Map permissionResults = (Map) permissions;
        androidx.fragment.app.o fragmentManager = (androidx.fragment.app.o) this.delegate;
        String[] permissionsArray = (String[]) permissionResults.keySet().toArray(new String[0]);
        ArrayList res = new ArrayList<>(permissionResults.values());
        int[] grantResults = new int[res.size()];
        for (int i = 0; i < res.size(); i++) {
            grantResults[i] = ((Boolean) res.get(i)).booleanValue() ? 0 : -1;
        }
        // Takes the first entry of C. When none is pending, or no fragment matches its who, only a
        // warning is logged and no result is delivered.
        FragmentIntentSender request = (FragmentIntentSender) fragmentManager.C.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String who = request.who;
        int requestCode = request.requestCode;
        Fragment targetFragment = fragmentManager.c_2.c(who);
        if (targetFragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            return;
        }
        targetFragment.onRequestPermissionsResult(requestCode, permissionsArray, grantResults);
    }

    @Override
    public float getDividerAlpha() {
        return ((ViewState) this.delegate).dividerAlpha;
    }

    @Override
    public void onCancel() {
        ((androidx.fragment.app.t) this.delegate).a();
    }

    @Override
    public void onTextChanged(ContentHolder view) { }

    @Override
    public void onFinish() { }

    @Override
    public void onSubmitDone() { }

    @Override
    public boolean canUndo() {
        return false;
    }

    @Override
    public float getHeaderScale() {
        // headerScale 20 gives (100 + 11) / 100 = 1.11; 0 gives 1.0.
        return (100.0F + ((ViewState) this.delegate).headerScale * 0.55F) / 100.0F;
    }

    @Override
    public void onItemVisible(View view, boolean visible) {
        // Binds only when the visibility passed in equals the helper's attached flag and the view
        // is a ListItemView.
        if (visible == ((ImmersiveModeHelper) this.delegate).attached && view instanceof ListItemView) {
            ListItemView itemView = (ListItemView) view;
            itemView.owner.bind(itemView);
        }
    }

    @Override
    public void onTouch(ChatInviteExported touchInfo) { }

    @Override
    public float getCornerRadius() {
        return ((ViewState) this.delegate).cornerRadius;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    public float getTextOffset() {
        // Zero maxLines gives no offset; any other value gives 0.5.
        return ((ViewState) this.delegate).maxLines == 0 ? 0.0F : 0.5F;
    }

    @Override
    public float getShadowAlpha() {
        return ByteArrayFormatter.lerp(((ViewState) this.delegate).shadowAlpha, 100.0F, 0.3F, 1.0F);
    }

    @Override
    public float getLabelAlpha() {
        return ((ViewState) this.delegate).labelAlpha / 100.0F;
    }

    /**
     * Works only when the parent fragment is a ChatScreen. It asks for any content type with
     * multiple selection, using request code 21 to match the result later. Exceptions from
     * starting the picker are logged and not thrown.
     */
    public void openFilePicker() {
        BaseFragment fragment = ((AvatarPopup) this.delegate).parentFragment;
        if (fragment instanceof ChatScreen) {
            BaseFragment chatScreen = (ChatScreen) fragment;
            try {
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                intent.setType("*/*");
                chatScreen.startForResult(intent, 21);
            } catch (Exception e) {
                ErrorLog.log(e);
            }
        }
    }

    @Override
    public Object get() {
        // Each call builds a new ContextTask from the holder's context; the holder's context must
        // be a Context.
        Context context = (Context) ((ContextHolder) this.delegate).context;
        DefaultSource source = new DefaultSource(0);
        io.sentry.hints.j hint = new io.sentry.hints.j(8);
        return new ContextTask(context, source, hint, 4);
    }

    /**
     * Writes the result binder, then the delegate binder, then a null binder, and sends the parcel
     * with code 2. The receiving side reads parcels in write order, so this order must not change.
     */
    @Override
    public void accept(Object client, Object completion) {
        ClientConnection connection = (ServiceClient) client;
        TaskCompletion taskCompletion = (TaskCompletion) completion;
        ResultBinder resultBinder = new ResultBinder(1, taskCompletion);
        ParcelEnvelope service = (ServiceProxy) connection.getService();
        ClientBinder binder = (ClientBinder) this.delegate;
        Parcel parcel = service.createParcel();
        ParcelHelper.writeStrongInterface(parcel, resultBinder);
        ParcelHelper.writeParcelable(parcel, binder);
        parcel.writeStrongBinder(null);
        service.send(2, parcel);
    }

    @Override
    public CharSequence getContentDescription() {
        ChatFragmentHost host = (ChatFragmentHost) this.delegate;
        // Splits both times into minutes and seconds: a duration of 125 reads as 2 minutes and 5
        // seconds. Duration comes first and position second in the formatted string.
        return LocaleController.formatString("AccDescrPlayerDuration", R.string.AccDescrPlayerDuration, LocaleController.formatUnit(host.durationSeconds / 60, "Minutes") + " " + LocaleController.formatUnit(host.durationSeconds % 60, "Seconds"), LocaleController.formatUnit(host.positionSeconds / 60, "Minutes") + " " + LocaleController.formatUnit(host.positionSeconds % 60, "Seconds"));
    }

    @Override
    public float getShadowOffset() {
        // A stored 50 gives 50 / 100 * 0.04 = 0.02.
        return ((ViewState) this.delegate).shadowOffset / 100.0F * 0.04F;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void onItemsUpdated(ArrayList items) { }

    @Override
    public Point toScreenPoint(GeoCoordinate latLng) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        // Converts to a map LatLng and projects it through the delegate Projection; the resulting
        // Point must not be null.
        Point screenLocation = ((Projection) this.delegate).toScreenLocation(new LatLng(latLng.latitude, latLng.longitude));
        Intrinsics.checkNotNullExpressionValue(screenLocation, "toScreenLocation(...)");
        return screenLocation;
    }

    @Override
    public FloatPoint getOffset() {
        return ((ViewState) this.delegate).offset;
    }

    @Override
    public int getColumnCount() {
        return ((ViewState) this.delegate).columnCount;
    }

    @Override
    public int getPadding() {
        return ((ViewState) this.delegate).padding;
    }

    @Override
    public boolean isSelectable(int position) {
        int type = ((ImmersiveModeHelper) this.delegate).slide.getItemType(position);
        // Only item type 0 is selectable.
        return type == 0;
    }

    @Override
    public float getBlurRadius() {
        return ByteArrayFormatter.lerp(((ViewState) this.delegate).blurRadius, 100.0F, 0.6F, 0.11F);
    }

    @Override
    public float getAlpha() {
        return ((ViewState) this.delegate).alpha / 100.0F;
    }

    @Override
    public float getSearchAlpha() {
        return ((ViewState) this.delegate).searchAlpha / 100.0F;
    }

    @Override
    public void onBindItem(StickerSet holder, InputDialogPeer item) { }

    /**
     * Treats pending as not yet final, so the queued TranscribedUpdate gets the inverse flag with
     * the text. Posts that update to the chat controller's queue, then posts the analytics event
     * with the same peer key and message id.
     */
    public void processTranscribedAudio(UpdateTranscribedAudio update) {
        String text = update.text;
        boolean inProgress = update.pending;
        if (BuildVars.DEBUG_VERSION) {
            ToStringHelper.of(this).debug("processUpdateTranscribedAudio pending=" + inProgress + " text=" + text);
        }
        long key = ChatItem.idOf(update.peer);
        ChatController chatController = ((MessagesController) this.delegate).getChatController();
        int msgId = update.msgId;
        chatController.queue.post(new TranscribedUpdate(chatController, msgId, key, !inProgress, text));
        getAnalytics().post(new OnUpdateTranscribedAudio(key, update.msgId));
    }

    @Override
    public void onInit(PresenterHolder presenter) { }

    @Override
    public void setProgress(float value, boolean force) {
        // With force, progress is applied to the current item first.
        if (force) {
            ChatState.getInstance().applyProgress(ChatState.getInstance().currentItem, value);
        }
        // The current item is read again after the update and shown only if it exists and its
        // dialog id is valid.
        ChatItem chatItem = ChatState.getInstance().currentItem;
        if (chatItem == null || !ChatItem.isValidDialog(chatItem.dialogId)) {
            return;
        }
        ((ChatFragmentHost) this.delegate).showItem(chatItem, false);
    }
}
