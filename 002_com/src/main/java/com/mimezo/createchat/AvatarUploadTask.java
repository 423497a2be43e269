package com.mimezo.createchat;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.location4.FileLocation;
import com.mimezo.messenger.ImageLocation;
import com.mimezo.schema.ValueSetter;
import com.mimezo.ui.auth.views.FillInProfileAvatarCell;

/**
 * Applies a picked or uploaded avatar to one screen. In run(), kind decides the cast of target: 0
 * is BaseCreateFragment (the kinds of the chat and channel editors, whose screens no file holds,
 * are not in this build). A kind that doesn't match the target's real type throws
 * ClassCastException.
 */
public final class AvatarUploadTask implements Runnable {
    public final BaseFragment target;
    public final ValueSetter inputPhoto;
    public final ValueSetter inputVideo;
    public final double videoTimestamp;
    public final String inputVideoPath;
    public final FileLocation avatar;
    public final FileLocation avatarBig;
    public final int kind;

    /**
     * The caller chooses kind here, so it must agree with the target's actual type.
     */
    public AvatarUploadTask(com.mimezo.fragments.BaseFragment target, ValueSetter inputPhoto, ValueSetter inputVideo, double videoTimestamp, String inputVideoPath, FileLocation avatar, FileLocation avatarBig, int kind) {
        this.kind = kind;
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
        int i = this.kind;
        BaseFragment target = this.target;
        ValueSetter inputPhoto = this.inputPhoto;
        ValueSetter inputVideo = this.inputVideo;
        double d = this.videoTimestamp;
        String str = this.inputVideoPath;
        FileLocation avatar = this.avatar;
        FileLocation avatarBig = this.avatarBig;
        switch (i) {
            case 0:
                BaseCreateFragment baseCreateFragment = (BaseCreateFragment) target;
                // The whole result is kept on the fragment and replaces any earlier one.
                baseCreateFragment.info = new AvatarUploadData(inputPhoto, inputVideo, d, str, avatar, avatarBig);
                UsernameAdapter contentController = baseCreateFragment.getContentController();
                FillInProfileAvatarCell qrCodeView = contentController.headerView;
                // If the header row hasn't been created yet, only info is updated.
                if (qrCodeView != null) {
                    qrCodeView.setAvatar(ImageLocation.getForLocal(avatar));
                }
                // When both inputs are null, only the preview changes. The fab keeps showing
                // progress until a call arrives that carries a photo or video.
                if (inputPhoto != null || inputVideo != null) {
                    baseCreateFragment.updateFabEnabled();
                    baseCreateFragment.setFabProgress(false);
                    return;
                }
                return;
        }
    }
}
