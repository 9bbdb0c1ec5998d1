/*
 * Lets the user pick a spec combination and a quantity for one product, then either buy it now or
 * add it to the cart. onCreate binds the views and fills in the image, stock, name and price from
 * the selected goods. It then builds a grid of spec groups; a click there updates mCheckStates,
 * joins the chosen ids and swaps selectedGoods to the matching entry of the goods list. The plus
 * button and the text watcher cap the quantity at the storage, and minus floors it at 1 for modals
 * 1, 3 and 4. onStop posts the quantity and preGoodsMap through EventBus, then unbinds the views.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.GoodsSpecExpandableItemAdapter;
import net.selrozo.b2b2c.android.bean.BuyData;
import net.selrozo.b2b2c.android.bean.GoodDetailVo;
import net.selrozo.b2b2c.android.bean.Goods;
import net.selrozo.b2b2c.android.bean.GoodsSpecLeve1Item;
import net.selrozo.b2b2c.android.bean.GoodsSpecLevel0Item;
import net.selrozo.b2b2c.android.bean.SpecJsonVo;
import net.selrozo.b2b2c.android.bean.SpecValueListVo;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.ToastGravity;
import net.selrozo.b2b2c.android.ui.good.GoodBusBean;
import net.selrozo.b2b2c.android.ui.good.GoodHelper;
import net.selrozo.b2b2c.android.ui.good.PreGoods;
import net.selrozo.b2b2c.android.ui.mine.LoginActivity;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.widget.recyclerView.MultiItemEntity;
import net.selrozo.b2b2c.android.widget.recyclerView.MyRecyclerView;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

/**
 * 选择规格dialog
 **/
public class GoodDetailsSpecDialog extends Dialog {
    /**
     * Used for image loading, toasts, string resources and starting LoginActivity.
     */
    private Context context;

    @Bind(R.id.ivSelectedGoodsImg)
    ImageView ivSelectedGoodsImg;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvSpecName)
    TextView tvSpecName;
    @Bind(R.id.btnAppCommonMinus)
    Button btnAppCommonMinus;
    @Bind(R.id.tvAppCommonCount)
    EditText tvAppCommonCount;
    @Bind(R.id.btnAppCommonAdd)
    Button btnAppCommonAdd;
    @Bind(R.id.tvStorage)
    TextView tvStorage;
    @Bind(R.id.tvBatchNum)
    TextView tvBatchNum;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvSelectNum)
    TextView tvSelectNum;
    @Bind(R.id.btnBuy)
    TextView btnBuy;

    @Bind(R.id.rvSelectSpec)
    MyRecyclerView rvSelectSpec;

    private MyShopApplication application;
    private GoodDetailVo goodDetail;
    /**
     * Not read or changed here except to be posted back unchanged in onStop.
     */
    private HashMap<Integer, PreGoods> preGoodsMap;
    /**
     * Quantity sent back through EventBus in onStop. The plus and minus buttons and typed input
     * update it.
     */
    private int allGoodsNum;
    /**
     * Working quantity shown in tvAppCommonCount and tvSelectNum; it starts at 1 and is the amount
     * that buy and add-to-cart send.
     */
    private int addAndMinusCount = 1;
    /**
     * Starts as the goods passed in; a spec click replaces it with the goods whose spec id string
     * matches the current choices.
     */
    private Goods selectedGoods;
    /**
     * Keyed by goods id, so a put for the same goods replaces the earlier entry instead of adding
     * one; created in onCreate.
     */
    private HashMap<Integer, BuyData> buydatas;
    /**
     * Maps a spec-group index to the value id chosen in that group; its values in key order form
     * the string compared with Goods.getSpecValueIds.
     */
    private SparseIntArray mCheckStates = new SparseIntArray();

    /**
     * True sends btnBuy to buy-now after a token check, false to add-to-cart.
     */
    private boolean isBuy = true;

    /**
     * Only stores the arguments; the view fields stay null until onCreate binds them.
     */
    public GoodDetailsSpecDialog(Context context, boolean isBuy, GoodDetailVo goodDetail, HashMap<Integer, PreGoods> preGoodsMap, Goods selectedGoods, int allGoodsNum) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.goodDetail = goodDetail;
        this.selectedGoods = selectedGoods;
        this.preGoodsMap = preGoodsMap;
        this.allGoodsNum = allGoodsNum;
        this.isBuy = isBuy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gooddetail_spec_new_dialog);
        // Must come before any view access below, since every bound field is null until then.
        ButterKnife.bind(this);
        application = MyShopApplication.getInstance();
        LoadImage.loadRemoteImg(context, ivSelectedGoodsImg, selectedGoods.getImageSrc());
        tvStorage.setText("库存：" + selectedGoods.getGoodsStorage() + goodDetail.getUnitName());
        tvName.setText(goodDetail.getGoodsName());
        tvAppCommonCount.setSelection(tvAppCommonCount.getText().length());
        // From here on, every setText on the field, including those made by the buttons and by the
        // watcher itself, runs countWatcher.
        tvAppCommonCount.addTextChangedListener(countWatcher);
        buydatas = new HashMap<>();
        // addAndMinusCount is still its initial 1 here, so the label starts at one.
        tvSelectNum.setText("已选x" + addAndMinusCount);
        tvPrice.setText("¥" + selectedGoods.getAppPrice0());
        initSpec();

    }

    /**
     * Builds the spec grid: one level-0 item per spec group, holding one level-1 item per value
     * tagged with the group index as parentId, or a single placeholder when there are no groups.
     */
    private void initSpec() {
        // Seeds mCheckStates from the selected goods, so position i in the comma list becomes
        // group i; for example "12,34" gives {0→12, 1→34}. An id string with no comma leaves it
        // empty.
        if (selectedGoods.getSpecValueIds().contains(",")) {
            String[] split = selectedGoods.getSpecValueIds().split(",");
            for (int i=0;i<split.length;i++){
                mCheckStates.put(i,Integer.parseInt(split[i]));
            }
        }

        List<SpecJsonVo>  list = goodDetail.getSpecJson();
        List<MultiItemEntity> res = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                GoodsSpecLevel0Item level0Item = new GoodsSpecLevel0Item();
                List<SpecValueListVo> specValueList = list.get(i).getSpecValueList();
                if (specValueList != null && specValueList.size() != 0) {
                    for (int j = 0; j < list.get(i).getSpecValueList().size(); j++) {
                        level0Item.addSubItem(new GoodsSpecLeve1Item(i, specValueList,specValueList.get(j).getSpecValueId(), specValueList.get(j).getSpecValueName()));
                    }
                }
                // A header is added for every group, even one with no values.
                res.add(level0Item);
            }
        } else {
            List<SpecValueListVo> emptyValueList = new ArrayList<>();
            GoodsSpecLevel0Item level0Item = new GoodsSpecLevel0Item();
            // A parentId of -1 marks this placeholder, and the click handler returns early on it,
            // so goods without specs never change selection.
            level0Item.addSubItem(new GoodsSpecLeve1Item(-1,emptyValueList,-1, "无规格"));
            res.add(level0Item);
        }

        // Replaced by manager further down once the adapter is bound.
        rvSelectSpec.setLayoutManager(new GridLayoutManager(context, 3));
        rvSelectSpec.closeAnimator();

        GoodsSpecExpandableItemAdapter attributeAdapter = new GoodsSpecExpandableItemAdapter(res);
        // Its span lookup reads attributeAdapter's item types, so it becomes the layout manager
        // only after bindToRecyclerView and expandAll have filled the list.
        final GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Level-1 items take one of the three columns. Any other type spans the whole row.
                return attributeAdapter.getItemViewType(position) == GoodsSpecExpandableItemAdapter.TYPE_LEVEL_1 ? 1 : manager.getSpanCount();
            }
        });
        attributeAdapter.bindToRecyclerView(rvSelectSpec);
        // Expands every group, so all values show at once.
        attributeAdapter.expandAll();
        attributeAdapter.setSelect(goodDetail,selectedGoods);
        rvSelectSpec.setLayoutManager(manager);


        attributeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsSpecLeve1Item item = (GoodsSpecLeve1Item) adapter.getItem(position);
                // Skips the no-spec placeholder, which has no group to record.
                if (item==null||item.parentId==-1){
                    return;
                }
                // SparseIntArray.get returns 0 for a missing key, so a group with no earlier
                // choice takes the clicked value.
                if (item.specValueId != mCheckStates.get(item.parentId)) {
                    mCheckStates.put(item.parentId, item.specValueId);
                }
                StringBuffer stringBuffer = new StringBuffer();
                // SparseIntArray iterates keys in ascending order, so the ids follow group order;
                // {0→12, 1→34} yields "12,34," here.
                for (int i = 0; i < mCheckStates.size(); i++) {
                    stringBuffer.append(mCheckStates.get(mCheckStates.keyAt(i)) + ",");
                }
                if (stringBuffer.length() > 0) {
                    String ids = stringBuffer.toString();
                    // Drops the trailing comma, turning "12,34," into "12,34".
                    String spec = stringBuffer.toString().substring(0, ids.length() - 1);
                    List<Goods> goodsList = goodDetail.getGoodsList();
                    for (Goods goods: goodsList) {
                        // Exact string equality, so order and spacing must match
                        // Goods.getSpecValueIds; with no match, selectedGoods and the views stay
                        // as they were.
                        if (goods.getSpecValueIds().equals(spec)){
                            selectedGoods=goods;
                            LoadImage.loadRemoteImg(context, ivSelectedGoodsImg, selectedGoods.getImageSrc());
                            // The count never exceeds the chosen goods' storage.
                            if (addAndMinusCount > selectedGoods.getGoodsStorage()) {
                                // Example: count 5 and new storage 3 give count 3; the setText
                                // runs countWatcher, which finds 3 within storage and keeps it.
                                addAndMinusCount = selectedGoods.getGoodsStorage();
                                tvAppCommonCount.setText("" + addAndMinusCount);
                                tvAppCommonCount.setSelection(tvAppCommonCount.getText().length());
                            }
                            tvSelectNum.setText("已选x" + addAndMinusCount);
                            tvStorage.setText("库存：" + selectedGoods.getGoodsStorage() + goodDetail.getUnitName());
                            tvPrice.setText("¥" + selectedGoods.getAppPrice0());
                            // Storage 0 switches the button to its out-of-stock text and
                            // background; onClick refuses storage 0 as well.
                            if (selectedGoods.getGoodsStorage() == 0) {
                                btnBuy.setText(context.getResources().getString(R.string.layout_app_common_goods_detail_button6));
                                btnBuy.setBackgroundResource(R.drawable.bg_yellow_gradient);
                            } else {
                                btnBuy.setText(context.getResources().getString(R.string.goods_detail21));
                                btnBuy.setBackgroundResource(R.drawable.bg_round_login);
                            }
                            // Tells EventBus subscribers which goods is now selected.
                            EventBus.getDefault().post(new GoodBusBean(GoodBusBean.SelectedGoods,selectedGoods));
                        }
                    }

                }


            }
        });
    }

    /**
     * After a decrement, floors the quantity at 1 and copies it to allGoodsNum for modals 1, 3 and
     * 4; for any other modal the count can reach 0 or below and allGoodsNum is left unchanged.
     */
    private void switchNumMinByGoodsModal(int goodsModal) {
        switch (goodsModal) {
            case 1:
                if (addAndMinusCount < 1) {
                    addAndMinusCount = 1;
                }
                allGoodsNum = addAndMinusCount;
                break;
            case 3:
                if (addAndMinusCount < 1) {
                    addAndMinusCount = 1;
                }
                allGoodsNum = addAndMinusCount;
                break;
            case 4:
                if (addAndMinusCount < 1) {
                    addAndMinusCount = 1;
                }
                allGoodsNum = addAndMinusCount;
                break;
        }
    }

    /**
     * Copies the incremented or typed quantity to allGoodsNum for modals 1, 3 and 4 only.
     */
    private void switchNumAddByGoodsModal(int goodsModal) {
        switch (goodsModal) {
            case 1:
                allGoodsNum = addAndMinusCount;
                break;
            case 3:
                allGoodsNum = addAndMinusCount;
                break;
            case 4:
                allGoodsNum = addAndMinusCount;
                break;
        }
    }

    /**
     * 数量输入后的变化
     */
    TextWatcher countWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Empty text is skipped here and handled in afterTextChanged.
            if (charSequence.length() >= 1) {
                String s = String.valueOf(charSequence);
                int count;//输入的数量
                try {
                    count = Integer.parseInt(s);
                } catch (NumberFormatException e) {
                    // Too many digits for an int: more than any storage.
                    count = Integer.MAX_VALUE;
                }
                // Typing 99 with storage 10 sets the field to 10 and shows a toast; the setText
                // runs the watcher again, and 10 then passes through the plain branch.
                if (count > selectedGoods.getGoodsStorage()) {
                    //如果大于库存
                    count = selectedGoods.getGoodsStorage();
                    tvAppCommonCount.setText(String.valueOf(count));
                    tvAppCommonCount.setSelection(tvAppCommonCount.getText().length());
                    addAndMinusCount = count;
                    ToastGravity.showShort(context, context.getResources().getString(R.string.goods_storage_null));

                } else if (count < 0) {
                    count = 0;
                    tvAppCommonCount.setText(String.valueOf(count));
                    tvAppCommonCount.setSelection(tvAppCommonCount.getText().length());
                    addAndMinusCount = 1;

                } else if (s.startsWith("0") && s.length() > 1) {
                    tvAppCommonCount.setText(String.valueOf(count));
                    tvAppCommonCount.setSelection(tvAppCommonCount.getText().length());
                    addAndMinusCount = count;

                } else {
                    // A typed "0" arrives here and sets the count to 0, which buy and add-to-cart
                    // then refuse with a toast.
                    addAndMinusCount = count;

                }

            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Clearing the field resets text and count to 1; the setText runs onTextChanged again
            // with "1".
            if (editable.length() < 1) {
                tvAppCommonCount.setText("1");
                tvAppCommonCount.setSelection(tvAppCommonCount.getText().length());
                addAndMinusCount = 1;

            }
            // Runs after every edit, including the buttons' setText calls, so allGoodsNum follows
            // the field for modals 1, 3 and 4.
            switchNumAddByGoodsModal(goodDetail.getGoodsModal());
            tvSelectNum.setText("已选x" + addAndMinusCount);
        }
    };
    @Override
    protected void onStart() {
        super.onStart();
        // onStop unbinds the views and onCreate runs once, so each show binds them.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, including the dismiss calls from the close, buy and cart paths, and
        // posts before the views are unbound.
        EventBus.getDefault().post(new GoodBusBean(GoodBusBean.GoodNum, allGoodsNum));
        EventBus.getDefault().post(new GoodBusBean(GoodBusBean.GoodPreHashMap, preGoodsMap));
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.ivOut)
    public void ivOutClick() {
        // Dismissing leads to onStop, which posts the quantity and the map.
        dismiss();
    }

    @OnClick(R.id.btnAppCommonMinus)
    public void btnAppCommonMinusClick() {
        // Starts from the field's current text, so a typed value is decremented rather than the
        // last button value.
        addAndMinusCount = Integer.valueOf(Common.getText(tvAppCommonCount));
        addAndMinusCount--;
        switchNumMinByGoodsModal(goodDetail.getGoodsModal());
        // This setText runs countWatcher, which parses the new value again and refreshes
        // tvSelectNum.
        tvAppCommonCount.setText("" + addAndMinusCount);
        tvAppCommonCount.setSelection(tvAppCommonCount.getText().length());
        tvSelectNum.setText("已选x" + addAndMinusCount);
    }

    @OnClick(R.id.btnAppCommonAdd)
    public void btnAppCommonAddClick() {
        addAndMinusCount = Integer.valueOf(Common.getText(tvAppCommonCount).trim());
        // Increments only while below storage: with storage 5 and the field at 5, a toast shows
        // and the count stays 5.
        if (addAndMinusCount < selectedGoods.getGoodsStorage()) {
            addAndMinusCount++;
            switchNumAddByGoodsModal(goodDetail.getGoodsModal());
            tvAppCommonCount.setText("" + addAndMinusCount);
        } else {
            ToastGravity.showShort(context, context.getResources().getString(R.string.goods_storage_null));
        }
        tvAppCommonCount.setSelection(tvAppCommonCount.getText().length());
        tvSelectNum.setText("已选x" + addAndMinusCount);
    }


    @OnClick(R.id.btnBuy)
    public void onClick(View view) {
        // Only btnBuy is bound to this handler, so there is a single case.
        switch (view.getId()) {
            case R.id.btnBuy://购买
                // Out-of-stock goods are refused before the login check or any cart or buy call.
                if (selectedGoods.getGoodsStorage() == 0) {
                    ToastGravity.showShort(context, context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_good_gooddetailsactivity11));
                    break;
                }
                if (isBuy) {
                    // When getToken() equals the empty string, LoginActivity is started and the
                    // dialog stays open.
                    if (application.getToken().equals("")) {
                        Intent i = new Intent(context, LoginActivity.class);
                        context.startActivity(i);
                    } else {
                        switchBuyByGoodsModal(goodDetail.getGoodsModal());

                    }
                } else {
                    switchAddCartByGoodsModal(goodDetail.getGoodsModal());
                }
                break;

        }

    }

    /**
     * Refuses status 0 and quantity 0 with a toast; only modal 1 buys, posting the buydatas values
     * as JSON and closing, while other modals send nothing and leave the dialog open.
     */
    private void switchBuyByGoodsModal(int goodsModal) {
        if (goodDetail.getGoodsStatus() == 0) {
            TToast.showShort(context, context.getResources().getString(R.string.goods_detail27));
        } else if (addAndMinusCount == 0) {
            TToast.showShort(context, "数量超出范围");
        } else {
            switch (goodsModal) {
                case 1:
                    // The put replaces any earlier entry for this goods id before the values are
                    // serialized with Gson.
                    buydatas.put(selectedGoods.getGoodsId(), new BuyData(selectedGoods.getGoodsId(), addAndMinusCount));
                    GoodHelper.buyNow(context, application.getToken(), new Gson().toJson(buydatas.values()), 0, 0, 0, 0, 0, 0);
                    dismiss();
                    return;
            }
        }


    }

    /**
     * Status 0 and quantity 0 are refused with a toast. Modals 1, 3 and 4 add to cart and close;
     * any other modal does nothing.
     */
    private void switchAddCartByGoodsModal(int goodsModal) {
        if (goodDetail.getGoodsStatus() == 0) {
            TToast.showShort(context, "当前商品暂无法加入购物车");
        } else if (addAndMinusCount == 0) {
            TToast.showShort(context, "数量超出范围");
        } else {
            switch (goodsModal) {
                case 1:
                case 3:
                case 4:
                    // Uses the same map as buy-now; the values collection goes to
                    // GoodHelper.addCart before the dialog closes.
                    buydatas.put(selectedGoods.getGoodsId(), new BuyData(selectedGoods.getGoodsId(), addAndMinusCount));
                    GoodHelper.addCart(context, application, buydatas.values());
                    dismiss();
                    return;
            }
        }

    }

}
