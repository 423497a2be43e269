/*
 * Single Runnable that holds many unrelated deferred tasks, picks one by action, and casts
 * container to the type that case needs. A container of the wrong type throws ClassCastException
 * when run. Most cases act once on their container and return. Case 20 hands its result to a case
 * 21 task on the UI thread, and case 26 re-posts a new case 26 task while its condition holds.
 */
package com.mimezo.groupcall;

import com.mimezo.messenger.LocaleController;
import android.opengl.GLES20;
import android.util.SparseArray;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.huawei.hms.location.LocationResult;
import com.huawei.hms.locationSdk.j0;
import com.huawei.hms.locationSdk.j1;
import com.huawei.hms.locationSdk.k0;
import com.mimezo.dispatch3.ActionRunner;
import com.mimezo.adapters.ComponentAdapter;
import com.mimezo.chatui.ChatListView;
import com.mimezo.chatui.PhotoEditorView;
import com.mimezo.chatui.UpdateRunnable;
import com.mimezo.chip.ChipView;
import com.mimezo.events.ItemModel;
import com.mimezo.listops.GlErrorChecker;
import com.mimezo.lifecycle.LifecycleEvent;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.CrashpadIntegration;
import com.mimezo.paint.BrushSettings;
import com.mimezo.paint.CanvasState;
import com.mimezo.paint.DrawCanvasView;
import com.mimezo.paint.FrameState;
import com.mimezo.paint.SettingsRunnable;
import com.mimezo.tasks.CancelHandle;
import com.mimezo.tasks.DispatchReceiver;
import com.mimezo.tasks.EditorCallback;
import com.mimezo.tasks.FloatPoint;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.CallSettingsProvider;
import com.mimezo.tasks2.ChatController;
import com.mimezo.tasks2.ChatState;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.DialogFilter;
import com.mimezo.tasks2.FileUtils;
import com.mimezo.tasks2.FilterHolder;
import com.mimezo.tasks2.ImageLoaderHelper;
import com.mimezo.tasks2.IntHolder;
import com.mimezo.tasks2.ListController;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.MediaEntry;
import com.mimezo.tasks2.MinidumpComparator;
import com.mimezo.tasks2.MinidumpFilter;
import com.mimezo.tasks2.PendingCheck;
import com.mimezo.tasks2.PendingTask;
import com.mimezo.util.ReferenceCounter;
import com.mimezo.work.CompletionTask;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.TimeZone;

import org.webrtc.EglBase;
import org.webrtc.EglBase10Impl;
import org.webrtc.EglBase14Impl;
import org.webrtc.EglRenderer;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; any value without a case, including negatives, goes to default.
     */
    public final int action;
    /**
     * Untyped payload that each case casts to its own type.
     */
    public final Object container;

    public TaskRunnable(int i, Object obj) {
        this.action = i;
        this.container = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (action) {
            case 0: {
                final ChipView chipView = (ChipView) container;
                // The pressed state is cleared before performClick runs the click listener.
                chipView.setPressed(false);
                chipView.performClick();
                return;
            }
            case 1: {
                ReferenceCounter counter = (ReferenceCounter) container;
                // The decrement and checks run under the counter's lock, and nothing changes once
                // it is closed. Reaching exactly 0 completes; going below 0 fails with
                // IllegalStateException. For example, count 1 completes on the first run, and a
                // second run on an open counter would reach −1 and fail.
                synchronized (counter.lock) {
                    if (!counter.closed) {
                        long remaining = counter.count -= 1L;
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                counter.fail(new IllegalStateException());
                            } else {
                                counter.complete();
                            }
                        }
                    }
                }
                return;
            }
            // Cases 2, 3, 8, 9, 10, 13 and 14 only pass the container to a static method and
            // return.
            case 2:
                j0.e((k0) container);
                return;
            case 3:
                j1.e((LocationResult) container);
                return;
            case 4: {
                CanvasState canvasState = (CanvasState) container;
                // Binds the canvas framebuffer and attaches its texture as the color target. The
                // viewport is set to the canvas size and cleared to transparent black only if the
                // framebuffer reports complete.
                GLES20.glBindFramebuffer(36160, canvasState.getFramebuffer());
                GLES20.glFramebufferTexture2D(36160, 36064, 3553, canvasState.getTextureId(), 0);
                GlErrorChecker.check();
                if (GLES20.glCheckFramebufferStatus(36160) == 36053) {
                    FloatPoint size = canvasState.size;
                    GLES20.glViewport(0, 0, (int) size.x, (int) size.y);
                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                    GLES20.glClear(16384);
                }
                // Binding 0 restores the default framebuffer whether or not the clear ran.
                GLES20.glBindFramebuffer(36160, 0);
                ComponentAdapter componentAdapter = canvasState.adapter;
                if (componentAdapter != null) {
                    componentAdapter.restartTimeout();
                }
                FrameState frameState = canvasState.state;
                // Resets the frame bookkeeping: the pending count and timestamp go to zero and the
                // buffer is rewound without clearing its contents. The output buffer and frame
                // references are then dropped.
                frameState.pending = 0;
                frameState.timestamp = 0.0d;
                ByteBuffer byteBuffer = frameState.buffer;
                if (byteBuffer != null) {
                    ((Buffer) byteBuffer).position(0);
                }
                canvasState.outputBuffer = null;
                canvasState.frame = null;
                return;
            }
            case 5: {
                DrawCanvasView canvasView = (DrawCanvasView) container;
                canvasView.renderer.release(canvasView.frameId);
                BrushSettings settings = canvasView.settings;
                // The settings reference is posted before the field is nulled, so the posted
                // SettingsRunnable still holds it.
                settings.post(new SettingsRunnable(settings, 0));
                canvasView.settings = null;
                return;
            }
            case 6: {
                BrushSettings settings = (BrushSettings) ((CompletionTask) container).payload;
                ((UpdateRunnable) settings.handler.host.callback).run();
                return;
            }
            case 7: {
                ActionRunner callback = (ActionRunner) container;
                EditorCallback last = (EditorCallback) callback.target;
                // A null target means there is no editor view to update.
                if (last != null) {
                    PhotoEditorView photoEditorView = last.view;
                    photoEditorView.toolbar.setText(photoEditorView.stickers.getText());
                }
                return;
            }
            case 8:
                EglBase10Impl.EglConnection.b((EglBase10Impl.EglConnection) container);
                return;
            case 9:
                EglBase14Impl.EglConnection.a((EglBase14Impl.EglConnection) container);
                return;
            case 10:
                EglRenderer.h((EglRenderer) container);
                return;
            case 11:
                ((EglBase.EglConnection) container).release();
                return;
            case 12:
                ((VideoFrame.I420Buffer) container).release();
                return;
            case 13:
                ScreenCapturerAndroid.a((ScreenCapturerAndroid) container);
                return;
            case 14:
                VideoFileRenderer.b((VideoFileRenderer) container);
                return;
            case 15: {
                final ProcessLifecycleOwner owner = (ProcessLifecycleOwner) container;
                androidx.lifecycle.a registry = owner.f;
                ProcessLifecycleOwner processLifecycleOwner = ProcessLifecycleOwner.i;
                // ON_PAUSE is checked first and may set the flag the ON_STOP check reads, so one
                // run can send both events, pause before stop.
                if (owner.b == 0) {
                    owner.c = true;
                    registry.e(LifecycleEvent.ON_PAUSE);
                }
                if (owner.a == 0 && owner.c) {
                    registry.e(LifecycleEvent.ON_STOP);
                    owner.d = true;
                }
                return;
            }
            case 16: {
                PendingTask task = (PendingTask) container;
                task.flush(true);
                return;
            }
            case 17: {
                CrashpadIntegration integration = (CrashpadIntegration) container;
                File crashpadDir = integration.crashpadDir;
                try {
                    // Scans the new subdirectory before pending. In each one, stale temp files are
                    // cleaned first. The matching minidumps are then sorted with
                    // MinidumpComparator when there are two or more, and processed in that order.
                    // count totals files across both subdirectories and only drives the log
                    // message.
                    if (crashpadDir.exists()) {
                        File[] subdirs = {new File(crashpadDir, "new"), new File(crashpadDir, "pending")};
                        int count = 0;
                        for (int i = 0; i < 2; i++) {
                            File dir = subdirs[i];
                            if (dir.exists()) {
                                integration.cleanupStaleTmpFiles(dir);
                                File[] minidumps = dir.listFiles(new MinidumpFilter(0));
                                if (minidumps != null && minidumps.length != 0) {
                                    if (minidumps.length > 1) {
                                        MinidumpComparator comparator = new MinidumpComparator();
                                        if (minidumps.length > 1) {
                                            Arrays.sort(minidumps, comparator);
                                        }
                                    }
                                    if (BuildVars.LOGS_ENABLED) {
                                        ToStringHelper.of(integration).debug("found " + minidumps.length + " minidump(s) in " + dir.getName());
                                    }
                                    for (File file : minidumps) {
                                        integration.processDumpFile(file);
                                        count++;
                                    }
                                }
                            }
                        }
                        if (count == 0 && BuildVars.LOGS_ENABLED) {
                            ToStringHelper.of(integration).debug("no minidump files found");
                        }
                    } else if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.of(integration).debug("no crashpad_db directory");
                    }
                } catch (Throwable error) {
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.of(integration).error("error processing minidumps", error);
                    }
                }
                return;
            }
            case 18: {
                CallSettingsProvider provider = (CallSettingsProvider) container;
                provider.getNotificationCenter().addObserver(provider, 95);
                provider.getNotificationCenter().addObserver(provider, 94);
                provider.getNotificationCenter().addObserver(provider, 93);
                provider.getNotificationCenter().addObserver(provider, 92);
                provider.getNotificationCenter().addObserver(provider, 87);
                provider.getNotificationCenter().addObserver(provider, 88);
                provider.setEnabled(false);
                return;
            }
            case 19: {
                FileUtils fileUtils = (FileUtils) container;
                fileUtils.getNotificationCenter().post(155);
                return;
            }
            case 20: {
                ImageLoaderHelper loaderHelper = (ImageLoaderHelper) container;
                // The cache is read here and handed to a case 21 task on the UI thread, so on this
                // path FileUtils.pendingArray is written only from the UI thread.
                SparseArray copy = loaderHelper.getCache();
                AndroidUtilities.runOnUiThread(new TaskRunnable(21, copy));
                return;
            }
            case 21:
                FileUtils.pendingArray = (SparseArray) container;
                return;
            case 22: {
                DispatchReceiver receiver = (DispatchReceiver) container;
                ImageLoaderHelper imageLoaderHelper = (ImageLoaderHelper) receiver.payload;
                imageLoaderHelper.reload();
                return;
            }
            case 23: {
                DispatchReceiver receiver = (DispatchReceiver) container;
                // Locale data is synced only when the configured time zone no longer equals the
                // current default.
                if (!((Analytics) receiver.payload).settings.config.timeZone.equals(TimeZone.getDefault())) {
                    LocaleController.getInstance().sync();
                }
                return;
            }
            case 24: {
                ListController listController = (ListController) container;
                listController.manager.refresh(true, true, false, false);
                return;
            }
            case 25: {
                ItemModel itemModel = (ItemModel) container;
                ((ChatState) itemModel.chatState).refresh(true, true, false, false);
                return;
            }
            case 26: {
                PendingCheck pending = (PendingCheck) container;
                // While ChatListView is enabled, the check re-posts itself after 2000 ms and keeps
                // the new task in ChatState.pendingTask. Once it is disabled, the field is cleared
                // and ChatState.update(0) runs, ending the loop.
                if (ChatListView.getInstance().isEnabled()) {
                    ChatState.pendingTask = new TaskRunnable(26, pending);
                    AndroidUtilities.runDelayed(ChatState.pendingTask, 2000L);
                    return;
                }
                ChatState.pendingTask = null;
                ChatState.update(0);
                return;
            }
            case 27: {
                MediaEntry mediaEntry = (MediaEntry) container;
                try {
                    CompletionTask convertRunnable = new CompletionTask();
                    convertRunnable.payload = mediaEntry;
                    // The conversion runs on its own named thread, but join blocks this caller
                    // until it finishes. A failure starting the thread or an InterruptedException
                    // from join is logged; exceptions thrown inside the thread are not caught
                    // here.
                    Thread videoConvertThread = new Thread(convertRunnable, "VideoConvertRunnable");
                    videoConvertThread.start();
                    videoConvertThread.join();
                } catch (Exception ex) {
                    Logger2.log(ex);
                }
                return;
            }
            case 28: {
                CancelHandle handle = (CancelHandle) container;
                // Only a handle that holds a resource is acted on. The cancelled flag is set
                // before onCancel runs, and the resource is released last.
                if (handle.resource != null) {
                    handle.cancelled = true;
                    Runnable onCancel = handle.onCancel;
                    if (onCancel != null) {
                        onCancel.run();
                    }
                    handle.resource.release();
                }
                return;
            }
            default: {
                io.sentry.internal.debugmeta.c holder = (io.sentry.internal.debugmeta.c) container;
                // Sets each filter in the controller's state back to its saved value.
                Iterator iterator = ((ChatController) holder.b_3).getState().items.iterator();
                while (iterator.hasNext()) {
                    DialogFilter dialogFilter = ((FilterHolder) iterator.next()).item;
                    dialogFilter.current = dialogFilter.saved;
                }
                int counterValue = ((IntHolder) holder.c).value;
                return;
            }
        }
    }
}
