/*
 * Deferred job that stores up to three arguments and an action index, and does the chosen work
 * when b() is called. The index selects one of seven unrelated jobs, and each branch casts the
 * arguments to the types that job needs, so callers must pass them in matching order.
 */
package com.mimezo.login;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.Theme;
import com.mimezo.actionbar.ThemeColors;
import com.mimezo.bindings.ViewBinding;
import com.mimezo.tasks.AnimationInterpolator;
import com.mimezo.content.EditTextField;
import com.mimezo.content.ThemedTextView;
import com.mimezo.debug.DebugMenuFragment;
import com.mimezo.dns.ServerInfo;
import com.mimezo.search.SearchMatch;
import com.mimezo.settings2.SearchResult;
import com.mimezo.settings2.SettingsAdapter;
import com.mimezo.support.BackendFactory;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.components.PageIndicatorView;

import java.util.List;

public final class CapturedAction implements com.mimezo.vn.a {
    /**
     * Values 0 to 5 pick specific jobs; any other value runs the debug backend update in the
     * default branch.
     */
    public final int action;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public CapturedAction(Object arg1, Object arg2, Object arg3, int action) {
        this.action = action;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object b() {
        switch (action) {
            // Builds the sign-up list adapter from the two strings and the fragment's theme, with
            // ViewBinding 19 bound to the same fragment.
            case 0:
                {
                    String first = (String) arg1;
                    String second = (String) this.arg2;
                    BaseFragment fragment = (FillInProfileBaseFragment) arg3;
                    return new SignUpAdapter(first, second, fragment.theme, new ViewBinding(19, fragment));
                }
            case 1:
                {
                    SearchResult searchResult = (SearchResult) arg1;
                    SettingsAdapter adapter = (SettingsAdapter) this.arg2;
                    SearchMatch searchMatch = (SearchMatch) arg3;
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(searchResult.getSearch());
                    ForegroundColorSpan span = new ForegroundColorSpan(ThemeColors.getColor((Theme) adapter.owner, "app_primaryInverse"));
                    int matchedAt = searchMatch.matchedAt;
                    // The span covers matchedLength characters starting at matchedAt: matchedAt 3
                    // with matchedLength 4 colors characters 3 to 6, because the end index 7 is
                    // exclusive.
                    spannableStringBuilder.setSpan(span, matchedAt, searchMatch.matchedLength + matchedAt, 33);
                    return spannableStringBuilder;
                }
            case 2:
                {
                    com.mimezo.wn.m registered = (com.mimezo.wn.m) arg1;
                    ConnectivityManager connectivityManager = (ConnectivityManager) this.arg2;
                    com.mimezo.m2.d callback = (com.mimezo.m2.d) arg3;
                    // The network callback is unregistered, after a log line, only when
                    // registered.a is true; otherwise nothing is unregistered.
                    if (registered.a) {
                        com.mimezo.i2.w.e()
                                .a(com.mimezo.m2.m.a, "NetworkRequestConstraintController unregister callback");
                        connectivityManager.unregisterNetworkCallback(callback);
                    }
                    return com.mimezo.hn.n.a;
                }
            case 3:
                {
                    ViewGroup parent = (ViewGroup) arg1;
                    View removedView = (View) this.arg2;
                    View content = (LinearLayout) arg3;
                    parent.removeView(removedView);
                    // Alpha is set to 0 before the view is made visible (0 is View.VISIBLE), so
                    // after removedView leaves the parent the content fades from transparent to
                    // opaque over 120 ms with EASE_OUT.
                    content.setAlpha(0.0F);
                    content.setVisibility(0);
                    ViewPropertyAnimator animator = content.animate().alpha(1.0F).setDuration(120L);
                    AnimationInterpolator interpolator = AnimationInterpolator.EASE_OUT;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(interpolator, "EASE_OUT");
                    animator.setInterpolator(interpolator).start();
                    return com.mimezo.hn.n.a;
                }
            case 4:
                {
                    Context context = (Context) arg1;
                    Theme theme = (Theme) this.arg2;
                    ViewGroup container = (PageIndicatorView) arg3;
                    ThemedTextView textView = new ThemedTextView(context);
                    textView.setTextSize(1, 11.0F);
                    textView.setTextColor(ThemeColors.getColor(theme, "app_outline"));
                    // The label wraps its content, sits at a -2 dp top margin in the container and
                    // is returned to the caller.
                    container.addView(textView, LayoutUtils.createFrame(-2, -2, 8388661, 0, DensityUtils.dpToPxInt(-2), 0, 0));
                    return textView;
                }
            case 5:
                {
                    com.mimezo.qo.d first = (com.mimezo.qo.d) arg1;
                    com.mimezo.qo.i second = (com.mimezo.qo.i) this.arg2;
                    com.mimezo.qo.a third = (com.mimezo.qo.a) arg3;
                    com.mimezo.ra.b target = first.b;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(target);
                    List list = second.a();
                    return target.a(third.h_2.d_2, list);
                }
            default:
                {
                    EditTextField hostField = (EditTextField) arg1;
                    EditTextField portField = (EditTextField) this.arg2;
                    DebugMenuFragment debugMenuFragment = (DebugMenuFragment) arg3;
                    String host = hostField.getText();
                    int port = 0;
                    try {
                        port = Integer.parseInt(portField.getText());
                    } catch (Throwable ignored) {
                        // An unparsable port falls back to 0.
                    }
                    // Host and port are used as typed: a port text of "8080" gives 8080, and "80a"
                    // gives 0 through the catch; a null ServerInfo leaves the debug backend
                    // unchanged.
                    ServerInfo serverInfo = BackendFactory.create(port, host);
                    if (serverInfo != null) {
                        debugMenuFragment.updateBackend2(serverInfo);
                    }
                    return com.mimezo.hn.n.a;
                }
        }
    }
}
