/*
 * Creates the child views for several ViewSwitchers, picking the view by kind. context and payload
 * are plain Objects cast by kind: kind 0 expects a Context and a CountrySelectView, kind 1 a
 * Context and a SheetContent, and any other kind a ChatListView and a ChatMovementMethod. Passing
 * the wrong types for a kind throws ClassCastException in makeView. A ViewSwitcher calls makeView
 * once per child, so every child of a switcher is built the same way.
 */
package com.mimezo.login2;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ViewSwitcher;

import com.mimezo.chatui.ChatClickListener;
import com.mimezo.chatui.ChatListView;
import com.mimezo.chatui.ChatMovementMethod;
import com.mimezo.chatui.LinkTextView;
import com.mimezo.content.ChipView;
import com.mimezo.messenger.LocaleController;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.layout.PaddingHelper;
import com.mimezo.schema.ThemeColorResolver;
import com.mimezo.sheets.SheetContent;
import com.mimezo.support.ColorMath;
import com.mimezo.support.DensityUtils;

public final class SwitcherViewFactory implements ViewSwitcher.ViewFactory
{
    /**
     * Selects the branch in makeView; CountrySelectView passes 0.
     */
    public final int kind;
    /**
     * For kinds 0 and 1 this is a Context; otherwise a ChatListView.
     */
    public final Object context;
    /**
     * Object whose type depends on kind; it supplies the theme or movement method.
     */
    public final Object payload;

    public SwitcherViewFactory(Object context, int kind, Object x) {
        this.kind = kind;
        this.context = context;
        this.payload = x;
    }

    @Override
    public final View makeView() {
        int kind = this.kind;
        final Object payload = this.payload;
        final Object source = this.context;
        switch (kind) {
            case 0: {
                // Single-line chip, ellipsized at the end, themed from the select view's account,
                // with 16dp side and 12dp vertical padding.
                final Context context = (Context)source;
                final CountrySelectView selectView = (CountrySelectView)payload;
                final ChipView chipView = new ChipView(context, selectView.account);
                chipView.setPadding(DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(12), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(12));
                chipView.setTextSize(1, 16.0f);
                chipView.setTextColor(ThemeColorResolver.getColor(chipView, "app_onBackground"));
                chipView.setHintTextColor(ColorMath.applyAlpha(ThemeColorResolver.getColor(chipView, "app_onBackground"), 0.3f));
                chipView.setMaxLines(1);
                chipView.setSingleLine(true);
                chipView.setEllipsize(TextUtils.TruncateAt.END);
                // Text aligns to the right when the locale is right-to-left and to the left
                // otherwise.
                final boolean rtl = LocaleController.isRTL;
                Integer sideGravity = Gravity.RIGHT;
                if (!rtl) {
                    sideGravity = null;
                }
                int horizontalGravity;
                if (sideGravity != null) {
                    horizontalGravity = sideGravity;
                }
                else {
                    horizontalGravity = Gravity.LEFT;
                }
                // Vertical centring is combined with the side chosen above.
                chipView.setGravity(Gravity.CENTER_VERTICAL | horizontalGravity);
                return chipView;
            }
            case 1: {
                final Context context2 = (Context)source;
                final SheetContent sheet = (SheetContent)payload;
                final ChipView chipView2 = new ChipView(context2, sheet.themeProvider);
                chipView2.setTextSize(1, 16.0f);
                chipView2.setTextColor(ThemeColorResolver.getColor(chipView2, "app_onSurface"));
                TextViewUtils.setLineHeight(chipView2, DensityUtils.dpToPxInt(24));
                // Gravity 17 centres the text both ways; line height is fixed at 24dp.
                chipView2.setGravity(17);
                return chipView2;
            }
            default: {
                // Default kind: a LinkTextView using the list's resources, its movement method,
                // fixed link and highlight colours, and a click listener.
                ChatListView chatListView = (ChatListView)source;
                ChatMovementMethod chatMovementMethod = (ChatMovementMethod)payload;
                LinkTextView linkTextView = new LinkTextView(chatListView, chatListView.resourcesProvider);
                linkTextView.setMovementMethod(chatMovementMethod);
                PaddingHelper.setPaddingDp(linkTextView, 16.0f, 8.0f, 16.0f, 8.0f);
                linkTextView.setLinkTextColor(-8994063);
                linkTextView.setTextColor(chatListView.getThemedColor("app_onBackground"));
                linkTextView.setHighlightColor(872415231);
                // Start gravity combined with 16, which centres vertically.
                linkTextView.setGravity(LayoutHelper.getStartGravity() | 16);
                linkTextView.setTextSize(1, 16.0f);
                linkTextView.setOnClickListener(new ChatClickListener(chatListView, 15));
                return linkTextView;
            }
        }
    }
}
