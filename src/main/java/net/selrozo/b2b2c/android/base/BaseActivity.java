/*
 * onCreate sets up shared state for every screen in a fixed order. It first sets context,
 * application and currency sign, then runs the subclass's setView. Next comes ButterKnife binding,
 * which needs the content view to exist, and last EventBus registration. onDestroy dismisses the
 * dialog and undoes the registration, and the loading dialog is created once per screen and
 * reused.
 */
package net.selrozo.b2b2c.android.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ypy.eventbus.EventBus;

import de.greenrobot.event.EventBusException;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.custom.dialog.GoodDetailMoreDialog;

/**
 * Base of the app's screens: setView() sets the layout, then the views are bound. Screens whose
 * layout includes layout_common_header get its title (setCommonHeader), its more button
 * (setBtnMoreVisible; a tap opens GoodDetailMoreDialog) and its back button.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Nullable
    @Bind(R.id.tvCommonTitle)
    TextView tvCommonTitle;
    @Nullable
    @Bind(R.id.btnMore)
    ImageButton btnMore;

    /**
     * This activity itself, kept so subclasses can hand out a Context.
     */
    protected Context context;
    protected MyShopApplication application;
    /**
     * Closes this screen. BaseTencentX5Activity uses it when page script asks to go back.
     */
    protected SwipeBackHelper mSwipeBackHelper;
    /** The currency sign shown before amounts. */
    protected String monetary_unit;
    private ProgressDialog loadingDialog;

    protected abstract void setView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        application = MyShopApplication.getInstance();
        monetary_unit = getString(R.string.monetary_unit);
        mSwipeBackHelper = new SwipeBackHelper(this);
        // setView must run before bind, because the view lookups search the content view that
        // setView sets.
        setView();
        ButterKnife.bind(this);
        // Screens that declare onEvent* methods receive events; the others are not registered.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the screen goes away, so it is not left attached to a
        // finished activity.
        dissMissLoadingDialog();
        // Only a screen that actually registered is unregistered. For screens whose register call
        // threw above, there is nothing to undo.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void setCommonHeader(String title) {
        if (tvCommonTitle != null) {
            tvCommonTitle.setText(title);
        }
    }

    public void setBtnMoreVisible(boolean visible) {
        if (btnMore != null) {
            btnMore.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Called through the binder, which attaches it only when the layout has btnBack.
     */
    @Nullable
    @OnClick(R.id.btnBack)
    public void onBtnBackClick() {
        finish();
    }

    @Nullable
    @OnClick(R.id.btnMore)
    public void onBtnMoreClick() {
        new GoodDetailMoreDialog(context, application, btnMore);
    }

    /**
     * The first call builds the dialog with the given context, and later calls reuse it. Calling
     * again while it is visible does nothing, and a tap outside does not close it.
     */
    public void showLoadingDialog(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dissMissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
