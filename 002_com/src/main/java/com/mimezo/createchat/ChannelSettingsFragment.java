package com.mimezo.createchat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mimezo.overlay.SwitchableAction;
import com.mimezo.callbacks.ActionCallback;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.core2.SynchronizedLazy;
import com.mimezo.logging.AndroidLogger;
import com.mimezo.messenger.R;
import com.mimezo.net.schema.Channel;
import com.mimezo.schema.ChatInviteExported;
import com.mimezo.schema.InputChannelItem;
import com.mimezo.settings2.LinkFieldFocusTask;
import com.mimezo.settings2.UsernameCheckTask;
import com.mimezo.support.AppUtils;
import com.mimezo.support.Strings2;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.ActionBar.BackDrawable;
import com.mimezo.ui.Components.BulletinFactory;
import com.mimezo.ui.Components.FabMaterial3;
import com.mimezo.ui.framework.navigation.NavigationKt;
import com.mimezo.ui.framework.views.RecyclerListView;
import com.mimezo.messenger.BuildVars;
import com.mimezo.ui.widgets.DebounceContext;

/**
 * Channel visibility and link settings screen. Reuses
 * {@link ChannelLinkAdapter} for the actual list.
 */
public final class ChannelSettingsFragment extends ViewFragment {

    public final long chatId;
    public final State settings;
    public final SynchronizedLazy contentLazy;
    public final DebounceContext pendingRequests = new DebounceContext();
    public final UsernameCheckTask refreshTask;
    /**
     * Id of the username request in flight, 0 when there is none. UsernameWatcher2 cancels that
     * request and resets this to 0.
     */
    public int pendingSelection;

    public ChannelSettingsFragment(long chatId) {
        this.chatId = chatId;
        this.settings = new State();
        this.contentLazy = new SynchronizedLazy(() -> new ChannelLinkAdapter(this));
        // UsernameWatcher2 cancels and reruns this same runnable for each username check; it is
        // first posted 300 ms after construction.
        this.refreshTask = new UsernameCheckTask(this);
        AppUtils.postDelayed(refreshTask, 300L);
    }

    @Override
    public final ActionBar createDialog(Context context) {
        ActionBar dialog = super.createDialog(context);
        dialog.setTitle(getStringRes(R.string.ChannelSettingsTitle));
        dialog.setOccupyStatusBar(true);
        dialog.setBackgroundColor(getThemedColor("app_background"));
        if (!isModal()) {
            dialog.setBackButtonDrawable(new BackDrawable(false));
        }
        dialog.setActionBarMenuOnItemClick(new SwitchableAction(new ActionCallback(7, this)));
        return dialog;
    }

    @Override
    public final View createActionButton(Context context) {
        FabMaterial3 view = new FabMaterial3(context, getResourceProvider());
        view.setId(R.id.fab);
        view.setIcon(R.drawable.ic_arrow_right_24);
        // The button stays disabled until refreshLinkState enables it.
        view.setEnabled(false);
        // Queued on pendingRequests, so a double tap does not send a second request.
        view.setOnClickListener(v -> pendingRequests.debounce(this::onNextPressed));
        return view;
    }

    /**
     * The link chosen: a public one is set as the channel's username (channels.updateUsername;
     * ChannelEventHandler kind 1 goes on to the member step, or marks the link invalid); with a
     * private one the member step follows at once.
     */
    public final Object onNextPressed() {
        if (settings.mode != ChannelVisibility.Public) {
            presentFragment(NavigationKt.activityChatMembers(2, chatId), true);
            return null;
        }
        ((FabMaterial3) getFab()).setProgress(true);
        Channel channel = (Channel) getMessagesController().getChat(chatId);
        Long accessHash = channel != null ? channel.getAccessHash() : null;
        com.mimezo.channels.UpdateUsername request = new com.mimezo.channels.UpdateUsername(new InputChannelItem(chatId, accessHash != null ? accessHash : 0), settings.publicState.username);
        int reqId = getConnectionsManager().sendRequest(request, new ChannelEventHandler(this, 1), 0);
        getConnectionsManager().bindRequestToGuid(reqId, classGuid);
        return null;
    }

    @Override
    public final ViewProvider createViewProvider(Context context) {
        FrameLayout root = new FrameLayout(context);
        RecyclerListView recyclerView = new RecyclerListView(context, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter((ChannelLinkAdapter) contentLazy.getValue());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setClipToPadding(false);
        root.addView(recyclerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return new FragmentViews2(root);
    }

    public final void copyInviteLink() {
        ChatInviteExported invite = settings.privateState.invite;
        String link = invite != null ? invite.link : null;
        // Returns without effect when there is no invite or no link, or the link is blank.
        if (link == null || link.trim().isEmpty()) {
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
                BulletinFactory.of(this).createCopyBulletin(msg).show();
            } catch (Exception e) {
                if (BuildVars.LOGS_ENABLED) {
                    AndroidLogger.defaultLogger.exception(e);
                }
            }
        }
    }

    @Override
    public final ActionBar createHeader(Context context) {
        return createDialog(context);
    }

    @Override
    public final void onBecomeFullyVisible() {
        super.onBecomeFullyVisible();
        // The delayed adapter action runs only in public mode.
        if (settings.mode == ChannelVisibility.Public) {
            ChannelLinkAdapter adapter = (ChannelLinkAdapter) contentLazy.getValue();
            AppUtils.postDelayed(new LinkFieldFocusTask(adapter), 150L);
        }
    }

    /**
     * Enables the floating button unless a public link is chosen whose
     * username has not been found available.
     */
    public static void refreshLinkState(ChannelSettingsFragment self) {
        // Private mode always enables the button. In public mode only AvailableUsername does, so
        // CheckingState and every invalid state keep it disabled. No effect when the action button
        // is not a FabMaterial3.
        View v = self.getFab();
        FabMaterial3 chip = v instanceof FabMaterial3 ? (FabMaterial3) v : null;
        if (chip != null) {
            boolean enabled = self.settings.mode != ChannelVisibility.Public
                    || self.settings.publicState.usernameState instanceof AvailableUsername;
            chip.setEnabled(enabled);
        }
    }
}
