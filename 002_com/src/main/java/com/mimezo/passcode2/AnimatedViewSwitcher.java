/*
 * ViewSwitcher that loads its text_in and text_out animations with Interpolators.DEFAULT when
 * constructed and keeps them in fields without installing them. PasscodeErrorLayout installs them
 * through setInAnimation and setOutAnimation when it wants a switch to animate.
 */
package com.mimezo.passcode2;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewSwitcher;

import com.mimezo.messenger.R;
import com.mimezo.support.DensityUtils;
import com.mimezo.tasks.AnimationInterpolator;
import com.mimezo.tasks.Interpolators;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatedViewSwitcher extends ViewSwitcher {
    public final int kind;
    public final Animation inAnimation;
    public final Animation outAnimation;

    public AnimatedViewSwitcher(Context context, int kind) {
        super(context);
        this.kind = kind;
        Intrinsics.checkNotNullParameter(context, "context");
        Animation $this$apply = AnimationUtils.loadAnimation(context, R.anim.text_in);
        AnimationInterpolator defaultInterpolator = Interpolators.DEFAULT;
        $this$apply.setInterpolator(defaultInterpolator);
        this.inAnimation = $this$apply;
        Animation $this$apply2 = AnimationUtils.loadAnimation(context, R.anim.text_out);
        $this$apply2.setInterpolator(defaultInterpolator);
        this.outAnimation = $this$apply2;
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        // Ignores the parent's height spec and measures with AT_MOST (Integer.MIN_VALUE) at 100
        // dp, so the switcher is offered at most 100 dp of height.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(DensityUtils.dp(100), Integer.MIN_VALUE));
    }
}
