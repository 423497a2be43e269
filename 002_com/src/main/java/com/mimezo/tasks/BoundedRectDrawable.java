/*
 * A ShapeDrawable whose drawing and size are tied to a CommentEditText. The shape constructor
 * gives mode 0 and the owner-only constructor gives mode 1. Drawing reports back to the owner
 * through its drawRequested flag, and in mode 1 the owner's skipDraw flag can stop the painting.
 */
package com.mimezo.tasks;

import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

public final class BoundedRectDrawable extends ShapeDrawable {
    public final int mode;
    public final CommentEditText owner;

    public BoundedRectDrawable(CommentEditText owner, RectShape shape) {
        super(shape);
        this.mode = 0;
        this.owner = owner;
    }

    public BoundedRectDrawable(CommentEditText owner) {
        super();
        this.mode = 1;
        this.owner = owner;
    }

    @Override
    public void draw(Canvas canvas) {
        switch (mode) {
            case 0:
                super.draw(canvas);
                CommentEditText editText = this.owner;
                editText.drawRequested = true;
                return;
            default:
                // While skipDraw is set the shape is not painted, and drawRequested records that a
                // draw was asked for.
                if (owner.skipDraw) {
                    owner.drawRequested = true;
                } else {
                    super.draw(canvas);
                }
        }
    }

    @Override
    public int getIntrinsicHeight() {
        switch (mode) {
            case 1:
                CommentEditText editText = this.owner;
                // Height adds 20 dp to heightDp, so a heightDp of 30 gives dp(50) pixels.
                return com.mimezo.tasks2.AndroidUtilities.dp(editText.heightDp + 20);
            default:
                return super.getIntrinsicHeight();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        switch (mode) {
            case 1:
                CommentEditText editText = this.owner;
                return com.mimezo.tasks2.AndroidUtilities.dp(editText.widthDp);
            default:
                return super.getIntrinsicWidth();
        }
    }
}
