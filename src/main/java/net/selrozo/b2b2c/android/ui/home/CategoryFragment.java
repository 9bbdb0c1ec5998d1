/*
 * Shows the category screen by inflating the layout, binding its views, setting up the no-network
 * panel and asking the server for the category list. When the reply arrives, its "type" value
 * picks which child fragment fills the content container: a menu fragment for 0 and a
 * goods-category fragment otherwise, each built from the whole reply. The connection check then
 * only chooses whether the base class shows network content or the no-network view. The request is
 * issued either way.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.BaseFragment;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class CategoryFragment extends BaseFragment {

    FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    private View viewLayout;
    private Fragment typeFragment;

    @Bind(R.id.tvReload)
    TextView tvReload;
    @Bind(R.id.rlNoNetwork)
    RelativeLayout rlNoNetwork;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewLayout = inflater.inflate(R.layout.main_category_view, container, false);
        ButterKnife.bind(this, viewLayout);

        initContent();
        if (application.checkConnection()) {
            initNetWorkContent();
        } else {
            showNoNetWorkContent();
        }
        return viewLayout;
    }

    private void initContent() {
        setNoNetWorkContent(viewLayout);
        requestGoodsCategory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views so the fragment does not hold them after its view is destroyed.
        ButterKnife.unbind(this);
    }

    private void requestGoodsCategory() {
        //显示fragment
        if (typeFragment == null) {
            OkHttpUtil.getAsyn(context, "https://www.shop.example/api/category/list", new BeanCallback<String>() {
                @Override
                public void response(String data) {
                    final Integer type = JsonUtil.toBean(data,
                            "type", new TypeToken<Integer>(){}.getType());

                    // The child manager ties the nested fragment to this fragment's lifecycle and
                    // places it in this layout's R.id.content container.
                    fragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();


                    if (typeFragment != null) {
                        transaction.hide(typeFragment);
                    }
                    if (type == 0) {
                        typeFragment = MenuFragment.newInstance(data);
                        transaction.add(R.id.content, typeFragment);
                    } else {
                        typeFragment = GoodsCategoryFragment.newInstance(data);
                        transaction.add(R.id.content, typeFragment);
                    }

                    // The reply comes back asynchronously and may land after state is saved, where
                    // a plain commit would throw.
                    transaction.commitAllowingStateLoss();
                }
            });
        }
    }



    public static Fragment newInstance() {
        return new CategoryFragment();
    }

}
