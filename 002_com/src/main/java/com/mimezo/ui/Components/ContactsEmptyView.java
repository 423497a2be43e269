/*
 * Shows a placeholder for an empty contact list: a looping animation, a hidden second message, a
 * main message and a rounded button, stacked vertically and centered in a frame.
 * setDontHaveContacts switches between a settings prompt and an invite prompt, and the same flag
 * later decides which callback the button's touch listener calls. onMeasure estimates a height
 * from the root view's visible area when the parent gives none. Colors come from the resources
 * provider when it has one for the key, otherwise from the global theme.
 */
package com.mimezo.ui.Components;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.messenger.R;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.ActionBar.Material3;
import com.mimezo.clicks.Theme;

public class ContactsEmptyView extends FrameLayout implements NotificationCenter.NotificationCenterDelegate {

    /**
     * Read at attach and again at detach, so it must not change while the view is attached, or the
     * observer is removed from a different NotificationCenter instance than the one it was added
     * to.
     */
    public int currentAccount = UserConfig.selectedAccount;
    public TextView titleTextView;

    /**
     * Set only by setDontHaveContacts and read when the button is released, so switching modes
     * takes effect on the next tap without re-setting the callback.
     */
    public boolean isInviteFriendsMode = false;
    public TextView goToSettingsButton;
    /**
     * Used only by onMeasure, and only when the height spec is zero.
     */
    public ViewGroup parent;
    public boolean isFromNavBar = false;
    public final Theme.ResourcesProvider resourcesProvider;

    public TextView titleTextView2;
    public LinearLayout linearLayout;

    public ContactsEmptyView(Context context, ViewGroup parent, boolean fromNavBar, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        this.parent = parent;
        this.resourcesProvider = resourcesProvider;
        this.isFromNavBar = fromNavBar;
        // Becomes the bottom margin of the centered column, lifting it by 30 when the view comes
        // from the nav bar.
        int bottomPadding = isFromNavBar ? 30 : 0;

        linearLayout = new LinearLayout(context);
        linearLayout.setPadding(0, AndroidUtilities.dp(12), 0, AndroidUtilities.dp(12));
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        RLottieImageView imageView = new RLottieImageView(context);
        linearLayout.addView(imageView, LayoutHelper.createLinear(256, 256, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 16, 0, 0));
        RLottieDrawable lottieDrawable = new RLottieDrawable(R.raw.mellow_talking, "" + R.raw.mellow_talking, AndroidUtilities.dp(256), AndroidUtilities.dp(256), true, null);
        // Auto-repeat plus the playAnimation call below keeps the animation looping from
        // construction on.
        imageView.setAutoRepeat(true);
        imageView.setAnimation(lottieDrawable);
        imageView.setScaleType(ImageView.ScaleType.CENTER);

        imageView.playAnimation();

        titleTextView2 = new TextView(context);
        titleTextView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        titleTextView2.setGravity(Gravity.CENTER_HORIZONTAL);
        titleTextView2.setText(LocaleController.getString("YouDontHaveContacts", R.string.YouDontHaveContacts));
        titleTextView2.setMaxWidth(AndroidUtilities.dp(320));
        // Stays hidden until invite mode is turned on.
        titleTextView2.setVisibility(GONE);
        linearLayout.addView(titleTextView2, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 8, 0, 0));

        titleTextView = new TextView(context);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Same text as the non-invite branch of setDontHaveContacts, so a new view starts in
        // settings mode, matching isInviteFriendsMode being false.
        titleTextView.setText(LocaleController.formatString("NoContactsYet", R.string.NoContactsYet, LocaleController.appName()));
        titleTextView.setMaxWidth(AndroidUtilities.dp(320));
        linearLayout.addView(titleTextView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 8, 0, 0));

        int paddingX = AndroidUtilities.dp(24);
        int paddingY = AndroidUtilities.dp(10);

        goToSettingsButton = new TextView(context);
        goToSettingsButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        goToSettingsButton.setText(LocaleController.getString("GoToSettings", R.string.GoToSettings));
        goToSettingsButton.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        goToSettingsButton.setPadding(paddingX, paddingY, paddingX, paddingY);
        // The height of 40 is twice the dp(20) corner radius set in updateColors.
        linearLayout.addView(goToSettingsButton, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, 40, Gravity.CENTER_HORIZONTAL, 0, 16, 0, 16));

        addView(linearLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 0, 0, 0, bottomPadding));

        // Runs last because it sets colors on all three text views, which must already exist.
        updateColors();
    }

    /**
     * True shows the invite banner, the invite label and the second message. False restores
     * exactly the constructor's texts and hides that message, so repeated calls are harmless.
     */
    public void setDontHaveContacts(boolean isInviteMode) {
        this.isInviteFriendsMode = isInviteMode;

        if (isInviteMode) {
            titleTextView.setText(LocaleController.formatString("InviteFriendsBannerMessage", R.string.InviteFriendsBannerMessage, LocaleController.appName()));
            goToSettingsButton.setText(LocaleController.getString("InviteFriends", R.string.InviteFriends));
            titleTextView2.setVisibility(VISIBLE);
        } else {
            titleTextView.setText(LocaleController.formatString("NoContactsYet", R.string.NoContactsYet, LocaleController.appName()));
            goToSettingsButton.setText(LocaleController.getString("GoToSettings", R.string.GoToSettings));
            titleTextView2.setVisibility(GONE);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass fills getMeasuredHeight with the content's height, which the choice
        // below compares against.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // A zero height spec means no height was given. The estimate is the root view's visible
        // height minus action bar and status bar, and minus another dp(48) when taller than wide.
        // For example, 2000 tall by 1000 wide, a 150 action bar, a 60 status bar and dp(48)=144
        // give 1646.
        if (height == 0)
        {
            Rect rect = new Rect();
            parent.getRootView().getGlobalVisibleRect(rect);
            height = rect.height() - ActionBar.getCurrentActionBarHeight() - AndroidUtilities.statusBarHeight - (rect.height() > rect.width() ? AndroidUtilities.dp(48) : 0);
        }


        // When narrower than tall, the view takes the smaller of available and content height.
        // Otherwise it takes the larger. For example, width 1000, height 1646 and content 1200
        // give 1200, while width 2000, height 800 and content 600 give 800.
        height = width < height ? Math.min(height, getMeasuredHeight()) : Math.max(height, getMeasuredHeight());
        // Remeasures with both sizes exact, so the children are laid out within the chosen height.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void updateColors() {
        titleTextView.setTextColor(getThemedColor("app_outline"));
        titleTextView2.setTextColor(getThemedColor("app_outline"));
        goToSettingsButton.setTextColor(getThemedColor("app_onSecondaryContainer"));
        // The selector's pressed color appears because the touch listener sets the pressed state
        // by hand.
        goToSettingsButton.setBackground(Theme.createSimpleSelectorRoundRectDrawable(AndroidUtilities.dp(20), getThemedColor("app_secondaryContainer"), Material3.getPressedColor("app_secondaryContainer", resourcesProvider)));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so the view is registered only while
        // attached.
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.diceStickersDidLoad);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.diceStickersDidLoad);
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
    }

    /**
     * Installs a touch listener on the button that replaces any earlier one. The callback must be
     * non-null, since it is called on release without a check.
     */
    public void setGoToSettingsCallback(GoToSettingsCallback callback) {
        if (goToSettingsButton != null) {
            // The callback fires when the finger lifts inside the button. Returning
            // false leaves the TextView's own touch handling in place.
            goToSettingsButton.setOnTouchListener((view, motionEvent) -> {
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        view.setPressed(true);
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        view.setPressed(false);
                        // Only a release inside the view's own bounds counts. A cancel or a
                        // release outside unpresses the button without calling the callback.
                        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP && motionEvent.getX() >= 0 && motionEvent.getX() <= view.getWidth() && motionEvent.getY() >= 0 && motionEvent.getY() <= view.getHeight()) {
                            if (isInviteFriendsMode)
                                callback.onInvite();
                            else
                                callback.onSettings();
                        }
                        break;
                    }
                }
                return false;
            });
        }
    }

    private int getThemedColor(String key) {
        // A provider returning null for a key falls back to the global theme, as does a missing
        // provider.
        Integer color = resourcesProvider != null ? resourcesProvider.getColor(key) : null;
        return color != null ? color : Theme.getColor(key);
    }

    public interface GoToSettingsCallback {
        void onSettings();

        void onInvite();
    }
}
