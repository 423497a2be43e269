package com.mimezo.createchat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.overlay.SwitchableAction;
import com.mimezo.callbacks.ActionCallback;
import com.mimezo.clicks.Theme;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.core2.k;
import com.mimezo.k1.m1;
import com.mimezo.k1.n0;
import com.mimezo.logging.AndroidLogger;
import com.mimezo.login.ActionClickListener;
import com.mimezo.messenger.R;
import com.mimezo.schema.ChatInviteExported;
import com.mimezo.settings2.ActionRunnable;
import com.mimezo.support.AppUtils;
import com.mimezo.support.Strings2;
import com.mimezo.tasks.BottomSheetController;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.tasks.ChipView;
import com.mimezo.tasks.TlDocument;
import com.mimezo.tasks.ViewTranslator;
import com.mimezo.messenger.BuildVars;
import com.mimezo.ui.widgets.DebounceContext;
import com.mimezo.updates.RemoveUpdatesTask;

/**
 * Channel visibility and link settings screen. Reuses
 * {@link ChannelLinkAdapter} for the actual list.
 */
public final class ChannelSettingsFragment extends ViewFragment {

    public final long chatId;
    public final State settings;
    public final k contentLazy;
    public final DebounceContext pendingRequests = new DebounceContext();
    public final ActionRunnable refreshTask;
    /**
     * Id of the username request in flight, 0 when there is none. UsernameWatcher2 cancels that
     * request and resets this to 0.
     */
    public int pendingSelection;

    public ChannelSettingsFragment(long chatId) {
        this.chatId = chatId;
        this.settings = new State();
        this.contentLazy = new k(() -> {
            Theme theme = getTheme();
            RemoveUpdatesTask account = getAccount();
            return new ChannelLinkAdapter(theme, account, this);
        });
        // UsernameWatcher2 cancels and reruns this same runnable for each username check; it is
        // first posted 300 ms after construction.
        this.refreshTask = new ActionRunnable(14, this);
        AppUtils.postDelayed(refreshTask, 300L);
    }

    @Override
    public final ActionBar createDialog(Context context) {
        ActionBar dialog = super.createDialog(context);
        dialog.setTitle(getStringRes(R.string.ChannelSettingsTitle));
        dialog.fullscreen = true;
        dialog.setBackgroundColor(dialog.getThemeColor("app_background"));
        if (!isModal()) {
            dialog.showBackButton();
        }
        dialog.setActionBarMenuOnItemClick(new SwitchableAction(new ActionCallback(7, this)));
        return dialog;
    }

    @Override
    public final View createFabView(Context context) {
        ChipView view = new ChipView(context, theme);
        view.setId(R.id.fab);
        view.setIconDrawableRes(R.drawable.ic_arrow_right_24);
        // The button stays disabled until refreshLinkState enables it.
        view.setEnabled(false);
        view.setOnClickListener(new ActionClickListener(15, this));
        ViewTranslator.attach(view);
        return view;
    }

    @Override
    public final ViewProvider createViewProvider(Context context) {
        FrameLayout root = new FrameLayout(context);
        m1 recyclerView = new m1(context);
        recyclerView.u0(new n0());
        recyclerView.r0((ChannelLinkAdapter) contentLazy.getValue());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setClipToPadding(false);
        root.addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));
        return new FragmentViews2(root);
    }

    public final void copyInviteLink() {
        ChatInviteExported invite = settings.privateState.invite;
        String link = invite != null ? invite.link : null;
        // Returns without effect when there is no invite, no link, or the com.mimezo.fo.m.u check
        // on the link is true.
        if (link == null || com.mimezo.fo.m.u(link)) {
            return;
        }
        Object service = getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Any result other than a ClipboardManager skips the copy without feedback.
        ClipboardManager clipboard = service instanceof ClipboardManager
                ? (ClipboardManager) service : null;
        if (clipboard != null) {
            // Any exception from the copy or the toast is swallowed; it is logged only when
            // BuildVars.LOGS_ENABLED is set.
            try {
                clipboard.setPrimaryClip(ClipData.newPlainText("label", link));
                String msg = Strings2.getString(R.string.LinkCopied);
                TlDocument toast = new TlDocument(0, getContext(), null);
                toast.textView.setText(msg);
                // The toast is created with a duration of 1500.
                BottomSheetController.createToast(this, toast, 1500).show();
            } catch (Exception e) {
                if (BuildVars.LOGS_ENABLED) {
                    AndroidLogger.defaultLogger.exception(e);
                }
            }
        }
    }

    @Override
    public final ActionBar createViewHolderList(Context context) {
        return createDialog(context);
    }

    @Override
    public final void onStartCheck() {
        checkPending = false;
        // The delayed adapter action runs only in public mode.
        if (settings.mode == ChannelVisibility.Public) {
            ChannelLinkAdapter adapter = (ChannelLinkAdapter) contentLazy.getValue();
            AppUtils.postDelayed(new ActionRunnable(15, adapter), 150L);
        }
    }

    /**
     * Enables the floating button unless a public link is chosen whose
     * username has not been found available.
     */
    public static void refreshLinkState(ChannelSettingsFragment self) {
        // Private mode always enables the button. In public mode only AvailableUsername does, so
        // CheckingState and every invalid state keep it disabled. No effect when the view is not a
        // ChipView.
        View v = self.view;
        ChipView chip = v instanceof ChipView ? (ChipView) v : null;
        if (chip != null) {
            boolean enabled = self.settings.mode != ChannelVisibility.Public
                    || self.settings.publicState.usernameState instanceof AvailableUsername;
            chip.setEnabled(enabled);
        }
    }
}
