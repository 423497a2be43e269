/*
 * Runs one of several small deferred actions, chosen by an integer mode, on a stored target and
 * long id. Each mode casts the target to the type it expects, so the caller must pair the mode
 * with a matching target or run fails with a ClassCastException. Mode 0 drops one tile entry and
 * sends a stop request for it, and mode 2 appends a line to the call debug writer under its lock.
 * The other modes post a notification, dispatch a timed event, open a screen or set a selection.
 */
package com.mimezo.tasks2;

import com.mimezo.api2.FlaggedListRequest;
import com.mimezo.audio.Holder;
import com.mimezo.audio.Source;
import com.mimezo.calls.CallStateMarker;
import com.mimezo.calls.InitCallDebugSender;
import com.mimezo.calls.WritingCallState;
import com.mimezo.chatui.BottomSheetLayout;
import com.mimezo.collection.ListState;
import com.mimezo.createchat.ChannelCreateFragment;
import com.mimezo.createchat.ChannelSettingsFragment;
import com.mimezo.createchat.GroupCreateFragment;
import com.mimezo.dispatch2.EventArgs;
import com.mimezo.dispatch2.EventBus;
import com.mimezo.dispatch2.TimedEvent;
import com.mimezo.logging.TagLogger;
import com.mimezo.player.Owner;
import com.mimezo.schema.InputGeoPointEmpty;
import com.mimezo.schema.InputMediaGeoLive;
import com.mimezo.support.ScreenFactory;
import com.mimezo.util.Platform;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class BackgroundTask implements Runnable {
    public BackgroundTask(Object target, long id, int mode) {
        this.mode = mode;
        this.target = target;
        this.id = id;
    }

    @Override
    public final void run() {
            switch (this.mode) {
                case 0: {
                    DeviceInfo deviceInfo = (DeviceInfo) this.target;
                    ArrayList arrayList = deviceInfo.items;
                    ListState listState = deviceInfo.itemsById;
                    TileInfo tileInfo = (TileInfo) listState.get(this.id);
                    // The entry is removed from the id map before the null check, so a second run
                    // of the same task finds nothing and sends no duplicate request.
                    listState.remove(this.id);
                    if (tileInfo != null) {
                        // The request targets the peer looked up from the tile's timestamp field
                        // and the tile's offset; its live geo media is marked stopped and carries
                        // the shared empty geo point.
                        FlaggedListRequest editLiveLocation = new FlaggedListRequest();
                        InputMediaGeoLive inputMediaGeoLive;
                        editLiveLocation.peer = deviceInfo.getPeers().getInputPeer(tileInfo.timestamp);
                        editLiveLocation.offset = tileInfo.tileX;
                        editLiveLocation.media = inputMediaGeoLive = new InputMediaGeoLive();
                        inputMediaGeoLive.stopped = true;
                        inputMediaGeoLive.geoPoint = InputGeoPointEmpty.INSTANCE;
                        deviceInfo.getRequests().sendRequest(editLiveLocation, new TileCallback(deviceInfo, 0), 0);
                        arrayList.remove(tileInfo);
                        deviceInfo.markTile(tileInfo, 1);
                        AndroidUtilities.postToUi(new TileCallbackTask(deviceInfo, tileInfo, 1));
                        // updateState(true) runs only when this removal left the items list empty;
                        // if other items remain, the task returns early.
                        if (!arrayList.isEmpty()) return;
                        deviceInfo.updateState(true);
                        return;
                    }
                    return;
                }
                case 1: {
                    // The account index on the settings object picks which notification center
                    // instance receives the id.
                    NotificationCenter.getInstance(((UserSettings) this.target).currentAccount).post(29, this.id);
                    return;
                }
                case 2: {
                    String line = (String) this.target;
                    InitCallDebugSender sender = InitCallDebugSender.INSTANCE;
                    ReentrantLock lock = InitCallDebugSender.lock;
                    // The lock covers the size check, the trim and the write together, so no other
                    // writer can append between them; the timestamp is also read while the lock is
                    // held.
                    lock.lock();
                    try {
                        long currentTimeMillis = System.currentTimeMillis();
                        CallStateMarker state = InitCallDebugSender.state;
                        if (state instanceof WritingCallState) {
                            // Trimming happens only in the writing state and above 1000 lines: at
                            // 1001 lines old lines are cleared before the new one is written,
                            // while at exactly 1000 nothing is trimmed.
                            if (((WritingCallState) state).lineCount > 1000) {
                                if (DebugFlags.enabled) {
                                    TagLogger.of(sender).debug("File is growing, clear old lines...");
                                }
                                sender.trimOldLines((WritingCallState) state);
                            }
                        }
                        sender.writeLine(currentTimeMillis, line, this.id);
                    } finally {
                        lock.unlock();
                    }
                    return;
                }
                case 3: {
                    Source internal = ((Holder) this.target).source;
                    int apiLevel = Platform.apiLevel;
                    // The source must be an Owner, since the event bus is taken from its host; the
                    // fresh args are dispatched with code 1010 together with a TimedEvent built
                    // from those args and the id.
                    EventBus app = ((Owner) internal).host.eventBus;
                    EventArgs intermediateArgs = app.create();
                    app.dispatch(intermediateArgs, 1010, new TimedEvent(intermediateArgs, this.id));
                    return;
                }
                case 4: {
                    ((GroupCreateFragment) (this.target)).presentFragment(ScreenFactory.createChatStepFragment(5, id), true);
                    return;
                }
                case 5: {
                    ((ChannelCreateFragment) (this.target)).presentFragment(new ChannelSettingsFragment(id), true);
                    return;
                }
                default: {
                    ((BottomSheetLayout) this.target).getController().setSelection(0, this.id, true);
                    return;
                }
            }


    }

    /**
     * Selects the branch in run and so decides which type target must have.
     */
    public final int mode;
    /**
     * Meaning depends on the mode: map key, notification argument, log line argument, event value
     * or screen id.
     */
    public final long id;
    public final Object target;
}
