package com.mimezo.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;

/**
 * A phone number field with a format hint ("00 000 0000"): the part of the hint that the typed
 * digits have not reached yet is drawn after them in the hint colour.
 */
public class AnimatedPhoneNumberEditText extends EditTextBoldCursor {

    private String hintText;
    private final TextPaint hintPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

    public AnimatedPhoneNumberEditText(Context context) {
        super(context);
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String value) {
        hintText = value;
        onTextChange();
    }

    /** Called after the text was reformatted: the rest of the hint moves to the new end. */
    public void onTextChange() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hintText == null || length() >= hintText.length()) {
            return;
        }
        TextPaint paint = getPaint();
        hintPaint.set(paint);
        hintPaint.setColor(getCurrentHintTextColor());
        String typed = getText().toString();
        float x = getCompoundPaddingLeft() + paint.measureText(typed);
        float y = getBaseline();
        canvas.drawText(hintText, typed.length(), hintText.length(), x, y, hintPaint);
    }
}
