/*
 * Draws two blob waves around an avatar while its user speaks. setLevel turns an audio level into
 * a target radius between 0 and 1 and a per-step speed. update, called once per frame before draw,
 * moves currentRadius toward that target and fades visibility in or out. draw scales the canvas by
 * the radius and the eased visibility, blends the inner colour and paints both blobs. It also
 * invalidates the avatar while the waves are visible, so the fades keep animating.
 */
package com.mimezo.waves;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.mimezo.clicks.ThemeColors;
import com.mimezo.graphics.ColorBlend;
import com.mimezo.tasks.AnimationInterpolator;
import com.mimezo.tasks.AvatarHolder;
import com.mimezo.tasks.BlobDrawable;

public final class SpeakingWaveDrawer {

    public float colorProgress;
    public float currentRadius;
    public final BlobDrawable innerWave;
    public boolean colorLocked;
    public final BlobDrawable outerWave;
    public float speed;
    public boolean speaking;
    public float targetRadius;
    public float visibility;

    public SpeakingWaveDrawer(int size, int size2) {
        this.visibility = 0.0f;
        this.colorProgress = 0.0f;
        this.innerWave = new BlobDrawable(6);
        this.outerWave = new BlobDrawable(8);
        float size3 = (float) size;
        this.innerWave.minRadius = size3;
        float size4 = (float) size2;
        this.innerWave.maxRadius = size4;
        this.outerWave.minRadius = size3;
        this.outerWave.maxRadius = size4;
        this.innerWave.generateBlob();
        this.outerWave.generateBlob();
        // Both paints start at alpha 38 of the speaking colour.
        this.innerWave.paint.setColor(ColorBlend.withAlpha(ThemeColors.getColor("voipgroup_speakingText", false), 38));
        this.outerWave.paint.setColor(ColorBlend.withAlpha(ThemeColors.getColor("voipgroup_speakingText", false), 38));
    }

    public final void draw(Canvas canvas, float centerX, float centerY, AvatarHolder avatar) {
        // currentRadius stays in 0..1, so radius is 0..0.4 and the full-visibility scale runs from
        // 0.8 to 1.2; for example, currentRadius 0.5 gives radius 0.2 and scale 1.0.
        float radius = this.currentRadius * 0.4f;
        // Nothing is drawn once speaking has stopped and the fade-out has reached zero.
        if (this.speaking || this.visibility != 0.0f) {
            canvas.save();
            float interpolation = AnimationInterpolator.DEFAULT.getInterpolation(this.visibility);
            float scale = (radius + 0.8f) * interpolation;
            canvas.scale(scale, scale, centerX, centerY);
            if (!this.colorLocked) {
                // Fades the inner wave from the speaking colour towards the listening colour
                float f = this.colorProgress;
                if (!(f == 1.0f)) {
                    // Steps of 0.10666667 per draw reach 1 on the tenth draw (0.96 after nine,
                    // then clamped).
                    this.colorProgress = f + 0.10666667f;
                    if (this.colorProgress > 1) {
                        this.colorProgress = 1.0f;
                    }
                }
                this.innerWave.paint.setColor(ColorBlend.withAlpha(ColorBlend.blend(
                        this.colorProgress,
                        ThemeColors.getColor("voipgroup_speakingText", false),
                        ThemeColors.getColor("voipgroup_listeningText", false)
                ), 38));
            }

            this.innerWave.update(this.currentRadius, 1.0f);
            Paint inner = this.innerWave.paint;
            this.innerWave.draw(centerX, centerY, canvas, inner);
            this.outerWave.update(this.currentRadius, 1.0f);
            this.outerWave.draw(centerX, centerY, canvas, inner);
            canvas.restore();
        }
        // Requests another frame while any part of the fade remains.
        if (this.visibility != 0.0f) {
            avatar.invalidate();
        }
    }

    public final void setLevel(double level) {
        // A level of 40 gives 0.5 and 120 is clamped to 1; when not speaking the target is 0, so
        // the waves shrink.
        float f = (float) level / 80.0f;
        if (!this.speaking) {
            f = 0.0f;
        }
        if (f > 1.0f) {
            f = 1.0f;
        } else if (f < 0.0f) {
            f = 0.0f;
        }
        this.targetRadius = f;
        // update moves 16 times this speed per call, so the gap is closed in 13 updates; from 0
        // toward 0.5 the speed is 0.0025, a step of 0.04, and the thirteenth step is clamped.
        this.speed = (this.targetRadius - this.currentRadius) / 200.0f;
    }

    public final void setSpeaking(View view, boolean isSpeaking) {
        if (this.speaking != isSpeaking) {
            // Invalidates only on a real change of state.
            view.invalidate();
        }
        this.speaking = isSpeaking;
    }

    public final void update() {
        float f;
        if (this.targetRadius != this.currentRadius) {
            this.currentRadius += this.speed * 16.0f;
            f = this.currentRadius;
            // The clamp follows the direction of travel, so a step that overshoots lands exactly
            // on the target.
            if (this.speed > 0.0f) {
                if (f > this.targetRadius) {
                    this.currentRadius = this.targetRadius;
                }
            } else if (f < this.targetRadius) {
                this.currentRadius = this.targetRadius;
            }
        }
        if (this.speaking && this.visibility != 1.0f) {
            // Steps of 0.045714285 take 22 updates to go from 0 to 1, with the last one clamped;
            // the fade-out below uses the same rate.
            this.visibility += 0.045714285f;
            if (this.visibility > 1.0f) {
                this.visibility = 1.0f;
            }
        } else if (!this.speaking && this.visibility != 0.0f) {
            this.visibility -= 0.045714285f;
            if (this.visibility < 0.0f) {
                this.visibility = 0.0f;
            }
        }
    }
}
