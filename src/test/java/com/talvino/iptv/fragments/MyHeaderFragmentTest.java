/*
 * Tests the header fragment inside a started MainActivity: English clocks, the settings icon,
 * network changes reaching the icon, re-registration on resume, calls made before a view exists,
 * and the language text after resume.
 */
package com.talvino.iptv.fragments;

import static android.net.ConnectivityManager.TYPE_WIFI;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import com.talvino.iptv.MainActivity;
import com.talvino.iptv.R;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MyHeaderFragmentTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own started activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    /** The events come from an io thread: idle the main looper until the icon shows. */
    private static void assertIcon(int drawable, ImageView icon) throws InterruptedException {
        // Polls up to 100 times with 20 ms sleeps, about two seconds; each round idles the main
        // looper so results posted from the other thread are applied.
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idle();
            if (icon.getDrawable() != null && shadowOf(icon.getDrawable()).getCreatedFromResId() == drawable)
                return;
            Thread.sleep(20);
        }
        // Reached only on timeout, to report the expected and actual resource ids.
        assertEquals(drawable, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void clocksUseEnglish() {
        shadowOf(getMainLooper()).idle();
        assertEquals(Locale.ENGLISH, ((TextClock) activity.findViewById(R.id.time)).getTextLocale());
        assertEquals(Locale.ENGLISH, ((TextClock) activity.findViewById(R.id.date)).getTextLocale());
    }

    @Test
    public void settingsIconOpensSystemSettings() {
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.settings_icon).performClick();
        // The click must start an intent with the system settings action; the shadow returns the
        // last one recorded.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void networkChangesReachTheIcon() throws InterruptedException {
        ImageView icon = activity.findViewById(R.id.network_icon);
        // Before any change the icon shows mobile, the drawable apply picks when connected on a
        // type that is neither wifi nor ethernet.
        assertIcon(R.drawable.network_mobile, icon);

        ShadowConnectivityManager connectivity = shadowOf(activity.getSystemService(ConnectivityManager.class));
        // The active network info is set before the callbacks fire, and they get a null Network,
        // so the header must take its status from the connectivity state, not from the argument.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, TYPE_WIFI, 0, true, State.CONNECTED));
        for (ConnectivityManager.NetworkCallback callback : connectivity.getNetworkCallbacks())
            callback.onAvailable(null);
        assertIcon(R.drawable.network_wifi, icon);

        // A DISCONNECTED state must yield the offline icon whatever the type is.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED, TYPE_WIFI, 0, false, State.DISCONNECTED));
        for (ConnectivityManager.NetworkCallback callback : connectivity.getNetworkCallbacks())
            callback.onLost(null);
        assertIcon(R.drawable.network_offline, icon);
    }

    @Test
    public void pauseReleasesTheNetworkSubscription() throws InterruptedException {
        assertIcon(R.drawable.network_mobile, activity.findViewById(R.id.network_icon));
        // Pausing and resuming must leave exactly one registered callback; a second one would mean
        // the pause did not release the first.
        controller.pause().resume();
        assertEquals(1, shadowOf(activity.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().size());
    }

    @Test
    public void networkStatusBeforeTheViewIsIgnored() {
        // The add is committed asynchronously and the looper is not idled, so this fragment has no
        // view yet.
        MyHeaderFragment header = (MyHeaderFragment) activity.fragmentHelper.addFragment("fragment_header", R.id.frame_header);
        header.showNetworkStatus(State.CONNECTED, TYPE_WIFI, 0);
        // The status call must not throw and must leave networkIcon unset while there is no view.
        assertNull(header.networkIcon);
    }

    @Test
    public void menuResumeRefreshesTheLanguage() {
        shadowOf(getMainLooper()).idle();
        TextView language = activity.findViewById(R.id.header_language);
        // The text is blanked so that "EN" can appear again only through the pause and resume.
        language.setText("");
        controller.pause().resume();
        assertEquals("EN", language.getText().toString());
    }
}
