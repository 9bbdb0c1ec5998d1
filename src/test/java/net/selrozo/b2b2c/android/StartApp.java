/*
 * A run-only driver that opens the launcher activity under Robolectric and records what a user
 * would see on screen. The @Before method stores the application and grants permissions, and start
 * depends on it having run first. start waits for each dialog with waitForDialog and closes it,
 * then waits for the home list to fill before visiting each tab. show lays out and draws the decor
 * view into a bitmap after print has walked its visible texts. Every wait is built from idle,
 * which runs the main looper and sleeps so that answers from background threads can be posted and
 * then handled.
 */
package net.selrozo.b2b2c.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.custom.dialog.AgreementDialog;
import net.selrozo.b2b2c.android.custom.dialog.UpdateAppDialog;

import shopserver.ShopServerRule;

/**
 * The start command (see the README): starts the shop stand-in, launches the manifest's launcher
 * activity as a user would (agrees to the privacy policy, puts the update off), prints the texts on
 * screen and writes a picture of it to target/start-home.png; then taps each tab and does the same
 * (target/start-knowledge.png, start-cart.png, start-mine.png). Not part of the test run: its name
 * matches none of the test patterns, so only {@code -Dtest=StartApp} runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private Application app;

    @Before
    public void grantPermissions() {
        // start reads this field, so it must be set here before any test method runs.
        app = RuntimeEnvironment.getApplication();
        // The user allows the permissions the app asks for.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void start() throws Exception {
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // the next line would then throw.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("== launching " + launcher.getComponent().getClassName());
        // The printed class name comes from the manifest, but the activity built here is always
        // MainFragmentManager; setup takes it through create, start and resume.
        Activity main = Robolectric.buildActivity(MainFragmentManager.class, launcher).setup().get();

        // The dialogs come one after another: the update offer is awaited only after the
        // agreement's accept view has been tapped.
        AgreementDialog agreement = waitForDialog(AgreementDialog.class);
        print("privacy dialog", agreement.getWindow().getDecorView());
        agreement.findViewById(R.id.tvAgreementRight).performClick();
        UpdateAppDialog offer = waitForDialog(UpdateAppDialog.class);
        print("update offer", offer.getWindow().getDecorView());
        offer.findViewById(R.id.tvUpdateCancel).performClick();

        // The home tab's sections come from the stand-in.
        long end = System.currentTimeMillis() + 15000;
        // The 15 s deadline is not enforced: if it passes with the list still empty, the run goes
        // on and pictures an empty home.
        ViewGroup home = main.findViewById(R.id.homeViewID);
        while (home.getChildCount() == 0 && System.currentTimeMillis() < end) {
            idle();
        }
        // This extra pass runs work that the first arriving sections posted, so the picture shows
        // their content.
        idle();
        show(main, "home", "start-home.png");
        // tabs and names are parallel arrays, and index i pairs a tab view with its label and file
        // name.
        int[] tabs = {R.id.rlClassID, R.id.rlCartID, R.id.rlMineID};
        String[] names = {"knowledge", "cart", "mine"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idle();
            show(main, names[i], "start-" + names[i] + ".png");
        }
    }

    /**
     * The decor view is measured and laid out by hand at the display size so that draw has real
     * bounds. With the class's qualifiers, 360dp by 640dp at xhdpi's factor of 2, the picture is
     * 720 by 1280 pixels.
     */
    private void show(Activity activity, String name, String png) throws Exception {
        View root = activity.getWindow().getDecorView();
        print(name + " tab", root);
        int w = root.getResources().getDisplayMetrics().widthPixels;
        int h = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", png);
        // mkdirs creates target, relative to the working directory, on a first run; the result is
        // ignored when the directory already exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file.getAbsolutePath());
    }

    private static void print(String title, View root) {
        System.out.println("== " + title + ":");
        for (String text : texts(root, new ArrayList<String>())) {
            System.out.println("   " + text);
        }
    }

    /**
     * Depth-first walk that appends to out in screen order and returns it. isShown is false when
     * the view or any of its ancestors is not visible, so whole hidden branches are skipped. A
     * TextView counts as a leaf, and blank texts are dropped. Newlines become spaces, so print
     * puts each text on a single line.
     */
    private static List<String> texts(View view, List<String> out) {
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                out.add(text.replace('\n', ' '));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Returns the first shown dialog of the type that is still showing. getShownDialogs also keeps
     * dialogs that have been dismissed, which is why isShowing is checked. Each round pumps the
     * looper through idle, which takes about 300 ms. After 15 s it throws an AssertionError, which
     * fails the run.
     */
    private static <T extends Dialog> T waitForDialog(Class<T> type) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    return type.cast(d);
                }
            }
        }
        throw new AssertionError(type.getSimpleName() + " did not show");
    }

    /** Lets the answers of the stand-in (on OkHttp's threads) reach the main thread. */
    private static void idle() {
        // Ten rounds of 30 ms give roughly 300 ms per call. Each sleep gives other threads time to
        // post their results, and the next idleMainLooper runs them.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked, so the wait ends instead of carrying on
                // silently.
                throw new RuntimeException(e);
            }
        }
    }
}
