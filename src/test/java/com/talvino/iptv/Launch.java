/*
 * Screenshot run rather than a check: it may store a menu style, starts MainActivity on a
 * landscape TV-sized screen with native graphics, gives pending work time to finish, then draws
 * the whole window into a bitmap and writes it as a PNG. It asserts nothing, so it fails only if a
 * step throws.
 */
package com.talvino.iptv;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher would (mvn test -Dtest=Launch, optionally -Dmenu_style=N) and
 * saves its screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class Launch {

    @Test
    public void launch() throws Exception {
        // Without the property the stored style is left as is, which StyleRepository reads as 0
        // when absent; a non-numeric value makes parseInt throw and the run fail.
        String style = System.getProperty("menu_style");
        if (style != null)
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                    .edit().putInt("menu_style", Integer.parseInt(style)).commit();
        // A TV is driven by its remote, so its screen is not in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // setup drives create, start, resume and makes the window visible, so the views are laid
        // out and have a size.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Real time for work on other threads to post its results before the main looper is run.
        Thread.sleep(500);
        // Advances the paused main looper two seconds, running posted and delayed messages such as
        // animation frames.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        View screen = activity.getWindow().getDecorView();
        // Width and height come from the layout pass done by setup; a zero size would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must exist; try-with-resources closes the file even if compress
        // fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
