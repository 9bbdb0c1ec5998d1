/*
 * Hosts the app's main screen, where four tab fragments share one content container and are
 * switched by hide/show transactions driven by tab clicks, broadcasts, new intents and restored
 * state. Each xxxIn method resets every tab's look, hides all existing fragments, adds its own
 * fragment on first use (tagged so it can be found after recreation) or shows it, records the tab
 * index and commits. onCreate also starts a version check, sends device log data, sets up the cart
 * badge and shows the agreement dialog until it is accepted. An accepted update binds
 * DownLoadService, whose progress and completion callbacks drive the update dialogs, and Back
 * needs two presses within two seconds to close the screen.
 */
package net.selrozo.b2b2c.android;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.ta.utdid2.android.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.ypy.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.base.EventObj;
import net.selrozo.b2b2c.android.bean.AppVersion;
import net.selrozo.b2b2c.android.bean.Area;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.CountDownHelper;
import net.selrozo.b2b2c.android.common.FileSizeUtil;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.PermissionHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.custom.DownLoadService;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.AgreementDialog;
import net.selrozo.b2b2c.android.custom.dialog.InstallApkDialog;
import net.selrozo.b2b2c.android.custom.dialog.UpdateAppDialog;
import net.selrozo.b2b2c.android.custom.dialog.UpdateProgressDialog;
import net.selrozo.b2b2c.android.custom.textview.BadgeView;
import net.selrozo.b2b2c.android.interfac.UpdatePb;
import net.selrozo.b2b2c.android.ui.good.GoodBusBean;
import net.selrozo.b2b2c.android.ui.home.CartHelper;
import net.selrozo.b2b2c.android.ui.home.CartShowFragment;
import net.selrozo.b2b2c.android.ui.home.MineFragment;
import net.selrozo.b2b2c.android.ui.knowledge.SceneSelectActivity;
import net.selrozo.b2b2c.android.ui.knowledge.WineKnowledgeFragment;
import net.selrozo.b2b2c.android.ui.shop.ShopFragment;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.ConstantBroadCast;
import net.selrozo.b2b2c.android.util.Constants;
import net.selrozo.b2b2c.android.util.Global;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * Tab index convention shared by mCurrentItem, saved state and the "index" intent extra: 0 home, 1
 * knowledge, 2 cart, 3 mine.
 */
public class MainFragmentManager extends BaseActivity {
    public static final String TAG = "MainFragmentManager";

    @Bind(R.id.content)
    FrameLayout content;
    @Bind(R.id.ivHomeID)
    ImageView ivHomeID;
    @Bind(R.id.btnHomeID)
    TextView btnHomeID;
    @Bind(R.id.rlHomeID)
    RelativeLayout rlHomeID;
    @Bind(R.id.ivClassID)
    ImageView ivClassID;
    @Bind(R.id.btnClassID)
    TextView btnClassID;
    @Bind(R.id.rlClassID)
    RelativeLayout rlClassID;
    @Bind(R.id.ivCartID)
    ImageView ivCartID;
    @Bind(R.id.btnCartID)
    TextView btnCartID;
    @Bind(R.id.llCartID)
    LinearLayout llCartID;
    @Bind(R.id.rlCartID)
    RelativeLayout rlCartID;
    @Bind(R.id.ivMineID)
    ImageView ivMineID;
    @Bind(R.id.btnMineID)
    TextView btnMineID;
    @Bind(R.id.rlMineID)
    RelativeLayout rlMineID;
    @Bind(R.id.tvCount)
    TextView tvCount;


    /**
     * The first back press sets this flag and mHandler clears it two seconds later; it is static,
     * so every instance of this activity shares it.
     */
    private static boolean isExit = false;

    /**
     * FragmentManager对象用于管理Fragment
     */
    private FragmentManager fragmentManager;

    /**
     * Fragment对象
     */
    private ShopFragment homeFragment;
    /**
     * Each tab field stays null until its tab is first opened or the fragment is found by tag
     * after recreation; hideFragments relies on that null to skip tabs that do not exist yet.
     */
    private WineKnowledgeFragment KnowledgeFragment;
    private CartShowFragment cartFragment;
    private MineFragment mineFragment;


    /**
     * Any message resets the back-press flag; exit only ever sends message 0 with a 2000 ms delay,
     * which closes the double-press window.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };
    private MyShopApplication myApplication;
    /**
     * Holds 0 to 3, following changeFragment's mapping; each xxxIn method writes it, and it is
     * saved as "index" so the same tab returns after recreation.
     */
    private int mCurrentItem;  //当前停留的Item
    BadgeView badgeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fragmentManager must be set before the tag lookups and initViews, since both use it.
        fragmentManager = getSupportFragmentManager();
        myApplication = (MyShopApplication) getApplicationContext();
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // After a restore the fragment manager holds the tabs again: they are taken up, not added twice.
        homeFragment = (ShopFragment) fragmentManager.findFragmentByTag("home");
        KnowledgeFragment = (WineKnowledgeFragment) fragmentManager.findFragmentByTag("knowledge");
        cartFragment = (CartShowFragment) fragmentManager.findFragmentByTag("cart");
        mineFragment = (MineFragment) fragmentManager.findFragmentByTag("mine");
        // initViews opens the home tab, reusing a home fragment found by tag instead of adding a
        // second one; after a restore, onRestoreInstanceState then switches to the saved tab.
        initViews();
        // The version check runs here only if storage permission is already held; otherwise
        // onRequestPermissionsResult calls UpAppVersion when the storage request is granted.
        if (PermissionHelper.checkStoragePermission(this)) {
            UpAppVersion();
        }
        if (PermissionHelper.checkLocationPermission(this)) {
        }
        // Device identifiers are sent here only when phone-state permission is held; if that
        // request is later refused, the same log call is made with "0" for each identifier.
        if (PermissionHelper.checkPhoneStatePermission(this)) {
            //获取应用日志
            saveAppLogs(Common.getIMEI(this, 0), Common.getIMEI(this, 1), Common.getPhoneMEID(this));
        }

        // The badge attaches to tvCount and is filled by CartHelper in onResume and on
        // refresh_cart_count events, so it must be created here, before onResume first runs.
        badgeView = new BadgeView(context, tvCount);
        badgeView.setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.search_tab));
        badgeView.setBadgeMargin(0);
        badgeView.setBadgePosition(2);

        //隐私协议弹框
        if (!application.getIsAgrrement()) {
            // The dialog is shown on every launch until its right button stores acceptance through
            // application.setIsAgrrement(true).
            showAgreement();
        }
    }


    /**
     * 隐私协议弹框
     */
    private void showAgreement() {
        // Declining through the left button finishes this activity, closing the main screen;
        // accepting through the right button records it, so later launches skip the dialog.
        final AgreementDialog dialog = new AgreementDialog(context);
        dialog.show();
        dialog.setOnLeftListener(new AgreementDialog.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        dialog.setOnRightListener(new AgreementDialog.OnRightClickListener() {
            @Override
            public void onRightClick() {
                application.setIsAgrrement(true);
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void setView() {
        // Supplies main_view, in which the generated binder looks up every @Bind id of this class,
        // so each of those ids must exist in this layout.
        setContentView(R.layout.main_view);
    }


    @Override
    protected void onStart() {
        super.onStart();
        //注册广播接收器
        registerBoradcastReceiver();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The cart count is re-requested each time the screen comes to the front, so changes made
        // on other screens show on return.
        CartHelper.requestCartCount(this, badgeView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播接受者
        unregisterReceiver(mBroadcastReceiver);
        CountDownHelper.exit(); //销毁定时器
        // downloadBound is true only when bindService succeeded in the update flow, so
        // unbindService is called only for a connection that was bound.
        if (downloadBound) {
            unbindService(conn);
        }
    }

    /**
     * EventBus delivers posted GoodBusBean objects here on the main thread; only the
     * refresh_cart_count flag re-requests the badge count, and every other flag is ignored.
     */
    public void onEventMainThread(GoodBusBean goodBusBean) {
        if (goodBusBean.getFlag().equals("refresh_cart_count")) {
            CartHelper.requestCartCount(this, badgeView);
        }
    }


    /**
     * 注册广播接收器
     */
    public void registerBoradcastReceiver() {
        // Six actions are registered, but the receiver branches on four; SHOW_ClASSIFY_URL and
        // SHOW_SHOP_URL arrive and match no branch.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(ConstantBroadCast.SHOW_CART_URL);
        myIntentFilter.addAction(ConstantBroadCast.SHOW_HOME_URL);
        myIntentFilter.addAction(ConstantBroadCast.SHOW_ClASSIFY_URL);
        myIntentFilter.addAction(ConstantBroadCast.SHOW_MINE_URL);
        myIntentFilter.addAction(ConstantBroadCast.SHOW_SHOP_URL);
        myIntentFilter.addAction(ConstantBroadCast.SHOW_WINE_URL);
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Each handled action switches tabs exactly as tapping that tab would, including
            // resetting the other tabs' look.
            String action = intent.getAction();

            if (action.equals(ConstantBroadCast.SHOW_CART_URL)) { //购物车页面
                CartIn();

            } else if (action.equals(ConstantBroadCast.SHOW_HOME_URL)) { //首页
                HomeIn();

            } else if (action.equals(ConstantBroadCast.SHOW_WINE_URL)) { //红酒知识

                WineIn();

            }
            //我的页面
            else if (action.equals(ConstantBroadCast.SHOW_MINE_URL)) {
                MineIn();
            }
        }
    };


    /**
     * 隐藏所有Fragment
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments that already exist are hidden, so a tab that was never opened is skipped.
        if (homeFragment != null) {

            transaction.hide(homeFragment);
        }
        if (KnowledgeFragment != null) {
            transaction.hide(KnowledgeFragment);
        }

        if (mineFragment != null) {

            transaction.hide(mineFragment);
        }
        if (cartFragment != null) {

            transaction.hide(cartFragment);
        }
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        // Home is the tab shown on first creation.
        HomeIn();
    }


    /**
     * Opens the home tab. Like the other xxxIn methods, it puts hide-all and add-or-show in one
     * transaction, so fragments stay alive between switches and keep their state rather than being
     * replaced.
     */
    public void HomeIn() {
        resetTab();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        if (homeFragment == null) {
            homeFragment = new ShopFragment();
            // The "home" tag is what onCreate looks up after recreation, so this instance is
            // reused instead of a duplicate being added.
            transaction.add(R.id.content, homeFragment, "home");
        } else {
            transaction.show(homeFragment);
        }

        mCurrentItem = 0;
        ivHomeID.setImageResource(R.drawable.main_home_t);
        btnHomeID.setTextColor(ContextCompat.getColor(MainFragmentManager.this, R.color.colorBase));

        // commitAllowingStateLoss lets switches triggered by broadcasts or onNewIntent commit
        // without throwing when they arrive after onSaveInstanceState.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Opens the knowledge tab, index 1, tagged "knowledge" to match the lookup in onCreate.
     */
    public void WineIn() {
        resetTab();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        if (KnowledgeFragment == null) {
            KnowledgeFragment = new WineKnowledgeFragment();
            transaction.add(R.id.content, KnowledgeFragment, "knowledge");
        } else {

            transaction.show(KnowledgeFragment);
        }

        mCurrentItem = 1;
        ivClassID.setImageResource(R.drawable.main_knowledge_t);
        btnClassID.setTextColor(ContextCompat.getColor(MainFragmentManager.this, R.color.colorBase));

        transaction.commitAllowingStateLoss();

    }

    /**
     * Opens the mine tab; its index is 3, the fourth tab in changeFragment's order.
     */
    public void MineIn() {
        resetTab();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);

        if (mineFragment == null) {
            mineFragment = new MineFragment();
            transaction.add(R.id.content, mineFragment, "mine");
        } else {
            transaction.show(mineFragment);
        }

        mCurrentItem = 3;
        ivMineID.setImageResource(R.drawable.main_mine_t);
        btnMineID.setTextColor(ContextCompat.getColor(MainFragmentManager.this, R.color.colorBase));

        transaction.commitAllowingStateLoss();
    }

    /**
     * Opens the cart tab, index 2, tagged "cart" to match the lookup in onCreate.
     */
    public void CartIn() {
        resetTab();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);

            if (cartFragment == null) {
                cartFragment = new CartShowFragment();
                transaction.add(R.id.content, cartFragment, "cart");
            } else {
                transaction.show(cartFragment);
            }

            // The SHOWBACK event with false is posted on every cart switch from here, whether the
            // fragment is new or reused.
            EventBus.getDefault().post(new EventObj(EventObj.SHOWBACK,false));

        mCurrentItem = 2;
        ivCartID.setImageResource(R.drawable.main_cart_t);
        btnCartID.setTextColor(ContextCompat.getColor(MainFragmentManager.this, R.color.colorBase));

        transaction.commitAllowingStateLoss();
    }

    /**
     * 重置所有底部标签为未选中状态
     */
    private void resetTab() {
        // Every xxxIn calls this first, then paints only its own tab with the _t icon and
        // colorBase, so exactly one tab looks selected.
        ivHomeID.setImageResource(R.drawable.main_home_f);
        ivClassID.setImageResource(R.drawable.main_knowledge_f);
        ivCartID.setImageResource(R.drawable.main_cart_f);
        ivMineID.setImageResource(R.drawable.main_mine_f);
        btnHomeID.setTextColor(ContextCompat.getColor(this, R.color.nc_text));
        btnClassID.setTextColor(ContextCompat.getColor(this, R.color.nc_text));
        btnCartID.setTextColor(ContextCompat.getColor(this, R.color.nc_text));
        btnMineID.setTextColor(ContextCompat.getColor(this, R.color.nc_text));
    }

    @OnClick({R.id.rlHomeID, R.id.rlClassID, R.id.rlCartID, R.id.rlMineID, R.id.iv_sel_wine})
    public void onViewClicked(View view) {
        // iv_sel_wine opens SceneSelectActivity with an empty parameter map and leaves the current
        // tab as it is; the four tab containers each switch tabs.
        switch (view.getId()) {
            case R.id.iv_sel_wine:
                HashMap<String, String> params = new HashMap<>();
                Common.gotoActivity(this, SceneSelectActivity.class, false, params);
                break;
            case R.id.rlCartID:
                CartIn();
                break;
            case R.id.rlClassID:
                WineIn();
                break;
            case R.id.rlHomeID:
                HomeIn();
                break;
            case R.id.rlMineID:
                MineIn();
                break;
            default:
                break;
        }
    }

    /**
     * 当按键点击的时候，触发该方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is skipped for Back, so the activity's default back handling does not run; exit
        // alone decides whether the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 退出方法，进行逻辑判断和业务操作
     */
    private void exit() {
        // The first press sets the flag, shows a toast and schedules mHandler to clear the flag in
        // 2000 ms; a press inside that window finishes the activity. For example, presses at 0 ms
        // and 1500 ms close the screen, while presses at 0 ms and 2500 ms only show the toast
        // twice.
        if (!isExit) {
            isExit = true;
            TToast.showShort(getApplicationContext(), context.getResources().getString(R.string.net_selrozo_b2b2c_android_mainfragmentmanager0));
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // "index" is also the extra that onNewIntent reads, so both paths give changeFragment the
        // same 0 to 3 values.
        outState.putInt("index", mCurrentItem);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate has already shown home, then switches to the saved tab, reusing
        // the fragments that were found by tag.
        int showIndex = savedInstanceState.getInt("index");
        changeFragment(showIndex);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogHelper.i("onNewIntent", "onNewIntent");
        int showIndex = intent.getIntExtra("index", -1);
        // A missing extra gives -1 and returns here; 4 passes this check but matches no case in
        // changeFragment, so the tab stays as it is.
        if (showIndex < 0 || showIndex > 4) {
            return;
        }
        changeFragment(showIndex);

    }

    /**
     * 根据索引切换所在模块
     *
     * @param showIndex
     */
    private void changeFragment(int showIndex) {
        // Values outside 0 to 3 match no case and leave the current tab and mCurrentItem
        // unchanged.
        switch (showIndex) {
            case 0:
                HomeIn();
                break;
            case 1:
                WineIn();
                break;
            case 2:
                CartIn();
                break;
            case 3:
                MineIn();
                break;
        }
    }


    /**
     * 更新版本信息：
     */
    public void UpAppVersion() {

        String url = "https://www.shop.example/api/app/android";
        // The update dialog appears only when the parsed version is non-empty,
        // Common.compareVersion returns 1 for it against the installed version name, and a
        // download URL is present; any other result does nothing.
        OkHttpUtil.getAsyn(this, url,new BeanCallback<String>(){
            @Override
            public void response(String data) {

                String localName = Common.getAppVersionName(getApplicationContext());
                AppVersion appVersion = JsonUtil.toBean(data,AppVersion.class);

                //比较版本号，确定是否需要更新
                String version = appVersion.getVersion();
                if (!StringUtils.isEmpty(version)) {
                    int compareVersion = Common.compareVersion(version, localName);
                    if (compareVersion == 1) {

                        String url = appVersion.getUrl();
                        if (!StringUtils.isEmpty(url)) {
                            showNoticeDialog(appVersion);
                        }
                    }
                }
            }
        });
    }


    /**
     * 下载启动页图片
     *
     * @param imageUrl
     */
    private void downloadImage(final String imageUrl) {

        // Glide's get() blocks until the download finishes, so the work runs on its own thread.
        // The downloaded file is then copied to Constants.WELCOME_PATH after Constants.BASE_DIR is
        // created if missing, and any failure is only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Context mContext = getApplicationContext();
                    // 以原始尺寸下载
                    File file = Glide.with(mContext).load(imageUrl)
                            .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    File miniFieDir = new File(Constants.BASE_DIR);
                    if (!miniFieDir.exists()) {
                        miniFieDir.mkdirs();
                    }
                    File welcomeFile = new File(Constants.WELCOME_PATH);
                    FileSizeUtil.copy(file, welcomeFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }


    private String appVersionUrl;  //apk下载地址
    private boolean downloadBound;  //conn is bound to DownLoadService

    /**
     * 版本更新提示 dialog
     */
    private void showNoticeDialog(final AppVersion appVersion) {
        // The download address is kept on the activity in appVersionUrl, while the service
        // receives it through the intent below.
        appVersionUrl = appVersion.getUrl();
        final UpdateAppDialog dialog = new UpdateAppDialog(context, appVersion);
        dialog.show();
        dialog.setOnDownListener(new UpdateAppDialog.OnDownClickListener() {
            @Override
            public void onDownClick() {
                // The download starts only with storage permission. BIND_AUTO_CREATE creates
                // DownLoadService if needed, the URL and isUpdate flag travel in the intent, and
                // the bind result is kept so onDestroy unbinds only a bound service.
                if (PermissionHelper.checkStoragePermission(MainFragmentManager.this)) {
                    Intent intent = new Intent(MainFragmentManager.this, DownLoadService.class);
                    intent.putExtra("url", appVersion.getUrl());
                    intent.putExtra("isUpdate", appVersion.getIsUpdate());
                    downloadBound = bindService(intent, conn, BIND_AUTO_CREATE);
                }
            }
        });
        dialog.setOnCancelListener(new UpdateAppDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
            }
        });
    }

    /**
     * On connection, the binder yields the service instance, which is given an UpdatePb callback;
     * the service reports progress and completion through it.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DownLoadService.DownloadBinder downloadBinder = (DownLoadService.DownloadBinder) service;
            DownLoadService downloadService = downloadBinder.getService();
            downloadService.setUpdatePb(new UpdatePb() {

                private UpdateProgressDialog updateProgressDialog;


                @Override
                public void update(int progress) {
                    // The progress dialog is created on the first progress report and reused for
                    // later ones, so one connection shows only one progress dialog.
                    if (updateProgressDialog == null) {
                        updateProgressDialog = new UpdateProgressDialog(MainFragmentManager.this.context);
                        updateProgressDialog.show();
                    }
                    updateProgressDialog.setProgress(progress);
                }

                @Override
                public void updateSuccess(String appFilePath) {
                    // Once the service reports the saved APK path, an install dialog is shown for
                    // that file.
                    InstallApkDialog dialog = new InstallApkDialog(context, appFilePath);
                    dialog.show();
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request code is checked on its own, and only the first grant result is read; an
        // empty result array counts as a refusal.
        if (requestCode == PermissionHelper.WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                TToast.showShort(this, context.getResources().getString(R.string.net_selrozo_b2b2c_android_mainfragmentmanager9));
                UpAppVersion();
            } else {
                TToast.showShort(this, context.getResources().getString(R.string.net_selrozo_b2b2c_android_mainfragmentmanager10));
            }
        }

        if (requestCode == PermissionHelper.WRITE_COARSE_LOCATION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                TToast.showShort(this, context.getResources().getString(R.string.net_selrozo_b2b2c_android_mainfragmentmanager11));
            } else {
                TToast.showShort(this, context.getResources().getString(R.string.net_selrozo_b2b2c_android_mainfragmentmanager12));
            }
        }

        if (requestCode == PermissionHelper.READ_PHONE_STATE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveAppLogs(Common.getIMEI(this, 0), Common.getIMEI(this, 1), Common.getPhoneMEID(this));
            } else {
                // Without phone-state permission the log is still sent, with "0" in place of each
                // identifier.
                saveAppLogs("0", "0", "0");
            }
        }

        if (requestCode == PermissionHelper.USE_CAMERA) {
            // Camera permission results are passed on to the home fragment.
            homeFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * 获取应用日志：
     */

    private void saveAppLogs(String imeiOne, String imeiTwo, String phoneMEID) {

        //生成友盟自定义统计
        Map<String, Object> map = new HashMap<>();
        // The analytics value joins the three identifiers with '-' and ends with a trailing '-';
        // for example, a, b and c give a-b-c-.
        map.put("app_info",imeiOne + "-" + imeiTwo + "-" + phoneMEID + "-");
        MobclickAgent.onEventObject(this,"app_info",map);


        // The same identifiers, plus the hardware MAC, an empty popularizeId and fixed type and
        // visitType fields, are serialized to JSON and sent by saveTask off the main thread.
        HashMap<String, String> params = new HashMap<>();
        params.put("imeiOne", imeiOne);
        params.put("imeiTwo", imeiTwo);
        params.put("meid", phoneMEID);
        params.put("popularizeId", "");
        params.put("type", "1");
        params.put("visitType", "1"); //访问来源
        params.put("mac", Common.getMacFromHardware());

        String json = new Gson().toJson(params);
        new saveTask().execute(json);
    }

    //保存应用日志
    private class saveTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            // This runs on AsyncTask's background thread, so the network call does not block the
            // UI; the JSON string is the only argument used.
            OkHttpUtil.saveAppLogs(strings[0]);
            return null;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are passed on, and always to the home fragment, whichever tab
        // started the request.
        if (resultCode == RESULT_OK) {
            homeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * 声明mLocationOption对象
     */
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Requests a single high-accuracy location, preferring the latest result and allowing cached
     * ones; the result goes to locationListener, which turns its area code into an area-list
     * request.
     */
    private void locationSetting() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationOption.setOnceLocation(true); //定位一次：
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setLocationCacheEnable(true);//启用缓存策略
        mLocationClient.setLocationListener(locationListener);

        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }


    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Error code 0 means success; any other code, or a null location, only shows a
                // toast.
                if (aMapLocation.getErrorCode() == 0) {
                    String areaCode = aMapLocation.getAdCode();
                    requestAreaListByCode(areaCode);
                } else {
                    //定位失败
                    TToast.showShort(context, "定位失败");
                }
            } else {
                //定位失败
                TToast.showShort(context, "定位失败");
            }
        }
    };


    /**
     * The area code is appended to the query string as is, without encoding.
     */
    public void requestAreaListByCode(String areaCode) {
        String url = "https://www.shop.example/api/area/list_by_code";
        url += "?areaCode=" + areaCode;
        OkHttpUtil.getAsyn(this, url,new BeanCallback<String>(){
            @Override
            public void response(String data) {
                JsonUtil.toString(data,"areaList");
                // The areaList member is parsed into Area objects, then Global.areas is cleared
                // and refilled, so it holds only the latest response's areas.
                ArrayList <Area> areaList = JsonUtil.toBean(data,"areaList",new TypeToken<ArrayList<Area>>(){}.getType());
                Global.areas.clear();
                Global.areas.addAll(areaList);
            }
        });
    }
}
