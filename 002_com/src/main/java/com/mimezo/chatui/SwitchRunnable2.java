/*
 * Bundles many small deferred jobs behind one Runnable: the constructor stores a type code and a
 * target object, and run() switches on the code, casts the target to the class that case expects
 * and acts on it. Jobs range from starting animators and dismissing popups to building a blurred
 * button background, advancing spring animations one frame, resizing a dialog, recreating an
 * activity, loading emoji font metadata and ticking a call timer. Some cases pass work on: case 9
 * hands its result to SwitchRunnable type 27, case 11 posts a new frame callback, and the default
 * case schedules itself again. A type paired with a target of the wrong class fails with
 * ClassCastException when run() executes.
 */
package com.mimezo.chatui;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.StateSet;
import android.view.Choreographer;
import android.view.Window;
import android.view.WindowManager;

import com.mimezo.clicks.ActionSheet;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.clicks.Popup;
import com.mimezo.clicks.PopupHolder;
import com.mimezo.clicks.PopupMenu;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.progress.AnimationCallback;
import com.mimezo.auth.SignUpFragment;
import com.mimezo.contacts3.VisibilityCallback;
import com.mimezo.camera.CameraPreview;
import com.mimezo.camera.CameraThread;
import com.mimezo.chips.ChipsScrollView;
import com.mimezo.collection.LongSparseMap;
import com.mimezo.tasks.AvatarPopup;
import com.mimezo.components.DialogResizer;
import com.mimezo.components.DismissAction;
import com.mimezo.tasks.FloatPoint;
import com.mimezo.components.FragmentHolder;
import com.mimezo.tasks.ViewState;
import com.mimezo.emojidata.EmojiMetadata;
import com.mimezo.emojifont.FontRequestLoader;
import com.mimezo.fontcompat.Typefaces;
import com.mimezo.fonts.FontInfo;
import com.mimezo.frames.FrameCallbackAdapter;
import com.mimezo.groupcall5.GroupCallFragment;
import com.mimezo.groupcall5.PresenterState;
import com.mimezo.support.AppUtils;
import com.mimezo.support.Callback;
import com.mimezo.helpers.MetadataParser;
import com.mimezo.helpers.ThemeResolver;
import com.mimezo.lifecycle.RecreateTask;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.recreate.RecreateHelper;
import com.mimezo.recreate.RecreateWatcher;
import com.mimezo.scheduling.Scheduler;
import com.mimezo.settings2.SettingsAdapter;
import com.mimezo.springs.Spring;
import com.mimezo.springs.SpringModel;
import com.mimezo.springs.SpringMotion;
import com.mimezo.groupcall.PayloadTask;
import com.mimezo.tracing.TraceNames;
import com.mimezo.typeface.FontBuffers;
import com.mimezo.ui.VoIPPermissionActivity;
import com.mimezo.ui2.LayoutContainer;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Both fields are final, so one instance can be posted repeatedly and performs the same job each
 * time it runs.
 */
public final class SwitchRunnable2 implements Runnable {
    /**
     * Selects the case in run(); target must be of the class that case casts to.
     */
    public final int type;
    /**
     * The object the job acts on; several cases read one of its fields, such as fragment, delegate
     * or dialog, instead of using it directly.
     */
    public final Object target;

    public SwitchRunnable2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // The popup is opened with the stored payload only when the fragment still holds
                // one; otherwise the request is dropped without effect.
                AvatarRequest request = (AvatarRequest) target;
                AvatarPopup avatarPopup = request.fragment.avatarPopup;
                if (avatarPopup != null) {
                    avatarPopup.open(request.payload);
                    break;
                }
                break;
            case 1:
                ((LoadGate) this.target).ready = true;
                break;
            case 2:
                ((AnimatorSet) this.target).start();
                break;
            case 3:
                ((ChatFragment) ((FragmentHolder) this.target).fragment).refreshLayout();
                break;
            case 4:
                ((DelayedAction) this.target).perform();
                break;
            case 5:
                BlurTask blurTask = (BlurTask) this.target;
                BlurButtonHost blurHost = blurTask.host;
                // Runs once per host: the finished bitmap is stored in blurredBackground, so later
                // runs skip the whole pipeline, and nothing happens until contentView exists.
                if (blurHost.blurredBackground == null && blurHost.contentView != null) {
                    // The whole content view is rendered offscreen, then the button area is
                    // cropped using the button's on-screen coordinates as offsets into this
                    // bitmap, so that rectangle must lie inside the content view's measured size
                    // or createBitmap throws.
                    Bitmap screenBitmap = Bitmap.createBitmap(blurHost.contentView.getMeasuredWidth(), blurHost.contentView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    blurHost.contentView.draw(new Canvas(screenBitmap));
                    int[] location = new int[2];
                    blurHost.button.getLocationOnScreen(location);
                    Bitmap buttonBitmap = Bitmap.createBitmap(screenBitmap, location[0], location[1], blurHost.button.getMeasuredWidth(), blurHost.button.getMeasuredHeight());
                    // Kernel radius; if dp(2) gives 4 pixels, each output pixel averages a 9 by 9
                    // square, so area below is 81.
                    int radius = AndroidUtilities.dp(2.0f);
                    int width = buttonBitmap.getWidth();
                    int height = buttonBitmap.getHeight();
                    Bitmap blurredBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    int pixelCount = width * height;
                    int[] sourcePixels = new int[pixelCount];
                    // Both arrays are row-major with index x + y * width; blurredPixels starts all
                    // zero and the loops never write the band radius pixels wide along each edge,
                    // so that band stays fully transparent.
                    int[] blurredPixels = new int[pixelCount];
                    buttonBitmap.getPixels(sourcePixels, 0, width, 0, 0, width, height);
                    // Box blur that averages the square of pixels around each inner pixel
                    for (int y = radius; y < height - radius; y++) {
                        for (int x = radius; x < width - radius; x++) {
                            int red = 0;
                            int green = 0;
                            int blue = 0;
                            for (int dy = -radius; dy <= radius; dy++) {
                                for (int dx = -radius; dx <= radius; dx++) {
                                    int pixel = sourcePixels[(x + dx) + ((y + dy) * width)];
                                    red += Color.red(pixel);
                                    green += Color.green(pixel);
                                    blue += Color.blue(pixel);
                                }
                            }
                            int area = ((radius * 2) + 1) * ((radius * 2) + 1);
                            // Integer division truncates each channel mean, and alpha is forced to
                            // 255, so source transparency is not carried over.
                            blurredPixels[(y * width) + x] = Color.argb(255, red / area, green / area, blue / area);
                        }
                    }
                    blurredBitmap.setPixels(blurredPixels, 0, width, 0, 0, width, height);
                    // The blur is redrawn at the button's measured size through the task's paint,
                    // then the theme primary color at 8 percent opacity is laid over it as a tint.
                    Bitmap tintedBitmap = Bitmap.createBitmap(blurHost.button.getMeasuredWidth(), blurHost.button.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(tintedBitmap);
                    canvas.drawBitmap(blurredBitmap, 0.0f, 0.0f, blurTask.paint);
                    canvas.drawColor(AndroidUtilities.withOpacity(blurHost.getThemedColor("app_primary"), 0.08f));
                    // Half the height as corner radius makes the ends full semicircles, a pill
                    // shape; a 48 pixel high button gets a radius of 24.
                    int halfHeight = tintedBitmap.getHeight() / 2;
                    Bitmap roundedBitmap = Bitmap.createBitmap(tintedBitmap.getWidth(), tintedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas2 = new Canvas(roundedBitmap);
                    Paint paint = new Paint();
                    RectF rectF = new RectF(0.0f, 0.0f, (float) tintedBitmap.getWidth(), (float) tintedBitmap.getHeight());
                    paint.setAntiAlias(true);
                    canvas2.drawARGB(0, 0, 0, 0);
                    paint.setColor(-12434878);
                    canvas2.drawRoundRect(rectF, (float) halfHeight, (float) halfHeight, paint);
                    // SRC_IN keeps the tinted pixels only where the round rect was just drawn,
                    // clipping the bitmap to the pill, so the mask has to be drawn before the
                    // bitmap.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas2.drawBitmap(tintedBitmap, 0.0f, 0.0f, paint);
                    blurHost.blurredBackground = roundedBitmap;
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(blurHost.blurredBackground);
                    int containerColor = ThemeResolver.getColor(blurHost.resourcesProvider, "app_secondaryContainer");
                    RippleDrawable ripple = ThemeColors.createRippleDrawable(AndroidUtilities.dp(24.0f), AndroidUtilities.withOpacity(blurHost.getThemedColor("app_primary"), 0.08f), containerColor, containerColor);
                    // The first two state entries show the ripple and the wildcard entry falls
                    // back to the blurred bitmap; StateListDrawable uses the first matching entry,
                    // so the wildcard must stay last.
                    StateListDrawable stateListDrawable = new StateListDrawable();
                    stateListDrawable.addState(new int[]{16842919}, ripple);
                    stateListDrawable.addState(new int[]{16842913}, ripple);
                    stateListDrawable.addState(StateSet.WILD_CARD, bitmapDrawable);
                    blurHost.button.setBackground(stateListDrawable);
                    // Fades the button in over 200 ms, with AnimatorCallback type 21 holding the
                    // task as the animator's listener.
                    blurHost.button.animate().alpha(1.0f).setDuration(200L).setListener(new AnimatorCallback(21, blurTask)).start();
                    break;
                }
                break;
            case 6:
                CameraPreview cameraPreview = ((MainViews) this.target).cameraView;
                // The camera is set up again only when the camera or its surface is missing; the
                // follow-up message, carrying the device id, is sent only once a camera thread,
                // its session device and its handler all exist.
                if (cameraPreview.camera == null || cameraPreview.surface == null) {
                    cameraPreview.initCamera();
                    CameraThread cameraThread = cameraPreview.cameraThread;
                    if (cameraThread != null && cameraThread.session.device != null && cameraThread.handler != null) {
                        cameraThread.sendMessage(cameraThread.handler.obtainMessage(2, Integer.valueOf(cameraThread.session.device.id)));
                        break;
                    }
                }
                break;
            case 7:
                PendingRunner runner = (PendingRunner) ((DelegateHolder) this.target).delegate;
                Runnable pendingAction = runner.pendingAction;
                // The action runs once and is then cleared, so running this job again does
                // nothing; if the action throws, the field keeps it.
                if (pendingAction != null) {
                    pendingAction.run();
                    runner.pendingAction = null;
                    break;
                }
                break;
            case 8:
                ((LoadingCounter) this.target).pendingCount--;
                break;
            case 9:
                LocationCell cell = (LocationCell) this.target;
                String locality = null;
                try {
                    // getFromLocation asks for at most one address at the coordinates held in
                    // ThemeColors and blocks while it looks them up, which is why the result is
                    // handed back to the UI thread below.
                    List<Address> fromLocation = new Geocoder(AppContext.applicationContext, Locale.getDefault()).getFromLocation(ThemeColors.latitude, ThemeColors.longitude, 1);
                    if (fromLocation.size() > 0) {
                        locality = fromLocation.get(0).getLocality();
                    }
                } catch (Exception ignored) {
                }
                // locality stays null when the lookup throws, returns no address or the address
                // has no locality; the cell receives it on the UI thread through SwitchRunnable
                // type 27.
                AndroidUtilities.runOnUiThread(new SwitchRunnable(cell, 27, locality));
                break;
            case 10:
                ((VoIPPermissionActivity) this.target).finish();
                break;
            case 11:
                // Advances every registered spring by one frame; uptimeMillis becomes each
                // animation's lastFrameTime and uptimeMillis2 is compared against start delays.
                Spring animationHandler = (Spring) ((Spring) this.target).dispatcher.handler;
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList arrayList = animationHandler.animations;
                long uptimeMillis2 = SystemClock.uptimeMillis();
                for (int index = 0; index < arrayList.size(); index++) {
                    SpringMotion animation = (SpringMotion) arrayList.get(index);
                    if (animation != null) {
                        LongSparseMap longSparseMap = animationHandler.delays;
                        Long l = (Long) longSparseMap.get(animation);
                        // A spring with a delay entry is skipped this frame while its start time
                        // is now or later; once that time has passed the entry is removed, so it
                        // is not checked again.
                        if (l != null) {
                            if (l >= uptimeMillis2) {
                                continue;
                            } else {
                                longSparseMap.remove(animation);
                            }
                        }
                        float minValue = animation.minValue;
                        long lastFrameTime = animation.lastFrameTime;
                        // The first frame only records the time and applies the current value, so
                        // the next frame measures a real elapsed interval instead of the whole
                        // uptime.
                        if (lastFrameTime == 0) {
                            animation.lastFrameTime = uptimeMillis;
                            animation.setPropertyValue(animation.value);
                        } else {
                            animation.lastFrameTime = uptimeMillis;
                            float durationScale = SpringMotion.getHandler().durationScale;
                            // Elapsed time is divided by the animation duration scale: at scale
                            // 0.5, 16 ms elapsed counts as 32 ms. At scale 0 the largest int value
                            // is used, so the step covers as much time as possible.
                            long deltaTime = durationScale == 0.0f ? 2147483647L : (long) ((uptimeMillis - lastFrameTime) / durationScale);
                            // Float.MAX_VALUE in pendingPosition means no target change is
                            // waiting. When one is, the delta is split: the first half moves
                            // toward the old final position, then the new target is set and the
                            // pending marker reset, and the second half moves toward it. A 16 ms
                            // delta becomes two 8 ms steps, and an odd delta drops its last
                            // millisecond.
                            if (animation.pendingPosition != Float.MAX_VALUE) {
                                SpringModel force = animation.force;
                                double startValue = animation.value;
                                float startVelocity = animation.velocity;
                                long halfDelta = deltaTime / 2;
                                FloatPoint midState = force.updateValues(startValue, startVelocity, halfDelta);
                                SpringModel force2 = animation.force;
                                force2.finalPosition = animation.pendingPosition;
                                animation.pendingPosition = Float.MAX_VALUE;
                                FloatPoint endState = force2.updateValues(midState.value, midState.velocity, halfDelta);
                                animation.value = endState.value;
                                animation.velocity = endState.velocity;
                            } else {
                                FloatPoint state = animation.force.updateValues(animation.value, animation.velocity, deltaTime);
                                animation.value = state.value;
                                animation.velocity = state.velocity;
                            }
                            // Value is held between minValue and Float.MAX_VALUE both before the
                            // rest check and again after snapping, so a final position below
                            // minValue is raised to it.
                            animation.value = Math.max(animation.value, minValue);
                            animation.value = Math.min(animation.value, Float.MAX_VALUE);
                            float currentValue = animation.value;
                            float currentVelocity = animation.velocity;
                            SpringModel force3 = animation.force;
                            boolean finished;
                            // A spring counts as settled only when both its speed and its distance
                            // to the final position fall under their thresholds; it then snaps
                            // exactly to the final position with zero velocity.
                            if (Math.abs(currentVelocity) < force3.velocityThreshold && Math.abs(currentValue - ((float) force3.finalPosition)) < force3.valueThreshold) {
                                animation.value = (float) animation.force.finalPosition;
                                animation.velocity = 0.0f;
                                finished = true;
                            } else {
                                finished = false;
                            }
                            animation.value = Math.min(animation.value, Float.MAX_VALUE);
                            animation.value = Math.max(animation.value, minValue);
                            animation.setPropertyValue(animation.value);
                            if (finished) {
                                // endAnimation runs after the last setPropertyValue, so the
                                // property already shows the settled value.
                                animation.endAnimation(false);
                            }
                        }
                    }
                }
                // Null entries are skipped in the loop above and removed only here when listDirty
                // is set; walking backward keeps each removal from shifting entries not yet
                // checked.
                if (animationHandler.listDirty) {
                    for (int size = arrayList.size() - 1; size >= 0; size--) {
                        if (arrayList.get(size) == null) {
                            arrayList.remove(size);
                        }
                    }
                    // With no springs left, the scale listener is unregistered, but only on API 33
                    // and later.
                    if (arrayList.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        animationHandler.scaleListener.unregister();
                    }
                    animationHandler.listDirty = false;
                }
                // A new frame callback is posted only while springs remain, so the frame loop
                // stops by itself once the list is empty.
                if (arrayList.size() > 0) {
                    ((Choreographer) animationHandler.frameProvider.choreographer).postFrameCallback(new FrameCallbackAdapter(1, animationHandler.frameRunnable));
                    break;
                }
                break;
            case 12:
                ((Scheduler) this.target).runPending();
                break;
            case 13:
                AlertDialog alertDialog = (AlertDialog) ((DialogResizer) this.target).dialog;
                // Width is recomputed from the current display size: 356, 446 or 496 dp for
                // phones, small tablets and other tablets, capped at the display width minus
                // dp(56). With a 1080 pixel display, dp(56)=168 and dp(356)=1068, the cap of 912
                // wins; the background paddings are added so the card itself keeps that width.
                alertDialog.windowWidth = AndroidUtilities.displaySize.x;
                int maxWidth = alertDialog.windowWidth - AndroidUtilities.dp(56.0f);
                int min = Math.min(AndroidUtilities.isTablet() ? AndroidUtilities.isSmallTablet() ? AndroidUtilities.dp(446.0f) : AndroidUtilities.dp(496.0f) : AndroidUtilities.dp(356.0f), maxWidth);
                Window window = alertDialog.getWindow();
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(window.getAttributes());
                layoutParams.width = min + alertDialog.backgroundPaddings.left + alertDialog.backgroundPaddings.right;
                // If applying the attributes throws, the error is logged and the window keeps its
                // previous width.
                try {
                    window.setAttributes(layoutParams);
                    break;
                } catch (Throwable t) {
                    Logger2.error(t);
                    break;
                }
            case 14:
                ActionSheet sheet = (ActionSheet) ((DismissAction) this.target).dialog;
                // The dismiss listener is told before dismissInternal runs, and an exception from
                // dismissInternal is logged instead of propagated.
                DialogInterface.OnDismissListener onDismissListener = sheet.onDismissListener;
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(sheet);
                }
                try {
                    sheet.dismissInternal();
                    break;
                } catch (Exception e) {
                    Logger2.error(e);
                    break;
                }
            case 15:
                Popup popup = (Popup) this.target;
                try {
                    popup.sheet.dismissInternal();
                    break;
                } catch (Exception e2) {
                    Logger2.error(e2);
                    break;
                }
            case 16:
                PopupMenu menu = (PopupMenu) ((AnimationCallback) this.target).owner;
                menu.updateItems();
                menu.updateLayout();
                break;
            case 17:
                PopupMenu holderMenu = ((PopupHolder) this.target).menu;
                // Unlike type 18, which only dismisses the window, this also empties the menu
                // container.
                holderMenu.popupWindow.dismiss();
                holderMenu.container.removeAllViews();
                break;
            case 18:
                ((PopupHolder) this.target).menu.popupWindow.dismiss();
                break;
            case 19:
                ChatItem item = (ChatItem) this.target;
                // Removing the mapping and clearing attachedView drops the stored state's
                // reference to its view; an item with no stored state is ignored.
                ViewState viewState = (ViewState) ThemeColors.itemStates.remove(item);
                if (viewState != null) {
                    viewState.attachedView = null;
                    break;
                }
                break;
            case 20:
                final Drawable drawable = (Drawable) this.target;
                // The cached wallpaper is cleared before reloadWallpaper runs; the new drawable is
                // then applied, saved and announced through NotificationCenter.
                ThemeColors.cachedWallpaper = null;
                ThemeColors.reloadWallpaper();
                ThemeColors.applyWallpaper(null, null, drawable);
                ThemeColors.saveWallpaper(drawable);
                NotificationCenter.getInstance().postNotification(137);
                break;
            case 21:
                Activity activity = (Activity) this.target;
                // An activity that is already finishing is left alone.
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 28) {
                        activity.recreate();
                    } else {
                        // Before API 28 the activity is relaunched through reflection when possible
                        if ((sdk != 26 && sdk != 27 || RecreateHelper.relaunchMethod != null)
                                && (RecreateHelper.performStopMethod != null || RecreateHelper.performStopCompatMethod != null)) {
                            try {
                                // Reflection is attempted only when its handles exist: API 26 and
                                // 27 need relaunchMethod, and every version also needs one of the
                                // performStop methods. A null token or main thread, or any
                                // exception, leads to the plain recreate below.
                                final Object token = RecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    final Object activityThread = RecreateHelper.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        final Application application = activity.getApplication();
                                        // The watcher is registered for lifecycle callbacks before
                                        // recreation starts, and a RecreateTask with code 10 is
                                        // posted to the main handler to run after the current
                                        // message.
                                        final RecreateWatcher watcher = new RecreateWatcher(activity);
                                        application.registerActivityLifecycleCallbacks(watcher);
                                        RecreateHelper.mainHandler.post(new RecreateTask(watcher, token, false, 10));
                                        // API 26 and 27 invoke the relaunch method on the activity
                                        // thread with the token and fixed arguments; the other
                                        // versions below 28 call recreate.
                                        boolean relaunch = sdk == 26 || sdk == 27;
                                        try {
                                            if (!relaunch) {
                                                activity.recreate();
                                            } else {
                                                Method method = RecreateHelper.relaunchMethod;
                                                Object[] objArr = new Object[9];
                                                objArr[0] = token;
                                                objArr[1] = null;
                                                objArr[2] = null;
                                                objArr[3] = 0;
                                                Boolean bool = Boolean.FALSE;
                                                objArr[4] = bool;
                                                objArr[5] = null;
                                                objArr[6] = null;
                                                objArr[7] = bool;
                                                objArr[8] = bool;
                                                method.invoke(activityThread, objArr);
                                            }
                                        } finally {
                                            // The finally block posts the second RecreateTask with
                                            // the application and watcher even if recreation
                                            // throws. After success the return skips the fallback,
                                            // but a throw here is swallowed by the outer catch and
                                            // recreate then runs again below.
                                            RecreateHelper.mainHandler.post(new RecreateTask(application, watcher, false, 11));
                                        }
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                        activity.recreate();
                    }
                }
                break;
            case 22:
                FontRequestLoader loader = (FontRequestLoader) this.target;
                // A loader whose callback is already null is not fetched at all; this check and
                // each later callback use are made under the loader's lock.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontInfo fontInfo = loader.fetchFonts();
                    int resultCode = fontInfo.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any result code other than 0 is turned into an exception, which the outer
                    // catch reports through onError.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadata metadata;
                    try {
                        // Trace sections nest, and each beginSection has its endSection in a
                        // finally, so the sections stay balanced even when a step throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontInfo[] fonts = {fontInfo};
                        Trace.beginSection(TraceNames.sectionName("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = Typefaces.factory.createFromFontInfo(loader.context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = FontBuffers.mapFile(loader.context, fontInfo.uri);
                        // Both the memory-mapped font file and the typeface must exist before the
                        // metadata is parsed.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new EmojiMetadata(typeface, MetadataParser.parse(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock because it may have been cleared
                    // during the unlocked fetch; cleanUp follows delivery.
                    synchronized (loader.lock) {
                        Callback resultCallback = loader.callback;
                        if (resultCallback != null) {
                            resultCallback.onResult(metadata);
                        }
                    }
                    loader.cleanUp();
                } catch (Throwable error) {
                    // Any failure from fetching through parsing, including one thrown by onResult,
                    // goes to onError if a callback is still set, and cleanUp still runs.
                    synchronized (loader.lock) {
                        Callback errorCallback = loader.callback;
                        if (errorCallback != null) {
                            errorCallback.onError(error);
                        }
                    }
                    loader.cleanUp();
                }
                break;
            case 23:
                ((SignUpFragment) this.target).submitSignUp();
                break;
            case 24:
                // Clears the scrolling flag on the view state of every page in the pager.
                for (PageHolder page : ((PagerHost) this.target).pager.pages) {
                    page.view.state.scrolling = false;
                }
                break;
            case 25:
                ((PayloadTask) this.target).run();
                break;
            case 26:
                ((ChipsScrollView) this.target).fullScroll(130);
                break;
            case 27:
                ((LayoutContainer) this.target).requestLayout();
                break;
            case 28:
                SettingsAdapter settingsAdapter = (SettingsAdapter) this.target;
                settingsAdapter.refreshRows();
                VisibilityCallback callback2 = (VisibilityCallback) settingsAdapter.visibleRows;
                if (callback2 != null) {
                    // Rows are refreshed first, so the emptiness check sees the updated data list.
                    callback2.onEmptyChanged(((List) settingsAdapter.data).isEmpty());
                    break;
                }
                break;
            default:
                // Each run schedules itself again as type 29 one second later, until the screen has
                // left its stack (closed), when the chain ends.
                GroupCallFragment fragment = (GroupCallFragment) this.target;
                if (fragment.getParentLayout() == null) {
                    break;
                }
                // The timer is refreshed with the current presenter state before the next tick is
                // posted.
                fragment.updateCallTimer((PresenterState) fragment.presenterState);
                AppUtils.postDelayed(new SwitchRunnable2(29, fragment), 1000L);
                break;
        }
    }
}
