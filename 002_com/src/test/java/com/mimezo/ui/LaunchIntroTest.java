/*
 * Starts the launch activity with no account signed in and runs the main looper so its fragment
 * stack settles. It then checks that the only fragment is the intro and that its pager has three
 * pages. It moves to the second page without animation and reads each page's title from the page's
 * cell.
 */
package com.mimezo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.mimezo.messenger.HuaweiApplicationLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The messenger's start: an account that isn't signed in opens on the intro, whose pages page through. */
@RunWith(RobolectricTestRunner.class)
public class LaunchIntroTest {

    @Test
    public void opensOnTheIntroAndPagesThroughIt() {
        // Fails early if Robolectric built a different application class, so a failure further
        // down is about the intro itself.
        assertTrue(RuntimeEnvironment.getApplication() instanceof HuaweiApplicationLoader);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Runs the work queued on the main looper, so the fragment stack and the pager are laid
        // out before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.getFragmentStack().size());
        IntroActivity intro = (IntroActivity) activity.getFragmentStack().get(0);
        ViewPager2 pager = ((IntroActivity.Views) intro.getViews()).getViewPager();
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals("Welcome to Messenger", titleOfPage(pager, 0));

        // Passing false skips the smooth scroll, so one idle is enough to move the page and bind
        // its view holder.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pager.getCurrentItem());
        assertEquals("Calls and groups", titleOfPage(pager, 1));
    }

    /** A page is an IntroCell: the animation, then the title, then the text. */
    private static String titleOfPage(ViewPager2 pager, int position) {
        // ViewPager2 holds its pages in a RecyclerView as its first child. The holder for a
        // position is null until that page is laid out, so callers idle first.
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        IntroActivity.IntroCell cell = (IntroActivity.IntroCell) list.findViewHolderForAdapterPosition(position).itemView;
        // Index 1 is the title only because the cell adds the animation before it; changing the
        // order of the cell's children breaks this lookup.
        return ((TextView) cell.getChildAt(1)).getText().toString();
    }
}
