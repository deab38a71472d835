/*
 * Checks the start screen as a launcher opens it: the launch intent must name MainActivity, the
 * pager must show the first two quotes in turn, and each button must start its paired screen.
 */
package com.renlenex.birthdaysongwithname;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as a launcher would, through the manifest's MAIN / LAUNCHER entry. */
    @Test
    public void launcherShowsWishesAndOpensEachScreen() {
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.renlenex.birthdaysongwithname");
        // If no activity were declared as the launcher, start would be null and this line would
        // fail with a NullPointerException.
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        String[] quotes = main.getResources().getStringArray(R.array.quotes);
        assertEquals(quotes[0], shownWish(main));
        // Needs at least two quotes; idling the main looper lets the pager finish making page 1
        // before its text is read.
        main.pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(quotes[1], shownWish(main));

        int[] buttons = {R.id.btnsong, R.id.btnsaved, R.id.btnpolicy};
        Class<?>[] screens = {BdaySong.class, SavedSong.class, Policy1.class};
        // buttons[i] pairs with screens[i]; because each getNextStartedActivity call removes what
        // it returns, every pass sees only its own click.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * On a FragmentPagerAdapter, instantiateItem returns the fragment already made for that
     * position rather than a new one, so its view holds the text on screen.
     */
    private static String shownWish(MainActivity main) {
        ViewPager pager = main.pager;
        Object page = pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return ((TextView) ((Quotesfragment) page).getView().findViewById(R.id.txtfragmsg))
                .getText().toString();
    }
}
