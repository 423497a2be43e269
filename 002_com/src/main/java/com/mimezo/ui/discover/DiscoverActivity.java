/*
 * Runs the Discover screen. A full-screen web view loads the URL from the discover config, and an
 * overlay web view shows mini-apps opened through openModal or restore. Every fresh page load goes
 * through loadWithToken, which fetches a token for the page's domain and sets it as cookies before
 * loading. Config, user-info and theme notifications drive reloads: loadHome waits on the config
 * through the waitingForConfig flags, and user changes rebuild UserData, reset cookies and reload.
 * Lifecycle and back events go to whichever web view is active, and the overlay state hides or
 * restores the navigation.
 */
package com.mimezo.ui.Discover;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.mimezo.messenger.Analytics;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.BuildVars;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.messenger.R;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.messenger.analytics.OpenDiscoverEvent;
import com.mimezo.messenger.data.AppsController;
import com.mimezo.messenger.data.discover.DiscoverController;
import com.mimezo.messenger.data.discover.DiscoverUtils;
import com.mimezo.schema.UserItem;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.ActionBar.ThemeBinder;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.ui.Discover.Multitasking.ISnapshot;
import com.mimezo.ui.LaunchActivity;
import com.mimezo.ui.NotificationPermissionDialog;
import com.mimezo.ui.framework.lifecycle.ActivityResultRegistry;
import com.mimezo.ui.framework.navigation.AppNavigationBaseFragment;

import java.util.Objects;

import java.util.ArrayList;

import org.json.JSONObject;

public class DiscoverActivity extends AppNavigationBaseFragment implements DiscoverWebView.Delegate, NotificationCenter.NotificationCenterDelegate, DiscoverMiniappOverlay.Delegate {

    /**
     * Holds the current user's identity together with the platform, app version and language.
     * updateUserInfo compares instances with equals to decide whether the pages need new cookies
     * and a reload.
     */
    public static class UserData {
        public final String platform = "android";
        public final String version = BuildVars.BUILD_VERSION_STRING;
        /**
         * The language is read when the object is built, so after a locale change the new snapshot
         * no longer equals the old one and counts as a change.
         */
        public final String language = LocaleController.getInstance().getCurrentLocale().getLanguage();
        public final long userId;
        public final String firstName;
        public final String lastName;
        public final String userNickname;
        /**
         * This is true only for the id-only constructor, which is used while UserConfig has no
         * current user. didReceivedNotification checks it to decide whether userInfoDidLoad still
         * matters.
         */
        public final boolean isEmpty;

        public UserData(long userId, String firstName, String lastName, String userNickname) {
            this.userId = userId;
            this.firstName = firstName;
            this.lastName = lastName;
            this.userNickname = userNickname;
            this.isEmpty = false;
        }

        public UserData(long userId) {
            this.userId = userId;
            this.firstName = null;
            this.lastName = null;
            this.userNickname = null;
            this.isEmpty = true;
        }

        /**
         * Platform is left out because it is a constant, and isEmpty is left out too, so an
         * id-only instance equals a full one whose three name fields are null. Comparing against a
         * null userData returns false through instanceof, which counts as a change.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof UserData)) return false;
            UserData userData = (UserData) o;
            return userId == userData.userId && Objects.equals(firstName, userData.firstName) && Objects.equals(lastName, userData.lastName) && Objects.equals(userNickname, userData.userNickname) && version.equals(userData.version) && language.equals(userData.language);
        }

        /**
         * Includes platform, which has the same value in every instance, so the hash stays
         * consistent with equals.
         */
        public int hashCode() {
            return Objects.hash(userId, firstName, lastName, userNickname, platform, version, language);
        }

        /**
         * TextUtils.isEmpty drops both null and empty names. For example, userId 42, firstName
         * "Ann" and lastName "" give userId, firstName, platform, version and language, with no
         * lastName key. If a put throws, the object filled so far is returned.
         */
        public JSONObject toJSONObject() {
            JSONObject result = new JSONObject();
            try {
                result.put("userId", userId);
                if (!TextUtils.isEmpty(firstName)) {
                    result.put("firstName", firstName);
                }
                if (!TextUtils.isEmpty(lastName)) {
                    result.put("lastName", lastName);
                }
                if (!TextUtils.isEmpty(userNickname)) {
                    result.put("userNickname", userNickname);
                }
                result.put("platform", platform);
                result.put("version", version);
                result.put("language", language);
            } catch (Throwable e) {}
            return result;
        }

        public String toJson() {
            return toJSONObject().toString();
        }
    }

    /**
     * The main page, whose scroll events drive the navigation toggle.
     */
    private DiscoverWebView discoverWebView;
    /**
     * Wraps a second web view used for mini-apps. Its State (Closed, Opening, Opened) decides
     * where back presses go.
     */
    private DiscoverMiniappOverlay miniappOverlay;
    /**
     * One-shot guard so the notification-permission check runs on one resume only.
     */
    private boolean checkPermission = true;
    private boolean afterSignup;
    /**
     * One-shot guard so the fireworks start on one open transition only.
     */
    private boolean needShowFireworks = true;

    public DiscoverActivity(Bundle args) {
        super(args, Theme.getAppResourcesProvider(3), 3);
    }

    public DiscoverActivity() {
        this(new Bundle());
    }

    /**
     * The overlay is added last so it draws above the main web view and the shadow view, and it
     * starts GONE until show is called.
     */
    @Override
    public View createView(Context context) {
        FrameLayout contentView = new FrameLayout(context);
        View shadowView = new View(context);
        discoverWebView = new DiscoverWebView(context, this, false, currentAccount, getResourceProvider());

        miniappOverlay = new DiscoverMiniappOverlay(context, this, this, shadowView, getResourceProvider());
        miniappOverlay.setVisibility(View.GONE);

        actionBar.setAddToContainer(false);

        // This is a static, process-wide WebView switch that follows BuildVars.LOGS_ENABLED.
        WebView.setWebContentsDebuggingEnabled(BuildVars.LOGS_ENABLED);
        FrameLayout.LayoutParams swipeRefreshLayoutParams = new FrameLayout.LayoutParams(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT);
        // Only the swipe-refresh layout is pushed below the status bar, and the web view itself
        // fills its parent. Because fitsSystemWindows is turned off below, no inset is applied
        // automatically.
        swipeRefreshLayoutParams.topMargin = AndroidUtilities.statusBarHeight;
        discoverWebView.setId(R.id.discoverWebView);
        discoverWebView.setLayoutParams(new FrameLayout.LayoutParams(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        discoverWebView.swipeRefreshLayout.setLayoutParams(swipeRefreshLayoutParams);

        // Direction true means scrolling down, because scrollY grows. The navigation is toggled
        // only when the direction flips, so a long scroll one way calls toggleNavigationControl
        // once.
        View.OnScrollChangeListener onScrollChangeListener = (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            boolean direction = scrollY > oldScrollY;
            if (direction != scrollDirection) {
                scrollDirection = direction;
                toggleNavigationControl(scrollDirection, true);
            }
        };

        // View.setOnScrollChangeListener needs API 23, so on older devices the navigation never
        // toggles on scroll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            discoverWebView.webView.setOnScrollChangeListener(onScrollChangeListener);
        }


        contentView.addView(discoverWebView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        contentView.addView(shadowView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        contentView.addView(miniappOverlay, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        fragmentView = contentView;

        fragmentView.setFitsSystemWindows(false);

        // If other fragments are already on the stack, the home page loads at once. As the root
        // fragment, it first asks for notification settings and the user's info, then hands
        // loadHome to AndroidUtilities.runOnUIThread.
        if (parentLayout.fragmentsStack.size() > 1) {
            loadHome();
        } else {
            MessagesController controller = getMessagesController();
            controller.loadGlobalNotificationsSettings();
            controller.loadUserInfo(controller.getUser(getUserConfig().clientUserId), true, classGuid);

            AndroidUtilities.runOnUIThread(this::loadHome);
        }

        return fragmentView;
    }

    /**
     * Set from the config request until appsConfigLoaded arrives, which keeps loadHome and the
     * notifications from asking twice.
     */
    private boolean waitingForConfig;
    /**
     * Records a user change that arrived while the config was still missing, so loadHome can apply
     * it later.
     */
    private boolean waitingForConfigUserInfo;
    /**
     * With the config present, any deferred user change is applied first, then the config URL is
     * loaded with its token. Without it, the config is requested once, and appsConfigLoaded calls
     * this method again.
     */
    private void loadHome() {
        if (getDiscoverController().config != null) {
            if (waitingForConfigUserInfo) {
                waitingForConfigUserInfo = false;
                updateUserInfo();
            }
            if (discoverWebView != null) {
                loadWithToken(discoverWebView, getDiscoverController().config.url);
            }
        } else if (!waitingForConfig) {
            waitingForConfig = true;
            getDiscoverController().loadDiscoverConfig();
        }
    }

    /**
     * Clears the overlay's history so its back stack starts with this mini-app before the overlay
     * is shown.
     */
    @Override
    public void openModal(String url) {
        loadWithToken(miniappOverlay.discoverWebView, url);
        miniappOverlay.discoverWebView.webView.clearHistory();
        miniappOverlay.show();
    }

    /**
     * The page's cookie carries the user and the app token of its domain (auth.exportAppToken, kept
     * until it expires), so the page loads once the token is there and the cookie set.
     */
    private void loadWithToken(DiscoverWebView webView, String url) {
        // Chain: domain from the URL, then a token for that domain from the controller, then the
        // cookies on this web view, and loadUrl runs only inside the cookie callback, so the page
        // never loads before the cookie is set.
        String domain = DiscoverUtils.getDomainFromUrl(url);
        getDiscoverController().loadTokenForDomain(domain, token -> webView.setCookies(domain, (DiscoverController.Token) token, () -> webView.webView.loadUrl(url)));
    }

    /**
     * Shows the overlay from a saved snapshot without going through loadWithToken, so no token is
     * fetched here.
     */
    public void restore(ISnapshot snapshot) {
        miniappOverlay.discoverWebView.restore(snapshot);
        miniappOverlay.show();
    }

    /**
     * An open overlay counts as the current dialog. While it is Opening or Closed, the base class
     * handles the call.
     */
    @Override
    public void dismissCurrentDialog() {
        if (miniappOverlay != null && miniappOverlay.getState() == DiscoverMiniappOverlay.State.Opened) {
            miniappOverlay.dismiss();
        } else {
            super.dismissCurrentDialog();
        }
    }

    /**
     * The last UserData built. It is compared against, replaced on change, and returned by
     * getUserData.
     */
    private UserData userData;
    private UserItem userInfo;
    /**
     * Rebuilds UserData from UserConfig and stops if it equals the stored one. A change is stored
     * even when no page is loaded, then the main page's cookies are reset from the cached token
     * for its domain and the page reloads. For example, a first name going from "Ann" to "Anna"
     * makes equals false and triggers the reload. Nothing happens if no token is cached, because
     * no token is fetched here.
     */
    private void updateUserInfo() {
        UserConfig userConfig = getUserConfig();
        long currentUserId = userConfig.clientUserId;
        userInfo = userConfig.getCurrentUser();
        UserData updatedUserData;
        if (userInfo != null) {
            updatedUserData = new UserData(currentUserId, userInfo.firstName, userInfo.lastName, userInfo.getUsername());
        } else {
            updatedUserData = new UserData(currentUserId);
        }

        if (updatedUserData.equals(userData)) {
            return;
        }

        userData = updatedUserData;

        // Before createView there is no web view, but the new data has already been stored.
        if (discoverWebView == null) {
            return;
        }

        String url = discoverWebView.webView.getUrl();

        // The URL is null until the web view has loaded something, so there is no domain to set
        // cookies for.
        if (url == null) {
            return;
        }

        String domain = DiscoverUtils.getDomainFromUrl(url);
        DiscoverController.Token token = getDiscoverController().domainToTokenMappings.get(domain);

        if (token != null) {
            discoverWebView.setCookies(domain, token, () -> discoverWebView.webView.reload());

            // An open overlay gets the same token, the one found for the main page's domain, set
            // as cookies on the overlay page's domain before it reloads.
            if (miniappOverlay.getState() == DiscoverMiniappOverlay.State.Opened) {
                String miniappUrl = miniappOverlay.discoverWebView.webView.getUrl();
                if (miniappUrl != null) {
                    miniappOverlay.discoverWebView.setCookies(DiscoverUtils.getDomainFromUrl(miniappUrl), token, () -> miniappOverlay.discoverWebView.webView.reload());
                }
            }
        }
    }

    /**
     * Back goes to the overlay first: when Opened it is dismissed only if its own onBackPressed
     * returns true, and when Opening it is dismissed at once. Next the main web view's history is
     * used. The base class is asked last, and only its result is returned. Every handled case
     * returns false.
     */
    @Override
    public boolean onBackPressed() {
        if (miniappOverlay.getState() == DiscoverMiniappOverlay.State.Opened) {
            if (miniappOverlay.onBackPressed()) {
                miniappOverlay.dismiss();
            }
        } else if (miniappOverlay.getState() == DiscoverMiniappOverlay.State.Opening) {
            miniappOverlay.dismiss();
        } else if (discoverWebView.webView.canGoBack()) {
            discoverWebView.webView.goBack();
        } else {
            return super.onBackPressed();
        }

        return false;
    }

    /**
     * Both web views are null-checked because either may not exist yet.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (discoverWebView != null) {
            discoverWebView.onPause();
        }
        if (miniappOverlay != null && miniappOverlay.discoverWebView != null) {
            miniappOverlay.discoverWebView.onPause();
        }
    }

    /**
     * The early return skips a repeated resume while the fragment is not paused. User info is
     * refreshed first so changes made elsewhere reach the pages. The navigation is hidden again
     * while the overlay is anything but Closed.
     */
    @Override
    public void onResume() {
        if (!isPaused)
            return;
        super.onResume();

        updateUserInfo();

        if (discoverWebView != null) {
            discoverWebView.onResume();
        }
        if (miniappOverlay != null && miniappOverlay.discoverWebView != null) {
            miniappOverlay.discoverWebView.onResume();
        }

        if (miniappOverlay != null && miniappOverlay.getState() != DiscoverMiniappOverlay.State.Closed) {
            setNavigationForceHidden(true);
        }

        // The permission check needs either a just-completed signup or no unaccepted terms of
        // service, and it runs only once. checkPermission is cleared only when an activity exists,
        // so a missing activity means a retry on the next resume.
        if ((afterSignup || getUserConfig().unacceptedTermsOfService == null) && checkPermission) {
            if (Build.VERSION.SDK_INT >= 23) {
                Activity activity = getParentActivity();
                if (activity != null) {
                    checkPermission = false;
                    // POST_NOTIFICATIONS needs API 33 (TIRAMISU). Below that, shouldRequest is
                    // false and the posted task does nothing, yet checkPermission is still
                    // cleared. The delay is 4000 ms only when afterSignup and shouldRequest are
                    // both true, and 0 otherwise.
                    boolean shouldRequest = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED;
                    // Right after signup the prompt is delayed so it does not overlap the welcome animation
                    AndroidUtilities.runOnUIThread(() -> {
                       if (shouldRequest && NotificationPermissionDialog.shouldAsk(activity)) {
                           NotificationPermissionDialog dialog = new NotificationPermissionDialog(activity, b -> {
                               if (b) {
                                   activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
                               }
                           }, getResourceProvider());
                           // If showDialog returns null, the dialog is shown directly.
                           if (showDialog(dialog) == null)
                                dialog.show();
                       }
                    }, afterSignup && shouldRequest ? 4000 : 0);
                }
            }
        }
    }

    /**
     * Three account-level observers and one global theme observer are added here and removed in
     * onFragmentDestroy. The initial UserData is built here so the first updateUserInfo reacts
     * only to real changes.
     */
    @Override
    public boolean onFragmentCreate() {
        getNotificationCenter().addObserver(this, NotificationCenter.userInfoDidLoad);
        getNotificationCenter().addObserver(this, NotificationCenter.mainUserInfoChanged);
        getNotificationCenter().addObserver(this, NotificationCenter.appsConfigLoaded);
        NotificationCenter.getGlobalInstance().addObserver(this, NotificationCenter.didSetNewTheme);

        Bundle args = getArguments();

        if (args != null) {
            afterSignup = args.getBoolean("afterSignup", false);
            if (afterSignup) {
                // The pending-after-signup flag is cleared in onTransitionAnimationEnd once the
                // fireworks start.
                getMessagesController().setPendingAfterSignup(true);
            }
        }

        UserConfig userConfig = getUserConfig();
        long currentUserId = userConfig.clientUserId;
        userInfo = userConfig.getCurrentUser();
        if (userInfo != null) {
            userData = new UserData(currentUserId, userInfo.firstName, userInfo.lastName, userInfo.getUsername());
        } else {
            userData = new UserData(currentUserId);
        }

        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        getNotificationCenter().removeObserver(this, NotificationCenter.userInfoDidLoad);
        getNotificationCenter().removeObserver(this, NotificationCenter.mainUserInfoChanged);
        getNotificationCenter().removeObserver(this, NotificationCenter.appsConfigLoaded);
        NotificationCenter.getGlobalInstance().removeObserver(this, NotificationCenter.didSetNewTheme);

        // Both web views stop receiving file-chooser results before the base teardown, and they
        // are destroyed only after it.
        if (miniappOverlay != null) {
            ActivityResultRegistry.Companion.getInstance().unregisterListener(ActivityResultRegistry.LauncherType.FileChoose, miniappOverlay.discoverWebView);
        }
        if (discoverWebView != null) {
            ActivityResultRegistry.Companion.getInstance().unregisterListener(ActivityResultRegistry.LauncherType.FileChoose, discoverWebView);
        }

        super.onFragmentDestroy();

        if (miniappOverlay != null && miniappOverlay.discoverWebView != null) {
            miniappOverlay.discoverWebView.webView.destroy();
        }

        if (discoverWebView != null) {
            discoverWebView.webView.destroy();
        }
    }

    /**
     * After signup, every open transition gives haptic feedback, and any exception from it is
     * ignored. The fireworks and the clearing of the pending flag happen once, and only under a
     * LaunchActivity, so under any other parent the flag stays set.
     */
    @Override
    protected void onTransitionAnimationEnd(boolean isOpen, boolean backward) {
        if (isOpen && afterSignup) {
            try {
                fragmentView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            } catch (Exception ignored) {}

            if (getParentActivity() instanceof LaunchActivity && needShowFireworks) {
                needShowFireworks = false;
                ((LaunchActivity) getParentActivity()).getFireworksOverlay().start();
                getMessagesController().setPendingAfterSignup(false);
            }
        }

        super.onTransitionAnimationEnd(isOpen, backward);
    }

    /**
     * Set by onNewArgs, then sent with the next OpenDiscoverEvent and cleared. For example, args
     * with source "push" make one event with "push", and later events carry null.
     */
    private String trackSource;

    @Override
    protected void onBecomeFullyVisible() {
        super.onBecomeFullyVisible();
        Analytics.send(new OpenDiscoverEvent(trackSource));
        trackSource = null;
    }

    @Override
    public void onNewArgs(Bundle args) {
        super.onNewArgs(args);
        if (args != null) {
            trackSource = args.getString("source", null);
        }
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // user info load only matters while no data is known; main user changes always refresh it
        if ((userData == null || userData.isEmpty) && id == NotificationCenter.userInfoDidLoad || id == NotificationCenter.mainUserInfoChanged) {
            if (getDiscoverController().config == null) {
                // If the config is already on its way, the change is only flagged. Otherwise this
                // notification starts the config request itself.
                if (waitingForConfig) {
                    waitingForConfigUserInfo = true;
                } else {
                    waitingForConfig = true;
                    getDiscoverController().loadDiscoverConfig();
                }
            } else {
                long currentUserId = getUserConfig().clientUserId;
                if (args.length > 0) {
                    Object firstArg = args[0];
                    // Info for another user is ignored. For example, a userInfoDidLoad with 7
                    // while the client id is 5 returns here.
                    if (firstArg instanceof Long && ((Long) firstArg) != currentUserId) {
                        return;
                    }
                }
                updateUserInfo();
            }
        } else if (id == NotificationCenter.appsConfigLoaded) {
            // Acts only when this fragment requested the config, so config loads started elsewhere
            // do not trigger loadHome.
            if (waitingForConfig) {
                waitingForConfig = false;
                loadHome();
            }
        } else if (id == NotificationCenter.didSetNewTheme) {
            // Only the main page reloads for a new theme. The overlay page is left as it is.
            if (discoverWebView != null) {
                discoverWebView.webView.reload();
            }
        }
    }

    @Override
    public Window getParentWindow() {
        return super.getParentActivity().getWindow();
    }

    /**
     * May be an id-only instance when UserConfig had no current user.
     */
    @Override
    public UserData getUserData() {
        return userData;
    }

    /**
     * Opening hides the navigation, and Opened leaves it hidden. Closed restores it and
     * unregisters the overlay web view from file-chooser results.
     */
    @Override
    public void onOverlayStateChanged(DiscoverMiniappOverlay.State state) {
        if (state == DiscoverMiniappOverlay.State.Closed) {
            setNavigationForceHidden(false);
            ActivityResultRegistry.Companion.getInstance().unregisterListener(ActivityResultRegistry.LauncherType.FileChoose, miniappOverlay.discoverWebView);
        } else if (state == DiscoverMiniappOverlay.State.Opening) {
            setNavigationForceHidden(true);
        }
    }

    /**
     * Last scroll direction seen by the listener, where true means down. It starts false.
     */
    boolean scrollDirection;

    @Override
    public BaseFragment getParentFragment() {
        return this;
    }

    /**
     * Theme descriptions come from the view tree, plus app_background bindings for the root view
     * and the main web view. bindColors reads discoverWebView, so this needs createView to have
     * run.
     */
    @Override
    public ArrayList getThemeDescriptions() {
        ArrayList descriptions = super.getThemeDescriptions();

        ThemeBinder.collectThemeDescriptions(fragmentView, descriptions);

        bindColors(descriptions);

        return descriptions;
    }

    void bindColors(ArrayList descriptions) {
        ThemeBinder.create(this::getThemedColor, descriptions)
                .setBackgroundColor(fragmentView,"app_background")
                .setBackgroundColor(discoverWebView.webView, "app_background");
    }

    /**
     * Looked up on each call for currentAccount, with no cached reference.
     */
    private DiscoverController getDiscoverController() {
        return AppsController.getInstance(currentAccount).discover();
    }
}
