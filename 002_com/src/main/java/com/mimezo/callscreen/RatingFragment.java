package com.mimezo.callscreen;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mimezo.chip.ChipView;
import com.mimezo.clicks.ActionClickListener;
import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeFactory;
import com.mimezo.content.LabelView;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.groupcall.GroupCallPreviewView;
import com.mimezo.overlay.SwitchableAction;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.login2.AvatarImageView;
import com.mimezo.messenger.R;
import com.mimezo.schema.ThemeColors;
import com.mimezo.schema.UserItem;
import com.mimezo.searchheader.CallbackHandler;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.tasks.AvatarPlaceholder;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.ui2.ModeSwitchView;
import com.mimezo.ui.widgets.ButtonVariant;

/**
 * Post-call rating screen for callId.
 */
public final class RatingFragment extends ViewFragment {

    public final long callId;

    public RatingFragment(long callId) {
        super(null, ThemeFactory.createTheme(false));
        this.callId = callId;
    }

    @Override
    public final ActionBar createDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ActionBar dialog = super.createDialog(context);
        dialog.setup();
        dialog.setActionBarMenuOnItemClick(new SwitchableAction(new CallbackHandler(6, this)));
        dialog.setTitle(getStringRes(R.string.CallEndTitle));
        return dialog;
    }

    @Override
    public final ViewProvider createViewProvider(Context context) {
        // The like and dislike buttons share this one drawable.
        Integer likeDrawableRes = R.drawable.ic_like_24;
        Intrinsics.checkNotNullParameter(context, "context");
        ModeSwitchView rootView = new ModeSwitchView(context);
        Theme theme = this.theme;
        GroupCallPreviewView previewView = new GroupCallPreviewView(context, false, null, theme);
        UserItem user = getUserConfig().getCurrentUser();
        // With no current user, the preview is shown without an avatar binding.
        if (user != null) {
            AvatarPlaceholder previewHelper = previewView.previewHelper;
            previewHelper.setUser(user);
            AvatarImageView avatarView = previewView.avatarView;
            avatarView.bind(user, previewHelper);
            avatarView.setId(R.id.participantAvatarView);
        }
        // The preview is half the shorter display side wide, but at least 210dp. On a 1080x2400
        // display at density 3, half is 540px, 210dp is 630px, and 630px is used.
        int displaySearchPad = Math.min(AppUtils.getDisplaySize().x, AppUtils.getDisplaySize().y) / 2;
        ((FrameLayout) rootView.target).addView(previewView, LayoutUtils.createFrame(Math.max(displaySearchPad, DensityUtils.dpToPxInt(210)), -2, 49, 0, DensityUtils.dpToPxInt(42), 0, 0));
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(1);
        contentLayout.setGravity(1);
        LabelView statusText = new LabelView(context, theme);
        statusText.setText(getStringRes(R.string.CallEndQualityQuestion));
        statusText.setTextColor(ThemeColors.colorOf(statusText, "app_onBackground"));
        statusText.setTextSize(15.0f);
        contentLayout.addView(statusText, LayoutUtils.createLinear(-2, -2, 49, 0, DensityUtils.dpToPxInt(36), 0, 0));
        LinearLayout buttonsLayout = new LinearLayout(context);
        buttonsLayout.setOrientation(0);
        buttonsLayout.setGravity(1);
        ChipView likeButton = new ChipView(context, theme);
        ButtonVariant tonalVariant = ButtonVariant.Tonal;
        likeButton.setVariant(tonalVariant);
        likeButton.setIconRes(likeDrawableRes);
        likeButton.setOnClickListener(new RatingClickListener(this, 0));
        likeButton.setId(R.id.rateLikeButton);
        // 12dp on each side of each 42dp button leaves a 24dp gap between the two buttons.
        buttonsLayout.addView(likeButton, LayoutUtils.createLinear(DensityUtils.dpToPxInt(42), DensityUtils.dpToPxInt(42), 49, DensityUtils.dpToPxInt(12), 0, DensityUtils.dpToPxInt(12), 0));
        ChipView dislikeButton = new ChipView(context, theme);
        dislikeButton.setVariant(tonalVariant);
        dislikeButton.setIconRes(likeDrawableRes);
        // Dislike reuses the like icon rotated 180 degrees.
        dislikeButton.setRotation(180.0f);
        dislikeButton.setOnClickListener(new RatingClickListener(this, 1));
        dislikeButton.setId(R.id.rateDislikeButton);
        buttonsLayout.addView(dislikeButton, LayoutUtils.createLinear(DensityUtils.dpToPxInt(42), DensityUtils.dpToPxInt(42),49,  DensityUtils.dpToPxInt(12), 0, DensityUtils.dpToPxInt(12), 0));
        contentLayout.addView(buttonsLayout, LayoutUtils.createLinear(-2, -2,49,  0, DensityUtils.dpToPxInt(24), 0, DensityUtils.dpToPxInt(24)));
        ChipView backButton = new ChipView(context, theme);
        backButton.setVariant(tonalVariant);
        backButton.setText(getStringRes(R.string.CallEndGoToChat));
        backButton.setId(R.id.groupCallEndGoToChat);
        backButton.setOnClickListener(new ActionClickListener(backButton, 9, this));
        // The margin is 12dp plus the bottom inset, read once at build time.
        int bottomMargin = DensityUtils.dpToPxInt(12) + AndroidUtilities.bottomInset;
        contentLayout.addView(backButton, LayoutUtils.createFrame(-1, -2, 80,
            DensityUtils.dpToPxInt(24),
            0,
            DensityUtils.dpToPxInt(24),
            bottomMargin));
        ((FrameLayout) rootView.payload).addView(contentLayout, LayoutUtils.createFrame(-1, -2, 81));
        return new FragmentViewProvider(rootView);
    }

    @Override
    public final ActionBar buildDialog(Context context) {
        // Delegates to createDialog, so the setup, back action and title are applied here too.
        return createDialog(context);
    }
}
