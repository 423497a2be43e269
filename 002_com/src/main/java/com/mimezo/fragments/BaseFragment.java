package com.mimezo.fragments;

import com.mimezo.messenger.LocaleController;
import android.content.Context;
import android.os.Bundle;

import com.mimezo.clicks.Theme;
import com.mimezo.core2.SynchronizedLazy;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.ui.ActionBar.ActionBar;

import com.mimezo.events2.Event;
import com.mimezo.events2.EventBus;
import com.mimezo.events2.EventKey;
import com.mimezo.events2.EventReceiver;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Base fragment that adds string helpers, a lazily computed tag and a ActionBar header.
 */
public abstract class BaseFragment extends com.mimezo.clicks.BaseFragment implements TaggedLogging, EventReceiver {

    /** The theme the screen's views are handed; null: the current one. */
    public Theme theme;

    public BaseFragment() {
    }

    public BaseFragment(Bundle args) {
        super(args);
    }

    public BaseFragment(Bundle args, Theme theme) {
        super(args);
        this.theme = theme;
    }

    @Override
    public final BaseLogger asLogger() {
        return ToStringHelper.loggerFor(this);
    }

    public static String getShortAppName() {
        String string = LocaleController.appNameShort();
        // These helpers fail at once on a null result instead of passing null on to callers.
        Intrinsics.checkNotNullExpressionValue(string, "appNameShort(...)");
        return string;
    }

    public final String getStringRes(int resId) {
        String string = LocaleController.getString(null, resId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public static String formatArgs(int resId, Object... args) {
        // The arguments are copied into a new array, so nothing the callee does to it reaches the
        // caller's array.
        String s = LocaleController.formatString(null, resId, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(s, "formatString(...)");
        return s;
    }

    public ActionBar createDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        ActionBar dialog = new ActionBar(context, resourceProvider);
        // In preview and bubble modes the header leaves out status-bar space.
        if (inPreviewMode || inBubbleMode) {
            dialog.setOccupyStatusBar(false);
        }
        return dialog;
    }

    /** Whether the screen is shown over the others as a sheet, without a back button; the stack here shows every screen as a page. */
    public boolean isModal() {
        return false;
    }

    /** The screen's action bar is its header. */
    @Override
    public ActionBar createActionBar(Context context) {
        return createHeader(context);
    }

    public ActionBar createHeader(Context context) {
        // The header is whatever createDialog returns, so overriding createDialog also changes the
        // header.
        return createDialog(context);
    }

    /** The account's events (events2) this screen receives from creation to destruction. */
    public ArrayList getEventKeys() {
        return new ArrayList();
    }

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public boolean onFragmentCreate() {
        if (!super.onFragmentCreate()) {
            return false;
        }
        for (Object key : getEventKeys()) {
            EventBus.getInstance(currentAccount).subscribe(this, (EventKey) key);
        }
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        for (Object key : getEventKeys()) {
            EventBus.getInstance(currentAccount).unsubscribe(this, (EventKey) key);
        }
    }

    public final SynchronizedLazy tag = new SynchronizedLazy(() -> getClass().getSimpleName());

    @Override
    public String getTag() {
        // The cast requires the SwitchTask to produce a String.
        return (String) tag.getValue();
    }

}
