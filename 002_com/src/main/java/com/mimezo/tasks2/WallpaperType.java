package com.mimezo.tasks2;

/** A folder the app keeps (all groups, all broadcast lists) that the user may hide from the tabs. */
public interface WallpaperType {
    void setHide(boolean hide);

    boolean isHide();
}
