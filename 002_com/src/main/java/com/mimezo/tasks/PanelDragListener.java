/*
 * Routes three kinds of callbacks to an ImmersiveModeHelper. Progress updates store the value and
 * redraw the panel, item clicks either open the panel from the first page or toggle a selection,
 * and results open the host's panel controller in a mode chosen by kind.
 */
package com.mimezo.tasks;

import android.view.View;

import com.mimezo.cells.ListItemCell;
import com.mimezo.widget.ProgressIndicator;

/**
 * Listener callbacks for {@link ImmersiveModeHelper}; {@code kind} selects
 * which panel mode {@link #onResult(int)} opens.
 */
public final class PanelDragListener implements ProgressListener, ResultCallback2, ItemClickHandler {

    public final ImmersiveModeHelper owner;
    /**
     * 0 makes onResult open mode 7; any other value opens mode 4 with the second flag set to true.
     */
    public final int kind;

    public PanelDragListener(ImmersiveModeHelper owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onProgress(float f) {
        float f2 = f;
        ImmersiveModeHelper this_ = owner;
        ProgressIndicator uVar = this_.progressView;

        // The progress is stored only while a progress view exists, but the panel is refreshed in
        // both cases.
        if (uVar != null) {
            this_.panelProgress = f2;
            uVar.setProgress(f2);
        }

        this_.updatePanel(true);
    }

    @Override
    public boolean onItemClick(View view, int i) {
        final ImmersiveModeHelper owner = this.owner;
        // Position 0 on the first page opens the panel and consumes the click by returning true,
        // even when no controller is present.
        if (i == 0 && owner.currentPage == owner.firstPage) {
            PanelController controller = owner.hostView.panelController;
            if (controller != null) {
                controller.open(0, false, true, 0, false);
            }
            return true;
        } else {
            if (view instanceof ListItemCell) {
                ListItemCell cell = (ListItemCell) view;
                // The new checked state is the inverse of the entry's current flag; it is saved in
                // lastChecked and passed to the selection handler, and the click is reported as
                // not consumed.
                owner.selectionHandler.onSelectionChanged(i, view, (owner.lastChecked = !((SelectionEntry) cell.item.data).checked));
            }
            return false;
        }
    }

    @Override
    public void onResult(int i) {
        switch (kind) {
            case 0:
                ImmersiveModeHelper this2 = owner;
                this2.hostView.prepareOpen();
                this2.hostView.panelController.open(7, false, true, i, false);
                return;
            default:
                ImmersiveModeHelper this_ = owner;
                this_.hostView.prepareOpen();
                this_.hostView.panelController.open(4, true, true, i, false);
                return;
        }
    }
}
