package com.mimezo.tasks;

/**
 * How the notices shown over a screen's layout are laid out while that screen is shown: the
 * spacing they keep, whether they take the full width, and the calls as one is shown or goes.
 */
public interface LayoutStrategy {
    void onAttach();

    void onDetach();

    int getSpacing();

    void onItemSelected(BottomSheetController controller);

    void onItemUpdated(BottomSheetController controller);

    void onItemReset();

    boolean isFullWidth();
}
