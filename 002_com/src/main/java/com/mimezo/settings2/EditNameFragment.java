package com.mimezo.settings2;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimezo.account.UpdateProfile;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.messenger.R;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.ui.ActionBar.BackDrawable;
import com.mimezo.ui.Components.FabMaterial3;
import com.mimezo.ui.Components.VerticalPositionAutoAnimator;
import com.mimezo.ui.framework.utils.LayoutUtils;

import java.util.Collections;

/**
 * Editor for the current user's name (settings' Edit name): the first and last name rows of
 * EditProfileAdapter and a save button.
 */
public final class EditNameFragment extends ViewFragment {

    public EditProfileAdapter adapter;

    @Override
    public final ActionBar createDialog(Context context) {
        ActionBar actionBar = super.createDialog(context);
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setTitle(getStringRes(R.string.EditName));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        return actionBar;
    }

    @Override
    public final ViewProvider createViewProvider(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        // The account's user as the config keeps it (the controller keeps the account's own user
        // there too); the keyboard's Done on the last name saves, as the save button does.
        adapter = new EditProfileAdapter(getUserConfig().getCurrentUser(), getResourceProvider(), this::onNextPressed);
        adapter.pendingFocus = true;
        RecyclerView listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);
        frameLayout.addView(listView, LayoutUtils.createFrame(-1, -1));
        FabMaterial3 fab = new FabMaterial3(context, getResourceProvider());
        fab.setIcon(R.drawable.check);
        fab.setText(getStringRes(R.string.Save));
        fab.setId(R.id.fabSaveEditProfile);
        fab.setOnClickListener(v -> onNextPressed());
        VerticalPositionAutoAnimator.attach(fab);
        // Landscape (width greater than height) uses a 6dp bottom margin instead of 16dp, above the
        // navigation bar.
        int bottomMargin = AppUtils.getDisplaySize().x > AppUtils.getDisplaySize().y ? DensityUtils.dpToPxInt(6) : DensityUtils.dpToPxInt(16);
        frameLayout.addView(fab, LayoutUtils.createFrame(-2, DensityUtils.dpToPxInt(56), Gravity.BOTTOM | Gravity.END, DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), bottomMargin + AndroidUtilities.navigationBarHeight));
        return new FragmentViews(frameLayout, fab);
    }

    /**
     * Saves the names typed, trimmed, at the server (account.updateProfile with the first and last
     * name); an empty first name is refused on its field and nothing is sent. Once saved, the
     * account's user holds them and the screens are told (mainUserInfoChanged).
     */
    public final void onNextPressed() {
        EditProfileAdapter adapter = this.adapter;
        if (getParentActivity() == null || adapter == null) {
            return;
        }
        String firstName = adapter.getFirstName();
        if (firstName.isEmpty()) {
            if (adapter.firstNameCell != null) {
                adapter.firstNameCell.animateError();
            }
            return;
        }
        AlertDialog progressDialog = new AlertDialog(getParentActivity(), 3);
        ConnectionsManager connectionsManager = getConnectionsManager();
        int reqId = connectionsManager.sendRequest(new UpdateProfile(firstName, adapter.getLastName(), null), (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            progressDialog.dismiss();
            if (error != null) {
                Toast.makeText(getParentActivity(), getStringRes(R.string.ErrorOccurred) + "\n" + error.message, Toast.LENGTH_SHORT).show();
                return;
            }
            getMessagesController().putUsers(Collections.singletonList(response), false);
            getUserConfig().saveConfig(true);
            getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            finishFragment();
        }), 2);
        connectionsManager.bindRequestToGuid(reqId, classGuid);
        // Cancelling the progress cancels the request.
        progressDialog.setOnCancelListener(dialog -> connectionsManager.cancelRequest(reqId, true));
        progressDialog.show();
    }
}
