/*
 * Gives fragments shared helpers. onAttach stores the context and application for subclasses. An
 * optional no-network view is looked up from the fragment's root, and one loading dialog is
 * created lazily and reused.
 */
package net.selrozo.b2b2c.android.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.common.MyShopApplication;

/**
 * Base of the app's fragments. A fragment whose layout has an rlNoNetwork view hands its root to
 * setNoNetWorkContent; showNoNetWorkContent shows that view and initNetWorkContent hides it again.
 */
public class BaseFragment extends Fragment {

    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context context;
    protected MyShopApplication application;
    private View noNetWorkView;
    private ProgressDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        application = MyShopApplication.getInstance();
    }

    /**
     * Must be called with the inflated root before the show and hide methods do anything. Without
     * it, or when the layout has no rlNoNetwork, they are no-ops.
     */
    public void setNoNetWorkContent(View root) {
        noNetWorkView = root.findViewById(R.id.rlNoNetwork);
    }

    public void showNoNetWorkContent() {
        if (noNetWorkView != null) {
            noNetWorkView.setVisibility(View.VISIBLE);
        }
    }

    public void initNetWorkContent() {
        if (noNetWorkView != null) {
            noNetWorkView.setVisibility(View.GONE);
        }
    }

    /**
     * The activity passed on the first call owns the dialog for the rest of the fragment's life.
     * Later calls only show the dialog if it is hidden.
     */
    public void showLoadingDialog(Activity activity) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(activity);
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
