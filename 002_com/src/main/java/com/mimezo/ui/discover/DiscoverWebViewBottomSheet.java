/*
 * A bottom sheet that hosts a DiscoverWebView with rounded top corners. It cannot be swiped away
 * or closed by touching outside. It closes through back once history runs out or reaches
 * about:blank. The show listener registers the web view for file-chooser results, resumes it and
 * applies colors; the hide listener pauses it, hides it and unregisters it. onCreate installs a
 * container that clips to clipPath, which the web view's onMeasure rebuilds from its own size.
 */
package com.mimezo.ui.Discover;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.webkit.WebBackForwardList;
import android.widget.FrameLayout;

import androidx.core.graphics.ColorUtils;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.net.schema.UserItem;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.ui.ActionBar.BottomSheet;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.framework.lifecycle.ActivityResultRegistry;

public class DiscoverWebViewBottomSheet extends BottomSheet implements DiscoverWebView.Delegate {

    private DiscoverActivity.UserData userData;

    private final BaseFragment parentFragment;
    /**
     * Set at most once, when the outline cannot clip to clipPath; after that, the container's
     * dispatchDraw clips by hand.
     */
    private boolean forceClipCorners;

    public final DiscoverWebView discoverWebView;

    private final RectF rect = new RectF();
    /**
     * x/y radii for the four corners, starting top-left; only the two top corners are rounded, at
     * 28dp.
     */
    private final float[] radii = new float[] {AndroidUtilities.dp(28), AndroidUtilities.dp(28), AndroidUtilities.dp(28), AndroidUtilities.dp(28), 0, 0, 0, 0};
    private final Path clipPath = new Path();

    public DiscoverWebViewBottomSheet(Context context, boolean needFocus, BaseFragment parentFragment) {
        super(context, needFocus);

        this.parentFragment = parentFragment;

        setHideSystemVerticalInsets(true, false);
        // Web callbacks go to the parent fragment when it implements the delegate interface,
        // otherwise to this sheet.
        discoverWebView = new DiscoverWebView(context, (DiscoverWebView.Delegate) (parentFragment instanceof DiscoverWebView.Delegate ? parentFragment : this), true, parentFragment.getCurrentAccount(), parentFragment.getResourceProvider()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // The height is reduced by the status bar height and fixed exactly.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - AndroidUtilities.statusBarHeight, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                // The clip path is rebuilt after every measure from the web view's final size; the
                // container's outline and dispatchDraw both read it.
                rect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
                clipPath.rewind();
                clipPath.addRoundRect(rect, radii, Path.Direction.CW);
                clipPath.close();
            }
        };
        setCustomView(discoverWebView);
        setApplyTopPadding(false);
        setApplyBottomPadding(false);
        // Reverses the show listener: pauses and hides the web view and removes its file-chooser
        // listener registration.
        setOnHideListener(v -> {
            discoverWebView.onPause();
            discoverWebView.onHide();

            ActivityResultRegistry.Companion.getInstance().unregisterListener(ActivityResultRegistry.LauncherType.FileChoose, discoverWebView);
        });
        setOnShowListener(v -> {
            ActivityResultRegistry.Companion.getInstance().registerListener(ActivityResultRegistry.LauncherType.FileChoose, discoverWebView);

            discoverWebView.onResume();
            updateColors();

        });
    }

    @Override
    public void onBackPressed() {
        if (discoverWebView.webView.canGoBack()) {
            WebBackForwardList wbl = discoverWebView.webView.copyBackForwardList();
            // Index current-1 exists because canGoBack() was true.
            boolean last = wbl.getItemAtIndex(wbl.getCurrentIndex() - 1).getUrl().equals("about:blank");
            discoverWebView.webView.goBack();
            // stepping back onto the blank start page closes the sheet
            if (last) {
                // When this sheet is the fragment's visible dialog, closing goes through the
                // fragment; otherwise the sheet dismisses itself.
                if (getParentFragment().getVisibleDialog() == this)
                    getParentFragment().dismissCurrentDialog();
                else
                    dismiss();
            }
        } else {
            // With no page history left, back closes the sheet.
            if (getParentFragment().getVisibleDialog() == this)
                getParentFragment().dismissCurrentDialog();
            else
                dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        backgroundPaddingTop = 0;
        backgroundPaddingLeft = 0;

        containerView = new FrameLayout(getContext()) {
            @Override
            public void setTranslationY(float translationY) {
                super.setTranslationY(translationY);
                // Every container move is forwarded to onContainerTranslationYChanged.
                onContainerTranslationYChanged(translationY);
            }

            @Override
            public boolean hasOverlappingRendering() {
                // Returning false lets Android apply alpha changes without an offscreen buffer.
                return false;
            }

            @Override
            protected void dispatchDraw(Canvas canvas) {
                // Canvas clipping is used below API 30 or after the outline fallback.
                if (Build.VERSION.SDK_INT < 30 || forceClipCorners) {
                    canvas.save();
                    canvas.clipPath(clipPath);
                    super.dispatchDraw(canvas);
                    canvas.restore();
                } else {
                    super.dispatchDraw(canvas);
                }
            }
        };
        containerView.setPadding(0, 0, 0, 0);
        containerView.setBackground(null);

        if (Build.VERSION.SDK_INT >= 30) {
            containerView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setPath(clipPath);
                    // When the outline cannot clip to the path, the provider and outline clipping
                    // are removed once, leaving the corners to dispatchDraw.
                    if (Build.VERSION.SDK_INT >= 30 && !outline.canClip() && !forceClipCorners) {
                        forceClipCorners = true;
                        containerView.setOutlineProvider(null);
                        containerView.setClipToOutline(false);
                    }
                }
            });
            containerView.setClipToOutline(true);
        }

        super.onCreate(savedInstanceState);

        fullWidth = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Refreshes the shared status bar height that the web view's onMeasure subtracts.
        AndroidUtilities.statusBarHeight = AndroidUtilities.getStatusBarHeight(getContext());
    }

    @Override
    public void openModal(String url) {
        // Loads the requested page in this sheet's own web view.
        discoverWebView.webView.loadUrl(url);
    }

    @Override
    public BaseFragment getParentFragment() {
        return this.parentFragment;
    }

    @Override
    public DiscoverActivity.UserData getUserData() {
        // Built once and cached from the selected account; the name fields are null when there is
        // no current user.
        if (userData == null) {
            long id = UserConfig.getInstance(UserConfig.selectedAccount).clientUserId;
            UserItem userItem = UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser();
            if (userItem != null) {
                userData = new DiscoverActivity.UserData(id, userItem.getFirstName(), userItem.getLastName(), userItem.getUsername());
            } else {
                userData = new DiscoverActivity.UserData(id, null, null, null);
            }
        }
        return userData;
    }


    private void updateColors() {
        // The same theme color paints the web view background and, through the fragment, the
        // navigation bar.
        int actionBarColor = Theme.getColor("app_background");
        discoverWebView.setBackgroundColor(actionBarColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int color = getContainer().getSystemUiVisibility();
            // A bright color, for example white with luminance 1.0, sets the light-bar flags so
            // the system icons turn dark; black, with luminance 0, clears them. On API 26+ the
            // navigation bar follows, and on 23–25 only the status bar does.
            if (ColorUtils.calculateLuminance(actionBarColor) >= 0.7210000157356262) {
                if (Build.VERSION.SDK_INT >= 26) {
                    color |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                } else if (Build.VERSION.SDK_INT >= 23) {
                    color |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
            } else {
                if (Build.VERSION.SDK_INT >= 26) {
                    color &= ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                } else if (Build.VERSION.SDK_INT >= 23) {
                    color &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
            }
            getContainer().setSystemUiVisibility(color);
        }

        if (getParentFragment() != null)
            getParentFragment().setNavigationBarColor(actionBarColor);
    }

    @Override
    protected boolean canDismissWithSwipe() {
        return false;
    }

    @Override
    protected boolean canDismissWithTouchOutside() {
        return false;
    }
}
