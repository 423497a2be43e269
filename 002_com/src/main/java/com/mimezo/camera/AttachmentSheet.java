/*
 * Builds a camera-and-gallery attachment panel: a FrameLayout that hosts a small rounded camera
 * preview which can grow to fill the view, with shutter, flash and camera-switch controls, a mode
 * label and a strip of selected media. Selection lives in three static collections shared by every
 * instance: selectedMedia holds captured items in arrival order, selectedById maps id to item, and
 * selectedIds keeps ids in selection order. openCamera, setCameraOpenProgress and hideCamera do
 * nothing until checkCamera has created the preview. openCamera animates cameraOpenProgress from 0
 * to 1, setCameraOpenProgress turns that value into preview size, texture scale and translation,
 * and hideCamera reverses it and finally calls releaseCamera. addMedia, onCellClick and
 * toggleSelection change the selection and keep the mode label and the numbered checks in step.
 */
package com.mimezo.camera;

import com.mimezo.messenger.LocaleController;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.MediaMetadataRetriever;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.location.CallbackRef;
import com.mimezo.tasks.AnimationInterpolator;
import com.mimezo.tasks.ControlsPanel;
import com.mimezo.tasks.EdgeEffectFactory;
import com.mimezo.tasks.GridLayoutManager;
import com.mimezo.tasks.HintView;
import com.mimezo.tasks.ItemsRecyclerView;
import com.mimezo.tasks.RoundOutlineProvider;
import com.mimezo.tasks.ShutterButton;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.AppSettings;
import com.mimezo.tasks2.CommonUtils;
import com.mimezo.tasks2.MediaItem;
import com.mimezo.tasks2.MediaState;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.messenger.R;
import com.mimezo.cameraview.CameraController;
import com.mimezo.cameraview.CameraPreview;
import com.mimezo.schema.Channel;
import com.mimezo.schema.Identifiable;
import com.mimezo.chatui.BottomSheetLayout;
import com.mimezo.chatui.HostRef;
import com.mimezo.chatui.MediaViewer;
import com.mimezo.chatui.ThemeDelegate;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.clicks.Theme;
import com.mimezo.contacts2.MessageDialogs;
import com.mimezo.utils.jni.ImageUtilsJni;
import com.mimezo.gallery.GalleryAdapter;
import com.mimezo.host.SheetHost;
import com.mimezo.delegates.TaggedDelegate;
import com.mimezo.ui2.AttachmentCell;
import com.mimezo.ui2.SelectionListener;
import com.mimezo.ui2.TypedFrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Acts as its own SelectionListener (getSelectionListener returns this), so the gallery cells and
 * MediaViewer read selection state through the same object that owns the camera views.
 */
public final class AttachmentSheet extends FrameLayout implements CameraState, SelectionListener {
    /**
     * Items captured through addMedia, appended in order; getMedia and getMediaCount index into
     * this list, and a cell's Integer tag is used as a position in it.
     */
    public static final ArrayList selectedMedia = new ArrayList<>();
    /**
     * Presence of a media id as a key means that item is selected; its size is what onCellClick
     * compares against maxSelectedPhotos.
     */
    public static final HashMap selectedById = new HashMap<>();
    /**
     * Ids in the order they were selected; an id's index here is the check number shown on its
     * cell.
     */
    public static final ArrayList selectedIds = new ArrayList<>();
    public static int lastSelected = -1;
    public TimerTicker ticker;
    public int captureMode;
    /**
     * Holds the value returned by the last NotificationCenter.startRequest call and is passed back
     * into the next one when the camera opens or hides with animation.
     */
    public int requestId;
    /**
     * A negative value disables the limit, because onCellClick only checks the count when this is
     * zero or more.
     */
    public int maxSelectedPhotos;
    /**
     * When true and the sheet is in a chat, cells show their position in selectedIds instead of a
     * plain check.
     */
    public boolean allowOrder;
    public TaggedDelegate delegate;
    public AnimatorSet hintAnimator;
    public AnimatorSet thumbAnimator;
    public Runnable hideHintTask;
    public CameraPreview preview;
    public boolean paused;
    /**
     * previewOffsetX/previewOffsetY and previewWidth/previewHeight are written only by
     * setCameraOpenProgress and hold the left/top and right/bottom edges of the visible preview
     * area in the preview's own coordinates.
     */
    public float previewOffsetY;
    /**
     * Set while the open or hide animation starts; while it is set, onMeasure does not force the
     * preview to the full sheet size.
     */
    public boolean pickerOpening;
    public float previewHeight;
    /**
     * Set by openCamera and cleared by an immediate hideCamera; while true, dispatchTouchEvent
     * consumes every touch and checkCamera does not build a preview.
     */
    public boolean pickerOpened;
    public float previewWidth;
    /**
     * Chooses the full-size branch of setCameraOpenProgress; openCamera sets it before the first
     * progress update, and an immediate hideCamera clears it first.
     */
    public boolean expanded;
    public float previewOffsetX;
    /**
     * While true, hideCamera returns without doing anything.
     */
    public boolean locked;
    /**
     * Vertical translation the expanded preview ends at when progress reaches 1; openCamera zeroes
     * it and animated hideCamera stores the current translation so the collapse starts from where
     * the preview is.
     */
    public float savedTranslationY;
    public boolean measuring;
    /**
     * Result of the last checkCamera; releaseCamera does nothing unless it is true.
     */
    public boolean cameraAvailable;
    public boolean permissionDenied;
    public boolean blocked;
    /**
     * When true, releaseCamera saves a blurred thumbnail of the last frame before destroying the
     * preview, then clears this flag.
     */
    public boolean captureThumb;
    public boolean viewerOpened;
    public boolean cameraVisible;
    /**
     * 0 means the small collapsed preview and 1 means full size; ObjectAnimator drives it by the
     * property name "cameraOpenProgress" through reflection, so the setter and getter must keep
     * those names.
     */
    public float cameraOpenProgress;
    /**
     * X and Y translation of the collapsed preview; checkCamera applies it to a new preview and
     * setCameraOpenProgress interpolates away from it as progress rises.
     */
    public final float[] previewOffset = new float[2];
    /**
     * Gates selection in canSelect and onCellClick, and a new preview is drawn at 0.2 alpha and
     * disabled when it is false.
     */
    public boolean enabled = true;
    /**
     * Set by checkCamera when the camera is available but the sheet is paused, instead of building
     * the preview.
     */
    public boolean pendingInit = false;
    /**
     * Side of the square collapsed preview in pixels, used both as its layout size and as the
     * collapse target in previewBounds.
     */
    public int previewSize = AndroidUtilities.dp(40.0f);
    public int buttonSize = AndroidUtilities.dp(40.0f);
    /**
     * Slots 1 and 2 hold the collapsed preview's width and height that setCameraOpenProgress
     * scales from; slot 0 is zeroed when the camera opens and on an immediate hide.
     */
    public final int[] previewBounds = new int[5];
    /**
     * Two flash views stacked in the same spot; the open and hide animations fade only the first
     * one that is VISIBLE.
     */
    public final ImageView[] flashButtons = new ImageView[2];
    /**
     * Starts at 1; the first blocked selection in a slowmode channel shows the alert and moves it
     * to 2, after which the condition fails and the alert is not shown again.
     */
    public int slowmodeState;
    public boolean initialized;
    /**
     * Filled from the constructor's last argument and cast to Activity for permission requests,
     * preview creation and MediaViewer.
     */
    public final HostRef activityRef;
    public final Theme theme;
    /**
     * A non-null value is what makes isInChat return true.
     */
    public final HostRef hostRef;
    public final HintView hintView;
    public final TypedFrameLayout shutterPanel;
    public final TextView modeLabel;
    public final ControlsPanel controlsPanel;
    public final ShutterButton shutterButton;
    public final ImageView switchCameraButton;
    public final TextView tapHint;
    public final ItemsRecyclerView gallery;
    public final GalleryAdapter galleryAdapter;
    public final GridLayoutManager galleryLayout;

    /**
     * Children are added in z-order: hint, shutter panel, mode label, controls panel, then
     * gallery; checkCamera later inserts the preview at index 0 so it draws beneath all of them.
     * The camera controls start hidden and transparent until openCamera shows them.
     */
    public AttachmentSheet(Context context, HostRef hostRef, Theme session, HostRef hostRef2) {
        super(context);
        // Wraps this sheet as the shutter button's callback.
        CallbackRef callback = new CallbackRef(this);
        slowmodeState = 1;
        initialized = false;
        activityRef = hostRef2;
        theme = session;
        this.hostRef = hostRef;
        Paint bgPaint = new Paint(1);
        bgPaint.setColor(-2468275);
        hintView = new HintView(context, bgPaint, 1);
        AndroidUtilities.setVisualStyle(1.0f, hintView, false, false);
        hintView.setBackgroundResource(R.drawable.system);
        hintView.getBackground().setColorFilter(new PorterDuffColorFilter(1711276032, PorterDuff.Mode.MULTIPLY));
        hintView.setTextSize(1, 15.0f);
        hintView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        // Starts transparent so the hint stays invisible until it is animated in.
        hintView.setAlpha(0.0f);
        hintView.setTextColor(-1);
        hintView.setPadding(AndroidUtilities.dp(24.0f), AndroidUtilities.dp(5.0f), AndroidUtilities.dp(10.0f), AndroidUtilities.dp(5.0f));
        addView(hintView, LayoutHelper.createFrame(-2, -2.0f, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0.0f, 16.0f, 0.0f, 0.0f));
        // The shutter panel stays gone and transparent until openCamera makes it visible and fades
        // it in.
        shutterPanel = new TypedFrameLayout(this, context, 11);
        shutterPanel.setVisibility(View.GONE);
        shutterPanel.setAlpha(0.0f);
        addView(shutterPanel, LayoutHelper.createFrame(-1, 126, Gravity.LEFT | Gravity.BOTTOM));
        modeLabel = new TextView(context);
        modeLabel.setBackgroundResource(R.drawable.photos_rounded);
        modeLabel.setVisibility(View.GONE);
        modeLabel.setTextColor(-1);
        modeLabel.setGravity(Gravity.CENTER);
        // Pivot at the top-left corner so the -90 degree rotation in onLayout turns the label
        // around the point it is laid out at.
        modeLabel.setPivotX(0.0f);
        modeLabel.setPivotY(0.0f);
        modeLabel.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        modeLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.photos_arrow, 0);
        modeLabel.setCompoundDrawablePadding(AndroidUtilities.dp(4.0f));
        modeLabel.setPadding(AndroidUtilities.dp(16.0f), 0, AndroidUtilities.dp(16.0f), 0);
        addView(modeLabel, LayoutHelper.createFrame(-2, 38.0f, Gravity.TOP | Gravity.LEFT, 0.0f, 0.0f, 0.0f, 116.0f));
        // Each ButtonClickListener gets a distinct integer: 0 for the mode label, 1 for the switch
        // button, and 2 shared by both flash buttons.
        modeLabel.setOnClickListener(new ButtonClickListener(this, 0));
        controlsPanel = new ControlsPanel(context);
        controlsPanel.setVisibility(View.GONE);
        controlsPanel.setAlpha(0.0f);
        addView(controlsPanel, LayoutHelper.createFrame(-2, 50.0f, Gravity.TOP | Gravity.LEFT, 0.0f, 0.0f, 0.0f, 116.0f));
        // The same listener type is attached to the preview in checkCamera.
        controlsPanel.listener = new ControlsListener(this);
        shutterButton = new ShutterButton(context);
        shutterPanel.addView(shutterButton, LayoutHelper.createFrame(84, 84, Gravity.CENTER));
        shutterButton.callback = callback;
        shutterButton.setFocusable(true);
        shutterButton.setContentDescription(LocaleController.getString("AccDescrShutter", R.string.AccDescrShutter));
        shutterButton.setId(R.id.shutterButtonCamera);
        switchCameraButton = new ImageView(context);
        switchCameraButton.setId(R.id.switchCameraSourceButton);
        switchCameraButton.setScaleType(ImageView.ScaleType.CENTER);
        shutterPanel.addView(switchCameraButton, LayoutHelper.createFrame(48, 48, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        switchCameraButton.setOnClickListener(new ButtonClickListener(this, 1));
        switchCameraButton.setContentDescription(LocaleController.getString("AccDescrSwitchCamera", R.string.AccDescrSwitchCamera));
        // Both flash buttons sit at the same top-left spot and start invisible.
        for (int a = 0; a < 2; a++) {
            flashButtons[a] = new ImageView(context);
            flashButtons[a].setScaleType(ImageView.ScaleType.CENTER);
            flashButtons[a].setVisibility(View.INVISIBLE);
            shutterPanel.addView(flashButtons[a], LayoutHelper.createFrame(48, 48, Gravity.TOP | Gravity.LEFT));
            flashButtons[a].setOnClickListener(new ButtonClickListener(this, 2));
            flashButtons[a].setContentDescription("flash mode " + a);
        }
        tapHint = new TextView(context);
        tapHint.setTextSize(1, 15.0f);
        tapHint.setTextColor(-1);
        tapHint.setText(LocaleController.getString("TapForVideo", R.string.TapForVideo));
        tapHint.setShadowLayer(AndroidUtilities.dp(3.33333f), 0.0f, AndroidUtilities.dp(0.666f), 1275068416);
        tapHint.setPadding(AndroidUtilities.dp(6.0f), 0, AndroidUtilities.dp(6.0f), 0);
        shutterPanel.addView(tapHint, LayoutHelper.createFrame(-2, -2.0f, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0.0f, 0.0f, 0.0f, 16.0f));
        gallery = new ItemsRecyclerView(this, context, session, 14);
        gallery.setVerticalScrollBarEnabled(true);
        galleryAdapter = new GalleryAdapter(this, context);
        gallery.setAdapter(galleryAdapter);
        // The adapter loads its data before the layout manager is attached a few steps below.
        galleryAdapter.load();
        gallery.setClipToPadding(false);
        gallery.setPadding(AndroidUtilities.dp(8.0f), 0, AndroidUtilities.dp(8.0f), 0);
        // No item animator, so galleryAdapter.refresh() rebinds items without change animations.
        gallery.setItemAnimator(null);
        gallery.setLayoutAnimation(null);
        gallery.setOverScrollMode(View.OVER_SCROLL_NEVER);
        gallery.setVisibility(View.INVISIBLE);
        gallery.setAlpha(0.0f);
        addView(gallery, LayoutHelper.createFrame(-1, 80));
        // Starts with orientation 0, matching the horizontal padding set above; onMeasure switches
        // orientation and padding together when the sheet turns.
        galleryLayout = new GridLayoutManager(0, 4, false);
        gallery.setLayoutManager(galleryLayout);
        gallery.edgeEffectFactory = new EdgeEffectFactory(2);
    }

    /**
     * Expands the preview to fill the sheet and shows the camera controls, either by a 350 ms
     * animation of cameraOpenProgress from 0 to 1 or at once. Works only on a preview that exists
     * and reports itself initialized, otherwise nothing changes.
     */
    public static void openCamera(AttachmentSheet sheet, boolean animated) {
        View controlsPanel = sheet.controlsPanel;
        ImageView[] flashButtons = sheet.flashButtons;
        View shutterPanel = sheet.shutterPanel;
        ItemsRecyclerView gallery = sheet.gallery;
        View modeLabel = sheet.modeLabel;
        CameraPreview preview = sheet.preview;
        if (preview != null && preview.initialized) {
            sheet.tapHint.setVisibility(View.VISIBLE);
            // The gallery strip and mode label appear only when something is already selected; an
            // empty selection hides the gallery with GONE so onLayout uses the lower control
            // positions.
            if (selectedMedia.isEmpty()) {
                modeLabel.setVisibility(View.INVISIBLE);
                gallery.setVisibility(View.GONE);
            } else {
                modeLabel.setVisibility(View.VISIBLE);
                gallery.setVisibility(View.VISIBLE);
            }
            controlsPanel.setVisibility(View.VISIBLE);
            controlsPanel.setAlpha(0.0f);
            shutterPanel.setVisibility(View.VISIBLE);
            shutterPanel.setTag(null);
            // Collapsed bounds are reset to the standard square so the expansion always starts
            // from a previewSize-by-previewSize box.
            int[] bounds = sheet.previewBounds;
            bounds[0] = 0;
            bounds[2] = bounds[1] = sheet.previewSize;
            sheet.savedTranslationY = 0.0f;
            // Must be set before the first setCameraOpenProgress call so the full-size branch is
            // used.
            sheet.expanded = true;
            sheet.preview.roundRadius = -1;
            AndroidUtilities.prepareForFullscreen(sheet);
            if (animated) {
                // Progress is forced to 0 first so the first animated frame matches the collapsed
                // layout.
                sheet.setCameraOpenProgress(0.0f);
                sheet.pickerOpening = true;
                sheet.requestId = NotificationCenter.getInstance(UserConfig.selectedAccount).startRequest(sheet.requestId, null, true);
                ArrayList<Animator> animators = new ArrayList<>();
                animators.add(ObjectAnimator.ofFloat(sheet, "cameraOpenProgress", 0.0f, 1.0f));
                animators.add(ObjectAnimator.ofFloat(shutterPanel, View.ALPHA, 0.0f, 1.0f));
                animators.add(ObjectAnimator.ofFloat(modeLabel, View.ALPHA, 0.0f, 1.0f));
                animators.add(ObjectAnimator.ofFloat(gallery, View.ALPHA, 0.0f, 1.0f));
                // Only the first visible flash button is faded in, since the two share a position.
                for (int a = 0; a < 2; a++) {
                    if (flashButtons[a].getVisibility() == View.VISIBLE) {
                        animators.add(ObjectAnimator.ofFloat(flashButtons[a], View.ALPHA, 0.0f, 1.0f));
                        break;
                    }
                }
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animators);
                animatorSet.setDuration(350L);
                animatorSet.setInterpolator(AnimationInterpolator.DEFAULT);
                animatorSet.addListener(new CameraAnimListener(sheet, 3));
                animatorSet.start();
            } else {
                // Without animation the final state is applied directly, and the host sheet's
                // panel is refreshed right away.
                sheet.setCameraOpenProgress(1.0f);
                shutterPanel.setAlpha(1.0f);
                modeLabel.setAlpha(1.0f);
                gallery.setAlpha(1.0f);
                for (int a = 0; a < 2; a++) {
                    if (flashButtons[a].getVisibility() == View.VISIBLE) {
                        flashButtons[a].setAlpha(1.0f);
                        break;
                    }
                }
                ((BottomSheetLayout) ((SheetHost) sheet.delegate.target).bottomSheet).panel.refresh();
                sheet.preview.setSystemUiVisibility(1028);
            }
            // Set at the start of the animation too, so touches are consumed while the preview is
            // still growing.
            sheet.pickerOpened = true;
            sheet.preview.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    /**
     * Maps "on", "off" and "auto" to an icon, a view id and an accessibility label; any other
     * string leaves the view unchanged.
     */
    public static void setFlashIcon(ImageView view, String mode) {
        switch (mode) {
            case "on":
                view.setImageResource(R.drawable.flash_on);
                view.setId(R.id.flashOnState);
                view.setContentDescription(LocaleController.getString("AccDescrCameraFlashOn", R.string.AccDescrCameraFlashOn));
                return;
            case "off":
                view.setImageResource(R.drawable.flash_off);
                view.setId(R.id.flashOffState);
                view.setContentDescription(LocaleController.getString("AccDescrCameraFlashOff", R.string.AccDescrCameraFlashOff));
                return;
            case "auto":
                view.setImageResource(R.drawable.flash_auto);
                view.setId(R.id.flashAutoState);
                view.setContentDescription(LocaleController.getString("AccDescrCameraFlashAuto", R.string.AccDescrCameraFlashAuto));
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean canSelect() {
        if (enabled) {
            return true;
        }
        return false;
    }

    @Override
    public final ArrayList getSelectedIds() {
        return selectedIds;
    }

    @Override
    public final void onCellClick(AttachmentCell cell) {
        // Clicks are ignored while the sheet is disabled. The cell's tag must be an Integer, as it
        // is cast directly.
        if (enabled) {
            int tag = (Integer) cell.getTag();
            MediaItem media = cell.media;
            Integer id = media.id;
            boolean containsKey = selectedById.containsKey(id);
            boolean checked = !containsKey;
            // A new selection is refused once the count reaches a non-negative limit; for example
            // with maxSelectedPhotos 1 and one item already chosen, tapping another item changes
            // nothing apart from the slowmode alert below.
            if (!containsKey && maxSelectedPhotos >= 0 && selectedById.size() >= maxSelectedPhotos) {
                if (allowOrder && isInChat()) {
                    Identifiable chat = ((BottomSheetLayout) ((SheetHost) hostRef.target).bottomSheet).chat;
                    if (chat instanceof Channel) {
                        Channel channel = (Channel) chat;
                        // The slowmode alert applies only to channels with slowmode enabled where
                        // the user is not privileged.
                        if (!CommonUtils.isPrivileged(chat) && channel.slowmodeEnabled && slowmodeState != 2) {
                            MessageDialogs.createSimpleAlert(preview.getContext(), LocaleController.getString("Slowmode", R.string.Slowmode),
                                    LocaleController.getString("SlowmodeSelectSendError", R.string.SlowmodeSelectSendError)).show();
                            if (slowmodeState == 1) {
                                slowmodeState = 2;
                                return;
                            }
                        }
                    }
                }
            } else {
                // Deselecting is always allowed, as is selecting below the limit.
                boolean inChat = isInChat();
                int num = -1;
                if (inChat && allowOrder) {
                    // For a new selection the number is the current size of selectedIds, the index
                    // the id will take; with two ids already chosen the new check shows index 2.
                    // Deselecting passes -1.
                    cell.setChecked(!containsKey ? selectedIds.size() : num, checked, true);
                } else {
                    cell.setChecked(-1, checked, true);
                }
                // toggleSelection updates the shared collections and the mode label after the
                // cell's check has been drawn.
                toggleSelection(media, tag);
            }
        }
    }

    @Override
    public final int getMediaCount() {
        // Counts captured items in selectedMedia, not the entries in selectedById.
        return selectedMedia.size();
    }

    @Override
    public final boolean isReadOnly() {
        return false;
    }

    @Override
    public final SelectionListener getSelectionListener() {
        return this;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Once the picker is open, every touch is reported as handled even if no child took it, so
        // it does not reach views behind the sheet.
        return super.dispatchTouchEvent(event) || pickerOpened;
    }

    @Override
    public final boolean isPlaying() {
        // True when the gallery layout manager has orientation 1, which onMeasure sets when the
        // sheet is wider than tall.
        return galleryLayout.orientation == 1;
    }

    @Override
    public final boolean hasCameraPermission() {
        return !permissionDenied;
    }

    @Override
    public final MediaItem getMedia(int index) {
        // Negative and out-of-range indices give null instead of throwing.
        if (index < 0) {
            return null;
        }
        if (index < selectedMedia.size()) {
            return (MediaItem) selectedMedia.get(index);
        }
        return null;
    }

    public float getCameraOpenProgress() {
        return cameraOpenProgress;
    }

    @Override
    public final HashMap getSelectedById() {
        return selectedById;
    }

    @Override
    public final Theme getTheme() {
        return theme;
    }

    @Override
    public final boolean isCameraEnabled() {
        return enabled;
    }

    @Override
    public final int getMode() {
        return 0;
    }

    @Override
    public final boolean isInChat() {
        return hostRef != null;
    }

    @Override
    public final boolean canUseCamera() {
        return !permissionDenied;
    }

    @Override
    public final int getPreviewSize() {
        return previewSize;
    }

    @Override
    public final boolean allowsOrder() {
        return allowOrder;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The hint's top margin follows the top system inset plus 2dp, or 16dp when no insets are
        // available; the new margin is read on the next layout pass.
        if (hintView != null) {
            ((ViewGroup.MarginLayoutParams) hintView.getLayoutParams()).topMargin = getRootWindowInsets() == null ? AndroidUtilities.dp(16.0f)
                    : getRootWindowInsets().getSystemWindowInsetTop() + AndroidUtilities.dp(2.0f);
        }
        // All bottom positions are measured from this edge, which excludes the status bar height.
        int bottomEdge = bottom - AndroidUtilities.statusBarHeight;
        int width = right - left;
        int height = bottomEdge - top;
        int labelX;
        int labelY;
        // Portrait stacks the controls from the bottom up; otherwise the same offsets are applied
        // from the right edge.
        if (width < height) {
            if (gallery.getVisibility() == View.VISIBLE) {
                // With the gallery visible, the 126dp shutter panel moves up 96dp to leave room
                // for the strip; without it, it occupies the bottom 126dp.
                shutterPanel.layout(0, bottomEdge - AndroidUtilities.dp(222.0f), width, bottomEdge - AndroidUtilities.dp(96.0f));
            } else {
                shutterPanel.layout(0, bottomEdge - AndroidUtilities.dp(126.0f), width, bottomEdge);
            }
            if (gallery.getVisibility() == View.VISIBLE) {
                // The 50dp controls panel sits above the shutter panel in both cases: 260 to 310dp
                // up with the gallery, 126 to 176dp up without it.
                controlsPanel.layout(0, bottomEdge - AndroidUtilities.dp(310.0f), width, bottomEdge - AndroidUtilities.dp(260.0f));
            } else {
                controlsPanel.layout(0, bottomEdge - AndroidUtilities.dp(176.0f), width, bottomEdge - AndroidUtilities.dp(126.0f));
            }
            // The 80dp-tall gallery starts 88dp above the bottom of the usable height, leaving an
            // 8dp gap below it.
            int galleryTop = height - AndroidUtilities.dp(88.0f);
            gallery.layout(0, galleryTop, gallery.getMeasuredWidth(), gallery.getMeasuredHeight() + galleryTop);
            // The label is centred horizontally, 167dp above the bottom edge, and moves a further
            // 96dp up when the gallery is shown.
            labelX = (width - modeLabel.getMeasuredWidth()) / 2;
            labelY = bottomEdge - AndroidUtilities.dp(167.0f);
            modeLabel.setRotation(0.0f);
            if (gallery.getVisibility() == View.VISIBLE) {
                labelY -= AndroidUtilities.dp(96.0f);
            }
        } else {
            if (gallery.getVisibility() == View.VISIBLE) {
                shutterPanel.layout(right - AndroidUtilities.dp(222.0f), 0, right - AndroidUtilities.dp(96.0f), height);
            } else {
                shutterPanel.layout(right - AndroidUtilities.dp(126.0f), 0, right, height);
            }
            if (gallery.getVisibility() == View.VISIBLE) {
                controlsPanel.layout(right - AndroidUtilities.dp(310.0f), 0, right - AndroidUtilities.dp(260.0f), height);
            } else {
                controlsPanel.layout(right - AndroidUtilities.dp(176.0f), 0, right - AndroidUtilities.dp(126.0f), height);
            }
            int galleryLeft = left + width - AndroidUtilities.dp(88.0f);
            gallery.layout(galleryLeft, 0, gallery.getMeasuredWidth() + galleryLeft, gallery.getMeasuredHeight());
            labelX = right - AndroidUtilities.dp(167.0f);
            // After a -90 degree turn around its top-left pivot the label extends upward from
            // labelY by its measured width, so adding half that width to half the height centres
            // it vertically; for a 200px label on a 1000px height it spans 400 to 600.
            labelY = height / 2 + modeLabel.getMeasuredWidth() / 2;
            modeLabel.setRotation(-90.0f);
            if (gallery.getVisibility() == View.VISIBLE) {
                labelX -= AndroidUtilities.dp(96.0f);
            }
        }
        modeLabel.layout(labelX, labelY, modeLabel.getMeasuredWidth() + labelX, modeLabel.getMeasuredHeight() + labelY);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // FrameLayout measures all children first; the calls below then replace the sizes of the
        // preview and the three control views.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        boolean portrait = MeasureSpec.getSize(widthMeasureSpec) < MeasureSpec.getSize(heightMeasureSpec);
        // The preview is forced to full size only once the picker is open and no open or hide
        // animation has started.
        if (preview != null && pickerOpened && !pickerOpening) {
            preview.measure(MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.EXACTLY));
        }
        // Marks the span in which children are measured.
        measuring = true;
        if (portrait) {
            shutterPanel.measure(MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(126.0f), MeasureSpec.EXACTLY));
            controlsPanel.measure(MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(50.0f), MeasureSpec.EXACTLY));
            gallery.measure(MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(80.0f), MeasureSpec.EXACTLY));
            // Padding, orientation and adapter refresh change together and only when the
            // orientation differs, so repeated measure passes do not rebind the gallery.
            if (galleryLayout.orientation != 0) {
                gallery.setPadding(AndroidUtilities.dp(8.0f), 0, AndroidUtilities.dp(8.0f), 0);
                galleryLayout.setOrientation(0);
                galleryAdapter.refresh();
            }
        } else {
            shutterPanel.measure(MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(126.0f), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.EXACTLY));
            controlsPanel.measure(MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(50.0f), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.EXACTLY));
            gallery.measure(MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(80.0f), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.EXACTLY));
            if (galleryLayout.orientation != 1) {
                gallery.setPadding(0, AndroidUtilities.dp(8.0f), 0, AndroidUtilities.dp(8.0f));
                galleryLayout.setOrientation(1);
                galleryAdapter.refresh();
            }
        }
        measuring = false;
    }

    @Override
    public final int getStartOffset() {
        return 0;
    }

    // Returns the former position in the selection order when the item was deselected, otherwise -1.
    public final int toggleSelection(MediaItem media, int tag) {
        // Deselecting removes the id from selectedById and selectedIds but leaves selectedMedia
        // untouched; selecting appends to both. For example with selectedIds [5, 9, 12],
        // deselecting 9 returns 1 and the cell for 12 is renumbered from 2 to 1.
        Integer id = media.id;
        boolean containsKey = selectedById.containsKey(id);
        if (containsKey) {
            selectedById.remove(id);
            int index = selectedIds.indexOf(id);
            if (index >= 0) {
                selectedIds.remove(index);
            }
            updateModeLabel(false);
            if (isInChat()) {
                // Only in chat are the visible cells renumbered; each cell's tag is looked up as a
                // position in selectedMedia, and an id no longer selected gets -1.
                int childCount = gallery.getChildCount();
                for (int a = 0; a < childCount; a++) {
                    View child = gallery.getChildAt(a);
                    if (child instanceof AttachmentCell) {
                        AttachmentCell cell = (AttachmentCell) child;
                        MediaItem item = getMedia((Integer) cell.getTag());
                        if (item != null) {
                            cell.setCheckNumber(selectedIds.indexOf(item.id));
                        }
                    }
                }
            }
            // The item is reset only when the caller passes a non-negative position.
            if (tag >= 0) {
                media.reset();
            }
            return index;
        }
        // A new id goes to the end of the order, so it takes the highest check number.
        selectedById.put(id, media);
        selectedIds.add(id);
        updateModeLabel(true);
        return -1;
    }

    /**
     * Decides whether the camera can be used, optionally asks for the permission or starts the
     * camera, and builds the preview once if the camera is ready and the picker is closed. Passing
     * request = true is what triggers the permission dialog and camera start; otherwise the camera
     * starts only when auto-init is on in the settings.
     */
    public final void checkCamera(boolean request) {
        // With the camera turned off in the app settings, permission is not checked at all.
        if (!AppSettings.cameraEnabled) {
            cameraAvailable = false;
        } else {
            // A result other than 0 (PERMISSION_GRANTED) counts as denied.
            boolean denied = getContext().checkSelfPermission("android.permission.CAMERA") != 0;
            permissionDenied = denied;
            if (denied) {
                if (request) {
                    // Any failure here, including a missing activity, is swallowed and the camera
                    // simply stays unavailable.
                    try {
                        ((Activity) activityRef.get()).requestPermissions(new String[]{"android.permission.CAMERA"}, 18);
                    } catch (Exception ignored) {
                    }
                }
                cameraAvailable = false;
            } else {
                if (request || AppSettings.autoInitCamera) {
                    CameraController.getInstance().initCamera(null, false);
                }
                // Availability is whatever the controller reports immediately after the optional
                // start call.
                cameraAvailable = CameraController.getInstance().isInitialized();
            }
        }
        if (cameraAvailable && !pickerOpened) {
            // While paused, creation is deferred by recording pendingInit instead of touching
            // views.
            if (paused) {
                pendingInit = true;
            } else {
                Activity activity = (Activity) activityRef.get();
                // A preview is built only once and only while the activity is still available.
                if (preview == null && activity != null) {
                    preview = new CameraPreview(activity, false);
                    preview.cameraMode = AndroidUtilities.getCameraMode();
                    preview.setFocusable(true);
                    preview.roundRadius = 30;
                    preview.setOutlineProvider(new RoundOutlineProvider(this, 3));
                    preview.setClipToOutline(true);
                    preview.setContentDescription(LocaleController.getString("AccDescrInstantCamera", R.string.AccDescrInstantCamera));
                    // Inserted at index 0 so it draws under the controls, at the collapsed square
                    // size.
                    addView(preview, 0, new FrameLayout.LayoutParams(previewSize, previewSize));
                    preview.listener = new ControlsListener(this);
                    preview.setAlpha(enabled ? 1.0f : 0.2f);
                    preview.setEnabled(enabled);
                    // Applies the stored collapsed offset so the new preview appears where
                    // setCameraOpenProgress expects it.
                    preview.setTranslationX(previewOffset[0]);
                    preview.setTranslationY(previewOffset[1]);
                    preview.invalidate();
                }
                if (controlsPanel != null) {
                    controlsPanel.setOffset(0.0f, false);
                }
            }
        }
    }

    public void setCameraOpenProgress(float value) {
        // Without a preview, even the stored progress value is left unchanged.
        if (preview == null) {
            return;
        }
        cameraOpenProgress = value;
        float boundsWidth = previewBounds[1];
        float boundsHeight = previewBounds[2];
        float width = getMeasuredWidth();
        float height = getMeasuredHeight();
        float offsetX = previewOffset[0];
        float offsetY = previewOffset[1];
        float endTranslationY = savedTranslationY;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) preview.getLayoutParams();
        // Texture scale at progress 0, as the ratio of the preview's fit scale for the collapsed
        // bounds to its fit scale for the full sheet.
        float scale = preview.fitScale(boundsWidth, boundsHeight) / preview.fitScale(width, height);
        float heightRatio = boundsHeight / height;
        float widthRatio = boundsWidth / width;
        int newWidth;
        int newHeight;
        // When expanded, the preview view is always full size; the small look at low progress
        // comes from the translation plus the visible edges computed below. With width 1080,
        // collapsed width 120 and progress 0, translationX is offsetX minus 480, and the visible
        // area runs from 480 to 600 in preview coordinates, which lands at offsetX to offsetX plus
        // 120 on screen. At progress 1 the translation is 0 and the edges are 0 and 1080.
        if (expanded) {
            newWidth = (int) width;
            newHeight = (int) height;
            float inverse = 1.0f - value;
            float textureScale = scale * inverse + value;
            preview.texture.setScaleX(textureScale);
            preview.texture.setScaleY(textureScale);
            float startX = offsetX * inverse;
            preview.setTranslationX(0.0f * value + startX - (1.0f - (widthRatio * inverse + value)) * width / 2.0f);
            float startY = offsetY * inverse;
            preview.setTranslationY(endTranslationY * value + startY - (1.0f - (heightRatio * inverse + value)) * height / 2.0f);
            previewOffsetY = startY - preview.getTranslationY();
            previewHeight = height * value + ((offsetY + boundsHeight) * inverse - preview.getTranslationY());
            previewOffsetX = startX - preview.getTranslationX();
            previewWidth = width * value + ((offsetX + boundsWidth) * inverse - preview.getTranslationX());
        } else {
            newWidth = (int) boundsWidth;
            newHeight = (int) boundsHeight;
            preview.texture.setScaleX(1.0f);
            preview.texture.setScaleY(1.0f);
            previewOffsetY = 0.0f;
            previewHeight = height;
            previewOffsetX = 0.0f;
            previewWidth = width;
            preview.setTranslationX(offsetX);
            preview.setTranslationY(offsetY);
        }
        // requestLayout runs only when the size really changes, not on every animation frame.
        if (layoutParams.width != newWidth || layoutParams.height != newHeight) {
            layoutParams.width = newWidth;
            layoutParams.height = newHeight;
            preview.requestLayout();
        }
        // The outline is recomputed every call because the visible edges above change with
        // progress.
        preview.invalidateOutline();
        // Requires delegate and its target to be set, as they are dereferenced on every progress
        // update.
        BottomSheetLayout bottomSheet = (BottomSheetLayout) ((SheetHost) delegate.target).bottomSheet;
        bottomSheet.updateLayout(bottomSheet.getOffset());
    }

    /**
     * Collapses the preview back to the standard square. The animated path fades the controls and
     * runs cameraOpenProgress to 0 over 220 ms while expanded is still true, so the full-size
     * branch interpolates the shrink; the immediate path collapses, hides everything and then
     * releases the camera, which removes the preview.
     */
    public final void hideCamera(boolean animated) {
        if (!locked && preview != null) {
            // Collapse target is the standard square regardless of what bounds were used when
            // opening.
            previewBounds[1] = previewSize;
            previewBounds[2] = previewSize;
            // A pending auto-hide of the controls hint is cancelled so it cannot run after hiding.
            if (hideHintTask != null) {
                AndroidUtilities.cancelRunnable(hideHintTask);
                hideHintTask = null;
            }
            if (animated) {
                // Saved so the expanded branch of setCameraOpenProgress starts the shrink from the
                // current vertical position.
                savedTranslationY = preview.getTranslationY();
                pickerOpening = true;
                ArrayList<Animator> animators = new ArrayList<>();
                animators.add(ObjectAnimator.ofFloat(this, "cameraOpenProgress", 0.0f));
                animators.add(ObjectAnimator.ofFloat(shutterPanel, View.ALPHA, 0.0f));
                animators.add(ObjectAnimator.ofFloat(controlsPanel, View.ALPHA, 0.0f));
                animators.add(ObjectAnimator.ofFloat(modeLabel, View.ALPHA, 0.0f));
                animators.add(ObjectAnimator.ofFloat(gallery, View.ALPHA, 0.0f));
                for (int a = 0; a < 2; a++) {
                    if (flashButtons[a].getVisibility() == View.VISIBLE) {
                        animators.add(ObjectAnimator.ofFloat(flashButtons[a], View.ALPHA, 0.0f));
                        break;
                    }
                }
                requestId = NotificationCenter.getInstance(UserConfig.selectedAccount).startRequest(requestId, null, true);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animators);
                animatorSet.setDuration(220L);
                animatorSet.setInterpolator(AnimationInterpolator.DEFAULT);
                animatorSet.addListener(new CameraAnimListener(this, 4));
                animatorSet.start();
                return;
            }
            // Cleared before setting progress so the collapsed branch restores the square size and
            // stored offset.
            expanded = false;
            setCameraOpenProgress(0.0f);
            previewBounds[0] = 0;
            setCameraOpenProgress(0.0f);
            shutterPanel.setAlpha(0.0f);
            shutterPanel.setVisibility(View.GONE);
            controlsPanel.setAlpha(0.0f);
            controlsPanel.setTag(null);
            controlsPanel.setVisibility(View.GONE);
            gallery.setAlpha(0.0f);
            modeLabel.setAlpha(0.0f);
            gallery.setVisibility(View.GONE);
            for (int a = 0; a < 2; a++) {
                if (flashButtons[a].getVisibility() == View.VISIBLE) {
                    flashButtons[a].setAlpha(0.0f);
                    break;
                }
            }
            // Restores the small preview's rounded corners, accessibility and touch pass-through
            // before the camera is released.
            pickerOpened = false;
            preview.roundRadius = 30;
            preview.setSystemUiVisibility(1024);
            preview.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
            releaseCamera();
        }
    }

    /**
     * Tears down the preview, optionally saving a thumbnail first, but only when the camera was
     * available and a preview exists; afterwards checkCamera can build a new one.
     */
    public final void releaseCamera() {
        if (cameraAvailable) {
            CameraPreview cameraPreview = preview;
            if (cameraPreview != null) {
                if (captureThumb) {
                    // Save a small blurred snapshot of the last frame as the camera thumbnail.
                    try {
                        // The last frame is transformed by the preview's matrix, scaled to 80px
                        // wide with the same aspect, blurred and written as a JPEG to the cache
                        // directory; any failure is swallowed so teardown continues.
                        Bitmap bitmap = cameraPreview.texture.getBitmap();
                        if (bitmap != null) {
                            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                                    preview.matrix, true);
                            bitmap.recycle();
                            // Height keeps the aspect ratio: a 1080x1920 frame gives 1920 / 13.5 =
                            // 142, so an 80x142 thumbnail.
                            Bitmap scaled = Bitmap.createScaledBitmap(rotated, 80,
                                    (int) (rotated.getHeight() / (rotated.getWidth() / 80.0f)), true);
                            if (scaled != null) {
                                // createScaledBitmap can return its input when no scaling is
                                // needed, so the rotated bitmap is recycled only when a new one
                                // was made.
                                if (scaled != rotated) {
                                    rotated.recycle();
                                }
                                ImageUtilsJni.nativeBlurBitmap(scaled, 7, 1, scaled.getWidth(), scaled.getHeight(),
                                        scaled.getRowBytes());
                                File file = new File(AppContext.getCacheDir(), "cthumb.jpg");
                                // try-with-resources closes the stream even if compression throws.
                                try (FileOutputStream stream = new FileOutputStream(file)) {
                                    scaled.compress(Bitmap.CompressFormat.JPEG, 87, stream);
                                }
                                scaled.recycle();
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                // The thumbnail must be taken before destroy, while the texture still holds a
                // frame.
                preview.destroy(true);
                if (thumbAnimator != null) {
                    thumbAnimator.cancel();
                    thumbAnimator = null;
                }
                removeView(preview);
                preview = null;
                captureThumb = false;
            }
        }
    }

    /**
     * Adds a captured item to the selection, then either stays in the camera or opens MediaViewer.
     * With one item selected after the add, or none added but something already selected, the
     * viewer opens on the last item; from the second item on, the camera stays open and its zoom
     * and session are reset.
     */
    public final void addMedia(MediaItem media, boolean advance, boolean fromCamera) {
        BottomSheetLayout parentSheet = null;
        if (media != null) {
            int id = media.id;
            // A video is accepted only if MediaMetadataRetriever can open its path; the retriever
            // is released in every case.
            if (media.isVideo) {
                String path = media.path;
                String[] columns = MediaState.columns;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                boolean broken = false;
                try {
                    retriever.setDataSource(path);
                } catch (Exception e) {
                    CommonUtils.logError(e);
                    broken = true;
                } finally {
                    try {
                        retriever.release();
                    } catch (Throwable e) {
                        CommonUtils.logError(e);
                    }
                }
                // An unreadable video shows an alert and is not added to any collection.
                if (broken) {
                    SheetHost host = (SheetHost) delegate.target;
                    Context context = (Context) host.context;
                    BottomSheetLayout bottomSheet = (BottomSheetLayout) host.bottomSheet;
                    ThemeDelegate themeDelegate = bottomSheet.themeDelegate;
                    AlertDialog builder = new AlertDialog(0, context, themeDelegate);
                    builder.title = LocaleController.getString("BrokenFile", R.string.BrokenFile);
                    builder.message = LocaleController.getString("VideoLessThanOneSecond", R.string.VideoLessThanOneSecond);
                    builder.positiveButtonText = LocaleController.getString("OK", R.string.OK);
                    builder.positiveButtonListener = null;
                    bottomSheet.showDialog(builder);
                    return;
                }
            }
            // Added to all three collections together, then the gallery strip is rebound.
            selectedMedia.add(media);
            selectedById.put(id, media);
            selectedIds.add(Integer.valueOf(id));
            galleryAdapter.refresh();
        }
        if (media != null && selectedMedia.size() > 1) {
            updateModeLabel(false);
            if (preview != null) {
                // Zoom and the control offset are reset and the camera session refreshed, so the
                // next capture starts from default zoom.
                controlsPanel.setOffset(0.0f, false);
                preview.setZoomLevel(0.0f);
                CameraController.getInstance().updateSession(preview.surface);
            }
        } else if (!selectedMedia.isEmpty()) {
            // Opening the viewer from the first capture; it receives the same limit and ordering
            // flag as this sheet.
            viewerOpened = true;
            MediaViewer.getInstance().setParentActivity((Activity) activityRef.get());
            boolean inChat = isInChat();
            if (inChat) {
                MediaViewer.getInstance().parentSheet = (BottomSheetLayout) ((SheetHost) hostRef.target).bottomSheet;
            }
            MediaViewer viewer = MediaViewer.getInstance();
            viewer.maxSelectedPhotos = maxSelectedPhotos;
            viewer.allowOrder = allowOrder;
            int type;
            // Viewer type 2 and the chat sheet as parent inside a chat, type 5 with no parent
            // otherwise.
            if (isInChat()) {
                parentSheet = (BottomSheetLayout) ((SheetHost) hostRef.target).bottomSheet;
                type = 2;
            } else {
                type = 5;
            }
            ArrayList list = !selectedMedia.isEmpty() ? selectedMedia : new ArrayList<>(0);
            // The viewer always opens on the most recently added item.
            int index = selectedMedia.size() - 1;
            MediaViewer.getInstance().openMedia(list, index, type, false, new CaptureCallback(this, advance), parentSheet);
        }
    }

    public final void restoreControls() {
        // Fades the flash buttons, switch button and tap hint back in over 150 ms, hides the hint
        // view, stops and drops the ticker and restores the activity state.
        MediaState.getInstance().setActive(false);
        for (int a = 0; a < 2; a++) {
            flashButtons[a].animate().alpha(1.0f).translationX(0.0f).setDuration(150L).setInterpolator(AnimationInterpolator.DEFAULT).start();
        }
        ViewPropertyAnimator animator = switchCameraButton.animate().alpha(1.0f).translationX(0.0f).setDuration(150L);
        AnimationInterpolator interpolator = AnimationInterpolator.DEFAULT;
        animator.setInterpolator(interpolator).start();
        tapHint.animate().alpha(1.0f).setDuration(150L).setInterpolator(interpolator).start();
        AndroidUtilities.updateViewVisibility(hintView, false);
        AndroidUtilities.cancelRunnable(ticker);
        ticker = null;
        AndroidUtilities.restoreActivityState((Activity) activityRef.get());
    }

    public final void showControlsHint(boolean show) {
        // The controls panel's tag records whether it is shown: non-null means shown. If the panel
        // is already in the requested state, showing only restarts the 2-second hide timer and
        // hiding does nothing.
        if (controlsPanel.getTag() != null && show || controlsPanel.getTag() == null && !show) {
            if (show) {
                if (hideHintTask != null) {
                    AndroidUtilities.cancelRunnable(hideHintTask);
                }
                AndroidUtilities.runDelayed(hideHintTask = new HideHintRunnable(this, 0), 2000L);
                return;
            }
        } else {
            if (hintAnimator != null) {
                hintAnimator.cancel();
            }
            // The tag changes before the fade starts, so a second call during the 180 ms animation
            // sees the new state.
            controlsPanel.setTag(show ? Integer.valueOf(1) : null);
            hintAnimator = new AnimatorSet();
            hintAnimator.setDuration(180L);
            hintAnimator.playTogether(ObjectAnimator.ofFloat(controlsPanel, View.ALPHA, show ? 1.0f : 0.0f));
            hintAnimator.addListener(new CameraAnimListener(this, 0));
            hintAnimator.start();
            // Every show schedules an automatic hide after 2000 ms, cancelling any earlier timer
            // so only one is pending.
            if (show) {
                if (hideHintTask != null) {
                    AndroidUtilities.cancelRunnable(hideHintTask);
                }
                AndroidUtilities.runDelayed(hideHintTask = new HideHintRunnable(this, 1), 2000L);
            }
        }
    }

    public final void updateModeLabel(boolean added) {
        TextView label = modeLabel;
        if (label == null) {
            return;
        }
        // Scans the selection, stopping once both a video and a photo have been seen.
        boolean hasVideo = false;
        boolean hasPhoto = false;
        for (Map.Entry entry : (Set<Map.Entry>) selectedById.entrySet()) {
            if (((MediaItem) entry.getValue()).isVideo) {
                hasVideo = true;
            } else {
                hasPhoto = true;
            }
            if (hasVideo && hasPhoto) {
                break;
            }
        }
        // Mixed selections use the "Media" plural, videos only use "Videos", and everything else,
        // including an empty selection counted as 0, uses "Photos", all in upper case.
        if (hasVideo && hasPhoto) {
            label.setText(LocaleController.formatPluralString("Media", selectedById.size()).toUpperCase());
            return;
        }
        if (hasVideo) {
            label.setText(LocaleController.formatPluralString("Videos", selectedById.size()).toUpperCase());
            return;
        }
        label.setText(LocaleController.formatPluralString("Photos", selectedById.size()).toUpperCase());
    }
}
