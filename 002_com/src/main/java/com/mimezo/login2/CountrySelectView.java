/*
 * Country picker field drawn as a labelled EditText2 whose row holds an AppTextSwitcher, with
 * views made by SwitcherViewFactory kind 0, and a chevron tinted with the outline colour.
 * setCountryName relies on the switcher built in the constructor: it chooses the out-animation,
 * decides whether to animate, swaps or rewrites the visible text, moves the label and recolours
 * the border. A null name shows the field as empty, with the label down and a faded border.
 */
package com.mimezo.login2;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.content.EditText2;
import com.mimezo.messenger.R;
import com.mimezo.runtime.RuntimeChecks;
import com.mimezo.schema.ThemeColorResolver;
import com.mimezo.support.ColorMath;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.tasks.AppTextSwitcher;
import com.mimezo.tasks.FocusHighlightListener;
import com.mimezo.tasks.Interpolators;
import com.mimezo.widget.IconImageView;

public final class CountrySelectView extends EditText2 {

    public final Theme account;
    public final AppTextSwitcher countrySwitcher;

    public CountrySelectView(final Context context, final Theme account) {
        super(context);
        this.account = account;

        StringBuilder sb = new StringBuilder();
        sb.append(Strings2.getString(R.string.Country));
        // On one device manufacturer the label reads "Country" plus a space and the Region string;
        // elsewhere it is just "Country".
        sb.append("HUAWEI".equals(Build.MANUFACTURER) ? " ".concat(Strings2.getString(R.string.Region)) : "");
        setLabel(sb.toString());

        // Keeps the label shown even while no country is set; invalidate redraws with the new
        // flag.
        this.alwaysShowLabel = true;
        invalidate();

        setFocusable(true);
        setContentDescription(Strings2.getString(R.string.Country));
        setOnFocusChangeListener(new FocusHighlightListener(2, this));
        setId(R.id.countrySelectView);
        // Full width, 58dp tall, with 24dp side margins, 32dp above and 14dp below.
        setLayoutParams(LayoutUtils.createFrame(-1, DensityUtils.dpToPxInt(58), 0, DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(32), DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(14)));

        AppTextSwitcher switcher = new AppTextSwitcher(context, 1);
        switcher.setId(R.id.selectCountryButton);
        this.countrySwitcher = switcher;
        // Kind 0 tells the factory to cast this view's context and this field, and to build chip
        // views themed from account.
        switcher.setFactory(new SwitcherViewFactory(context, 0, this));

        // Only the in-animation is fixed here; setCountryName sets the out-animation on each call,
        // since it depends on the old and new text.
        Animation inAnimation = AnimationUtils.loadAnimation(context, R.anim.text_in);
        inAnimation.setInterpolator(Interpolators.TEXT_SWITCH);
        switcher.setInAnimation(inAnimation);

        LinearLayout layout = new LinearLayout(context);
        // Orientation 0 is horizontal and gravity 16 centres children vertically.
        layout.setOrientation(0);
        layout.setGravity(16);

        // Zero width with weight 1 lets the switcher take all space left after the chevron.
        layout.addView(switcher, new LinearLayout.LayoutParams(0, -2, 1.0f));

        IconImageView arrowView = new IconImageView(context);
        arrowView.setImageResource(R.drawable.chevron_small_right);
        arrowView.setColorFilter(ThemeColors.resolveColor(account, "app_outline"));
        arrowView.setBackground(ThemeColors.createSelector(ThemeColors.resolveColor(account, "app_outline"), 1, -1));
        layout.addView(arrowView, LayoutUtils.createLinear(-2, -2, DensityUtils.dpToPxInt(14), 0, DensityUtils.dpToPxInt(14), 0));

        // Gravity 48 pins the row to the top of the field.
        addView(layout, LayoutUtils.createFrame(-1, -1, 48));
    }

    @Override
    public final Theme getAccount() {
        return this.account;
    }

    public final void setCountryName(CharSequence name) {
        AppTextSwitcher sw = this.countrySwitcher;
        final CharSequence oldText = sw.getCurrentAppTextView().getText();

        // text_out_down is chosen only when the old text is non-null and the new name is null; any
        // other case uses text_out.
        int animRes = (oldText == null || name != null) ? R.anim.text_out : R.anim.text_out_down;
        Animation outAnim = AnimationUtils.loadAnimation(getContext(), animRes);
        outAnim.setInterpolator(Interpolators.TEXT_SWITCH);
        sw.setOutAnimation(outAnim);

        int padding = DensityUtils.dpToPxInt(20);
        // No animation when both old and new text are empty or null, or when they are equal; e.g.
        // old "" and new null gives false, old "France" and new "Spain" gives true.
        boolean animate = ((name == null || name.length() == 0) && (oldText == null || oldText.length() == 0))
                || RuntimeChecks.areEqual(oldText, name)
                ? false : true;

        // A null name goes through setTextWithAnimation; a non-null name is applied only when it
        // differs from the text shown now.
        if (name == null) {
            sw.setTextWithAnimation(name, animate);
        } else if (!name.equals(sw.getCurrentAppTextView().getText())) {
            if (animate) {
                // When animating, the hidden view gets the new text and showNext swaps it in with
                // the in and out animations.
                sw.getNextAppTextView().updateText(name);
                sw.showNext();
            } else {
                sw.getCurrentAppTextView().updateText(name);
            }
        }
        // Label progress is 1 with a country and 0 without.
        setLabelProgress(name != null ? 1.0f : 0.0f);

        // padding is reused as a flag here: 1 means no country is set.
        if (name != null) {
            padding = 0;
        } else {
            padding = 1;
        }
        Paint border = this.borderPaint;
        // With no country the border is the onBackground colour at 30% alpha; otherwise it uses
        // the colour under borderColorKey.
        if (padding != 0) {
            border.setColor(ColorMath.applyAlpha(ThemeColorResolver.getColor(this, "app_onBackground"), 0.3f));
        } else {
            border.setColor(ThemeColorResolver.getColor(this, this.borderColorKey));
        }
        invalidate();
    }
}
