/*
 * Builds one order-confirmation card per chain entry inside the given LinearLayout, filling goods
 * rows, the chain total, a delivery-time picker and a buyer-message field. Callers set the data
 * first: setDatas (which appends one BuyChainStepPrice per entry to the static
 * Global.buyChainStepPrices), setBuyChainCalcVos and setTakeTimeList, and only then call process.
 * process pairs datas, buyChainCalcVos and Global.buyChainStepPrices by the same index, so the
 * three lists must line up from position 0. Each chain's BuyChainStepPrice is shared state:
 * process writes totals into it, and the message watcher and the delivery-time dialog receive that
 * same object.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ypy.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.BuyChainCalcVo;
import net.selrozo.b2b2c.android.bean.BuyChainGoodsSpuVo;
import net.selrozo.b2b2c.android.bean.BuyChainGoodsVo;
import net.selrozo.b2b2c.android.bean.BuyChainStepPrice;
import net.selrozo.b2b2c.android.bean.BuyChainTakeTime;
import net.selrozo.b2b2c.android.bean.BuyChainTakeTimeSelectedBean;
import net.selrozo.b2b2c.android.bean.BuyChainVo;
import net.selrozo.b2b2c.android.bean.BuyStepPrice;
import net.selrozo.b2b2c.android.bean.BuyStoreVo;
import net.selrozo.b2b2c.android.bean.CartBundlingVo;
import net.selrozo.b2b2c.android.bean.VoucherVo;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.CommonAdapter;
import net.selrozo.b2b2c.android.common.adapter.ViewHolder;
import net.selrozo.b2b2c.android.custom.dialog.OrderTakeTimeDialog;
import net.selrozo.b2b2c.android.ui.buy.BuyStepBus;
import net.selrozo.b2b2c.android.util.Global;
import net.selrozo.b2b2c.android.util.LoadImage;

public class BuyChainDataHelper {
    private List<BuyChainVo> datas;//商品数据
    private Context context;
    private String monetary_unit;//货币单位
    private List<Integer> noGoodsList;//没库存的商品列表
    private LinearLayout llStoreData;//多店铺容器

    /**
     * Must be non-null before process; it is searched once per chain for the selected title and
     * copied into that chain's dialog list.
     */
    private ArrayList<BuyChainTakeTime> takeTimeList;//配送时间集合
    private ArrayList<String> invoiceContentList;//获取发票内容
    /**
     * Read by index alongside datas in process, so it needs at least as many entries as datas or
     * get(i) throws.
     */
    private List<BuyChainCalcVo> buyChainCalcVos;
    private int areaId;

    public void setNoGoodsList(List<Integer> noGoodsList) {
        this.noGoodsList = noGoodsList;
    }

    /**
     * Adds entries in the same order as datas, but only adds: entries already in the global list
     * stay, and process reads positions 0 to datas.size()-1.
     */
    public void setDatas(List<BuyChainVo> datas) {
        this.datas = datas;
        for (BuyChainVo buyChainVo : datas) {
            BuyChainStepPrice buyChainStepPrice = new BuyChainStepPrice();
            buyChainStepPrice.setChainId(buyChainVo.getChainId());
            Global.buyChainStepPrices.add(buyChainStepPrice);
        }

    }


    public void setBuyChainCalcVos(List<BuyChainCalcVo> buyChainCalcVos) {
        this.buyChainCalcVos = buyChainCalcVos;
    }

    /**
     * 初始化配送时间
     *
     * @param takeTimeList
     */
    public void setTakeTimeList(ArrayList<BuyChainTakeTime> takeTimeList) {
        this.takeTimeList = takeTimeList;
    }

    /**
     * 获取发票内容
     *
     * @param invoiceContentList
     */
    public void setInvoiceContentList(ArrayList<String> invoiceContentList) {
        this.invoiceContentList = invoiceContentList;
    }

    /**
     * 设置区域ID
     *
     * @param areaId
     */
    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    /**
     * 多店铺容器添加数据构造方法
     *
     * @param context
     * @param llStoreData
     */
    public BuyChainDataHelper(Context context, LinearLayout llStoreData) {
        this.context = context;
        this.llStoreData = llStoreData;
        monetary_unit = context.getResources().getString(R.string.monetary_unit);
    }

    /**
     * 开始绘制
     *
     * @param isFirst
     */
    public void process(boolean isFirst) {
        // Each call appends new cards to llStoreData without removing existing ones. With isFirst
        // true the delivery time is reset to none (-1) and the message is copied from the calc
        // data; with false, the takeId and message already held in the step price are kept and
        // shown again.
        for (int i = 0; i < datas.size(); i++) {
            AddViewHolder holder = new AddViewHolder(context, R.layout.recyclerview_buystep_store_item);
            //将该ViewHolder对于的视图添加到容器中去
            llStoreData.addView(holder.getCustomView());
            BuyChainVo buyChainVo = datas.get(i);
            // The same i indexes datas, buyChainCalcVos and the global step-price list, so the
            // three must describe the same chain at each position.
            final BuyChainCalcVo buyChainCalcVo = buyChainCalcVos.get(i);
            final BuyChainStepPrice buyChainStepPrice = Global.buyChainStepPrices.get(i);
            LinearLayout llspu = holder.getView(R.id.llSpu);
            // Clears any children the inflated layout already holds, so only the goods bound next
            // are shown.
            llspu.removeAllViews();

            //设置店铺名
            holder.setText(R.id.tvStoreName, buyChainVo.getChainName());
            bindSpuData(llspu, buyChainVo.getBuyChainGoodsSpuVoList());


            //运费
            final TextView tvFreight = holder.getView(R.id.tvFreight);
            //总价
            final TextView tvStoreAll = holder.getView(R.id.tvStoreAll);
            //给商家的留言
            final EditText etStoreMsg = holder.getView(R.id.etStoreMsg);
            //配送日期
            final TextView tvDeliveryTime = holder.getView(R.id.tvDeliveryTime);
            // Chain id, invoice flag and chain total are rewritten on every call, whether isFirst
            // is true or false.
            buyChainStepPrice.setChainId(buyChainVo.getChainId());
            buyChainStepPrice.setInvoice(false);
            buyChainStepPrice.setStoreMoneyAll(buyChainVo.getBuyItemAmount());
            if (isFirst) {
                buyChainStepPrice.setTakeId(-1);
                buyChainStepPrice.setReceiverMessage(buyChainCalcVo.getReceiverMessage());

            }

            // A takeId of -1 means nothing is chosen yet. Otherwise the matching title is shown:
            // with takeId 3 and a list whose ids are 1 and 3, the second title is used. If no id
            // matches, the text is left unchanged.
            if (buyChainStepPrice.getTakeId() != -1) {
                for (int j = 0; j < takeTimeList.size(); j++) {
                    if (buyChainStepPrice.getTakeId() == takeTimeList.get(j).getTakeId()) {
                        tvDeliveryTime.setText(takeTimeList.get(j).getTitle());
                        break;
                    }
                }
            } else {
                // Prompt text shown while no delivery time is chosen.
                tvDeliveryTime.setText(context.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_buy_buystepchain1activity3));
            }
            //计算价格并显示
            setStorePrice(tvStoreAll, tvFreight, buyChainStepPrice);

            //获取留言并保存
            getMsgAndSend(buyChainVo.getChainId(), etStoreMsg, buyChainStepPrice);
            // The watcher is attached before this setText, so setting the text also fires
            // afterTextChanged: the message is written back unchanged, and a null one is stored as
            // empty.
            etStoreMsg.setText(buyChainStepPrice.getReceiverMessage());
            //配送时间
            TextView tvDeliveryTimeTitle = holder.getView(R.id.tvDeliveryTimeTitle);
            tvDeliveryTimeTitle.setText(context.getResources().getString(R.string.layout_buy_chain_step1_view5));

            // Marks as selected the entry whose takeId equals the chain's current takeId. The
            // flags are fixed when process runs, and the same list is handed to the dialog on
            // every tap of this card.
            final List<BuyChainTakeTimeSelectedBean> buyChainTakeTimeSelectedBeanList = new ArrayList<>();
            for (int j = 0; j < takeTimeList.size(); j++) {
                BuyChainTakeTimeSelectedBean buyChainTakeTimeSelectedBean = new BuyChainTakeTimeSelectedBean();
                buyChainTakeTimeSelectedBean.setBuyChainTakeTime(takeTimeList.get(j));
                if (buyChainStepPrice.getTakeId() == takeTimeList.get(j).getTakeId()) {
                    buyChainTakeTimeSelectedBean.setSelected(true);
                } else {
                    buyChainTakeTimeSelectedBean.setSelected(false);
                }
                buyChainTakeTimeSelectedBeanList.add(buyChainTakeTimeSelectedBean);
            }


            RelativeLayout rlDeliveryTime = holder.getView(R.id.rlDeliveryTime);
            rlDeliveryTime.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The dialog is given the same BuyChainStepPrice object that sits in
                    // Global.buyChainStepPrices, not a copy made here.
                    OrderTakeTimeDialog dialog = new OrderTakeTimeDialog(context, buyChainStepPrice);
                    dialog.show();
                    dialog.setDatas(buyChainTakeTimeSelectedBeanList);
                }
            });

            // The discount, store, VAT and fee rows of the shared store-item layout are hidden on
            // every chain card.
            RelativeLayout rlStoreDiscount = holder.getView(R.id.rlStoreDiscount);
            rlStoreDiscount.setVisibility(View.GONE);

            RelativeLayout rlStore = holder.getView(R.id.rlStore);
            rlStore.setVisibility(View.GONE);

            RelativeLayout rlAllowVat = holder.getView(R.id.rlAllowVat);
            rlAllowVat.setVisibility(View.GONE);

            RelativeLayout rlFee = holder.getView(R.id.rlFee);
            rlFee.setVisibility(View.GONE);

        }
    }


    @Deprecated
    private void showVouchers2(final BuyStoreVo buyStoreVo, final TextView tvVoucherName, final TextView tvStoreAll, final TextView tvFreight, final BuyStepPrice buyStepPrice) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.follow_bottom_dialog, null);
        ListView listView = view.findViewById(R.id.llChoosens);

        dialog.setView(view);
        dialog.show();

        // The adapter is attached after show; the list view already belongs to the dialog's view,
        // so rows fill in once the adapter is set.
        listView.setAdapter(new CommonAdapter<VoucherVo>(context, buyStoreVo.getVoucherVoList(), R.layout.follow_botton_dialog_item) {

            @Override
            public void convert(ViewHolder holder, final VoucherVo voucherVo) {
                Button btnSortView = holder.getView(R.id.btnSortView);
                // Button text joins title, spend limit, price, start time and end time, with
                // resource strings between them.
                btnSortView.setText(voucherVo.getVoucherTitle() + context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_buychaindatahelper17) + voucherVo.getLimitAmount() + context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_buychaindatahelper18) + voucherVo.getPrice() + context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_buychaindatahelper19) + voucherVo.getStartTime() + context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_buychaindatahelper20) + voucherVo.getEndTime());
                btnSortView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * For each bundle, adds a header view showing the group count and bundle total, then one row
     * per item in the bundle. The header goes into llspu before its items, so every bundle's goods
     * follow their own header.
     */
    private void bindBundlingData(LinearLayout llspu, List<CartBundlingVo> cartBundlingVoList) {
        for (int i = 0; i < cartBundlingVoList.size(); i++) {
            AddViewHolder bundlingHolder = new AddViewHolder(context, R.layout.buy_step1_bundling_header);
            llspu.addView(bundlingHolder.getCustomView());
            //活动标题,每个活动一个View
            CartBundlingVo cartBundlingVo = cartBundlingVoList.get(i);
            int buyNum = cartBundlingVo.getBuyNum();
            //组数
            bundlingHolder.setText(R.id.tvBundlingCount, new StringBuilder().append(context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_buychaindatahelper21)).append(buyNum).toString());
            //总价
            bundlingHolder.setText(R.id.tvBundlingPrice, ShopHelper.getPriceStringUnit(cartBundlingVo.getItemAmount()));
            List<CartBundlingVo.BuyBundlingItemVoListBean> buyBundlingItemVoList = cartBundlingVo.getBuyBundlingItemVoList();

            for (int j = 0; j < buyBundlingItemVoList.size(); j++) {
                //每一件商品
                final CartBundlingVo.BuyBundlingItemVoListBean goodsBean = buyBundlingItemVoList.get(j);
                AddViewHolder viewHolder = new AddViewHolder(context, R.layout.cart_bundling_item_goods_buy);
                final ImageView ivGoodsImage = viewHolder.getView(R.id.ivGoodsImage);
                viewHolder.getView(R.id.llContainer).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShopHelper.gotoGoodDetailsActivity(BuyChainDataHelper.this.context, goodsBean.getCommonId());
                    }
                });
                LoadImage.loadRemoteImg(context, ivGoodsImage, goodsBean.getImageSrc());

                viewHolder.setText(R.id.tvGoodsName, goodsBean.getGoodsName());
                //规格
                TextView tvGoodsSpec = viewHolder.getView(R.id.tvGoodsSpec);
                tvGoodsSpec.setText(goodsBean.getGoodsFullSpecs());
                //价格
                TextView tvGoodsPrice = viewHolder.getView(R.id.tvGoodsPrice);
                // Appends the unit after the price in grey via Html.fromHtml; with unit "kg" the
                // row reads the price followed by a grey "/kg".
                String price = ShopHelper.getPriceStringUnit(goodsBean.getAppPrice0());
                Spanned spanned = Html.fromHtml(price + "<font color=\"#7F7F7F\">" + "/" + goodsBean.getUnitName() + "</font>");
                tvGoodsPrice.setText(spanned);
                //赠品,只显示第一个
                View llGift = viewHolder.getView(R.id.llGift);
                final List<CartBundlingVo.BuyBundlingItemVoListBean.GiftVoListBean> giftVoList = goodsBean.getGiftVoList();
                // A null or empty gift list hides the gift row; otherwise only the first gift's
                // name, specs and count are shown.
                if (giftVoList == null || giftVoList.size() == 0) {
                    llGift.setVisibility(View.GONE);
                } else {
                    llGift.setVisibility(View.VISIBLE);
                    TextView tvGiftName = viewHolder.getView(R.id.tvGiftName);
                    CartBundlingVo.BuyBundlingItemVoListBean.GiftVoListBean giftVoListBean = giftVoList.get(0);
                    tvGiftName.setText(giftVoListBean.getGoodsName());
                    TextView tvGiftNum = viewHolder.getView(R.id.tvGiftNum);
                    tvGiftNum.setText(giftVoListBean.getGoodsFullSpecs() + "x" + giftVoListBean.getGiftNum());
                }
                llspu.addView(viewHolder.getCustomView());
            }
        }
    }

    /**
     * For each SPU, inflates a row, sets image and name (both open the goods detail page by
     * commonId), fills its SKU rows, and then appends it to llspu, so SPUs appear in list order.
     */
    private void bindSpuData(LinearLayout llspu, List<BuyChainGoodsSpuVo> buyChainGoodsSpuVos) {

        for (final BuyChainGoodsSpuVo buyChainGoodsSpuVo : buyChainGoodsSpuVos) {
            //绑定spu数据
            AddViewHolder spuHolder = new AddViewHolder(context, R.layout.recyclerview_buystep_spu_item);

            spuHolder.setImage(R.id.ivSpuImage, buyChainGoodsSpuVo.getImageSrc())
                    .setText(R.id.tvSpuName, buyChainGoodsSpuVo.getGoodsName());
            spuHolder.setOnClickListener(R.id.ivSpuImage, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ShopHelper.gotoGoodDetailsActivity(context, buyChainGoodsSpuVo.getCommonId());
                }
            });
            spuHolder.setOnClickListener(R.id.tvSpuName, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ShopHelper.gotoGoodDetailsActivity(context, buyChainGoodsSpuVo.getCommonId());
                }
            });
            //获取加入该布局的sku容器
            LinearLayout llSkuItem = spuHolder.getView(R.id.llSkuItem);
            // Removes whatever the inflated layout already holds in the SKU container before the
            // SKU rows are added.
            llSkuItem.removeAllViews();
            //绑定sku数据
            bindSkuData(llSkuItem, buyChainGoodsSpuVo.getBuyChainGoodsVoList());
            llspu.addView(spuHolder.getCustomView());
        }
    }

    private void bindSkuData(LinearLayout llSkuItem, List<BuyChainGoodsVo> goodsVos) {

        // Each SKU row shows its specs (or a fallback resource string when they are empty), the
        // quantity as "x" plus the count, the unit price, and a line total computed as price times
        // buyNum. With price 12.50 and buyNum 3, the total is 37.50. new BigDecimal(int) makes the
        // multiply exact.
        for (BuyChainGoodsVo buyChainGoodsVo : goodsVos) {
            AddViewHolder skuHolder = new AddViewHolder(context, R.layout.recyclerview_buystep_sku_item);
            skuHolder.setText(R.id.tvSkuSpec, Common.isEmpty(buyChainGoodsVo.getGoodsFullSpecs()) ? context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_buychaindatahelper22) : buyChainGoodsVo.getGoodsFullSpecs())
                    .setText(R.id.tvSkuNum, "x" + buyChainGoodsVo.getBuyNum())
                    .setText(R.id.tvSkuPrice, context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_buychaindatahelper23) + ShopHelper.getPriceStringUnit
                            (buyChainGoodsVo.getGoodsPrice()))
                    .setText(R.id.tvAllPrice, ShopHelper.getPriceStringUnit(
                            buyChainGoodsVo.getGoodsPrice().multiply(new BigDecimal(buyChainGoodsVo.getBuyNum()))));

            llSkuItem.addView(skuHolder.getCustomView());
        }
    }

    /**
     * 计算价格并显示
     *
     * @param tvStoreAll        店铺总价
     * @param tvFreight         运费
     * @param buyChainStepPrice 价格数据
     */
    private void setStorePrice(final TextView tvStoreAll, TextView tvFreight, final BuyChainStepPrice buyChainStepPrice) {


        // The resource string is a format pattern that takes the formatted total; Html.fromHtml
        // lets that pattern carry markup.
        tvStoreAll.setText(Html.fromHtml(String.format(context.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_buychaindatahelper26), ShopHelper.getPriceStringUnit
                (buyChainStepPrice.getStoreMoneyAll()))));
    }

    /**
     * @param storeId      店铺id
     * @param buyStepPrice 价格类
     */
    private void sendPriceToBuyStep1Activity(final int storeId, BuyStepPrice buyStepPrice) {
        HashMap<String, Object> storePrice = new HashMap<>();
        storePrice.put(BuyStepBus.STOREID, storeId);
        storePrice.put(BuyStepBus.ALL, buyStepPrice);
        EventBus.getDefault().post(new BuyStepBus(BuyStepBus.FLAG_STOREPRICE, storePrice));
    }

    /**
     * 获取留言并保存到价格数据中
     *
     * @param chainId
     * @param etChainMsg
     * @param buyChainStepPrice
     */
    private void getMsgAndSend(final int chainId, EditText etChainMsg, final BuyChainStepPrice buyChainStepPrice) {

        // Every edit overwrites receiverMessage with the full current text. Each call adds another
        // watcher to the EditText; process passes a newly inflated field each time, so each field
        // gets one.
        etChainMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A cleared field clears the stored message too.
                buyChainStepPrice.setReceiverMessage(s.toString());
            }
        });
    }

}
