package com.mimezo.ui.Components;

import android.view.ViewGroup;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.Theme;
import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.R;
import com.mimezo.ui.framework.bulletin.Bulletin;

/**
 * Ready-made bulletins (ui.framework.bulletin.Bulletin) over a fragment's view.
 */
public final class BulletinFactory {

    private final BaseFragment fragment;

    private BulletinFactory(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public static BulletinFactory of(BaseFragment fragment) {
        return new BulletinFactory(fragment);
    }

    /** A fragment can show one while it has a view to show it in and is attached. */
    public static boolean canShowBulletin(BaseFragment fragment) {
        return fragment != null && fragment.getParentActivity() != null && fragment.getFragmentView() instanceof ViewGroup;
    }

    /** A bulletin with the given text (the copy confirmations and the like). */
    public Bulletin.Builder createCopyBulletin(String text) {
        return new Bulletin.Builder(fragment, fragment.getResourceProvider()).setText(text);
    }

    /** Tells that a chat's notifications are now muted; the text is the same for each mute setting. */
    public static Bulletin.Builder createMuteBulletin(BaseFragment fragment, int setting) {
        String text = LocaleController.getString("NotificationsMutedHint", R.string.NotificationsMutedHint);
        return new Bulletin.Builder(fragment, fragment.getResourceProvider()).setText(text);
    }

    /** Tells that a photo (a video with isVideo) is in the gallery now; the resources provider is the fragment's unless given. */
    public static Bulletin.Builder createSaveToGalleryBulletin(BaseFragment fragment, boolean isVideo, Theme.ResourcesProvider resourcesProvider) {
        String text = LocaleController.getString(isVideo ? "VideoSavedHint" : "PhotoSavedHint", isVideo ? R.string.VideoSavedHint : R.string.PhotoSavedHint);
        return new Bulletin.Builder(fragment, resourcesProvider != null ? resourcesProvider : fragment.getResourceProvider()).setText(text);
    }
}
