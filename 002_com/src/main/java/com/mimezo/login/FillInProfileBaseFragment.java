/*
 * Abstract sign-up step where the user enters a first and last name and picks a profile photo. The
 * screen is a header bar, a full-size list backed by a lazily built SignUpAdapter seeded with the
 * initial names, and a forward-arrow floating button. A PhotoPicker, configured once in the
 * constructor, handles photo choice, activity results, permission grants and its own dialogs.
 * Lifecycle callbacks are forwarded to it: resume on resume, pause when input focus is cleared,
 * clear on stop. Finished uploads come back through onPhotoUploaded and are re-posted as a
 * DispatchRunnable. Subclasses supply submitProfile.
 */
package com.mimezo.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.overlay.SwitchableAction;
import com.mimezo.events.NamedEvent;
import android.app.Activity;
import com.mimezo.callbacks.FragmentCallback;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.collections.ListFactory;
import com.mimezo.ui.widgets.DebounceContext;
import com.mimezo.work3.DispatchRunnable;
import com.mimezo.events2.Event;
import com.mimezo.events2.EventKey;
import com.mimezo.events2.OnPermissionsResult;
import com.mimezo.location4.FileLocation;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.helpers.ByteArrayFormatter;
import com.mimezo.login2.NameInputSection;
import com.mimezo.core2.SynchronizedLazy;
import com.mimezo.permissions.PermissionResult;
import com.mimezo.recycler.ListLayoutManager;
import com.mimezo.recycler.RecyclerView;
import com.mimezo.settings2.ActionRunnable;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tasks.Action;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.tasks.PhotoPicker;
import com.mimezo.tasks.PhotoPickerDelegate;
import com.mimezo.tasks.ShowScreenRunnable;
import com.mimezo.tasks.TlMessageAction;
import com.mimezo.tasks.ViewTranslator;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.messenger.R;
import com.mimezo.schema.ValueSetter;
import com.mimezo.support.AppUtils;

import java.util.ArrayList;

public abstract class FillInProfileBaseFragment extends AuthFragment
        implements PhotoPickerDelegate {
    /**
     * Single picker for the whole fragment; its settings are fixed in the constructor, and the
     * lifecycle and dialog overrides below all forward to it.
     */
    public final PhotoPicker helper;
    public final DebounceContext pendingTasks;
    /**
     * Holds the SignUpAdapter, which is created on first getValue rather than when the fragment is
     * built.
     */
    public final SynchronizedLazy listModel;
    public FileLocation firstPendingCallback;
    public FileLocation secondPendingCallback;

    public FillInProfileBaseFragment(AuthResult variant, Bundle bundle,
                                     String firstName, String lastName) {
        super(variant, bundle);
        this.helper = new PhotoPicker();
        this.pendingTasks = new DebounceContext();
        // The initializer captures this fragment and the constructor's names, so the adapter sees
        // the names given at creation time.
        this.listModel = new SynchronizedLazy(() -> new SignUpAdapter(this, firstName, lastName));
        // Photos upload straight after selection and are cropped square; video, search and the
        // remove option are off.
        helper.uploadAfterSelect = true;
        helper.searchAvailable = false;
        helper.showRemoveOption = false;
        helper.allowVideo = false;
        helper.squareCrop = true;
        // This class implements PhotoPickerDelegate, so upload callbacks such as onPhotoUploaded
        // and onUploadProgress come back to this fragment.
        helper.delegate = this;
        helper.parentFragment = this;
    }

    public abstract void submitProfile(String firstName, String lastName);

    @Override
    public final ActionBar createHeader(Context context) {
        // Both header factories return the same configured bar.
        return createDialog(context);
    }

    @Override
    public final ActionBar createDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ActionBar header = super.createDialog(context);
        header.setTitle(getStringRes(R.string.FillInProfile));
        header.castShadows = true;
        header.setBackgroundColor(header.getThemedColor("app_background"));
        // With back navigation disallowed, the back arrow is hidden and onBackPressed shows a
        // confirmation instead.
        if (!canGoBack()) {
            header.hideBackButton();
        }
        header.setActionBarMenuOnItemClick(new SwitchableAction(new FragmentCallback(2, this)));
        return header;
    }

    @Override
    public final ViewProvider createViewProvider(Context context) {
        FrameLayout layout = ByteArrayFormatter.newFrameLayout(context, "context", context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.u0(new ListLayoutManager());
        // Calling getRecyclerView here is what first triggers the lazy adapter creation in normal
        // use.
        recyclerView.r0(getRecyclerView());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setClipToPadding(false);
        // -1 is MATCH_PARENT, so the list fills the frame in both directions.
        layout.addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));
        return new FragmentViews2(layout);
    }

    /**
     * Despite its name, this returns the adapter, not a view; the cast relies on the lazy
     * initializer always producing a SignUpAdapter.
     */
    public final SignUpAdapter getRecyclerView() {
        return (SignUpAdapter) listModel.getValue();
    }

    @Override
    public final View createFab(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        TlMessageAction fab = new TlMessageAction(context, theme);
        fab.setId(R.id.fab);
        fab.setIconDrawableRes(R.drawable.ic_arrow_right_24);
        fab.setOnClickListener(new ActionClickListener(1, this));
        ViewTranslator.attach(fab);
        return fab;
    }

    @Override
    public final void onUploadProgress(float progress) {
    }

    public void onNextPressed() {
        // Default next action closes this fragment; subclasses may override.
        finishFragment(true);
    }

    @Override
    public final void dismissCurrentDialog() {
        // The picker gets first chance at the visible dialog; the base dismissal runs only when
        // the picker reports it did not handle it.
        if (helper.dismissCurrentDialog(visibleDialog)) {
            return;
        }
        super.dismissCurrentDialog();
    }

    @Override
    public final void onActivityResultFragment(int requestCode, int resultCode, Intent intent) {
        helper.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final boolean dismissDialogOnPause(Dialog dialog) {
        return helper.dismissDialogOnPause(dialog);
    }

    @Override
    public final boolean onBackPressed() {
        // When going back is allowed, this returns true at once. Otherwise it shows a Stop /
        // Continue warning and returns false. Stop runs the ShowScreenRunnable, and Continue has
        // no listener.
        if (canGoBack()) {
            return true;
        }

        Activity context = getParentActivity();
        AlertDialog builder = new AlertDialog(0, context, null);
        builder.title = getStringRes(R.string.Warning);
        builder.message = getStringRes(R.string.AreYouSureRegistration);
        String stop = getStringRes(R.string.Stop);
        ShowScreenRunnable action = new ShowScreenRunnable(19, this);
        builder.positiveButtonText = stop;
        builder.positiveButtonListener = action;
        builder.negativeButtonText = getStringRes(R.string.Continue);
        builder.negativeButtonListener = null;
        showDialog(builder);

        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The "fill_in_profile" event, with the analytics params, is logged each time the fragment
        // starts.
        Action event = new NamedEvent("fill_in_profile");
        event.setParams(getAnalyticsParams());
        Logger2.log(event, UserConfig.DEFAULT);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Picker state is cleared on stop, after the base stop.
        helper.clear();
    }

    @Override
    public final void clearFocusedInput() {
        super.clearFocusedInput();
        // Paired with helper.resume() in onResume.
        helper.pause();
    }

    @Override
    public final void onUploadStarted() {
    }

    @Override
    public final String getSearchQuery() {
        return null;
    }

    @Override
    public final void onEvent(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Only permission results are handled, matching the single key returned by getEventKeys.
        if (event instanceof OnPermissionsResult) {
            PermissionResult result = ((OnPermissionsResult) event).result;
            if (result.granted) {
                // This branches on enum position, not on named constants: position 1 resumes the
                // camera path and 3 the storage path. Reordering the permission type enum would
                // route grants wrongly.
                switch (result.type.ordinal()) {
                    case 1 -> helper.onCameraPermissionGranted();
                    case 3 -> helper.onStoragePermissionGranted();
                    default -> {
                    }
                }
            }
        }
    }

    @Override
    public final ArrayList getEventKeys() {
        return ListFactory.of(new EventKey[]{
                OnPermissionsResult.KEY
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        helper.resume();
        // firstNameView stays null until the adapter has built that row, so nothing is scheduled
        // on a resume before that.
        NameInputSection firstNameView = getRecyclerView().firstNameView;
        if (firstNameView != null) {
            AppUtils.postDelayed(new ActionRunnable(2, firstNameView), 150L);
        }
    }

    @Override
    public final void onPhotoUploaded(ValueSetter firstSetter, ValueSetter secondSetter,
                                      double value, String text,
                                      FileLocation firstLocation, FileLocation secondLocation) {
        // Setters, value and text are ignored. Only the two locations are passed on, second before
        // first, inside a runnable posted through AppUtils.
        AppUtils.post(new DispatchRunnable(
                this,
                secondLocation,
                firstLocation,
                4));
    }
}
