/*
 * Lays out a full-screen photo markup editor. A GL-backed DrawCanvasView takes freehand strokes,
 * an ItemContainer holds stickers and text items above it, and a color toolbar and a bottom action
 * bar sit around them. The constructor builds the canvas render state and all child views, then
 * restores previously saved stickers and text from ElementData. Canvas touches go through
 * handleCanvasTouch, which maps them into canvas coordinates and drives the stroke renderer. The
 * fields selected, editingText and the saved pivot, rotation, scale and text are shared by
 * selectEntity, startTextEditing, closeTextEditor and removeEntity, and undo entries for strokes
 * and items live in one ActionRunner keyed by item uuid. onMeasure fits the canvas to the screen,
 * setTransform applies an optional crop transform, and drawChild clips to the cropped area.
 */
package com.mimezo.chatui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Property;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mimezo.dispatch3.ActionRunner;
import com.mimezo.dispatch3.TypedDispatcher;
import com.mimezo.adapters.ComponentAdapter;
import com.mimezo.brushes.PresetBrush;
import com.mimezo.clicks.ColorMap;
import com.mimezo.clicks.ColorPopupWindow;
import com.mimezo.clicks.PopupContentView;
import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.glmath.MatrixUtils;
import com.mimezo.ui2.ModeFrameLayout;
import com.mimezo.credential.CanvasListener;
import com.mimezo.messenger.R;
import com.mimezo.paint.BrushTool;
import com.mimezo.paint.CanvasRenderer;
import com.mimezo.paint.CanvasState;
import com.mimezo.paint.ColorSpec;
import com.mimezo.paint.ColorSwatch;
import com.mimezo.paint.DrawCanvasView;
import com.mimezo.paint.EraserTool;
import com.mimezo.paint.RenderState;
import com.mimezo.paint.RenderThread;
import com.mimezo.paint.StrokePath;
import com.mimezo.paint.StrokePoint;
import com.mimezo.paintviews.ColorToolbar;
import com.mimezo.paintviews.EditableItem;
import com.mimezo.paintviews.ImageItem;
import com.mimezo.paintviews.ItemContainer;
import com.mimezo.paintviews.RotationGestureDetector;
import com.mimezo.paintviews.SelectionView;
import com.mimezo.paintviews.TextEditField;
import com.mimezo.paintviews.TextItem;
import com.mimezo.paintviews.ToolbarButtonListener;
import com.mimezo.paintviews.Transformable;
import com.mimezo.prefs.PreferenceHelper;
import com.mimezo.projection.MapProjection;
import com.mimezo.groupcall.TaskRunnable;
import com.mimezo.network.StartupTask;
import com.mimezo.support.ColorSchemeUtils;
import com.mimezo.support.DocumentUtils;
import com.mimezo.tasks.ActionClickListener;
import com.mimezo.tasks.ChoiceClickListener;
import com.mimezo.tasks.DeferredAction;
import com.mimezo.tasks.DismissListener2;
import com.mimezo.tasks.EditorCallback;
import com.mimezo.tasks.FadeListener2;
import com.mimezo.tasks.FloatPoint;
import com.mimezo.tasks.MenuItemView;
import com.mimezo.tasks.Placement;
import com.mimezo.tasks.RenderTask;
import com.mimezo.tasks.StickerView;
import com.mimezo.tasks.TextureListener;
import com.mimezo.tasks.TouchInterceptor;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.ElementData;
import com.mimezo.tasks2.ImageTransform;
import com.mimezo.tasks2.LooperThread;
import com.mimezo.tasks2.SwitchRunnable;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.tasks2.Utilities;
import com.mimezo.textures.Texture;
import com.mimezo.tl.DocumentAttribute;
import com.mimezo.schema.DocumentAttributeSticker;
import com.mimezo.schema.Identifiable2;
import com.mimezo.schema.MaskCoords;
import com.mimezo.ui.BubbleActivity;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.vision.AppHelper;

import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.Vector;

/**
 * Acts as the delegate for every sticker and text item it creates, so those items call back into
 * this view for selection, removal and popup menus.
 */
public final class PhotoEditorView extends FrameLayout implements Transformable {

    /**
     * Used by createText to turn input focus back on before a text item is added.
     */
    public final ChatListView owner;
    /**
     * Height in dp of the bottom action bar; onMeasure also counts it in the vertical inset while
     * the bar is visible.
     */
    private static final int ACTION_PANEL_DP = 72;

    public final ImageView toolButton;
    /**
     * May be null; getThemeColor and the toolbar icon color fall back to the global theme colors
     * in that case.
     */
    public final Theme palette;
    public final ColorProvider textColorProvider;
    /**
     * Tint for active icons; updateToolButton switches the tool button to this filter while an
     * item is selected.
     */
    public final PorterDuffColorFilter primaryFilter;
    /**
     * Tint for inactive icons; the tool button uses it when nothing is selected, and menu item
     * icons always use it.
     */
    public final PorterDuffColorFilter secondaryFilter;
    public final TextView cancelButton;
    /**
     * When true, the status-bar height is not reserved at the top in onMeasure, onLayout and
     * drawChild.
     */
    public final boolean inBubble;
    /**
     * Read by createSticker as a list of ColorSwatch entries that supply anchor points for mask
     * stickers; when it is null or empty, stickers are placed at the canvas center.
     */
    public ArrayList items;
    public int cropMode;
    /**
     * The item that currently owns a selection view in toolbarHolder, or null when nothing is
     * selected.
     */
    public EditableItem selected;
    public ColorPopupWindow popupWindow;
    /**
     * Output array reused by rotateScreenPoint, so each call overwrites the result of the previous
     * one.
     */
    public final float[] mappedPoint = new float[2];
    /**
     * Together with savedScale, savedPivot and savedText, captured by startTextEditing and put
     * back onto the text item by closeTextEditor.
     */
    public float savedRotation;
    public float savedScale;
    public boolean editingText;
    public FloatPoint savedPivot;
    public String savedText;
    public final Bitmap image;
    public final Bitmap overlayBitmap;
    public final DrawCanvasView canvasView;
    /**
     * Entry 0 becomes the active brush in the constructor; handleCanvasTouch checks for the
     * EraserTool entry to add extra end strokes.
     */
    public final BrushTool[] effects = {new io.sentry.hints.j(5), new PresetBrush(5), new AppHelper(5), new EraserTool()};
    /**
     * Undo store shared by stroke commits and item creation: an actions map keyed by item uuid
     * plus an order list of those uuids.
     */
    public final ActionRunner stickers;
    public final ColorToolbar toolbar;
    public final ItemContainer overlayContainer;
    public final ModeFrameLayout toolbarHolder;
    public final FrameLayout dimOverlay;
    public final ImageTransform transform;
    /**
     * Picks the default ColorSpec in createText: 0 gives black at toolbar position 0.85, and any
     * other value gives white at 1.0.
     */
    public int colorMode = 2;
    /**
     * Ratio of on-screen canvas width to canvasSize.x, computed in onMeasure and used to scale the
     * overlay container.
     */
    public float scale;
    /**
     * Canvas size in canvas units, cached on the first getCanvasSize call and never recomputed
     * afterwards.
     */
    public FloatPoint canvasSize;
    /**
     * Along with offsetY, written by setTransform and added to the clip origin in drawChild so the
     * clip follows the panned content.
     */
    public float offsetX;
    public float offsetY;
    /**
     * True only while onMeasure runs, so requestLayout calls triggered by child scale changes are
     * swallowed.
     */
    public boolean measuring;
    public final LooperThread logger;
    public final int layerIndex;
    public final FrameLayout dimmer;
    /**
     * Faded in and out by toggleCancelOverlay.
     */
    public final FrameLayout cancelOverlay;
    public final FrameLayout bottomBar;
    public final TextView doneButton;
    public PopupContentView popupContent;
    /**
     * Toolbar swatch remembered before a selected text item's color takes over the toolbar;
     * updateToolButton restores it once the selection is cleared.
     */
    public ColorSpec savedColor;
    public Rect contentBounds;
    public BigInteger bigValue;
    /**
     * Output array reused by getCenterLocation.
     */
    public final int[] locationBuffer = new int[2];

    /**
     * Order matters here: getCanvasSize must run before the restore loop and onMeasure, because
     * both read this.canvasSize, which is computed from the image. The image must therefore be
     * non-null. Saved items in list are recreated with select set to false, so they add no undo
     * entries and leave nothing selected.
     */
    public PhotoEditorView(ChatListView owner, Context context, Bitmap image, Bitmap overlayBitmap, int layerIndex, ArrayList list, ImageTransform transform, PaintEvents canvasEvents, ColorMap palette) {
        super(context);
        this.owner = owner;
        this.palette = palette;
        this.textColorProvider = new ColorProvider(2, this);
        this.primaryFilter = new PorterDuffColorFilter(ColorSchemeUtils.blendColors("app_surface", "app_onSurfaceVariant", 0.4F, palette), PorterDuff.Mode.MULTIPLY);
        this.secondaryFilter = new PorterDuffColorFilter(getThemeColor("app_onSurfaceVariant"), PorterDuff.Mode.MULTIPLY);
        this.inBubble = context instanceof BubbleActivity;
        this.transform = transform;
        // Background looper named "Paint"; release posts its final task here.
        this.logger = new LooperThread("Paint", true);
        this.layerIndex = layerIndex;
        this.image = image;
        this.overlayBitmap = overlayBitmap;
        // The undo store starts with an empty action map and an empty order list; EditorCallback
        // is its delegate.
        ActionRunner popupHost = new ActionRunner(12);
        popupHost.actions = new HashMap();
        popupHost.order = new ArrayList();
        this.stickers = popupHost;
        this.stickers.delegate = new EditorCallback(this);
        this.dimmer = new FrameLayout(context);
        // Translucent backdrop that starts invisible; startTextEditing shows it and
        // closeTextEditor hides it again.
        this.dimmer.setBackgroundColor(570425344);
        this.dimmer.setVisibility(View.INVISIBLE);
        addView(this.dimmer, LayoutHelper.createFrame(-1, -1));
        // First call to getCanvasSize, which fixes canvasSize from the image for the rest of the
        // view's life.
        FloatPoint size = getCanvasSize();
        CanvasState canvasState = new CanvasState();
        canvasState.textures = new int[1];
        canvasState.renderState = new RenderState();
        canvasState.size = size;
        // Four bytes per canvas pixel; for example, a 1280 x 960 canvas needs 4,915,200 bytes.
        canvasState.pixelBuffer = ByteBuffer.allocateDirect((int) size.x * (int) size.y * 4);
        canvasState.projection = MatrixUtils.createProjection(size.x, size.y);
        // Allocated only when the state has no vertex buffer yet; 32 bytes hold eight floats,
        // which are four x,y corner pairs.
        if (canvasState.vertexBuffer == null) {
            canvasState.vertexBuffer = ByteBuffer.allocateDirect(32);
            canvasState.vertexBuffer.order(ByteOrder.nativeOrder());
        }

        // Corners in the order (0,0), (w,0), (0,h), (w,h), matching the texture coordinates (0,0),
        // (1,0), (0,1), (1,1) below, so each vertex maps to the same texture corner.
        canvasState.vertexBuffer.putFloat(0.0f);
        canvasState.vertexBuffer.putFloat(0.0F);
        canvasState.vertexBuffer.putFloat(size.x);
        canvasState.vertexBuffer.putFloat(0.0f);
        canvasState.vertexBuffer.putFloat(0.0f);
        canvasState.vertexBuffer.putFloat(size.y);
        canvasState.vertexBuffer.putFloat(size.x);
        canvasState.vertexBuffer.putFloat(size.y);
        ((Buffer) canvasState.vertexBuffer).rewind();
        // Texture coordinates are written only when a buffer had to be allocated here; each put
        // advances the position, so the rewind afterwards sends readers back to the first float.
        if (canvasState.textureBuffer == null) {
            canvasState.textureBuffer = ByteBuffer.allocateDirect(32);
            canvasState.textureBuffer.order(ByteOrder.nativeOrder());
            canvasState.textureBuffer.putFloat(0.0f);
            canvasState.textureBuffer.putFloat(0.0f);
            canvasState.textureBuffer.putFloat(1.0F);
            canvasState.textureBuffer.putFloat(0.0f);
            canvasState.textureBuffer.putFloat(0.0f);
            canvasState.textureBuffer.putFloat(1.0F);
            canvasState.textureBuffer.putFloat(1.0F);
            canvasState.textureBuffer.putFloat(1.0F);
            ((Buffer) canvasState.textureBuffer).rewind();
        }

        // Starts transparent and invisible; the source image and the render state are attached
        // before any surface callback can fire.
        this.canvasView = new DrawCanvasView(context);
        this.canvasView.setOpaque(false);
        this.canvasView.bitmap = image;
        this.canvasView.canvasState = canvasState;
        canvasState.renderView = this.canvasView;
        this.canvasView.setSurfaceTextureListener(new TextureListener(3, this.canvasView));
        CanvasRenderer renderer = new CanvasRenderer();
        // Room for three stroke points, the window that handleCanvasTouch fills before calling
        // smoothenAndPaintPoints.
        renderer.points = new StrokePoint[3];
        renderer.mappedPoint = new float[2];
        renderer.canvasView = this.canvasView;
        this.canvasView.renderer = renderer;
        canvasState.callback = new ComponentAdapter(23, this.canvasView);
        this.canvasView.listener = new CanvasListener(this, 2, canvasEvents);
        // Strokes and items share one undo store, so the undo button state comes from a single
        // list.
        this.canvasView.undoStore = this.stickers;
        this.canvasView.setVisibility(View.INVISIBLE);
        // The first brush in effects becomes the initial brush on both the view and the render
        // state.
        BrushTool brush = this.effects[0];
        this.canvasView.currentBrush = brush;
        canvasState.brush = brush;
        Texture brushTexture = canvasState.brushTexture;
        // Any existing brush texture is deleted and cleared, so a texture from another brush does
        // not stay attached to the new one.
        if (brushTexture != null) {
            brushTexture.deleteTexture(true);
            canvasState.brushTexture = null;
        }

        // Gravity 51 is top-left, but onLayout places this view explicitly anyway.
        addView(this.canvasView, LayoutHelper.createFrame(-1, -1, 51));
        MapProjection mapProjection = new MapProjection(10, this);

        // The scale and rotation detectors both report back to the container itself, which
        // forwards results to the MapProjection delegate.
        ItemContainer container = new ItemContainer(context);
        container.currentScale = 1.0F;
        container.scaleDetector = new ScaleGestureDetector(context, container);
        RotationGestureDetector rotationDetector = new RotationGestureDetector();
        rotationDetector.listener = container;
        container.rotationDetector = rotationDetector;
        container.delegate = mapProjection;
        this.overlayContainer = container;
        this.addView(this.overlayContainer);

        // Starts fully transparent and GONE; toggleCancelOverlay sets it VISIBLE before fading it
        // in.
        this.cancelOverlay = new FrameLayout(context);
        this.cancelOverlay.setAlpha(0.0f);
        this.cancelOverlay.setBackgroundColor(1711276032);
        this.cancelOverlay.setVisibility(View.GONE);
        this.addView(this.cancelOverlay);

        // Not added to this view; animateDimOverlay inserts it into the edited item's parent, just
        // below that item.
        this.dimOverlay = new FrameLayout(context);
        this.dimOverlay.setAlpha(0.0f);
        this.dimOverlay.setBackgroundColor(1711276032);
        this.dimOverlay.setVisibility(View.GONE);
        this.dimOverlay.setOnClickListener(new ActionClickListener(this, 2));

        // Holds the selection views that selectEntity adds; it is measured and laid out at the
        // canvas rectangle so the handles line up with the items.
        this.toolbarHolder = new ModeFrameLayout(context, 3);
        this.addView(this.toolbarHolder);

        // The toolbar's paints and rect are all created here before any drawing;
        // setWillNotDraw(false) lets the toolbar draw its own content.
        ColorToolbar colorToolbar = new ColorToolbar(context);
        colorToolbar.interpolator = new OvershootInterpolator(1.02F);
        colorToolbar.backgroundPaint = new Paint(1);
        Paint swatchPaint = colorToolbar.swatchPaint = new Paint(1);
        colorToolbar.swatchStrokePaint = new Paint(1);
        Paint outlinePaint = new Paint(1);
        colorToolbar.outlinePaint = outlinePaint;
        colorToolbar.rect = new RectF();
        colorToolbar.weight = 0.016773745F;
        colorToolbar.setWillNotDraw(false);
        // Same lookup as getThemeColor: the palette color if one exists, otherwise the global
        // theme color.
        Integer secondaryColor = palette != null ? palette.getColor("app_secondary") : null;
        int iconColor = secondaryColor != null ? secondaryColor.intValue() : ThemeColors.getColor("app_secondary", false);
        PorterDuffColorFilter iconFilter = new PorterDuffColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
        colorToolbar.shadowDrawable = colorToolbar.getResources().getDrawable(R.drawable.knob_shadow);
        swatchPaint.setColor(-1);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(AndroidUtilities.dp(1.0F));
        ImageView settingsButton = new ImageView(context);
        colorToolbar.settingsButton = settingsButton;
        settingsButton.setScaleType(ImageView.ScaleType.CENTER);
        settingsButton.setImageResource(R.drawable.brush);
        settingsButton.setColorFilter(iconFilter);
        settingsButton.setBackground(ThemeColors.createSelectorDrawable(ColorSchemeUtils.blendColorWithOnPrimaryContainer(palette, "app_onBackground"), 1, -1));
        colorToolbar.addView(settingsButton, LayoutHelper.createFrame(40, 40));
        settingsButton.setOnClickListener(new ToolbarButtonListener(colorToolbar, 0));
        ImageView undoButton = new ImageView(context);
        colorToolbar.undoButton = undoButton;
        undoButton.setScaleType(ImageView.ScaleType.CENTER);
        undoButton.setImageResource(R.drawable.player_arrow_previous);
        undoButton.setColorFilter(iconFilter);
        undoButton.setBackground(ThemeColors.createSelectorDrawable(ColorSchemeUtils.blendColorWithOnPrimaryContainer(palette, "app_onBackground"), 1, -1));
        colorToolbar.addView(undoButton, LayoutHelper.createFrame(40, 40));
        undoButton.setOnClickListener(new ToolbarButtonListener(colorToolbar, 1));
        // Restores the last toolbar position and weight from the "paint" preferences; the defaults
        // are 1.0 and the same weight value the toolbar was just given.
        SharedPreferences preferences = PreferenceHelper.getSharedPreferences(context, "context", "paint", 0, "getSharedPreferences(...)");
        colorToolbar.location = preferences.getFloat("last_color_location", 1.0F);
        colorToolbar.weight = preferences.getFloat("last_color_weight", 0.016773745F);
        colorToolbar.invalidate();
        // setLocation receives the restored location so the toolbar's derived state matches it.
        colorToolbar.setLocation(colorToolbar.location);
        this.toolbar = colorToolbar;
        this.addView(this.toolbar);

        // TypedDispatcher relays toolbar events back to this view.
        this.toolbar.delegate = new TypedDispatcher(11, this);

        this.bottomBar = new FrameLayout(context);
        // Full width, ACTION_PANEL_DP tall, anchored bottom-left (gravity 83).
        addView(this.bottomBar, LayoutHelper.createFrame(-1, ACTION_PANEL_DP, 83));

        TextView cancelBtn = new TextView(context);
        cancelBtn.setTextSize(1, 14.0F);
        cancelBtn.setTextColor(getThemeColor("app_primary"));
        cancelBtn.setGravity(17);
        int radius = AndroidUtilities.dp(20.0F);
        int containerColor = getThemeColor("app_secondaryContainer");
        cancelBtn.setBackground(ThemeColors.createRoundRectDrawable(radius, 0, containerColor, containerColor));
        cancelBtn.setPadding(AndroidUtilities.dp(20.0F), 0, AndroidUtilities.dp(20.0F), 0);
        cancelBtn.setText(LocaleController.getString("Cancel", R.string.Cancel).toUpperCase());
        cancelBtn.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        // Cancel sits at the bottom-left with 16 dp margins; Done below uses gravity 85 to sit at
        // the bottom-right.
        this.bottomBar.addView(cancelBtn, LayoutHelper.createFrame(-2, 40.0F, 83, 16.0F, 16.0F, 0.0F, 16.0F));
        this.cancelButton = cancelBtn;

        TextView doneBtn = new TextView(context);
        doneBtn.setTextSize(1, 14.0F);
        doneBtn.setTextColor(getThemeColor("app_onSecondaryContainer"));
        doneBtn.setGravity(17);
        radius = AndroidUtilities.dp(20.0F);
        int doneColor = getThemeColor("app_secondaryContainer");
        int donePressedColor = ColorSchemeUtils.blendColorWithOnPrimaryContainer(palette, "app_secondaryContainer");
        doneBtn.setBackground(ThemeColors.createRoundRectDrawable(radius, doneColor, donePressedColor, donePressedColor));
        doneBtn.setPadding(AndroidUtilities.dp(20.0F), 0, AndroidUtilities.dp(20.0F), 0);
        doneBtn.setText(LocaleController.getString("Done", R.string.Done));
        doneBtn.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        bottomBar.addView(doneBtn, LayoutHelper.createFrame(-2, 40.0F, 85, 0.0F, 16.0F, 16.0F, 16.0F));
        doneButton = doneBtn;

        // The emoji button exists only when the selected account has a nonzero stickerSetId.
        boolean hasEmojis = UserConfig.getInstance(UserConfig.selectedAccount).stickerSetId != 0L;
        if (hasEmojis) {
            ImageView emojiBtn = new ImageView(context);
            emojiBtn.setScaleType(ImageView.ScaleType.CENTER);
            emojiBtn.setImageResource(R.drawable.ic_sticker_24);
            emojiBtn.setColorFilter(primaryFilter);
            emojiBtn.setBackground(ThemeColors.createSelectorDrawable(ColorSchemeUtils.blendColorWithOnPrimaryContainer(palette, "app_onBackground"), 1, -1));
            // Centered (gravity 17) and 54 dp wide; the tool and text buttons are shifted by
            // margins on either side of it.
            bottomBar.addView(emojiBtn, LayoutHelper.createFrame(54, -1, 17));
            emojiBtn.setOnClickListener(new ActionClickListener(this, 3));
        }

        toolButton = new ImageView(context);
        toolButton.setScaleType(ImageView.ScaleType.CENTER);
        toolButton.setImageResource(R.drawable.brush);
        toolButton.setColorFilter(secondaryFilter);
        toolButton.setBackground(ThemeColors.createSelectorDrawable(ColorSchemeUtils.blendColorWithOnPrimaryContainer(palette, "app_onBackground"), 1, -1));
        // With center gravity, a right margin moves the button left: 56 dp when the emoji button
        // sits in the middle, otherwise 30 dp.
        bottomBar.addView(toolButton, LayoutHelper.createFrame(54, -1.0F, 17, 0.0F, 0.0F, hasEmojis ? 56.0F : 30.0F, 0.0F));
        toolButton.setOnClickListener(new ActionClickListener(this, 4));

        ImageView textBtn = new ImageView(context);
        textBtn.setScaleType(ImageView.ScaleType.CENTER);
        textBtn.setImageResource(R.drawable.add_text);
        textBtn.setColorFilter(primaryFilter);
        textBtn.setBackground(ThemeColors.createSelectorDrawable(ColorSchemeUtils.blendColorWithOnPrimaryContainer(palette, "app_onBackground"), 1, -1));
        // The mirror of the tool button: a left margin of 56 or 30 dp moves it right of center.
        bottomBar.addView(textBtn, LayoutHelper.createFrame(54, -1.0F, 17, hasEmojis ? 56.0F : 30.0F, 0.0F, 0.0F, 0.0F));
        textBtn.setOnClickListener(new ActionClickListener(this, 5));

        // Initial state: undo is disabled, the brush takes the toolbar's current swatch without
        // pushing it back to the toolbar, and the tool button icon matches an empty selection.
        this.toolbar.setUndoEnabled(false);
        setSwatch(this.toolbar.getSwatch(), false);
        this.updateToolButton();

        // restore the items saved with the photo
        if (list != null && !list.isEmpty()) {
            int count = list.size();

            for (int i = 0; i < count; ++i) {
                // Type 0 rebuilds a sticker and type 1 a text item; any other type is skipped.
                ElementData element = (ElementData) list.get(i);
                byte type = element.type;
                EditableItem item;
                if (type == 0) {
                    StickerView sticker = this.createSticker(element.parentObject, element.document, false);
                    item = sticker;
                    // Flag bit 2 flips the sticker's mirrored state, and the center image is
                    // invalidated so it redraws flipped.
                    if ((element.flags & 2) != 0) {
                        sticker.mirrored = !sticker.mirrored;
                        sticker.centerImage.invalidate();
                    }

                    // Stickers take their saved pixel size from the layout params; text items size
                    // themselves from their content.
                    ViewGroup.LayoutParams param = item.getLayoutParams();
                    param.width = element.width;
                    param.height = element.height;
                } else {
                    if (type != 1) {
                        continue;
                    }

                    TextItem textItem = this.createText(false);
                    item = textItem;
                    byte flags = element.flags;
                    // Bit 1 wins over bit 4: flags 1 or 5 give style 0, flags 4 gives style 2, and
                    // flags 0 gives style 1.
                    textItem.textStyle = (flags & 1) != 0 ? 0 : ((flags & 4) != 0 ? 2 : 1);
                    textItem.updateStyle();
                    String text = element.text;
                    textItem.editText.setText(text);
                    ColorSpec spec = textItem.colorSpec;
                    // The color is written into the item's existing spec, and updateStyle redraws
                    // the text with it.
                    spec.color = element.color;
                    textItem.colorSpec = spec;
                    textItem.updateStyle();
                }

                // x and y are fractions of the canvas size. For example, with x = 0.5, a 1280
                // canvas, width 200 and scale 0.5, the result is 640 - 0.5 * 200 / 2 = 590.
                item.setX(element.x * this.canvasSize.x - (1.0F - element.scale) * element.width / 2.0F);
                item.setY(element.y * this.canvasSize.y - (1.0F - element.scale) * element.height / 2.0F);
                // The center is the unscaled box center: 590 + 200 / 2 = 690 in the example above.
                FloatPoint center = new FloatPoint(item.getX() + element.width / 2, item.getY() + element.height / 2);
                item.position = center;
                item.updatePosition();
                item.setScaleX(element.scale);
                item.setScaleY(element.scale);
                // Saved rotation is in radians with the opposite sign; for example, π/2 becomes
                // -90 degrees.
                item.setRotation((float) (-element.rotation / 3.141592653589793 * 180.0));
            }
        }

        // The overlay ends construction invisible, like the canvas view.
        this.overlayContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Fades the cancel overlay over 200 ms. Showing makes it VISIBLE first; hiding only animates
     * the alpha, and the show flag is handed to FadeListener2.
     */
    public static void toggleCancelOverlay(PhotoEditorView editor, boolean show) {
        View target = editor.cancelOverlay;
        Property<View, Float> property = View.ALPHA;
        Animator animator;
        if (show) {
            target.setVisibility(View.VISIBLE);
            animator = ObjectAnimator.ofFloat(target, property, 0.0f, 1.0f);
        } else {
            animator = ObjectAnimator.ofFloat(target, property, 1.0f, 0.0f);
        }

        animator.addListener(new FadeListener2(editor, show, 0));
        animator.setDuration(200L);
        animator.start();
    }

    /**
     * The selected row gets a background of app_primaryInverse at 12% opacity; topRounded and
     * bottomRounded give 6-unit corners. A click reports index through ChoiceClickListener.
     */
    public final MenuItemView createMenuItem(int index, int iconRes, String label, boolean selected, boolean topRounded, boolean bottomRounded) {
        MenuItemView item = new MenuItemView(this.getContext(), 1);
        item.setOrientation(0);
        item.setBackground(ThemeColors.createCornerSelectorDrawable(ColorSchemeUtils.blendColorWithOnPrimaryContainer(palette, "app_surface2"), selected ? AndroidUtilities.withOpacity(this.getThemeColor("app_primaryInverse"), 0.12F) : 0, topRounded ? 6 : 0, bottomRounded ? 6 : 0));
        item.setOnClickListener(new ChoiceClickListener(this, index, 0));
        ImageView icon = new ImageView(this.getContext());
        icon.setScaleType(ImageView.ScaleType.CENTER);
        icon.setImageResource(iconRes);
        icon.setColorFilter(this.secondaryFilter);
        item.addView(icon, LayoutHelper.createLinear(-2, -2, 19, 16, 0, 16, 0));
        TextView labelView = new TextView(this.getContext());
        // textColorProvider yields a boxed Integer, which is unboxed for the label color.
        labelView.setTextColor(((Integer) this.textColorProvider.get()).intValue());
        labelView.setTextSize(1, 16.0F);
        labelView.setText(label);
        labelView.setMinWidth(AndroidUtilities.dp(70.0F));
        item.addView(labelView, LayoutHelper.createLinear(-2, -2, 19, 0, 0, 16, 0));
        return item;
    }

    /**
     * Without a transform this is the canvas center, for example (640, 480) for a 1280 x 960
     * canvas. Otherwise the crop translation is rotated back by orientation plus rotation, scaled
     * by canvas size and subtracted: translateX 0.1 at angle 0 gives cx = 640 - 128 = 512.
     */
    public final FloatPoint getCenterPoint() {
        FloatPoint size = this.getCanvasSize();
        float cx = size.x / 2.0F;
        float cy = size.y / 2.0F;
        ImageTransform t = this.transform;
        if (t != null) {
            float angle = (float) Math.toRadians(-(t.orientation + t.rotation));
            float x = (float) (t.translateX * Math.cos(angle) - t.translateY * Math.sin(angle));
            float y = (float) (t.translateX * Math.sin(angle) + t.translateY * Math.cos(angle));
            cx -= x * size.x;
            cy -= y * size.y;
        }

        return new FloatPoint(cx, cy);
    }

    /**
     * Does nothing unless text editing is active and the selection is a TextItem. When apply is
     * false the text reverts to savedText; if the result is blank the item is removed and
     * deselected, otherwise it returns to its saved pivot, rotation and scale.
     */
    public final void closeTextEditor(boolean apply) {
        if (this.editingText) {
            EditableItem item = this.selected;
            if (item instanceof TextItem) {
                TextItem textItem = (TextItem) item;
                TextEditField editField = textItem.editText;
                this.bottomBar.setVisibility(View.VISIBLE);
                AndroidUtilities.hideKeyboard(editField);
                editField.clearFocus();
                editField.clearFocus();
                editField.setEnabled(false);
                editField.setClickable(false);
                textItem.updateSelectionView();
                if (!apply) {
                    editField.setText(this.savedText);
                }

                // Text that is only whitespace counts as empty, so the item is dropped instead of
                // keeping an invisible box.
                if (editField.getText().toString().trim().length() == 0) {
                    this.overlayContainer.removeView(textItem);
                    this.selectEntity((EditableItem) null);
                } else {
                    textItem.position = this.savedPivot;
                    textItem.updatePosition();
                    textItem.setRotation(this.savedRotation);
                    textItem.applyScale(this.savedScale);
                    // The saved fields are reset so a later edit session starts from fresh values.
                    this.savedPivot = null;
                    this.savedRotation = 0.0F;
                    this.savedScale = 0.0F;
                }

                // The dim fade runs before editingText is cleared, and the dimmer backdrop is
                // hidden at the end.
                this.animateDimOverlay(false, textItem);
                this.editingText = false;
                this.savedText = null;
                this.dimmer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the canvas, overlay and selection-holder children are clipped, and only when a crop
     * transform exists; every other child draws unclipped.
     */
    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean shouldRestore = false;
        if (child == this.canvasView || child == this.overlayContainer || child == this.toolbarHolder) {
            ImageTransform t = this.transform;
            if (t != null) {
                // clip to the cropped part of the photo
                canvas.save();
                // Uses the same vertical centering as onLayout: status-bar padding at the top and
                // 140 dp reserved at the bottom.
                int topPadding = !this.inBubble ? AndroidUtilities.statusBarHeight : 0;
                int navBottom = AndroidUtilities.dpInt(140);
                int imageW = child.getMeasuredWidth();
                int imageH = child.getMeasuredHeight();
                // A 90 or 270 degree orientation swaps width and height, because the crop
                // fractions refer to the upright image.
                if (t.orientation == 90 || t.orientation == 270) {
                    int swap = imageH;
                    imageH = imageW;
                    imageW = swap;
                }
                // Example: child width 1000, widthFraction 0.5, transform scale 1 and child scaleX
                // 2 give a clip width of 1000.
                int w = (int) (child.getScaleX() * (imageW * t.widthFraction) / t.scale);
                int h = (int) (child.getScaleY() * (imageH * t.heightFraction) / t.scale);
                float x = (float) Math.ceil((this.getMeasuredWidth() - w) / 2.0F) + this.offsetX;
                float y = (this.getMeasuredHeight() - (topPadding + navBottom + h)) / 2.0F + topPadding + this.offsetY;
                // The clip rectangle is clamped to this view's bounds on all four sides.
                canvas.clipRect(Math.max(0.0F, x), Math.max(0.0F, y), Math.min(x + (float) w, (float) this.getMeasuredWidth()), Math.min((float) this.getMeasuredHeight(), y + (float) h));
                shouldRestore = true;
            }
        }

        // The canvas is saved before and restored after the child draws, so the clip does not leak
        // into later children.
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (shouldRestore) {
            canvas.restore();
        }

        return result;
    }

    /**
     * The mask coordinates come from the first sticker attribute of the document. By default the
     * sticker lands at the center point at scale 0.75 / transform scale, turned against the crop
     * rotation. When mask coordinates and anchor entries exist, it is placed relative to a free
     * anchor instead. With select true it is also added to the undo store and selected.
     */
    public final StickerView createSticker(Object data, Identifiable2 source, boolean select) {
        MaskCoords maskCoords = null;
        for (int index = 0; index < DocumentUtils.getAttributes(source).size(); ++index) {
            DocumentAttribute attribute = (DocumentAttribute) DocumentUtils.getAttributes(source).get(index);
            if (attribute instanceof DocumentAttributeSticker) {
                maskCoords = ((DocumentAttributeSticker) attribute).maskCoords;
                break;
            }
        }

        float scale = 0.75F;
        float rotation;
        ImageTransform t = this.transform;
        if (t != null) {
            rotation = -(t.orientation + t.rotation);
            scale = 0.75F / t.scale;
        } else {
            rotation = 0.0F;
        }

        FloatPoint origin = this.getCenterPoint();
        Placement role = new Placement(origin, scale, rotation);
        ItemContainer container = this.overlayContainer;
        if (maskCoords != null) {
            double maskY = maskCoords.y;
            double maskX = maskCoords.x;
            ArrayList faces = this.items;
            if (faces != null && faces.size() != 0) {
                int maskIndex = maskCoords.n;
                long attachId = source.getId();
                ColorSwatch shift;
                // starting at a random one, take the first anchor not already used by a sticker of the same kind
                search: {
                    // Only anchor indexes 0 to 3 are searched, and each entry is tried at most
                    // once, starting from a random index and wrapping around.
                    if (maskIndex >= 0 && maskIndex <= 3 && !this.items.isEmpty()) {
                        int size = this.items.size();
                        int cursor = Utilities.random.nextInt(size);
                        for (int remaining = size; remaining > 0; remaining--) {
                            shift = (ColorSwatch) this.items.get(cursor);
                            FloatPoint click;
                            if (maskIndex == 0) {
                                click = shift.firstAnchor;
                            } else if (maskIndex == 1) {
                                click = shift.secondAnchor;
                            } else if (maskIndex == 2) {
                                click = shift.thirdAnchor;
                            } else if (maskIndex == 3) {
                                click = shift.fourthAnchor;
                            } else {
                                click = null;
                            }

                            occupied: {
                                if (click != null) {
                                    // An anchor counts as taken when an ImageItem with the same
                                    // anchor index lies within 1.1 anchor widths of it, and that
                                    // item shows the same document or there is more than one entry
                                    // to choose from.
                                    float minimumDistance = shift.width * 1.1F;
                                    for (int childIndex = 0; childIndex < container.getChildCount(); ++childIndex) {
                                        View child = container.getChildAt(childIndex);
                                        if (child instanceof ImageItem) {
                                            ImageItem imageItem = (ImageItem) child;
                                            if (imageItem.anchor == maskIndex) {
                                                FloatPoint itemPosition = imageItem.position;
                                                float distance = (float) Math.hypot(itemPosition.x - click.x, itemPosition.y - click.y);
                                                if ((attachId == imageItem.document.getId() || this.items.size() > 1) && distance < minimumDistance) {
                                                    break occupied;
                                                }
                                            }
                                        }
                                    }
                                    // Leaving search with shift still set means this entry's
                                    // anchor is free and is used.
                                    break search;
                                }
                            }
                            cursor = (cursor + 1) % size;
                        }
                    }
                    // No free anchor was found, or maskIndex was out of range, so the default
                    // center placement stays.
                    shift = null;
                }

                if (shift != null) {
                    FloatPoint anchor;
                    if (maskIndex == 0) {
                        anchor = shift.firstAnchor;
                    } else if (maskIndex == 1) {
                        anchor = shift.secondAnchor;
                    } else if (maskIndex == 2) {
                        anchor = shift.thirdAnchor;
                    } else if (maskIndex == 3) {
                        anchor = shift.fourthAnchor;
                    } else {
                        anchor = null;
                    }

                    float width;
                    // Anchor index 1 uses the entry's secondWidth; the others use width.
                    if (maskIndex == 1) {
                        width = shift.secondWidth;
                    } else {
                        width = shift.width;
                    }

                    float angle = shift.angle;
                    // Scale is the anchor width divided by half the canvas width, times zoom. For
                    // example, width 320, a 1280 canvas and zoom 1.5 give 320 / 640 * 1.5 = 0.75.
                    float newScale = (float) (width / (float) Math.floor(this.getCanvasSize().x * 0.5) * maskCoords.zoom);
                    double radians = (float) Math.toRadians(angle);
                    // maskX moves the sticker along the anchor angle and maskY along the
                    // perpendicular, both in units of the anchor width. At angle 0, with width
                    // 100, maskX 0.5 and maskY -1, the sticker lands at anchor + (50, -100).
                    double perpendicular = 1.5707963267948966 - radians;
                    double sin = Math.sin(perpendicular);
                    double length = width;
                    float yOffset = (float) (Math.cos(perpendicular) * length * maskX);
                    double parallel = radians + 1.5707963267948966;
                    float xShift = (float) (Math.cos(parallel) * length * maskY);
                    float yShift = (float) (Math.sin(parallel) * length * maskY);
                    float px = anchor.x + (float) (sin * length * maskX) + xShift;
                    float py = anchor.y + yOffset + yShift;
                    origin = new FloatPoint(px, py);
                    role = new Placement(origin, newScale, angle);
                }
            }
        }

        Context context = this.getContext();
        FloatPoint position = (FloatPoint) role.position;
        float placementScale = role.scale;
        float placementRotation = role.rotation;
        // The pivot is half the canvas width, used for both coordinates.
        float pivotBase = (float) Math.floor(this.getCanvasSize().x * 0.5);
        StickerView sticker = new StickerView(this, context, position, placementScale, placementRotation, new FloatPoint(pivotBase, pivotBase), source, data);
        sticker.delegate = this;

        container.addView(sticker);
        // The undo entry is keyed by the sticker uuid and appended to the order list; TaskRunnable
        // 7 is then posted to the UI thread before the sticker is selected.
        if (select) {
            DeferredAction action = new DeferredAction(this, sticker, 1);
            ActionRunner undoStore = this.stickers;
            HashMap actions = (HashMap) undoStore.actions;
            UUID id = sticker.uuid;
            actions.put(id, action);
            ((ArrayList) undoStore.order).add(id);
            AndroidUtilities.runOnUIThread(new TaskRunnable(7, undoStore));
            this.selectEntity(sticker);
        }

        return sticker;
    }

    /**
     * Starts an empty text item at a free start position with a font size of canvas width / 9 (142
     * for a 1280 canvas) and a maximum width of canvas width - 20. With select true it is also
     * recorded for undo, selected, and put straight into editing.
     */
    public final TextItem createText(boolean select) {
        ChatListView owner = this.owner;
        // The owner's input view is made focusable first so the keyboard can open for the new
        // text.
        if (!owner.inputView.isFocusable()) {
            owner.enableFocus();
        }

        float weight = this.toolbar.getSwatch().weight;
        ColorSpec spec;
        if (this.colorMode == 0) {
            spec = new ColorSpec(0.85F, weight, -16777216);
        } else if (this.colorMode == 1) {
            spec = new ColorSpec(1.0F, weight, -1);
        } else {
            spec = new ColorSpec(1.0F, weight, -1);
        }

        FloatPoint canvasSize = this.getCanvasSize();
        TextItem item = new TextItem(this.getContext(), this.getStartPosition((EditableItem) null), (int) (canvasSize.x / 9.0F), "", spec, this.colorMode);
        item.delegate = this;
        int maxWidth = (int) (canvasSize.x - 20.0F);
        item.editText.setMaxWidth(maxWidth);
        this.overlayContainer.addView(item, LayoutHelper.createFrame(-2, -2));
        ImageTransform t = this.transform;
        // Under a crop transform the text is scaled by 1 / transform scale and turned against the
        // crop rotation so it appears upright at normal size.
        if (t != null) {
            item.setBaseScale(1.0F / t.scale);
            item.setRotation(-(t.orientation + t.rotation));
            item.updateSelectionView();
        }

        if (select) {
            DeferredAction action = new DeferredAction(this, item, 1);
            ActionRunner undoStore = this.stickers;
            HashMap actions = (HashMap) undoStore.actions;
            UUID id = item.uuid;
            actions.put(id, action);
            ((ArrayList) undoStore.order).add(id);
            AndroidUtilities.runOnUIThread(new TaskRunnable(7, undoStore));
            this.selectEntity(item);
            this.startTextEditing();
        }

        // Runs after selection, so when select is true the new item, now selected, also receives
        // the spec.
        this.setSwatch(spec, true);
        return item;
    }

    /**
     * Acts only when a text item is selected and no edit is in progress. The current text, pivot,
     * rotation and scale are saved for closeTextEditor. The item is then moved to the center,
     * upright and at a normal on-screen size, while the bottom bar is hidden and the keyboard
     * opens.
     */
    public final void startTextEditing() {
        if (this.selected instanceof TextItem && !this.editingText) {
            this.dimmer.setVisibility(View.VISIBLE);
            TextItem textItem = (TextItem) this.selected;
            String text = textItem.editText.getText().toString();
            TextEditField editField = textItem.editText;
            this.savedText = text;
            this.editingText = true;
            this.savedPivot = textItem.position;
            this.savedRotation = textItem.getRotation();
            this.savedScale = textItem.getScaleX();
            textItem.position = this.getCenterPoint();
            textItem.updatePosition();
            if (this.transform != null) {
                // Counter-rotating by the crop angle and scaling by 1 / transform scale cancel the
                // transform applied to the overlay.
                textItem.setRotation(-(this.transform.orientation + this.transform.rotation));
                textItem.applyScale(1.0F / this.transform.scale);
            } else {
                textItem.setRotation(0.0F);
                textItem.applyScale(1.0F);
            }

            this.bottomBar.setVisibility(View.GONE);
            this.animateDimOverlay(true, textItem);
            editField.setEnabled(true);
            editField.setClickable(true);
            editField.requestFocus();
            editField.setSelection(editField.getText().length());
            // SwitchRunnable 4 runs on the item after 300 ms, while focus and the keyboard are
            // requested right away.
            AndroidUtilities.runOnUIThreadDelayed(new SwitchRunnable(4, textItem), 300L);
            editField.requestFocus();
            AndroidUtilities.showKeyboard(editField);
        }
    }

    /**
     * Starts from the view's window location and adds half of its scaled size vector rotated by
     * the view rotation plus the crop rotation. For example, a 100 x 50 box at angle 0 gives the
     * location + (50, 25). The returned array is shared and is overwritten by the next call.
     */
    public final int[] getCenterLocation(View view) {
        int[] location = this.locationBuffer;
        view.getLocationInWindow(location);
        float angle = view.getRotation();
        if (this.transform != null) {
            angle += this.transform.rotation + this.transform.orientation;
        }

        angle = (float) Math.toRadians(angle);
        float width = this.overlayContainer.getScaleX() * (view.getScaleX() * (float) view.getWidth());
        float height = this.overlayContainer.getScaleY() * (view.getScaleY() * (float) view.getHeight());
        float deltaX = (float) ((double) width * Math.cos(angle) - (double) height * Math.sin(angle));
        float deltaY = (float) ((double) width * Math.sin(angle) + (double) height * Math.cos(angle));
        location[0] = (int) (deltaX / 2.0F + location[0]);
        location[1] = (int) (deltaY / 2.0F + location[1]);
        return location;
    }

    /**
     * The longer side becomes 1280 and the other side keeps the aspect ratio, rounded down. A 4000
     * x 3000 image gives 1280 x 960; 3000 x 4000 first gives a height of 1706, which exceeds 1280,
     * so the result is 960 x 1280. A 640 x 480 image also gives 1280 x 960.
     */
    public final FloatPoint getCanvasSize() {
        if (this.canvasSize != null) {
            return this.canvasSize;
        } else {
            // the longer side of the canvas is at most 1280
            Bitmap bitmap = this.image;
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            FloatPoint size = new FloatPoint(width, height);
            size.x = 1280.0F;
            size.y = (float) Math.floor(1280.0F * height / width);
            if (size.y > 1280.0F) {
                size.y = 1280.0F;
                size.x = (float) Math.floor(1280.0F * width / height);
            }

            this.canvasSize = size;
            return size;
        }
    }

    /**
     * The palette color is used when present; otherwise the global theme value is used.
     */
    public final int getThemeColor(String key) {
        Integer color = this.palette != null ? this.palette.getColor(key) : null;
        return color != null ? color : ThemeColors.getColor(key, false);
    }

    /**
     * Rotates the point about the display center by the negative overlay rotation. For example, on
     * a 1080 x 1920 display with overlay rotation 90, (540, 1060) maps to (640, 960). The result
     * lives in the shared mappedPoint array.
     */
    public final float[] rotateScreenPoint(float x, float y) {
        Point screen = AndroidUtilities.displaySize;
        float dx = x - screen.x / 2;
        float dy = y - screen.y / 2;
        float radians = (float) Math.toRadians(-this.overlayContainer.getRotation());
        this.mappedPoint[0] = (float) ((double) dx * Math.cos(radians) - (double) dy * Math.sin(radians)) + screen.x / 2;
        this.mappedPoint[1] = (float) ((double) dy * Math.cos(radians) + (double) dx * Math.sin(radians)) + screen.y / 2;
        return this.mappedPoint;
    }

    /**
     * Any selection is ended first: an open text editor is closed with its changes applied,
     * otherwise the item is deselected. The touch is then mapped into canvas coordinates and
     * handed to the stroke renderer, but only once its render thread is initialized and ready.
     */
    public final void handleCanvasTouch(MotionEvent event) {
        if (this.selected != null) {
            if (this.editingText) {
                this.closeTextEditor(true);
            } else {
                this.selectEntity((EditableItem) null);
            }
        }

        // map the touch into the unrotated, unscaled coordinates of the canvas
        float relativeX = (event.getX() - this.canvasView.getTranslationX() - this.getMeasuredWidth() / 2.0F) / this.canvasView.getScaleX();
        // Removes the canvas translation and top offset, measures from the canvas center and
        // divides by the view scale, so the rotation below turns the point about the center.
        float relativeY = (event.getY() - this.canvasView.getTranslationY() - this.canvasView.getTop() - this.canvasView.getMeasuredHeight() / 2.0F) / this.canvasView.getScaleY();
        float cosA = (float) Math.toRadians(-this.canvasView.getRotation());
        float rotatedX = this.canvasView.getMeasuredWidth() / 2.0F + (float) (relativeX * Math.cos(cosA) - relativeY * Math.sin(cosA));
        float rotatedY = this.canvasView.getMeasuredHeight() / 2.0F + (float) (relativeY * Math.cos(cosA) + relativeX * Math.sin(cosA));
        // A fresh event carries the mapped coordinates; it is recycled on every exit path below.
        MotionEvent rotated = MotionEvent.obtain(0L, 0L, event.getActionMasked(), rotatedX, rotatedY, 0);
        DrawCanvasView view = this.canvasView;
        if (rotated.getPointerCount() <= 1) {
            RenderThread renderThread = view.renderThread;
            if (renderThread != null && renderThread.initialized && renderThread.ready) {
                CanvasRenderer renderer = view.renderer;
                float scaleX = view.getScaleX();
                StrokePoint[] points = renderer.points;
                int action = rotated.getActionMasked();
                float x = rotated.getX();
                DrawCanvasView target = renderer.canvasView;
                // y is counted from the bottom edge before the inverse matrix maps the point into
                // canvas space.
                float y = target.getHeight() - rotated.getY();
                float[] mapped = renderer.mappedPoint;
                mapped[0] = x;
                mapped[1] = y;
                renderer.invertMatrix.mapPoints(mapped);
                StrokePoint location = new StrokePoint(mapped[0], mapped[1], 1.0);
                // Action codes are the MotionEvent values: 0 down, 1 up, 2 move, 3 cancel. Down
                // and move both fall through to the point-collecting code below.
                if (action != 0) {
                    if (action == 1) {
                        // An up with no movement is a tap: it only clears a selection if there is
                        // one, otherwise it paints a single edge point as a dot.
                        if (!renderer.hasMoved) {
                            CanvasListener listener = target.listener;
                            // a tap deselects the current item or else paints a single dot
                            tap: {
                                if (listener != null) {
                                    PhotoEditorView editor = (PhotoEditorView) listener.editor;
                                    boolean nothingSelected = editor.selected == null;
                                    if (!nothingSelected) {
                                        editor.selectEntity(null);
                                    }
                                    if (!nothingSelected) {
                                        break tap;
                                    }
                                }
                                location.edge = true;
                                StrokePath path = new StrokePath();
                                (path.points = new Vector<>()).add(location);
                                renderer.paintPath(path);
                            }
                            renderer.pointCount = 0;
                        } else if (renderer.pointCount > 0) {
                            renderer.smoothenAndPaintPoints(true);
                            if (target.currentBrush instanceof EraserTool) {
                                // arrow head at the end of the stroke
                                float arrowLength = target.brushSize * 4.5F;
                                float lastAngle = renderer.lastAngle;
                                StrokePoint last = points[renderer.pointCount - 1];
                                double lastX = last.x;
                                double lastY = last.y;
                                StrokePoint start = new StrokePoint(lastX, lastY, 0.800000011920929);
                                double angle = lastAngle;
                                double cos = Math.cos(angle - 2.356194490192345);
                                double length = arrowLength;
                                double leftY = Math.sin(angle - 2.5132741228718345) * length + lastY;
                                StrokePoint left = new StrokePoint(cos * length + lastX, leftY, 1.0);
                                left.edge = true;
                                StrokePoint[] leftPoints = {start, left};
                                renderer.paintPath(new StrokePath(leftPoints));
                                double rightX = Math.cos(angle + 2.356194490192345) * length + last.x;
                                double rightY = Math.sin(angle + 2.5132741228718345) * length + lastY;
                                StrokePoint right = new StrokePoint(rightX, rightY, 1.0);
                                right.edge = true;
                                StrokePoint[] rightPoints = {start, right};
                                renderer.paintPath(new StrokePath(rightPoints));
                            }
                        }
                        // Every finished up posts RenderTask 7 with the brush color to the render
                        // thread, then refreshes the undo button from the shared undo store.
                        renderer.pointCount = 0;
                        CanvasState state = target.canvasState;
                        int color = target.brushColor;
                        state.renderView.postToRenderThread(new RenderTask(state, color, 7));
                        renderer.beganDrawing = false;
                        CanvasListener listener = target.listener;
                        if (listener != null) {
                            PhotoEditorView editor = (PhotoEditorView) listener.editor;
                            editor.toolbar.setUndoEnabled(editor.stickers.canUndo());
                        }
                        rotated.recycle();
                        return;
                    }
                    if (action != 2) {
                        if (action != 3) {
                            rotated.recycle();
                            return;
                        }
                        // Cancel posts TaskRunnable 4 to the render thread and resets the stroke
                        // without the commit task used on up.
                        CanvasState state = target.canvasState;
                        state.renderView.postToRenderThread(new TaskRunnable(4, state));
                        renderer.pointCount = 0;
                        renderer.beganDrawing = false;
                        rotated.recycle();
                        return;
                    }
                }
                // The first down or move starts a stroke with a single point and asks for the
                // buffer to be cleared.
                if (!renderer.beganDrawing) {
                    renderer.beganDrawing = true;
                    renderer.hasMoved = false;
                    renderer.firstSegment = true;
                    renderer.lastLocation = location;
                    points[0] = location;
                    renderer.pointCount = 1;
                    renderer.clearBuffer = true;
                } else if (!(location.distanceTo(renderer.lastLocation) < AndroidUtilities.dp(5.0F) / scaleX)) {
                    // The first real movement deselects any item, so drawing and selection never
                    // overlap.
                    if (!renderer.hasMoved) {
                        CanvasListener listener = target.listener;
                        if (listener != null) {
                            PhotoEditorView editor = (PhotoEditorView) listener.editor;
                            if (editor.selected != null) {
                                editor.selectEntity(null);
                            }
                        }
                        renderer.hasMoved = true;
                    }
                    int count = renderer.pointCount;
                    points[count] = location;
                    // When the three-point window is full, lastAngle is set from the direction
                    // from the second to the third point, then the window is smoothed and painted.
                    if ((renderer.pointCount = count + 1) == 3) {
                        StrokePoint third = points[2];
                        double thirdY = third.y;
                        StrokePoint second = points[1];
                        renderer.lastAngle = (float) Math.atan2(thirdY - second.y, third.x - second.x);
                        renderer.smoothenAndPaintPoints(false);
                    }
                    renderer.lastLocation = location;
                }
            }
        }
        rotated.recycle();
    }

    /**
     * If the item is selected, its selection view is detached, an open text edit is closed without
     * applying (restoring the saved text), and the tool button is reset. The item then leaves the
     * container and its undo entry is dropped from both the map and the order list.
     */
    public final void removeEntity(EditableItem item) {
        EditableItem current = this.selected;
        if (item == current) {
            View selectionView = current.selectionView;
            if (selectionView != null) {
                if (selectionView.getParent() != null) {
                    ((ViewGroup) current.selectionView.getParent()).removeView(current.selectionView);
                }

                current.selectionView = null;
            }

            if (this.editingText) {
                this.closeTextEditor(false);
            }

            this.selected = null;
            this.updateToolButton();
        }

        this.overlayContainer.removeView(item);
        UUID itemId = item.uuid;
        ActionRunner undoStore = this.stickers;
        ((HashMap) undoStore.actions).remove(itemId);
        ((ArrayList) undoStore.order).remove(itemId);
        AndroidUtilities.runOnUIThread(new TaskRunnable(7, undoStore));
    }

    /**
     * Tapping the already selected item opens its context menu 32 dp above its center, unless text
     * is being edited. Any other call swaps the selection, removes a previously selected text item
     * whose text is empty, and returns whether anything changed. The result is false only when
     * nothing was selected and null is passed.
     */
    public final boolean selectEntity(EditableItem item) {
        boolean selectionChanged = false;
        EditableItem current = this.selected;
        if (current != null) {
            if (current == item) {
                if (!this.editingText) {
                    int[] anchor = this.getCenterLocation(current);
                    int xVal = anchor[0];
                    int yVal = anchor[1] - AndroidUtilities.dp(32.0F);
                    // Gravity 51 includes the top bit, so showPopupMenu centers the menu on x and
                    // raises it by its own height.
                    this.showPopupMenu(new DeferredAction(this, current, 0), this, 51, xVal, yVal);
                    return true;
                }

                return true;
            }

            View selectionView = current.selectionView;
            if (selectionView != null) {
                if (selectionView.getParent() != null) {
                    ((ViewGroup) current.selectionView.getParent()).removeView(current.selectionView);
                }

                current.selectionView = null;
            }

            selectionChanged = true;
        }

        // previous equals current here; an empty text item that loses the selection is deleted, so
        // blank boxes are not left behind.
        EditableItem previous = this.selected;
        this.selected = item;
        if (previous instanceof TextItem && TextUtils.isEmpty(((TextItem) previous).editText.getText().toString())) {
            this.removeEntity(previous);
        }

        if (this.selected != null) {
            SelectionView selectionView = this.selected.createSelectionView();
            this.selected.selectionView = selectionView;
            this.toolbarHolder.addView(selectionView);
            selectionView.updatePosition();
            View anchor = this.selected;
            // The selected item is moved to the last child index so it draws above the others.
            if (this.overlayContainer.indexOfChild(anchor) != this.overlayContainer.getChildCount() - 1) {
                this.overlayContainer.removeView(anchor);
                this.overlayContainer.addView(anchor, this.overlayContainer.getChildCount());
            }

            // A selected text item pushes its own color spec into the brush and the toolbar.
            if (this.selected instanceof TextItem) {
                this.setSwatch(((TextItem) this.selected).colorSpec, true);
            }

            selectionChanged = true;
        }

        this.updateToolButton();
        return selectionChanged;
    }

    /**
     * Brush size grows linearly with weight: on a 1280-wide canvas, weight 0 gives 5 and weight 1
     * gives 56.25 + 5 = 61.25.
     */
    public final void setSwatch(ColorSpec spec, boolean updateToolbar) {
        this.canvasView.brushColor = spec.color;
        float weight = spec.weight;
        float canvasWidth = this.canvasView.canvasState.size.x;
        this.canvasView.brushSize = canvasWidth * 0.043945312F * weight + 0.00390625F * canvasWidth;
        if (updateToolbar) {
            // Before the toolbar is overwritten, its current swatch is kept once in savedColor so
            // updateToolButton can restore it.
            if (this.savedColor == null && this.toolButton.getColorFilter() != null) {
                this.savedColor = this.toolbar.getSwatch();
            }

            this.toolbar.setLocation(spec.position);
            this.toolbar.weight = weight;
            this.toolbar.invalidate();
        }

        // A selected text item takes the same spec and redraws.
        if (this.selected instanceof TextItem) {
            TextItem wrapper = (TextItem) this.selected;
            wrapper.colorSpec = spec;
            wrapper.updateStyle();
        }
    }

    /**
     * The canvas is centered horizontally and, vertically, between the status-bar padding and a
     * 140 dp bottom reserve. For example, with height 2000, canvas height 1200, status bar 60 and
     * a reserve of 420, py = (2000 - 1680) / 2 + 60 = 220. The overlay is centered on the canvas,
     * and toolbarHolder takes the canvas rectangle.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        int topPadding = !this.inBubble ? AndroidUtilities.statusBarHeight : 0;
        int navBottom = AndroidUtilities.dpInt(140);
        int px = (int) Math.ceil((double) ((float) (width - this.canvasView.getMeasuredWidth()) / 2.0F));
        int py = (height - (this.canvasView.getMeasuredHeight() + (navBottom + topPadding))) / 2 + topPadding;
        this.canvasView.layout(px, py, px + this.canvasView.getMeasuredWidth(), py + this.canvasView.getMeasuredHeight());
        int containerX = (this.canvasView.getMeasuredWidth() - this.overlayContainer.getMeasuredWidth()) / 2 + px;
        int containerY = (this.canvasView.getMeasuredHeight() - this.overlayContainer.getMeasuredHeight()) / 2 + py;
        this.overlayContainer.layout(containerX, containerY, containerX + this.overlayContainer.getMeasuredWidth(), containerY + this.overlayContainer.getMeasuredHeight());

        this.cancelOverlay.layout(0, topPadding, this.cancelOverlay.getMeasuredWidth(), topPadding + this.cancelOverlay.getMeasuredHeight());
        this.toolbarHolder.layout(px, py, px + this.toolbarHolder.getMeasuredWidth(), py + this.toolbarHolder.getMeasuredHeight());
        this.toolbar.layout(0, topPadding, this.toolbar.getMeasuredWidth(), topPadding + this.toolbar.getMeasuredHeight());

        // The bottom bar sits flush with the bottom edge; the dimmer starts at the canvas top.
        this.bottomBar.layout(0, height - this.bottomBar.getMeasuredHeight(), this.bottomBar.getMeasuredWidth(), height);
        this.dimmer.layout(0, py, this.dimmer.getMeasuredWidth(), py + this.dimmer.getMeasuredHeight());
    }

    /**
     * The canvas fills the width at the image aspect ratio unless that is taller than the display
     * height minus the navigation bar and insets, in which case it is fitted to that height. For
     * example, width 1080, available height 1500 and a 3000 x 4000 image give 1080 x 1440, and
     * scale = 1080 / 960 = 1.125.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.measuring = true;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        this.setMeasuredDimension(width, height);
        int toolPanelHeight = AndroidUtilities.dp(68.0F);
        // The inset is the 68 dp tool panel plus the bottom bar height while the bar is visible.
        int topInset = (this.bottomBar.getVisibility() == View.VISIBLE ? AndroidUtilities.dpInt(ACTION_PANEL_DP) : 0) + toolPanelHeight;
        int availableHeight = AndroidUtilities.displaySize.y - AndroidUtilities.navigationBarHeight - topInset;
        float sourceW;
        float sourceH;
        if (this.image != null) {
            sourceW = this.image.getWidth();
            sourceH = this.image.getHeight();
        } else {
            sourceH = height - (!this.inBubble ? AndroidUtilities.statusBarHeight : 0) - topInset;
            sourceW = width;
        }

        float targetW = (float) width;
        float targetH = (float) Math.floor(targetW * sourceH / sourceW);
        float maxH = (float) availableHeight;
        if (targetH > maxH) {
            targetW = (float) Math.floor(sourceW * maxH / sourceH);
            targetH = maxH;
        }

        int widthSpec = MeasureSpec.makeMeasureSpec((int) targetW, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec((int) targetH, MeasureSpec.EXACTLY);
        this.canvasView.measure(widthSpec, heightSpec);
        this.scale = targetW / this.canvasSize.x;
        this.overlayContainer.setScaleX(this.scale);
        this.overlayContainer.setScaleY(this.scale);
        // The overlay is measured at the full canvas size and scaled down by scale, so item
        // positions stay in canvas units.
        this.overlayContainer.measure(MeasureSpec.makeMeasureSpec((int) this.canvasSize.x, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((int) this.canvasSize.y, MeasureSpec.EXACTLY));
        this.cancelOverlay.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.AT_MOST));
        // The selection view is repositioned because the scale may have just changed.
        if (this.selected != null) {
            this.selected.updateSelectionView();
        }

        this.toolbarHolder.measure(MeasureSpec.makeMeasureSpec((int) targetW, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((int) targetH, MeasureSpec.EXACTLY));
        this.toolbar.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(availableHeight + toolPanelHeight, MeasureSpec.EXACTLY));
        this.bottomBar.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dpInt(ACTION_PANEL_DP), MeasureSpec.EXACTLY));
        this.dimmer.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(availableHeight + toolPanelHeight, MeasureSpec.EXACTLY));
        this.measuring = false;
    }

    /**
     * When focused, the dim overlay is moved into the item's parent at the item's index, which
     * pushes the item above it, so only the item stays undimmed. The item's selection view is
     * hidden while focused and shown again afterwards. item must be non-null, since its selection
     * view is read either way.
     */
    public final void animateDimOverlay(boolean focused, EditableItem item) {
        FrameLayout overlay = this.dimOverlay;
        if (focused && item != null) {
            ViewGroup parent = (ViewGroup) item.getParent();
            if (overlay.getParent() != null) {
                ((ItemContainer) overlay.getParent()).removeView(overlay);
            }

            parent.addView(overlay, parent.indexOfChild(item));
        }

        View selectionView = item.selectionView;
        if (selectionView != null) {
            selectionView.setVisibility(!focused ? View.VISIBLE : View.GONE);
        }

        Property<View, Float> property = View.ALPHA;
        Animator animator;
        if (focused) {
            overlay.setVisibility(View.VISIBLE);
            animator = ObjectAnimator.ofFloat(overlay, property, 0.0F, 1.0F);
        } else {
            animator = ObjectAnimator.ofFloat(overlay, property, 1.0F, 0.0F);
        }

        animator.addListener(new FadeListener2(this, focused, 1));
        animator.setDuration(200L);
        animator.start();
    }

    /**
     * Applies the same scale, translation and rotation to the overlay, the selection holder and
     * the canvas, in that order. If any of them is still unmeasured under a crop transform, the
     * method returns at that point, leaving the remaining views and the final invalidate
     * untouched.
     */
    public final void setTransform(float scale, float tx, float ty, float maxWidth, float maxHeight) {
        // The offsets are stored first so drawChild moves its clip with the content.
        this.offsetX = tx;
        this.offsetY = ty;

        View view;
        for (int i = 0; i < 3; ++i) {
            if (i == 0) {
                view = this.overlayContainer;
            } else if (i == 1) {
                view = this.toolbarHolder;
            } else {
                view = this.canvasView;
            }

            float finalTx = tx;
            float finalTy = ty;
            float rotation = 0.0F;
            float finalScale = 1.0F;
            if (this.transform != null) {
                finalScale = this.transform.scale * 1.0F;
                int viewWidth = view.getMeasuredWidth();
                int viewHeight = view.getMeasuredHeight();
                if (viewWidth == 0 || viewHeight == 0) {
                    return;
                }

                float imageWidth = (float) (this.transform.orientation != 90 && this.transform.orientation != 270 ? viewWidth : viewHeight);
                float imageHeight = (float) (this.transform.orientation != 90 && this.transform.orientation != 270 ? viewHeight : viewWidth);
                float originalWidth = (float) ((int) (this.transform.widthFraction * imageWidth));
                float originalHeight = (float) ((int) (this.transform.heightFraction * imageHeight));
                // The crop is scaled up to cover maxWidth x maxHeight. For example, a 1000 x 750
                // view with widthFraction 0.5 and heightFraction 1 gives a 500 x 750 crop, and a
                // 1000 x 1000 target yields max(2, 1.333) = 2.
                float resizeScale = Math.max(maxWidth / originalWidth, maxHeight / originalHeight);
                finalScale *= resizeScale;
                float translateX = this.transform.translateX * imageWidth * scale * resizeScale;
                finalTx = translateX * this.transform.scale + tx;
                float translateY = this.transform.translateY * imageHeight * scale * resizeScale;
                finalTy = translateY * this.transform.scale + ty;
                rotation = this.transform.rotation + this.transform.orientation;
            } else {
                // Without a transform only the overlay needs this.scale, because it is measured at
                // canvas size while the others are measured at screen size.
                if (i == 0) {
                    finalScale = 1.0F * this.scale;
                }
            }

            finalScale *= scale;
            view.setScaleX(finalScale);
            view.setScaleY(finalScale);
            view.setTranslationX(finalTx);
            view.setTranslationY(finalTy);
            view.setRotation(rotation);
            view.invalidate();
        }

        this.invalidate();
    }

    /**
     * Works as a toggle: if the popup is showing it is dismissed and the callback is not run.
     * Otherwise the content and window are created once and reused, callback fills the emptied
     * item list, and the popup is measured and shown.
     */
    public final void showPopupMenu(Runnable callback, View anchor, int gravity, int x, int y) {
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss(true);
            return;
        }

        if (this.popupContent == null) {
            this.contentBounds = new Rect();
            this.popupContent = new PopupContentView(this.getContext(), this.palette);
            this.popupContent.setBackgroundColor(this.getThemeColor("app_surface2"));
            this.popupContent.animationEnabled = false;
            this.popupContent.setOnTouchListener(new TouchInterceptor(1, this));
            this.popupContent.listener = new EditorCallback(this);
            this.popupContent.fitItems = true;
        }

        this.popupContent.itemsContainer.removeAllViews();
        callback.run();
        if (this.popupWindow == null) {
            this.popupWindow = new ColorPopupWindow(this.popupContent);
            this.popupWindow.animationEnabled = false;
            this.popupWindow.setAnimationStyle(R.style.PopupAnimation);
            this.popupWindow.setOutsideTouchable(true);
            this.popupWindow.setClippingEnabled(true);
            this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            this.popupWindow.setSoftInputMode(0);
            this.popupWindow.getContentView().setFocusableInTouchMode(true);
            this.popupWindow.setOnDismissListener(new DismissListener2(0, this));
        }

        this.popupContent.measure(MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(1000.0F), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(1000.0F), MeasureSpec.AT_MOST));
        this.popupWindow.setFocusable(true);
        // When the gravity has the top bit, the popup is centered on x and raised by its own
        // height, so y marks its bottom edge.
        if ((gravity & 48) != 0) {
            x -= this.popupContent.getMeasuredWidth() / 2;
            y -= this.popupContent.getMeasuredHeight();
        }

        this.popupWindow.showAtLocation(anchor, gravity, x, y);
        this.popupWindow.startShowAnimation();
    }

    /**
     * Layout requests during onMeasure are dropped, because setting the overlay scale there would
     * otherwise request another pass.
     */
    @Override
    public final void requestLayout() {
        if (!this.measuring) {
            super.requestLayout();
        }
    }

    /**
     * Marks the canvas as shutting down, posts TaskRunnable 5 to its render thread if one exists,
     * hides the drawing layers, and queues StartupTask 4 on the Paint looper.
     */
    public final void release() {
        this.canvasView.shuttingDown = true;
        if (this.canvasView.renderThread != null) {
            this.canvasView.postToRenderThread(new TaskRunnable(5, this.canvasView));
        }

        this.canvasView.setVisibility(View.GONE);
        this.overlayContainer.setVisibility(View.GONE);
        this.toolbarHolder.setVisibility(View.GONE);
        StartupTask task = new StartupTask(4);
        this.logger.postRunnable(task);
    }

    /**
     * With an item, returns a point shifted diagonally by 200 / transform scale from it. Otherwise
     * it starts at the center and keeps stepping diagonally while any item is closer than 100 /
     * transform scale. Without a transform, center (640, 480) and an item at (650, 480) move the
     * result to (840, 680).
     */
    public final FloatPoint getStartPosition(EditableItem item) {
        float offset = 200.0F;
        if (this.transform != null) {
            offset = 200.0F / this.transform.scale;
        }

        FloatPoint result;
        if (item != null) {
            result = new FloatPoint(item.position.x + offset, item.position.y + offset);
            return result;
        } else {
            float minimumClearance = 100.0F;
            if (this.transform != null) {
                minimumClearance = 100.0F / this.transform.scale;
            }

            result = this.getCenterPoint();

            // shift diagonally until no other item is too close
            boolean findNewCenter;
            do {
                findNewCenter = false;
                for (int i = 0; i < this.overlayContainer.getChildCount(); ++i) {
                    View child = this.overlayContainer.getChildAt(i);
                    if (child instanceof EditableItem) {
                        EditableItem texter = (EditableItem) child;
                        double diffSq = Math.pow((double) (texter.position.x - result.x), 2.0) + Math.pow((double) (texter.position.y - result.y), 2.0);
                        float dist = (float) Math.sqrt(diffSq);
                        if (dist < minimumClearance) {
                            findNewCenter = true;
                        }
                    }
                }

                if (findNewCenter) {
                    result = new FloatPoint(result.x + offset, result.y + offset);
                }
            } while (findNewCenter);

            return result;
        }
    }

    /**
     * The toolbar settings icon follows the selection type: reflection for images, photo_outline
     * for text, and brush otherwise. The tool button tint switches between the primary and
     * secondary filters. Clearing the selection also restores the swatch saved in savedColor.
     */
    public final void updateToolButton() {
        EditableItem current = this.selected;
        int icon = R.drawable.brush;
        if (current != null) {
            if (current instanceof ImageItem) {
                icon = R.drawable.reflection;
            } else if (current instanceof TextItem) {
                icon = R.drawable.photo_outline;
            }

            this.toolButton.setColorFilter(this.primaryFilter);
        } else {
            if (this.savedColor != null) {
                this.setSwatch(this.savedColor, true);
                this.savedColor = null;
            }

            this.toolButton.setColorFilter(this.secondaryFilter);
        }

        this.toolbar.settingsButton.setImageResource(icon);
    }
}
