/*
 * Builds a screen that tells the user a call link is not valid. createHeader and createDialog give
 * the same action bar, with a back drawable and a title. createViewProvider builds the body: a
 * FrameLayout holding a vertical block of a large title over a smaller description, plus a
 * separate tonal button. It returns the body wrapped in FragmentViews.
 */
package com.mimezo.passcode;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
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
        // Throws at once, naming context, if context is null.
        Intrinsics.checkNotNullParameter(context, "context");
        ActionBar actionBar = super.createDialog(context);
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        // Item clicks in the action bar go through a SwitchableAction wrapping an ActionCallback
        // built with 9 and this screen.
        actionBar.setActionBarMenuOnItemClick(new SwitchableAction(new ActionCallback(9, this)));
        actionBar.setTitle(getStringRes(R.string.VoipChatJoin));
        return actionBar;
    }

    @Override
    public final ViewProvider createViewProvider(Context context) {
        FrameLayout rootLayout = new FrameLayout(context);
        // Colors come by theme key: this one for the background, app_onBackground for the title
        // and app_outline for the description.
        rootLayout.setBackgroundColor(getThemedColor("app_background"));
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        ChipView titleView = new ChipView(context, this.theme);
        titleView.setTextColor(ThemeColors.getColor(titleView, "app_onBackground"));
        // Text sizes are in dip while line heights go through dpToPxInt, so each pair scales
        // together: 34 over 36 for the title, and 16 over 24 for the description.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 34.0f);
        TextViewUtils.setLineHeight(titleView, DensityUtils.dpToPxInt(36));
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setText(getStringRes(R.string.CallLinkNotValidTitle));
        ChipView descriptionView = new ChipView(context, this.theme);
        descriptionView.setTextColor(ThemeColors.getColor(descriptionView, "app_outline"));
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        TextViewUtils.setLineHeight(descriptionView, DensityUtils.dpToPxInt(24));
        descriptionView.setGravity(Gravity.CENTER_HORIZONTAL);
        descriptionView.setText(getStringRes(R.string.CallLinkNotValidDesc));
        AppButtonView newMeetingButton = new AppButtonView(context, getResourceProvider());
        newMeetingButton.setNewStyle(AppMaterialComponents.Style.Tonal);
        newMeetingButton.setText("New meeting");
        textLayout.addView(titleView, LayoutUtils.createLinear(-1, -2, 51, 0, 0, 0));
        textLayout.addView(descriptionView, LayoutUtils.createLinear(-1, -2, 51, 0, DensityUtils.dpToPxInt(16), 0));
        FrameLayout.LayoutParams textParams = LayoutUtils.createFrame(-1, -2, 19);
        // Equal 36dp side margins keep the text block off both edges.
        textParams.rightMargin = textParams.leftMargin = DensityUtils.dpToPxInt(36);
        rootLayout.addView(textLayout, textParams);
        // The button is added straight to rootLayout, not to textLayout, so its place does not
        // depend on the text block. Its side margins are set to 24dp just below.
        FrameLayout.LayoutParams buttonParams = LayoutUtils.createFrame(-1, DensityUtils.dpToPxInt(40), 83, 0, 0, 0, DensityUtils.dpToPxInt(24));
        buttonParams.rightMargin = buttonParams.leftMargin = DensityUtils.dpToPxInt(24);
        rootLayout.addView(newMeetingButton, buttonParams);
        return new FragmentViews(rootLayout);
    }

    @Override
    public final ActionBar createHeader(Context context) {
        // Delegates to createDialog, so both paths build an identical action bar.
        return createDialog(context);
    }
}
