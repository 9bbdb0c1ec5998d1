/*
 * The cart screen keeps three pieces of state in step. cartItemVoList holds the goods from the
 * last loadCart reply, checkedIds holds the cartIds the user has ticked, and the adapter shows
 * both. loadCart replaces the list and prunes checkedIds to ids still present; showTotal then
 * derives the total price, item count and select-all box from the two. Deleting and settling act
 * only on checked ids, and every request carries the member token or, when logged out, the locally
 * stored cartData. The fragment reloads whenever it becomes visible and reacts on EventBus to
 * login, payment and quantity changes.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ypy.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.CartGoodsAdapter;
import net.selrozo.b2b2c.android.base.BaseFragment;
import net.selrozo.b2b2c.android.base.EventObj;
import net.selrozo.b2b2c.android.bean.CartBundlingVo;
import net.selrozo.b2b2c.android.bean.CartItemVo;
import net.selrozo.b2b2c.android.bean.FullDiscMap;
import net.selrozo.b2b2c.android.bean.MarkupDiscMap;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.event.CartRefreshEvent;
import net.selrozo.b2b2c.android.ui.buy.BuyStep1Activity;
import net.selrozo.b2b2c.android.ui.good.GoodBusBean;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;

/**
 * 购物车：勾选、编辑数量、删除、结算。未登录时购物车保存在本地的cartData中，登录后合并。
 */
public class CartShowFragment extends BaseFragment {

    private ImageView ivCartBack;
    private TextView tvCartEdit;
    private MyRecyclerView rvCart;
    private CheckBox cbCartAll;
    private TextView tvCartTotal;
    private Button btnCartSettle;
    private Button btnCartDelete;
    /**
     * Holds the bundle packages, which are not adapter rows, and is refilled on every load.
     */
    private LinearLayout llBundling;

    private CartGoodsAdapter adapter;
    private ArrayList<CartItemVo> cartItemVoList = new ArrayList<>();
    /** cartIds checked; kept in step with the adapter's own check state */
    private Set<Integer> checkedIds = new HashSet<>();
    /**
     * Edit mode swaps the settle button for the delete button; it leaves checkedIds unchanged.
     */
    private boolean isEdit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_cart_show, container, false);
        ivCartBack = (ImageView) root.findViewById(R.id.ivCartBack);
        tvCartEdit = (TextView) root.findViewById(R.id.tvCartEdit);
        rvCart = (MyRecyclerView) root.findViewById(R.id.rvCart);
        cbCartAll = (CheckBox) root.findViewById(R.id.cbCartAll);
        tvCartTotal = (TextView) root.findViewById(R.id.tvCartTotal);
        btnCartSettle = (Button) root.findViewById(R.id.btnCartSettle);
        btnCartDelete = (Button) root.findViewById(R.id.btnCartDelete);

        adapter = new CartGoodsAdapter();
        rvCart.setLayoutManager(new LinearLayoutManager(context));
        adapter.bindToRecyclerView(rvCart);
        llBundling = new LinearLayout(context);
        llBundling.setOrientation(LinearLayout.VERTICAL);
        // Added once as the adapter's footer; showBundling refills it rather than adding new
        // footers.
        adapter.addFooterView(llBundling);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CartItemVo item = adapter.getItem(position);
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.btnSpuSelect:
                        // The CheckBox has already toggled when the click arrives, so isChecked is
                        // the new state.
                        if (((CheckBox) view).isChecked()) {
                            checkedIds.add(item.getCartId());
                        } else {
                            checkedIds.remove(item.getCartId());
                        }
                        showTotal();
                        break;
                    case R.id.tvGoodsName:
                    case R.id.ivGoodsImage:
                        ShopHelper.gotoGoodDetailsActivity(context, item.getCommonId());
                        break;
                    default:
                        break;
                }
            }
        });
        ivCartBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        cbCartAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all rebuilds checkedIds from scratch: ticked adds every cartId, unticked
                // leaves the set empty, and the adapter's check state is set to match.
                checkedIds.clear();
                if (cbCartAll.isChecked()) {
                    for (CartItemVo item : cartItemVoList) {
                        checkedIds.add(item.getCartId());
                    }
                }
                adapter.selectAll(cartItemVoList, cbCartAll.isChecked());
                showTotal();
            }
        });
        tvCartEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdit = !isEdit;
                adapter.setIsEdit(isEdit);
                tvCartEdit.setText(getString(isEdit ? R.string.cart_finish : R.string.cart_edit));
                btnCartDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                btnCartSettle.setVisibility(isEdit ? View.GONE : View.VISIBLE);
                // INVISIBLE rather than GONE keeps the total's space, so the bottom bar does not
                // shift in edit mode.
                tvCartTotal.setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
            }
        });
        btnCartDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteChecked();
            }
        });
        btnCartSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settle();
            }
        });
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists.
        EventBus.getDefault().register(this);
        showTotal();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment switched by show and hide gets onHiddenChanged rather than onResume, so both
        // paths load the cart, and a hidden fragment skips the request.
        if (!isHidden()) {
            loadCart();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadCart();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The adapter's timers are stopped together with the view so they do not run on after it.
        adapter.cancelAllTimers();
    }

    /** After log in (the logged-out cart was merged) */
    public void onEventMainThread(CartRefreshEvent event) {
        // Reloading picks up the cart merged at login; the count event keeps the badge in step.
        loadCart();
        EventBus.getDefault().post(new GoodBusBean("refresh_cart_count", null));
    }

    public void onEventMainThread(EventObj eventObj) {
        if (EventObj.CARTREFRESH.equals(eventObj.getFlag())) {//支付之后
            loadCart();
        } else if (EventObj.BUYDATA.equals(eventObj.getFlag())) {//数量修改成功
            // A quantity change recomputes the total from the buyNum values now in cartItemVoList.
            showTotal();
            EventBus.getDefault().post(new GoodBusBean("refresh_cart_count", null));
        } else if (EventObj.SHOWBACK.equals(eventObj.getFlag())) {
            // Lets the host screen decide whether the back arrow shows.
            ivCartBack.setVisibility(eventObj.isValue() ? View.VISIBLE : View.GONE);
        }
    }

    private HashMap<String, String> cartParams() {
        HashMap<String, String> params = new HashMap<>();
        // The token is always sent, empty when logged out; only then is cartData added, so the
        // server reads the local cart.
        params.put("token", application.getToken());
        if (Common.isEmpty(application.getToken())) {
            params.put("cartData", application.getCartData());
        }
        return params;
    }

    /**
     * 购物车列表
     */
    public void loadCart() {
        OkHttpUtil.postAsyn(context, "https://shop.example/api/cart/list", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // A reply arriving after the view is destroyed is dropped, since the views it
                // would fill are gone.
                if (getView() == null) {
                    return;
                }
                List<CartItemVo> list = JsonUtil.toBean(data, "cartItemVoList", new TypeToken<ArrayList<CartItemVo>>() {
                }.getType());
                List<CartBundlingVo> bundlingList = JsonUtil.toBean(data, "cartBundlingVoList", new TypeToken<ArrayList<CartBundlingVo>>() {
                }.getType());
                HashMap<Integer, FullDiscMap> fullDiscMap = JsonUtil.toBean(data, "fullDiscMap", new TypeToken<HashMap<Integer, FullDiscMap>>() {
                }.getType());
                HashMap<Integer, MarkupDiscMap> markupDiscMap = JsonUtil.toBean(data, "markupDiscMap", new TypeToken<HashMap<Integer, MarkupDiscMap>>() {
                }.getType());
                // The discount rules reach the adapter before the items, so rows are bound with
                // the current rules.
                adapter.setRule(fullDiscMap, markupDiscMap);
                cartItemVoList.clear();
                cartItemVoList.addAll(list);
                Set<Integer> present = new HashSet<>();
                for (CartItemVo item : cartItemVoList) {
                    present.add(item.getCartId());
                }
                // Ticked ids of goods no longer in the cart are dropped, so checkedIds stays a
                // subset of the list and showTotal's size check for select-all holds; e.g. checked
                // {3, 7} with a cart now holding 3 and 9 leaves {3}.
                checkedIds.retainAll(present);
                adapter.clear();
                adapter.addAll(cartItemVoList);
                showBundling(bundlingList);
                // The empty view shows only when there are neither plain goods nor bundles.
                if (cartItemVoList.isEmpty() && bundlingList.isEmpty()) {
                    rvCart.showEmpty();
                } else {
                    rvCart.showRecycler();
                }
                showTotal();
            }

            @Override
            public void fail(String error) {
                super.fail(error);
                TToast.showShort(context, error);
            }
        }, cartParams());
    }

    /**
     * 优惠套装
     */
    private void showBundling(List<CartBundlingVo> bundlingList) {
        // Clearing first stops bundles from piling up across reloads.
        llBundling.removeAllViews();
        llBundling.setVisibility(bundlingList.isEmpty() ? View.GONE : View.VISIBLE);
        for (CartBundlingVo cartBundlingVo : bundlingList) {
            // Each bundle adds a header with its count and price, followed by one row per goods in
            // it; tapping a row opens that goods' detail page.
            AddViewHolder header = new AddViewHolder(context, R.layout.buy_step1_bundling_header);
            header.setText(R.id.tvBundlingCount, getString(R.string.net_selrozo_b2b2c_android_adapter_buychaindatahelper21) + cartBundlingVo.getBuyNum())
                    .setText(R.id.tvBundlingPrice, ShopHelper.getPriceStringUnit(cartBundlingVo.getItemAmount()));
            llBundling.addView(header.getCustomView());
            for (final CartBundlingVo.BuyBundlingItemVoListBean goods : cartBundlingVo.getBuyBundlingItemVoList()) {
                AddViewHolder row = new AddViewHolder(context, R.layout.cart_bundling_item_goods_buy);
                row.setImage(R.id.ivGoodsImage, goods.getImageSrc())
                        .setText(R.id.tvGoodsName, goods.getGoodsName())
                        .setText(R.id.tvGoodsSpec, goods.getGoodsFullSpecs())
                        .setText(R.id.tvGoodsPrice, ShopHelper.getPriceStringUnit(goods.getAppPrice0()))
                        .setVisible(R.id.llGift, false)
                        .setOnClickListener(R.id.llContainer, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShopHelper.gotoGoodDetailsActivity(context, goods.getCommonId());
                            }
                        });
                llBundling.addView(row.getCustomView());
            }
        }
    }

    /**
     * 合计：已勾选商品的金额
     */
    private void showTotal() {
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (CartItemVo item : cartItemVoList) {
            if (checkedIds.contains(item.getCartId())) {
                // Example: checked items at 12.50 × 2 and 3.00 × 1 give a total of 28.00 and a
                // count of 3; unchecked items add nothing.
                total = total.add(item.getAppPrice0().multiply(new BigDecimal(item.getBuyNum())));
                count += item.getBuyNum();
            }
        }
        tvCartTotal.setText(getString(R.string.cart_total, ShopHelper.getPriceStringUnit(total)));
        btnCartSettle.setText(getString(R.string.cart_settle, count));
        // Select-all is ticked only when the cart has goods and every one of them is checked, so
        // an empty cart shows it unticked.
        cbCartAll.setChecked(!cartItemVoList.isEmpty() && checkedIds.size() == cartItemVoList.size());
    }

    private void deleteChecked() {
        // With nothing checked no request is sent, and a toast asks the user to choose goods.
        if (checkedIds.isEmpty()) {
            TToast.showShort(context, getString(R.string.cart_choose_goods));
            return;
        }
        HashMap<String, String> params = cartParams();
        // The ids are joined with commas in the set's iteration order, e.g. {3, 7} becomes "3,7".
        params.put("cartIds", TextUtils.join(",", checkedIds));
        OkHttpUtil.postAsyn(context, "https://shop.example/api/cart/del", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // The reply's cartData is stored so a logged-out cart keeps the deletion; then the
                // selection is cleared in both places and the list is reloaded.
                application.setCartData(JsonUtil.toString(data, "cartData"));
                checkedIds.clear();
                adapter.clearSelect();
                loadCart();
                EventBus.getDefault().post(new GoodBusBean("refresh_cart_count", null));
            }

            @Override
            public void fail(String error) {
                super.fail(error);
                TToast.showShort(context, error);
            }
        }, params);
    }

    /**
     * 结算：已勾选的商品进入确认订单，需要登录
     */
    private void settle() {
        // Each checked item becomes an object with goodsId, buyNum and cartId, and the list is
        // sent as a JSON array in cart order.
        List<HashMap<String, Integer>> buyData = new ArrayList<>();
        for (CartItemVo item : cartItemVoList) {
            if (checkedIds.contains(item.getCartId())) {
                HashMap<String, Integer> goods = new HashMap<>();
                goods.put("goodsId", item.getGoodsId());
                goods.put("buyNum", item.getBuyNum());
                goods.put("cartId", item.getCartId());
                buyData.add(goods);
            }
        }
        // An empty selection stops here, before any login check.
        if (buyData.isEmpty()) {
            TToast.showShort(context, getString(R.string.cart_choose_goods));
            return;
        }
        // Settling needs a member; when ShopHelper.isLogin reports false the method just returns.
        if (!ShopHelper.isLogin(context)) {
            return;
        }
        Intent intent = new Intent(context, BuyStep1Activity.class);
        intent.putExtra(BuyStep1Activity.BUY_DATA, new Gson().toJson(buyData));
        // IS_CART 1 tells the confirmation screen the goods come from the cart; GoodHelper.buyNow
        // passes its caller's value instead.
        intent.putExtra(BuyStep1Activity.IS_CART, 1);
        startActivity(intent);
    }
}
