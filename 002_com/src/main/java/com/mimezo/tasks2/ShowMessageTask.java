/*
 * Applies a sticker set install result to a ChatHost on the thread that runs it. It sets the
 * panel's sticker id, passes an archive-type result to processInstall, and always ends loading. A
 * delayed bottom sheet for the request is shown only when there was no error, flag is set and a
 * fragment exists.
 */
package com.mimezo.tasks2;

import android.content.Context;

import com.mimezo.tasks.BottomSheetController;
import com.mimezo.components.RequestTask;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.tl2.RpcError;
import com.mimezo.tl2.TlObject;
import com.mimezo.schema.StickerSet;
import com.mimezo.tl.StickerSetInstallResult;
import com.mimezo.api2.StickerSetInstallResultArchive;

public final class ShowMessageTask implements Runnable {
    public final ChatHost host;
    public final StickerSet sticker;
    public final StickerSetInstallResult installResult;
    public final BaseFragment fragment;
    public final boolean silent;
    public final int mode;
    /**
     * A non-null value suppresses the bottom sheet.
     */
    public final RpcError error;
    public final boolean flag;
    public final Context context;
    public final TlObject request;

    public ShowMessageTask(ChatHost chatHost, StickerSet stickerSet, StickerSetInstallResult installResult, BaseFragment baseFragment, boolean silent, int mode, RpcError rpcError, boolean flag, Context context, TlObject tlObject) {
        this.host = chatHost;
        this.sticker = stickerSet;
        this.installResult = installResult;
        this.fragment = baseFragment;
        this.silent = silent;
        this.mode = mode;
        this.error = rpcError;
        this.flag = flag;
        this.context = context;
        this.request = tlObject;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChatHost chatHost = this.host;
        // Runs first on every path, whatever the result type.
        chatHost.stickerPanel.setStickerId(this.sticker.id);
        StickerSetInstallResult result = this.installResult;
        boolean isArchive = result instanceof StickerSetInstallResultArchive;
        BaseFragment baseFragment = this.fragment;
        int mode = this.mode;
        // Only StickerSetInstallResultArchive results reach processInstall; any other result,
        // including null, skips it.
        if (isArchive) {
            StickerSetInstallResultArchive archive = (StickerSetInstallResultArchive) result;
            chatHost.processInstall(baseFragment, this.silent, mode, archive);
        }
        // Runs on every path, with the same mode given to processInstall.
        chatHost.finishLoading(mode, false, false, true);
        if (this.error == null && this.flag && baseFragment != null) {
            // The sheet wraps a RequestTask built from the stored context and request with 2,
            // scheduled with a delay value of 1500.
            BottomSheetController.showDelayed(baseFragment, new RequestTask(this.context, this.request, 2), 1500).show();
        }
    }
}
