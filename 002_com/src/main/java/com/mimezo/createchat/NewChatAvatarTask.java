/*
 * Applies an avatar to a group or channel creation screen when run. The seven constructor values
 * are stored together as one AvatarUploadData on the fragment, and the small local image is shown
 * in the header cell. Once a photo or video input exists, the floating button's enabled state is
 * refreshed and its progress indicator is stopped.
 */
package com.mimezo.createchat;

import android.view.View;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.location4.FileLocation;
import com.mimezo.messenger.ImageLocation;
import com.mimezo.schema.ValueSetter;
import com.mimezo.ui.auth.views.FillInProfileAvatarCell;

/**
 * Applies a picked or uploaded avatar to the new group's or channel's screen (once kind 0 of the
 * kept-out AvatarUploadTask): the header shows it and its camera button is hidden.
 */
public final class NewChatAvatarTask implements Runnable {
    public final BaseFragment target;
    public final ValueSetter inputPhoto;
    public final ValueSetter inputVideo;
    public final double videoTimestamp;
    public final String inputVideoPath;
    public final FileLocation avatar;
    public final FileLocation avatarBig;

    /**
     * The constructor takes a BaseCreateFragment, so the cast back in run always succeeds even
     * though the field is declared as BaseFragment.
     */
    public NewChatAvatarTask(BaseCreateFragment target, ValueSetter inputPhoto, ValueSetter inputVideo, double videoTimestamp, String inputVideoPath, FileLocation avatar, FileLocation avatarBig) {
        this.target = target;
        this.inputPhoto = inputPhoto;
        this.inputVideo = inputVideo;
        this.videoTimestamp = videoTimestamp;
        this.inputVideoPath = inputVideoPath;
        this.avatar = avatar;
        this.avatarBig = avatarBig;
    }

    @Override
    public final void run() {
        BaseFragment target = this.target;
        ValueSetter inputPhoto = this.inputPhoto;
        ValueSetter inputVideo = this.inputVideo;
        double d = this.videoTimestamp;
        String str = this.inputVideoPath;
        FileLocation avatar = this.avatar;
        FileLocation avatarBig = this.avatarBig;
        BaseCreateFragment baseCreateFragment = (BaseCreateFragment) target;
        // The fragment's info is replaced on every run, whether or not either upload input is
        // present yet.
        baseCreateFragment.info = new AvatarUploadData(inputPhoto, inputVideo, d, str, avatar, avatarBig);
        UsernameAdapter contentController = baseCreateFragment.getContentController();
        // When the header cell is null, only the stored data changes and the header is left alone.
        FillInProfileAvatarCell avatarCell = contentController.headerView;
        if (avatarCell != null) {
            // The header shows the small avatar location; avatarBig is only kept in the stored
            // data.
            avatarCell.setAvatar(ImageLocation.getForLocal(avatar));
            avatarCell.overlayControls.setVisibility(View.GONE);
        }
        // With both inputs null, run ends after the header update and leaves the floating button
        // as it was.
        if (inputPhoto != null || inputVideo != null) {
            baseCreateFragment.updateFabEnabled();
            baseCreateFragment.setFabProgress(false);
            return;
        }
        return;
    }
}
