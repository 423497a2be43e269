package com.mimezo.ui2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.ui.Components.LayoutHelper;

import java.util.ArrayList;

/**
 * A size limit row: the title and the chosen size on top, a slider below. The slider runs on a
 * logarithmic scale from 500 KB to 4000 MB; a size the user picks is rounded to whole KB, a size
 * given to setSize is kept as it is (clamped to that range). Subclasses hear the user's moves
 * through onSizeChanged.
 */
public class SizeSlider extends FrameLayout {
    public static final long MIN_SIZE = 500L * 1024;
    public static final long MAX_SIZE = 4000L * 1024 * 1024;
    private static final int STEPS = 1000;

    public final TextView titleView;
    public final TextView sizeView;
    public final SeekBar seekBar;
    /** The chosen size in bytes. */
    public long currentSize = MIN_SIZE;

    public SizeSlider(Context context) {
        super(context);
        int startGravity = LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT;
        int endGravity = LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT;

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setSingleLine(true);
        titleView.setTextColor(Theme.getColor("app_onBackground"));
        titleView.setGravity(startGravity);
        addView(titleView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, startGravity | Gravity.TOP, 21, 4, 21, 0));

        sizeView = new TextView(context);
        sizeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        sizeView.setSingleLine(true);
        sizeView.setTextColor(Theme.getColor("app_onSurfaceVariant"));
        addView(sizeView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, endGravity | Gravity.TOP, 21, 6, 21, 0));

        seekBar = new SeekBar(context);
        seekBar.setMax(STEPS);
        int primary = Theme.getColor("app_primary");
        seekBar.setProgressTintList(ColorStateList.valueOf(primary));
        seekBar.setThumbTintList(ColorStateList.valueOf(primary));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                currentSize = sizeForProgress(progress);
                updateSizeText();
                onSizeChanged(currentSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        addView(seekBar, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 28, Gravity.LEFT | Gravity.BOTTOM, 5, 0, 5, 0));
        updateSizeText();
    }

    /** Shows size (clamped to 500 KB..4000 MB) without telling onSizeChanged. */
    public void setSize(long size) {
        currentSize = Math.max(MIN_SIZE, Math.min(MAX_SIZE, size));
        seekBar.setProgress(progressForSize(currentSize));
        updateSizeText();
    }

    /** Called with the new size in bytes each time the user moves the slider. */
    protected void onSizeChanged(long size) {
    }

    /**
     * Enables or disables the row, its slider dimmed while disabled. With animators null the
     * alpha is set at once; otherwise the alpha animator is added for the caller to play.
     */
    public void setEnabled(ArrayList<Animator> animators, boolean enabled) {
        setEnabled(enabled);
        seekBar.setEnabled(enabled);
        float alpha = enabled ? 1.0f : 0.5f;
        if (animators == null) {
            setAlpha(alpha);
        } else {
            animators.add(ObjectAnimator.ofFloat(this, View.ALPHA, alpha));
        }
    }

    private void updateSizeText() {
        sizeView.setText(Formatter.formatFileSize(getContext(), currentSize));
    }

    private static long sizeForProgress(int progress) {
        double size = MIN_SIZE * Math.pow((double) MAX_SIZE / MIN_SIZE, (double) progress / STEPS);
        long kb = Math.round(size / 1024);
        return Math.max(MIN_SIZE, Math.min(MAX_SIZE, kb * 1024));
    }

    private static int progressForSize(long size) {
        return (int) Math.round(STEPS * Math.log((double) size / MIN_SIZE) / Math.log((double) MAX_SIZE / MIN_SIZE));
    }
}
