/*
 * A tappable header that shows one ellipsized line of text, centered, with an optional 24dp
 * leading icon. Tapping it opens DiscoverSnapshotsBottomSheet as a dialog on the last fragment of
 * the launch activity's action bar layout. setState only rebuilds the content when the key
 * changes. updateColors reapplies the text and background colors from a caller-supplied lookup.
 */
package com.mimezo.ui.Discover;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.ActionBar.ThemeBinderHelper;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.ui.LaunchActivity;

import java.util.Objects;

import java.util.function.Function;

public class DiscoverSnapshotHeaderView extends FrameLayout {

    private final TextView textView;
    private final Theme.ResourcesProvider resourcesProvider;
    private String currentKey;

    public DiscoverSnapshotHeaderView(Context context, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        // Selector background with surface1 as the normal color and surface2 as the pressed color,
        // with a 16dp radius.
        setBackground(Theme.createRadSelectorDrawable(getThemedColor("app_surface1"), getThemedColor("app_surface2"), 16, 0));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setTextColor(getThemedColor("app_onBackground"));
        textView.setCompoundDrawablePadding(AndroidUtilities.dp(8));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine();
        textView.setMaxLines(1);
        addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 8, 12, 8, 0));

        setClickable(true);
        setFocusable(true);
        setOnClickListener(v -> {
            BaseFragment fragment = LaunchActivity.getCurrentActivity().getActionBarLayout().getLastFragment();
            // Without a fragment on the stack the tap is ignored.
            if (fragment == null) return;

            fragment.showDialog(new DiscoverSnapshotsBottomSheet(this.getContext()));
        });
    }

    public void setState(String key, String text, Bitmap icon) {
        // An unchanged key, including two nulls, skips the update, so new text or a new icon
        // passed with the same key is ignored; after ("a","x") a call with ("a","y") still shows
        // "x".
        if (!Objects.equals(this.currentKey, key)) {
            Drawable drawable = null;
            if (icon != null) {
                drawable = new BitmapDrawable(this.getResources(), icon);
                // A compound drawable needs explicit bounds to be drawn; here they are a 24dp
                // square.
                drawable.setBounds(0, 0, AndroidUtilities.dp(24), AndroidUtilities.dp(24));
            }

            textView.setText(text);
            textView.setCompoundDrawablesRelative(drawable, null, null, null);

            this.currentKey = key;
        }
    }

    public void updateColors(Function<String, Integer> getThemedColorFunction) {
        textView.setTextColor(getThemedColorFunction.apply("app_onBackground"));
        // Applies the same two colors given to the selector in the constructor, passing them with
        // the flag false and then true.
        ThemeBinderHelper.setDrawableColor(getBackground(), getThemedColorFunction.apply("app_surface2"), false);
        ThemeBinderHelper.setDrawableColor(getBackground(), getThemedColorFunction.apply("app_surface1"), true);
    }

    private int getThemedColor(String key) {
        return Theme.getColor(key, resourcesProvider);
    }
}
