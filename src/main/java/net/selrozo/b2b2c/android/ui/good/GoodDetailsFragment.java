/*
 * Fetches one goods detail by commonId in a single asynchronous request and fills every section of
 * the page from that one JSON response. The chosen spec is held in selectedGoods and kept in step
 * both by taps on the spec grid and by GoodBusBean events from the spec dialog. The same events
 * also report the quantity and the pre-order map. showSpecDialog hands all three back to the next
 * dialog. EventBus registration and the view reference live exactly as long as the fragment's
 * view, so late network callbacks can detect a destroyed view and stop.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.reflect.TypeToken;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.adapter.EvaluateAdapter;
import net.selrozo.b2b2c.android.adapter.GoodsDetailListAdapter;
import net.selrozo.b2b2c.android.adapter.GoodsDetailSpecAdapter;
import net.selrozo.b2b2c.android.adapter.GoodsGuessLikeAdapter;
import net.selrozo.b2b2c.android.adapter.PromotionAdapter;
import net.selrozo.b2b2c.android.adapter.VoucherAdapter;
import net.selrozo.b2b2c.android.adapter.VoucherVoAdapter;
import net.selrozo.b2b2c.android.bean.AttrVoList;
import net.selrozo.b2b2c.android.bean.Conform;
import net.selrozo.b2b2c.android.bean.GoodDetailVo;
import net.selrozo.b2b2c.android.bean.Goods;
import net.selrozo.b2b2c.android.bean.GoodsEvaluate;
import net.selrozo.b2b2c.android.bean.GoodsLiteVo;
import net.selrozo.b2b2c.android.bean.MemberReceiveVo;
import net.selrozo.b2b2c.android.bean.VoucherTemplateVo;
import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;
import net.selrozo.b2b2c.android.common.CountDownHelper;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.dialog.GoodDetailsSpecDialog;
import net.selrozo.b2b2c.android.ui.shop.BigPictureActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

import okhttp3.Call;

/**
 * 商品详情：图片、价格、倒计时、优惠券、促销、规格、属性、评价、猜你喜欢
 */
public class GoodDetailsFragment extends Fragment {
    @Bind(R.id.tvLoading)
    TextView tvLoading;
    @Bind(R.id.bannerGoodImages)
    ImageCycleView bannerGoodImages;
    @Bind(R.id.tvMinPrice)
    TextView tvMinPrice;
    @Bind(R.id.tvOriginPrice)
    TextView tvOriginPrice;
    @Bind(R.id.tvDay)
    TextView tvDay;
    @Bind(R.id.tvHour)
    TextView tvHour;
    @Bind(R.id.tvMinute)
    TextView tvMinute;
    @Bind(R.id.tvSec)
    TextView tvSec;
    @Bind(R.id.clDiscount)
    ConstraintLayout clDiscount;
    @Bind(R.id.tvGoodsNameID)
    TextView tvGoodsNameID;
    @Bind(R.id.tvSalePrice)
    TextView tvSalePrice;
    @Bind(R.id.tvSaleLimit)
    TextView tvSaleLimit;
    @Bind(R.id.llBatch0PriceModel)
    LinearLayout llBatch0PriceModel;
    @Bind(R.id.fblVoucher)
    FlexboxLayout fblVoucher;
    @Bind(R.id.llGetVoucher)
    LinearLayout llGetVoucher;
    @Bind(R.id.clCut)
    ConstraintLayout clCut;
    @Bind(R.id.llGoodDiscount)
    LinearLayout llGoodDiscount;
    @Bind(R.id.llPromotionType)
    LinearLayout llPromotionType;
    @Bind(R.id.clGoodDescription)
    ConstraintLayout clGoodDescription;
    @Bind(R.id.wvImg)
    WebView wvImg;
    @Bind(R.id.imgEmptyLogo)
    ImageView imgEmptyLogo;
    @Bind(R.id.layoutSearch)
    View layoutSearch;
    @Bind(R.id.tvEmptyTitle)
    TextView tvEmptyTitle;
    @Bind(R.id.tvEmptyBody)
    TextView tvEmptyBody;
    @Bind(R.id.btnChoose)
    Button btnChoose;
    @Bind(R.id.layoutEmpty)
    View layoutEmpty;
    @Bind(R.id.god_pc_detail)
    TextView godPcDetail;
    @Bind(R.id.top_btn)
    ImageView topBtn;
    @Bind(R.id.llBtnGroupDetail)
    LinearLayout llBtnGroupDetail;
    @Bind(R.id.tvGoodsJingleID)
    TextView tvGoodsJingleID;
    @Bind(R.id.tvGoodsType)
    TextView tvGoodsType;
    @Bind(R.id.tvPriceType)
    TextView tvPriceType;
    @Bind(R.id.tvCutDesc)
    TextView tvCutDesc;
    @Bind(R.id.ivGoodsType)
    ImageView ivGoodsType;
    @Bind(R.id.ivType)
    ImageView ivType;
    @Bind(R.id.rvSelectSpec)
    RecyclerView rvSelectSpec;
    @Bind(R.id.rvList)
    RecyclerView rvList;
    @Bind(R.id.clProduct)
    ConstraintLayout clProduct;
    @Bind(R.id.clProductContent)
    ConstraintLayout clProductContent;
    @Bind(R.id.llProductionArea)
    LinearLayout llProductionArea;
    @Bind(R.id.tvAllProduct)
    TextView tvAllProduct;
    @Bind(R.id.tvProduct)
    TextView tvProduct;
    @Bind(R.id.tvMore)
    TextView tvMore;
    @Bind(R.id.tvProductContent)
    TextView tvProductContent;
    @Bind(R.id.tvPromotionDesc)
    TextView tvPromotionDesc;
    @Bind(R.id.ivPromotionType)
    ImageView ivPromotionType;
    @Bind(R.id.tvDish)
    TextView tvDish;
    @Bind(R.id.tvPostage)
    TextView tvPostage;
    @Bind(R.id.tvSales)
    TextView tvSales;
    @Bind(R.id.ivUp)
    ImageView ivUp;
    @Bind(R.id.lineFull1)
    View lineFull1;
    @Bind(R.id.lineFull2)
    View lineFull2;
    @Bind(R.id.groupDish)
    Group groupDish;

    /**
     * Root view of the fragment; onDestroyView sets it to null, and the response callback checks
     * for that before touching any widget.
     */
    private View view;
    /**
     * 0 when no arguments were given; used in the detail request and passed on to the computer
     * detail screen.
     */
    private int commonId;
    private GoodDetailVo goodDetail;
    /**
     * Spec item whose price is shown and which is marked in the grid. It becomes the first goods
     * item after loading and is then replaced by grid taps or SelectedGoods events.
     */
    private Goods selectedGoods;
    /**
     * Quantity last reported by the spec dialog through GoodNum; it starts at 1 and is passed into
     * the next dialog.
     */
    private int allGoodsNum = 1;
    /**
     * A GoodPreHashMap event replaces this map wholesale rather than merging into it, so the
     * dialog always receives the map reported last.
     */
    private HashMap<Integer, PreGoods> preGoodsMap = new HashMap<>();
    private GoodsDetailSpecAdapter specAdapter;
    /**
     * These lists start empty and are replaced with non-null lists after loading, so the coupon
     * and promotion dialogs have data to show even before a response.
     */
    private List<MemberReceiveVo> couponList = new ArrayList<>();
    private List<VoucherTemplateVo> voucherList = new ArrayList<>();
    private List<Conform> conformList = new ArrayList<>();
    /**
     * Toggled by tvMore; false means the production area content is hidden.
     */
    private boolean isProductOpen;

    /**
     * Keeps the id in the arguments bundle rather than a field, so it survives the fragment being
     * recreated by the framework.
     */
    public static GoodDetailsFragment newInstance(int commonId) {
        GoodDetailsFragment fragment = new GoodDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(GoodDetailsActivity.COMMONID, commonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_good_details, container, false);
        ButterKnife.bind(this, view);
        // Pairs with the unregister in onDestroyView, so GoodBusBean events are handled only while
        // the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commonId = getArguments() == null ? 0 : getArguments().getInt(GoodDetailsActivity.COMMONID, 0);
        specAdapter = new GoodsDetailSpecAdapter();
        // Three spec items per row.
        rvSelectSpec.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvSelectSpec.setAdapter(specAdapter);
        // A tap selects that spec locally, without going through the event bus.
        specAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                selectedGoods = (Goods) adapter.getItem(position);
                showSelectedGoods();
            }
        });
        // Attributes are shown two per row; the adapter is set only once the response arrives.
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Called after specAdapter exists, because showDetail fills it.
        loadGoodsDetail();
    }

    /**
     * 获取商品详情
     */
    private void loadGoodsDetail() {
        // One GET for the whole page. Every outcome hides tvLoading through showDetail or
        // showEmpty, unless the view is already gone.
        OkHttpUtil.getAsyn(getActivity(), "https://www.shop.example/api/goods/detail/" + commonId, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // The callback can arrive after onDestroyView has cleared view and the bound
                // fields; in that case it does nothing.
                if (view == null || tvLoading == null) {
                    return;
                }
                // The goodsDetail object must parse and hold at least one goods item, because
                // showDetail selects item 0; otherwise the empty state is shown.
                goodDetail = JsonUtil.toBean(data, "goodsDetail", GoodDetailVo.class);
                if (goodDetail == null || goodDetail.getGoodsList() == null || goodDetail.getGoodsList().isEmpty()) {
                    showEmpty();
                    return;
                }
                showDetail(data);
            }

            @Override
            public void fail(String msg) {
                super.fail(msg);
                // ButterKnife.unbind nulls tvLoading once the view is gone, so this check skips
                // the empty state for a destroyed view.
                if (tvLoading != null) {
                    showEmpty();
                }
            }

            @Override
            public void error(Call call, Exception e, int flag) {
                super.error(call, e, flag);
                if (tvLoading != null) {
                    showEmpty();
                }
            }
        });
    }

    private void showEmpty() {
        tvLoading.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.VISIBLE);
        tvEmptyTitle.setText(getString(R.string.goods_detail_empty_title));
        tvEmptyBody.setText(getString(R.string.goods_detail_empty_body));
        // The only action on the empty state finishes the host activity and leaves the detail
        // page.
        btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * Runs only with goodDetail parsed and its goods list non-empty. Every other section is read
     * from data by its own key, and a missing key leaves that section hidden or empty.
     */
    private void showDetail(String data) {
        tvLoading.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        // Raw JSON text of goodsDetail, used for fields read by key rather than taken from
        // GoodDetailVo.
        String detailJson = JsonUtil.toString(data, "goodsDetail");

        // 图片
        final ArrayList<String> images = JsonUtil.toBean(data, "imageList", new TypeToken<ArrayList<String>>() {
        }.getType());
        // With no images, the banner is left untouched.
        if (images != null && !images.isEmpty()) {
            bannerGoodImages.setImageResources(images, new ImageCycleView.ImageCycleViewListener() {
                @Override
                public void displayImage(String imageURL, ImageView imageView) {
                    LoadImage.loadRemoteImg(getActivity(), imageView, imageURL);
                }

                @Override
                public void onImageClick(int position, View imageView) {
                    // Opens the full image list at the tapped position.
                    BigPictureActivity.start(getActivity(), images, position);
                }
            }, true, true);
            bannerGoodImages.pushImageCycle();
        }

        tvGoodsNameID.setText(goodDetail.getGoodsName());
        tvGoodsJingleID.setText(goodDetail.getJingle());
        // The slogan line is hidden when it is empty, so no blank row remains.
        tvGoodsJingleID.setVisibility(TextUtils.isEmpty(goodDetail.getJingle()) ? View.GONE : View.VISIBLE);
        tvMinPrice.setText(ShopHelper.getPriceStringUnit(goodDetail.getAppPriceMin()));
        tvSales.setText(getString(R.string.goods_detail_sales, toText(detailJson, "goodsSaleNum")));
        tvPostage.setText(toText(detailJson, "freightText"));

        // 限时折扣倒计时（秒）
        String countDown = JsonUtil.toString(data, "promotionCountDown");
        // Example: "3725" gives 3725 seconds, which is above zero, so the discount bar shows and
        // CountDownHelper counts down in the four time views. A missing value gives 0 and hides
        // the bar.
        long seconds = TextUtils.isEmpty(countDown) ? 0 : Long.parseLong(countDown);
        if (seconds > 0) {
            clDiscount.setVisibility(View.VISIBLE);
            CountDownHelper.initCountDown2(tvDay, tvHour, tvMinute, tvSec, seconds);
        } else {
            clDiscount.setVisibility(View.GONE);
        }

        // 规格
        specAdapter.clear();
        specAdapter.addAll(goodDetail.getGoodsList());
        // The first spec is the default choice; the response callback has already checked that the
        // list is non-empty.
        selectedGoods = goodDetail.getGoodsList().get(0);
        showSelectedGoods();

        // 优惠券、店铺代金券
        List<MemberReceiveVo> coupons = JsonUtil.toBean(data, "couponList", new TypeToken<List<MemberReceiveVo>>() {
        }.getType());
        // A missing list becomes empty, so the loops, the visibility check and the dialogs never
        // see null.
        couponList = coupons == null ? new ArrayList<MemberReceiveVo>() : coupons;
        List<VoucherTemplateVo> vouchers = JsonUtil.toBean(data, "voucherList", new TypeToken<List<VoucherTemplateVo>>() {
        }.getType());
        voucherList = vouchers == null ? new ArrayList<VoucherTemplateVo>() : vouchers;
        fblVoucher.removeAllViews();
        // Only coupons get tags, each showing its limit-amount text; store vouchers appear only in
        // the dialog.
        for (MemberReceiveVo coupon : couponList) {
            TextView tag = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.flow_tag_item, fblVoucher, false);
            tag.setText(coupon.getSearchCouponActivityVo().getLimitAmountText());
            fblVoucher.addView(tag);
        }
        // The row hides only when both lists are empty. For example, 0 coupons and 2 vouchers
        // keeps it visible, with no tags in it.
        llGetVoucher.setVisibility(couponList.isEmpty() && voucherList.isEmpty() ? View.GONE : View.VISIBLE);

        // 促销
        List<Conform> conforms = JsonUtil.toBean(data, "conformList", new TypeToken<List<Conform>>() {
        }.getType());
        conformList = conforms == null ? new ArrayList<Conform>() : conforms;
        if (conformList.isEmpty()) {
            llPromotionType.setVisibility(View.GONE);
        } else {
            llPromotionType.setVisibility(View.VISIBLE);
            // Only the first promotion's name is shown inline; the promotion dialog lists all of
            // them.
            tvPromotionDesc.setText(conformList.get(0).getConformName());
        }

        // 产区、配餐
        String area = toText(detailJson, "productionArea");
        // toText turns a missing area into an empty string, which hides the row.
        llProductionArea.setVisibility(TextUtils.isEmpty(area) ? View.GONE : View.VISIBLE);
        tvProduct.setText(area);
        tvProductContent.setText(toText(detailJson, "productionAreaDesc"));
        String dish = toText(detailJson, "dish");
        groupDish.setVisibility(TextUtils.isEmpty(dish) ? View.GONE : View.VISIBLE);
        tvDish.setText(dish);

        // 属性
        List<AttrVoList> attrs = JsonUtil.toBean(data, "attrVoList", new TypeToken<List<AttrVoList>>() {
        }.getType());
        // If the attributes are absent, rvList keeps no adapter and shows nothing.
        if (attrs != null) {
            rvList.setAdapter(new GoodsDetailListAdapter(getActivity(), attrs));
        }

        // 手机端图文详情
        String mobileBody = toText(detailJson, "mobileBody");
        if (!TextUtils.isEmpty(mobileBody)) {
            // The body is loaded as inline HTML with a null base URL, so only absolute URLs inside
            // it resolve.
            wvImg.loadDataWithBaseURL(null, mobileBody, "text/html", "utf-8", null);
        }

        // 评价
        List<GoodsEvaluate> evaluates = JsonUtil.toBean(data, "goodsEvaluateList", new TypeToken<List<GoodsEvaluate>>() {
        }.getType());
        // These two lists are looked up by id rather than bound, and they get new adapters each
        // time showDetail runs.
        RecyclerView rvEvaluate = view.findViewById(R.id.rvEvaluate);
        rvEvaluate.setLayoutManager(new LinearLayoutManager(getActivity()));
        EvaluateAdapter evaluateAdapter = new EvaluateAdapter(getActivity());
        rvEvaluate.setAdapter(evaluateAdapter);
        // A missing list becomes empty, so the adapter always receives a non-null list.
        evaluateAdapter.setDatas(evaluates == null ? new ArrayList<GoodsEvaluate>() : evaluates);

        // 猜你喜欢
        List<GoodsLiteVo> guessLike = JsonUtil.toBean(data, "guessLikeList", new TypeToken<List<GoodsLiteVo>>() {
        }.getType());
        RecyclerView rvGuessLike = view.findViewById(R.id.rvGuessLike);
        rvGuessLike.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        GoodsGuessLikeAdapter guessLikeAdapter = new GoodsGuessLikeAdapter();
        rvGuessLike.setAdapter(guessLikeAdapter);
        if (guessLike != null) {
            guessLikeAdapter.addAll(guessLike);
        }
        guessLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // Opens a new detail page for the tapped item's commonId.
                ShopHelper.gotoGoodDetailsActivity(getActivity(), ((GoodsLiteVo) adapter.getItem(position)).getCommonId());
            }
        });
    }

    /**
     * Turns a missing key into an empty string, so TextUtils.isEmpty and setText never receive
     * null from this path.
     */
    private static String toText(String json, String key) {
        String s = JsonUtil.toString(json, key);
        return s == null ? "" : s;
    }

    /**
     * 当前选中的规格商品
     */
    private void showSelectedGoods() {
        // Shows the chosen spec's price and marks that spec in the grid by its goods id.
        tvSalePrice.setText(ShopHelper.getPriceStringUnit(selectedGoods.getAppPrice0()));
        specAdapter.setId(selectedGoods.getGoodsId());
    }

    /**
     * 规格选择：isBuy 为 true 时立即购买，否则加入购物车
     */
    public void showSpecDialog(boolean isBuy) {
        // Ignored until the detail has loaded, since the dialog needs both the detail and a
        // selected spec.
        if (goodDetail == null || selectedGoods == null) {
            return;
        }
        // The quantity and pre-order map last reported by an earlier dialog are handed to this new
        // one.
        new GoodDetailsSpecDialog(getActivity(), isBuy, goodDetail, preGoodsMap, selectedGoods, allGoodsNum).show();
    }

    /**
     * Null until the detail JSON has been parsed; the host activity passes it to the service chat.
     */
    public GoodDetailVo getGoodDetail() {
        return goodDetail;
    }

    /**
     * 规格弹窗回传的选中商品、数量、预购数据
     */
    public void onEventMainThread(GoodBusBean goodBusBean) {
        // onEventMainThread is this EventBus's name for main-thread delivery, so widgets can be
        // updated here. Each flag fixes the payload type cast below.
        if (GoodBusBean.SelectedGoods.equals(goodBusBean.getFlag())) {
            selectedGoods = (Goods) goodBusBean.getObj();
            showSelectedGoods();
        } else if (GoodBusBean.GoodNum.equals(goodBusBean.getFlag())) {
            // The Integer payload is unboxed into the int field.
            allGoodsNum = (Integer) goodBusBean.getObj();
        } else if (GoodBusBean.GoodPreHashMap.equals(goodBusBean.getFlag())) {
            preGoodsMap = (HashMap<Integer, PreGoods>) goodBusBean.getObj();
        }
    }

    /**
     * tvMore toggles the production area in place; the other rows open bottom dialogs built from
     * the lists that showDetail stored.
     */
    @OnClick({R.id.llGetVoucher, R.id.llGoodDiscount, R.id.llPromotionType, R.id.tvMore})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llGetVoucher:
                showCouponDialog();
                break;
            case R.id.llGoodDiscount:
            case R.id.llPromotionType:
                showPromotionDialog();
                break;
            case R.id.tvMore:
                // Each tap flips the state; the arrow turns to 180 degrees when open and back to 0
                // when closed.
                isProductOpen = !isProductOpen;
                clProductContent.setVisibility(isProductOpen ? View.VISIBLE : View.GONE);
                ivUp.setRotation(isProductOpen ? 180 : 0);
                break;
        }
    }

    /**
     * 领取优惠券、店铺代金券
     */
    private void showCouponDialog() {
        // Built fresh on every tap from couponList and voucherList as they stand, and shown at the
        // bottom of the screen.
        Dialog dialog = new Dialog(getActivity(), R.style.CommonDialog);
        dialog.setContentView(R.layout.dialog_goods_detail_coupon);
        ((ListView) dialog.findViewById(R.id.lvCoupon)).setAdapter(new VoucherAdapter(getActivity(), couponList, R.layout.viewholder_voucher));
        ((ListView) dialog.findViewById(R.id.lvVoucher)).setAdapter(new VoucherVoAdapter(getActivity(), voucherList, R.layout.viewholder_voucher));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * Lists every promotion in conformList, which is empty before loading.
     */
    private void showPromotionDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.CommonDialog);
        dialog.setContentView(R.layout.dialog_goods_detail_promotion);
        RecyclerView rv = dialog.findViewById(R.id.rvPromotion);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        PromotionAdapter promotionAdapter = new PromotionAdapter();
        rv.setAdapter(promotionAdapter);
        promotionAdapter.addAll(conformList);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * 电脑版详情
     */
    @OnClick(R.id.god_pc_detail)
    public void pcClick() {
        // Passes the same commonId under the literal key commonId.
        Intent intent = new Intent(getActivity(), GoodComputerDetailActivity.class);
        intent.putExtra("commonId", commonId);
        startActivity(intent);
    }

    /**
     * 回到顶部
     */
    @OnClick(R.id.top_btn)
    public void tabClick(View v) {
        ((NestedScrollView) view.findViewById(R.id.svGoodDetail)).smoothScrollTo(0, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the late-callback checks in loadGoodsDetail rely
        // on.
        ButterKnife.unbind(this);
        // The check makes sure unregister runs only for an instance that is actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cleared so that a response arriving after this point returns early.
        view = null;
    }
}
