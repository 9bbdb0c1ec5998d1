/*
 * Binds shopping cart items to rows and keeps each row's quantity in step with the server. convert
 * fills a row's text and image and restores its check from mCheckStates, keyed by cart id. It then
 * calls setGoodsType for the stock status and quantity controls, calls setPromotion for the
 * promotion banner, and starts a countdown. Quantity changes from the +/- buttons or from typed
 * input go through commonNumEdit. It posts the new amount and, on success, stores it on the item,
 * reruns setPromotion and setGoodsType on the same holder, and posts a BUYDATA event. The host
 * supplies rules with setRule, toggles edit mode, sets or clears checks, and stops countdowns with
 * cancelAllTimers.
 */
package net.selrozo.b2b2c.android.adapter;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ypy.eventbus.EventBus;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.base.EventObj;
import net.selrozo.b2b2c.android.bean.CartItemVo;
import net.selrozo.b2b2c.android.bean.FullDiscMap;
import net.selrozo.b2b2c.android.bean.FullDiscountCondition;
import net.selrozo.b2b2c.android.bean.MarkupDiscMap;
import net.selrozo.b2b2c.android.bean.MarkupDiscount;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.CountDownHelper;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.ToastGravity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.GlideRoundTransform;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

import org.json.JSONObject;

/**
 * 购物车适配器
 */

public class CartGoodsAdapter extends BaseQuickAdapter<CartItemVo, BaseViewHolder> {

    /**
     * In edit mode, rows whose stock or status is 0 cannot be checked through their box; see
     * convert.
     */
    private boolean isEdit;
    private MyShopApplication application;
    /**
     * Checked rows by cart id; an unchecked row is either absent or stored as false, and both read
     * as false.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();
    /**
     * Full-reduction rules by promotion id, read when a row with promotion type 8 is bound;
     * replaced as a whole by setRule.
     */
    private HashMap<Integer, FullDiscMap> fullDiscMapHashMap = new HashMap<>();
    /**
     * Markup rules by promotion id, read for promotion type 9.
     */
    private HashMap<Integer, MarkupDiscMap> markupDiscountMap = new HashMap<>();

    //已启动的倒计时器
    private SparseArray<CountDownTimer> timerArray = new SparseArray<>();


    public CartGoodsAdapter() {
        super(R.layout.cart_sku_list_item_finish, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CartItemVo item) {//获取条目数据
        //赋值
        //名称，规格，价格
        helper.setText(R.id.tvGoodsName, item.getGoodsName())
                .setText(R.id.tvSkuSpec, Common.isEmpty(item.getGoodsFullSpecs()) ? mContext.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_home_cartshowfragment2) : item.getGoodsFullSpecs())
                .setText(R.id.tvPrice, "¥" + ShopHelper.getPriceString(item.getAppPrice0()))
                .addOnClickListener(R.id.tvGoodsName)
                .addOnClickListener(R.id.btnSpuSelect)
                .addOnClickListener(R.id.clDiscount)
                .addOnClickListener(R.id.ivGoodsImage);
        //可用问题(失效)
        setGoodsType(helper, item);
        //商品图片
        Glide.with(mContext).load(item.getImageSrc()).override(500, 500).bitmapTransform(new GlideRoundTransform(mContext)).into((ImageView) helper.getView(R.id.ivGoodsImage));
        //选择按钮控件
        final CheckBox cb = helper.getView(R.id.btnSpuSelect);
        // The listener of the item this row showed before is dropped first, so setting the state
        // below does not change that item's check.
        cb.setOnCheckedChangeListener(null);
        // In edit mode an item out of stock (storage 0) or invalid (status 0) is forced unchecked,
        // and its listener undoes any tap, so this box never adds it to mCheckStates.
        if (isEdit && (item.getGoodsStorage() == 0 || item.getGoodsStatus() == 0)) {
            cb.setChecked(false);
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChoose) {
                    cb.setChecked(false);
                }
            });
        } else {
            // The stored state is applied before the new listener is attached, because the
            // CheckBox is reused across items.
            cb.setChecked(mCheckStates.get(item.getCartId(), false));
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChoose) {
                    // Unchecking deletes the entry rather than storing false; both read as false
                    // when the row is bound again.
                    if (isChoose) {
                        mCheckStates.put(item.getCartId(), true);
                    } else {
                        mCheckStates.delete(item.getCartId());
                    }
                    // The box is set again from the map, so the view shows what mCheckStates
                    // holds.
                    cb.setChecked(mCheckStates.get(item.getCartId(), false));
                }
            });
        }
        //促销逻辑
        setPromotion(helper, item);
        //倒计时
        if (helper.getCountDownTimer() != null) {
            helper.getCountDownTimer().cancel(); //recycleView的task重用情况，防止数据错乱
        }
        final TextView tvDay = helper.getView(R.id.tvDay);
        final TextView tvHour = helper.getView(R.id.tvHour);
        final TextView tvMinute = helper.getView(R.id.tvMinute);
        final TextView tvSec = helper.getView(R.id.tvSec);
        // Length is the remaining promotion seconds plus 300 ms, so the first tick shows the full
        // count: with 90 seconds left, 90300 ms gives 90300 / 1000 = 90 rather than 89.
        CountDownTimer countDownTimer = new CountDownTimer(item.getPromotionCountDownTime() * 1000L + 300L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountDownHelper.initCountDown2(tvDay, tvHour, tvMinute, tvSec, millisUntilFinished / 1000L);
            }

            @Override
            public void onFinish() {
            }
        }.start();
        helper.setCountDownTimer(countDownTimer);
        // Each started timer is kept by its hash code, so cancelAllTimers can also stop timers
        // that no holder refers to any more.
        timerArray.put(helper.getCountDownTimer().hashCode(), helper.getCountDownTimer());

    }

    /**
     * 商品状态：有效、失效、库存不足
     */
    private void setGoodsType(BaseViewHolder helper, CartItemVo item) {
        // Status 0 takes priority over stock: such a row gets the cart13 label and grey text
        // whatever its stock. Otherwise the row gets normal colours, and the cart12 label only
        // when storage is 0.
        if (item.getGoodsStatus() == 0) {//失效
            helper.setGone(R.id.tvEmpty, true)
                    .setText(R.id.tvEmpty, mContext.getString(R.string.cart13))
                    .setTextColor(R.id.tvGoodsName, ContextCompat.getColor(mContext, R.color.text_color_gray))
                    .setTextColor(R.id.tvSkuSpec, ContextCompat.getColor(mContext, R.color.text_color_gray))
                    .setTextColor(R.id.tvPrice, ContextCompat.getColor(mContext, R.color.text_color_gray));
        } else {
            helper.setTextColor(R.id.tvGoodsName, ContextCompat.getColor(mContext, R.color.text_color))
                    .setTextColor(R.id.tvSkuSpec, ContextCompat.getColor(mContext, R.color.edittext_hint))
                    .setTextColor(R.id.tvPrice, ContextCompat.getColor(mContext, R.color.search_tab));
            if (item.getGoodsStorage() == 0) {//库存不足
                helper.setGone(R.id.tvEmpty, true)
                        .setText(R.id.tvEmpty, mContext.getString(R.string.cart12));
            } else {
                helper.setGone(R.id.tvEmpty, false);
            }
        }

        //设置按钮加减及输入框
        final EditText etNum = helper.getView(R.id.tvAppCommonCount);
        final TextView minus = helper.getView(R.id.btnAppCommonMinus);
        final TextView add = helper.getView(R.id.btnAppCommonAdd);
        // The watcher of the previous bind is detached first, so rewriting the field sends no edit.
        etNum.removeTextChangedListener((TextWatcher) etNum.getTag());
        //初始化加减按钮
        etNum.setText(item.getBuyNum() + "");
        // The cursor is put after the last digit so typing appends to the shown amount.
        etNum.setSelection(etNum.getText().length());

        // commonNumEdit reads this field, and it is always set by then, because that method is
        // only reached from listeners attached further down this method.
        application = MyShopApplication.getInstance();

        // Only items that are in stock and valid get enabled +/- buttons; the others are disabled.
        if (item.getGoodsStorage() != 0 && item.getGoodsStatus() != 0) {
            minus.setEnabled(true);
            add.setEnabled(true);
            minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field changes at once, but item.buyNum changes only when the server
                    // accepts, so taps before the reply count from the old amount. At buyNum 1
                    // only the toast appears and nothing is sent.
                    if (item.getBuyNum() > 1) {//大于就修改
                        etNum.setText(String.valueOf(item.getBuyNum() - 1));
                        commonNumEdit(helper, item, item.getBuyNum() - 1);
                    } else {
                        TToast.showShort(mContext, mContext.getResources().getString(R.string.net_selrozo_b2b2c_android_ui_home_cartshowfragment3));
                    }
                }
            });
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example with storage 5: at buyNum 4 a tap sends 5. At buyNum 5 it shows the
                    // stock toast, re-sends 5 and resets the field to 5.
                    if (item.getBuyNum() < item.getGoodsStorage()) {
                        etNum.setText(String.valueOf(item.getBuyNum() + 1));
                        commonNumEdit(helper, item, item.getBuyNum() + 1);
                    } else {//已经与库存一致
                        ToastGravity.showShort(mContext, mContext.getResources().getString(R.string.goods_storage_null));
                        commonNumEdit(helper, item, item.getGoodsStorage());
                        etNum.setText(String.valueOf(item.getGoodsStorage()));
                        etNum.setSelection(etNum.getText().length());
                    }
                }
            });
        } else {
            minus.setEnabled(false);
            add.setEnabled(false);
        }

        //输入框获得焦点时才监听输入变化并修改数量
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String strNum = String.valueOf(s);
                // An emptied field or a lone "0" is rewritten to 1, and 1 is sent.
                if (Objects.equals(strNum, "0") || TextUtils.isEmpty(strNum)) {
                    etNum.setText("1");
                    commonNumEdit(helper, item, 1);
                    etNum.setSelection(etNum.getText().length());
                } else {//识别输入
                    int num;
                    try {
                        num = Integer.parseInt(strNum);
                    } catch (NumberFormatException e) {// too long for an int: above any stock
                        num = Integer.MAX_VALUE;
                    }
                    // The accepted quantity written back (setGoodsType) is not sent again.
                    if (num == item.getBuyNum()) return;
                    // Example with storage 10: typing "7" sends 7 as it is. Typing "12" sends 10,
                    // rewrites the field to "10" and shows the stock toast. An overflowing string
                    // becomes Integer.MAX_VALUE and is capped in the same way.
                    if (num <= item.getGoodsStorage()) {//小于等于库存
                        commonNumEdit(helper, item, num);
                        etNum.setSelection(etNum.getText().length());
                    } else {//已经与库存一致
                        commonNumEdit(helper, item, item.getGoodsStorage());
                        etNum.setText(String.valueOf(item.getGoodsStorage()));
                        etNum.setSelection(etNum.getText().length());
                        ToastGravity.showShort(mContext, mContext.getResources().getString(R.string.goods_storage_null));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // The watcher is attached only while the field has focus. This way setText from binding or
        // from the +/- buttons does not fire extra edit requests while the field is unfocused.
        // A field that keeps its focus through a rebind gets the new watcher at once.
        etNum.setTag(textWatcher);
        if (etNum.hasFocus()) {
            etNum.addTextChangedListener(textWatcher);
        }
        // Focus changes add or remove this bind's watcher. Because the watcher is also kept in the
        // tag, the next bind can remove it even if focus never leaves the field.
        etNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etNum.addTextChangedListener(textWatcher);
                } else {
                    etNum.removeTextChangedListener(textWatcher);
                }
            }
        });

    }

    /**
     * 满减、打折、加价购
     */
    private void setPromotion(BaseViewHolder helper, CartItemVo item) {
        // The banner appears only when the countdown type is "ongoing"; any other value, null
        // included, hides clDiscount.
        if (!"ongoing".equals(item.getPromotionCountDownTimeType())) {
            helper.setGone(R.id.clDiscount, false);

        } else {
            // Types 1 and 6 show the countdown row and no rule icon. Types 8 and 9 hide the
            // countdown, show the icon and build their text from the rules given to setRule. Any
            // other type hides all three.
            switch (item.getPromotionType()) {
                case 1://限时折扣
                    helper.setGone(R.id.clDiscount, true)
                            .setGone(R.id.llTime, true)
                            .setGone(R.id.ivShowDialog, false)
                            .setText(R.id.tvType, mContext.getString(R.string.home_adapter_discount))
                            .setText(R.id.tvDescript, mContext.getString(R.string.goods_discount_time));
                    break;
                case 6://新品
                    helper.setGone(R.id.clDiscount, true)
                            .setGone(R.id.llTime, true)
                            .setGone(R.id.ivShowDialog, false)
                            .setText(R.id.tvType, mContext.getString(R.string.home_adapter_new))
                            .setText(R.id.tvDescript, mContext.getString(R.string.goods_discount_time));
                    break;
                //满减：详细规则在弹出框中
                case 8:
                    helper.setGone(R.id.clDiscount, true)
                            .setGone(R.id.llTime, false)
                            .setGone(R.id.ivShowDialog, true)
                            .setText(R.id.tvType, mContext.getString(R.string.home_adapter_full_reduction));
                    // Without a positive promotion id or a stored rule the description is blank,
                    // for example before setRule has been called.
                    if (item.getPromotionId() <= 0 || !fullDiscMapHashMap.containsKey(item.getPromotionId()) || fullDiscMapHashMap.get(item.getPromotionId()) == null) {
                        helper.setText(R.id.tvDescript, "");
                    } else {//获取主题区文本
                        FullDiscMap fullDiscMap = fullDiscMapHashMap.get(item.getPromotionId());
                        List<FullDiscountCondition> conditions = fullDiscMap.getCondition();
                        // The conditions are sorted in place in their natural order and then
                        // reversed, so the loop tries the natural-last first, and the list's last
                        // entry is the natural-first; the stored rule keeps this new order.
                        Collections.sort(conditions);
                        Collections.reverse(conditions);  //倒序
                        if (fullDiscMap.getDiscount() != null && fullDiscMap.getDiscount().getConditionType() == 1) {//满件
                            for (FullDiscountCondition condition : conditions) {
                                // The first reached threshold wins. Example, if conditions sort by
                                // value as 2 and 5: the reversed order is 5, 2, so with buyNum 3
                                // the check 3 ≥ 5 fails and 3 ≥ 2 matches, giving the 2-item text.
                                if (item.getBuyNum() >= condition.getValue()) {

                                    helper.setText(R.id.tvDescript, "满" + condition.getValue() + "件享" + condition.getRate()
                                            + "折,已减" + getDiscount(item.getAppPrice0(), item.getBuyNum(), condition.getRate()) + "元");
                                    break;
                                }
                            }
                            // If even the last entry's value is not reached, its offer is shown
                            // without a saved amount, replacing any text set above.
                            if (item.getBuyNum() < conditions.get(conditions.size() - 1).getValue()) {
                                helper.setText(R.id.tvDescript, "满" + conditions.get(conditions.size() - 1).getValue() + "件享" + conditions.get(conditions.size() - 1).getRate() + "折");
                            }
                        } else if (fullDiscMap.getDiscount() != null && fullDiscMap.getDiscount().getConditionType() == 2) {//满元
                            for (FullDiscountCondition condition : conditions) {
                                BigDecimal bNum = new BigDecimal(item.getBuyNum());
                                BigDecimal bCondition = new BigDecimal(condition.getValue());
                                // Amount tiers compare buyNum × unit price with the tier value,
                                // and compareTo > -1 means at least the value: 3 × 25.00 = 75.00
                                // reaches a 50 tier but not a 100 tier.
                                BigDecimal total = bNum.multiply(item.getAppPrice0());
                                if (total.compareTo(bCondition) > -1) {//大于阈值
                                    helper.setText(R.id.tvDescript, "满" + condition.getValue() + "元享" + condition.getRate()
                                            + "折,已减" + getDiscount(item.getAppPrice0(), item.getBuyNum(), condition.getRate()) + "元");
                                    break;
                                }
                            }
                            // Same fallback as the item-count branch, using the total against the
                            // last entry's value.
                            BigDecimal bNum = new BigDecimal(item.getBuyNum());
                            BigDecimal bCondition = new BigDecimal(conditions.get(conditions.size() - 1).getValue());
                            BigDecimal total = bNum.multiply(item.getAppPrice0());
                            if (total.compareTo(bCondition) == -1) {
                                helper.setText(R.id.tvDescript, "满" + conditions.get(conditions.size() - 1).getValue() + "元享" + conditions.get(conditions.size() - 1).getRate() + "折");
                            }
                        }
                    }
                    break;
                case 9://加价购
                    helper.setGone(R.id.clDiscount, true)
                            .setGone(R.id.llTime, false)
                            .setGone(R.id.ivShowDialog, true)
                            .setText(R.id.tvType, mContext.getString(R.string.home_adapter_add_price));
                    if (item.getPromotionId() <= 0 || !markupDiscountMap.containsKey(item.getPromotionId()) || markupDiscountMap.get(item.getPromotionId()) == null) {
                        helper.setText(R.id.tvDescript, "");
                    } else {//获取主题区文本
                        MarkupDiscMap markupDiscMap = markupDiscountMap.get(item.getPromotionId());
                        MarkupDiscount markupDiscount = markupDiscMap.getDiscount();
                        // Example: 2 × 30.00 = 60.00 passes a tier-1 price of 50 but not a tier-2
                        // price of 100, so the tier-1 text is shown.
                        BigDecimal bNum = new BigDecimal(item.getBuyNum());
                        BigDecimal total = bNum.multiply(item.getAppPrice0());
                        // Cleared first, so a recycled row does not keep an earlier description
                        // when no tier applies.
                        helper.setText(R.id.tvDescript, "");
                        if (markupDiscount != null) {
                            // Markup tiers are tried from 2 down to 1, and a tier counts only when
                            // its price is above 0. Tier 0 is shown without a threshold check. If
                            // none apply, tvDescript is left blank.
                            if (markupDiscount.getDiscountPrice2().compareTo(BigDecimal.ZERO) == 1 && total.compareTo(markupDiscount.getDiscountPrice2()) > -1) {
                                helper.setText(R.id.tvDescript, markupDiscount.getDiscountPrice2Text());
                            } else if (markupDiscount.getDiscountPrice1().compareTo(BigDecimal.ZERO) == 1 && total.compareTo(markupDiscount.getDiscountPrice1()) > -1) {
                                helper.setText(R.id.tvDescript, markupDiscount.getDiscountPrice1Text());
                            } else if (markupDiscount.getDiscountPrice0().compareTo(BigDecimal.ZERO) == 1) {
                                helper.setText(R.id.tvDescript, markupDiscount.getDiscountPrice0Text());
                            }
                        }
                    }
                    break;
                default:
                    helper.setGone(R.id.clDiscount, false)
                            .setGone(R.id.ivShowDialog, false)
                            .setGone(R.id.llTime, false);
                    break;
            }
        }
    }


    /**
     * Amount saved at a rate given in tenths: price × quantity × (1 − rate/10), shown to two
     * decimals. Example: 20.00 × 3 at rate 8 gives 60 × 0.2, shown as "12.00". The float
     * subtraction makes the factor slightly below 0.2, and the two-decimal format rounds that away
     * here.
     */
    private String getDiscount(BigDecimal appPrice0, int buyNum, float rate) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(appPrice0.multiply(new BigDecimal(buyNum)).multiply(new BigDecimal(1 - rate / 10)));
    }

    /**
     * 编辑购物车商品数量
     */
    private void commonNumEdit(final BaseViewHolder helper, final CartItemVo cartItemVo, final int num) {
        // The token is always sent. When it is empty, the stored cartData is sent too, and after a
        // success the cartData that JsonUtil reads from the reply is stored for the next request.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("cartId", cartItemVo.getCartId() + "");
        params.put("buyNum", num + "");
        params.put("clientType", "android");
        if (Common.isEmpty(application.getToken())) {
            params.put("cartData", application.getCartData());
        }
        String url = "https://shop.example/api/cart/edit";


        //执行请求
        OkHttpUtil.postAsyn(mContext, url, new BeanCallback<String>() {
            @Override
            public void onResponse(String baseResp, int id) {
                super.onResponse(baseResp, id);
                try {
                    JSONObject jsonObject = new JSONObject(baseResp);
                    int code = jsonObject.optInt("code");
                    String datas = jsonObject.optString("datas");
                    // With 200 the item takes the new amount, and the same holder is redrawn for
                    // promotion and status, which rewrites the field with its watcher detached. A
                    // BUYDATA event then goes out on EventBus.
                    if (code == 200) {//成功
                        //重新修改成功
                        cartItemVo.setBuyNum(num);
                        application.setCartData(JsonUtil.toString(datas, "cartData"));
                        setPromotion(helper, cartItemVo);
                        setGoodsType(helper, cartItemVo);
                        EventBus.getDefault().post(new EventObj(EventObj.BUYDATA));
                    } else if (code == 401) {//未登陆
                        LogHelper.d("401", "401");
                        clearToken();
                    } else {
                        // On other codes, datas carries the server's error and current stock. The
                        // request is re-sent with that stock as the quantity, and the retry goes
                        // through this same handler; a refused stock quantity is not sent again.
                        JSONObject object = new JSONObject(datas);
                        String error = object.optString("error");//报错
                        int goodsStorage = object.optInt("goodsStorage");//库存
                        ToastGravity.showShort(mContext, error);
                        // The refreshed stock also bounds later +/- taps and typed amounts, since
                        // those read it from the item.
                        cartItemVo.setGoodsStorage(goodsStorage);
                        if (goodsStorage != num) {
                            commonNumEdit(helper, cartItemVo, goodsStorage);
                        }
                    }
                } catch (Exception e) {
                    // A reply that is not valid JSON, or whose datas is not an object, ends in an
                    // unchecked exception thrown from the callback.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void response(String baseResp) {
            }
        }, params);
    }

    /**
     * 设置全选和反选
     */
    public void selectAll(ArrayList<CartItemVo> list, boolean checked) {
        // Writes the same state for every given item, then rebinds all rows so each box reads its
        // new state; items outside the list keep theirs.
        for (CartItemVo item : list) {
            mCheckStates.put(item.getCartId(), checked);
        }
        notifyDataSetChanged();
    }

    public void clearSelect() {
        // No rebind happens here, so bound rows keep showing their checks until they are bound
        // again.
        mCheckStates.clear();
    }

    /**
     * 刷新编辑状态
     */
    public void setIsEdit(boolean isEdit) {
        // All rows are rebound, because the check rules in convert depend on edit mode.
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    //取消掉所有倒计时
    public void cancelAllTimers() {
        // Cancels every timer convert has started, including those whose holders have since been
        // rebound.
        if (timerArray != null) {
            int size = timerArray.size();
            for (int i = 0; i < size; i++) {
                CountDownTimer cdt = timerArray.get(timerArray.keyAt(i));
                if (cdt != null) {
                    cdt.cancel();
                }
            }
        }

    }

    /**
     * 设置满减、加价购规则
     */
    public void setRule(HashMap<Integer, FullDiscMap> fullDiscMap, HashMap<Integer, MarkupDiscMap> markupDiscMap) {
        // The passed maps are kept by reference, and nothing is rebound; rows read the rules the
        // next time they are bound.
        fullDiscMapHashMap = fullDiscMap;
        markupDiscountMap = markupDiscMap;
    }
}
