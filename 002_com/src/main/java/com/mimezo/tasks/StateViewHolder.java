/*
 * A FrameLayout whose integer mode picks which small UI it builds and how its overridden view
 * callbacks behave. Each constructor fixes the mode, creates its child views and fills the five
 * Object slots with mode-specific parts: a search field with a clear button, a photo cell, a
 * filter list with an empty view, an app-update button, a rounded chip, a call-duration label, an
 * image-zoom host and a share-link panel. Later calls such as onDraw, onMeasure, the touch
 * overrides and resolveColor switch on mode and cast the slots back to the types that mode stored.
 * Four-digit entry (mode 1) keeps its digits in a StringBuilder and animates two parallel lists of
 * TextViews through appendDigit, clearDigits and onLayout. Because every slot is cast without
 * checking, a method must only run in a mode whose constructor, or other code, stored the matching
 * type.
 */
package com.mimezo.tasks;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Property;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.messenger.ImageReceiver;
import com.mimezo.messenger.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Each mode gives the slots its own meaning. In mode 1, secondary is the list of masking views,
 * helper the list of digit views, buffer the StringBuilder of entered digits, owner the pending
 * DigitMaskRunnable and auxiliary the running AnimatorSet. In mode 3, owner is the UpdateButton,
 * secondary the current UpdateState, buffer the download icon and helper the log tag. In mode 5,
 * buffer is the background drawable, helper a BackgroundDisposable, secondary a RecycleCell and
 * auxiliary a CellOverlayRenderer.
 */
public final class StateViewHolder extends FrameLayout implements com.mimezo.resources.ResourceHost, com.mimezo.logging.TaggedLogging {
    // Selects which layout and behaviour this container provides.
    public final int mode;

    /**
     * Equals the mode that the search-field constructor assigns.
     */
    public static final int DEFAULT_MODE = 0;

    // General-purpose slots; what each one holds depends on the mode.
    public Object owner;
    public Object secondary;
    public Object helper;
    public Object buffer;
    public Object auxiliary;

    /**
     * Stores only the mode and leaves every slot null. Modes 1 and 5 cast these slots, so their
     * lists, buffer, cell and renderer must be assigned before any of their paths run.
     */
    public StateViewHolder(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    /**
     * Mode 0 search bar: a 36dp rounded backdrop, a search icon, a hidden clear button and a
     * single-line input field, each added in that order so later views draw on top. The theme goes
     * into auxiliary before the first resolveColor call. Mode 0 reads the theme from that slot,
     * and while it is null every lookup falls back to the global ThemeColors value.
     */
    public StateViewHolder(AudioAttachmentsPanel audioAttachmentsPanel, Context context, com.mimezo.clicks.Theme theme) {
        super(context);
        this.mode = 0;
        this.owner = audioAttachmentsPanel;
        this.auxiliary = theme;
        View view = new View(context);
        this.helper = view;
        view.setBackgroundDrawable(com.mimezo.clicks.ThemeColors.createRoundRectDrawable(com.mimezo.tasks2.AndroidUtilities.dp(18.0f), resolveColor("app_surface1")));
        addView(view, com.mimezo.layout.LayoutHelper.frameWithMargins(-1, 36.0f, 51, 14.0f, 11.0f, 14.0f, 0.0f));
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.drawable.smiles_inputsearch);
        imageView.setColorFilter(new PorterDuffColorFilter(resolveColor("app_secondary"), PorterDuff.Mode.MULTIPLY));
        addView(imageView, com.mimezo.layout.LayoutHelper.frameWithMargins(36, 36.0f, 51, 16.0f, 11.0f, 0.0f, 0.0f));
        ImageView imageView2 = new ImageView(context);
        this.secondary = imageView2;
        imageView2.setScaleType(ImageView.ScaleType.CENTER);
        // The clear icon is drawn by a ClearButtonDrawable bound to this holder, with its inset
        // set to 7dp.
        IconDrawable sendDrawable = new ClearButtonDrawable(this, 1);
        imageView2.setImageDrawable(sendDrawable);
        sendDrawable.inset = com.mimezo.tasks2.AndroidUtilities.dp(7.0f);
        // The button starts at 10% scale and fully transparent, so it takes space but stays
        // invisible until other code animates these properties.
        imageView2.setScaleX(0.1f);
        imageView2.setScaleY(0.1f);
        imageView2.setAlpha(0.0f);
        addView(imageView2, com.mimezo.layout.LayoutHelper.frameWithMargins(36, 36.0f, 53, 14.0f, 11.0f, 14.0f, 0.0f));
        imageView2.setOnClickListener(new ClickDispatcher(12, this));
        // The UaePassAccountType instance serves as the text input here; it is kept in buffer so
        // onInterceptTouchEvent can hand it to the parent alert.
        UaePassAccountType uaePassAccountType = new UaePassAccountType(this, context, 0);
        this.buffer = uaePassAccountType;
        uaePassAccountType.setTextSize(1, 16.0f);
        // The hint uses the same secondary colour as the text, but at 40% alpha so it reads as a
        // placeholder.
        uaePassAccountType.setHintTextColor(com.mimezo.tasks2.AndroidUtilities.multiplyAlpha(resolveColor("app_secondary"), 0.4f));
        uaePassAccountType.setTextColor(resolveColor("app_secondary"));
        uaePassAccountType.setBackgroundDrawable(null);
        uaePassAccountType.setPadding(0, 0, 0, 0);
        uaePassAccountType.setMaxLines(1);
        uaePassAccountType.setLines(1);
        uaePassAccountType.setSingleLine(true);
        // Gravity 19 centres the text vertically against the left edge. The IME options request
        // the search action and turn off the full-screen extract editor.
        uaePassAccountType.setGravity(19);
        uaePassAccountType.setImeOptions(268435459);
        uaePassAccountType.setCursorColor(resolveColor("featuredStickers_addedIcon"));
        uaePassAccountType.cursorSize = com.mimezo.tasks2.AndroidUtilities.dp(20.0f);
        uaePassAccountType.cursorWidth = 1.5f;
        addView(uaePassAccountType, com.mimezo.layout.LayoutHelper.frameWithMargins(-1, 40.0f, 51, 54.0f, 9.0f, 46.0f, 0.0f));
        // Text changes and editor actions go to listeners built with code 2 and this holder, so
        // those handlers can reach the slots filled above.
        uaePassAccountType.addTextChangedListener(new TextChangeListener(2, this));
        uaePassAccountType.setOnEditorActionListener(new EditorActionHandler(2, this));
    }

    /**
     * Mode 8 photo cell. An image host fills the cell, and a 60-unit strip with a shadow
     * background holds two white labels at the bottom. A selector view is added last so it draws
     * over everything; onTouchEvent moves its hotspot and onDraw paints a backdrop while the image
     * is still loading.
     */
    public StateViewHolder(com.mimezo.ui2.AttachPhotoLayout attachPhotoLayout, Context context) {
        super(context);
        this.mode = 8;
        this.owner = attachPhotoLayout;
        ContactCellHost contactCellHost = new ContactCellHost(context);
        this.secondary = contactCellHost;
        addView(contactCellHost, com.mimezo.layout.LayoutHelper.frame(-1, -1));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(0);
        linearLayout.setBackgroundResource(R.drawable.album_shadow);
        addView(linearLayout, com.mimezo.layout.LayoutHelper.frameWithGravity(-1, 60, 83));
        TextView textView = new TextView(context);
        this.buffer = textView;
        textView.setTextSize(1, 13.0f);
        textView.setTextColor(-1);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        textView.setGravity(80);
        // The first label has weight 1, so it takes whatever width the second, wrap-width label
        // leaves; END ellipsizing cuts long text within that share.
        linearLayout.addView(textView, com.mimezo.layout.LayoutHelper.linearWeighted(1.0f, 0, -1, 8, 0, 5));
        TextView textView2 = new TextView(context);
        this.auxiliary = textView2;
        textView2.setTextSize(1, 13.0f);
        textView2.setTextColor(-1);
        textView2.setSingleLine(true);
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        textView2.setMaxLines(1);
        textView2.setGravity(80);
        linearLayout.addView(textView2, com.mimezo.layout.LayoutHelper.linearWithMargins(4.0f, 0.0f, 7.0f, 5.0f, -2, -1));
        View view = new View(context);
        this.helper = view;
        // The selector's pressed drawable sits over the whole cell instead of on the cell
        // background, so it shows above the image.
        view.setBackgroundDrawable(com.mimezo.clicks.ThemeColors.getSelectorDrawable(false));
        addView(view, com.mimezo.layout.LayoutHelper.frame(-1, -1));
    }

    /**
     * Mode 9 filter list. A DataSession list is set up through u0, t0 and r0 with the adapter
     * passed in, together with an item click listener tied to the fragment, and an empty view is
     * stacked over it. The adapter goes into helper, the list into secondary and the empty view
     * into buffer before updateEmptyState, which casts all three, decides which of the two is
     * visible.
     */
    public StateViewHolder(com.mimezo.dialogfilters.FilterEditFragment filterEditFragment, Context context, com.mimezo.clicks.Theme theme, com.mimezo.dialogfilters.FilterListAdapter2 filterListAdapter2) {
        super(context);
        this.mode = 9;
        this.owner = filterEditFragment;
        this.auxiliary = theme;
        this.helper = filterListAdapter2;
        DataSession dataSession = new DataSession(context, null);
        dataSession.setClipToPadding(false);
        dataSession.u0(new com.mimezo.k1.n0());
        com.mimezo.k1.o1 itemAnimator = new com.mimezo.k1.u();
        itemAnimator.g = false;
        itemAnimator.f = 0L;
        dataSession.t0(itemAnimator);
        dataSession.r0(filterListAdapter2);
        dataSession.itemClickListener = new ItemClickListener(this, 17, filterEditFragment);
        this.secondary = dataSession;
        View emptyView = new com.mimezo.ui2.FilterEmptyView(this, context, theme);
        // Visibility 8 is GONE, so the empty view starts hidden until updateEmptyState has checked
        // the adapter's rows.
        emptyView.setVisibility(8);
        this.buffer = emptyView;
        addView(dataSession, new FrameLayout.LayoutParams(-1, -1));
        addView(emptyView, new FrameLayout.LayoutParams(-1, -1));
        updateEmptyState();
    }

    /**
     * Builds mode 3 (update button), mode 7 (chip) or, for any other value, the call-duration
     * label. In every branch the theme goes into auxiliary before anything reads colours through
     * it.
     */
    public StateViewHolder(int i, Context context, com.mimezo.clicks.Theme theme) {
        super(context);
        this.mode = i;
        switch (i) {
            case 3: {
                this.auxiliary = theme;
                // getLogTag returns this string, and mode 3 is the only path that puts a String in
                // helper.
                this.helper = "AppUpdateCell";
                // The state starts as IdleState, and setUpdateState ignores a new state equal to
                // the stored one. So the first setUpdateState(IdleState.INSTANCE) does nothing,
                // and the idle label set just below stays in place.
                com.mimezo.appupdate.IdleState bVar = com.mimezo.appupdate.IdleState.INSTANCE;
                this.secondary = bVar;
                this.buffer = new com.mimezo.chip.IconResId(R.drawable.ic_download_default_24);
                com.mimezo.appupdate.UpdateButton eVar = new com.mimezo.appupdate.UpdateButton(context, theme);
                // The button fills the width and wraps its height, with 16dp margins on all four
                // sides.
                eVar.setLayoutParams(LayoutUtils.createFrame(-1, -2, 80, com.mimezo.support.DensityUtils.dpToPxInt(16), com.mimezo.support.DensityUtils.dpToPxInt(16), com.mimezo.support.DensityUtils.dpToPxInt(16), com.mimezo.support.DensityUtils.dpToPxInt(16)));
                eVar.setIconResource(R.drawable.ic_download_default_24);
                eVar.setLabel(com.mimezo.support.Strings2.getString(R.string.AppUpdate2DownloadNow));
                // The surface colour is written straight into the button's paint, so invalidate is
                // needed to repaint it with the new colour.
                int colorSurface5 = com.mimezo.themes.ViewColors.resolveColor(eVar, "app_surface5");
                eVar.surfacePaint.setColor(colorSurface5);
                eVar.invalidate();
                eVar.setOnClickListener(new com.mimezo.login.ActionClickListener(9, this));
                // The button must be stored in owner before updateBackground runs, because that
                // method casts owner to the button to set its colours.
                this.owner = eVar;
                this.secondary = bVar;
                addView(eVar);
                // FrameLayout skips onDraw by default; turning willNotDraw off lets this view draw
                // itself.
                setWillNotDraw(false);
                updateBackground();
                return;
            }
            // Mode 7 chip: a 32x32 image host on the left and a 14sp label that starts 38 units
            // in, on a pill background with 28dp corners.
            case 7: {
                this.auxiliary = theme;
                ContactCellHost contactCellHost = new ContactCellHost(context);
                this.helper = contactCellHost;
                addView(contactCellHost, com.mimezo.layout.LayoutHelper.frame(32, 32));
                TextView textView = new TextView(context);
                this.secondary = textView;
                textView.setTextSize(1, 14.0f);
                addView(textView, com.mimezo.layout.LayoutHelper.frameWithMargins(-2, -2.0f, 16, 38.0f, 0.0f, 16.0f, 0.0f));
                setBackground(com.mimezo.clicks.ThemeColors.createRoundRectDrawable(com.mimezo.tasks2.AndroidUtilities.dp(28.0f), resolveColor("groupcreate_spanBackground")));
                textView.setTextColor(resolveColor("windowBackgroundWhiteBlackText"));
                CombinedIconDrawable zcVar = (CombinedIconDrawable) this.buffer;
                if (zcVar != null) {
                    if (((com.mimezo.dialogs.Dialog2) this.owner).dialogType == 7) {
                        com.mimezo.clicks.ThemeColors.setCombinedDrawableColor(resolveColor("avatar_backgroundArchived"), zcVar, false);
                        com.mimezo.clicks.ThemeColors.setCombinedDrawableColor(resolveColor("avatar_actionBarIconBlue"), (CombinedIconDrawable) this.buffer, true);
                    } else {
                        com.mimezo.clicks.ThemeColors.setCombinedDrawableColor(resolveColor("avatar_backgroundBlue"), zcVar, false);
                        com.mimezo.clicks.ThemeColors.setCombinedDrawableColor(resolveColor("avatar_actionBarIconBlue"), (CombinedIconDrawable) this.buffer, true);
                    }
                }
                return;
            }
            // Reached for mode 2 and any other value not handled above. A 12sp duration label gets
            // a fixed id. A ValueAnimator running from 1 to 0 over 350 ms is built with an update
            // dispatcher and two container listeners, then stored in buffer; mode 2's
            // onDetachedFromWindow cancels it from there. The connection state starts at Connected
            // in owner.
            default: {
                this.auxiliary = theme;
                this.helper = new CallStatusBadge(this, context);
                com.mimezo.homecountry.TextViewUtils textViewUtils = new com.mimezo.homecountry.TextViewUtils(context, theme);
                textViewUtils.setTextSize(1, 12.0f);
                com.mimezo.w6.x7.c(textViewUtils, com.mimezo.support.DensityUtils.dpToPxInt(22));
                textViewUtils.setTextColor(com.mimezo.themes.ViewColors.resolveColor(textViewUtils, "app_onBackground"));
                textViewUtils.setId(R.id.groupCallDurationView);
                this.secondary = textViewUtils;
                ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
                ofFloat.setDuration(350L);
                ofFloat.addUpdateListener(new AnimatorUpdateDispatcher(28, this));
                ofFloat.addListener(new com.mimezo.groupcall.ContainerAnimatorListener(this, 1));
                ofFloat.addListener(new com.mimezo.groupcall.ContainerAnimatorListener(this, 0));
                this.buffer = ofFloat;
                this.owner = com.mimezo.groupcall4.ConnectionState.Connected;
                addView(textViewUtils, LayoutUtils.createFrame(-2, -2, 17));
                return;
            }
        }
    }

    /**
     * Mode 4 zoom host. An outline-clipped frame holds an image host and a transparent video layer
     * containing a TextureView; the whole frame wraps its content. drawImageTransition later
     * repositions this frame through helper when the transition transforms the container instead
     * of drawing the images itself.
     */
    public StateViewHolder(com.mimezo.chatui.ImageZoomTransition transition, Context context) {
        super(context);
        this.mode = 4;
        this.owner = transition;
        new Path();
        new Paint(1);
        FrameLayout frameLayout = new FrameLayout(context);
        this.helper = frameLayout;
        // clipToOutline makes the outline from ClipOutlineProvider clip all children of the frame,
        // including the texture.
        frameLayout.setOutlineProvider(new ClipOutlineProvider(25));
        frameLayout.setClipToOutline(true);
        ContactCellHost contactCellHost = new ContactCellHost(context);
        this.auxiliary = contactCellHost;
        frameLayout.addView(contactCellHost);
        frameLayout.setWillNotDraw(false);
        com.mimezo.media.VideoFrameLayout aVar = new com.mimezo.media.VideoFrameLayout(context);
        this.buffer = aVar;
        aVar.setBackgroundColor(0);
        frameLayout.addView(aVar, com.mimezo.layout.LayoutHelper.frameWithGravity(-1, -1, 17));
        TextureView textureView = new TextureView(context);
        this.secondary = textureView;
        // A non-opaque TextureView lets transparent video pixels show the layers beneath it.
        textureView.setOpaque(false);
        aVar.addView(textureView, com.mimezo.layout.LayoutHelper.frame(-1, -1));
        addView(frameLayout, com.mimezo.layout.LayoutHelper.frame(-2, -2));
        // Needed so the frame draws at all; dispatchDraw for mode 4 also paints the transition
        // image before the children.
        setWillNotDraw(false);
    }

    /**
     * Mode 6 share panel: a shadowed rounded panel drawn with the Paint kept in helper, a share
     * button 40 units from the top and a scan-QR button 100 units from the top, both 48 units
     * tall. The scan icon drawable must be in auxiliary before applyColors runs, because that
     * method tints it.
     */
    public StateViewHolder(com.mimezo.chatui.ShareLinkSheet aiVar, Context context) {
        super(context);
        this.mode = 6;
        this.owner = aiVar;
        this.helper = new Paint(1);
        TextView textView = new TextView(context);
        this.secondary = textView;
        textView.setPadding(com.mimezo.tasks2.AndroidUtilities.dp(24.0f), com.mimezo.tasks2.AndroidUtilities.dp(10.0f), com.mimezo.tasks2.AndroidUtilities.dp(24.0f), com.mimezo.tasks2.AndroidUtilities.dp(10.0f));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(17);
        textView.setLines(1);
        textView.setSingleLine(true);
        textView.setText(com.mimezo.tasks2.Analytics.getString(R.string.ShareLink));
        textView.setTextSize(1, 14.0f);
        textView.setTypeface(com.mimezo.tasks2.AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        addView(textView, com.mimezo.layout.LayoutHelper.frameWithMargins(-1, 48.0f, 48, 16.0f, 40.0f, 16.0f, 0.0f));
        TextView textView2 = new TextView(context);
        this.buffer = textView2;
        textView2.setId(R.id.qrScanButton);
        textView2.setPadding(com.mimezo.tasks2.AndroidUtilities.dp(24.0f), com.mimezo.tasks2.AndroidUtilities.dp(10.0f), com.mimezo.tasks2.AndroidUtilities.dp(24.0f), com.mimezo.tasks2.AndroidUtilities.dp(10.0f));
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        textView2.setGravity(17);
        textView2.setLines(1);
        textView2.setSingleLine(true);
        textView2.setText(com.mimezo.tasks2.Analytics.getStringByKey(R.string.ScanQrCode, "ScanQrCode"));
        textView2.setTextSize(1, 14.0f);
        textView2.setTypeface(com.mimezo.tasks2.AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        addView(textView2, com.mimezo.layout.LayoutHelper.frameWithMargins(-1, 48.0f, 48, 16.0f, 100.0f, 16.0f, 0.0f));
        this.auxiliary = getResources().getDrawable(R.drawable.twl_scan_4_square);
        applyColors();
    }

    /**
     * Adds one digit in mode 1 and animates the row. With "12" entered, the new digit goes to
     * index 2: its digit view pops in from 20dp lower, scaling and fading from 0 to 1, and its
     * mask view scales in while staying transparent. Digit views 0 and 1 shrink away and their
     * mask views grow to full size, so only the newest digit shows in clear. Input stops at four
     * digits.
     */
    public void appendDigit(String str) {
        ArrayList arrayList = (ArrayList) this.secondary;
        ArrayList arrayList2 = (ArrayList) this.helper;
        StringBuilder sb = (StringBuilder) this.buffer;
        if (sb.length() == 4) {
            return;
        }
        try {
            // Haptic feedback failures are logged and do not stop the digit from being added.
            performHapticFeedback(3);
        } catch (Exception e) {
            com.mimezo.tasks2.Logger2.logException(e);
        }
        ArrayList<Animator> arrayList3 = new ArrayList<>();
        int length = sb.length();
        // The digit is appended before any offsets are computed, so getDigitOffset centres the row
        // for the new count. For example, the third digit is laid out as one of three.
        sb.append(str);
        TextView textView = (TextView) arrayList2.get(length);
        textView.setText(str);
        textView.setTranslationX(getDigitOffset(length));
        Property scaleX = View.SCALE_X;
        arrayList3.add(ObjectAnimator.ofFloat(textView, scaleX, new float[]{0.0f, 1.0f}));
        Property scaleY = View.SCALE_Y;
        arrayList3.add(ObjectAnimator.ofFloat(textView, scaleY, new float[]{0.0f, 1.0f}));
        Property alpha = View.ALPHA;
        arrayList3.add(ObjectAnimator.ofFloat(textView, alpha, new float[]{0.0f, 1.0f}));
        Property translationY = View.TRANSLATION_Y;
        arrayList3.add(ObjectAnimator.ofFloat(textView, translationY, new float[]{com.mimezo.tasks2.AndroidUtilities.dp(20.0f), 0.0f}));
        View textView2 = (TextView) arrayList.get(length);
        textView2.setTranslationX(getDigitOffset(length));
        // The mask view at the new index stays transparent; only its scale and vertical position
        // are animated, ready for the delayed mask to fade it in.
        textView2.setAlpha(0.0f);
        arrayList3.add(ObjectAnimator.ofFloat(textView2, scaleX, new float[]{0.0f, 1.0f}));
        arrayList3.add(ObjectAnimator.ofFloat(textView2, scaleY, new float[]{0.0f, 1.0f}));
        arrayList3.add(ObjectAnimator.ofFloat(textView2, translationY, new float[]{com.mimezo.tasks2.AndroidUtilities.dp(20.0f), 0.0f}));
        // Positions after the new digit should be empty. Any digit or mask view there that is
        // still visible, for example left from an interrupted animation, is shrunk and faded out.
        for (int i = length + 1; i < 4; i++) {
            View view = (TextView) arrayList2.get(i);
            if (view.getAlpha() != 0.0f) {
                arrayList3.add(ObjectAnimator.ofFloat(view, scaleX, new float[]{0.0f}));
                arrayList3.add(ObjectAnimator.ofFloat(view, scaleY, new float[]{0.0f}));
                arrayList3.add(ObjectAnimator.ofFloat(view, alpha, new float[]{0.0f}));
            }
            View hintView = (TextView) arrayList.get(i);
            if (hintView.getAlpha() != 0.0f) {
                arrayList3.add(ObjectAnimator.ofFloat(hintView, scaleX, new float[]{0.0f}));
                arrayList3.add(ObjectAnimator.ofFloat(hintView, scaleY, new float[]{0.0f}));
                arrayList3.add(ObjectAnimator.ofFloat(hintView, alpha, new float[]{0.0f}));
            }
        }
        // Only one mask timer exists at a time: the earlier one is cancelled and a new one is
        // scheduled 1.5 s out for the index just typed, so quick typing keeps pushing the delay
        // back.
        DigitMaskRunnable pendingRunnable = (DigitMaskRunnable) this.owner;
        if (pendingRunnable != null) {
            com.mimezo.tasks2.AndroidUtilities.cancelRunnable(pendingRunnable);
        }
        DigitMaskRunnable maskRunnable = new DigitMaskRunnable(this, length, 1);
        this.owner = maskRunnable;
        com.mimezo.tasks2.AndroidUtilities.runOnUiThread(maskRunnable, 1500L);
        // Every earlier position shifts to its new centred offset, its digit view collapses to
        // zero, and its mask view grows to full size in its place.
        for (int i2 = 0; i2 < length; i2++) {
            TextView textView3 = (TextView) arrayList2.get(i2);
            Property translationX = View.TRANSLATION_X;
            arrayList3.add(ObjectAnimator.ofFloat(textView3, translationX, new float[]{getDigitOffset(i2)}));
            arrayList3.add(ObjectAnimator.ofFloat(textView3, scaleX, new float[]{0.0f}));
            arrayList3.add(ObjectAnimator.ofFloat(textView3, scaleY, new float[]{0.0f}));
            arrayList3.add(ObjectAnimator.ofFloat(textView3, alpha, new float[]{0.0f}));
            arrayList3.add(ObjectAnimator.ofFloat(textView3, translationY, new float[]{0.0f}));
            TextView hintView2 = (TextView) arrayList.get(i2);
            arrayList3.add(ObjectAnimator.ofFloat(hintView2, translationX, new float[]{getDigitOffset(i2)}));
            arrayList3.add(ObjectAnimator.ofFloat(hintView2, scaleX, new float[]{1.0f}));
            arrayList3.add(ObjectAnimator.ofFloat(hintView2, scaleY, new float[]{1.0f}));
            arrayList3.add(ObjectAnimator.ofFloat(hintView2, alpha, new float[]{1.0f}));
            arrayList3.add(ObjectAnimator.ofFloat(hintView2, translationY, new float[]{0.0f}));
        }
        // The previous set is cancelled first so two sets never drive the same view properties at
        // once. The new set runs all collected animators together over 150 ms and reports to a
        // DigitsAnimatorListener with code 0.
        AnimatorSet animatorSet2 = (AnimatorSet) this.auxiliary;
        if (animatorSet2 != null) {
            animatorSet2.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        this.auxiliary = animatorSet;
        animatorSet.setDuration(150L);
        ((AnimatorSet) this.auxiliary).playTogether(arrayList3);
        ((AnimatorSet) this.auxiliary).addListener(new DigitsAnimatorListener(this, 0));
        ((AnimatorSet) this.auxiliary).start();
    }

    /**
     * Empties the mode 1 digit buffer. An empty buffer returns at once. Otherwise the pending mask
     * and any running animation are cancelled and cleared before the text is removed. With z false
     * every view is hidden at once by alpha only, leaving scale and translation for onLayout to
     * reset. With z true the visible views shrink and fade over 150 ms under a listener with code
     * 2.
     */
    public static void clearDigits(StateViewHolder stateViewHolder, boolean z) {
        ArrayList arrayList = (ArrayList) stateViewHolder.secondary;
        ArrayList arrayList2 = (ArrayList) stateViewHolder.helper;
        StringBuilder sb = (StringBuilder) stateViewHolder.buffer;
        if (sb.length() == 0) {
            return;
        }
        DigitMaskRunnable maskRunnable = (DigitMaskRunnable) stateViewHolder.owner;
        if (maskRunnable != null) {
            com.mimezo.tasks2.AndroidUtilities.cancelRunnable(maskRunnable);
            stateViewHolder.owner = null;
        }
        AnimatorSet animatorSet2 = (AnimatorSet) stateViewHolder.auxiliary;
        if (animatorSet2 != null) {
            animatorSet2.cancel();
            stateViewHolder.auxiliary = null;
        }
        sb.delete(0, sb.length());
        if (!z) {
            for (int i = 0; i < 4; i++) {
                ((TextView) arrayList2.get(i)).setAlpha(0.0f);
                ((TextView) arrayList.get(i)).setAlpha(0.0f);
            }
            return;
        }
        ArrayList<Animator> arrayList3 = new ArrayList<>();
        for (int i2 = 0; i2 < 4; i2++) {
            View textView2 = (TextView) arrayList2.get(i2);
            Property alpha = View.ALPHA;
            Property scaleY = View.SCALE_Y;
            Property scaleX = View.SCALE_X;
            if (textView2.getAlpha() != 0.0f) {
                arrayList3.add(ObjectAnimator.ofFloat(textView2, scaleX, new float[]{0.0f}));
                arrayList3.add(ObjectAnimator.ofFloat(textView2, scaleY, new float[]{0.0f}));
                arrayList3.add(ObjectAnimator.ofFloat(textView2, alpha, new float[]{0.0f}));
            }
            View hintView = (TextView) arrayList.get(i2);
            if (hintView.getAlpha() != 0.0f) {
                arrayList3.add(ObjectAnimator.ofFloat(hintView, scaleX, new float[]{0.0f}));
                arrayList3.add(ObjectAnimator.ofFloat(hintView, scaleY, new float[]{0.0f}));
                arrayList3.add(ObjectAnimator.ofFloat(hintView, alpha, new float[]{0.0f}));
            }
        }
        AnimatorSet animatorSet = new AnimatorSet();
        stateViewHolder.auxiliary = animatorSet;
        animatorSet.setDuration(150L);
        ((AnimatorSet) stateViewHolder.auxiliary).playTogether(arrayList3);
        ((AnimatorSet) stateViewHolder.auxiliary).addListener(new DigitsAnimatorListener(stateViewHolder, 2));
        ((AnimatorSet) stateViewHolder.auxiliary).start();
    }

    private final void resetState(boolean z) {
    }

    @Override
    public com.mimezo.logging.BaseLogger asLogger() {
        // The logger wraps this holder; in mode 3 its tag comes from getLogTag.
        return com.mimezo.core4.ToStringHelper.loggerOf(this);
    }

    /**
     * Draws one frame of the mode 4 zoom and does nothing unless the transition is active and has
     * both a source and a target view. The scale is a linear blend, 1 + (targetScale - 1) *
     * progress: targetScale 2 at progress 0.5 gives 1.5, around the pivot moved into this view's
     * coordinates. The translation is offset times progress plus the origin relative to this view.
     */
    public void drawImageTransition(Canvas canvas) {
        View container = (FrameLayout) this.helper;
        com.mimezo.chatui.ImageZoomTransition sfVar = (com.mimezo.chatui.ImageZoomTransition) this.owner;
        if (sfVar.active && sfVar.sourceView != null && sfVar.targetView != null) {
            sfVar.updatePositions();
            float left = sfVar.originX - getLeft();
            float top = sfVar.originY - getTop();
            canvas.save();
            float f = sfVar.targetScale;
            float f2 = sfVar.progress;
            float f3 = f * f2 + 1.0f - f2;
            canvas.scale(f3, f3, sfVar.pivotX + left, sfVar.pivotY + top);
            float f4 = sfVar.offsetX;
            float f5 = sfVar.progress;
            canvas.translate(f4 * f5 + left, sfVar.offsetY * f5 + top);
            ImageReceiver imageReceiver2 = sfVar.fullImage;
            // The full image fades in by 0.10666667 per drawn frame and asks for another redraw
            // until it passes 1. From 0 that takes ten frames: the tenth step gives about 1.067,
            // which is clamped to 1.
            if (imageReceiver2 != null && imageReceiver2.hasBitmap()) {
                float f6 = sfVar.fullImageAlpha;
                if (f6 != 1.0f) {
                    float f7 = f6 + 0.10666667f;
                    sfVar.fullImageAlpha = f7;
                    if (f7 > 1.0f) {
                        sfVar.fullImageAlpha = 1.0f;
                    } else {
                        sfVar.requestRedraw();
                    }
                }
                sfVar.fullImage.setAlpha(sfVar.fullImageAlpha);
            }
            float f8 = sfVar.imageX;
            float f9 = sfVar.imageY;
            float f10 = sfVar.imageHeight;
            float f11 = sfVar.targetHeight;
            if (f10 != f11 || sfVar.imageWidth != sfVar.targetWidth) {
                // grows the image towards the target size once the zoom passes 1x
                float f13 = f3 < 1.0f ? 0.0f : f3 < 1.4f ? (f3 - 1.0f) / 0.4f : 1.0f;
                float f14 = ((f11 - f10) / 2.0f) * f13;
                float f16 = ((sfVar.targetWidth - sfVar.imageWidth) / 2.0f) * f13;
                f8 -= f16;
                f9 -= f14;
                ImageReceiver imageReceiver4 = sfVar.thumbImage;
                if (imageReceiver4 != null) {
                    imageReceiver4.setImageCoords(f8, f9, f16 * 2.0f + sfVar.imageWidth, f14 * 2.0f + f10);
                }
            }
            // Without container transform, the thumbnail is drawn first and the full image is
            // drawn at the thumbnail's coordinates while it fades in. Once fully opaque, only the
            // full image is drawn. Both branches need thumbImage, so nothing is drawn when it is
            // null.
            if (!sfVar.transformContainer) {
                ImageReceiver imageReceiver5 = sfVar.thumbImage;
                if (imageReceiver5 != null) {
                    if (sfVar.fullImageAlpha != 1.0f) {
                        imageReceiver5.draw(canvas);
                        ImageReceiver imageReceiver7 = sfVar.fullImage;
                        ImageReceiver imageReceiver8 = sfVar.thumbImage;
                        imageReceiver7.setImageCoords(imageReceiver8.imageX, imageReceiver8.imageY, imageReceiver8.imageWidth, imageReceiver8.imageHeight);
                        sfVar.fullImage.draw(canvas);
                    } else {
                        sfVar.fullImage.setImageCoords(imageReceiver5.imageX, imageReceiver5.imageY, imageReceiver5.imageWidth, imageReceiver5.imageHeight);
                        sfVar.fullImage.draw(canvas);
                    }
                }
            } else {
                // With container transform, the canvas image is skipped and the helper frame
                // itself is scaled and moved. Its pivot is measured from the image's corner, and
                // its translation combines the scaled offset with the adjusted image position.
                container.setPivotX(sfVar.pivotX - sfVar.imageX);
                container.setPivotY(sfVar.pivotY - sfVar.imageY);
                container.setScaleY(f3);
                container.setScaleX(f3);
                container.setTranslationX(sfVar.offsetX * f3 * sfVar.progress + (f8 + left));
                container.setTranslationY(sfVar.offsetY * f3 * sfVar.progress + (f9 + top));
            }
            // The restore matches the save made at the start of the active branch, so the scale
            // and translate never leak into the children drawn after this call.
            canvas.restore();
        }
    }

    // Horizontal position of the digit at the given index, keeping the entered digits centred.
    public int getDigitOffset(int i) {
        // Example with density 1 (dp(30) is 30): a measured width of 300 and 2 digits give size
        // (300 - 60) / 2 = 120, so index 0 sits at 110 and index 1 at 140, each pulled 10 to the
        // left. This uses the current buffer length, so callers get offsets for the count after
        // any append.
        int measuredWidth = getMeasuredWidth();
        int length = ((StringBuilder) this.buffer).length();
        int size = (measuredWidth - com.mimezo.tasks2.AndroidUtilities.dp(30.0f) * length) / 2;
        return com.mimezo.tasks2.AndroidUtilities.dp(30.0f) * i + size - com.mimezo.tasks2.AndroidUtilities.dp(10.0f);
    }

    /**
     * Opens a new FilterEditFragment for the current fragment's filter type and data. Its
     * dialogMode is a FilterEditCallback that links the new fragment, this holder and the current
     * fragment.
     */
    public void showFilterEditor() {
        com.mimezo.dialogfilters.FilterEditFragment fragment = (com.mimezo.dialogfilters.FilterEditFragment) this.owner;
        com.mimezo.dialogfilters.FilterType z0Var = fragment.currentFilter;
        com.mimezo.tasks2.FilterData filterData = fragment.dialogFilter;
        com.mimezo.dialogfilters.FilterEditFragment filterEditFragment = new com.mimezo.dialogfilters.FilterEditFragment(z0Var, filterData);
        filterEditFragment.dialogMode = new FilterEditCallback(filterEditFragment, this, fragment, 18);
        fragment.presentFragment(filterEditFragment);
    }

    @Override
    public String getLogTag() {
        // Only mode 3 stores a String in helper; in other modes the cast fails unless that slot
        // holds a String.
        return (String) this.helper;
    }

    @Override
    public com.mimezo.clicks.Theme getTheme() {
        // Every branch returns auxiliary. It holds a Theme only where a constructor put one there:
        // modes 0, 3, 7, 9 and the default branch of the int constructor.
        switch (this.mode) {
            case 2:
                return (com.mimezo.clicks.Theme) this.auxiliary;
            case 3:
                return (com.mimezo.clicks.Theme) this.auxiliary;
            default:
                return (com.mimezo.clicks.Theme) this.auxiliary;
        }
    }

    /**
     * Moves the mode 3 button to a new state; a state equal to the current one is ignored. Idle
     * shows the download label with the stored icon. Checking shows a 24dp loading spinner and
     * posts an ActionRunnable after 5 s. Any other state marks the button ready to install. Each
     * state also tags the button with its name, and the background colours are refreshed after
     * every change.
     */
    public void setUpdateState(com.mimezo.appupdate.UpdateState dVar) {
        com.mimezo.chip.IconResId iconResId = (com.mimezo.chip.IconResId) this.buffer;
        com.mimezo.appupdate.UpdateButton eVar = (com.mimezo.appupdate.UpdateButton) this.owner;
        if (Objects.equals((com.mimezo.appupdate.UpdateState) this.secondary, dVar)) {
            return;
        }
        this.secondary = dVar;
        if (com.mimezo.messenger.BuildVars.LOGS_ENABLED) {
            com.mimezo.core4.ToStringHelper.loggerOf(this).debug("set state to " + ((com.mimezo.appupdate.UpdateState) this.secondary));
        }
        com.mimezo.appupdate.UpdateState dVar2 = (com.mimezo.appupdate.UpdateState) this.secondary;
        if (Objects.equals(dVar2, com.mimezo.appupdate.IdleState.INSTANCE)) {
            eVar.setTag(R.id.downloadUpdateButton, "idleState");
            com.mimezo.chip.ChipView.animateTo(eVar, com.mimezo.support.Strings2.getString(R.string.AppUpdate2DownloadNow), iconResId, 12);
        } else if (Objects.equals(dVar2, com.mimezo.appupdate.CheckingState.INSTANCE)) {
            eVar.setTag(R.id.downloadUpdateButton, "checkingState");
            Context context = getContext();
            int size = com.mimezo.support.DensityUtils.dpToPxInt(24);
            com.mimezo.animation3.LoadingDrawable loadingDrawable = new com.mimezo.animation3.LoadingDrawable(context, size, 0);
            com.mimezo.chip.DrawableIcon drawableIcon = new com.mimezo.chip.DrawableIcon(loadingDrawable);
            com.mimezo.chip.ChipView.animateTo(eVar, com.mimezo.support.Strings2.getString(R.string.AppUpdate2Checking), drawableIcon, 12);
            // Since a repeated state returns early, setting CheckingState twice in a row posts
            // this 5 s runnable only once.
            com.mimezo.support.AppUtils.postDelayed(new com.mimezo.settings2.ActionRunnable(4, this), 5000L);
        } else {
            eVar.installReady = true;
            eVar.setTag(R.id.downloadUpdateButton, "installReadyState");
            com.mimezo.chip.ChipView.animateTo(eVar, com.mimezo.support.Strings2.getString(R.string.AppUpdate2InstallTheUpdate), iconResId, 12);
        }
        updateBackground();
    }

    /**
     * Builds a confirm dialog from the fragment's theme. Included picks the inclusion title and
     * text, and every other type picks the exclusion pair. Only the Remove button runs the
     * supplied listener; Cancel has none and just closes the dialog.
     */
    public void showRemoveConfirm(com.mimezo.dialogfilters.FilterType z0Var, String str, DialogInterface.OnClickListener onClickListener) {
        Context context = getContext();
        com.mimezo.dialogfilters.FilterEditFragment fragment = (com.mimezo.dialogfilters.FilterEditFragment) this.owner;
        com.mimezo.clicks.Theme theme = fragment.theme;
        com.mimezo.ui.ActionBar.AlertDialog builder = new com.mimezo.ui.ActionBar.AlertDialog(0, context, theme);
        com.mimezo.dialogfilters.FilterType included = com.mimezo.dialogfilters.FilterType.Included;
        builder.title = fragment.getStringRes(z0Var == included ? R.string.FilterRemoveInclusionTitle : R.string.FilterRemoveExclusionTitle);
        builder.message = z0Var == included ? com.mimezo.fragments.BaseFragment.formatArgs(R.string.FilterRemoveInclusionText, str) : com.mimezo.fragments.BaseFragment.formatArgs(R.string.FilterRemoveExclusionText, str);
        builder.positiveButtonText = fragment.getStringRes(R.string.Remove);
        builder.positiveButtonListener = onClickListener;
        builder.negativeButtonText = fragment.getStringRes(R.string.Cancel);
        builder.negativeButtonListener = null;
        builder.show();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Mode 4: with no running animator, the appear progress moves forward 0.07272727 per frame
        // and keeps requesting redraws, reaching 1 on the fourteenth frame. The eased appear value
        // times the transition progress gives the interpolation, which controls both the clip and
        // the overlay.
        switch (this.mode) {
            case 4: {
                com.mimezo.chatui.ImageZoomTransition sfVar = (com.mimezo.chatui.ImageZoomTransition) this.owner;
                float[] fArr = sfVar.clipBounds;
                if (sfVar.runningAnimator == null) {
                    float f2 = sfVar.appearProgress;
                    if (f2 != 1.0f) {
                        float f3 = f2 + 0.07272727f;
                        sfVar.appearProgress = f3;
                        if (f3 > 1.0f) {
                            sfVar.appearProgress = 1.0f;
                        } else {
                            sfVar.requestRedraw();
                        }
                    }
                }
                float progress = sfVar.progress;
                float interpolation = AnimationInterpolator.DEFAULT.getInterpolation(sfVar.appearProgress) * progress;
                float measuredHeight = getMeasuredHeight();
                float clipTop = 0.0f;
                com.mimezo.chatui.BottomSheetHost x0Var;
                // While the interpolation is below 1 and a sheet host exists, the clip blends from
                // the sheet content bounds, pulled up by 4dp, to the full view. With the
                // interpolation at 0.5, top 200, bottom 800 and a height of 1000, the clip runs
                // from 100 to 900. The zoom image is drawn before the children so they appear
                // above it.
                if (interpolation != 1.0f && (x0Var = sfVar.sheetHost) != null) {
                    com.mimezo.chatui.BottomSheetLayout bottomSheetLayout = x0Var.sheetLayout;
                    fArr[1] = bottomSheetLayout.contentView.getBottom();
                    fArr[0] = bottomSheetLayout.contentView.getTop() + bottomSheetLayout.topOffset - com.mimezo.tasks2.AndroidUtilities.dp(4.0f);
                    canvas.save();
                    float f4 = fArr[0];
                    float inverse = 1.0f - interpolation;
                    clipTop = f4 * inverse;
                    measuredHeight = fArr[1] * inverse + getMeasuredHeight() * interpolation;
                    canvas.clipRect(0.0f, clipTop, getMeasuredWidth(), measuredHeight);
                    drawImageTransition(canvas);
                    super.dispatchDraw(canvas);
                    canvas.restore();
                } else {
                    drawImageTransition(canvas);
                    super.dispatchDraw(canvas);
                }
                // The overlay gets the remaining fraction, 1 minus the interpolation, together
                // with the clip bounds used above, so it fades as the zoom takes over.
                sfVar.drawOverlay(canvas, 1.0f - interpolation, sfVar.originX - getLeft(), sfVar.originY - getTop(), clipTop, measuredHeight);
                return;
            }
            // In mode 5 the overlay renderer draws on the RecycleCell after the children, so it
            // lies on top of them.
            case 5:
                super.dispatchDraw(canvas);
                ((CellOverlayRenderer) this.auxiliary).renderOverlay((com.mimezo.ui2.RecycleCell) this.secondary, null, 0, 0, false);
                return;
            // Mode 6: the panel rect starts 20dp down and ends 20dp below the view, so only its
            // top corners appear rounded. Its shadow is shifted 6dp upward, in the outline colour
            // at 10% alpha. The shadow is cleared afterwards so the Paint carries none between
            // draws.
            case 6: {
                float u = com.mimezo.tasks2.AndroidUtilities.dp(20.0f);
                Paint paint = (Paint) this.helper;
                paint.setShadowLayer(com.mimezo.tasks2.AndroidUtilities.dp(12.0f), 0.0f, -com.mimezo.tasks2.AndroidUtilities.dp(6.0f), com.mimezo.tasks2.AndroidUtilities.multiplyAlpha(((com.mimezo.chatui.ShareLinkSheet) this.owner).getThemedColor("app_outline"), 0.1f));
                RectF rectF = com.mimezo.tasks2.AndroidUtilities.rectTmp;
                float u2 = com.mimezo.tasks2.AndroidUtilities.dp(20.0f);
                float width = getWidth();
                int height = getHeight();
                rectF.set(0.0f, u2, width, com.mimezo.tasks2.AndroidUtilities.dp(20.0f) + height);
                canvas.drawRoundRect(rectF, u, u, paint);
                paint.clearShadowLayer();
                super.dispatchDraw(canvas);
                return;
            }
            default:
                super.dispatchDraw(canvas);
                return;
        }
    }

    @Override
    public void dispatchSetPressed(boolean z) {
        switch (this.mode) {
            case 5:
                break;
            default:
                super.dispatchSetPressed(z);
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        switch (this.mode) {
            case 5:
                return false;
            default:
                return super.dispatchTouchEvent(motionEvent);
        }
    }

    /**
     * Mode 6 colours: the share button uses the secondary container colours, and the scan button
     * uses surface colours. Each pressed colour is the fill blended through the sheet callbacks.
     * The scan icon is tinted with the secondary colour, and the panel Paint takes the surface
     * colour that dispatchDraw fills with.
     */
    public void applyColors() {
        TextView textView = (TextView) this.secondary;
        com.mimezo.chatui.ShareLinkSheet aiVar = (com.mimezo.chatui.ShareLinkSheet) this.owner;
        textView.setTextColor(aiVar.getThemedColor("app_onSecondaryContainer"));
        int radius = com.mimezo.tasks2.AndroidUtilities.dp(24.0f);
        int fillColor = aiVar.getThemedColor("app_secondaryContainer");
        com.mimezo.chatui.NullChatCallbacks nullChatCallbacks = aiVar.callbacks;
        int blockColor = com.mimezo.support.ColorSchemeUtils.blendColorWithOnPrimaryContainer(nullChatCallbacks, "app_secondaryContainer");
        textView.setBackground(com.mimezo.clicks.ThemeColors.createRoundSelectorDrawable(radius, fillColor, blockColor, blockColor));
        TextView textView2 = (TextView) this.buffer;
        textView2.setTextColor(aiVar.getThemedColor("app_secondary"));
        int radius2 = com.mimezo.tasks2.AndroidUtilities.dp(24.0f);
        int fillColor2 = aiVar.getThemedColor("app_surface");
        int blockColor2 = com.mimezo.support.ColorSchemeUtils.blendColorWithOnPrimaryContainer(nullChatCallbacks, "app_surface");
        textView2.setBackground(com.mimezo.clicks.ThemeColors.createRoundSelectorDrawable(radius2, fillColor2, blockColor2, blockColor2));
        ((Drawable) this.auxiliary).setColorFilter(new PorterDuffColorFilter(aiVar.getThemedColor("app_secondary"), PorterDuff.Mode.MULTIPLY));
        ((Paint) this.helper).setColor(aiVar.getThemedColor("app_surface"));
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                ((AudioAttachmentsPanel) this.owner).parentAlert.makeFocusable((UaePassAccountType) this.buffer, true);
                return super.onInterceptTouchEvent(motionEvent);
            case 5:
                return false;
            default:
                return super.onInterceptTouchEvent(motionEvent);
        }
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        switch (this.mode) {
            case 1: {
                ArrayList arrayList = (ArrayList) this.secondary;
                ArrayList arrayList2 = (ArrayList) this.helper;
                DigitMaskRunnable maskRunnable = (DigitMaskRunnable) this.owner;
                if (maskRunnable != null) {
                    com.mimezo.tasks2.AndroidUtilities.cancelRunnable(maskRunnable);
                    this.owner = null;
                }
                AnimatorSet animatorSet2 = (AnimatorSet) this.auxiliary;
                if (animatorSet2 != null) {
                    animatorSet2.cancel();
                    this.auxiliary = null;
                }
                for (int i5 = 0; i5 < 4; i5++) {
                    if (i5 < ((StringBuilder) this.buffer).length()) {
                        View textView = (TextView) arrayList2.get(i5);
                        textView.setAlpha(0.0f);
                        textView.setScaleX(1.0f);
                        textView.setScaleY(1.0f);
                        textView.setTranslationY(0.0f);
                        textView.setTranslationX(getDigitOffset(i5));
                        View hintView = (TextView) arrayList.get(i5);
                        hintView.setAlpha(1.0f);
                        hintView.setScaleX(1.0f);
                        hintView.setScaleY(1.0f);
                        hintView.setTranslationY(0.0f);
                        hintView.setTranslationX(getDigitOffset(i5));
                    } else {
                        ((TextView) arrayList2.get(i5)).setAlpha(0.0f);
                        ((TextView) arrayList.get(i5)).setAlpha(0.0f);
                    }
                }
                super.onLayout(z, i, i2, i3, i4);
                return;
            }
            default:
                super.onLayout(z, i, i2, i3, i4);
                return;
        }
    }

    @Override
    public void onMeasure(int i, int i2) {
        switch (this.mode) {
            case 3:
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(i), 1073741824), View.MeasureSpec.makeMeasureSpec(com.mimezo.support.DensityUtils.dpToPxInt(72), 1073741824));
                return;
            case 6: {
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(i), 1073741824), View.MeasureSpec.makeMeasureSpec(com.mimezo.tasks2.AndroidUtilities.dp(160.0f) + com.mimezo.tasks2.AndroidUtilities.statusBarHeight, 1073741824));
                // The scan icon is placed just left of the centred text. For example, a 300-pixel
                // button with 100-pixel text at density 1 gives (300 - 100) / 2 - 40 = 60, so the
                // icon spans 60 to 78. Empty text counts as zero width.
                TextView textView = (TextView) this.buffer;
                int measuredWidth = textView.getMeasuredWidth();
                String obj = textView.getText().toString();
                int u = (measuredWidth - (TextUtils.isEmpty(obj) ? 0 : (int) textView.getPaint().measureText(obj))) / 2 - com.mimezo.tasks2.AndroidUtilities.dp(40.0f);
                Drawable drawable = (Drawable) this.auxiliary;
                drawable.setBounds(u, 0, com.mimezo.tasks2.AndroidUtilities.dp(18.0f) + u, com.mimezo.tasks2.AndroidUtilities.dp(18.0f));
                textView.setCompoundDrawablesRelative(drawable, null, null, null);
                return;
            }
            default:
                super.onMeasure(i, i2);
                return;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        switch (this.mode) {
            case 2:
                ((ValueAnimator) this.buffer).cancel();
                super.onDetachedFromWindow();
                return;
            case 5: {
                super.onDetachedFromWindow();
                BackgroundDisposable disposable = (BackgroundDisposable) this.helper;
                if (disposable != null) {
                    disposable.dispose();
                    this.helper = null;
                }
                return;
            }
            default:
                super.onDetachedFromWindow();
                return;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        switch (this.mode) {
            case 5: {
                Drawable wallpaper = com.mimezo.clicks.ThemeColors.getCachedWallpaper();
                if (wallpaper != null && ((Drawable) this.buffer) != wallpaper) {
                    BackgroundDisposable disposable = (BackgroundDisposable) this.helper;
                    if (disposable != null) {
                        disposable.dispose();
                        this.helper = null;
                    }
                    this.buffer = wallpaper;
                }
                Drawable background = (Drawable) this.buffer;
                if ((background instanceof ColorDrawable) || (background instanceof GradientDrawable) || (background instanceof ListAdapterHost)) {
                    background.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
                    Drawable drawable = (Drawable) this.buffer;
                    if (drawable instanceof AttachableDrawable) {
                        this.helper = ((AttachableDrawable) drawable).drawAttached(canvas, this);
                    } else {
                        drawable.draw(canvas);
                    }
                    return;
                }
                // Drawables that are none of these types and not bitmaps get nothing beyond the
                // default onDraw.
                if (!(background instanceof BitmapDrawable)) {
                    super.onDraw(canvas);
                    return;
                }
                // Tiled bitmaps are drawn on a canvas scaled by 2 / density, with bounds enlarged
                // by the inverse. At density 3 the scale is about 0.667, so a width of 1080 gets
                // bounds of 1620 and still covers the view after scaling.
                if (((BitmapDrawable) background).getTileModeX() == Shader.TileMode.REPEAT) {
                    canvas.save();
                    float f = 2.0f / com.mimezo.tasks2.AndroidUtilities.density;
                    canvas.scale(f, f);
                    ((Drawable) this.buffer).setBounds(0, 0, (int) Math.ceil(getMeasuredWidth() / f), (int) Math.ceil(getMeasuredHeight() / f));
                } else {
                    int measuredHeight = getMeasuredHeight();
                    // Other bitmaps are centre-cropped. For a 1080x1920 view and a 1000x1000
                    // image, the scale is max(1.08, 1.92) = 1.92. That gives 1920x1920 bounds
                    // starting 420 to the left, so the image covers the whole view.
                    float max = Math.max((float) getMeasuredWidth() / ((Drawable) this.buffer).getIntrinsicWidth(), (float) measuredHeight / ((Drawable) this.buffer).getIntrinsicHeight());
                    int ceil = (int) Math.ceil(((Drawable) this.buffer).getIntrinsicWidth() * max);
                    int ceil2 = (int) Math.ceil(((Drawable) this.buffer).getIntrinsicHeight() * max);
                    int measuredWidth = (getMeasuredWidth() - ceil) / 2;
                    int i = (measuredHeight - ceil2) / 2;
                    canvas.save();
                    canvas.clipRect(0, 0, ceil, getMeasuredHeight());
                    ((Drawable) this.buffer).setBounds(measuredWidth, i, ceil + measuredWidth, ceil2 + i);
                }
                ((Drawable) this.buffer).draw(canvas);
                // This restore matches the save made in whichever bitmap branch ran, undoing the
                // scale or the clip.
                canvas.restore();
                return;
            }
            case 8: {
                // In mode 8 the cell is painted in the attach background colour until the image
                // has a bitmap at full alpha, so it never shows empty or half-faded.
                Paint paint = ((com.mimezo.ui2.AttachPhotoLayout) this.owner).backgroundPaint;
                ContactCellHost c5 = (ContactCellHost) this.secondary;
                if (!c5.imageReceiver.hasBitmap() || c5.imageReceiver.getCurrentAlpha() != 1.0f) {
                    paint.setColor(com.mimezo.clicks.ThemeColors.getColor("chat_attachPhotoBackground", false));
                    canvas.drawRect(0.0f, 0.0f, c5.getMeasuredWidth(), c5.getMeasuredHeight(), paint);
                }
                return;
            }
            default:
                super.onDraw(canvas);
                return;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (this.mode) {
            case 5:
                return false;
            case 8:
                ((View) this.helper).drawableHotspotChanged(motionEvent.getX(), motionEvent.getY());
                return super.onTouchEvent(motionEvent);
            default:
                return super.onTouchEvent(motionEvent);
        }
    }

    @Override
    public void invalidate() {
        switch (this.mode) {
            case 5:
                super.invalidate();
                ((com.mimezo.ui2.RecycleCell) this.secondary).invalidate();
                return;
            default:
                super.invalidate();
                return;
        }
    }

    @Override
    public int resolveColor(String key) {
        switch (this.mode) {
            case 0: {
                com.mimezo.clicks.Theme theme = (com.mimezo.clicks.Theme) this.auxiliary;
                Integer color = theme != null ? theme.findColor(key) : null;
                return color != null ? color.intValue() : com.mimezo.clicks.ThemeColors.getColor(key, false);
            }
            case 2:
                return com.mimezo.themes.ViewColors.resolveColor(this, key);
            case 3:
                return com.mimezo.themes.ViewColors.resolveColor(this, key);
            case 7: {
                com.mimezo.clicks.Theme theme2 = (com.mimezo.clicks.Theme) this.auxiliary;
                Integer color2 = theme2 != null ? theme2.findColor(key) : null;
                return color2 != null ? color2.intValue() : com.mimezo.clicks.ThemeColors.getColor(key, false);
            }
            default:
                return com.mimezo.themes.ViewColors.resolveColor(this, key);
        }
    }

    /**
     * Called when the button is built and after each state change. It gives the panel the themed
     * background with a 40dp radius in the first four radius entries and zero in the last four,
     * then sets the button colours. Opaque black is used for two of the colour entries, and the
     * outline colour and a blend based on the current theme for two others.
     */
    public void updateBackground() {
        float dpToPxInt = com.mimezo.support.DensityUtils.dpToPxInt(40);
        float[] fArr = {dpToPxInt, dpToPxInt, dpToPxInt, dpToPxInt, 0.0f, 0.0f, 0.0f, 0.0f};
        setBackground(com.mimezo.clicks.ThemeColors.createRadiiRectDrawable(com.mimezo.themes.ViewColors.resolveColor(this, "app_background"), fArr));
        com.mimezo.content.StyledButton button = (com.mimezo.appupdate.UpdateButton) this.owner;
        com.mimezo.ui.widgets.Colors colors = new com.mimezo.ui.widgets.Colors(0.0f, -16777216, -16777216, -671940, com.mimezo.themes.ViewColors.resolveColor(this, "app_outline"), com.mimezo.support.ColorSchemeUtils.blendOnPrimaryContainer(-671940, getTheme()));
        button.setButtonColors(colors);
    }

    /**
     * The empty view shows only when the adapter has no flag rows and no peer rows; otherwise the
     * list shows and the empty view is GONE. For example, a single peer row is enough to show the
     * list.
     */
    public void updateEmptyState() {
        com.mimezo.dialogfilters.FilterListAdapter2 adapter = (com.mimezo.dialogfilters.FilterListAdapter2) this.helper;
        boolean isEmpty = ((ArrayList) adapter.buildFlagRows()).isEmpty() && adapter.buildPeerRows().isEmpty();
        ((com.mimezo.ui2.FilterEmptyView) this.buffer).setVisibility(isEmpty ? 0 : 8);
        ((DataSession) this.secondary).setVisibility(isEmpty ? 8 : 0);
    }
}
