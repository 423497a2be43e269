package com.mimezo.passcode;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mimezo.callbacks.ActionCallback;
import com.mimezo.clicks.Theme;
import com.mimezo.content.ChipView;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.groupcall5.FragmentViews;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.overlay.SwitchableAction;
import com.mimezo.messenger.R;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.AppMaterialComponents;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.ui.framework.views.button.AppButtonView;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.ActionBar.BackDrawable;

/**
 * What a call link that leads to no call (or that a guest may not use) opens (once kind 9 of the
 * kept-out passcode.DebugScreen): the link is not valid. Its "New meeting" button has no target,
 * as a group call starts only in a chat.
 */
public final class InvalidCallLinkScreen extends ViewFragment {

    public InvalidCallLinkScreen(Bundle bundle, Theme theme) {
        super(bundle, theme);
    }

    @Override
    public final ActionBar createDialog(Context context) {
        String title;
        Intrinsics.checkNotNullParameter(context, "context");
        ActionBar callRootView10 = super.createDialog(context);
        callRootView10.setBackButtonDrawable(new BackDrawable(false));
        callRootView10.setActionBarMenuOnItemClick(new SwitchableAction(new ActionCallback(9, this)));
        title = getStringRes(R.string.VoipChatJoin);
        callRootView10.setTitle(title);
        return callRootView10;
    }

    @Override
    public final ViewProvider createViewProvider(Context context) {
        FrameLayout linearLayout11 = new FrameLayout(context);
        linearLayout11.setBackgroundColor(getThemedColor("app_background"));
        ViewGroup linearLayout12 = new LinearLayout(context);
        ((LinearLayout) linearLayout12).setOrientation(LinearLayout.VERTICAL);
        ChipView imageView3 = new ChipView(context, this.theme);
        imageView3.setTextColor(ThemeColors.getColor(imageView3, "app_onBackground"));
        imageView3.setTextSize(1, 34.0f);
        TextViewUtils.setLineHeight(imageView3, DensityUtils.dpToPxInt(36));
        imageView3.setGravity(1);
        imageView3.setText(getStringRes(R.string.CallLinkNotValidTitle));
        ChipView imageView4 = new ChipView(context, this.theme);
        imageView4.setTextColor(ThemeColors.getColor(imageView4, "app_outline"));
        imageView4.setTextSize(1, 16.0f);
        TextViewUtils.setLineHeight(imageView4, DensityUtils.dpToPxInt(24));
        imageView4.setGravity(1);
        imageView4.setText(getStringRes(R.string.CallLinkNotValidDesc));
        AppButtonView button2 = new AppButtonView(context, getResourceProvider());
        button2.setNewStyle(AppMaterialComponents.Style.Tonal);
        button2.setText("New meeting");
        linearLayout12.addView(imageView3, LayoutUtils.createLinear(-1, -2, 51, 0, 0, 0));
        linearLayout12.addView(imageView4, LayoutUtils.createLinear(-1, -2, 51, 0, DensityUtils.dpToPxInt(16), 0));
        FrameLayout.LayoutParams textParams = LayoutUtils.createFrame(-1, -2, 19);
        textParams.rightMargin = textParams.leftMargin = DensityUtils.dpToPxInt(36);
        linearLayout11.addView(linearLayout12, textParams);
        FrameLayout.LayoutParams buttonParams = LayoutUtils.createFrame(-1, DensityUtils.dpToPxInt(40), 83, 0, 0, 0, DensityUtils.dpToPxInt(24));
        buttonParams.rightMargin = buttonParams.leftMargin = DensityUtils.dpToPxInt(24);
        linearLayout11.addView(button2, buttonParams);
        return new FragmentViews(linearLayout11);
    }

    @Override
    public final ActionBar createHeader(Context context) {
        return createDialog(context);
    }
}
