/*
 * Draws a promotional card: a title, a description whose text depends on isChannel, a single-line
 * outlined button and a looping rocket animation. They sit on a star background with a horizontal
 * gradient painted over it and are clipped to the outline. onMeasure sizes the rocket first, gives
 * the texts the width left beside it, derives the card height and stretches the gradient to the
 * measured size. onLayout places each child from those measured sizes. Button clicks go to the
 * given PromoClickListener, and rocket clicks go to one built with this card.
 */
package com.mimezo.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimezo.chatui.PromoClickListener;
import com.mimezo.clicks.ClipOutlineProvider;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.messenger.R;
import com.mimezo.support.ColorSchemeUtils;
import com.mimezo.tasks.HighlightView;
import com.mimezo.tasks2.AndroidUtilities;

public final class PromoCardView extends FrameLayout {
    /**
     * Defined across the unit square from x 0 to 1 at mid-height. gradientMatrix scales it to the
     * view in onMeasure, and CLAMP extends the end colours beyond that range.
     */
    public final LinearGradient gradient = new LinearGradient(0.0f, 0.5f, 1.0f, 0.5f, -49998043, 333605, Shader.TileMode.CLAMP);
    public final Matrix gradientMatrix = new Matrix();
    public final Paint gradientPaint = new Paint();
    public final TextView actionButton;
    public final TextView descriptionView;
    public final int padding = AndroidUtilities.dp(16.0f);
    public final HighlightView rocketImage;
    public final TextView titleView;

    public PromoCardView(Context context, boolean isChannel, PromoClickListener promoClickListener) {
        super(context);
        this.gradientPaint.setShader(this.gradient);
        // Full paint alpha, so only the alpha of the gradient's own colours decides how much of
        // the background shows through.
        this.gradientPaint.setAlpha(255);
        this.rocketImage = new HighlightView(context);
        this.titleView = new TextView(context);
        this.descriptionView = new TextView(context);
        this.actionButton = new TextView(context);
        this.actionButton.setOnClickListener(promoClickListener);
        this.rocketImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.rocketImage.setAnimation(R.raw.rocket, 144, 144);
        // autoRepeat is set before playAnimation, so the animation loops from its first run.
        this.rocketImage.autoRepeat = true;
        this.rocketImage.playAnimation();
        this.rocketImage.setOnClickListener(new PromoClickListener(19, this));
        addView(this.rocketImage);
        this.titleView.setText("Win 1000$");
        this.titleView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        this.titleView.setTextColor(-1);
        this.titleView.setTextSize(1, 22.0f);
        addView(this.titleView);
        this.descriptionView.setText(isChannel ? "Tell millions what you're passionate about. Be the best author & win a prize." : "Boost your Channel in Discover, be the best author and get cash prize.");
        this.descriptionView.setTextColor(AndroidUtilities.multiplyAlpha(-1, 0.7f));
        this.descriptionView.setTextSize(1, 14.0f);
        addView(this.descriptionView);
        this.actionButton.setText("Let's go >");
        this.actionButton.setBackground(ThemeColors.createOutlineDrawable(ColorSchemeUtils.blendOnPrimaryContainer(-16338, null), 2, -1));
        this.actionButton.setTextColor(-16338);
        this.actionButton.setTextSize(1, 14.0f);
        this.actionButton.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        this.actionButton.setEllipsize(TextUtils.TruncateAt.END);
        this.actionButton.setGravity(17);
        this.actionButton.setLines(1);
        this.actionButton.setSingleLine(true);
        this.actionButton.setFocusable(true);
        this.actionButton.setClickable(true);
        addView(this.actionButton);
        // Without this, a FrameLayout skips onDraw and the gradient would never be painted.
        setWillNotDraw(false);
        setBackgroundResource(R.drawable.stars);
        setClipToOutline(true);
        setOutlineProvider(new ClipOutlineProvider(1));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // onDraw runs before the children are dispatched, so the gradient covers the background
        // but stays beneath the texts and the rocket.
        canvas.drawRect(0.0f, 0.0f, (float) getMeasuredWidth(), (float) getMeasuredHeight(), this.gradientPaint);
    }

    // Texts stacked at the top left, button at the bottom, rocket right of the description.
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View view = this.titleView;
        int measuredWidth = view.getMeasuredWidth();
        int titleBottom = view.getMeasuredHeight() + this.padding;
        view.layout(this.padding, this.padding, measuredWidth + this.padding, titleBottom);
        // Leaves a 4dp gap below the title.
        int descriptionTop = AndroidUtilities.dp(4.0f) + titleBottom;
        View view2 = this.descriptionView;
        view2.layout(this.padding, descriptionTop, view2.getMeasuredWidth() + this.padding, view2.getMeasuredHeight() + descriptionTop);
        int height = bottom - top;
        view2 = this.actionButton;
        // The button's bottom edge sits one padding above the card's bottom.
        int buttonTop = height - this.padding - view2.getMeasuredHeight();
        view2.layout(this.padding, buttonTop, view2.getMeasuredWidth() + this.padding, view2.getMeasuredHeight() + buttonTop);
        view2 = this.rocketImage;
        // The rocket starts at the description's right edge, which is the padding plus the text
        // width, and is centred vertically in the card.
        int imageLeft = this.descriptionView.getRight();
        int imageTop = (height - view2.getMeasuredHeight()) / 2;
        view2.layout(imageLeft, imageTop, view2.getMeasuredWidth() + imageLeft, view2.getMeasuredHeight() + imageTop);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int imageSpec = MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(144.0f), 1073741824);
        this.rocketImage.measure(imageSpec, imageSpec);
        // The texts get the width left after the rocket and the padding on both sides. For
        // example, width 1080, rocket 432 and padding 48 give 552.
        int textSpec = MeasureSpec.makeMeasureSpec((size - this.rocketImage.getMeasuredWidth()) - (this.padding * 2), 1073741824);
        this.titleView.measure(textSpec, heightMeasureSpec);
        this.descriptionView.measure(textSpec, heightMeasureSpec);
        // The button is at most the full inner width and 40dp tall, so it wraps its text within
        // those limits.
        this.actionButton.measure(MeasureSpec.makeMeasureSpec(size - (this.padding * 2), Integer.MIN_VALUE), MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(40.0f), Integer.MIN_VALUE));
        int contentHeight = (this.titleView.getMeasuredHeight() + this.descriptionView.getMeasuredHeight()) + this.actionButton.getMeasuredHeight();
        // The height is the larger of the rocket plus padding and the texts plus 56dp. For
        // example, a 432 rocket with 48 padding needs at least 528.
        setMeasuredDimension(size, Math.max((this.padding * 2) + this.rocketImage.getMeasuredHeight(), contentHeight + AndroidUtilities.dp(56.0f)));
        // Scaling x by twice the width means the card spans only the first half of the gradient's
        // 0 to 1 range. The y scale has no visible effect because the gradient is horizontal.
        this.gradientMatrix.setScale((float) (getMeasuredWidth() * 2), (float) getMeasuredHeight());
        this.gradient.setLocalMatrix(this.gradientMatrix);
    }
}
