/*
 * Checks the launch path: the splash screen starts MainActivity and finishes after about five
 * seconds, and MainActivity then shows two tabs named New Releases and Categories.
 */
package com.oblatia.telugunewvideosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;

import com.oblatia.alluarjunhitsongs.R;
import com.oblatia.telugunewvideosongs.activities.ActivitySplash;
import com.oblatia.telugunewvideosongs.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashOpensMainScreenWithTwoTabs() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        // At 4.9 s of looper time nothing has started yet.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // At 5.1 s the next activity has started, so the splash delay lies between 4.9 and 5.1
        // seconds.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is built from the very intent the splash started, and the looper is idled
        // so posted work has run before the tabs are read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("New Releases", tabs.getTabAt(0).getText());
        assertEquals("Categories", tabs.getTabAt(1).getText());
    }
}
