/*
 * Robolectric tests that start the app's main screen from the manifest's launcher intent, with a
 * ShopServerRule server, then drive it by taps, broadcasts, new intents and key events.
 * MyShopApplication's agreement flag and cart data are set before launch, because the screen acts
 * on them when it starts. Tests that need no agreement dialog set the flag first. Assertions check
 * the dialogs Robolectric recorded, which fragment is shown in R.id.content, view texts, and the
 * requests the server stored.
 */
package net.selrozo.b2b2c.android;

import static net.selrozo.b2b2c.android.ui.mine.Account.opens;
import static net.selrozo.b2b2c.android.ui.mine.Account.tap;
import static net.selrozo.b2b2c.android.ui.mine.Account.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.custom.DownLoadService;
import net.selrozo.b2b2c.android.custom.dialog.AgreementDialog;
import net.selrozo.b2b2c.android.custom.dialog.InstallApkDialog;
import net.selrozo.b2b2c.android.custom.dialog.UpdateAppDialog;
import net.selrozo.b2b2c.android.custom.dialog.UpdateProgressDialog;
import net.selrozo.b2b2c.android.bean.BuyData;
import net.selrozo.b2b2c.android.ui.good.GoodDetailsActivity;
import net.selrozo.b2b2c.android.ui.good.GoodHelper;
import net.selrozo.b2b2c.android.ui.home.CartShowFragment;
import net.selrozo.b2b2c.android.ui.home.HomeArticleActivity;
import net.selrozo.b2b2c.android.ui.home.MineFragment;
import net.selrozo.b2b2c.android.ui.knowledge.SceneSelectActivity;
import net.selrozo.b2b2c.android.ui.knowledge.WineKnowledgeFragment;
import net.selrozo.b2b2c.android.ui.shop.ShopFragment;

import shopserver.ShopServerRule;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentManagerTest {
    /**
     * Each test instance gets its own rule. shop.server() gives its base URL and the records it
     * keeps under names such as appLogs.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private Application app;

    @Before
    public void grantPermissions() {
        app = RuntimeEnvironment.getApplication();
        // Granted before each test, so code that checks these permissions runs as if the user had
        // allowed them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void launcherStartsTheTabShellWithAgreementHomeSectionsBadgeAndDeviceLog() throws Exception {
        // The cart holds good 7 twice and good 9 once, so the badge must read 2 + 1 = 3.
        MyShopApplication.getInstance().setCartData("{\"7\":2,\"9\":1}");
        MainFragmentManager main = launch();

        AgreementDialog agreement = dialog(AgreementDialog.class);
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.tvAgreementRight).performClick();
        assertFalse(agreement.isShowing());
        assertTrue(MyShopApplication.getInstance().getIsAgrrement());

        // Home: the stand-in's sections (text flipper, seckill strip, goods) in the home view.
        LinearLayout home = main.findViewById(R.id.homeViewID);
        // Home content arrives from requests, so the test waits for one section's text before
        // reading all texts at once.
        until(() -> texts(home).contains("Evening seckill"));
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains("Free delivery on orders over 199"));
        assertTrue(shown.toString(), shown.contains("Barossa Valley Shiraz 2019"));
        assertTrue(shown.toString(), shown.contains("Champagne Brut Reserve NV"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.banner).getVisibility());

        // Cart badge: the logged-out cart holds 3 goods.
        until(() -> badge(main) != null && badge(main).getVisibility() == View.VISIBLE);
        assertEquals("3", badge(main).getText().toString());
        // Adding to the cart refreshes the badge.
        GoodHelper.addCart(main, MyShopApplication.getInstance(), Collections.singletonList(new BuyData(1011, 2)));
        // Two more of good 1011 take the count from 3 to 5.
        until(() -> "5".equals(badge(main).getText().toString()));

        // Device log reached the stand-in.
        until(() -> shop.server().list("appLogs").size() == 1);
        // Exactly one device log is expected, with visitType 1 and the device id fields present.
        JsonObject log = shop.server().list("appLogs").get(0).getAsJsonObject();
        assertEquals("1", log.get("visitType").getAsString());
        assertTrue(log.has("imeiOne") && log.has("meid") && log.has("mac"));
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        MainFragmentManager main = launch();
        AgreementDialog agreement = dialog(AgreementDialog.class);
        agreement.findViewById(R.id.tvAgreementLeft).performClick();
        assertTrue(main.isFinishing());
        assertFalse(MyShopApplication.getInstance().getIsAgrrement());
    }

    @Test
    public void acceptedAgreementIsNotAskedAgain() {
        MyShopApplication.getInstance().setIsAgrrement(true);
        launch();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof AgreementDialog);
        }
    }

    @Test
    public void updateOfferDownloadsTheServedFileAndOffersToInstallIt() throws Exception {
        MyShopApplication.getInstance().setIsAgrrement(true);
        // The system's part of bindService: the service answers the bind with its binder.
        String url = shop.server().baseUrl() + "/download/selrozo-1.2.0.apk";
        Intent bind = new Intent(app, DownLoadService.class).putExtra("url", url);
        DownLoadService service = Robolectric.buildService(DownLoadService.class, bind).create().get();
        // bindService from the main screen then receives this service's binder. The download
        // therefore runs in this instance, whose download directory is checked below.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownLoadService.class),
                service.onBind(bind));

        MainFragmentManager main = launch();
        until(() -> dialogOrNull(UpdateAppDialog.class) != null);
        UpdateAppDialog offer = dialog(UpdateAppDialog.class);
        assertEquals("New version 1.2.0", ((TextView) offer.findViewById(R.id.tvUpdateTitle)).getText().toString());
        offer.findViewById(R.id.tvUpdateDown).performClick();
        assertFalse(offer.isShowing());
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

        until(() -> dialogOrNull(InstallApkDialog.class) != null);
        // The install offer appears only after the download. The progress dialog is still found
        // though closed, because the recorded list also keeps dismissed dialogs.
        UpdateProgressDialog progress = dialog(UpdateProgressDialog.class);
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        File apk = new File(service.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "selrozo-1.2.0.apk");
        // The file in the service's download directory must hold all 4096 bytes.
        assertEquals(4096, apk.length());

        Intent install = opens(dialog(InstallApkDialog.class).findViewById(R.id.tvInstall));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(InstallApkDialog.APK_MIME, install.getType());
        // The apk is handed to the installer by a content URI, not a file path.
        assertEquals("content", install.getData().getScheme());
    }

    @Test
    public void tabsSwitchByTapBroadcastAndIndexAndBackTwiceExits() {
        MyShopApplication.getInstance().setIsAgrrement(true);
        ActivityController<MainFragmentManager> controller = controller();
        MainFragmentManager main = controller.get();
        // The shell opens on the home tab, whose fragment is ShopFragment.
        assertShown(main, ShopFragment.class);

        // The three arrays line up by index: tapping tabs[i] or broadcasting actions[i] must show
        // shown[i]. Each list ends on home, so every step is a real switch.
        int[] tabs = {R.id.rlClassID, R.id.rlCartID, R.id.rlMineID, R.id.rlHomeID};
        String[] actions = {"6", "3", "4", "1"};
        Class<?>[] shown = {WineKnowledgeFragment.class, CartShowFragment.class, MineFragment.class, ShopFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(main.findViewById(tabs[i]));
            assertShown(main, shown[i]);
        }
        for (int i = 0; i < actions.length; i++) {
            app.sendBroadcast(new Intent(actions[i]));
            assertShown(main, shown[i]);
        }

        // An index extra on a new intent picks the tab of the running screen: 1 is the knowledge
        // tab and 2 is the cart tab.
        controller.newIntent(new Intent(main, MainFragmentManager.class).putExtra("index", 1));
        assertShown(main, WineKnowledgeFragment.class);
        controller.newIntent(new Intent(main, MainFragmentManager.class).putExtra("index", 2));
        assertShown(main, CartShowFragment.class);

        assertEquals(SceneSelectActivity.class.getName(), opens(main.findViewById(R.id.iv_sel_wine)).getComponent().getClassName());

        // The first back press does not finish the screen; the second, right after it, does.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRecreatedShellShowsTheTabItShowedOnce() {
        MyShopApplication.getInstance().setIsAgrrement(true);
        ActivityController<MainFragmentManager> controller = controller();
        tap(controller.get().findViewById(R.id.rlCartID));
        // After recreation the restored screen must show the cart tab, and no second visible
        // fragment next to it.
        controller.recreate();
        assertShown(controller.get(), CartShowFragment.class);
    }

    @Test
    public void theDetailCartButtonAndAnArticleMoreMenuShowTheCartTabOfTheOneMainScreen() {
        MyShopApplication.getInstance().setIsAgrrement(true);
        ActivityController<MainFragmentManager> controller = controller();
        GoodDetailsActivity detail = Robolectric.buildActivity(GoodDetailsActivity.class,
                new Intent().putExtra(GoodDetailsActivity.COMMONID, 101)).setup().get();
        // Good 101 opens a detail screen whose cart button must target the single main screen.
        bringsForwardOnTheCartTab(controller, opens(detail.findViewById(R.id.llCart)));

        tap(controller.get().findViewById(R.id.rlHomeID));
        HomeArticleActivity article = Robolectric.buildActivity(HomeArticleActivity.class,
                new Intent().putExtra("title", "Pairing").putExtra("articleId", "7")).setup().get();
        tap(article.findViewById(R.id.btnMore));
        ListView items = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.llChoosens);
        // The third entry of the article's more menu leads to the same cart tab.
        bringsForwardOnTheCartTab(controller, opens(items.getChildAt(2)));
    }

    /** As Android starts a singleTask screen that runs: the running one gets the intent. */
    private void bringsForwardOnTheCartTab(ActivityController<MainFragmentManager> controller, Intent started) {
        assertEquals(MainFragmentManager.class.getName(), started.getComponent().getClassName());
        // launchMode is read from the resolved manifest entry, so the test fails if the main
        // screen stops being singleTask.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().resolveActivity(started, 0).activityInfo.launchMode);
        controller.newIntent(started);
        assertShown(controller.get(), CartShowFragment.class);
    }

    // ------------------------------------------------------------------ helpers

    /** The launcher activity of the manifest, started as Android starts it. */
    private ActivityController<MainFragmentManager> controller() {
        // getLaunchIntentForPackage resolves the manifest's launcher activity, and the test checks
        // that it is the main screen before starting it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher", launcher);
        assertEquals(MainFragmentManager.class.getName(), launcher.getComponent().getClassName());
        ActivityController<MainFragmentManager> controller = Robolectric.buildActivity(MainFragmentManager.class, launcher).setup();
        // Runs posted work, such as fragment commits and dialog shows, before the test inspects
        // the screen.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private MainFragmentManager launch() {
        return controller().get();
    }

    private static void assertShown(MainFragmentManager main, Class<?> tab) {
        // Idling first lets pending fragment transactions finish. Exactly one visible fragment
        // must then sit in R.id.content and be of the given class.
        ShadowLooper.idleMainLooper();
        int visible = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.content && !f.isHidden()) {
                visible++;
                assertEquals(tab, f.getClass());
            }
        }
        assertEquals(1, visible);
    }

    public static TextView badge(MainFragmentManager main) {
        ViewGroup holder = (ViewGroup) main.findViewById(R.id.tvCount).getParent();
        // The badge is the second child of tvCount's parent, and this returns null until that
        // child has been added.
        return holder.getChildCount() > 1 ? (TextView) holder.getChildAt(1) : null;
    }

    private static <T extends Dialog> T dialogOrNull(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d)) {
                // The first match is returned, closed dialogs included.
                return type.cast(d);
            }
        }
        return null;
    }

    private static <T extends Dialog> T dialog(Class<T> type) {
        T d = dialogOrNull(type);
        assertNotNull(type.getSimpleName() + " shown", d);
        return d;
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Walks the tree depth-first. Every TextView, including subclasses such as Button, adds
        // its text, and other views add nothing.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
