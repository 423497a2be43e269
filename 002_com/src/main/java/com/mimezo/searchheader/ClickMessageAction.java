/*
 * Shows a bulletin on the debug screen naming the clicked chip. Mode 0 reports a click on the chip
 * itself, and any other mode reports a click on its close control. The bulletin uses the screen's
 * own theme, and its message is built from the chip's text.
 */
package com.mimezo.searchheader;

import com.mimezo.bulletin.BulletinBuilder;
import com.mimezo.callbacks2.Action;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.core2.Unit;
import com.mimezo.passcode.DebugScreen;

public final class ClickMessageAction implements Action {

    public final int mode;

    public final DebugScreen screen;

    public final ChipItem item;

    public ClickMessageAction(DebugScreen debugScreen, ChipItem item, int mode) {

        this.mode = mode;
        this.screen = debugScreen;
        this.item = item;
    }

    @Override
    public final Object run() {

        switch (mode) {

            case 0:
                BaseFragment setupScreen1 = screen;
                BulletinBuilder clickBuilder = new BulletinBuilder(setupScreen1, setupScreen1.theme);
                // With chip text "Music", the message reads "Click on Music".
                clickBuilder.text = "Click on ".concat(item.text);
                clickBuilder.createBulletin();
                return Unit.INSTANCE;

            default:
                BaseFragment setupScreen = screen;
                BulletinBuilder builder = new BulletinBuilder(setupScreen, setupScreen.theme);
                builder.text = "Click [X] on ".concat(item.text);
                builder.createBulletin();
                return Unit.INSTANCE;
        }
    }
}
