/*
 * Shows the screen after a group call that asks the user to rate the call, identified by callId,
 * and offers a way back to the chat. createViewProvider puts the current user's preview in the
 * preview container. In the actions container it places a question, like and dislike buttons wired
 * to RatingClickListener, and a go-to-chat button, and it wraps the result in a
 * FragmentViewProvider. createHeader returns the action bar from createDialog, which has a back
 * arrow and a title. Each of the three buttons ends by finishing the fragment.
 */
package com.mimezo.callscreen;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mimezo.callbacks.ActionCallback;
import com.mimezo.clicks.Theme;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.ui.groupcalls.views.ParticipantPreviewView;
import com.mimezo.overlay.SwitchableAction;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.messenger.R;
import com.mimezo.schema.UserItem;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.ActionBar.BackDrawable;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.ui.framework.utils.AppMaterialComponents;
import com.mimezo.ui.framework.views.AppTextView;
import com.mimezo.ui.framework.views.button.AppButtonView;
import com.mimezo.ui.groupcalls.views.AdaptiveContainersView;

public final class RatingFragment extends ViewFragment {

    /**
     * The call being rated; RatingClickListener puts it into the GroupCallRateEvent it sends.
     */
    public final long callId;

    public RatingFragment(long callId) {
        // The day theme, as the group call's screen has.
        super(null, (Theme) null);
        // Sets the provider that getResourceProvider later passes to each view built in
        // createViewProvider.
        resourceProvider = Theme.getStaticAppResourcesProvider(1, false);
        this.callId = callId;
    }

    @Override
    public final ActionBar createDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ActionBar dialog = super.createDialog(context);
        dialog.setBackButtonDrawable(new BackDrawable(false));
        // Menu item clicks go to an ActionCallback of kind 6 for this fragment, wrapped in
        // SwitchableAction.
        dialog.setActionBarMenuOnItemClick(new SwitchableAction(new ActionCallback(6, this)));
        dialog.setTitle(getStringRes(R.string.CallEndTitle));
        return dialog;
    }

    @Override
    public final ViewProvider createViewProvider(Context context) {
        // One icon serves both rating buttons; the dislike button shows it rotated.
        Integer likeDrawableRes = R.drawable.ic_like_24;
        Intrinsics.checkNotNullParameter(context, "context");
        AdaptiveContainersView rootView = new AdaptiveContainersView(context);
        ParticipantPreviewView previewView = new ParticipantPreviewView(context, false, null, getResourceProvider());
        UserItem user = getUserConfig().getCurrentUser();
        // The preview is filled only when the messages controller also knows the current user.
        // Otherwise it is added empty.
        if (user != null && getMessagesController().getUser(user.id) != null) {
            previewView.set(getMessagesController().getUser(user.id));
        }
        // The preview is half the display's shorter side wide, but never less than 210dp. For
        // example, a 1080 by 2340 screen gives 540px, while 210dp at density 2.625 is about 551px,
        // so about 551px is used.
        int displaySearchPad = Math.min(AppUtils.getDisplaySize().x, AppUtils.getDisplaySize().y) / 2;
        rootView.getPreviewContainer().addView(previewView, LayoutUtils.createFrame(Math.max(displaySearchPad, DensityUtils.dpToPxInt(210)), -2, 49, 0, DensityUtils.dpToPxInt(42), 0, 0));
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        AppTextView statusText = new AppTextView(context, getResourceProvider());
        statusText.setText(getStringRes(R.string.CallEndQualityQuestion));
        statusText.setTextColor(getThemedColor("app_onBackground"));
        statusText.setTextSize(15.0f);
        contentLayout.addView(statusText, LayoutUtils.createLinear(-2, -2, 49, 0, DensityUtils.dpToPxInt(36), 0, 0));
        LinearLayout buttonsLayout = new LinearLayout(context);
        buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        AppButtonView likeButton = new AppButtonView(context, getResourceProvider());
        AppMaterialComponents.Style tonalVariant = AppMaterialComponents.Style.Tonal;
        likeButton.setNewStyle(tonalVariant);
        likeButton.setIconRes(likeDrawableRes, true);
        likeButton.setOnClickListener(new RatingClickListener(this, 0));
        likeButton.setId(R.id.rateLikeButton);
        // Each 42dp square button has 12dp on both sides, so the pair spans 42+42+4*12 = 132dp.
        buttonsLayout.addView(likeButton, LayoutUtils.createLinear(DensityUtils.dpToPxInt(42), DensityUtils.dpToPxInt(42), 49, DensityUtils.dpToPxInt(12), 0, DensityUtils.dpToPxInt(12), 0));
        AppButtonView dislikeButton = new AppButtonView(context, getResourceProvider());
        dislikeButton.setNewStyle(tonalVariant);
        dislikeButton.setIconRes(likeDrawableRes, true);
        // Turns the shared icon upside down to mark the dislike choice without a second drawable.
        dislikeButton.setRotation(180.0f);
        dislikeButton.setOnClickListener(new RatingClickListener(this, 1));
        dislikeButton.setId(R.id.rateDislikeButton);
        buttonsLayout.addView(dislikeButton, LayoutUtils.createLinear(DensityUtils.dpToPxInt(42), DensityUtils.dpToPxInt(42),49,  DensityUtils.dpToPxInt(12), 0, DensityUtils.dpToPxInt(12), 0));
        // The 24dp above and below separate the buttons from the question and from the go-to-chat
        // button.
        contentLayout.addView(buttonsLayout, LayoutUtils.createLinear(-2, -2,49,  0, DensityUtils.dpToPxInt(24), 0, DensityUtils.dpToPxInt(24)));
        AppButtonView backButton = new AppButtonView(context, getResourceProvider());
        backButton.setNewStyle(tonalVariant);
        backButton.setText(getStringRes(R.string.CallEndGoToChat));
        backButton.setId(R.id.groupCallEndGoToChat);
        // Closes this screen, which shows the chat beneath it; the button is disabled first, so
        // another tap during the close does nothing.
        backButton.setOnClickListener(v -> {
            backButton.setEnabled(false);
            finishFragment();
        });
        // Adds AndroidUtilities.navigationBarHeight to the 12dp gap, so the gap is measured above
        // the navigation bar.
        int bottomMargin = DensityUtils.dpToPxInt(12) + AndroidUtilities.navigationBarHeight;
        contentLayout.addView(backButton, LayoutUtils.createFrame(-1, -2, 80,
            DensityUtils.dpToPxInt(24),
            0,
            DensityUtils.dpToPxInt(24),
            bottomMargin));
        // The whole column goes into the actions container, apart from the preview container used
        // above.
        rootView.getActionsContainer().addView(contentLayout, LayoutUtils.createFrame(-1, -2, 81));
        return new FragmentViewProvider(rootView);
    }

    @Override
    public final ActionBar createHeader(Context context) {
        // Header and dialog are the same: each call builds a new action bar through createDialog.
        return createDialog(context);
    }
}
