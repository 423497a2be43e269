/*
 * Routes callbacks from many unrelated interfaces to a single object held in target, and casts
 * that object to whatever type each method expects. An instance is therefore only valid for the
 * calls that match the target it was built with; any other call fails with a ClassCastException.
 * The tag field is read only by the URL-building methods, toString and the constructors, so most
 * methods ignore it. Some constructors build their own target, such as a state holder, a pool or a
 * weak set. Others take the target from the caller. A few callbacks guard the shared state they
 * touch with its lock or a compare-and-set loop.
 */
package com.mimezo.delegates;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;

import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.location.lite.common.report.ReportBuilder;
import com.huawei.wisesecurity.ucs.credential.outer.GrsCapability;
import com.mimezo.activity.HostActivity;
import com.mimezo.apiclient.ClientConnectionCallbacks;
import com.mimezo.apiclient.ConnectionFailedListener;
import com.mimezo.apiclient.ConnectionHandler;
import com.mimezo.apiclient.TaggedCallback;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.app.ChannelParticipantRow;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.app.ChatParticipantRow;
import com.mimezo.app.ChatSortComparator;
import com.mimezo.app.ChatUtils;
import com.mimezo.tasks2.FileUtils;
import com.mimezo.app.ImageLocation;
import com.mimezo.tasks2.LocalFileItem;
import com.mimezo.app.LocalizationManager;
import com.mimezo.app.MessageRow;
import com.mimezo.app.RowList;
import com.mimezo.aspects.SignatureSource;
import com.mimezo.binder.ParcelEnvelope;
import com.mimezo.clients.ClientConnection;
import com.mimezo.collection.LongMap;
import com.mimezo.components.CellActionListener;
import com.mimezo.components.CellDelegate;
import com.mimezo.components.ChatCell;
import com.mimezo.components.ChatItemView;
import com.mimezo.concurrent.TaskRunner;
import com.mimezo.config.Config;
import com.mimezo.connection.ConnectionResult2;
import com.mimezo.connections.ConnectionPoolCore;
import com.mimezo.coroutines.Continuation;
import com.mimezo.credential.CredentialConfig;
import com.mimezo.datastore.FailedState;
import com.mimezo.datastore.IdleState;
import com.mimezo.datastore.LoadingState;
import com.mimezo.datastore.PreferenceStore;
import com.mimezo.datastore.ProgressState;
import com.mimezo.datastore.StateValue;
import com.mimezo.clicks.ActionItem;
import com.mimezo.clicks.ActionSheet;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.errors.StateException;
import com.mimezo.location4.FileLocation;
import com.mimezo.flow.AtomicStateHolder;
import com.mimezo.flow.DataFlow;
import com.mimezo.flowsupport.Sentinel;
import com.mimezo.callbacks2.Combiner;
import com.mimezo.invites.InviteResult;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.location3.LocationClient;
import com.mimezo.location.LocationServiceProxy;
import com.mimezo.location3.LocationSettingsStub;
import com.mimezo.location.ParcelWriter;
import com.mimezo.logging.DiagLog;
import com.mimezo.media.PeriodCallback;
import com.mimezo.media.ResourceKey;
import com.mimezo.media.Source;
import com.mimezo.media.SourceGroup;
import com.mimezo.messenger.R;
import com.mimezo.model.BundleHelper;
import com.mimezo.schema.ChannelParticipantItem;
import com.mimezo.schema.ChatInviteExported;
import com.mimezo.schema.ChatParticipantItem;
import com.mimezo.schema.MessageBase;
import com.mimezo.schema.MessageService;
import com.mimezo.model.PhotoBase;
import com.mimezo.schema.PhotoItem;
import com.mimezo.model.PhotoSize;
import com.mimezo.schema.UserItem;
import com.mimezo.schema.WebPage;
import com.mimezo.options.RawFields;
import com.mimezo.overlay.OverlayCallback;
import com.mimezo.playback.ResourceGroup;
import com.mimezo.playback.ResourceItem;
import com.mimezo.pools.ObjectPool;
import com.mimezo.reporting.Reporter;
import com.mimezo.requests.ParcelPayload;
import com.mimezo.screens.ChatActions;
import com.mimezo.chatui.ChatInfoScreen;
import com.mimezo.screens.ChatPanel;
import com.mimezo.chatui.ChatPermissions;
import com.mimezo.screens.ChatScreen;
import com.mimezo.chatui.ContentPanel;
import com.mimezo.screens.InviteListener;
import com.mimezo.screens.LinkActionListener;
import com.mimezo.screens.ListDelegate;
import com.mimezo.screens.ListPanel;
import com.mimezo.screens.MediaViewer;
import com.mimezo.screens.PageSwipeListener;
import com.mimezo.chatui.PagerSwitcher;
import com.mimezo.screens.ProfileScreen;
import com.mimezo.screens.ProgressHolder;
import com.mimezo.screens.ProgressUtils;
import com.mimezo.screens.ScrollState;
import com.mimezo.chatui.SheetHost;
import com.mimezo.screens.Snapshot;
import com.mimezo.chatui.SwitchRunnable;
import com.mimezo.chatui.TabController;
import com.mimezo.chatui.TabPage;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.symbols.SentinelType;
import com.mimezo.tasks.TaskCompletion;
import com.mimezo.tgnet.jni.ConnectionsManagerJni;
import com.mimezo.tracing.Tracer;
import com.mimezo.preferences.PreferencesUpdater;
import com.mimezo.vision.BarcodeData;
import com.mimezo.vision.ConfigType;
import com.mimezo.vision.ConfigWrapper;
import com.mimezo.vision.DetectorOptions;
import com.mimezo.vision.ItemInfo;
import com.mimezo.vision.PhotoLookup;
import com.mimezo.widgets.ActionRunnable;
import com.mimezo.tasks.ChatController;
import com.mimezo.widgets.ComposerState;
import com.mimezo.widgets.CounterView;
import com.mimezo.widgets.PageListView;
import com.mimezo.widgets.ProgressDelegate;
import com.mimezo.tasks.ShowScreenRunnable;
import com.mimezo.widgets.TextInputListener;
import com.mimezo.widgets.UserSelectListener;
import com.mimezo.widgets.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TaggedDelegate
        implements BarcodeData,
        OverlayCallback,
        ClientConnectionCallbacks,
        CredentialConfig,
        PreferenceStore,
        PeriodCallback,
        ConnectionFailedListener,
        CellDelegate,
        PageSwipeListener,
        TextInputListener,
        CellActionListener,
        LinkActionListener,
        UserSelectListener,
        ListDelegate,
        InviteListener,
        ProgressDelegate {
    /**
     * Picks the behaviour where a method or constructor branches on it: 9 selects the
     * GrsCapability target in fetchGrsUrl, 2 selects the signature text in toString, and 4, 6, 8
     * and 14 are set by the dedicated constructors.
     */
    public final int tag;
    /**
     * The object every interface method casts and acts on; it is left null by the (int, boolean)
     * constructor, so that instance has nothing to act on until a caller assigns a target.
     */
    public Object target;

    public TaggedDelegate(int i, Object obj) {
        this.tag = i;
        this.target = obj;
    }

    /**
     * Both branches ask the target for the URL of the given key under the same service name and
     * log the result before returning it; they differ only in the class the target is cast to and
     * the log tag.
     */
    public String fetchGrsUrl(String str) {
        switch (this.tag) {
            case 9:
                String synGetGrsUrl =
                        ((GrsCapability) this.target).synGetGrsUrl("com.huawei.tsms", str);
                DiagLog.info("OuterGrsUrlImpl", "synGetGrsUrl : {0}", synGetGrsUrl);
                return synGetGrsUrl;
            default:
                String synGetGrsUrl2 =
                        ((GrsClient) this.target).synGetGrsUrl("com.huawei.tsms", str);
                DiagLog.info("InnerGrsUrlImpl", "synGetGrsUrl : {0}", synGetGrsUrl2);
                return synGetGrsUrl2;
        }
    }

    @Override
    public Point[] getPoints() {
        return ((ItemInfo) this.target).points;
    }

    @Override
    public void slideTo(float f) {
        PagerSwitcher pagerSwitcher = (PagerSwitcher) this.target;
        // A final step of 1.0 is ignored while the incoming page is not visible, so a slide with
        // no page prepared by setPage does not swap or hide anything.
        if (f == 1.0f && pagerSwitcher.pages[1].getVisibility() != 0) {
            return;
        }
        if (pagerSwitcher.reversed) {
            TabPage[] tabPageArr = pagerSwitcher.pages;
            tabPageArr[0].setTranslationX((-f) * tabPageArr[0].getMeasuredWidth());
            TabPage[] tabPageArr2 = pagerSwitcher.pages;
            tabPageArr2[1].setTranslationX(
                    tabPageArr2[0].getMeasuredWidth()
                            - (f * pagerSwitcher.pages[0].getMeasuredWidth()));
        } else {
            TabPage[] tabPageArr3 = pagerSwitcher.pages;
            tabPageArr3[0].setTranslationX(tabPageArr3[0].getMeasuredWidth() * f);
            TabPage[] tabPageArr4 = pagerSwitcher.pages;
            tabPageArr4[1].setTranslationX(
                    (f * tabPageArr4[0].getMeasuredWidth())
                            - pagerSwitcher.pages[0].getMeasuredWidth());
        }
        // The swap makes pages[0] always the shown page after a completed slide, which is the page
        // setPage compares against.
        if (f == 1.0f) {
            TabPage[] tabPageArr5 = pagerSwitcher.pages;
            TabPage tabPage = tabPageArr5[0];
            tabPageArr5[0] = tabPageArr5[1];
            tabPageArr5[1] = tabPage;
            tabPage.setVisibility(8);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        ConnectionHandler connectionHandler = (ConnectionHandler) this.target;
        connectionHandler.lock.lock();
        try {
            if (connectionHandler.suspended) {
                connectionHandler.suspended = false;
                ConnectionHandler.retry(connectionHandler, i);
            } else {
                connectionHandler.suspended = true;
                connectionHandler.callback.onConnectionSuspended(i);
            }
        } finally {
            connectionHandler.lock.unlock();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        ConnectionHandler connectionHandler = (ConnectionHandler) this.target;
        connectionHandler.lock.lock();
        try {
            connectionHandler.result = ConnectionResult2.SUCCESS;
            ConnectionHandler.notifyResult(connectionHandler);
        } finally {
            connectionHandler.lock.unlock();
        }
    }

    /**
     * Reads the holder without locking and maps the UNSET sentinel to null, so callers see null
     * before any state has been stored.
     */
    public StateValue getState() {
        AtomicStateHolder atomicStateHolder = (AtomicStateHolder) this.target;
        SentinelType unset = Sentinel.UNSET;
        Object obj = AtomicStateHolder.STATE.get(atomicStateHolder);
        return (StateValue) (obj == unset ? null : obj);
    }

    public void showClearSearchDialog() {
        // Builds a two-button dialog: the upper-cased clear label runs a ShowScreenRunnable (tag
        // 26) that carries this delegate, and the cancel button has no listener.
        ContentPanel contentPanel = (ContentPanel) this.target;
        HostActivity parentActivity = contentPanel.getParentActivity();
        AlertDialog alertDialogBuilder = new AlertDialog(0, parentActivity, null);
        String s = "ClearSearchAlertTitle";
        alertDialogBuilder.title =
                LocalizationManager.getString(R.string.ClearSearchAlertTitle, s);
        alertDialogBuilder.message =
                LocalizationManager.getString(R.string.ClearSearchAlert, "ClearSearchAlert");
        String s2 = "ClearButton";
        String string = LocalizationManager.getString(R.string.ClearButton, s2);
        String upperCase = string.toUpperCase();
        ShowScreenRunnable showScreenRunnable = new ShowScreenRunnable(26, this);
        alertDialogBuilder.positiveText = upperCase;
        alertDialogBuilder.positiveListener = showScreenRunnable;
        String string2 =
                LocalizationManager.getString(R.string.Cancel, "Cancel");
        alertDialogBuilder.negativeText = string2;
        alertDialogBuilder.negativeListener = null;
        contentPanel.showDialog(alertDialogBuilder);
    }

    @Override
    public int getViewType() {
        return 17;
    }

    public void finishLoading() {
        // Counts down the pending loads; only the call that brings the count to zero or below
        // builds the combined source group and reports the group as prepared.
        ResourceGroup resourceGroup = (ResourceGroup) this.target;
        int i = resourceGroup.pending - 1;
        resourceGroup.pending = i;
        if (i > 0) {
            return;
        }
        int i2 = 0;
        // The first pass only sizes the array. For two items with 2 and 3 sources it allocates 5
        // slots, and the second pass fills them in item order, then source order.
        for (ResourceItem resourceItem : resourceGroup.items) {
            resourceItem.load();
            i2 += resourceItem.sourceList.length;
        }
        Source[] sourceArr = new Source[i2];
        int i3 = 0;
        for (ResourceItem resourceItem2 : resourceGroup.items) {
            // load() is called again before each read of sourceList, so every access sees a loaded
            // list.
            resourceItem2.load();
            int i4 = resourceItem2.sourceList.length;
            for (int i5 = 0; i5 < i4; i5++) {
                resourceItem2.load();
                sourceArr[i3] = resourceItem2.sourceList.get(i5);
                i3++;
            }
        }
        // The callback is told only after combined is set, so it can read the full group.
        resourceGroup.combined = new SourceGroup(sourceArr);
        resourceGroup.callback.onPrepared(resourceGroup);
    }

    @Override
    public void setText(String str) {
        TabController tabController = (TabController) this.target;
        ((ActionItem) tabController.actionItem).input.setText(str);
        ((ActionItem) tabController.actionItem).input.setSelection(str.length());
        tabController.searchController.refresh();
    }

    public void refreshCount() {
        // Does nothing when there is no composer.
        ComposerState composerState = ((ContentPanel) this.target).composer;
        if (composerState != null) {
            CounterView counterView = composerState.badge;
            int i = composerState.unread;
            // The badge shows one more than the stored unread value, or 0 when there is none; with
            // unread 3 it shows 4. The stored value then becomes the counter's current count.
            if (i > 0) {
                i++;
            } else {
                i = 0;
            }
            counterView.setCount(i);
            composerState.unread = composerState.counter.count();
        }
    }

    @Override
    public boolean hasItem(int i) {
        ListPanel listPanel = (ListPanel) this.target;
        RowList rowList = listPanel.rows;
        return listPanel.selectedKeys.containsKey(
                rowList != null
                        ? Integer.valueOf(((MessageRow) rowList.items.get(i)).id)
                        : ((LocalFileItem) listPanel.files.get(i)).url);
    }

    public void updateVisibility(boolean z, boolean z2) {
        // z asks to show the indicator; z2 controls animation and is forced on while the indicator
        // is already visible.
        ContentPanel contentPanel = (ContentPanel) this.target;
        if (contentPanel.composer.indicator != null
                && contentPanel.composer.indicator.getVisibility() == 0) {
            z2 = true;
        }
        // The indicator is updated only while input is enabled and the panel is shown; it stays
        // visible whenever the counter is non-zero, even if z is false.
        if (contentPanel.inputEnabled && contentPanel.panelShown) {
            ComposerState composerState = contentPanel.composer;
            if (composerState.indicator != null) {
                if (z || composerState.counter.count() != 0) {
                    contentPanel.composer.indicator.setVisibleAnimated(true, z2);
                } else {
                    contentPanel.composer.indicator.setVisibleAnimated(false, z2);
                }
            }
        }
        // Showing with an empty counter also resets the badge and the unread value to 0 and
        // redraws the view.
        if (z && contentPanel.composer.counter.count() == 0) {
            ComposerState composerState2 = contentPanel.composer;
            composerState2.badge.clear();
            composerState2.view.invalidate();
            composerState2.unread = 0;
        }
    }

    /**
     * Retries a compare-and-set until no other thread has changed the state in between. An idle or
     * loading state is always replaced by newState. A progress state is replaced only by a
     * strictly higher priority, so priority 3 replaces 2 but another 2 is dropped. A failed state
     * is kept. Any other value, including an unset holder, raises StateException.
     */
    public void updateState(StateValue newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        AtomicStateHolder atomicStateHolder = (AtomicStateHolder) this.target;
        Object next;
        Object current;
        do {
            next = Sentinel.UNSET;
            current = AtomicStateHolder.STATE.get(atomicStateHolder);
            if (current == next) {
                current = null;
            }
            StateValue stateValue = (StateValue) current;
            if (stateValue instanceof LoadingState
                    ? false
                    : !Intrinsics.areEqual(stateValue, IdleState.IDLE)) {
                if (!(stateValue instanceof ProgressState)) {
                    if (!(stateValue instanceof FailedState)) {
                        throw new StateException(6);
                    }
                } else if (newState.priority > stateValue.priority) {
                    stateValue = newState;
                }
            } else {
                stateValue = newState;
            }
            // A null read stands for the UNSET sentinel, so it is turned back into the sentinel
            // for the comparison; otherwise compareAndSet would compare against null and keep
            // failing.
            if (current == null) {
                current = next;
            }
            if (stateValue != null) {
                next = stateValue;
            }
        } while (!atomicStateHolder.compareAndSet(current, next));
    }

    public void reportError(String str) {
        // Sets the error code and elapsed time before reporting, then flushes the same builder
        // right away.
        ReportBuilder reportBuilder = (ReportBuilder) this.target;
        reportBuilder.setErrorCode(str);
        reportBuilder.setCostTime();
        Reporter.instance().report(reportBuilder);
        Reporter.instance().flush(reportBuilder);
    }

    @Override
    public void onMessageChanged(ChatInviteExported chatInviteExported) {
        ((ChatPermissions) this.target).updateMessage(chatInviteExported);
    }

    @Override
    public void onEvent(TlSerializable tlSerializable) {
        if (tlSerializable instanceof ChatInviteExported) {
            AndroidUtilities.runDelayed(
                    new SwitchRunnable(this, 14, (ChatInviteExported) tlSerializable), 200L);
        }
    }

    @Override
    public void setConnectionState(ConnectionResult2 connectionResult2) {
        ConnectionHandler connectionHandler = (ConnectionHandler) this.target;
        connectionHandler.lock.lock();
        try {
            connectionHandler.result = connectionResult2;
            ConnectionHandler.notifyResult(connectionHandler);
        } finally {
            connectionHandler.lock.unlock();
        }
    }

    @Override
    public String getAlias() {
        switch (this.tag) {
            case 9:
                return fetchGrsUrl("CDN") + "tsms/ucscomponent/ucscomponent.jws";
            default:
                return fetchGrsUrl("CDN") + "tsms/ucscomponent/ucscomponent.jws";
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        TaskCompletion taskCompletion = (TaskCompletion) obj2;
        ClientConnection clientConnection = (LocationClient) obj;
        ParcelPayload parcelPayload = (ParcelPayload) this.target;
        ParcelEnvelope parcelEnvelope = (LocationServiceProxy) clientConnection.getEnvelope();
        LocationSettingsStub locationSettingsStub = new LocationSettingsStub(0, taskCompletion);
        Parcel obtain = parcelEnvelope.obtain();
        ParcelWriter.write(obtain, parcelPayload);
        obtain.writeStrongBinder(locationSettingsStub);
        obtain.writeString(null);
        parcelEnvelope.transact(63, obtain);
    }

    @Override
    public String getAppId() {
        switch (this.tag) {
            case 9:
                return fetchGrsUrl("ROOT") + "/tsms/v2/credentials";
            default:
                return fetchGrsUrl("ROOT") + "/tsms/v2/credentials";
        }
    }

    @Override
    public Config createConfig() {
        RawFields rawFields = new RawFields(11, false);
        ConfigType configType;
        if (ModelPreferences.useThickModel()) {
            configType = ConfigType.TYPE_THICK;
        } else {
            configType = ConfigType.TYPE_THIN;
        }
        DetectorOptions detectorOptions = (DetectorOptions) this.target;
        rawFields.type = configType;
        TaggedCallback taggedCallback = new TaggedCallback(15, false);
        taggedCallback.target = detectorOptions;
        rawFields.provider = new ConfigWrapper(taggedCallback);
        return new Config(rawFields, 0);
    }

    @Override
    public void onMessageUpdated(
            ChatInviteExported chatInviteExported, TlSerializable tlSerializable) {
        ChatPermissions chatPermissions = (ChatPermissions) this.target;
        ArrayList list = chatPermissions.messages;
        if (tlSerializable instanceof InviteResult) {
            ChatInviteExported message = ((InviteResult) tlSerializable).getInvite();
            chatPermissions.applyMessage(message);
            for (int i = 0; i < list.size(); i++) {
                if (((ChatInviteExported) list.get(i)).link.equals(chatInviteExported.link)) {
                    if (message.revoked) {
                        Snapshot snapshot = chatPermissions.snapshot();
                        list.remove(i);
                        chatPermissions.history.add(0, message);
                        chatPermissions.restoreSnapshot(snapshot);
                        return;
                    }
                    list.set(i, message);
                    chatPermissions.refreshList(true);
                    return;
                }
            }
        }
    }

    @Override
    public void resetAdapters() {
        TabController tabController = (TabController) this.target;
        ((ListPanel) tabController.leftPanel).reset();
        ((ListPanel) tabController.rightPanel).reset();
    }

    @Override
    public boolean isActive() {
        return !((ComposerState) ((ChatPanel) this.target).actions.composer).active;
    }

    @Override
    public void setPage(int i, boolean z) {
        PagerSwitcher pagerSwitcher = (PagerSwitcher) this.target;
        if (pagerSwitcher.pages[0].index == i) {
            return;
        }
        // pendingSwitch records whether the requested index is the one the selector currently
        // points to.
        pagerSwitcher.pendingSwitch = i == pagerSwitcher.selector.index();
        TabPage tabPage = pagerSwitcher.pages[1];
        tabPage.index = i;
        tabPage.setVisibility(0);
        pagerSwitcher.updatePages(true);
        pagerSwitcher.reversed = z;
    }

    @Override
    public TextureView getTextureView() {
        return null;
    }

    @Override
    public CharSequence getContentDescription() {
        return String.valueOf(
                Math.round(((ProgressHolder) this.target).progress.fraction() * 17.0f));
    }

    @Override
    public DataFlow getData() {
        return ((PreferenceStore) this.target).getData();
    }

    @Override
    public int getFormat() {
        return ((ItemInfo) this.target).format;
    }

    @Override
    public void onSelectionCleared() {}

    @Override
    public void onItemAction(ChatCell chatCell, int i) {
        ChatItem chatItem = chatCell.item;
        ChatScreen chatScreen = ((SheetHost) this.target).sheet;
        chatScreen.showItem(
                i,
                chatItem.message.getId(),
                ChatItem.typeOf(chatItem.message) == chatScreen.currentType ? 1 : 0,
                0,
                true,
                true);
    }

    @Override
    public void setDisallowIntercept(boolean z) {
        int disallow;
        ListPanel listPanel = (ListPanel) this.target;
        if (z) {
            disallow = 1;
        } else {
            disallow = 0;
        }
        listPanel.disallowIntercept = disallow;
        if (z) {
            listPanel.parent.requestDisallowInterceptTouchEvent(true);
        }
        listPanel.scrollHelper.setEnabled(true);
    }

    @Override
    public void onAttached(ChatItem chatItem) {
        ProfileScreen profileScreen = (ProfileScreen) this.target;
        profileScreen.listView.updateRows(true);
        ChatController chatController = profileScreen.controller;
        if (chatController != null) {
            PageListView pageListView = chatController.pages[0].listView;
            if (pageListView != null) {
                pageListView.updateRows(true);
            }
        }
    }

    @Override
    public Rect getBounds() {
        ItemInfo itemInfo = (ItemInfo) this.target;
        if (itemInfo.points == null) {
            return null;
        }
        int i = Integer.MAX_VALUE;
        int i2 = Integer.MAX_VALUE;
        int i3 = Integer.MIN_VALUE;
        int i4 = Integer.MIN_VALUE;
        int i5 = 0;
        while (true) {
            Point[] pointArr = itemInfo.points;
            if (i5 >= pointArr.length) {
                return new Rect(i2, i, i4, i3);
            }
            Point point = pointArr[i5];
            i2 = Math.min(i2, point.x);
            i4 = Math.max(i4, point.x);
            i = Math.min(i, point.y);
            i3 = Math.max(i3, point.y);
            i5++;
        }
    }

    @Override
    public String getName() {
        return ((ItemInfo) this.target).name;
    }

    @Override
    public void onAction(WebPage webPage, ChatItem chatItem) {
        ChatActions chatActions = ((ChatPanel) this.target).actions;
        SpannableStringBuilder sharedBuilder = ChatActions.sharedBuilder;
        chatActions.performAction(webPage, chatItem);
    }

    @Override
    public int getSize() {
        return ((ItemInfo) this.target).size;
    }

    @Override
    public void joinChat(UserItem userItem) {
        ChatInfoScreen chatInfoScreen = (ChatInfoScreen) ((ViewHolder) this.target).screen;
        chatInfoScreen.openChatInfo(userItem.id, null, null, null, "", true, 0, false);
    }

    @Override
    public void openChat(long j) {
        SheetHost sheetHost = (SheetHost) this.target;
        if (j < 0) {
            Bundle bundle = new Bundle();
            bundle.putLong("chat_id", -j);
            if (sheetHost.sheet.getSession().openWith(bundle, sheetHost.sheet, null)) {
                sheetHost.sheet.presentScreen(new ChatScreen(bundle));
                return;
            }
            return;
        }
        if (j != sheetHost.sheet.getAccount().getSelfId()) {
            Bundle bundleWith = BundleHelper.withLong(j, "user_id");
            ProfileScreen profileScreen = new ProfileScreen(bundleWith, null, null);
            UserItem userItem = sheetHost.sheet.currentUser;
            // The profile is flagged as a guest view (1) only when the id matches the sheet's
            // current user.
            profileScreen.setGuest(userItem != null && userItem.id == j ? 1 : 0);
            sheetHost.sheet.presentScreen(profileScreen);
        }
    }

    @Override
    public void onViewFocus(View view, boolean z) {
        if (z != ((ListPanel) this.target).keepOpen || !(view instanceof ChatItemView)) {
            return;
        }
        ChatItemView chatItemView = (ChatItemView) view;
        chatItemView.controller.focusView(chatItemView);
    }

    @Override
    public void onToggle(String str, boolean z) {
        ChatActions chatActions = ((ChatPanel) this.target).actions;
        String s = "Copy";
        String s2 = "Open";
        if (z) {
            HostActivity hostActivity = chatActions.context;
            ActionSheet actionSheet = new ActionSheet(hostActivity, false, null);
            actionSheet.title = str;
            actionSheet.selectedIndex = 0;
            String string = LocalizationManager.getString(R.string.Open, s2);
            String string2 = LocalizationManager.getString(R.string.Copy, s);
            CharSequence[] labels = new CharSequence[] {string, string2};
            ActionRunnable actionRunnable = new ActionRunnable(this, 26, str);
            actionSheet.items = labels;
            actionSheet.listener = actionRunnable;
            chatActions.fragment.showDialog(actionSheet);
            return;
        }
        SpannableStringBuilder sharedBuilder = ChatActions.sharedBuilder;
        chatActions.copyText(str);
    }

    @Override
    public boolean isEmptyAt(int i) {
        return ((ListPanel) this.target).selection.stateAt(i) == 0;
    }

    @Override
    public String toString() {
        Tracer tracer;
        switch (this.tag) {
            case 2:
                tracer = Tracer.INSTANCE;
                return "method-execution"
                        .substring(7)
                        + "("
                        + ((SignatureSource) this.target).describe()
                        + ")";
            default:
                return super.toString();
        }
    }

    @Override
    public void onReleased(ResourceKey resourceKey) {
        ResourceItem resourceItem = (ResourceItem) resourceKey;
        ResourceGroup resourceGroup = (ResourceGroup) this.target;
        resourceGroup.callback.requestContinueLoading(resourceGroup);
    }

    @Override
    public Object collect(Combiner combiner, Continuation continuation) {
        return ((PreferenceStore) this.target)
                .collect(new PreferencesUpdater(combiner, null, 0), continuation);
    }

    @Override
    public void onUsersSelected(int i, ArrayList list) {
        ChatInfoScreen chatInfoScreen = (ChatInfoScreen) ((ViewHolder) this.target).screen;
        ScrollState scrollState = chatInfoScreen.saveScrollState();
        LongMap searchMap = chatInfoScreen.searchMap;
        // While a search is active the new rows go into the search results and search map;
        // otherwise they go into the participant list and its map.
        ArrayList rows =
                searchMap != null && searchMap.size() != 0
                        ? chatInfoScreen.searchResults
                        : chatInfoScreen.participants;
        LongMap searchMap2 = chatInfoScreen.searchMap;
        LongMap rowMap =
                searchMap2 != null && searchMap2.size() != 0
                        ? chatInfoScreen.searchMap
                        : chatInfoScreen.participantsMap;
        int size = list.size();
        int position = 0;
        for (int i2 = 0; i2 < size; i2++) {
            UserItem userItem = (UserItem) list.get(i2);
            chatInfoScreen
                    .getSession()
                    .addUserToChat(chatInfoScreen.chatId, userItem, i, null, chatInfoScreen, null);
            chatInfoScreen.getSession().putUser(userItem, false);
            if (rowMap.get(userItem.id) == null) {
                // Channels and basic groups keep different participant records
                if (ChatUtils.isChannel(chatInfoScreen.currentChat)) {
                    ChannelParticipantItem channelParticipant = new ChannelParticipantItem();
                    channelParticipant.userId = userItem.id;
                    // The join date comes from the native clock of the current account.
                    channelParticipant.date =
                            ConnectionsManagerJni.nativeGetCurrentTime(
                                    chatInfoScreen.getConnections().currentAccount);
                    ChannelParticipantRow channelRow = new ChannelParticipantRow(channelParticipant);
                    // position grows with each insert, so new rows keep the selection order at the
                    // top of the list.
                    rows.add(position, channelRow);
                    position++;
                    rowMap.put(userItem.id, channelRow);
                } else {
                    ChatParticipantItem chatParticipant = new ChatParticipantItem();
                    chatParticipant.userId = userItem.id;
                    // Basic group records name the current account as the inviter.
                    chatParticipant.inviterId = chatInfoScreen.getAccount().getSelfId();
                    ChatParticipantRow chatRow = new ChatParticipantRow(chatParticipant);
                    rows.add(position, chatRow);
                    position++;
                    rowMap.put(userItem.id, chatRow);
                }
            }
        }
        ArrayList participants = chatInfoScreen.participants;
        // Only the full participant list is re-sorted; search results keep their insertion order.
        if (rows == participants) {
            Collections.sort(participants, new ChatSortComparator(chatInfoScreen));
        }
        chatInfoScreen.restoreScrollState(scrollState);
    }

    @Override
    public void applyTheme(ChatItem chatItem) {
        ProfileScreen profileScreen = (ProfileScreen) this.target;
        profileScreen.root.setBackgroundColor(profileScreen.getThemeColor("app_background"));
    }

    @Override
    public String getSecret() {
        switch (this.tag) {
            case 9:
                return fetchGrsUrl("HA");
            default:
                return fetchGrsUrl("HA");
        }
    }

    @Override
    public void onProgressChanged(float f, boolean z) {
        ProgressUtils.setValue(
                ((ProgressHolder) this.target).view, Math.round(f * 17.0f));
    }

    /**
     * Sets only the tag; target stays null until a caller assigns it.
     */
    public TaggedDelegate(int tag, boolean z) {
        this.tag = tag;
    }

    /**
     * Copies the bytes into a new array, so later changes to the caller's array do not reach this
     * instance.
     */
    public TaggedDelegate(byte[] bArr) {
        this.tag = 8;
        int length = bArr.length;
        byte[] bArr2 = new byte[length];
        this.target = bArr2;
        System.arraycopy(bArr, 0, bArr2, 0, length);
    }

    @Override
    public void onDrag(ChatCell chatCell, float f, float f2) {
        ChatScreen chatScreen = ((SheetHost) this.target).sheet;
        Pattern pattern = ChatScreen.PATTERN;
        chatScreen.drag(chatCell, false, false, f2, true);
    }

    @Override
    public void onLoadPreview(ChatCell chatCell) {
        ChatItem chatItem = chatCell.item;
        MediaViewer mediaViewer = MediaViewer.instance();
        ChatScreen sheet = ((SheetHost) this.target).sheet;
        mediaViewer.setParent(sheet.getParentActivity());
        FileLocation fileLocation = null;
        PhotoSize photoSize = FileUtils.findPhotoSize(chatItem, 640, false, null, false);
        if (photoSize != null) {
            MessageBase messageBase = chatItem.message;
            PhotoBase photo =
                    PhotoLookup.find(
                            messageBase instanceof MessageService
                                    ? ((MessageService) messageBase).action
                                    : null);
            ImageLocation imageLocation = ImageLocation.forPhoto(photo, photoSize);
            if (photo != null) {
                String type = photoSize.getType();
                // A file location is built only when the size has a non-empty type: it uses the
                // negated photo id as volume id and the first character of the type as local id,
                // and copies the data center and reference when the photo is a PhotoItem.
                if (!TextUtils.isEmpty(type)) {
                    fileLocation = new FileLocation(0);
                    if (photo instanceof PhotoItem) {
                        PhotoItem photoItem = (PhotoItem) photo;
                        fileLocation.dcId = photoItem.dcId;
                        fileLocation.fileReference = photoItem.fileReference;
                    }
                    fileLocation.volumeId = -photo.getId();
                    fileLocation.localId = type.charAt(0);
                }
            }
            MediaViewer.instance()
                    .show(
                            null,
                            fileLocation,
                            imageLocation,
                            null,
                            null,
                            null,
                            0,
                            sheet.viewerProvider,
                            null,
                            0L,
                            0L,
                            true,
                            null);
            return;
        }
        MediaViewer.instance()
                .show(
                        chatItem,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        sheet.viewerProvider,
                        null,
                        0L,
                        0L,
                        true,
                        null);
    }

    /**
     * Builds its own target: tag 6 gets an ObjectPool built with 10, tag 14 gets a set whose
     * entries go away once nothing else references them, and any other tag gets a state holder
     * starting at IDLE, which getState and updateState read.
     */
    public TaggedDelegate(int tag) {
        this.tag = tag;
        switch (tag) {
            case 6:
                this.target = new ObjectPool(10);
                return;
            case 14:
                this.target = Collections.newSetFromMap(new WeakHashMap<>());
                return;
            default:
                this.target = new AtomicStateHolder(IdleState.IDLE);
                return;
        }
    }

    /**
     * Always sets tag 4; the int argument is passed to the connection pool together with the
     * duration and unit instead of being stored as the tag.
     */
    public TaggedDelegate(int tag, long j, TimeUnit timeUnit) {
        this.tag = 4;
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        TaskRunner taskRunner = TaskRunner.INSTANCE;
        Intrinsics.checkNotNullParameter(taskRunner, "taskRunner");
        ConnectionPoolCore pool = new ConnectionPoolCore(taskRunner, tag, j, timeUnit);
        this.target = pool;
    }
}
