/*
 * Small view with two drawing modes, chosen by the constructor and kept in mode. Mode 0 draws
 * seven column labels across the width, with a shadow drawable along the bottom edge, using the
 * text paint of an ItemGroup. Mode 1 draws a single themed line inside 8dp top and bottom padding,
 * and measures itself to hold just that line. The untyped decor, labels and extra fields hold
 * different objects in each mode, and onDraw casts them back to match.
 */
package com.mimezo.chatui;

public final class HeaderDividerView extends android.view.View {
    public final int mode;
    public final Object decor;
    public final Object labels;
    /**
     * Holds the ItemGroup in mode 0. In mode 1 it is an optional colour key, read as a String,
     * that replaces the default "divider" colour and can be set after construction.
     */
    public Object extra;

    public HeaderDividerView(com.mimezo.chatui.ItemGroup group, android.content.Context context,
            String[] dayLabels, android.graphics.drawable.Drawable shadow) {
        super(context);
        this.mode = 0;
        this.extra = group;
        this.labels = dayLabels;
        this.decor = shadow;
    }

    public HeaderDividerView(android.content.Context context,
            com.mimezo.clicks.Theme theme) {
        super(context);
        this.mode = 1;
        this.decor = new android.graphics.Paint();
        this.labels = theme;
        setPadding(0, com.mimezo.tasks2.AndroidUtilities.dp(8.0F), 0, com.mimezo.tasks2.AndroidUtilities.dp(8.0F));
    }

    @Override
    public final void onDraw(android.graphics.Canvas canvas) {
        switch (this.mode) {
            case 0:
                android.graphics.drawable.Drawable shadow = (android.graphics.drawable.Drawable)this.decor;
                super.onDraw(canvas);
                // Each of the seven columns is a seventh of the width. At a width of 700 the cells
                // are 100 wide, so label i is drawn at x = 100·i + 50, the middle of its column.
                float cellWidth = (float)this.getMeasuredWidth() / 7.0F;

                for(int i = 0; i < 7; ++i) {
                    float cellX = (cellWidth * (float)i);
                    // The baseline sits at half of (height − 2dp) and is then moved down 5dp when
                    // drawn, so the labels sit roughly centred above the shadow strip.
                    float baseY = ((float)this.getMeasuredHeight() - (float)com.mimezo.tasks2.AndroidUtilities.dp(2.0F)) / 2.0F;
                    canvas.drawText(((String[])this.labels)[i], cellX + cellWidth / 2.0F, baseY + (float)com.mimezo.tasks2.AndroidUtilities.dp(5.0F), ((com.mimezo.chatui.ItemGroup)this.extra).textPaint);
                }

                // The shadow covers the bottom 3dp of the view, across its full width.
                shadow.setBounds(0, this.getMeasuredHeight() - com.mimezo.tasks2.AndroidUtilities.dp(3.0F), this.getMeasuredWidth(), this.getMeasuredHeight());
                shadow.draw(canvas);
                break;
            default:
                com.mimezo.clicks.Theme theme = (com.mimezo.clicks.Theme)this.labels;
                android.graphics.Paint paint = (android.graphics.Paint)this.decor;
                java.lang.String colorKey = (String)this.extra;
                if (colorKey != null) {
                    paint.setColor(com.mimezo.clicks.ThemeColors.getColor(theme, colorKey));
                } else {
                    paint.setColor(com.mimezo.clicks.ThemeColors.getColor(theme, "divider"));
                }

                // A line of zero thickness at paddingTop, from the left padding to width minus the
                // right padding. onMeasure leaves exactly one pixel for it between the paddings.
                canvas.drawLine((float)this.getPaddingLeft(), (float)this.getPaddingTop(), (float)(this.getWidth() - this.getPaddingRight()), (float)this.getPaddingTop(), paint);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (this.mode) {
            case 1:
                int width = android.view.View.MeasureSpec.getSize(widthMeasureSpec);

                // Only mode 1 sets its own size: the full available width, and a height of top
                // padding plus bottom padding plus 1. Mode 0 keeps the normal View measuring.
                this.setMeasuredDimension(width, this.getPaddingTop() + this.getPaddingBottom() + 1);
                break;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
