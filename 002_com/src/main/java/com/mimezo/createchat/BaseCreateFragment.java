package com.mimezo.createchat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mimezo.overlay.SwitchableAction;
import com.mimezo.callbacks.ActionCallback;
import com.mimezo.clicks.Theme;
import kotlin.collections.CollectionsKt;
import com.mimezo.content.EditTextField;
import com.mimezo.events2.Event;
import com.mimezo.events2.EventKey;
import com.mimezo.events2.OnChatCreated;
import com.mimezo.events2.OnChatCreationFailed;
import com.mimezo.events2.OnPermissionsResult;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.core2.SynchronizedLazy;
import com.mimezo.messenger.R;
import com.mimezo.core.manager.permissions.PermissionResult;
import com.mimezo.net.schema.InputFile;
import com.mimezo.settings2.NameFieldFocusTask;
import com.mimezo.support.AppUtils;
import com.mimezo.tgnet.TLRPC;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.ActionBar.BackDrawable;
import com.mimezo.ui.Components.FabMaterial3;
import com.mimezo.ui.Components.ImageUpdater;
import com.mimezo.ui.framework.views.RecyclerListView;
import com.mimezo.ui.widgets.DebounceContext;
import com.mimezo.updates.RemoveUpdatesTask;

import java.util.ArrayList;

/**
 * Abstract base for chat creation screens. Hosts a {@link UsernameAdapter}
 * list with the name input and a floating button that stays disabled until
 * a name has been entered.
 */
public abstract class BaseCreateFragment extends ViewFragment
        implements ImageUpdater.ImageUpdaterDelegate {

    /**
     * The lambda builds the adapter from the screen's theme and presenter; getContentController
     * casts whatever the lazy value is to UsernameAdapter.
     */
    public final SynchronizedLazy contentLazy;
    public final DebounceContext pendingRequests = new DebounceContext();
    public AvatarUploadData info;

    /** The photo picker; the picked photo is set on the new chat once it exists, not uploaded as the account's. */
    public final ImageUpdater controller = new ImageUpdater(false);

    public BaseCreateFragment(Bundle args) {
        super(args);
        this.contentLazy = new SynchronizedLazy(() -> {
            Theme theme = this.theme;
            RemoveUpdatesTask account = new RemoveUpdatesTask(this);
            return new UsernameAdapter(theme, account, this);
        });
        // The picker points back at this fragment as both owner and delegate, so its results
        // come back through didUploadPhoto below.
        controller.setUploadAfterSelect(false);
        controller.parentFragment = this;
        controller.setDelegate(this);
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

    public final String getSubtitle() {
        // Creation screens never show a subtitle.
        return null;
    }

    @Override
    public final ActionBar createDialog(Context context) {
        ActionBar dialog = super.createDialog(context);
        dialog.setTitle(getTitle());
        dialog.setOccupyStatusBar(true);
        dialog.setBackgroundColor(getThemedColor("app_background"));
        if (!isModal()) {
            dialog.setBackButtonDrawable(new BackDrawable(false));
        }
        dialog.setActionBarMenuOnItemClick(new SwitchableAction(new ActionCallback(6, this)));
        return dialog;
    }

    @Override
    public final View createActionButton(Context context) {
        FabMaterial3 view = new FabMaterial3(context, getResourceProvider());
        view.setId(R.id.fab);
        view.setIcon(R.drawable.ic_arrow_right_24);
        // The button starts disabled; updateFabEnabled turns it on once a name is entered and the
        // controller is idle.
        view.setEnabled(false);
        // Queued on pendingRequests, so a double tap does not send a second request.
        view.setOnClickListener(v -> pendingRequests.debounce(this::onNextPressed));
        return view;
    }

    /**
     * No effect when the fragment's action button is not a FabMaterial3.
     */
    public final void setFabProgress(boolean progress) {
        View v = getFab();
        if (!(v instanceof FabMaterial3)) {
            v = null;
        }
        FabMaterial3 chip = (FabMaterial3) v;
        if (chip != null) {
            chip.setProgress(progress);
        }
    }

    /**
     * The name entered, once the screen's check passes: an empty name is refused (the field
     * shakes), else the chat is created.
     */
    public final Object onNextPressed() {
        EditTextField field = getContentController().usernameInput;
        String name = field != null ? field.getText().trim() : "";
        if (name.isEmpty()) {
            if (field != null) {
                field.animateShakingError(true, null, null);
            }
            return null;
        }
        setFabProgress(true);
        createEntity(name);
        return null;
    }

    @Override
    public final boolean onBackPressed() {
        // The picker's menu takes back first; if it consumes the press, the default handling is
        // skipped.
        if (controller.dismissCurrentDialog(visibleDialog)) {
            return false;
        }
        return super.onBackPressed();
    }

    @Override
    public final ViewProvider createViewProvider(Context context) {
        FrameLayout root = new FrameLayout(context);
        RecyclerListView recyclerView = new RecyclerListView(context, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(getContentController());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setClipToPadding(false);
        root.addView(recyclerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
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
        View v = getFab();
        if (!(v instanceof FabMaterial3)) {
            v = null;
        }
        FabMaterial3 chip = (FabMaterial3) v;
        if (chip != null) {
            // Enabled only with a non-empty name and a button that is not busy, so a second
            // tap cannot start another request while one is running.
            chip.setEnabled(!isEmpty && !chip.isProgress());
        }
    }

    @Override
    public final void onActivityResultFragment(int requestCode, int resultCode, Intent data) {
        controller.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final boolean dismissDialogOnPause(Dialog dialog) {
        return controller.dismissDialogOnPause(dialog) && super.dismissDialogOnPause(dialog);
    }

    @Override
    public final ActionBar createHeader(Context context) {
        return createDialog(context);
    }

    @Override
    public final void onFragmentDestroy() {
        super.onFragmentDestroy();
        controller.clear();
    }

    public final void onReady() {
        // Posted rather than run inline, so the task runs on a later pass of the main loop.
        AppUtils.post(new ProgressTask(this, 0));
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
            // Only granted results act: the camera's opens the camera, the storage's the gallery;
            // all others are ignored.
            if (result.getGranted()) {
                switch (result.getSource()) {
                    case Camera:
                        controller.openCamera();
                        break;
                    case AvatarExternalStorage:
                        controller.openGallery();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public final ArrayList<EventKey> getEventKeys() {
        return CollectionsKt.arrayListOf(new EventKey[]{OnChatCreated.KEY, OnChatCreationFailed.INSTANCE});
    }

    @Override
    public final void onBecomeFullyVisible() {
        super.onBecomeFullyVisible();
        UsernameAdapter adapter = getContentController();
        // The adapter action runs 150 ms after the check, not immediately.
        AppUtils.postDelayed(new NameFieldFocusTask(adapter), 150L);
    }

    public final ArrayList<EventKey> getPermissionEventKeys() {
        return CollectionsKt.arrayListOf(new EventKey[]{OnPermissionsResult.KEY});
    }

    /**
     * The picker hands the sizes it saved of the picked photo (no uploaded files: it uploads
     * nothing here); the new chat gets the big one once it exists.
     */
    @Override
    public final void didUploadPhoto(InputFile file, InputFile videoFile, double videoTimestamp, String inputVideoPath, TLRPC.PhotoSize bigSize, TLRPC.PhotoSize smallSize) {
        AppUtils.post(new NewChatAvatarTask(this, null, null, videoTimestamp, inputVideoPath, smallSize.location, bigSize.location));
    }

    public final void onUploadProgress(float progress) {
    }
}
