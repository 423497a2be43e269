/*
 * Handles clicks in a BrushSettingsPanel, with the action fixed at construction choosing the
 * effect. Actions 0 to 2 select one of three tabs: the chosen icon gets the active filter, the
 * other two the inactive one, and then the tabs are updated. Action 3 picks a shape from the
 * clicked view's tag. Action 4, action 5 and any other value set the panel mode to 0, 1 or 2 and
 * adjust the color picker. All selection state lives in the panel, so several listeners can share
 * it.
 */
package com.mimezo.tasks;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    /**
     * 0 to 5 are matched explicitly; any other value behaves as the mode 2 choice.
     */
    public final int action;
    public final BrushSettingsPanel panel;

    public TabClickListener(BrushSettingsPanel panel, int action) {
        this.action = action;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                final BrushSettingsPanel panel1 = this.panel;
                // selectedTab is set before updateTabs so that update sees the new tab.
                panel1.selectedTab = 0;
                panel1.firstTabIcon.setColorFilter(panel1.activeColorFilter);
                panel1.secondTabIcon.setColorFilter(panel1.inactiveColorFilter);
                panel1.thirdTabIcon.setColorFilter(panel1.inactiveColorFilter);
                panel1.updateTabs();
                return;
            case 1:
                final BrushSettingsPanel panel2 = this.panel;
                panel2.selectedTab = 1;
                panel2.firstTabIcon.setColorFilter(panel2.inactiveColorFilter);
                panel2.secondTabIcon.setColorFilter(panel2.activeColorFilter);
                panel2.thirdTabIcon.setColorFilter(panel2.inactiveColorFilter);
                panel2.updateTabs();
                return;
            case 2:
                final BrushSettingsPanel panel3 = this.panel;
                panel3.selectedTab = 2;
                panel3.firstTabIcon.setColorFilter(panel3.inactiveColorFilter);
                panel3.secondTabIcon.setColorFilter(panel3.inactiveColorFilter);
                panel3.thirdTabIcon.setColorFilter(panel3.activeColorFilter);
                panel3.updateTabs();
                return;
            case 3:
                final BrushSettingsPanel panel4 = this.panel;
                // The tag must be an Integer. A tag of 2 checks the third shape view and unchecks
                // the other three; a value outside 0 to 3 unchecks all four.
                final int i = (Integer) view.getTag();
                panel4.settings.shapeType = i;
                for (int j = 0; j < 4; j++) {
                    panel4.shapeViews[j].setChecked(j == i, true);
                }
                // The preview is redrawn because the shape type it depicts has changed.
                panel4.previewView.invalidate();
                return;
            case 4:
                final BrushSettingsPanel panel5 = this.panel;
                panel5.mode = 0;
                panel5.updateMode();
                ColorPickerView selectedColorView = panel5.selectedColorView;
                // In mode 0 the picker is made invisible rather than gone, so it keeps its layout
                // space.
                selectedColorView.setVisibility(4);
                TextureHost wallpaperView = panel5.wallpaperView;
                // The texture host is optional and is only refreshed when present.
                if (wallpaperView != null) {
                    wallpaperView.update(false, false, false);
                    return;
                }
                return;
            case 5:
                final BrushSettingsPanel panel6 = this.panel;
                panel6.mode = 1;
                panel6.updateMode();
                ColorPickerView selectedColorView1 = panel6.selectedColorView;
                selectedColorView1.setVisibility(0);
                // Mode 1 uses picker mode 1 and mode 2 uses picker mode 0. The invalidate redraws
                // the picker in its new mode.
                selectedColorView1.pickerMode = 1;
                selectedColorView1.invalidate();
                TextureHost wallpaperView1 = panel6.wallpaperView;
                if (wallpaperView1 != null) {
                    wallpaperView1.update(false, false, false);
                    return;
                }
                return;
            default:
                final BrushSettingsPanel panel7 = this.panel;
                panel7.mode = 2;
                panel7.updateMode();
                ColorPickerView selectedColorView2 = panel7.selectedColorView;
                selectedColorView2.setVisibility(0);
                selectedColorView2.pickerMode = 0;
                selectedColorView2.invalidate();
                TextureHost wallpaperView2 = panel7.wallpaperView;
                if (wallpaperView2 != null) {
                    wallpaperView2.update(false, false, false);
                    return;
                }
                return;
        }
    }
}
