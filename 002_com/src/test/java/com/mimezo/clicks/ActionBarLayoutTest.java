/*
 * Drives an ActionBarLayout inside a Robolectric activity with a stub screen whose flags decide
 * whether it may be created and whether it gives way on back. The first test presents, refuses,
 * replaces and pops screens, and checks the stack after each step. The second test checks what
 * back does to a lone screen and to the activity.
 */
package com.mimezo.clicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.mimezo.messenger.HuaweiApplicationLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screen stack the messenger's screens live in, started through the messenger's Application. */
@RunWith(RobolectricTestRunner.class)
public class ActionBarLayoutTest {

    /**
     * The layout's answers come from these flags: onFragmentCreate returns accept, so false makes
     * presentFragment refuse the screen, and onBackPressed returns leaveOnBack; destroyed records
     * that onFragmentDestroy ran.
     */
    static class Screen extends BaseFragment {
        boolean accept = true;
        boolean leaveOnBack = true;
        boolean destroyed;

        @Override
        public boolean onFragmentCreate() {
            return accept;
        }

        @Override
        public View createView(Context context) {
            // Kept in fragmentView so getFragmentView returns it later and the test can see
            // whether the layout attached it.
            fragmentView = new View(context);
            return fragmentView;
        }

        @Override
        public boolean onBackPressed() {
            return leaveOnBack;
        }

        @Override
        public void onFragmentDestroy() {
            super.onFragmentDestroy();
            destroyed = true;
        }
    }

    @Test
    public void presentsReplacesAndGoesBack() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HuaweiApplicationLoader);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActionBarLayout layout = new ActionBarLayout(activity);
        activity.setContentView(layout);

        Screen first = new Screen();
        Screen refused = new Screen();
        refused.accept = false;
        Screen second = new Screen();
        Screen third = new Screen();

        assertTrue(layout.presentFragment(first));
        assertFalse(layout.presentFragment(refused));
        assertTrue(layout.presentFragment(second));
        // The stack holds first and second here, since the refused screen never joined; this call
        // puts third on top and takes second out, leaving two.
        assertTrue(layout.presentFragment(third, true));
        // removeLast took the screen below the new one out and destroyed it
        assertEquals(2, layout.getFragmentStack().size());
        assertTrue(second.destroyed);
        assertSame(activity, third.getParentActivity());

        third.leaveOnBack = false;
        // Back with leaveOnBack false keeps third on top.
        layout.onBackPressed();
        assertSame(third, layout.getLastFragment());

        third.leaveOnBack = true;
        // This time third leaves, so first is on top again and its view has a parent once more.
        layout.onBackPressed();
        assertSame(first, layout.getLastFragment());
        assertTrue(third.destroyed);
        assertTrue(first.getFragmentView().getParent() != null);
    }

    @Test
    public void backOnTheOnlyScreenPausesItBeforeItLeaves() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActionBarLayout layout = new ActionBarLayout(activity);
        activity.setContentView(layout);
        Screen only = new Screen();
        assertTrue(layout.presentFragment(only));

        // Popping the only screen empties the stack, so the activity is finished.
        layout.onBackPressed();
        assertTrue(only.isPaused);
        assertTrue(only.destroyed);
        assertTrue(activity.isFinishing());
    }
}
