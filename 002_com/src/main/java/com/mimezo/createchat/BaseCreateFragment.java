package com.mimezo.createchat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.overlay.SwitchableAction;
import com.mimezo.callbacks.ActionCallback;
import com.mimezo.clicks.Theme;
import com.mimezo.collections.CollectionsKt;
import com.mimezo.content.EditTextField;
import com.mimezo.events2.Event;
import com.mimezo.events2.EventKey;
import com.mimezo.events2.OnChatCreated;
import com.mimezo.events2.OnChatCreationFailed;
import com.mimezo.events2.OnPermissionsResult;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.core2.k;
import com.mimezo.k1.m1;
import com.mimezo.k1.n0;
import com.mimezo.location4.FileLocation;
import com.mimezo.login.ActionClickListener;
import com.mimezo.messenger.R;
import com.mimezo.permissions.PermissionResult;
import com.mimezo.schema.ValueSetter;
import com.mimezo.settings2.ActionRunnable;
import com.mimezo.support.AppUtils;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.tasks.ChipView;
import com.mimezo.tasks.FragmentCallbacks;
import com.mimezo.tasks.FragmentDelegate;
import com.mimezo.tasks.ViewTranslator;
import com.mimezo.ui.widgets.DebounceContext;
import com.mimezo.updates.RemoveUpdatesTask;

import java.util.ArrayList;

/**
 * Abstract base for chat creation screens. Hosts a {@link UsernameAdapter}
 * list with the name input and a floating button that stays disabled until
 * a name has been entered.
 */
public abstract class BaseCreateFragment extends ViewFragment
        implements FragmentCallbacks {

    /**
     * The lambda builds the adapter from the current theme and account; getContentController casts
     * whatever the k instance returns to UsernameAdapter.
     */
    public final k contentLazy;
    public final DebounceContext pendingRequests = new DebounceContext();
    public AvatarUploadData info;

    public final FragmentDelegate controller = new FragmentDelegate();

    public BaseCreateFragment(Bundle args) {
        super(args);
        this.contentLazy = new k(() -> {
            Theme theme = getTheme();
            RemoveUpdatesTask account = getAccount();
            return new UsernameAdapter(theme, account, this);
        });
        // The delegate points back at this fragment as both owner and callbacks, so its results
        // come back through the overrides below.
        controller.enabled = true;
        controller.stateSaved = false;
        controller.cancelable = false;
        controller.showsFab = true;
        controller.fragment = this;
        controller.callbacks = this;
    }

    public abstract String getTitle();
    public abstract String getNameHint();
    public abstract void createEntity(String title);
    /**
     * info may be null; both subclasses then skip the photo edit and only post their follow-up
     * task.
     */
    public abstract void onEntityCreated(long id, AvatarUploadData info);

    /**
     * ChannelCreateFragment overrides this, so createViewProvider and updateFabEnabled then use
     * its DescriptionAdapter instead.
     */
    public UsernameAdapter getContentController() {
        return (UsernameAdapter) contentLazy.getValue();
    }

    @Override
    public final String getSubtitle() {
        // Creation screens never show a subtitle.
        return null;
    }

    @Override
    public final ActionBar createDialog(Context context) {
        ActionBar dialog = super.createDialog(context);
        dialog.setTitle(getTitle());
        dialog.fullscreen = true;
        dialog.setBackgroundColor(dialog.getThemeColor("app_background"));
        if (!isModal()) {
            dialog.showBackButton();
        }
        dialog.setActionBarMenuOnItemClick(new SwitchableAction(new ActionCallback(6, this)));
        return dialog;
    }

    @Override
    public final View createFabView(Context context) {
        ChipView view = new ChipView(context, theme);
        view.setId(R.id.fab);
        view.setIconDrawableRes(R.drawable.ic_arrow_right_24);
        // The button starts disabled; updateFabEnabled turns it on once a name is entered and the
        // controller is idle.
        view.setEnabled(false);
        view.setOnClickListener(new ActionClickListener(13, this));
        ViewTranslator.attach(view);
        return view;
    }

    /**
     * No effect when the fragment's view is not a ChipView.
     */
    public final void setFabProgress(boolean progress) {
        View v = view;
        if (!(v instanceof ChipView)) {
            v = null;
        }
        ChipView chip = (ChipView) v;
        if (chip != null) {
            chip.animateBadge(progress);
        }
    }

    @Override
    public final void onBackPressed() {
        // The delegate handles back first; if it consumes the press, the default handling is
        // skipped.
        if (controller.onBackPressed(stack)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final ViewProvider createViewProvider(Context context) {
        FrameLayout root = new FrameLayout(context);
        m1 recyclerView = new m1(context);
        recyclerView.u0(new n0());
        recyclerView.r0(getContentController());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setClipToPadding(false);
        root.addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));
        return new FragmentViews(root);
    }

    public final void updateFabEnabled() {
        EditTextField textField = getContentController().usernameInput;
        String text;
        if (textField != null) {
            // A null input (its row not yet created) counts the same as empty text.
            text = textField.getText();
        } else {
            text = null;
        }

        boolean isEmpty = text == null || text.length() == 0;
        View v = view;
        if (!(v instanceof ChipView)) {
            v = null;
        }
        ChipView chip = (ChipView) v;
        if (chip != null) {
            // Enabled only with a non-empty name and a controller that is not busy, so a second
            // tap cannot start another request while one is running.
            chip.setEnabled(!isEmpty && !controller.isBusy());
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        controller.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final boolean onDialogDismiss(Dialog dialog) {
        if (controller.handleDialog(dialog)) {
            return true;
        }
        return false;
    }

    @Override
    public final ActionBar createViewHolderList(Context context) {
        return createDialog(context);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        controller.onDestroyView();
    }

    @Override
    public final void onReady() {
        // Posted rather than run inline, so the task runs on a later pass of the main loop.
        AppUtils.post(new CreateFragmentTask(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        controller.onResume();
    }

    @Override
    public final void onEvent(Event e) {
        if (e instanceof OnChatCreated) {
            // Success and failure both clear the progress badge first; on success the new chat id
            // and any avatar data go to the subclass.
            setFabProgress(false);
            onEntityCreated(((OnChatCreated) e).chatId, info);
            return;
        }
        if (e instanceof OnChatCreationFailed) {
            setFabProgress(false);
            return;
        }
        if (e instanceof OnPermissionsResult) {
            PermissionResult result = ((OnPermissionsResult) e).result;
            // Only granted results act. Ordinal 1 calls onGranted, 3 calls onSecondaryGranted, and
            // all others are ignored, so reordering that enum changes which branch runs.
            if (result.granted) {
                // the permission type is matched by its ordinal
                int ordinal = result.type.ordinal();
                if (ordinal != 1) {
                    if (ordinal == 3) {
                        controller.onSecondaryGranted();
                    }
                } else {
                    controller.onGranted();
                }
            }
        }
    }

    @Override
    public final ArrayList<EventKey> getEventKeys() {
        return CollectionsKt.arrayListOf(new EventKey[]{OnChatCreated.KEY, OnChatCreationFailed.INSTANCE});
    }

    @Override
    public final void onStartCheck() {
        checkPending = false;
        controller.onStartCheck();
        UsernameAdapter adapter = getContentController();
        // The adapter action runs 150 ms after the check, not immediately.
        AppUtils.postDelayed(new ActionRunnable(13, adapter), 150L);
    }

    @Override
    public final ArrayList<EventKey> getPermissionEventKeys() {
        return CollectionsKt.arrayListOf(new EventKey[]{OnPermissionsResult.KEY});
    }

    @Override
    public final void onAvatarUpload(ValueSetter photoRecord, ValueSetter inputVideo, double videoTimestamp, String inputVideoPath, FileLocation smallFile, FileLocation bigFile) {
        // The runnable takes bigFile before smallFile, the reverse of this method's parameter
        // order.
        AppUtils.post(new AvatarUploadRunnable(this, photoRecord, inputVideo, videoTimestamp, inputVideoPath, bigFile, smallFile, 0));
    }

    @Override
    public final void onUploadProgress(float progress) {
    }
}
