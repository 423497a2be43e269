/*
 * Frame layout that hosts a WebView plus a progress view and an error view built by subclasses,
 * and switches between them as a page loads. Callers drive a LoadState through setState. Each
 * state maps to a UiState, and only a change of UiState triggers onUiStateChanged, which
 * cross-fades the three views so only the matching one ends at alpha 1. setupViews must run before
 * any method that touches these views, because the unset fields throw. While attached to a window,
 * the layout listens for network changes and retries a load that was loading or waiting for
 * internet.
 */
package com.mimezo.content;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.mimezo.animation2.CubicBezierInterpolator;
import com.mimezo.call2.FadeAnimatorListener;
import com.mimezo.clicks.Theme;
import com.mimezo.context.ThemedContext;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.events2.Event;
import com.mimezo.events2.EventBus;
import com.mimezo.events2.EventReceiver;
import com.mimezo.events2.OnNetworkConnectionChanged;
import com.mimezo.in.ArrayUtils;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.messenger.R;
import com.mimezo.resources.ResourceHost;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.ThemeUtils;
import com.mimezo.messenger.BuildVars;

import java.util.ArrayList;

public abstract class WebContainerLayout extends FrameLayout implements ResourceHost, TaggedLogging, EventReceiver {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Transition currently running; it is cancelled before the next one starts, so two sets never
     * animate the same alpha.
     */
    public AnimatorSet animatorSet;

    /**
     * Set true in the constructor; it gates the retry on reconnect in onEvent.
     */
    public boolean reloadOnConnect;
    public LoadState state = DefaultStates.INITIAL_STATE;
    /**
     * Last UiState shown; setState compares against it so a repeated UiState does not animate
     * again.
     */
    public UiState uiState = DefaultStates.INITIAL_UI_STATE;
    public View progressView;
    public View errorView;
    public WebView webView;

    public WebContainerLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.reloadOnConnect = true;
    }

    @Override
    public final BaseLogger asLogger() {
        return ToStringHelper.loggerFor(this);
    }
    public abstract View createErrorView();
    public abstract View createProgressView();
    public abstract ContainerWebClientBase createWebViewClient();
    /**
     * Adds the web view centered over the whole frame; it can be overridden to change how the web
     * view is attached.
     */
    public void addWebView(WebView view) {
        {
            LayoutParams params = LayoutUtils.createFrame(
                    -1, -1, Gravity.CENTER
            );
            addView(view, params);
        }

    }

    /**
     * Acts only on connection events with connected true, and only while reloadOnConnect is set. A
     * LoadingState reloads its URL without a state change. A WaitingForInternetState first moves
     * to LoadingState with the same URL, so the progress view appears, and then loads. Disconnects
     * and all other states are only logged.
     */
    @Override
    public void onEvent(Event event) {

        LoadState state = this.state;
        {
            Intrinsics.checkNotNullParameter(event, "event");
        }
        if (event instanceof OnNetworkConnectionChanged) {
            boolean reloadIfNeeded = reloadOnConnect && ((OnNetworkConnectionChanged) event).connected;
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(this).debug("Network connection state is changed (connected = " + ((OnNetworkConnectionChanged) event).connected + ", state = " + state + ")");
            }
            
            if (reloadIfNeeded && (state instanceof LoadingState)) {
                loadUrl2(((LoadingState) state).url);
            } else if (reloadIfNeeded && (state instanceof WaitingForInternetState)) {
                String url = ((WaitingForInternetState)state).url;
                setState(new LoadingState(url));
                loadUrl2(url);
            }
        }
    }

    /**
     * Returns no theme, so getColor lookups made through this host get a null theme.
     */
    @Override
    public final Theme getTheme() {
        return null;
    }

    /**
     * Each view fades toward 1 if it matches nextState and toward 0 otherwise. animateFade returns
     * null for a view already at its target, and those views are left out. Example, Loading to
     * Content with progress at alpha 1 and error at 0: web goes 0 to 1, progress goes 1 to 0,
     * error is dropped, and the set plays two animators.
     */
    public AnimatorSet createTransitionAnimator(final UiState prevState, UiState nextState) {
     {
         Intrinsics.checkNotNullParameter(prevState, "prevState");
     }
         ObjectAnimator webAnim = animateFade(getWebView(), nextState == UiState.Content);
        View errorView = this.errorView;
        if (errorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorView");
            throw null;
        }
        ObjectAnimator errAnim = animateFade(errorView, nextState == UiState.Error);
        View progressView = this.progressView;
        if (progressView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressView");
            throw null;
        }
        ObjectAnimator progressAnim = animateFade(progressView, nextState == UiState.Loading);
        AnimatorSet set = new AnimatorSet();
        {
            ArrayList<Animator> anims = new ArrayList<>();
            for (ValueAnimator anim : new ValueAnimator[]{webAnim, errAnim, progressAnim}) {
                if (anim != null) {
                    anims.add(anim);
                }
            }
            set.playTogether(anims);
        }
        return set;
    }
    /**
     * JavaScript, DOM storage and windows opened by scripts are enabled. With multiple-window
     * support on, new windows are routed to the chrome client's onCreateWindow instead of loading
     * in place. Remote debugging is a process-wide switch tied to LOGS_ENABLED.
     */
    public WebView createWebView() {
        WebView.setWebContentsDebuggingEnabled(BuildVars.LOGS_ENABLED);

            // In dark mode the WebView gets a context wrapped in the dark start theme; otherwise
            // it uses the layout's own context.
            Context wrapContext = ThemeUtils.isDark()
                    ? new ThemedContext(
                    getContext(),
                    R.style.Theme_TMessages_Start_Dark
            )
                    : getContext();
        final WebView webView = new WebView(wrapContext);
        WebSettings settings = webView.getSettings();

            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setSupportMultipleWindows(true);
            webView.setWebViewClient(createWebViewClient());
            webView.setWebChromeClient(createChromeClient());
        return webView;
    }

    /**
     * Can be overridden; the default returns a ChildWindowChromeClient.
     */
    public ChildWindowChromeClient createChromeClient() {
        return new ChildWindowChromeClient();
    }



    /**
     * Destroys the WebView but leaves it attached as a child and leaves the state as it was;
     * throws if setupViews never ran.
     */
    public void destroyWebView() {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("Destroying WebView...");
        }
        {
            getWebView().destroy();
        }
    }
    /**
     * Returns the current state only when it is a ViewState, otherwise null; onUiStateChanged uses
     * it to pass a message to the error view.
     */
    public final ViewState getContentState() {
        {
            LoadState stateLocal = state;
            if (stateLocal instanceof ViewState) {
                return (ViewState)stateLocal;
            }
            return null;
        }
    }
    /**
     * Throws Kotlin's UninitializedPropertyAccessException until setupViews has assigned the web
     * view.
     */
    public final WebView getWebView() {
        {
            WebView webView = this.webView;
            if (webView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            return webView;
        }
    }

    /**
     * Paired with the unsubscribe on detach, so network events arrive only while the view is in a
     * window.
     */
    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.GLOBAL.subscribe(this, OnNetworkConnectionChanged.KEY);
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.GLOBAL.unsubscribe(this, OnNetworkConnectionChanged.KEY);
    }

    @Override
    public final int getColor(String key) {
        return ThemeColors.getColor(this, key);
    }

    /**
     * Call once, before loading. The progress view starts visible, while the web and error views
     * start GONE at alpha 0, which matches animateFade's alpha check. Children are added in the
     * order error, progress, web view, so the web view draws on top.
     */
    public final void setupViews() {
        WebView webViewCreated = createWebView();
        {
            ((View)webViewCreated).setVisibility(View.GONE);
            webViewCreated.setAlpha(0f);
        }
        webView = webViewCreated;
        View progressViewCreated = createProgressView();
        {
            progressViewCreated.setVisibility(View.VISIBLE);
        }
        progressView = progressViewCreated;
        View errorViewCreated = createErrorView();
        {
            errorViewCreated.setVisibility(View.GONE);
            errorViewCreated.setAlpha(0f);
        }
        errorView = errorViewCreated;
        addView(errorViewCreated, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        ));
        View progressView = this.progressView;
        if (progressView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressView");
            throw null;
        }
        addView(progressView);



        addWebView(getWebView());

    }

    /**
     * about:blank is skipped when the web view already shows it, and timers are resumed only for
     * real URLs; WebView.resumeTimers acts on every WebView in the process. Example: a current
     * page of about:blank plus a request for about:blank returns at once, while a current https
     * page plus about:blank loads it without resuming timers.
     */
    public void loadUrl2(String url) {
        {
            Intrinsics.checkNotNullParameter(url, "url");
        }
        if (BuildVars.LOGS_ENABLED) {
            asLogger().debug("loadUrl(" + url + ")");
        }
        boolean isNeedErrorPage = "about:blank".equals(url);
        if (isNeedErrorPage) {

            String currentUrl = this.getWebView().getUrl();
            {
            // Already showing the blank page, nothing to load
            if (currentUrl != null && "about:blank".equals(currentUrl)) {
                return;
            }
            }
        }
        if (BuildVars.LOGS_ENABLED) {
            asLogger().debug("internalLoadUrl " + url);
        }
        if (!isNeedErrorPage) {
            getWebView().resumeTimers();
        }
            getWebView().loadUrl(url);
    }

    /**
     * Looks at the history entry just before the current one. At index 0, or when that entry is
     * missing or about:blank, it yields null and false is returned, so the caller may leave
     * instead. Example: history [A, B] at index 1 yields A and goes back, while [about:blank, A]
     * yields null and does nothing.
     */
    public final boolean goBackIfPossible() {
        WebBackForwardList list = getWebView().copyBackForwardList();
        {
            Intrinsics.checkNotNullExpressionValue(list, "copyBackForwardList(...)");
        }
        String str;
        if (list.getCurrentIndex() != 0) {
            WebHistoryItem itemAtIndex = list.getItemAtIndex(list.getCurrentIndex() - 1);
            str = (itemAtIndex == null || "about:blank".equals(itemAtIndex.getUrl())) ? null : itemAtIndex.getUrl();
        } else {
            str = null;
        }
        boolean canExitOnBackstack = str == null;
        boolean handle = getWebView().canGoBack() && !canExitOnBackstack;
        if (handle) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(this).debug("Changing state because canGoBack = " + getWebView().canGoBack() + ", currentUrl = " + state.getUrl() + ", backstackUrl = " + str);
            }
            LoadState state = this.state;
            {
                // A ViewState is reset to the initial state; any other state becomes a
                // SuccessState for the URL being returned to, and it is set before goBack runs.
                if (state instanceof ViewState) {
                    setState(DefaultStates.INITIAL_STATE);
                } else {
                    setState(new SuccessState(str));
                }
            }

            getWebView().goBack();
        }
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("onBackPressed: handle = " + handle);
        }
        return handle;
    }

    /**
     * When the current state is a ViewState and the error view is an ErrorView, the message is set
     * before the fade, so the text is in place when the view appears.
     */
    public void onUiStateChanged(UiState prevState, final UiState nextState) {
        {
            Intrinsics.checkNotNullParameter(prevState, "prevState");
        }
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("Ui state changed: " + prevState + " => " + nextState);
        }
        ViewState contentState = getContentState();
        if (contentState != null) {
            View view = errorView;
            {
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("errorView");
                    throw null;
                }

                ErrorView errorView = view instanceof ErrorView ? (ErrorView) view : null;
                if (errorView != null) {
                    errorView.showMessage(contentState.message);
                }
            }

        }
        if (this.animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = createTransitionAnimator(prevState, nextState);
        animatorSet.start();
    }
    /**
     * Resets to the initial state first, which runs the transition again if its UiState differs
     * from the current one.
     */
    public void reloadWebView() {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("Reload WebView...");
        }
        setState(DefaultStates.INITIAL_STATE);
        getWebView().reload();
    }
    /**
     * The LoadState is always stored, but onUiStateChanged runs only when getState gives a
     * different UiState; two states with the same UiState swap without any animation.
     */
    public final void setState(LoadState newState) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("Changing state " + state + " => " + newState);
        }
        state = newState;
        UiState state = newState.getState();
        {
            Intrinsics.checkNotNullParameter(state, "state");
        }
        UiState prevUiState = uiState;
        if (state == prevUiState) {
            return;
        }
        uiState = state;
        onUiStateChanged(prevUiState, state);
    }

    /**
     * Fades from the current alpha over 250 ms with ease-in. A fade-in makes the view VISIBLE
     * first so it can be seen; a fade-out leaves the view visible here, and the attached listener
     * receives the direction and the target.
     */
    public static ObjectAnimator animateFade(View view, boolean toValue) {
        {
            Intrinsics.checkNotNullParameter(view, "view");
        }
        final float v = toValue ? 1.0f : 0.0f;

        // Already at the target alpha: just fix visibility, no animation needed
        if (view.getAlpha() == v) {
            view.setVisibility(toValue ? View.VISIBLE : View.GONE);
            return null;
        }

        if (toValue) {
            view.setVisibility(View.VISIBLE);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), v);
        animator.setDuration(250L);
        animator.setInterpolator(CubicBezierInterpolator.EASE_IN);
        animator.addListener(new FadeAnimatorListener(view, toValue, v, 1));

        return animator;
    }
}
