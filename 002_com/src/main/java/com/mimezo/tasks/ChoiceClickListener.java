/*
 * Handles a tap on one choice in a photo editor popup. Action 0 makes the chosen entry of the
 * editor's effects the active brush. Any other action sets the editor's color mode and, when a
 * text item is selected, that item's text style. Both paths close the editor's popup if it is
 * showing.
 */
package com.mimezo.tasks;

import android.view.View;
import android.widget.PopupWindow;

import com.mimezo.chatui.PhotoEditorView;
import com.mimezo.drawing.BrushTool;
import com.mimezo.drawing.CanvasState;
import com.mimezo.drawing.ColorSpec;
import com.mimezo.drawing.DrawCanvasView;
import com.mimezo.entities.TextItem;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int action;
    public final PhotoEditorView state;
    public final int index;

    public ChoiceClickListener(PhotoEditorView photoEditorView, int index, int action) {
        this.action = action;
        this.state = photoEditorView;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Reached for every action other than 0; case 0 falls out of the switch to the brush
            // code below.
            default: {
                PhotoEditorView photoEditorView = this.state;
                int n = this.index;
                photoEditorView.colorMode = n;
                if (photoEditorView.selected instanceof TextItem) {
                    ColorSpec colorSpec = photoEditorView.toolbar.getColorSpec();
                    float size = colorSpec.size;
                    // In ARGB, -1 is opaque white and -16777216 is opaque black. So style 0
                    // replaces white with black and styles 1 and 2 replace black with white,
                    // keeping the current size.
                    if (n == 0 && colorSpec.color == -1) {
                        photoEditorView.applyColor(new ColorSpec(0.85f, size, -16777216), true);
                    } else if ((n == 1 || n == 2) && colorSpec.color == -16777216) {
                        photoEditorView.applyColor(new ColorSpec(1.0f, size, -1), true);
                    }
                    TextItem textItem = (TextItem) photoEditorView.selected;
                    textItem.textStyle = n;
                    textItem.refresh();
                }
                PopupWindow popupWindow = photoEditorView.popupWindow;
                if (popupWindow != null && popupWindow.isShowing()) {
                    photoEditorView.popupWindow.dismiss(true);
                }
                return;
            }
            case 0:
        }
        PhotoEditorView photoEditorView = this.state;
        DrawCanvasView canvasView = photoEditorView.canvasView;
        // selectedEffect is stored before the array lookup, and an index outside effects throws.
        BrushTool brushTool = photoEditorView.effects[photoEditorView.selectedEffect = this.index];
        CanvasState canvasState = canvasView.state;
        canvasView.brush = brushTool;
        canvasState.brush = brushTool;
        // The brush is set on both the view and its state so they agree, and any texture left on
        // the state is deleted and cleared when the brush changes.
        if (canvasState.texture != null) {
            canvasState.texture.deleteTexture(true);
            canvasState.texture = null;
        }
        PopupWindow popupWindow = photoEditorView.popupWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            photoEditorView.popupWindow.dismiss(true);
        }
    }
}
