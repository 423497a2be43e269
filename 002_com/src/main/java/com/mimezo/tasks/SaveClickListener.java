package com.mimezo.tasks;

import android.view.View;

import com.mimezo.autodownload.AutoDownloadSheet;
import com.mimezo.ui.Cells.CheckBoxCell;
import com.mimezo.ui2.SizeSlider;
import com.mimezo.ui2.ToggleItem;

import java.util.List;

/**
 * Save on a media type's sheet in the auto-download editor: the checked chat kinds, the size (null
 * without a slider) and the preload switch (null without one) go to the sheet's result listener, and
 * the sheet closes.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final AutoDownloadSheet sheet;
    public final List<CheckBoxCell> rows;
    public final SizeSlider sizeSlider;
    public final ToggleItem preloadSwitch;
    public final int kind;

    public SaveClickListener(AutoDownloadSheet sheet, List<CheckBoxCell> rows, SizeSlider sizeSlider, ToggleItem preloadSwitch, int kind) {
        this.sheet = sheet;
        this.rows = rows;
        this.sizeSlider = sizeSlider;
        this.preloadSwitch = preloadSwitch;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Boolean[] checked = new Boolean[rows.size()];
        for (int i = 0; i < checked.length; i++) {
            checked[i] = rows.get(i).isChecked();
        }
        Long size = sizeSlider != null ? sizeSlider.currentSize : null;
        Boolean preload = preloadSwitch != null ? preloadSwitch.isChecked() : null;
        sheet.resultListener.invoke(checked, size, preload);
        sheet.dismiss();
    }
}
