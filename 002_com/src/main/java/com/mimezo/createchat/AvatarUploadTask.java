/*
 * Applies a chosen avatar to one of four screens when run, picking the screen by kind and casting
 * target to match. In every branch, the presence of a photo or video input decides the path. With
 * an input, the values are stored, uploaded or sent as a request. Without one, only the local file
 * location is shown as a preview. The third constructor takes kind from the caller while the other
 * two set it themselves, so that caller must keep kind and the class of target in agreement.
 */
package com.mimezo.createchat;

import android.app.Dialog;
import android.widget.FrameLayout;

import com.mimezo.chatui.ChannelEditFragment;
import com.mimezo.chatui.ChatFragment;
import com.mimezo.chatui.ChatHost;
import com.mimezo.chatui.ChatTask;
import com.mimezo.chatui.ResultCallback;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.components.OverlayHostView;
import com.mimezo.components.QrCodeView;
import com.mimezo.k1.Adapter;
import com.mimezo.location4.FileLocation;
import com.mimezo.kj.UploadProfilePhoto;
import com.mimezo.schema.ValueSetter;
import com.mimezo.tasks.AvatarImageView;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.ChatPayload;
import com.mimezo.tasks2.DebugFlags;
import com.mimezo.tasks2.Logger2;
import com.mimezo.wn.Intrinsics;

public final class AvatarUploadTask implements Runnable {
    public final BaseFragment target;
    public final ValueSetter inputPhoto;
    public final ValueSetter inputVideo;
    public final double videoTimestamp;
    public final String inputVideoPath;
    public final FileLocation avatar;
    public final FileLocation avatarBig;
    /**
     * Branch selector for run: 0 casts target to BaseCreateFragment, 1 to ChatHost, 2 to
     * ChannelEditFragment, and any other value to ChatFragment. A target of the wrong class throws
     * ClassCastException there.
     */
    public final int kind;

    /**
     * Sets kind to 2. Here inputVideoPath comes before videoTimestamp, unlike in the other
     * constructors.
     */
    public AvatarUploadTask(ChannelEditFragment target, ValueSetter inputPhoto, ValueSetter inputVideo, String inputVideoPath, double videoTimestamp, FileLocation avatar, FileLocation avatarBig) {
        this.kind = 2;
        this.target = target;
        this.inputPhoto = inputPhoto;
        this.inputVideo = inputVideo;
        this.inputVideoPath = inputVideoPath;
        this.videoTimestamp = videoTimestamp;
        this.avatar = avatar;
        this.avatarBig = avatarBig;
    }

    /**
     * Sets kind to 1 and takes avatar first, so its arguments do not line up with the other
     * constructors.
     */
    public AvatarUploadTask(ChatHost chatHost, FileLocation avatar, ValueSetter inputPhoto, ValueSetter inputVideo, double videoTimestamp, String inputVideoPath, FileLocation avatarBig) {
        this.kind = 1;
        this.target = chatHost;
        this.avatar = avatar;
        this.inputPhoto = inputPhoto;
        this.inputVideo = inputVideo;
        this.videoTimestamp = videoTimestamp;
        this.inputVideoPath = inputVideoPath;
        this.avatarBig = avatarBig;
    }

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
                // info is replaced even when both inputs are null, so the avatar tap in
                // UsernameAdapter afterwards sees a non-null info.
                baseCreateFragment.info = new AvatarUploadData(inputPhoto, inputVideo, d, str, avatar, avatarBig);
                UsernameAdapter contentController = baseCreateFragment.getContentController();
                ChatPayload forLocal = ChatPayload.getForLocal(avatar);
                Intrinsics.d(forLocal, "getForLocal(...)");
                contentController.getClass();
                QrCodeView qrCodeView = contentController.headerView;
                // headerView stays null until the adapter has built the avatar row; in that case
                // only info is updated here.
                if (qrCodeView != null) {
                    boolean z = DebugFlags.enabled;
                    ((OverlayHostView) qrCodeView.overlayHost).setImage(forLocal, "50_50", (AvatarImageView) qrCodeView.viewport, null);
                    ((FrameLayout) qrCodeView.overlayControls).setVisibility(8);
                }
                // Only a real photo or video refreshes the fab and turns off its progress. For
                // example, a result with both inputs null leaves the fab exactly as it was.
                if (inputPhoto != null || inputVideo != null) {
                    baseCreateFragment.updateFabEnabled();
                    baseCreateFragment.setFabProgress(false);
                    return;
                }
                return;
            case 1:
                ChatHost chatHost = (ChatHost) target;
                // Stored before branching because the preview path below reads it back through
                // avatarLocation.
                chatHost.avatarLocation = avatar;
                chatHost.avatarImageView.setVisibility(8);
                if (inputPhoto != null || inputVideo != null) {
                    chatHost.getUploadManager().startUpload(chatHost.chatId, null, inputPhoto, inputVideo, d, str, avatar, avatarBig);
                    // Dismissal errors are logged and swallowed. dialogShown is reset and
                    // openRemoveMenu is clicked whether or not a dialog was actually showing.
                    if (chatHost.hasDialog) {
                        try {
                            Dialog dialog = chatHost.dialog;
                            if (dialog != null && dialog.isShowing()) {
                                chatHost.dialog.dismiss();
                                chatHost.dialog = null;
                            }
                        } catch (Exception e2) {
                            Logger2.logException(e2);
                        }
                        chatHost.dialogShown = false;
                        chatHost.openRemoveMenu.performClick();
                    }
                    // The upload path passes (false, true) and the preview path below passes
                    // (true, false); case 2 keeps the same pairing.
                    chatHost.updateControls(false, true);
                    return;
                }
                chatHost.photoHost.setImage(ChatPayload.getForLocal(chatHost.avatarLocation), "50_50", chatHost.avatarView, chatHost.avatarEffects);
                chatHost.updateControls(true, false);
                return;
            case 2:
                ChannelEditFragment channelEditFragment = (ChannelEditFragment) target;
                if (inputPhoto != null || inputVideo != null) {
                    channelEditFragment.inputPhoto = inputPhoto;
                    channelEditFragment.inputVideo = inputVideo;
                    channelEditFragment.inputVideoPath = str;
                    channelEditFragment.videoTimestamp = d;
                    // The inputs are always kept on the fragment, but createChat starts only when
                    // canUpload is set, using the typed name and the fragment's source fields.
                    if (channelEditFragment.canUpload) {
                        channelEditFragment.getUploadManager().createChat(channelEditFragment.inputHolder.editText.getText().toString(), channelEditFragment.sourceId, null, channelEditFragment.sourceMode, channelEditFragment.sourceFlags, channelEditFragment.sourceExtraB, channelEditFragment.sourceExtra, channelEditFragment);
                    }
                    channelEditFragment.updateControls(false, true);
                    return;
                }
                channelEditFragment.avatarLocation = avatar;
                channelEditFragment.avatarBig = avatarBig;
                channelEditFragment.photoHost.setImage(ChatPayload.getForLocal(avatar), "50_50", channelEditFragment.avatarView, null);
                channelEditFragment.updateControls(true, false);
                return;
            default:
                ChatFragment chatFragment = (ChatFragment) target;
                if (inputPhoto != null || inputVideo != null) {
                    // The request starts from null constructor arguments, and a field is set only
                    // for an input that exists; the timestamp travels with the video. The video
                    // path goes to ResultCallback instead of the request.
                    UploadProfilePhoto uploadProfilePhoto = new UploadProfilePhoto(null, null, null);
                    if (inputPhoto != null) {
                        uploadProfilePhoto.file = inputPhoto;
                    }
                    if (inputVideo != null) {
                        uploadProfilePhoto.flagSecure = inputVideo;
                        uploadProfilePhoto.progressStep = d;
                    }
                    chatFragment.getConnection().sendRequest(uploadProfilePhoto, new ResultCallback(chatFragment, 0, str), 0);
                    return;
                }
                chatFragment.avatarLocation = avatar;
                chatFragment.avatarBigLocation = avatarBig;
                chatFragment.avatarPayload = ChatPayload.getForLocal(avatar);
                chatFragment.avatarView.setImage(chatFragment.avatarPayload, "50_50", chatFragment.avatarTarget, null);
                // Only a pendingId other than -1 triggers clearPending, the adapter call when an
                // adapter exists, and setBusy(true).
                if (chatFragment.pendingId != -1) {
                    chatFragment.clearPending();
                    Adapter adapter = chatFragment.adapter;
                    if (adapter != null) {
                        adapter.s();
                    }
                    chatFragment.setBusy(true);
                }
                // bigPayload is assigned inside the put call, so it is set before the cache maps
                // the big payload to the small one.
                chatFragment.avatarCache.put(chatFragment.bigPayload = ChatPayload.getForLocal(chatFragment.avatarBigLocation), chatFragment.avatarPayload);
                chatFragment.updateControls(true, false);
                chatFragment.viewProvider.getView().requestLayout();
                // Handed to runOnUi as the last step of the preview path.
                AndroidUtilities.runOnUi(new ChatTask(chatFragment, 1));
                return;
        }
    }
}
