/*
 * Binds coupon-activity rows: each bind fetches the activity's details by the id in ItemData, then
 * draws the price, the limit, an icon and a status label from the returned state sign and coupon
 * state. Clickable rows get a listener that either receives the coupon through a second request or
 * opens the goods search for it. The row view's tag holds the item it currently shows, and both
 * async callbacks check it before drawing, so a recycled row is not overwritten by an answer meant
 * for its earlier item. After a successful receive, the local ShopCouponInfo is set to state 0 and
 * the row is redrawn.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import java.math.BigDecimal;
import java.util.HashMap;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.bean.ShopCouponInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.ToastGravity;
import net.selrozo.b2b2c.android.ui.good.SearchGoodsShowActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

import okhttp3.Call;

public class ShopCouponAdapter extends BaseQuickAdapter<ItemData, BaseViewHolder> {

  public ShopCouponAdapter() {
    // Starts with no data; the row layout must contain clItem, tvPrice, tvLimit, imageView8 and
    // tvStates, since every branch below writes to them.
    super(R.layout.viewholder_shop_coupon, null);
  }

  @Override
  protected void convert(BaseViewHolder helper, ItemData item) {
    // Whole-row view. It gets a click listener only from the state branches that call setListener;
    // each bind drops the last one and marks the row with the item it now shows.
    View view = helper.getView(R.id.clItem);
    view.setOnClickListener(null);
    view.setTag(item);
    HashMap<String, String> params = new HashMap<>();
    params.put("token", ((MyShopApplication) mContext.getApplicationContext()).getToken());
    params.put("activityId", item.getData());
    // One request per bind, so a row scrolled back into view fetches its details again.
    OkHttpUtil.postAsyn(mContext, "https://shop.example/api/coupon/activity/info", new BeanCallback<String>() {
      @Override
      public void response(String data) {
        // A row reused for another item before the answer came keeps that item.
        if (view.getTag() != item) {
          return;
        }
        // Parsed fresh for each answer; the click listener captures this object and getVoucher
        // mutates it, so a state change lives only here until the row is rebound and fetched
        // again.
        ShopCouponInfo shopCouponInfo = JsonUtil.toBean(data, ShopCouponInfo.class);
        // Price and limit are drawn for every state sign, including signs that no branch below
        // handles.
        helper.setText(R.id.tvPrice, getPrice(shopCouponInfo.getCouponPrice()))
            .setText(R.id.tvLimit, shopCouponInfo.getLimitAmountText());
        // The disabled, notBegin and alreadyOver signs only draw a gray icon and label with no
        // listener; complete and going defer to the coupon state.
        if ("disabled".equals(shopCouponInfo.getActivityCurrentStateSign())) {
          helper.setImageResource(R.id.imageView8, R.drawable.shop_coupon_gray)
              .setText(R.id.tvStates, mContext.getString(R.string.shop_coupon_disabled))
              .setTextColor(R.id.tvStates, ContextCompat.getColor(mContext,
                  R.color.text_color_gray));
        } else if ("complete".equals(shopCouponInfo.getActivityCurrentStateSign())) {
          // A finished activity still lets state 0 coupons open the goods search, but any state
          // other than 0, 1 or 2 gets the complete label and no listener.
          setCouponCompleteStates(helper, shopCouponInfo, view);
        } else if ("notBegin".equals(shopCouponInfo.getActivityCurrentStateSign())) {
          helper.setImageResource(R.id.imageView8, R.drawable.shop_coupon_gray)
              .setText(R.id.tvStates, mContext.getString(R.string.shop_coupon_notBegin))
              .setTextColor(R.id.tvStates, ContextCompat.getColor(mContext,
                  R.color.text_color_gray));
        } else if ("alreadyOver".equals(shopCouponInfo.getActivityCurrentStateSign())) {
          helper.setImageResource(R.id.imageView8, R.drawable.shop_coupon_gray)
              .setText(R.id.tvStates, mContext.getString(R.string.shop_coupon_alreadyOver))
              .setTextColor(R.id.tvStates, ContextCompat.getColor(mContext,
                  R.color.text_color_gray));
        } else if ("going".equals(shopCouponInfo.getActivityCurrentStateSign())) {
          // Only in a running activity can a coupon in a state other than 0, 1 or 2 be tapped,
          // which receives it.
          setCouponStates(helper, shopCouponInfo, view);
        }
      }

      // Both failure hooks only delegate to BeanCallback and draw nothing on the row.
      @Override
      public void error(Call call, Exception e, int id) {
        super.error(call, e, id);
      }

      @Override
      public void fail(String message) {
        super.fail(message);
      }
    }, params);
  }

  /**
   * Shrinks the first character and the last two characters of the formatted price to 60%; for a
   * six-character string the spans cover [0,1) and [4,6). Two span objects are needed because
   * attaching the same object again would only move it. The string needs at least two characters,
   * or setSpan gets a negative start and throws.
   */
  private SpannableString getPrice(BigDecimal price) {
    String priceString = ShopHelper.getPriceStringUnit(price);
    SpannableString spanString = new SpannableString(priceString);
    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
    RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(0.6f);
    spanString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    spanString.setSpan(sizeSpan1, spanString.length() - 2, spanString.length(), Spannable
        .SPAN_INCLUSIVE_EXCLUSIVE);
    return spanString;
  }

  /**
   * Draws the row for a running activity by couponState: 0 gets the to-use icon and a listener, 1
   * and 2 are gray with no listener, and any other value gets the white icon, the not-used label
   * and a listener.
   */
  private void setCouponStates(BaseViewHolder helper, ShopCouponInfo shopCouponInfo, View view) {
    if (shopCouponInfo.getCouponState() == 0) {
      helper.setImageResource(R.id.imageView8, R.drawable.shop_coupon_touse)
          .setText(R.id.tvStates, mContext.getString(R.string.shop_coupon_use))
          .setTextColor(R.id.tvStates, ContextCompat.getColor(mContext, R.color
              .color_coupon_text));
      setListener(helper, view, shopCouponInfo);
    } else if (shopCouponInfo.getCouponState() == 1) {
      helper.setImageResource(R.id.imageView8, R.drawable.shop_coupon_gray)
          .setText(R.id.tvStates, mContext.getString(R.string.shop_coupon_alreadyUse))
          .setTextColor(R.id.tvStates, ContextCompat.getColor(mContext, R
              .color.text_color_gray));
    } else if (shopCouponInfo.getCouponState() == 2) {
      helper.setImageResource(R.id.imageView8, R.drawable.shop_coupon_gray)
          .setText(R.id.tvStates, mContext.getString(R.string.shop_coupon_cantUse))
          .setTextColor(R.id.tvStates, ContextCompat.getColor(mContext, R
              .color.text_color_gray));
    } else {
      helper.setImageResource(R.id.imageView8, R.drawable.shop_coupon_white)
          .setText(R.id.tvStates, mContext.getString(R.string.shop_coupon_notUse))
          .setTextColor(R.id.tvStates, ContextCompat.getColor(mContext, R
              .color.color_price3));
      setListener(helper, view, shopCouponInfo);
    }
  }

  /**
   * Matches setCouponStates for states 0, 1 and 2; only the fallback differs, drawing the gray
   * complete label without a listener.
   */
  private void setCouponCompleteStates(BaseViewHolder helper, ShopCouponInfo shopCouponInfo,
                                       View view) {
    if (shopCouponInfo.getCouponState() == 0) {
      helper.setImageResource(R.id.imageView8, R.drawable.shop_coupon_touse)
          .setText(R.id.tvStates, mContext.getString(R.string.shop_coupon_use))
          .setTextColor(R.id.tvStates, ContextCompat.getColor(mContext, R.color
              .color_coupon_text));
      setListener(helper, view, shopCouponInfo);
    } else if (shopCouponInfo.getCouponState() == 1) {
      helper.setImageResource(R.id.imageView8, R.drawable.shop_coupon_gray)
          .setText(R.id.tvStates, mContext.getString(R.string.shop_coupon_alreadyUse))
          .setTextColor(R.id.tvStates, ContextCompat.getColor(mContext, R
              .color.text_color_gray));
    } else if (shopCouponInfo.getCouponState() == 2) {
      helper.setImageResource(R.id.imageView8, R.drawable.shop_coupon_gray)
          .setText(R.id.tvStates, mContext.getString(R.string.shop_coupon_cantUse))
          .setTextColor(R.id.tvStates, ContextCompat.getColor(mContext, R
              .color.text_color_gray));
    } else {
      helper.setImageResource(R.id.imageView8, R.drawable.shop_coupon_gray)
          .setText(R.id.tvStates, mContext.getString(R.string.shop_coupon_complete))
          .setTextColor(R.id.tvStates, ContextCompat.getColor(mContext, R
              .color.text_color_gray));
    }
  }

  /**
   * Replaces the row's click listener. The click checks login first and reads couponState at click
   * time: -1 starts getVoucher, 0 opens SearchGoodsShowActivity for this activity id, and any
   * other state does nothing further here.
   */
  private void setListener(BaseViewHolder helper, View view, ShopCouponInfo shopCouponInfo) {
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (ShopHelper.isLogin(mContext)) {
          if (shopCouponInfo.getCouponState() == -1) {
            getVoucher(helper, shopCouponInfo, view);
          } else if (shopCouponInfo.getCouponState() == 0) {
            Intent intent = new Intent(mContext, SearchGoodsShowActivity.class);
            intent.putExtra("couponActivityId", shopCouponInfo.getActivityId());
            mContext.startActivity(intent);
          }
        }
      }
    });
  }

  private void getVoucher(BaseViewHolder helper, ShopCouponInfo shopCouponInfo, View view) {
    // Taken before the request so the success callback can tell, by identity, whether convert has
    // since tagged the row with another item.
    final Object shown = view.getTag();
    // The activity id is sent with a coupon_ prefix as searchSn; for example, activity 42 goes out
    // as coupon_42.
    OkHttpUtil.postAsyn(mContext, "https://shop.example/api/member/coupon/receive/search", new BeanCallback<String>() {
      @Override
      public void response(String data) {
        ToastGravity.showImgShort(mContext, R.drawable.dialog_success,
            mContext.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_voucheradapter5));
        // Marks the local copy as received and redraws it through the running-activity path,
        // whatever state sign the row had, unless the row now shows another item. The new
        // listener then opens the goods search on the next click.
        shopCouponInfo.setCouponState(0);
        if (view.getTag() == shown) {
          setCouponStates(helper, shopCouponInfo, view);
        }
      }

      @Override
      public void fail(String message) {
        // The row and its coupon state stay unchanged; after the base handling, the server message
        // is shown as a toast.
        super.fail(message);
        ToastGravity.showShort(mContext, message);
      }
    }, new OkHttpUtil.Param("token", MyShopApplication.getInstance().getToken()),
        new OkHttpUtil.Param("searchSn", "coupon_" + shopCouponInfo.getActivityId()));
  }
}
