/*
 * Read-only view of a media picker's state that camera UI code queries: the current files and
 * page, playback and preview status, selected entries and their count, the selection limit, flags
 * for editing, captions and sending, plus the theme and account.
 */
package com.mimezo.camera;

import com.mimezo.clicks.Theme;
import com.mimezo.tasks2.CameraItem;
import com.mimezo.ui2.SelectionListener;

import java.util.ArrayList;
import java.util.HashMap;

public interface CameraState {

    ArrayList getCameraFiles();

    int getCurrentPage();

    boolean isPlaying();

    SelectionListener getPlayer();

    boolean isPreviewViewVisible();

    boolean isVideo();

    CameraItem getPhotoEntry(int index);

    HashMap getSelectedPhotos();

    Theme getTheme();

    boolean canEdit();

    int getSelectedCount();

    boolean isMultiSelect();

    boolean isCaptionAllowed();

    int getMaxSelection();

    boolean isSendingEnabled();

    int getCurrentAccount();
}
