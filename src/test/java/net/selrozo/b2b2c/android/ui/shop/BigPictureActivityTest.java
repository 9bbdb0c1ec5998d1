/*
 * Starts BigPictureActivity from a plain activity through its static start helper, with two image
 * URLs and index 1. It builds the screen from the captured intent, checks which page is shown, and
 * checks that the close button finishes the screen.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The big picture: opens on the picture given, and the close button closes it. */
@RunWith(RobolectricTestRunner.class)
public class BigPictureActivityTest {
    @Test
    public void showsTheGivenPictureAndCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BigPictureActivity.start(caller,
                new ArrayList<>(Arrays.asList("https://www.shop.example/img/a.jpg", "https://www.shop.example/img/b.jpg")), 1);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        BigPictureActivity screen = Robolectric.buildActivity(BigPictureActivity.class, intent).setup().get();
        ImageCycleView pictures = screen.findViewById(R.id.icvImg);
        // The ViewPager is the first child of ImageCycleView; its current item must be 1, the
        // index passed to start.
        assertEquals(1, ((ViewPager) pictures.getChildAt(0)).getCurrentItem());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.ivClose).performClick();
        // Idles the main looper so any work posted by the click runs before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
