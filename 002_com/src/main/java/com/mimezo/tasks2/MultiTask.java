/*
 * Packs several unrelated small jobs into one Runnable, chosen by kind. Each job reads one target
 * object, one int and one long. Kind 0 writes a location-sharing proximity to the database, 1
 * posts a value update event, 2 flushes the first delayed group message, 3 reacts to a native
 * video capturer state change, and 4 loads a bottom-sheet item for the UI thread. Any other kind
 * records a Sentry low-memory breadcrumb. Throwables escaping a branch are rethrown unchanged
 * through sneakyThrow.
 */
package com.mimezo.tasks2;

import com.mimezo.messenger.BuildVars;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;

import com.mimezo.api2.MessagesList;
import com.mimezo.calls.CameraCapture;
import com.mimezo.calls.CameraCapture2;
import com.mimezo.calls.ScreenCapture;
import com.mimezo.calls.VideoCapture;
import com.mimezo.calls.VideoSource2;
import com.mimezo.collections.ListUtils;
import com.mimezo.controllers.BaseController1;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.events.ValueUpdateEvent;
import com.mimezo.failures.Failure;
import com.mimezo.logging.ConstructorMarker;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.voip.VideoCapturerDevice;
import com.mimezo.schema.MessageItem;
import com.mimezo.outcome.Outcome;
import com.mimezo.outcome.UnitValue;
import com.mimezo.sheets.BottomSheetLayout1;
import com.mimezo.sqlite.PreparedStatement;
import com.mimezo.ui.BaseLayout;
import com.mimezo.utils.MessageParams;

import io.sentry.Breadcrumb;
import io.sentry.SentryLevel;
import io.sentry.android.core.AppComponentsBreadcrumbsIntegration;

import java.util.ArrayList;

import org.webrtc.CapturerObserver;

public final class MultiTask implements Runnable {

    /**
     * Selects the branch in run. Each branch casts target to a different type, so a kind that does
     * not match the target's type fails with ClassCastException.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: proximity, event count, scheduled flag, capturer state, list
     * position or breadcrumb level.
     */
    public final int intArg;

    /**
     * Its meaning depends on kind: row uid, event value, group id, native pointer, item id or
     * breadcrumb timestamp.
     */
    public final long longArg;

    /**
     * Held as Object and checked only by the cast in the branch that kind selects.
     */
    public final Object target;

    /**
     * Takes the int before the long, the reverse of the other two constructors. The listener is
     * stored without a cast, so kind must name a branch whose cast accepts it.
     */
    public MultiTask(NotificationListener messageNotificationListener, int intArg, long longArg, int kind) {
        this.kind = kind;
        this.target = messageNotificationListener;
        this.intArg = intArg;
        this.longArg = longArg;
    }


    @Override
    public final void run() {
        // The whole switch sits in one try, so any Throwable, checked or not, reaches sneakyThrow.
        try {
            switch (kind) {
                case 0: {
                    BaseController locationController = (LocationSharingController) target;
                    int proximity = intArg;
                    long uid = longArg;
                    PreparedStatement statement = null;
                    try {
                        // The statement is prepared on each run and closed in finally whether step
                        // succeeds or throws. Failures are reported, not rethrown, so the task
                        // still returns normally.
                        statement = locationController.getStorage().database.prepare("UPDATE sharing_locations SET proximity = ? WHERE uid = ?");
                        statement.reset();
                        // Parameters are 1-based: index 1 is the proximity in SET and index 2 the
                        // uid in WHERE. A uid with no row updates nothing.
                        statement.bindInteger(1, proximity);
                        statement.bindLong(2, uid);
                        statement.step();
                    } catch (Exception e) {
                        ErrorLog.report(e);
                    } finally {
                        if (statement != null) {
                            statement.close();
                        }
                    }
                    return;
                }
                case 1: {
                    BaseController1 controller = (BaseController1) target;
                    long value = longArg;
                    int count = intArg;
                    // The value and count travel together in one ValueUpdateEvent on the
                    // controller's event bus.
                    controller.getEventBus().post(new ValueUpdateEvent(value, count));
                    return;
                }
                case 2: {
                    ChatHost2 chatController = (ChatHost2) target;
                    long groupId = longArg;
                    int scheduled = intArg;
                    // The send controller is looked up for the target's currentAccount. Delayed
                    // messages are keyed by the text group_ followed by the id, so groupId 42
                    // reads the key group_42.
                    ChatController2 sendController = ChatController2.getInstance(chatController.currentAccount);
                    ArrayList list = (ArrayList) sendController.delayedMessages.get("group_" + groupId);
                    // A missing or empty list means nothing is pending, and the task does nothing.
                    if (list != null && !list.isEmpty()) {
                        DelayedMessage delayedMessage = (DelayedMessage) list.get(0);
                        // The message object chosen by ListUtils.getAt with 1 supplies the final
                        // message id. Its params are marked final=1 before it is processed.
                        ChatItem chatItem = (ChatItem) ListUtils.getAt(1, delayedMessage.messageObjects);
                        delayedMessage.finalMessageId = chatItem.messageOwner.getId();
                        MessageParams.getParams(chatItem.messageOwner).put("final", "1");
                        MessagesList messagesList = new MessagesList();
                        messagesList.messages.add(chatItem.messageOwner);
                        // A nonzero scheduled value is passed as true. The one-message list is
                        // processed before sendDelayedMessage is called with true.
                        MessageUpdater.getInstance(chatController.currentAccount).processMessages(-2, 0, delayedMessage.dialogId, messagesList, false, scheduled != 0);
                        sendController.sendDelayedMessage(delayedMessage, true);
                    }
                    return;
                }
                case 3: {
                    VideoCapturerDevice videoCapturerDevice = (VideoCapturerDevice) target;
                    long passedPtr = longArg;
                    int newState = intArg;
                    Object unit = UnitValue.INSTANCE;
                    // A callback can name a pointer that is no longer current. A null or different
                    // nativePtr turns the whole case into a log line and nothing else.
                    Long nativePtr = videoCapturerDevice.nativePtr;
                    if (nativePtr == null || nativePtr.longValue() != passedPtr) {
                        if (BuildVars.LOGS_ENABLED) {
                            ToStringHelper.logger(videoCapturerDevice).warn("onStateChanged invoked with different ptr. Current ptr is " + videoCapturerDevice.nativePtr + ", passed ptr is " + passedPtr + ". Skipping...");
                        }
                    } else {
                        // state 2 means the capturer is active
                        final boolean active = newState == 2;
                        final VideoSource2 videoSource = videoCapturerDevice.videoSource;
                        if (videoSource instanceof ScreenCapture) {
                            ScreenCapture screenCapture = (ScreenCapture) videoSource;
                            // A screen source with width 0 has no size yet, so a copy carrying the
                            // current screen size replaces it before any later read.
                            if (screenCapture.width == 0) {
                                final Point size = VideoCapturerDevice.Companion.getScreenSize();
                                if (BuildVars.LOGS_ENABLED) {
                                    ToStringHelper.logger(videoCapturerDevice).debug("Screen capturer size is not set. New size is (" + size.x + ", " + size.y + ")...");
                                }
                                videoCapturerDevice.setVideoSource(ScreenCapture.copy(screenCapture, size.x, size.y, null, null, false, false, false, 124));
                            }
                        }
                        // videoSource is re-read after each setVideoSource, because each copy
                        // replaces the field and the later checks must see the newest one.
                        VideoSource2 currentSource = videoCapturerDevice.videoSource;
                        if (currentSource instanceof ScreenCapture) {
                            // An active state for a screen source marked for recreation, with no
                            // stored projection intent, cannot be served. The case returns without
                            // touching the source.
                            if (active && ((ScreenCapture) currentSource).needsRecreate && VideoCapturerDevice.mediaProjectionIntent == null) {
                                if (BuildVars.LOGS_ENABLED) {
                                    ToStringHelper.logger(videoCapturerDevice).debug("Ignoring stray ACTIVE for stopped screen capturer (no permission to recreate).");
                                }
                                return;
                            }
                            // Otherwise the screen source is replaced by a fresh copy that
                            // receives the active value.
                            videoCapturerDevice.setVideoSource(ScreenCapture.copy((ScreenCapture) currentSource, 0, 0, null, null, false, false, active, 63));
                        }
                        final VideoSource2 videoSource2 = videoCapturerDevice.videoSource;
                        // Only VideoCapture sources start or stop. Any other source must be
                        // CameraCapture2, which only logs; anything else throws.
                        if (videoSource2 instanceof VideoCapture) {
                            if (active) {
                                if (BuildVars.LOGS_ENABLED) {
                                    ToStringHelper.logger(videoCapturerDevice).debug("Starting capture with size (" + ((VideoCapture) videoSource2).getWidth() + ", " + ((VideoCapture) videoSource2).getHeight() + ")");
                                }
                                VideoSource2 startSource = videoCapturerDevice.videoSource;
                                if (startSource instanceof ScreenCapture) {
                                    ScreenCapture screenCapture2 = (ScreenCapture) startSource;
                                    // A stored projection intent, or a source marked for
                                    // recreation, triggers rebuilding the screen capturer. A
                                    // marked source with no intent becomes null, so no capture
                                    // starts.
                                    if (screenCapture2.needsRecreate || VideoCapturerDevice.mediaProjectionIntent != null) {
                                        Intent mediaProjectionIntent = VideoCapturerDevice.mediaProjectionIntent;
                                        if (mediaProjectionIntent == null) {
                                            if (BuildVars.LOGS_ENABLED) {
                                                ToStringHelper.logger(videoCapturerDevice).warn("Screen capturer needs recreate, but media projection permission is not set.");
                                            }
                                            screenCapture2 = null;
                                        } else {
                                            // The static intent is cleared before it is used, so
                                            // it is consumed at most once even if the rebuild
                                            // later fails.
                                            VideoCapturerDevice.mediaProjectionIntent = null;
                                            // When the old source is not marked for recreation,
                                            // its capturer and then its surface texture helper are
                                            // disposed first. Each dispose failure is caught and
                                            // only logged, so one failure blocks neither the other
                                            // dispose nor the rebuild.
                                            if (!screenCapture2.needsRecreate) {
                                                Object result;
                                                try {
                                                    screenCapture2.screenCapturer.dispose();
                                                    result = unit;
                                                } catch (Throwable e) {
                                                    result = Failure.createFailure(e);
                                                }
                                                Throwable error = Outcome.exceptionOrNull(result);
                                                if (error != null && BuildVars.LOGS_ENABLED) {
                                                    ToStringHelper.logger(videoCapturerDevice).warn("Unable to dispose previous screen capturer " + error);
                                                }
                                                try {
                                                    screenCapture2.surfaceTextureHelper.dispose();
                                                } catch (Throwable e) {
                                                    unit = Failure.createFailure(e);
                                                }
                                                Throwable helperError = Outcome.exceptionOrNull(unit);
                                                if (helperError != null && BuildVars.LOGS_ENABLED) {
                                                    ToStringHelper.logger(videoCapturerDevice).warn("Unable to dispose previous surface texture helper " + helperError);
                                                }
                                            }
                                            // The new source is set on the device before
                                            // initialization. It therefore stays set even when
                                            // initialization is skipped below.
                                            screenCapture2 = videoCapturerDevice.createScreenCapture(mediaProjectionIntent);
                                            videoCapturerDevice.setVideoSource(screenCapture2);
                                            // Initialization needs both an application context and
                                            // the native capturer observer. Without either,
                                            // screenCapture2 is nulled and capture does not start.
                                            Context context = AppContext.context;
                                            if (context != null) {
                                                CapturerObserver capturerObserver = videoCapturerDevice.capturerObserver;
                                                if (capturerObserver != null) {
                                                    if (BuildVars.LOGS_ENABLED) {
                                                        ToStringHelper.logger(videoCapturerDevice).debug("Initializing screen capturer...");
                                                    }
                                                    // The new capturer is initialized with the surface
                                                    // texture helper, the context and the observer.
                                                    screenCapture2.screenCapturer.initialize(screenCapture2.surfaceTextureHelper, context, capturerObserver);
                                                } else {
                                                    if (BuildVars.LOGS_ENABLED) {
                                                        ToStringHelper.logger(videoCapturerDevice).warn("Cannot recreate screen capturer: native capturer observer is null.");
                                                    }
                                                    screenCapture2 = null;
                                                }
                                            } else {
                                                screenCapture2 = null;
                                            }
                                        }
                                    }
                                    if (screenCapture2 != null) {
                                        // A source that is already capturing is left alone, so a
                                        // repeated active state does not call startCapture twice.
                                        if (screenCapture2.isCapturing) {
                                            if (BuildVars.LOGS_ENABLED) {
                                                ToStringHelper.logger(videoCapturerDevice).warn("startCapture requested while already capturing; ignoring");
                                            }
                                        } else {
                                            if (BuildVars.LOGS_ENABLED) {
                                                ToStringHelper.logger(videoCapturerDevice).debug("Starting screen capture with size (" + screenCapture2.width + ", " + screenCapture2.height + ")");
                                            }
                                            // Screen capture starts at the source's own width and
                                            // height at 30 frames per second. Camera capture below
                                            // uses a fixed 1280 by 720 at 30.
                                            screenCapture2.screenCapturer.startCapture(screenCapture2.width, screenCapture2.height, 30);
                                            // After starting, the device keeps a fresh copy of the
                                            // source built from screenCapture2.
                                            videoCapturerDevice.setVideoSource(ScreenCapture.copy(screenCapture2, 0, 0, null, null, true, false, false, 79));
                                        }
                                    }
                                } else if (startSource instanceof CameraCapture) {
                                    if (BuildVars.LOGS_ENABLED) {
                                        ToStringHelper.logger(videoCapturerDevice).debug("Starting camera capture with size (1280, 720)");
                                    }
                                    ((CameraCapture) startSource).capturer.startCapture(1280, 720, 30);
                                } else if (BuildVars.LOGS_ENABLED) {
                                    ToStringHelper.logger(videoCapturerDevice).debug("Wrong state for starting capture");
                                }
                            } else {
                                if (BuildVars.LOGS_ENABLED) {
                                    ToStringHelper.logger(videoCapturerDevice).debug("Stopping capture...");
                                }
                                VideoSource2 stopSource = videoCapturerDevice.videoSource;
                                if (stopSource instanceof ScreenCapture) {
                                    ScreenCapture screenCapture4 = (ScreenCapture) stopSource;
                                    // Stopping a screen source whose isCapturing is false is
                                    // ignored, mirroring the start guard.
                                    if (!screenCapture4.isCapturing) {
                                        if (BuildVars.LOGS_ENABLED) {
                                            ToStringHelper.logger(videoCapturerDevice).debug("stopCapture requested while screen capturer is not active; ignoring");
                                        }
                                    } else {
                                        if (BuildVars.LOGS_ENABLED) {
                                            ToStringHelper.logger(videoCapturerDevice).debug("Stopping screen capture...");
                                        }
                                        try {
                                            // lets javac accept catching the checked InterruptedException
                                            if (false) {
                                                throw (InterruptedException) null;
                                            }
                                            // An interrupted stop is logged and rethrown as
                                            // RuntimeException. In that case the old capturer is
                                            // not disposed and the source is not replaced.
                                            screenCapture4.screenCapturer.stopCapture();
                                        } catch (InterruptedException ex) {
                                            if (BuildVars.LOGS_ENABLED) {
                                                ToStringHelper.logger(videoCapturerDevice).reportException("Unable to stop screen capture", ex);
                                            }
                                            throw new RuntimeException(ex);
                                        }
                                        if (BuildVars.LOGS_ENABLED) {
                                            ToStringHelper.logger(videoCapturerDevice).debug("Disposing screen capturer after stop...");
                                        }
                                        Object result;
                                        // Both disposals run even if the first throws. Each
                                        // failure is only logged.
                                        try {
                                            screenCapture4.screenCapturer.dispose();
                                            result = unit;
                                        } catch (Throwable e) {
                                            result = Failure.createFailure(e);
                                        }
                                        Throwable error = Outcome.exceptionOrNull(result);
                                        if (error != null && BuildVars.LOGS_ENABLED) {
                                            ToStringHelper.logger(videoCapturerDevice).warn("Unable to dispose screen capturer " + error);
                                        }
                                        try {
                                            screenCapture4.surfaceTextureHelper.dispose();
                                        } catch (Throwable e) {
                                            unit = Failure.createFailure(e);
                                        }
                                        Throwable helperError = Outcome.exceptionOrNull(unit);
                                        if (helperError != null && BuildVars.LOGS_ENABLED) {
                                            ToStringHelper.logger(videoCapturerDevice).warn("Unable to dispose screen surface texture helper " + helperError);
                                        }
                                        // The source is replaced only after both disposals,
                                        // whether or not they failed.
                                        videoCapturerDevice.setVideoSource(ScreenCapture.copy(screenCapture4, 0, 0, null, null, false, true, false, 15));
                                    }
                                } else if (stopSource instanceof CameraCapture) {
                                    if (BuildVars.LOGS_ENABLED) {
                                        ToStringHelper.logger(videoCapturerDevice).debug("Stopping camera capture...");
                                    }
                                    ((CameraCapture) stopSource).capturer.stopCapture();
                                } else if (BuildVars.LOGS_ENABLED) {
                                    ToStringHelper.logger(videoCapturerDevice).debug("Wrong state for stopping capture");
                                }
                            }
                        } else {
                            if (!(videoSource2 instanceof CameraCapture2)) {
                                // Reached when the source is neither a VideoCapture nor a
                                // CameraCapture2. The exception escapes run through the outer
                                // catch.
                                throw new ParcelRuntimeException(6);
                            }
                            if (BuildVars.LOGS_ENABLED) {
                                ToStringHelper.logger(videoCapturerDevice).warn("onStateChanged is invoked while capturer device is inactive.");
                            }
                        }
                    }
                    return;
                }
                case 4: {
                    BaseLayout layout = (BottomSheetLayout1) target;
                    int position = intArg;
                    long itemId = longArg;
                    // The item is fetched on the current thread, then handed with its position and
                    // id to a CallbackTask on the UI thread.
                    MessageItem item = layout.getDataSource().getItem(position, itemId);
                    AndroidUtilities.runOnUIThread(new CallbackTask(layout, itemId, position, item, 9));
                    return;
                }
                default: {
                    AppComponentsBreadcrumbsIntegration appComponentsBreadcrumbsIntegration = (AppComponentsBreadcrumbsIntegration) target;
                    long timestamp = longArg;
                    int level = intArg;
                    // Nothing is recorded while the integration's b field is null. Otherwise a
                    // system breadcrumb is built from the timestamp with category device.event,
                    // message Low memory, action LOW_MEMORY, the given level and WARNING severity.
                    if (appComponentsBreadcrumbsIntegration.b != null) {
                        Breadcrumb breadcrumb = new Breadcrumb(timestamp);
                        breadcrumb.type = "system";
                        breadcrumb.category = "device.event";
                        breadcrumb.message = "Low memory";
                        breadcrumb.c("LOW_MEMORY", "action");
                        breadcrumb.c(level, "level");
                        breadcrumb.level = SentryLevel.WARNING;
                        appComponentsBreadcrumbsIntegration.b.c(breadcrumb, AppComponentsBreadcrumbsIntegration.e);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword is there only to satisfy the compiler's
            // flow analysis.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Always builds a kind 1 task for a BaseController1 target, taking the long before the int.
     */
    public MultiTask(BaseController1 controller, long longArg, int intArg, ConstructorMarker marker) {
        this.kind = 1;
        this.target = controller;
        this.longArg = longArg;
        this.intArg = intArg;
    }

    /**
     * General form for any kind. The target is checked only by the cast in run.
     */
    public MultiTask(Object target, long longArg, int intArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.longArg = longArg;
        this.intArg = intArg;
    }

    // rethrows checked exceptions from the capturer calls unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure removes the cast to T at runtime, so the original Throwable propagates as
        // is and no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
