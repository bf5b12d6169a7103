/*
 * Checks the first screen: after a start with no saved state, the menu fragment's view is the
 * first child of frame_content, and frame_header contains header_fragment_container.
 */
package com.talvino.iptv;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheMenuUnderTheHeader() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment transaction is committed asynchronously; idling runs it so the menu view
        // exists.
        shadowOf(getMainLooper()).idle();
        ViewGroup menu = (ViewGroup) activity.fragmentHelper.findFragment("fragment_menu").getView();
        // Seven children, as many as the sections Navigator knows.
        assertEquals(7, menu.getChildCount());
        assertEquals(menu, ((ViewGroup) activity.findViewById(R.id.frame_content)).getChildAt(0));
        assertNotNull(((ViewGroup) activity.findViewById(R.id.frame_header)).findViewById(R.id.header_fragment_container));
    }
}
