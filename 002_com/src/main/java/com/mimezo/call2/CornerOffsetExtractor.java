package com.mimezo.call2;

/**
 * Action 0 writes offsetX and any other action writes offsetY. applyPosition() runs after each
 * write so the new offset applies at once.
 */
public final class CornerOffsetExtractor implements com.mimezo.vn.l {
    public final int action;
    public final CornerSnapDragger dragger;

    public CornerOffsetExtractor(CornerSnapDragger cornerSnapDragger, int i) {
        this.action = i;
        this.dragger = cornerSnapDragger;
    }

    @Override
    public final Object a(Object obj) {
        int i = this.action;
        // The argument must be a Float, or this cast throws.
        float floatValue = ((Float) obj).floatValue();
        switch (i) {
            case 0:
                CornerSnapDragger cornerSnapDragger = this.dragger;
                cornerSnapDragger.offsetX = floatValue;
                cornerSnapDragger.applyPosition();
                break;
            default:
                CornerSnapDragger cornerSnapDragger2 = this.dragger;
                cornerSnapDragger2.offsetY = floatValue;
                cornerSnapDragger2.applyPosition();
                break;
        }
        return com.mimezo.hn.n.a;
    }
}
