/*
 * Tests the menu fragment through a fully started MainActivity: the stored menu style picks the
 * layout, style 0 plays entry and click animations, style 1 moves margins with focus, a click
 * opens one section, and Back restores focus.
 */
package com.talvino.iptv.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.support.constraint.ConstraintLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvino.iptv.MainActivity;
import com.talvino.iptv.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {

    /**
     * A null style leaves the preferences untouched; a value is written with commit, so it is
     * stored before the activity and menu are created. Idling runs the menu's pending transaction.
     */
    private static ActivityController<MainActivity> start(Integer style) {
        if (style != null)
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                    .edit().putInt("menu_style", style).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    /**
     * The shadow records each animation started on the view, in order, so indexes count starts.
     */
    private static List<Animation> animations(MainActivity activity, int id) {
        return shadowOf((View) activity.findViewById(id)).getAnimations();
    }

    /**
     * Takes dimension resource ids and turns each into pixels, truncated as the cast does; for
     * example px[0] becomes the left dimension's pixel value before it is compared with the
     * leftMargin.
     */
    private static void assertMargins(View button, int left, int top, int bottom) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) button.getLayoutParams();
        int[] px = {left, top, bottom};
        for (int i = 0; i < 3; i++)
            px[i] = (int) button.getResources().getDimension(px[i]);
        assertEquals(px[0], lp.leftMargin);
        assertEquals(px[1], lp.topMargin);
        assertEquals(px[2], lp.bottomMargin);
    }

    @Test
    public void storedStylePicksTheLayout() {
        assertTrue(start(1).get().fragmentHelper.findFragment("fragment_menu").getView() instanceof ConstraintLayout);
        // Clearing leaves no stored style, so the next start sees the default 0 and must build a
        // LinearLayout.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        assertTrue(start(null).get().fragmentHelper.findFragment("fragment_menu").getView() instanceof LinearLayout);
    }

    @Test
    public void styleZeroPlaysEntryAnimationsOnEveryStartAndClickAnimations() {
        ActivityController<MainActivity> controller = start(0);
        // A stop and restart runs the fragment's start and resume again.
        controller.pause().stop().restart().start().resume();
        MainActivity activity = controller.get();
        // Exactly two alpha animations per button: one entry animation for the first start and one
        // for the restart.
        for (int id : new int[]{R.id.button_tv, R.id.button_vod, R.id.button_radio, R.id.button_music,
                R.id.button_tvseries, R.id.button_settings, R.id.button_entertainment})
            assertEquals(2, animations(activity, id).stream().filter(a -> a instanceof AlphaAnimation).count());

        // Index 2 is the first animation after the two entry ones; both an ACTION_UP touch and a
        // focus request must start a scale.
        activity.findViewById(R.id.button_radio).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(animations(activity, R.id.button_radio).get(2) instanceof ScaleAnimation);
        activity.findViewById(R.id.button_music).requestFocus();
        assertTrue(animations(activity, R.id.button_music).get(2) instanceof ScaleAnimation);
    }

    @Test
    public void styleOneMovesMarginsWithFocus() {
        MainActivity activity = start(1).get();
        View vod = activity.findViewById(R.id.button_vod);
        vod.requestFocus();
        // Half a second lets the margin change finish before the layout params are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertMargins(vod, R.dimen.menu_item1_marginls, R.dimen.menu_item1_margints, R.dimen.menu_item1_margint);

        activity.findViewById(R.id.button_radio).requestFocus();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        // Once focus moves on, vod's left, top and bottom margins take the other dimension set.
        assertMargins(vod, R.dimen.menu_item1_marginl, R.dimen.menu_item1_margint, R.dimen.menu_item1_margints);
    }

    @Test
    public void clickOpensTheSectionOnce() {
        MainActivity activity = start(0).get();
        View radio = activity.findViewById(R.id.button_radio);
        radio.performClick();
        // A second click must not stack another section, which the back stack count of one
        // confirms.
        radio.performClick();
        shadowOf(getMainLooper()).idle();

        // Radio is the third entry in Navigator's button list, so i = 2 stores section 3.
        assertEquals(3, activity.menuState.getLastSection());
        assertEquals(1, activity.getFragmentManager().getBackStackEntryCount());
        // The entry's name is the "from" value the menu passes, its own tag.
        assertEquals("fragment_menu", activity.getFragmentManager().getBackStackEntryAt(0).getName());
        ViewGroup content = activity.findViewById(R.id.frame_content);
        assertEquals("Radio", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void backReturnsToTheMenuFocusedOnTheLastSection() {
        MainActivity activity = start(0).get();
        activity.findViewById(R.id.button_music).performClick();
        shadowOf(getMainLooper()).idle();
        // Cleared by hand so the next assertion proves that returning to the menu sets it again.
        activity.menuState.active = false;

        // popBackStack is asynchronous; the idle after it applies the pop.
        activity.getFragmentManager().popBackStack();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.menuState.active);
        // Music was opened last, so focus must come back to it.
        assertTrue(activity.findViewById(R.id.button_music).isFocused());
        assertEquals("EN", ((TextView) activity.findViewById(R.id.header_language)).getText().toString());
    }
}
