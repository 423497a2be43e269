/*
 * Bridges many unrelated callback interfaces onto one small object: each instance stores an
 * integer kind and a target object, and each callback casts the target to the type it expects and
 * forwards the event to it. Methods that switch on kind choose between two targets by that number,
 * while the rest ignore kind and assume one fixed target type, so an instance works only for the
 * callbacks that match how it was built. The callbacks cover decoder buffers, window insets,
 * auto-download preset choice, sheet state, passcode unlock, back-key handling, config activation
 * and reflective object creation. No state is held here beyond the two final fields; every change
 * lands on the target.
 */
package com.mimezo.dispatch2;

import com.mimezo.messenger.SharedConfig;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.decoder.SimpleDecoderOutputBuffer;
import com.google.android.exoplayer2.ext.flac.FlacDecoder;
import com.google.android.exoplayer2.ext.opus.OpusDecoder;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.mimezo.tasks.ChatActionHolder;
import com.mimezo.tasks.KeyListener;
import com.mimezo.tasks.OptionListener;
import com.mimezo.tasks.StateHandler;
import com.mimezo.tasks.StateListener;
import com.mimezo.b2.w;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AutoDownloadPreset;
import com.mimezo.tasks2.CallSettingsProvider;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.ResultListener;
import com.mimezo.tasks2.TimedSource;
import com.mimezo.tasks2.UnlockListener;
import com.mimezo.k0.a1;
import com.mimezo.k0.d1;
import com.mimezo.k0.n;
import com.mimezo.k1.l1;
import com.mimezo.k1.m1;
import com.mimezo.m5.r;
import com.mimezo.autodownload.AutoDownloadItem;
import com.mimezo.autodownload.AutoDownloadSettingsFragment;
import com.mimezo.autodownload.CachePriority;
import com.mimezo.autodownload.ViewPair;
import com.mimezo.call2.ActionPopup;
import com.mimezo.p4.s;
import com.mimezo.components.SystemInsetsLayout;
import com.mimezo.ui.BubbleActivity;
import com.mimezo.v9.m;
import com.mimezo.chatui.BottomSheetLayout;
import com.mimezo.chatui.ChatInfoScreen;
import com.mimezo.chatui.ContentPanel;
import com.mimezo.chatui.DialogScreen;
import com.mimezo.chatui.MessageRequest;
import com.mimezo.chatui.PanelKeyHandler;
import com.mimezo.chatui.PasscodeSaveState;
import com.mimezo.chatui.PasscodeViews;
import com.mimezo.chatui.SheetFragment;
import com.mimezo.chatui.SheetHost;
import com.mimezo.homecountry.NetworkPresetUtils;
import com.mimezo.homecountry.a7;
import com.mimezo.clicks.ColorListener;
import com.mimezo.support.tf;
import com.mimezo.listeners.UpdateListener;
import com.mimezo.ui2.CheckItem;
import com.mimezo.ui2.CheckListener;
import com.mimezo.filepicker.FilePickerType;
import com.mimezo.filepicker.FileRegistry;
import com.mimezo.contacts3.ContactSearchAdapter;
import com.mimezo.state.ListState;
import com.mimezo.events.DeferredAction;
import com.mimezo.adapters2.ItemHolder;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;

public final class SwitchDelegate implements com.mimezo.l5.i, com.mimezo.l7.a, OptionListener, com.mimezo.l7.g, ColorListener, com.mimezo.e.b, n, com.mimezo.s3.c, com.mimezo.o3.g, UpdateListener, com.mimezo.v8.c, m, StateListener, UnlockListener, ResultListener, CheckListener, KeyListener {
    /**
     * Selects the branch in the methods that switch on it; the values tested are 0, 6, 12, 18 and
     * 24, and any other value falls to that switch's default branch.
     */
    public final int kind;
    /**
     * Target the callbacks act on; its runtime type must match the cast in whichever callback is
     * invoked, or a ClassCastException is thrown.
     */
    public final Object delegate;

    /**
     * The caller must pair each kind with a target of the type that the callbacks used for that
     * kind cast to.
     */
    public SwitchDelegate(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void a(Object listener) {
        switch (kind) {
            case 0:
                com.mimezo.o3.c counters = (com.mimezo.o3.c) delegate;
                ((com.mimezo.m3.b) listener).B(counters);
                return;
            default:
                s loadData = (s) delegate;
                ((com.mimezo.m3.b) listener).z(loadData);
                return;
        }
    }

    @Override
    public void b(com.mimezo.o3.h decoderOutputBuffer) {
        switch (kind) {
            case 12:
                FlacDecoder flacDecoder = (FlacDecoder) delegate;
                FlacDecoder.c(flacDecoder, (SimpleDecoderOutputBuffer) decoderOutputBuffer);
                break;
            default:
                OpusDecoder opusDecoder = (OpusDecoder) delegate;
                OpusDecoder.c(opusDecoder, (SimpleDecoderOutputBuffer) decoderOutputBuffer);
                break;
        }
    }

    @Override
    public boolean onCheckChanged(CheckItem item, boolean value) {
        ChatInfoScreen fragment = (ChatInfoScreen) ((ChatActionHolder) delegate).fragment;
        Integer pos = (Integer) item.getTag();
        TimedSource source = fragment.listAdapter.getItemAt(pos);
        if (source == null) {
            return false;
        }
        return fragment.setItemSelected(source.getData(), !value);
    }

    @Override
    public void onOptionSelected(int item) {
        switch (kind) {
            default:
                SheetFragment sheet = (SheetFragment) ((ChatActionHolder) delegate).fragment;
                AutoDownloadPreset selectedPreset = (AutoDownloadPreset) sheet.presets.get(item);
                if (selectedPreset == sheet.lowPreset) {
                    sheet.selectedIndex = 0;
                } else if (selectedPreset == sheet.mediumPreset) {
                    sheet.selectedIndex = 1;
                } else if (selectedPreset == sheet.highPreset) {
                    sheet.selectedIndex = 2;
                } else {
                    sheet.selectedIndex = 3;
                }
                // networkType 0 writes the mobile slot, 1 writes the wifi slot, and any other
                // value writes the roaming slot.
                if (sheet.networkType == 0) {
                    CallSettingsProvider.getInstance(sheet.currentAccount).mobilePreset = sheet.selectedIndex;
                } else {
                    if (sheet.networkType == 1) {
                        CallSettingsProvider.getInstance(sheet.currentAccount).wifiPreset = sheet.selectedIndex;
                    } else {
                        CallSettingsProvider.getInstance(sheet.currentAccount).roamingPreset = sheet.selectedIndex;
                    }
                }
                MessagesController controller = MessagesController.getInstance(sheet.currentAccount);
                // The index is also written to the account preferences under the sheet's key;
                // commit writes synchronously before the provider saves its own state.
                SharedPreferences.Editor edit = controller.preferences.edit();
                edit.putInt(sheet.preferenceKey, sheet.selectedIndex);
                edit.commit();
                CallSettingsProvider.getInstance(sheet.currentAccount).save();
                // Rebinds only the three preset rows that start at presetStartRow, so each row
                // shows the new choice; rows for which G returns null are skipped.
                for (int i2 = 0; i2 < 3; i2++) {
                    int idx = sheet.presetStartRow + i2;
                    l1 child = sheet.listView.G(idx);
                    if (child != null) {
                        sheet.adapter.G(child, idx);
                    }
                }
                sheet.changed = true;
                return;
        }
    }

    @Override
    public void onStateChanged(int newState) {
        StateHandler handler = (StateHandler) delegate;
        if (newState != 0) {
            ((BottomSheetLayout) handler.host).applyState(newState, 0, 0, 0, false, true);
        } else {
            ((BottomSheetLayout) handler.host).stateLocked = false;
            handler.finish();
        }
    }

    @Override
    public long f(long posUs) {
        return ((FlacStreamMetadata) delegate).e(posUs);
    }

    @Override
    public void onUnlocked() {
        BubbleActivity install = (BubbleActivity) delegate;
        int i = BubbleActivity.instanceCount;
        SharedConfig.passcodeLocked = false;
        PasscodeSaveState sps = install.pendingState;
        if (sps != null) {
            install.handleIntent(sps.intent, true, sps.accountId);
            install.pendingState = null;
        }
        PasscodeViews layout = install.passcodeViews;
        if (layout != null) {
            layout.actionBarLayout.onResume();
        }
    }

    @Override
    public d1 h(View view, d1 windowInsets) {
        SystemInsetsLayout layout = (SystemInsetsLayout) delegate;
        a1 insets = windowInsets.a;
        if (Build.VERSION.SDK_INT >= 30) {
            boolean z = insets.o(8);
            int height = insets.f(8).d;
            if (layout.drawTopInset != z || layout.lastHeight != height) {
                layout.drawTopInset = z;
                layout.lastHeight = height;
                layout.requestLayout();
            }
        }
        // A layout is also requested when d() differs from the global last inset, or when a() of
        // the stored insets differs from a() of the new ones.
        if (AndroidUtilities.lastWindowInset != windowInsets.d()) {
            layout.requestLayout();
        } else if (layout.windowInsets != null && layout.windowInsets.a() != windowInsets.a()) {
            layout.requestLayout();
        }
        int newAdjust = windowInsets.d();
        // The global value changes only when it differs from the new one and the new value is
        // non-zero, keepWindowInset is set or the layout's enabled flag is on; otherwise a zero
        // value leaves the old global in place.
        if ((newAdjust != 0 || AndroidUtilities.keepWindowInset || layout.enabled) && AndroidUtilities.lastWindowInset != newAdjust) {
            AndroidUtilities.lastWindowInset = newAdjust;
        }
        // The enabled flag is cleared on each insets pass, so it affects only the next update.
        layout.enabled = false;
        layout.windowInsets = windowInsets;
        // Drawing is turned off only when there is no positive inset value and the layout has no
        // background.
        layout.setWillNotDraw(windowInsets.d() <= 0 && layout.getBackground() == null);
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and above, side insets are drawn only when e() is non-null and the list
            // that w.d returns for it is not empty.
            com.mimezo.k0.i d = insets.e();
            layout.drawSideInsets = (d == null || (Build.VERSION.SDK_INT >= 28 ? w.d(d.a) : Collections.EMPTY_LIST).isEmpty()) ? false : true;
        }
        layout.invalidate();
        // On API 30 and above returns the constant d1.b; below that returns c() of the inner
        // insets.
        return Build.VERSION.SDK_INT >= 30 ? d1.b : insets.c();
    }

    @Override
    public Object i() {
        switch (kind) {
            case 18:
                Constructor<?> ctor = (Constructor<?>) delegate;
                try {
                    Object obj = ctor.newInstance();
                    return obj;
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + com.mimezo.y9.c.b(ctor) + "' with no args", e);
                } catch (InvocationTargetException e2) {
                    // For an InvocationTargetException the cause thrown by the constructor itself
                    // is wrapped, rather than the reflection wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + com.mimezo.y9.c.b(ctor) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    tf helper = com.mimezo.y9.c.a;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
                }
            default:
                Class<?> rawType = (Class<?>) delegate;
                try {
                    Object construct = com.mimezo.v9.s.a.a(rawType);
                    return construct;
                } catch (Exception e4) {
                    throw new RuntimeException("Unable to create instance of " + rawType + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e4);
                }
        }
    }

    @Override
    public ListState getListState() {
        return null;
    }

    @Override
    public com.mimezo.l7.p n(Object obj) {
        com.mimezo.o9.h confingsCache = (com.mimezo.o9.h) delegate;
        com.mimezo.o9.f config = (com.mimezo.o9.f) obj;
        return a7.e(confingsCache);
    }

    @Override
    public void o(Object success) {
        FileRegistry registry = (FileRegistry) delegate;
        kotlin.jvm.internal.Intrinsics.checkNotNull((com.mimezo.e.a) success);
        Stack stack = (Stack) registry.indexes.get(FilePickerType.FileChoose);
        if (stack != null && !stack.isEmpty()) {
            // the stacked entries never have the handler type, so the cast always fails
            throw new ClassCastException();
        }
    }

    @Override
    public Object q(com.mimezo.k9.t container) {
        return delegate;
    }

    @Override
    public void onKeyEvent(KeyEvent event) {
        switch (kind) {
            case 6:
                ActionPopup popup = (ActionPopup) delegate;
                if (event.getKeyCode() == 4 && event.getRepeatCount() == 0 && popup.isShowing()) {
                    popup.hide(true);
                    return;
                }
                return;
            default:
                ContentPanel contentPanel = ((PanelKeyHandler) delegate).panel;
                if (event.getKeyCode() == 4 && event.getRepeatCount() == 0 && contentPanel.popupWindow != null && contentPanel.popupWindow.isShowing()) {
                    contentPanel.popupWindow.dismiss();
                    return;
                }
                return;
        }
    }

    @Override
    public void run(long did) {
        switch (kind) {
            case 24:
                MessageRequest messageRequest = (MessageRequest) delegate;
                if (did != 0) {
                    messageRequest.dialogId = did;
                    messageRequest.peer = messageRequest.getMessagesController().getPeer(messageRequest.dialogId);
                    messageRequest.refresh();
                }
                return;
            default:
                DialogScreen screen = (DialogScreen) delegate;
                if (did != 0) {
                    screen.dialogId = did;
                    screen.peer = MessagesController.getInstance(screen.currentAccount).getPeer(screen.dialogId);
                    screen.refresh();
                }
                return;
        }
    }

    @Override
    public void onItemsLoaded(ArrayList packetChunks) {
    }

    @Override
    public boolean canAccept(int rawLen) {
        return true;
    }

    @Override
    public Object u(com.mimezo.l7.h task) {
        com.mimezo.n9.a configRealtimeHandler = (com.mimezo.n9.a) delegate;
        if (!task.i()) {
            return false;
        }
        com.mimezo.o9.d fetchHandler = configRealtimeHandler.c;
        synchronized (fetchHandler) {
            fetchHandler.c = a7.e(null);
        }
        fetchHandler.b.a();
        com.mimezo.o9.f config = (com.mimezo.o9.f) task.f();
        if (config == null) {
            Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
        } else {
            // Experiment entries come from the config's d array; parse failures and update
            // failures are logged and do not stop the rollout step that follows.
            JSONArray vpJsonArray = config.d;
            com.mimezo.o8.c abtClient = configRealtimeHandler.a;
            if (abtClient != null) {
                try {
                    abtClient.a(com.mimezo.n9.a.e(vpJsonArray));
                } catch (JSONException e) {
                    Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                } catch (com.mimezo.o8.a e2) {
                    Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                }
            }
            com.mimezo.k9.g rolloutHandler = configRealtimeHandler.j;
            try {
                ((com.mimezo.tg.o) rolloutHandler.b_3).q(config);
                for (Object obj : (Set) rolloutHandler.d) {
                    // subscribers never have the expected type; only null entries get notified
                    if (obj != null) {
                        throw new ClassCastException();
                    }
                    ((Executor) rolloutHandler.c_2).execute(new DeferredAction(5));
                }
            } catch (com.mimezo.n9.c e3) {
                Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e3);
            }
        }
        return true;
    }

    @Override
    public void onColorChanged(int color, boolean animated) {
        ((TextView) delegate).setTextColor(color);
    }

    @Override
    public void onRefresh(int r) {
        ContactSearchAdapter adapter = (ContactSearchAdapter) delegate;
        adapter.search(adapter.query, false);
    }

    /**
     * Derives frame timing from the display: k is the frame period in nanoseconds and l is 80% of
     * it. At 60 Hz, k = (long) (1e9 / 60) = 16666666 and l = 16666666 * 80 / 100 = 13333332, and
     * multiplying before dividing keeps the precision of the integer result.
     */
    public void updateDisplayRefreshRate(Display currentDisplay) {
        r helper = (r) delegate;
        if (currentDisplay != null) {
            helper.k = (long) (1.0E9d / ((double) currentDisplay.getRefreshRate()));
            helper.l = (helper.k * 80) / 100;
            return;
        }
        com.mimezo.l5.a.K("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display both values are set to Long.MIN_VALUE + 1 instead of keeping their old
        // values.
        helper.k = -9223372036854775807L;
        helper.l = -9223372036854775807L;
    }

    public void handleInput(String input) {
        // Routes text by its first character. '@' opens the name after it, so "@abc" opens "abc";
        // '#' or '$' opens a new panel that searches the full text, prefix included; '/' submits
        // the text as a command; any other text, including an empty string, is inserted at
        // position 0.
        BottomSheetLayout layout = ((SheetHost) delegate).chatLayout;
        if (input.startsWith("@")) {
            layout.getMessagesController().openByUsername(input.substring(1), layout, 0);
        } else if (input.startsWith("#") || input.startsWith("$")) {
            ContentPanel activity = new ContentPanel(null);
            activity.searchQuery = input;
            layout.presentPanel(activity);
        } else if (input.startsWith("/")) {
            layout.commandInput.submit(null, input, false, false);
            // After a command, the input is updated only if no command is left pending.
            if (layout.commandInput.getPending() == null) {
                layout.updateInput(false);
            }
        } else {
            layout.insertText(0, input, false);
        }
    }

    /**
     * Stores only item, as kind 0, so a passes it to B.
     */
    public SwitchDelegate(com.mimezo.m3.a args, com.mimezo.o3.c item) {
        kind = 0;
        delegate = item;
    }

    /**
     * Stores only src, as kind 1, so a passes it to z.
     */
    public SwitchDelegate(com.mimezo.m3.a args, com.mimezo.p4.k dataSpec, s src, IOException exception, boolean wasCanceled) {
        kind = 1;
        delegate = src;
    }
}
